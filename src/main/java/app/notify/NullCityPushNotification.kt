/*
 * Builds the notification for the case without a location from strName and strSubName only. Unlike
 * the other notifiers in this package, it gives NotificationBuilder just two RemoteLayouts,
 * notify_null_city_64 and notify_null_city_48, with no big layout. Its fillers make no icon
 * writes, and there is no alarm branch.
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

/**
 * 无位置通知
 */
class NullCityPushNotification(pushData: PushData) : BaseNotifier(pushData) {

    override suspend fun buildNotification(): Notification {
        // Both values default to empty strings when absent. subName also serves as contentText.
        val name = pushParams()["strName"] ?: ""
        val subName = pushParams()["strSubName"] ?: ""
        return NotificationBuilder(channelId(), R.drawable.svg_ic_notify,
            RemoteLayout(
                R.layout.notify_null_city_64,
                NullCityLargeViews(name, subName)
            ),
            RemoteLayout(
                R.layout.notify_null_city_48,
                NullCitySmallViews(name, subName)
            ), contentText = subName,
            tapAction = TapAction(
                requestCode(),
                MainActivity.createNotificationIntent(mainSource(), isFromSource())
            ),
            callback = createCallback()
        ).build()
    }

    /**
     * Writes name and subName into tv_name and tv_subname of notify_null_city_64.
     * NullCitySmallViews does the same for the 48 layout, so both layouts are addressed by the
     * same ids.
     */
    class NullCityLargeViews(private val name: String,
        private val subName: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
        }
    }

    class NullCitySmallViews(private val name: String,
        private val subName: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
        }
    }
}
