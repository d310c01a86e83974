// Stand-in for the Flutter engine (no Dart VM): the messenger between native code and the
// (simulated) Dart side. Messages are MethodCall objects; there are no byte codecs.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sends a call toward the Dart side of {@code channel}; {@code reply} may be null. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Sets (or, with null, clears) the native handler of {@code channel}. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
