/*
 * Sends calls from the app to Dart over one MethodChannel: each public method names a Dart method
 * and packs its argument into a map. Calls that return nothing go through send, which hands Unit
 * to the callback, while requestData turns Dart's reply into PushPayload.Data. Both wrap their
 * callback with reply, whose error and notImplemented bodies are empty, so a failed or unknown
 * call leaves the callback uncalled.
 */
package messages

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

/**
 * The calls the app makes toward Dart, on one method channel. Each carries its argument as a map;
 * a callback runs only when Dart answers with success.
 */
class FlutterMain(messenger: BinaryMessenger) {

    companion object {
        /**
         * This name must match the channel the Dart side listens on, or no call arrives.
         */
        const val CHANNEL = "messages.FlutterMain"
    }

    private val channel = MethodChannel(messenger, CHANNEL)

    fun onNotificationClicked(request: PushPayload.Request, callback: PushPayload.Callback<Unit>) =
        send("onNotificationClicked", request.toMap(), callback)

    fun onWidgetClicked(option: PushPayload.Option, callback: PushPayload.Callback<Unit>) =
        send("onWidgetClicked", option.toMap(), callback)

    fun onLifecycleChanged(state: Long, callback: PushPayload.Callback<Unit>) =
        send("onLifecycleChanged", mapOf("state" to state), callback)

    fun onActivityDestroyed(callback: PushPayload.Callback<Unit>) =
        send("onActivityDestroyed", emptyMap(), callback)

    fun sendToken(token: String, callback: PushPayload.Callback<Unit>) =
        send("sendToken", mapOf("token" to token), callback)

    fun notifyWork(callback: PushPayload.Callback<Unit>) = send("notifyWork", emptyMap(), callback)

    fun requestData(widgetId: Long, callback: PushPayload.Callback<PushPayload.Data>) {
        channel.invokeMethod("requestData", mapOf("widgetId" to widgetId), reply {
            // A reply that is not a map fails this cast; a missing targetId or baseId reads as 0.
            callback.onResult(PushPayload.Data.fromMap(it as Map<*, *>))
        })
    }

    private fun send(method: String, args: Map<String, Any?>, callback: PushPayload.Callback<Unit>) {
        channel.invokeMethod(method, args, reply { callback.onResult(Unit) })
    }

    private fun reply(onSuccess: (Any?) -> Unit) = object : MethodChannel.Result {
        override fun success(result: Any?) = onSuccess(result)

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}

        override fun notImplemented() {}
    }
}
