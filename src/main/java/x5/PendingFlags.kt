package x5

import android.app.PendingIntent
import android.os.Build

object PendingFlags {

    /**
     * The base flags of every PendingIntent of the app: immutable from API 23 on.
     */
    fun base(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }
    }
}
