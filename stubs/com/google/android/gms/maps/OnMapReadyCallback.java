// Stand-in for Google Maps (no rendering): keeps the map-ready callback interface.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
