// Stand-in for Google Maps (no rendering): keeps a marker's position, icon and anchor.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private float anchorU = 0.5f, anchorV = 1f; // bottom centre until set

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }

    public float getAnchorU() { return anchorU; }

    public float getAnchorV() { return anchorV; }

    public BitmapDescriptor getIcon() { return icon; }
}
