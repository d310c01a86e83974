/*
 * Builds a generic push notification whose icon drawable is chosen by whoever constructs it
 * through iconRes. title, subtitle and strBtn come from the push parameters and go to three
 * fillers, one for each notify_style1 layout, which NotificationBuilder invokes. The fillers are
 * inner classes so they can read iconRes from the enclosing notifier. There is no alarm branch,
 * and the tap intent carries only mainSource() and isFromSource().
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

class IconPushNotification(pushData: PushData, private val iconRes: Int) : BaseNotifier(pushData) {

    override suspend fun buildNotification(): Notification {
        // Each missing parameter becomes an empty string, so a push without strBtn still builds
        // and leaves tv_details blank.
        val title = pushParams()["title"] ?: ""
        val subtitle = pushParams()["subtitle"] ?: ""
        val btn = pushParams()["strBtn"] ?: ""
        return NotificationBuilder(
            channelId(),
            R.drawable.svg_ic_notify,
            RemoteLayout(R.layout.notify_style1_64, IconViews64(title, subtitle)),
            RemoteLayout(R.layout.notify_style1_48, IconViews48(title, subtitle)),
            RemoteLayout(R.layout.notify_style1_big, IconViewsBig(title, btn)),
            contentText = subtitle,
            tapAction = TapAction(
                requestCode(),
                MainActivity.createNotificationIntent(mainSource(), isFromSource())
            ),
            callback = createCallback()
        ).build()
    }

    /**
     * As an inner class it keeps a reference to this notifier, which is how iconRes is reachable
     * without being a constructor argument.
     */
    private inner class IconViews64(
        private val title: String,
        private val subtitle: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, iconRes)
            views.setTextViewText(R.id.tv_name, title)
            views.setTextViewText(R.id.tv_subname, subtitle)
        }
    }

    private inner class IconViews48(
        private val title: String,
        private val subtitle: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, iconRes)
            views.setTextViewText(R.id.tv_name, title)
            views.setTextViewText(R.id.tv_subname, subtitle)
        }
    }

    /**
     * The big layout gets the title and the strBtn text in tv_details. subtitle is not passed here
     * and tv_subname is not written.
     */
    private inner class IconViewsBig(
        private val title: String,
        private val btn: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, iconRes)
            views.setTextViewText(R.id.tv_name, title)
            views.setTextViewText(R.id.tv_details, btn)
        }
    }
}
