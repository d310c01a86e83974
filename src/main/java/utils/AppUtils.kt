package utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build

object AppUtils {
    private const val GMS_PACKAGE = "com.google.android.gms"

    /**
     * Registers a receiver for the app's own and system broadcasts. From API 33 on the receiver
     * is registered as not exported, below that plainly.
     */
    fun registerReceiverCompat(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter
    ): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    /**
     * Push needs Google Play services: true when its package is installed.
     */
    fun isPushAvailable(ctx: Context): Boolean {
        return try {
            ctx.packageManager.getPackageInfo(GMS_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
