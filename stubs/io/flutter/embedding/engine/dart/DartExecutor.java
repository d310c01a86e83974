// Stand-in for the Flutter engine (no Dart VM): routes channel calls between native handlers
// and "Dart side" handlers that tests or a start program register. Delivery is synchronous on
// the calling thread; the handler maps are thread-safe.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new ConcurrentHashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        put(nativeHandlers, channel, handler);
    }

    /** Plays Dart: sets (or, with null, clears) the Dart handler that answers native calls. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        put(dartHandlers, channel, handler);
    }

    /** Native to Dart; answered notImplemented when Dart has no handler for the channel. */
    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = dartHandlers.get(channel);
        MethodChannel.Result result = orNoOp(reply);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }

    /**
     * Plays Dart: calls the native handler of {@code channel} (notImplemented when none). As in
     * Flutter, a RuntimeException from the handler is answered as error("error", message, e).
     */
    public void invokeFromDart(String channel, String method, Object args, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = nativeHandlers.get(channel);
        MethodChannel.Result reply = orNoOp(result);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, args), reply);
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), e);
        }
    }

    private static void put(Map<String, MethodChannel.MethodCallHandler> map, String channel,
            MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            map.remove(channel);
        } else {
            map.put(channel, handler);
        }
    }

    private static MethodChannel.Result orNoOp(MethodChannel.Result result) {
        if (result != null) {
            return result;
        }
        return new MethodChannel.Result() {
            @Override public void success(Object value) {}
            @Override public void error(String code, String message, Object details) {}
            @Override public void notImplemented() {}
        };
    }
}
