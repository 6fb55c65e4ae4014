// Stand-in for play-services-maps' OnMapReadyCallback (the maps renderer can't run here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
