/*
 * Builds a severe-weather notification from the push parameters cityName, title, content, time and
 * a numeric cityId. Normally three nested fillers write the title, city and time into the
 * notify_severe layouts, and the big one also writes content. NotificationBuilder then assembles
 * them with a callback. In alarm mode AlarmNotificationBuilder takes title and content directly.
 * Both branches put the parsed city id, as a string, into the tap intent's other field.
 */
package app.notify

import android.app.Notification
import android.widget.RemoteViews
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import notification.AlarmNotificationBuilder
import notification.NotificationBuilder
import notification.RemoteLayout
import notification.TapAction
import notifier.BaseNotifier
import messages.PushPayload.PushData

class SeverePushNotification(pushData: PushData) : BaseNotifier(pushData) {

    override suspend fun buildNotification(): Notification {
        val cityName = pushParams()["cityName"] ?: ""
        val title = pushParams()["title"] ?: ""
        val content = pushParams()["content"] ?: ""
        val time = pushParams()["time"] ?: ""
        // cityId stays 0 when the key is missing or cannot be parsed. "12" gives 12. "12a", " 12"
        // (parseInt does not trim) and "2147483648" (too large for Int) all throw, the exception
        // is swallowed, and the tap intent then carries "0".
        var cityId = 0
        try {
            pushParams()["cityId"]?.let {
                cityId = Integer.parseInt(it)
            }
        } catch (_: Exception) {
        }
        // Non-alarm pushes get the three custom layouts. Alarm pushes use AlarmNotificationBuilder
        // with title, content and bg_push_alarm, and get no callback. Their tap intent sets
        // media and passes notificationId() as notifyId.
        return if (!isAlarm()) {
            // contentText is the title, not the content. content is shown only through
            // SevereViewsBig.
            NotificationBuilder(
                channelId(),
                R.drawable.svg_ic_notify,
                RemoteLayout(
                    R.layout.notify_severe_64,
                    SevereViews64(title, cityName, time)
                ),
                RemoteLayout(
                    R.layout.notify_severe_48,
                    SevereViews48(title, cityName, time)
                ),
                RemoteLayout(
                    R.layout.notify_severe_big,
                    SevereViewsBig(title, content, cityName, time)
                ),
                contentText = title,
                tapAction = TapAction(
                    requestCode(),
                    MainActivity.createNotificationIntent(
                        type = mainSource(),
                        lock = isFromSource(),
                        other = cityId.toString()
                    )
                ),
                callback = createCallback()
            ).build()
        } else {
            AlarmNotificationBuilder(
                channelId(), R.drawable.svg_ic_notify,
                notificationId(),
                title, content, R.drawable.bg_push_alarm,
                TapAction(
                    requestCode(),
                    MainActivity.createNotificationIntent(
                        type = mainSource(),
                        lock = isFromSource(),
                        other = cityId.toString(),
                        media = true,
                        notifyId = notificationId()
                    )
                )
            ).build()
        }
    }

    /**
     * The name parameter receives the push title. This filler fills tv_name, tv_city and tv_time
     * and sets no icon, so the image in notify_severe_64 stays as the layout declares it.
     */
    class SevereViews64(
        private val name: String,
        private val city: String,
        private val time: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_city, city)
            views.setTextViewText(R.id.tv_time, time)
        }
    }

    /**
     * Makes the same three writes as SevereViews64, aimed at notify_severe_48.
     */
    class SevereViews48(
        private val name: String,
        private val city: String,
        private val time: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_city, city)
            views.setTextViewText(R.id.tv_time, time)
        }
    }

    /**
     * The second argument is the push content, which ends up in tv_subname. All four parameters
     * are Strings, so swapping arguments at the call site would compile and silently misplace the
     * text.
     */
    class SevereViewsBig(
        private val name: String,
        private val subName: String,
        private val city: String,
        private val time: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
            views.setTextViewText(R.id.tv_city, city)
            views.setTextViewText(R.id.tv_time, time)
        }
    }
}
