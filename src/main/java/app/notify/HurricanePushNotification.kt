/*
 * Turns a push payload into a hurricane Notification through BaseNotifier's buildNotification
 * hook, reading four string parameters from pushParams(). Normally the strings go to three nested
 * filler classes, which NotificationBuilder receives as RemoteLayout callbacks for the
 * notify_style2 layouts. When isAlarm() is true the strings go straight to
 * AlarmNotificationBuilder instead. Each filler keeps the strings it was built with and writes
 * them into fixed view ids when invoked.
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

class HurricanePushNotification(pushData: PushData) : BaseNotifier(pushData) {

    /**
     * Here key is not passed to createCallback. In both branches it travels only as other in
     * the tap intent. Missing values default to empty strings.
     */
    override suspend fun buildNotification(): Notification {
        // pushParams() is called again for each key. Each lookup falls back to an empty string, so
        // the fillers and builders never get a null text.
        val name = pushParams()["strName"] ?: ""
        val subName = pushParams()["strSubName"] ?: ""
        val details = pushParams()["tipdetails"] ?: ""
        val key = pushParams()["key"] ?: ""
        // In alarm mode, name and subName become the alarm's title and text, tipdetails is dropped
        // and the background is bg_push_hurricane. No callback is passed. The tap intent adds
        // media and notificationId() as notifyId.
        return if (!isAlarm()) {
            // contentText repeats subName. tipdetails reaches only HurricaneViewsBig, so in this
            // branch it appears nowhere but in the big layout.
            NotificationBuilder(
                channelId(),
                R.drawable.svg_ic_notify,
                RemoteLayout(
                    R.layout.notify_style2_64,
                    HurricaneViews64(name, subName)
                ),
                RemoteLayout(
                    R.layout.notify_style2_48,
                    HurricaneViews48(name, subName)
                ),
                RemoteLayout(
                    R.layout.notify_style2_big,
                    HurricaneViewsBig(name, subName, details)
                ),
                contentText = subName,
                tapAction = TapAction(
                    requestCode(),
                    MainActivity.createNotificationIntent(
                        mainSource(),
                        isFromSource(),
                        other = key
                    )
                ),
                callback = createCallback()
            ).build()
        } else {
            AlarmNotificationBuilder(
                channelId(),
                R.drawable.svg_ic_notify,
                notificationId(),
                name,
                subName,
                R.drawable.bg_push_hurricane,
                TapAction(
                    requestCode(),
                    MainActivity.createNotificationIntent(
                        type = mainSource(),
                        lock = isFromSource(),
                        other = key,
                        media = true,
                        notifyId = notificationId()
                    )
                )
            ).build()
        }
    }

    /**
     * Filler for notify_style2_64. It sets the ic_push_tornado drawable on iv_icon and the two
     * strings on tv_name and tv_subname. It is a plain nested class, so it holds no reference to
     * the notifier that created it.
     */
    class HurricaneViews64(
        private val name: String,
        private val subName: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, R.drawable.ic_push_tornado)
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
        }
    }

    /**
     * Makes the same three writes as HurricaneViews64, applied to notify_style2_48. Both layouts
     * are therefore addressed through the same ids.
     */
    class HurricaneViews48(
        private val name: String,
        private val subName: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, R.drawable.ic_push_tornado)
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
        }
    }

    /**
     * Filler for notify_style2_big. It is the only Hurricane filler that also writes tv_details,
     * here with the tipdetails value.
     */
    class HurricaneViewsBig(
        private val name: String,
        private val subName: String,
        private val details: String
    ) : Function1<RemoteViews, Unit> {

        override fun invoke(views: RemoteViews) {
            views.setImageViewResource(R.id.iv_icon, R.drawable.ic_push_tornado)
            views.setTextViewText(R.id.tv_name, name)
            views.setTextViewText(R.id.tv_subname, subName)
            views.setTextViewText(R.id.tv_details, details)
        }
    }
}
