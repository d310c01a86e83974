// Stand-in for Google Maps (no rendering): keeps only the tile-provider type; no tiles are ever fetched.
package com.google.android.gms.maps.model;

public interface TileProvider {}
