// Stand-in for Google Maps (no rendering): keeps an overlay's provider, visibility, transparency and removed flag.
package com.google.android.gms.maps.model;

public final class TileOverlay {
    private final TileProvider tileProvider;
    private boolean visible = true, removed;
    private float transparency;

    public TileOverlay(TileOverlayOptions options) { tileProvider = options.getTileProvider(); }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public float getTransparency() { return transparency; }

    public void setTransparency(float transparency) { this.transparency = transparency; }

    /** Takes the overlay off its map (GoogleMap.getTileOverlays no longer lists it). */
    public void remove() { removed = true; }

    public boolean isRemoved() { return removed; }

    public TileProvider getTileProvider() { return tileProvider; }
}
