/*
 * Builds the notification for a GPS error push. It reads strName and strSubName from the push
 * parameters and writes them into both text views of the 64 and 48 layouts. It then hands those
 * layouts, a tap action and the ticker to NotificationBuilder.
 */
package app.notify

import messages.PushPayload
import android.app.Notification
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import notifier.BaseNotifier
import notification.NotificationBuilder
import notification.RemoteLayout
import notification.TapAction

class GpsErrorNotification(pushData: PushPayload.PushData): BaseNotifier(pushData){
    override suspend fun buildNotification():Notification{
        // A missing key becomes an empty string, so the layouts always receive text rather than
        // null.
        val strName = pushParams()["strName"] ?: ""
        val strSubName = pushParams()["strSubName"] ?: ""
        val default64 = RemoteLayout(
            layoutId = R.layout.notify_gps_error_64,
            update = { view ->
                view.setTextViewText(R.id.tv_name, strName)
                view.setTextViewText(R.id.tv_subname, strSubName)
            }
        )

        val default48 = RemoteLayout(
            layoutId = R.layout.notify_gps_error_48,
            update = { view ->
                view.setTextViewText(R.id.tv_name, strName)
                view.setTextViewText(R.id.tv_subname, strSubName)
            }
        )

        // Tapping opens MainActivity with the source values from BaseNotifier, under the request
        // code that BaseNotifier supplies.
        val action = TapAction(
            requestCode(), MainActivity.createNotificationIntent(
                mainSource(),
                isFromSource()
            )
        )

        return NotificationBuilder(
            channelId = channelId(),
            smallIconRes = R.drawable.svg_ic_notify,
            default64 = default64,
            default48 = default48,
            tapAction = action,
            contentText = strSubName,
            ticker = ticker()
        ).build()
    }
}
