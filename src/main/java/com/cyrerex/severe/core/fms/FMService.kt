/*
 * Receives Firebase Cloud Messaging pushes and passes the FCM token to the Flutter side. The token
 * is sent through WTFlutterEngine on the main scope. Each incoming message sets the shared
 * messageReceived flag, notifies PushHelper and asks scheduleFallbackWake to log a timed series of
 * analytics events. That series runs only if the app started less than 7 seconds earlier, and it
 * is held in the shared wakeJob until cancelWake stops it. A message within 10 seconds of app
 * start also calls WakeManager.onWake after one second.
 */
package com.cyrerex.severe.core.fms

import android.util.Log
import com.cyrerex.severe.MyApplication
import com.cyrerex.severe.WTFlutterEngine
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import common.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import manager.WakeManager
import stats.ReportSwitch
import utils.AppUtils
import utils.PushHelper

class FMService : FirebaseMessagingService() {
    companion object {
        /**
         * A non-null value means the event series was already scheduled. Nothing but cancelWake
         * resets it, so a finished series still blocks a new one.
         */
        private var wakeJob: Job? = null
        /**
         * Nothing here resets this, so it stays true after the first message.
         */
        private var messageReceived = false
        fun isMessageReceived(): Boolean {
            return messageReceived
        }

        fun fetchToken() {
            // No token is requested when push is unavailable, so Flutter receives none.
            if (!AppUtils.isPushAvailable(MyApplication.app)) {
                return
            }

            // 获取 FCM Token
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                onTokenComplete(task)
            }
        }

        /**
         * A failed task is only logged and not retried. A successful token is dropped silently if
         * getFlutterMain returns null.
         */
        private fun onTokenComplete(task: Task<String>) {
            if (!task.isSuccessful) {
                Log.e("FMService", "FCM failed, exception = ${task.exception}")
                return
            }

            // Token 获取成功
            val token = task.result

            MainScope().launch {
                WTFlutterEngine.getFlutterMain()?.sendToken(token) { }
            }
        }

        fun scheduleFallbackWake() {
            if (wakeJob != null) return

            // Counted in milliseconds from app start. A message at 5 s schedules the series, while
            // one at 8 s does nothing.
            if (System.currentTimeMillis() - MyApplication.startTime < 1000 * 7) {
                CoroutineScope(Dispatchers.IO).launch {
                    // 延迟 3 秒后开始执行
                    delay(3 * 1000)
                    if (ReportSwitch.isDisabled()) {
                        return@launch
                    }
                    if (wakeJob != null) { // 延迟期间 wakeJob 可能已被设置，再判断一次
                        return@launch
                    }
                    // With the 3 s initial delay, events fire at about 3, 30 (3+27), 60, 300
                    // (60+240) and 900 (300+600) seconds after scheduling, which matches their
                    // names.
                    wakeJob = CoroutineScope(Dispatchers.IO).launch {
                        // 立即执行一次
                        Analytics.logEvent("wake_fcm")
                        delay(27 * 1000)
                        Analytics.logEvent("wake_30s_fcm")
                        delay(30 * 1000)
                        Analytics.logEvent("wake_60s_fcm")
                        delay(4 * 60 * 1000)
                        Analytics.logEvent("wake_300s_fcm")
                        delay(10 * 60 * 1000)
                        Analytics.logEvent("wake_900s_fcm")
                    }
                }
            }
        }

        /**
         * The end event is logged only when a series was set, so repeated calls do nothing.
         */
        fun cancelWake() {
            if (wakeJob != null) {
                wakeJob?.cancel()
                wakeJob = null
                Analytics.logEvent("wake_end_fcm")
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        messageReceived = true
        PushHelper.onMessage()
        scheduleFallbackWake()

        // Both this check and the 7-second one measure from the same start time, so early messages
        // trigger both.
        if (System.currentTimeMillis() - MyApplication.startTime < 10 * 1000) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                WakeManager.getInstance()?.onWake()
            }
        }
    }
}
