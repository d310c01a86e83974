package notification

import android.app.Notification
import android.os.Build
import com.cyrerex.severe.MyApplication
import com.forecast.weather.severe.wind.R

/**
 * An alarm-style notification: high priority, alarm category, title and text, a custom view of
 * bgResId behind the title and subTitle, and the tap as both content and full-screen intent
 * (heads-up when the full-screen intent is not allowed). The full-screen intent uses
 * notificationId as its request code, so each alarm keeps its own. build() does not post.
 */
class AlarmNotificationBuilder(
    val channelId: String,
    val smallIconRes: Int,
    val notificationId: Int,
    val title: String,
    val subTitle: String,
    val bgResId: Int,
    val tapAction: TapAction
) {

    fun build(): Notification {
        val context = MyApplication.app
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channelId)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context).setPriority(Notification.PRIORITY_HIGH)
        }
        val view = RemoteLayout(R.layout.notify_alarm) {
            it.setImageViewResource(R.id.iv_bg, bgResId)
            it.setTextViewText(R.id.tv_title, title)
            it.setTextViewText(R.id.tv_subtitle, subTitle)
        }
        val fullScreen = TapAction(notificationId, tapAction.intent).pendingIntent(context)
        return builder.setSmallIcon(smallIconRes)
            .setCategory(Notification.CATEGORY_ALARM)
            .setContentTitle(title)
            .setContentText(subTitle)
            .setCustomContentView(view.create(context))
            .setCustomBigContentView(view.create(context))
            .setContentIntent(tapAction.pendingIntent(context))
            .setFullScreenIntent(fullScreen, true)
            .setAutoCancel(true)
            .build()
    }
}
