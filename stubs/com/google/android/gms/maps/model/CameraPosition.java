// Stand-in for Google Maps (no rendering): keeps a camera target and zoom.
package com.google.android.gms.maps.model;

import java.util.Objects;

/**
 * Keeps no tilt or bearing, unlike the real class and its Builder.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = Objects.requireNonNull(target, "target");
        this.zoom = zoom;
    }

    @Override public boolean equals(Object o) {
        return o instanceof CameraPosition && target.equals(((CameraPosition) o).target)
                && Float.compare(zoom, ((CameraPosition) o).zoom) == 0;
    }

    @Override public int hashCode() { return 31 * target.hashCode() + Float.hashCode(zoom); }

    @Override public String toString() { return "CameraPosition(" + target + ", zoom=" + zoom + ")"; }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder() {}

        public Builder target(LatLng target) { this.target = target; return this; }

        public Builder zoom(float zoom) { this.zoom = zoom; return this; }

        public CameraPosition build() { return new CameraPosition(target, zoom); }
    }
}
