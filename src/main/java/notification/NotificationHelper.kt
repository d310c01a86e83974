/*
 * Wraps the system NotificationManager and AlarmManager, each looked up from the application on
 * every call, and builds intents that open the system settings pages for notifications and exact
 * alarms. createChannel and canScheduleExactAlarms check the API level themselves, so callers may
 * call them on any version.
 */
package notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.cyrerex.severe.MyApplication

object NotificationHelper {

    private fun manager() =
        MyApplication.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createChannel(channel: NotificationChannel) {
        // Channels exist only from API 26; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(channel)
        }
    }

    fun cancelNotification(id: Int) {
        manager().cancel(id)
    }

    /**
     * This one uses the given context rather than the application, unlike the other lookups here.
     */
    fun areNotificationsEnabled(context: Context): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .areNotificationsEnabled()

    /** The system page of this app's details, where notifications can be turned on. */
    fun appSettingsIntent(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))

    /** The system page where this app may be allowed to schedule exact alarms (API 31+). */
    fun exactAlarmSettingsIntent(context: Context) =
        Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            .setData(Uri.parse("package:" + context.packageName))

    fun canScheduleExactAlarms(): Boolean {
        // Before API 31 exact alarms need no special access, so this reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val alarmManager =
            MyApplication.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return alarmManager.canScheduleExactAlarms()
    }
}
