/*
 * Exercises the Firebase messaging service in two ways: it sends the device token to Dart once
 * Flutter is ready, and it handles a data push by starting WTService, calling Dart's notifyWork
 * one second later and logging wake analytics events. A handler on the FlutterMain channel of the
 * shared engine records every method Dart would receive and answers success with null. Setup
 * cancels any pending wake, sets no failure for the next token fetch and clears recorded events.
 * The Dart call runs on the main looper in virtual time, but the analytics events arrive in real
 * time, so those tests sleep.
 */
package com.cyrerex.severe.core.fms

import android.content.pm.PackageInfo
import android.os.Looper
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication
import com.cyrerex.severe.WTFlutterEngine
import com.cyrerex.severe.core.work.WTService
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import messages.FlutterMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stats.ReportSwitch
import storage.Prefs
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FMServiceTest {
    private val calls = mutableListOf<Pair<String, Any?>>()
    private val analytics get() = FirebaseAnalytics.getInstance(MyApplication.app)
    private val events get() = analytics.loggedEvents.map { it.name }
    /**
     * A push of type severe for one city, which every onMessageReceived call here uses.
     */
    private val push = RemoteMessage(mapOf("type" to "severe", "city" to "42"))

    @Before
    fun playDart() {
        WTFlutterEngine.getFlutterEngine().dartExecutor.setDartHandler(FlutterMain.CHANNEL) { call, result ->
            calls += call.method to call.arguments
            result.success(null)
        }
        FMService.cancelWake()
        FirebaseMessaging.failNextTokenFetch(null)
        analytics.clearRecorded()
    }

    private fun installPlayServices() =
        shadowOf(MyApplication.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })

    private fun methods() = calls.map { it.first }

    private fun service() = Robolectric.buildService(FMService::class.java).create().get()

    /**
     * Sets MyApplication's private startTime field by reflection so that the app looks started ms
     * ago; passing null to setLong works only for a static field.
     */
    private fun startedAgo(ms: Long) = MyApplication::class.java.getDeclaredField("startTime")
        .apply { isAccessible = true }.setLong(null, System.currentTimeMillis() - ms)

    @Test
    fun flutterReadySendsTheDeviceToken() {
        installPlayServices()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // Reading the result of an unfinished Task throws, so the idle above must let the token
        // fetch complete.
        val token = FirebaseMessaging.getInstance().token.result
        assertEquals(listOf("sendToken" to mapOf("token" to token)), calls.filter { it.first == "sendToken" })
    }

    @Test
    fun noTokenWithoutPlayServicesOrAfterAFailedTask() {
        FirebaseMessaging.failNextTokenFetch(IllegalStateException("SERVICE_NOT_AVAILABLE"))
        WTFlutterEngine.notifyFlutterReady() // fetches nothing: the failure stays for the next fetch
        installPlayServices()
        // With Play Services now installed, this fetch consumes the failure set above and sends
        // nothing; only the third notify gets a token through.
        WTFlutterEngine.notifyFlutterReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), methods())

        WTFlutterEngine.notifyFlutterReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sendToken"), methods())
    }

    @Test
    fun pushSoonAfterStartWakesDartAndLogsTheWakeSequence() {
        val service = service()
        service.onMessageReceived(push)
        assertTrue(FMService.isMessageReceived())
        assertEquals(WTService::class.java.name, shadowOf(MyApplication.app).nextStartedService.component?.className)
        // The Dart call is due exactly 1000 ms after the push: 999 ms of virtual time leave it
        // pending, and the next 1 ms fires it.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), methods())
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("notifyWork"), methods())

        Thread.sleep(500)
        service.onMessageReceived(push) // while the first push still waits its 3 s
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s of real time for the first event, which is expected about 3 s after the
        // first push.
        while (events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(1000) // past the second push's own 3 s, before the 30 s event
        assertEquals(listOf("wake_fcm"), events)

        // A second cancel must not log wake_end_fcm again.
        FMService.cancelWake()
        FMService.cancelWake()
        assertEquals(listOf("wake_fcm", "wake_end_fcm"), events)
    }

    @Test
    fun pushLongAfterStartWakesDartOnlyWithinTenSecondsAndLogsNothing() {
        val service = service()
        // At 8.5 s after start a push still wakes Dart, but at 11 s it does not, so the cutoff
        // falls between the two.
        startedAgo(8_500)
        service.onMessageReceived(push)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("notifyWork"), methods())

        startedAgo(11_000)
        service.onMessageReceived(push)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("notifyWork"), methods())
        // The 3.5 s sleep outlasts the 3 s wait, yet neither push may log a wake event.
        Thread.sleep(3500)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun disabledReportingLogsNothing() {
        // With reporting disabled, a push is still handled, but nothing is logged even after the
        // wait has passed.
        Prefs.putBoolean(ReportSwitch.KEY_REPORT_DISABLED, true)
        service().onMessageReceived(push)
        Thread.sleep(3500)
        FMService.cancelWake() // no run exists: no end event either
        assertEquals(emptyList<String>(), events)
    }
}
