// Stand-in for the Flutter engine (no Dart VM): reads the androidx Lifecycle from a binding.
package io.flutter.embedding.engine.plugins.lifecycle;

import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public final class FlutterLifecycleAdapter {
    private FlutterLifecycleAdapter() {}

    public static Lifecycle getActivityLifecycle(ActivityPluginBinding binding) {
        return binding.getLifecycle();
    }
}
