// Stand-in for the Unity engine's native entry point: not the real engine. Init makes a
// UnityPlayer for the activity and keeps it; the app pauses and resumes it.
package com.android.unitmdf;

import android.app.Activity;

public class UnityPlayerNative {
    private static UnityPlayer player;

    private UnityPlayerNative() {
    }

    /** Creates the player for the activity, in place of the one an earlier activity had. */
    public static synchronized void Init(Activity activity) {
        player = new UnityPlayer(activity);
    }

    /** The player made by the last Init, or null before any Init. */
    public static synchronized UnityPlayer getPlayer() {
        return player;
    }
}
