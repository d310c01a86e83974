// Stand-in for Google Maps (no rendering): keeps the lifecycle and delivers a GoogleMap once created.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;
    private boolean started, resumed, destroyed;

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
    }

    /** Posts the callback on the main looper once onCreate has run (at once if it already has). */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) deliver(callback); else pending.add(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        main.post(() -> {
            if (destroyed) return;
            callback.onMapReady(map);
            map.markLoaded();
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map != null || destroyed) return;
        map = new GoogleMap();
        for (OnMapReadyCallback c : pending) deliver(c);
        pending.clear();
    }

    public void onStart() { started = true; }

    public void onResume() { resumed = true; }

    public void onPause() { resumed = false; }

    public void onStop() { started = false; }

    public void onDestroy() {
        destroyed = true;
        resumed = started = false;
        pending.clear();
    }

    // Inspection for tests.

    /** The map once onCreate has run, else null. */
    public GoogleMap getMap() { return map; }

    public boolean isStarted() { return started; }

    public boolean isResumed() { return resumed; }

    public boolean isDestroyed() { return destroyed; }
}
