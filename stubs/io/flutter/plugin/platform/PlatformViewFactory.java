// Stand-in for the Flutter engine (no Dart VM): builds a PlatformView for one view type.
// There is no message codec; creation params arrive as plain objects.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
