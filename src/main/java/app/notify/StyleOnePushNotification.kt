/*
 * Builds a rain-themed notification on the notify_style1 layouts, with the ic_push_rain drawable
 * passed to every filler as a constructor argument. title and subtitle go to the 64 and 48
 * layouts, and title and strBtn go to the big one. The push key is not placed in the tap intent;
 * it reaches createCallback as a one-entry map instead.
 */
package app.notify

import android.app.Notification
import android.widget.RemoteViews
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import notification.NotificationBuilder
import notification.RemoteLayout
import notification.TapAction
import notifier.BaseNotifier
import messages.PushPayload.PushData

class StyleOnePushNotification(pushData: PushData) : BaseNotifier(pushData) {

    override suspend fun buildNotification(): Notification {
        val title = pushParams()["title"] ?: ""
        val subtitle = pushParams()["subtitle"] ?: ""
        val btn = pushParams()["strBtn"] ?: ""
        // The key defaults to an empty string, so the callback map always holds a "key" entry,
        // even when the push omitted it.
        val key = pushParams()["key"] ?: ""
        return NotificationBuilder(
            channelId(),
            R.drawable.svg_ic_notify,
            RemoteLayout(
                R.layout.notify_style1_64,
                StyleOneLargeViews(R.drawable.ic_push_rain, title, subtitle)
            ),
            RemoteLayout(
                R.layout.notify_style1_48,
                StyleOneSmallViews(R.drawable.ic_push_rain, title, subtitle)
            ),
            RemoteLayout(
                R.layout.notify_style1_big,
                StyleOneBigViews(R.drawable.ic_push_rain, title, btn)
            ),
            contentText = subtitle,
            tapAction = TapAction(
                requestCode(),
                MainActivity.createNotificationIntent(mainSource(), isFromSource())
            ),
            callback = createCallback(mapOf("key" to key))
        ).build()
    }

    /**
     * Because the icon comes in as a parameter, these fillers are plain nested classes and need no
     * access to the notifier.
     */
    class StyleOneLargeViews(
        private val icon: Int,
        private val name: String,
        private val subName: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, icon)
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
        }
    }

    class StyleOneSmallViews(
        private val icon: Int,
        private val name: String,
        private val subName: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, icon)
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
        }
    }

    /**
     * The details argument is strBtn and is written to tv_details. tv_subname is left as
     * notify_style1_big declares it.
     */
    class StyleOneBigViews(
        private val icon: Int,
        private val name: String,
        private val details: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, icon)
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_details, details)
        }
    }
}
