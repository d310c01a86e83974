/*
 * Checks the foreground service's lifecycle. startIfNeeded starts WTService unless the service
 * feature switch is off. The started service goes to the foreground with notification 50100 on the
 * low-importance channel_forever channel. sendStopBroadcast then makes it leave the foreground,
 * stop itself and remove that notification.
 */
package com.cyrerex.severe.core.work

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.cyrerex.severe.MyApplication
import com.forecast.weather.severe.wind.R
import config.FeatureSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.Prefs

@RunWith(RobolectricTestRunner::class)
class WTServiceTest {

    private val app = MyApplication.app
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val notifications = shadowOf(manager)

    @Test
    fun startsInTheForegroundAndStopsOnBroadcast() {
        WTService.startIfNeeded(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(WTService::class.java.name, started.component?.className)

        // The intent captured from startIfNeeded is replayed into a built service, so
        // onStartCommand receives that same intent.
        val controller = Robolectric.buildService(WTService::class.java, started).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertEquals(50100, service.lastForegroundNotificationId)
        val foreground = service.lastForegroundNotification
        assertEquals("channel_forever", foreground.channelId)
        // Inflates the custom content view into a throwaway parent to read the title text.
        val title = foreground.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.tv_title)
        assertEquals(app.getString(R.string.weather_app_name), title.text.toString())
        assertEquals(60100, shadowOf(foreground.contentIntent).requestCode)
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("channel_forever").importance)
        assertEquals("channel_forever", notifications.getNotification(50100).channelId)

        WTService.sendStopBroadcast()
        // The stop broadcast is delivered on the main looper, which must be idled before the stop
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isForegroundStopped)
        assertTrue(service.isStoppedBySelf)
        assertNull(notifications.getNotification(50100))
        controller.destroy()
    }

    @Test
    fun nothingStartsWhileTheServiceIsSwitchedOff() {
        // With the switch off, startIfNeeded must not start any service at all.
        Prefs.putBoolean(FeatureSwitch.KEY_SERVICE_ENABLED, false)
        WTService.startIfNeeded(app)
        assertNull(shadowOf(app).nextStartedService)
    }
}
