package notifier

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyrerex.severe.MyApplication
import messages.PushPayload
import notification.TapAction

/**
 * A push notification built from the PushData that Dart sends. Every getter reads the PushData;
 * buildNotification only builds, posting is left to the caller.
 */
abstract class BaseNotifier(val pushData: PushPayload.PushData) {

    companion object {
        /** The extras key under which createCallback stores the push params as a Bundle. */
        const val EXTRA_PUSH_PARAMS = "push_params"
    }

    val context: Context
        get() = MyApplication.app

    abstract suspend fun buildNotification(): Notification

    fun pushParams(): Map<String, String> = pushData.params ?: emptyMap()

    fun channelId(): String = pushData.channelId

    fun requestCode(): Int = pushData.requestCode.toInt()

    fun mainSource(): Int = pushData.type.toInt()

    fun isFromSource(): Boolean = pushData.isFromNotify

    fun isAlarm(): Boolean = pushData.isAlarm

    fun notificationId(): Int = pushData.notificationId.toInt()

    fun ticker(): String? = pushData.title

    /**
     * The callback NotificationBuilder.build() calls with the built notification: it stores the
     * push params, with extra added over them, in the notification's extras under
     * EXTRA_PUSH_PARAMS.
     */
    fun createCallback(extra: Map<String, String> = emptyMap()): (Notification) -> Unit {
        val values = pushParams() + extra
        return { notification ->
            val bundle = Bundle()
            values.forEach { (key, value) -> bundle.putString(key, value) }
            notification.extras.putBundle(EXTRA_PUSH_PARAMS, bundle)
        }
    }

    fun createPendingIntent(code: Int, intent: Intent): PendingIntent =
        TapAction(code, intent).pendingIntent(context)
}
