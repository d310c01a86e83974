package com.cyrerex.severe.core.work

import android.app.ActivityManager
import android.content.Context
import android.util.Log

object WorkUtils {
    private const val TAG = "WorkUtils"

    /**
     * Whether a service of this app with the given class name is running. Since API 26
     * getRunningServices only reports the caller's own services, which is all that is asked here.
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(ctx: Context, className: String): Boolean {
        val manager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        return try {
            manager.getRunningServices(Int.MAX_VALUE).orEmpty()
                .any { it.service.className == className }
        } catch (e: Exception) {
            false
        }
    }

    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
