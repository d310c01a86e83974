/*
 * Runs a started service that tries to promote itself to foreground and show the weather
 * notification from WeatherNotification2. FeatureSwitch decides whether it may start at all, and
 * ServiceChecker decides whether onCreate sets it up. sendStopBroadcast sends STOP_ACTION, and the
 * receiver registered in onCreate answers it by removing the notification. foregroundStarted
 * records whether promotion succeeded, so each onStartCommand retries until it does.
 */
package com.cyrerex.severe.core.work

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.cyrerex.severe.MyApplication
import config.FeatureSwitch
import app.notify.WeatherNotification2
import utils.AppUtils
import utils.ServiceChecker

class WTService : Service() {
    companion object {
        private val STOP_ACTION = "STOP_FOREGROUND_SERVICE_ACTION"

        fun startIfNeeded(context: Context) {
            if (isNotAllowed()) return
            try {
                // Checking by class name avoids a second start. Any exception from startService is
                // printed and swallowed.
                if (!WorkUtils.isServiceRunning(context, WTService::class.java.name)) {
                    val serviceIntent = Intent(context, WTService::class.java)
                    context.startService(serviceIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        suspend fun startFallback() {
            WorkUtils.log("startUnDefaultService")
        }

        fun sendStopBroadcast() {
            MyApplication.app.sendBroadcast(Intent(STOP_ACTION))
        }

        fun isNotAllowed() = !FeatureSwitch.isServiceEnabled()
    }

    private var foregroundStarted = false
    /**
     * A STOP_ACTION broadcast stops the foreground notification. Errors from it are swallowed.
     */
    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            kotlin.runCatching {
                WeatherNotification2.stopForegroundNotification(this@WTService)
            }
        }
    }

    fun startForeground(): Boolean {
        // Only API 26 and later, except 27, attempt the call. On API 27 this returns false every
        // time, so onStartCommand keeps retrying without effect.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            kotlin.runCatching {
                val intent = Intent(applicationContext, WTService::class.java)
                startForegroundService(intent)
                true
            }.getOrElse { false }
        } else {
            false
        }
    }

    /**
     * Binding returns a bare Binder that exposes no methods.
     */
    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        // On early return, neither foreground promotion nor the receiver is set up.
        if (!ServiceChecker.canStart(this)) return
        foregroundStarted = startForeground()
        AppUtils.registerReceiverCompat(this, stopReceiver, IntentFilter(STOP_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        foregroundStarted = false
        // onCreate 提前返回时接收器未注册
        kotlin.runCatching {
            unregisterReceiver(stopReceiver)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A failed promotion in onCreate is retried here on each start command.
        if (!foregroundStarted) {
            if (startForeground()) {
                foregroundStarted = true
            }
        }
        kotlin.runCatching {
            WeatherNotification2.startForegroundNotification(this)
        }
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY
    }
}
