// Stand-in for the Flutter engine (no Dart VM): the engine's view registry. Since no Dart code
// asks for views, callers playing the Dart side create them here with createView.
package io.flutter.plugin.platform;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlatformViewRegistryImpl implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new LinkedHashMap<>();

    @Override
    public synchronized boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    /** Creates a view of a registered type, as when Dart shows it; null for an unknown type. */
    public PlatformView createView(Context context, String viewType, int viewId, Object creationParams) {
        PlatformViewFactory factory;
        synchronized (this) {
            factory = factories.get(viewType);
        }
        return factory == null ? null : factory.create(context, viewId, creationParams);
    }

    /** Registered view types, in registration order. */
    public synchronized List<String> getRegisteredViewTypes() {
        return new ArrayList<>(factories.keySet());
    }
}
