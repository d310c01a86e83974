/*
 * Hosts the Flutter UI on an engine held by WTFlutterEngine, and forwards notification taps,
 * desktop-widget taps and activity lifecycle events to it as messages launched on the main thread.
 * The companion builds the launch intents whose extras handleIntent later reads back, so key names
 * and int encodings on both sides must stay in step. Each permission request stores the caller's
 * callback in a pending field and tags the system request with a fixed request code.
 * onRequestPermissionsResult and onActivityResult match that code and answer the stored callback
 * from the state read at that moment.
 */
package com.cyrerex.severe

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.android.unitmdf.UnityPlayerNative
import com.cyrerex.severe.core.ad.Gdpr
import com.cyrerex.severe.core.work.WTService
import hm.hook.ActivityHook
import hm.mod.update.up
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import location.LocationHelper
import messages.PushPayload
import notification.NotificationHelper
import permission.PermissionHelper
import wrapper.ContextWrapperHelper

class MainActivity : FlutterFragmentActivity() {

    companion object {
        /**
         * Set true in onCreate and false in onDestroy; only this class can change it.
         */
        var alive = false
            private set
        /**
         * Set in onCreate and cleared in onDestroy.
         */
        var instance: MainActivity? = null
            private set

        /**
         * Booleans are stored as 1 or 0 ints, and each optional extra is put only when non-null,
         * so handleIntent reads a missing one as 0, or null for other. Example:
         * createNotificationIntent(3, true, media = false) gives type 3, lock 1 and media 0, and
         * handleIntent then sends lock "1", actionId "0", media "0" and no other entry.
         */
        fun createNotificationIntent(
            type: Int,
            lock: Boolean,
            actionId: Int? = null,
            media: Boolean? = null,
            notifyId: Int? = null,
            other: String? = null
        ) = Intent(
            MyApplication.app,
            MainActivity::class.java
        ).apply {
            putExtra("key_notify_type_id", type)
            putExtra("key_notify_lock", if (lock) 1 else 0)
            actionId?.also { putExtra("key_notify_action_id", actionId) }
            media?.also { putExtra("key_notify_media", if (media) 1 else 0) }
            notifyId?.also { putExtra("key_notify_notify_id", notifyId) }
            other?.also { putExtra("key_notify_other", other) }
        }

        /**
         * The type must be above 0 for handleIntent to act on it; a null actionId reaches Flutter
         * as "0".
         */
        fun createDesktopWidgetIntent(type: Int, actionId: Int?) = Intent(
            MyApplication.app,
            MainActivity::class.java
        ).apply {
            putExtra("key_desktop_widget_type_id", type)
            actionId?.also { putExtra("key_desktop_widget_action_id", actionId) }
        }

    }

