// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps can't render here, see
// SupportMapFragment).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
