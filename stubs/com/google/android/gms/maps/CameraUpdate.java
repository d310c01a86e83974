// Stand-in for Google Maps (no rendering): keeps either a target camera position or a zoom step.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position; // null for a zoom step
    private final float zoomBy;

    CameraUpdate(CameraPosition position, float zoomBy) {
        this.position = position;
        this.zoomBy = zoomBy;
    }

    /** The unclamped camera this update leads to from {@code current}. */
    CameraPosition applyTo(CameraPosition current) {
        return position != null ? position : new CameraPosition(current.target, current.zoom + zoomBy);
    }
}