    private var flutterEngine: FlutterEngine? = null
    /**
     * Each pending callback holds only the latest caller for its request, so a second request made
     * before the result arrives replaces the first, which then never hears back.
     */
    private var pendingPermissionResult: PushPayload.Callback<PushPayload.Response>? = null
    private var pendingNotificationResult: PushPayload.Callback<Boolean>? = null
    private var pendingExactAlarmResult: PushPayload.Callback<Boolean>? = null
    private var pendingLocationResult: PushPayload.Callback<PushPayload.Response>? = null
    /**
     * True when the activity is recreated from saved state; onCreate then skips the launch intent.
     */
    private var restored: Boolean = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ContextWrapperHelper.wrap(newBase))
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return WTFlutterEngine.getFlutterEngine()
    }

    override fun createFlutterFragment(): FlutterFragment {
        return super.createFlutterFragment().apply {
            // The Flutter embedding reads this argument, and with false it keeps the engine alive
            // when the fragment is destroyed, so the engine outlives this activity. If the
            // fragment has no arguments bundle, nothing is set.
            arguments?.also { bundle -> bundle.putBoolean("destroy_engine_with_fragment", false) }
        }
    }

    override fun configureFlutterEngine(engine: FlutterEngine) {
        super.configureFlutterEngine(engine)
        flutterEngine = engine
        // 启动服务
        WTService.startIfNeeded(this)
    }

    fun handleIntent(intent: Intent?) {
        if (null == intent) {
            return
        }
        // A notification extra takes priority. A type above 0 is handled and the method returns,
        // so a widget extra on the same intent is ignored. A type of 0, including a missing extra,
        // falls through to the widget check.
        val notifyType = intent.getIntExtra("key_notify_type_id", 0)
        if (notifyType > 0) {
            val notifyLock = intent.getIntExtra("key_notify_lock", 0)
            val actionId = intent.getIntExtra("key_notify_action_id", 0)
            val notificationId = intent.getIntExtra("key_notify_notify_id", 0)
            val notifyMedia = intent.getIntExtra("key_notify_media", 0)
            val notifyOther = intent.getStringExtra("key_notify_other")
            // Cancels the tapped notification first when its id is above 0, then sends the tap
            // only if WTFlutterEngine returns a Flutter-side handle; the reply callback does
            // nothing.
            MainScope().launch {
                if (notificationId > 0) {
                    NotificationHelper.cancelNotification(notificationId)
                }
                WTFlutterEngine.getFlutterMain()?.apply {
                    onNotificationClicked(
                        PushPayload.Request.Builder()
                            .setType(notifyType.toLong())
                            .setParams(HashMap<String, String>().apply {
                                put("lock", notifyLock.toString())
                                put("actionId", actionId.toString())
                                put("media", notifyMedia.toString())
                                notifyOther?.also { put("other", it) }
                            })
                            .build()
                    ) {

                    }
                }
            }
            return
        }
        // Reached only when no notification type above 0 is present; a widget type of 0 means the
        // intent is neither kind, and nothing is sent.
        val widgetType = intent.getIntExtra("key_desktop_widget_type_id", 0)
        if (widgetType > 0) {
            val actionId = intent.getIntExtra("key_desktop_widget_action_id", 0)
            MainScope().launch {
                WTFlutterEngine.getFlutterMain()?.apply {
                    onWidgetClicked(
                        PushPayload.Option.Builder()
                            .setType(widgetType.toLong())
                            .setParams(HashMap<String, String>().apply {
                                put("actionId", actionId.toString())
                            })
                            .build()
                    ) {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both calls run before super.onCreate and therefore before the Flutter fragment is
        // created.
        up.process(this)
        ActivityHook.attach(this)

        super.onCreate(savedInstanceState)
        restored = null != savedInstanceState
        alive = true
        // alive and instance are set before the launch intent is handled, so code reached from
        // handleIntent can already find this activity.
        instance = this
        Gdpr.monitorConsentString(this)
        // Handles the launch intent here, unless it was handled before the activity was recreated;
        // later intents arrive through onNewIntent.
        if (!restored) intent?.also { i -> handleIntent(i) }

        // 初始化Unity
        UnityPlayerNative.Init(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The message is launched as a coroutine on the main dispatcher, so it runs after this
        // method has already cleared alive and instance.
        MainScope().launch {
            WTFlutterEngine.getFlutterMain()?.apply { onActivityDestroyed {  } }
        }
        alive = false
        instance = null
    }

    override fun onPause() {
        super.onPause()
        // Sends lifecycle code 2 to Flutter and forwards the pause to WTFlutterEngine's plugin;
        // onResume sends 1 and forwards the resume the same way.
        MainScope().launch {
            WTFlutterEngine.getFlutterMain()?.apply { onLifecycleChanged(2L) {  } }
        }
        WTFlutterEngine.getPlugin()?.onPause()
    }

    override fun onStart() {
        // If super.onStart throws, the activity finishes instead of letting the exception end the
        // app.
        try {
            super.onStart()
        } catch (t: Throwable) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks Flutter ready before queueing the resume message, which runs only after this
        // method returns.
        WTFlutterEngine.notifyFlutterReady()
        MainScope().launch {
            WTFlutterEngine.getFlutterMain()?.apply { onLifecycleChanged(1L) {  } }
        }
        WTFlutterEngine.getPlugin()?.onResume()
    }

    /**
     * 请求通知权限并返回权限状态
     */
    fun queryNotificationPermission(callback: PushPayload.Callback<PushPayload.Response>) {
        // Asks for POST_NOTIFICATIONS under code 12345. The answer reports the runtime grant and
        // whether notifications are enabled overall as two separate fields.
        pendingPermissionResult = callback
        PermissionHelper.requestPermissions(
            this@MainActivity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            12345
        )
    }

    /**
     * 请求通知权限
     */
    fun requestNotificationPermission(callback: PushPayload.Callback<Boolean>) {
        pendingNotificationResult = callback
        // On API 33 and up the runtime prompt is shown first. Below that level there is no such
        // permission, so the user goes straight to app settings and the answer arrives under code
        // 22222.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestPermissions(
                this@MainActivity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                11111
            )
        } else {
            openAppSettings()
        }
    }

    /**
     * 请求位置权限
     */
    fun requestLocationPermission(callback: PushPayload.Callback<PushPayload.Response>) {
        // Fine and coarse location are requested together under code 44444, and granting either
        // one counts as granted.
        pendingLocationResult = callback
        PermissionHelper.requestPermissions(
            this@MainActivity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
            44444
        )
    }

    /**
     * 请求精确闹钟权限
     */
    fun requestExactAlarmPermission(callback: PushPayload.Callback<Boolean>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The callback is stored only on API 34 and up. Older versions answer the current
            // state at once without asking.
            pendingExactAlarmResult = callback
            startActivityForResult(
                NotificationHelper.exactAlarmSettingsIntent(this@MainActivity),
                33333
            )
        } else {
            callback.onResult(NotificationHelper.canScheduleExactAlarms())
        }
    }

    /**
     * 打开应用设置界面
     */
    fun openAppSettings() {
        // Code 22222 leads back to onActivityResult, which answers pendingNotificationResult with
        // the enabled state when the user returns.
        startActivityForResult(NotificationHelper.appSettingsIntent(this@MainActivity), 22222)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each code matches the request that stored its callback; an unknown code is ignored, and
        // a code whose callback is null answers nobody.
        when (requestCode) {
            11111 -> {
                // Whatever the user chose in the prompt, the check is whether notifications are
                // enabled. If they are not, settings open and the callback is answered later under
                // 22222, so this branch never sends false itself.
                if (NotificationHelper.areNotificationsEnabled(this@MainActivity)) {
                    pendingNotificationResult?.also { it.onResult(true) }
                } else {
                    openAppSettings()
                }
            }

            12345 -> {
                val permissionGranted = PermissionHelper.checkPermission(
                    this@MainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                pendingPermissionResult?.also {
                    it.onResult(
                        PushPayload.Response.Builder()
                            .setEnabled(NotificationHelper.areNotificationsEnabled(this@MainActivity))
                            .setGranted(permissionGranted)
                            .build()
                    )
                }
            }

            44444 -> {
                // Example: the user allows only approximate location, so fine is false, coarse is
                // true and granted is true; enabled comes separately from whether location is
                // switched on.
                val fine = PermissionHelper.checkPermission(
                    this@MainActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                val coarse = PermissionHelper.checkPermission(
                    this@MainActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                pendingLocationResult?.also {
                    it.onResult(
                        PushPayload.Response.Builder()
                            .setEnabled(LocationHelper.isLocationEnabled())
                            .setGranted(fine || coarse)
                            .build()
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, and each answer is the state read on return, so backing out
        // of settings still yields a result.
        when (requestCode) {
            22222 -> {
                pendingNotificationResult?.apply {
                    onResult(NotificationHelper.areNotificationsEnabled(this@MainActivity))
                }
            }

            33333 -> {
                pendingExactAlarmResult?.apply {
                    onResult(NotificationHelper.canScheduleExactAlarms())
                }
            }
        }
    }

}
