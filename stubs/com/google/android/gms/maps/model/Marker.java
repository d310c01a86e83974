// Stand-in for Google Maps (no rendering): keeps a marker's position and icon.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public void setAnchor(float u, float v) {}

    public BitmapDescriptor getIcon() { return icon; }
}
