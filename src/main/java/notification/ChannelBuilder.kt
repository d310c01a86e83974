package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/** A channel named by its id: high importance when important, else low. Null below API 26. */
class ChannelBuilder(val id: String, val important: Boolean) {

    fun build(): NotificationChannel? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
        val importance = if (important) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationManager.IMPORTANCE_LOW
        }
        return NotificationChannel(id, id, importance)
    }
}
