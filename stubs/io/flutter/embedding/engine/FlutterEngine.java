// Stand-in for the Flutter engine (no Dart VM): holds the DartExecutor, the plugins and the
// platform view registry, and tells ActivityAware plugins about the host activity.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewRegistryImpl;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewRegistryImpl platformViewRegistry = new PlatformViewRegistryImpl();
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final PluginRegistry registry = new Plugins();
    private ActivityPluginBinding activityBinding;
    private boolean detachedForConfigChanges;
    private boolean destroyed;

    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext();
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(
                app != null ? app : context, dartExecutor, platformViewRegistry);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public PlatformViewRegistryImpl getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    /** The activity plugins are attached to, or null. */
    public Activity getAttachedActivity() {
        return activityBinding == null ? null : activityBinding.getActivity();
    }

    /** Attaches ActivityAware plugins; after a config-change detach they are reattached instead. */
    public void attachToActivity(Activity activity, Lifecycle lifecycle) {
        if (activityBinding != null) {
            detachFromActivity();
        }
        activityBinding = new ActivityPluginBinding(activity, lifecycle);
        boolean reattach = detachedForConfigChanges;
        detachedForConfigChanges = false;
        for (ActivityAware aware : activityAware()) {
            if (reattach) {
                aware.onReattachedToActivityForConfigChanges(activityBinding);
            } else {
                aware.onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivityForConfigChanges() {
        if (activityBinding == null) {
            return;
        }
        activityBinding = null;
        detachedForConfigChanges = true;
        for (ActivityAware aware : activityAware()) {
            aware.onDetachedFromActivityForConfigChanges();
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null && !detachedForConfigChanges) {
            return;
        }
        activityBinding = null;
        detachedForConfigChanges = false;
        for (ActivityAware aware : activityAware()) {
            aware.onDetachedFromActivity();
        }
    }

    /** Detaches every plugin from the activity and the engine; later calls do nothing. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        // Only plugins are detached here, unlike Flutter, which also detaches the Dart executor
        // and releases native resources; this DartExecutor keeps routing calls afterwards.
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    private List<ActivityAware> activityAware() {
        List<ActivityAware> list = new ArrayList<>();
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                list.add((ActivityAware) plugin);
            }
        }
        return list;
    }

    private class Plugins implements PluginRegistry {
        @Override
        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        @Override
        public <T extends FlutterPlugin> T get(Class<T> pluginClass) {
            return pluginClass.cast(plugins.get(pluginClass));
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.containsKey(pluginClass);
        }
    }
}
