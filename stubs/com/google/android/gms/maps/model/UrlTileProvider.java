// Stand-in for Google Maps (no rendering): keeps the tile size and the URL hook; nothing calls it.
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    private final int width, height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract URL getTileUrl(int x, int y, int zoom);

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
