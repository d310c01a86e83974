// Stand-in for Google Maps (no rendering): keeps map type, UI settings, markers, tile overlays and a clamped camera.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    public interface OnMapLoadedCallback { void onMapLoaded(); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    public interface CancelableCallback { void onFinish(); void onCancel(); }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private float maxZoom = MAX_ZOOM;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private OnMapLoadedCallback loadedCallback;
    private OnCameraIdleListener idleListener;
    private boolean loaded;

    GoogleMap() {}

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    public UiSettings getUiSettings() { return uiSettings; }

    /** Called once the map is loaded; if it already is, the callback is posted on the main looper. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loadedCallback == callback) callback.onMapLoaded();
            });
        }
    }

    /** Marks the map loaded (once) and calls the loaded callback. */
    void markLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }

    public CameraPosition getCameraPosition() { return camera; }

    public float getMaxZoomLevel() { return maxZoom; }

    public float getMinZoomLevel() { return MIN_ZOOM; }

    /** Lowers (or restores) the max zoom, within [2, 21]; the camera is re-clamped without an idle event. */
    public void setMaxZoomPreference(float zoom) {
        maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        camera = clamp(camera);
    }

    public void moveCamera(CameraUpdate update) {
        camera = clamp(update.applyTo(camera));
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public void animateCamera(CameraUpdate update) { animateCamera(update, null); }

    /** Finishes at once: applies the update, calls onFinish, then the idle listener. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        camera = clamp(update.applyTo(camera));
        if (callback != null) callback.onFinish();
        if (idleListener != null) idleListener.onCameraIdle();
    }

    private CameraPosition clamp(CameraPosition p) {
        float z = Math.max(MIN_ZOOM, Math.min(maxZoom, p.zoom));
        return z == p.zoom ? p : new CameraPosition(p.target, z);
    }

    // Inspection for tests.

    /** Markers added so far, in order. */
    public List<Marker> getMarkers() { return Collections.unmodifiableList(new ArrayList<>(markers)); }

    /** Tile overlays added and not removed, in order. */
    public List<TileOverlay> getTileOverlays() {
        List<TileOverlay> out = new ArrayList<>();
        for (TileOverlay o : tileOverlays) if (!o.isRemoved()) out.add(o);
        return Collections.unmodifiableList(out);
    }
}
