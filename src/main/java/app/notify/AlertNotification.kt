/*
 * Turns a push payload into an Android Notification by reading name, subname and detail text from
 * the inherited message map, then choosing one of two builders on the inherited isEnable flag.
 * When the flag is false, a custom-layout notification is built with small, big and huge
 * RemoteLayout variants. When it is true, an alarm-style notification is built on a channel named
 * by pushType. Both variants open MainActivity through an intent carrying groupId and cityId.
 */
package app.notify

import android.app.Notification
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import notification.AlarmNotificationBuilder
import notification.NotificationBuilder
import notification.RemoteLayout
import notification.TapAction
import notifier.BaseNotifier
import push.PushPayload

class AlertNotification(
    data: PushPayload.PushData,
    private val iconResId: Int
) : BaseNotifier(data) {

    override suspend fun buildNotification(): Notification{

        // Missing keys fall back to an empty string, so every layout gets text; a value that is
        // present but not a String makes the cast throw ClassCastException.
        val strName = (messageMap["strName"] as String?) ?: ""
        val strSubName = (messageMap["strSubName"] as String?) ?: ""
        val tipDetails = (messageMap["tipdetails"] as String?) ?: ""

        if (!isEnable){
            return NotificationBuilder(
                context = this.context,
                statusBarIconRes = R.drawable.svg_ic_notify,
                smallStyle = RemoteLayout(R.layout.notify_style2_64) {
                    it.setImageViewResource(com.tradplus.ads.bigo.R.id.iv_icon, iconResId)
                    it.setTextViewText(R.id.tv_name, strName)
                    it.setTextViewText(R.id.tv_subname, strSubName)
                },
                bigStyle = RemoteLayout(R.layout.notify_style2_48) {
                    it.setImageViewResource(com.tradplus.ads.bigo.R.id.iv_icon, iconResId)
                    it.setTextViewText(R.id.tv_name, strName)
                    it.setTextViewText(R.id.tv_subname, strSubName)
                },
                hugeStyle = RemoteLayout(R.layout.notify_style2_big) {
                    it.setImageViewResource(com.tradplus.ads.bigo.R.id.iv_icon, iconResId)
                    it.setTextViewText(R.id.tv_name, strName)
                    it.setTextViewText(R.id.tv_subname, strSubName)
                    // Only the huge layout fills tv_details, so the tipdetails text appears just
                    // in the expanded form.
                    it.setTextViewText(R.id.tv_details, tipDetails)
                },
                tapAction = TapAction(
                    tip = pushTip,
                    intent = com.cyrerex.severe.MainActivity.createNotificationIntent(
                        groupId = groupId,
                        cityId = cityId
                    ),

                    ),
                subTitle = strSubName,
                atWhenInChannel = title()
            ).build()
        }else{

            // The alarm branch also passes toolsModels = pushType and positionProductCode = true
            // to the intent, which the custom-layout branch leaves out, and it does not use
            // tipdetails.
            return AlarmNotificationBuilder(
                context = this.context,
                statusBarIconRes = R.drawable.svg_ic_notify,
                channelId = pushType,
                title = strName,
                subTitle = strSubName,
                channelImageResId = R.drawable.bg_push_earthquake,
                tapAction = TapAction(
                    tip = pushTip,
                    intent = MainActivity.createNotificationIntent(
                        groupId = groupId,
                        cityId = cityId,
                        toolsModels = pushType,
                        positionProductCode = true
                    ),

                    ),
            ).build()
        }
    }
}
