package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import x5.PendingFlags

/** What a tap on the notification opens: the intent's activity, under requestCode. */
class TapAction(val requestCode: Int, val intent: Intent) {

    fun pendingIntent(context: Context): PendingIntent =
        PendingIntent.getActivity(
            context, requestCode, intent,
            PendingFlags.base() or PendingIntent.FLAG_UPDATE_CURRENT
        )
}
