// Stand-in for the Flutter engine (no Dart VM): the plugins added to an engine.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    /** Adds and attaches a plugin; a second plugin of the same class is ignored. */
    void add(FlutterPlugin plugin);

    <T extends FlutterPlugin> T get(Class<T> pluginClass);

    boolean has(Class<? extends FlutterPlugin> pluginClass);
}
