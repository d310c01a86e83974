/*
 * Drives MainActivity through Robolectric while a recording handler answers the cached engine's
 * FlutterMain channel, so each test can check what reaches Dart as method and argument pairs.
 * Launch intents come from MainActivity's own factory methods. Permission dialogs and settings
 * screens are answered by hand through the shadow activity. Lifecycle, rotation, notification and
 * widget taps, and the notification, location and exact-alarm permission flows each get a test,
 * including the paths taken on older SDK levels.
 */
package com.cyrerex.severe

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import com.android.unitmdf.UnityPlayerNative
import com.cyrerex.severe.core.work.WTService
import com.google.android.gms.maps.MapView
import messages.FlutterMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.util.ReflectionHelpers

/**
 * The platform's permission dialog carries the asked names and the results under these extras,
 * which is how a test reads the dialog and answers it.
 */
private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val calls = mutableListOf<Pair<String, Any?>>()

    @Before
    fun playDart() {
        // Set before each test, so calls made during launch are recorded too. Every call is
        // answered with null.
        WTFlutterEngine.getFlutterEngine().dartExecutor.setDartHandler(FlutterMain.CHANNEL) { call, result ->
            calls += call.method to call.arguments
            result.success(null)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup brings the activity to resumed, and the idle afterwards lets work queued during those
     * steps run.
     */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }

    private fun sent(method: String) = calls.filter { it.first == method }.map { it.second }

    /**
     * Builds the argument map Dart receives for a tap: type as a Long and every param as a string.
     */
    private fun tap(type: Long, vararg params: Pair<String, String>) = mapOf("type" to type, "params" to mapOf(*params))

    private fun notifications() = shadowOf(MyApplication.app.getSystemService(NotificationManager::class.java))

    /** Answers the permission dialog the activity started, granting only [granted]; returns what was asked. */
    private fun answer(activity: MainActivity, code: Int, vararg granted: String): List<String> {
        // The request code shows which flow opened the dialog: 12345 for the notification query,
        // 11111 for the notification request and 44444 for location.
        val dialog = shadowOf(activity).nextStartedActivityForResult
        assertEquals(code, dialog.requestCode)
        val asked = dialog.intent.getStringArrayExtra(PERMISSION_NAMES)!!
        // Everything asked is denied first, so a grant from an earlier answer does not carry into
        // this one.
        shadowOf(MyApplication.app).denyPermissions(*asked)
        shadowOf(MyApplication.app).grantPermissions(*granted)
        // Results follow the asked order, and a name is marked granted only if it is listed in
        // granted.
        val results = IntArray(asked.size) { if (asked[it] in granted) PERMISSION_GRANTED else PERMISSION_DENIED }
        val data = Intent().putExtra(PERMISSION_NAMES, asked).putExtra(PERMISSION_RESULTS, results)
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, data)
        return asked.toList()
    }

    @Test
    fun notificationTapReachesDartAndCancelsTheNotification() {
        // Posts notification 7 so that a tap carrying notify id 7 has something to cancel.
        MyApplication.app.getSystemService(NotificationManager::class.java).notify(7, Notification())
        // Read against the expected map, the arguments are type 5, lock on, action 3, media on,
        // notify id 7 and other "city-9".
        val controller = launch(MainActivity.createNotificationIntent(5, true, 3, true, 7, "city-9"))
        // newIntent delivers a second tap to the live activity. Booleans become "1" or "0", an
        // unset action becomes "0", and an unset other is left out.
        controller.newIntent(MainActivity.createNotificationIntent(2, false))
        idle()
        assertEquals(
            listOf(
                tap(5, "lock" to "1", "actionId" to "3", "media" to "1", "other" to "city-9"),
                tap(2, "lock" to "0", "actionId" to "0", "media" to "0")
            ),
            sent("onNotificationClicked")
        )
        // The tap with notify id 7 cancelled the notification posted above.
        assertNull(notifications().getNotification(7))
    }

    @Test
    fun rotationKeepsTheActivityItsMapViewAndSendsTheTapOnce() {
        val controller = launch(MainActivity.createNotificationIntent(5, false))
        val activity = controller.get()
        // The map view is created on the activity before rotation, so the test can check that it
        // is still resumed afterwards.
        val mapView = WTFlutterEngine.getFlutterEngine().platformViewRegistry.createView(activity, "platform_al_view", 1,
            mapOf("lat" to 1.0, "lon" to 2.0, "alat" to 1.0, "alon" to 2.0)).view as MapView
        idle()
        // A landscape change that also swaps the screen width and height.
        controller.configurationChange(Configuration(activity.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
            screenWidthDp = activity.resources.configuration.screenHeightDp
            screenHeightDp = activity.resources.configuration.screenWidthDp
        })
        idle()
        // configurationChange recreates the activity unless it handles the change itself, so
        // getting the same object back shows that it does. The static instance still points at it.
        assertTrue(controller.get() === activity && MainActivity.instance === activity)
        assertTrue(mapView.isResumed)
        // The launch tap reached Dart once, and the configuration change did not send it again.
        assertEquals(1, sent("onNotificationClicked").size)
    }

    @Test
    fun notificationTapWithoutTypeOrPositiveIdLeavesThingsAlone() {
        val manager = MyApplication.app.getSystemService(NotificationManager::class.java)
        // Notifications 0 and 8 are both posted, and both must still be there at the end.
        manager.notify(0, Notification())
        manager.notify(8, Notification())
        // A tap of type 0 is dropped entirely, so its notify id 8 is not cancelled.
        val controller = launch(MainActivity.createNotificationIntent(0, true, 1, false, 8, "x"))
        // This tap reaches Dart, but notify id 0 cancels nothing.
        controller.newIntent(MainActivity.createNotificationIntent(4, false, media = false, notifyId = 0))
        idle()
        assertEquals(listOf(tap(4, "lock" to "0", "actionId" to "0", "media" to "0")), sent("onNotificationClicked"))
        assertEquals(2, notifications().size())
    }

    @Test
    fun widgetTapReachesDartUnlessANotificationTypeComesWithIt() {
        // The widget factory takes a type and an action id, and a null action is sent as "0".
        val controller = launch(MainActivity.createDesktopWidgetIntent(3, 9))
        controller.newIntent(MainActivity.createDesktopWidgetIntent(1, null))
        // A widget intent that also carries notification extras is sent only as a notification tap
        // of type 6.
        controller.newIntent(MainActivity.createDesktopWidgetIntent(2, 4).putExtras(MainActivity.createNotificationIntent(6, false)))
        idle()
        assertEquals(listOf(tap(3, "actionId" to "9"), tap(1, "actionId" to "0")), sent("onWidgetClicked"))
        assertEquals(listOf(6L), sent("onNotificationClicked").map { (it as Map<*, *>)["type"] })
    }

    @Test
    fun lifecycleReachesDartAndUnityAndTheEngineOutlivesTheActivity() {
        val engine = WTFlutterEngine.getFlutterEngine()
        val first = launch()
        // Launching creates the Unity player, bound to this activity and not paused. The engine's
        // plugin is that same player.
        val player = UnityPlayerNative.getPlayer()!!
        assertTrue(MainActivity.alive && MainActivity.instance === first.get())
        assertTrue(WTFlutterEngine.getPlugin() === player && player.activity === first.get() && !player.isPaused)
        assertEquals(WTService::class.java.name, shadowOf(MyApplication.app).nextStartedService.component?.className)
        first.pause()
        idle()
        assertTrue(player.isPaused)
        first.stop().destroy()
        idle()
        // Pausing, then stopping and destroying, sends state 1, then state 2, then
        // onActivityDestroyed with an empty map.
        assertEquals(
            listOf("onLifecycleChanged" to mapOf("state" to 1L), "onLifecycleChanged" to mapOf("state" to 2L), "onActivityDestroyed" to emptyMap<String, Any>()),
            calls
        )
        assertFalse(MainActivity.alive)
        assertNull(MainActivity.instance)
        // Destroying the activity leaves the cached engine alive, and a second launch attaches
        // that same engine to the new activity.
        assertFalse(engine.isDestroyed)
        val second = launch().get()
        assertTrue(second.flutterEngine === engine && engine.attachedActivity === second && MainActivity.instance === second)
    }

    @Test
    fun notificationPermissionQueryAnswersSwitchAndGrant() {
        val activity = launch().get()
        val answers = mutableListOf<Map<String, Any?>>()
        // Each answer arrives as a map of enabled and granted.
        activity.queryNotificationPermission { answers += it.toMap() }
        assertEquals(listOf(POST_NOTIFICATIONS), answer(activity, 12345, POST_NOTIFICATIONS))
        // With the app's notifications switched off, a denied request reports both enabled and
        // granted as false.
        notifications().setNotificationsEnabled(false)
        activity.queryNotificationPermission { answers += it.toMap() }
        answer(activity, 12345)
        assertEquals(listOf(mapOf("enabled" to true, "granted" to true), mapOf("enabled" to false, "granted" to false)), answers)
    }

    @Test
    fun notificationRequestOpensSettingsWhileNotificationsStayOff() {
        val activity = launch().get()
        val answers = mutableListOf<Boolean>()
        // The request callback gets a single Boolean.
        activity.requestNotificationPermission { answers += it }
        assertEquals(listOf(POST_NOTIFICATIONS), answer(activity, 11111, POST_NOTIFICATIONS))
        // A granted request while notifications are on opens no settings screen.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        notifications().setNotificationsEnabled(false)
        // A denied request while notifications are off opens the app details settings under code
        // 22222, and the answer comes only after returning from that screen.
        activity.requestNotificationPermission { answers += it }
        answer(activity, 11111)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(22222, settings.requestCode)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + activity.packageName, settings.intent.dataString)
        // Returning from settings reports false because notifications are still disabled.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun locationPermissionAnswersSwitchAndFineOrCoarse() {
        val activity = launch().get()
        val location = shadowOf(MyApplication.app.getSystemService(LocationManager::class.java))
        val answers = mutableListOf<Map<String, Any?>>()
        location.setLocationEnabled(true)
        activity.requestLocationPermission { answers += it.toMap() }
        // Fine and coarse are asked together, and a grant of coarse alone still counts as granted.
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), answer(activity, 44444, ACCESS_COARSE_LOCATION))
        activity.requestLocationPermission { answers += it.toMap() }
        answer(activity, 44444, ACCESS_FINE_LOCATION)
        // With location services off, the answer is enabled false and granted false, whatever was
        // granted before.
        location.setLocationEnabled(false)
        activity.requestLocationPermission { answers += it.toMap() }
        answer(activity, 44444)
        val on = mapOf("enabled" to true, "granted" to true)
        assertEquals(listOf(on, on, mapOf("enabled" to false, "granted" to false)), answers)
    }

    @Test
    fun exactAlarmsAreAskedInSettingsAndReadOnReturn() {
        val activity = launch().get()
        val answers = mutableListOf<Boolean>()
        // Each round opens the exact-alarm settings under code 33333. The answer is read from
        // AlarmManager on return, even with a cancelled result.
        for (allowed in listOf(false, true)) {
            ShadowAlarmManager.setCanScheduleExactAlarms(false)
            activity.requestExactAlarmPermission { answers += it }
            val settings = shadowOf(activity).nextStartedActivityForResult
            assertEquals(33333, settings.requestCode)
            assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.intent.action)
            assertEquals("package:" + activity.packageName, settings.intent.dataString)
            // Changed before returning, so the answer reflects the state left by settings.
            ShadowAlarmManager.setCanScheduleExactAlarms(allowed)
            shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        }
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun beforeAndroid13NotificationsGoToSettingsAndBefore14ExactAlarmsAreReadAtOnce() {
        val activity = launch().get()
        // Only SDK 35 runs on every machine here, so the older level is what the code reads.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        val answers = mutableListOf<Boolean>()
        // At SDK 32 no settings screen opens, and the answer is read at once as false.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        activity.requestExactAlarmPermission { answers += it }
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        activity.requestNotificationPermission { answers += it }
        // At SDK 32 no runtime permission is requested. The app details settings under code 22222
        // open instead.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(settings)
        assertEquals(22222, settings.requestCode)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // The notification answer is true on return because notifications were never disabled in
        // this test.
        assertEquals(listOf(false, true), answers)
        // Restores the level this suite runs at, since the static field would otherwise stay at
        // 32.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
    }
}
