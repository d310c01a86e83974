// Stand-in for the Unity engine's player: not the real engine. It renders nothing and only tracks
// whether it is paused.
package com.android.unitmdf;

import android.app.Activity;

public class UnityPlayer {
    private final Activity activity;
    private volatile boolean paused = true;

    public UnityPlayer(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    /** True until the first onResume, and again after onPause. */
    public boolean isPaused() {
        return paused;
    }
}
