package notification

import android.app.Notification
import android.os.Build
import com.cyrerex.severe.MyApplication

/**
 * A notification with custom views. The collapsed view is default64 before Android 12 and
 * default48 from Android 12 on (each falls back to the other when missing); bigView is the
 * expanded view. build() calls callback with the built notification and does not post it.
 */
class NotificationBuilder(
    val channelId: String,
    val smallIconRes: Int,
    val default64: RemoteLayout? = null,
    val default48: RemoteLayout? = null,
    val bigView: RemoteLayout? = null,
    val tapAction: TapAction? = null,
    val autoCancel: Boolean = false,
    val contentText: String? = null,
    val ticker: String? = null,
    val callback: ((Notification) -> Unit)? = null
) {

    fun build(): Notification {
        val context = MyApplication.app
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channelId)
        } else {
            Notification.Builder(context)
        }
        builder.setSmallIcon(smallIconRes).setAutoCancel(autoCancel)
        contentText?.let { builder.setContentText(it) }
        ticker?.let { builder.setTicker(it) }
        val collapsed = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            default64 ?: default48
        } else {
            default48 ?: default64
        }
        collapsed?.let { builder.setCustomContentView(it.create(context)) }
        bigView?.let { builder.setCustomBigContentView(it.create(context)) }
        tapAction?.let { builder.setContentIntent(it.pendingIntent(context)) }
        val notification = builder.build()
        callback?.invoke(notification)
        return notification
    }
}
