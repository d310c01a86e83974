// Stand-in for Google Maps (no rendering): keeps the overlay's tile provider.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions() {}

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }

    public TileProvider getTileProvider() { return tileProvider; }
}
