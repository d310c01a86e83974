// Stand-in for Google Maps (no rendering): keeps the camera updates the app builds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        if (position == null) throw new NullPointerException("position");
        return new CameraUpdate(position, 0f);
    }

    public static CameraUpdate zoomIn() { return new CameraUpdate(null, 1f); }

    public static CameraUpdate zoomOut() { return new CameraUpdate(null, -1f); }
}
