// Stand-in for the Flutter engine (no Dart VM): where plugins register view factories.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    /** Returns false if {@code viewTypeId} was already registered (the old factory stays). */
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
