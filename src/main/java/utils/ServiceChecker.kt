package utils

import android.app.NotificationManager
import android.content.Context

object ServiceChecker {

    /**
     * The weather service runs in the foreground with a notification, so it only starts while
     * the app's notifications are enabled.
     */
    fun canStart(service: Context): Boolean {
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            ?: return false
        return manager.areNotificationsEnabled()
    }
}
