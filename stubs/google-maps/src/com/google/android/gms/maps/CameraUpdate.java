// Stand-in for Google Maps' CameraUpdate (play-services-maps can't render here, see
// SupportMapFragment): a camera move that GoogleMap applies to its current position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;
    private final Float zoom;

    CameraUpdate(CameraPosition position, Float zoom) {
        this.position = position;
        this.zoom = zoom;
    }

    /** The position the camera has after this update, starting from the current one. */
    CameraPosition applyTo(CameraPosition current) {
        float z = zoom != null ? zoom : position.zoom;
        return new CameraPosition(position.target, z, position.tilt, position.bearing);
    }
}
