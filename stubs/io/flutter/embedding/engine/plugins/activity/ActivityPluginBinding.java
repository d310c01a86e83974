// Stand-in for the Flutter engine (no Dart VM): the host activity and its androidx Lifecycle,
// handed to ActivityAware plugins.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;

public class ActivityPluginBinding {
    private final Activity activity;
    private final Lifecycle lifecycle;

    public ActivityPluginBinding(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The host's androidx Lifecycle (not an opaque holder in this stand-in). */
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
