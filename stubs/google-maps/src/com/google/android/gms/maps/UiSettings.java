// Stand-in for Google Maps' UiSettings (play-services-maps can't render here, see
// SupportMapFragment): the gesture and button switches, kept so the map's drags obey them.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean gesturesEnabled = true;
    private boolean myLocationButtonEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    /**
     * One flag serves all gestures here; the library keeps each separately.
     */
    public boolean isScrollGesturesEnabled() {
        return gesturesEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
