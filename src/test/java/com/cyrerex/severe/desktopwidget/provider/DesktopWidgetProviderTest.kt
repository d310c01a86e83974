/*
 * Checks the style 1 and style 4 home screen widget providers end to end. The test places a widget
 * as a launcher would, and the provider asks Dart over the FlutterMain channel for that widget's
 * data. The test handler records the widgetId argument and answers with the current map of params,
 * targetId and baseId. Views are then read from the rendered widget, and taps are followed to the
 * MainActivity intent and its PendingIntent request codes. Updates arrive asynchronously, so
 * checks wait by draining the main looper until a condition holds.
 */
package com.cyrerex.severe.desktopwidget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication
import com.cyrerex.severe.WTFlutterEngine
import com.forecast.weather.severe.wind.R
import j5.WidgetActions
import messages.FlutterMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DesktopWidgetProviderTest {
    private val app = MyApplication.app
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * Each widgetId argument Dart received, in order; the providers send a Long, 10 for style 1
     * and 40 for style 4.
     */
    private val asked = mutableListOf<Any?>()
    /**
     * Reassigned by answer() and read by the handler at every call, so a test can change what
     * later refreshes return.
     */
    private var answer = mapOf<String, Any>()
    private val rain = mapOf(
        "cityTimezone" to "Asia/Tokyo", "curCode" to "rain", "cityName" to "Oslo", "cityIsLoc" to "1",
        "curTemp" to "21", "curTempUnit" to "°C", "weatherCodeDesc" to "Rain", "size" to "2",
        "alert" to "Storm", "weatherBgId" to "2"
    )

    @Before
    fun playDart() {
        WTFlutterEngine.getFlutterEngine().dartExecutor.setDartHandler(FlutterMain.CHANNEL) { call, result ->
            asked += (call.arguments as Map<*, *>)["widgetId"]
            result.success(answer)
        }
    }

    /**
     * The default targetId 5 and baseId 100 feed the tap() and request-code checks.
     */
    private fun answer(params: Map<String, String>, targetId: Int = 5, baseId: Int = 100) {
        answer = mapOf("params" to params, "targetId" to targetId, "baseId" to baseId)
    }

    /** Places a widget as a launcher does, with the initial layout of the manifest's provider xml. */
    private fun place(provider: Class<out AppWidgetProvider>): Int {
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, provider), PackageManager.GET_META_DATA)
        val xml = app.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        // Skips ahead to the appwidget-provider element, because initialLayout is read from it,
        // with 0 returned if the attribute is absent.
        while (xml.name != "appwidget-provider") xml.next()
        val layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        return shadowOf(manager).createWidget(provider, layout)
    }

    /**
     * Sends the refresh action explicitly to one provider class, so only that provider's widgets
     * should update.
     */
    private fun refresh(provider: Class<out AppWidgetProvider>) =
        app.sendBroadcast(Intent(WidgetActions.action()).setClass(app, provider))

    /**
     * Waits at most 5 s of real time; the final assert makes a timeout fail the test instead of
     * returning silently.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun <T : View> view(widget: Int, id: Int) = shadowOf(manager).getViewFor(widget).findViewById<T>(id)
    private fun text(widget: Int, id: Int) = view<TextView>(widget, id).text.toString()
    private fun shown(widget: Int, id: Int) = view<View>(widget, id).visibility == View.VISIBLE
    /**
     * Compares the resource id that the ImageView's drawable was created from.
     */
    private fun image(widget: Int, id: Int) = shadowOf(view<ImageView>(widget, id).drawable).createdFromResId

    /** Taps a view and answers the type and action that reach MainActivity. */
    private fun tap(widget: Int, id: Int): List<Int> {
        view<View>(widget, id).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // -1 marks a missing extra.
        return listOf(started.getIntExtra("key_desktop_widget_type_id", -1), started.getIntExtra("key_desktop_widget_action_id", -1))
    }

    /**
     * FLAG_NO_CREATE yields null unless a matching PendingIntent with this request code already
     * exists, so a non-null result shows the widget registered it.
     */
    private fun assertRequestCode(code: Int) = assertNotNull(
        PendingIntent.getActivity(app, code, Intent(app, MainActivity::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
    )

    @Test
    fun style1ShowsWhatDartAnswersAndOpensMainActivity() {
        answer(rain)
        val widget = place(DesktopWidgetStyle1BgProvider::class.java)
        waitUntil { text(widget, R.id.tv_city) == "Oslo" }
        // A single placed widget causes exactly one Dart call.
        assertEquals(listOf<Any?>(10L), asked)
        assertEquals("Asia/Tokyo", view<TextClock>(widget, R.id.tc_time1).timeZone)
        assertEquals("Asia/Tokyo", view<TextClock>(widget, R.id.tc_time2).timeZone)
        assertEquals(R.drawable.ic_weather_rain, image(widget, R.id.iv_weather_icon))
        // Style 1 joins temperature and unit, while style 4 shows the number alone and puts the
        // unit before the description.
        assertEquals("21°C", text(widget, R.id.tv_weather_degree))
        assertEquals("Rain", text(widget, R.id.tv_weather_desc))
        assertEquals("Storm", text(widget, R.id.tv_warning))
        assertTrue(shown(widget, R.id.iv_loc) && shown(widget, R.id.iv_warning) && shown(widget, R.id.iv_bg1))
        assertEquals(R.drawable.bg_weather_rain, image(widget, R.id.iv_bg))
        assertEquals(R.drawable.bg1_weather_rain, image(widget, R.id.iv_bg1))
        // The type is targetId, and the action is 0 for the body and 1 for the warning. Request
        // codes follow baseId + 1000 × action + widget id, so 100 + w and 1100 + w here.
        assertEquals(listOf(5, 0), tap(widget, R.id.fly_body))
        assertEquals(listOf(5, 1), tap(widget, R.id.lly_warning))
        assertRequestCode(100 + widget)
        assertRequestCode(1100 + widget)
    }

    @Test
    fun style4ShowsWhatDartAnswersAndOpensMainActivity() {
        answer(rain + ("weatherBgId" to "4"), targetId = 6, baseId = 300)
        val widget = place(DesktopWidgetStyle4BgProvider::class.java)
        waitUntil { text(widget, R.id.tv_city) == "Oslo" }
        assertEquals(listOf<Any?>(40L), asked)
        assertEquals(R.drawable.ic_weather_rain, image(widget, R.id.iv_weather_icon))
        assertEquals("21", text(widget, R.id.tv_weather_degree))
        assertEquals("°C Rain", text(widget, R.id.tv_weather_desc))
        assertEquals("Storm", text(widget, R.id.tv_warning))
        assertTrue(shown(widget, R.id.iv_loc) && shown(widget, R.id.iv_warning) && shown(widget, R.id.iv_bg1))
        assertEquals(R.drawable.bg_weather_rain, image(widget, R.id.iv_bg))
        // Changing weatherBgId from 2 to 4 leaves iv_bg on the rain drawable but switches iv_bg1
        // to the thunder one.
        assertEquals(R.drawable.bg1_weather_thunder, image(widget, R.id.iv_bg1))
        assertEquals(listOf(6, 0), tap(widget, R.id.fly_body))
        assertEquals(listOf(6, 1), tap(widget, R.id.lly_warning))
        assertRequestCode(300 + widget)
        assertRequestCode(1300 + widget)
    }

    @Test
    fun refreshUpdatesEveryWidgetOfThatProviderOnly() {
        // Before any widget exists, a refresh must not ask Dart.
        refresh(DesktopWidgetStyle4BgProvider::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked.isEmpty())

        answer(rain)
        val first = place(DesktopWidgetStyle1BgProvider::class.java)
        val second = place(DesktopWidgetStyle1BgProvider::class.java)
        val other = place(DesktopWidgetStyle4BgProvider::class.java)
        waitUntil { listOf(first, second, other).all { text(it, R.id.tv_city) == "Oslo" } }
        // Clearing here limits the next check to the refresh: two style 1 widgets cause one Dart
        // call, and the style 4 widget is left on Oslo.
        asked.clear()
        answer(rain + ("cityName" to "Lima"))
        refresh(DesktopWidgetStyle1BgProvider::class.java)
        waitUntil { text(first, R.id.tv_city) == "Lima" && text(second, R.id.tv_city) == "Lima" }
        assertEquals(listOf<Any?>(10L), asked)
        assertEquals("Oslo", text(other, R.id.tv_city))
    }

    @Test
    fun missingKeysAndBadBackgroundIdsFallBack() {
        answer(rain)
        val style1 = place(DesktopWidgetStyle1BgProvider::class.java)
        val style4 = place(DesktopWidgetStyle4BgProvider::class.java)
        val both = listOf(style1, style4)
        waitUntil { both.all { text(it, R.id.tv_city) == "Oslo" } }

        // There is no curCode, temperature, alert or cityIsLoc, weatherBgId is 9 and baseId is
        // 200. Texts must fall back to "--", the icon to unknown and the location mark to hidden,
        // while the backgrounds stay rain.
        answer(mapOf("cityName" to "Rome", "weatherBgId" to "9", "size" to "1"), baseId = 200)
        // Refreshes each widget through its own provider class.
        both.forEach { refresh(shadowOf(manager).getAppWidgetProviderFor(it).javaClass) }
        waitUntil { both.all { text(it, R.id.tv_city) == "Rome" } }
        assertEquals("--", text(style1, R.id.tv_weather_degree))
        assertEquals("--", text(style1, R.id.tv_weather_desc))
        // This fits an empty unit, the joining space and the "--" fallback.
        assertEquals(" --", text(style4, R.id.tv_weather_desc))
        for (widget in both) {
            assertEquals(R.drawable.ic_weather_unknown, image(widget, R.id.iv_weather_icon))
            assertEquals("--", text(widget, R.id.tv_warning))
            assertFalse(shown(widget, R.id.iv_loc))
            assertTrue(shown(widget, R.id.iv_warning))
            assertEquals(R.drawable.bg_weather_rain, image(widget, R.id.iv_bg))
            assertTrue(shown(widget, R.id.iv_bg1))
            // Without an alert, the warning tap carries action 2, so the request code is 200 +
            // 2000 + widget id.
            assertEquals(listOf(5, 2), tap(widget, R.id.lly_warning))
            assertRequestCode(2200 + widget)
        }

        // With a non-numeric weatherBgId and size, iv_bg falls back to sunny, and both iv_bg1 and
        // iv_warning hide.
        answer(mapOf("cityName" to "Kyiv", "weatherBgId" to "x", "size" to "many"))
        both.forEach { refresh(shadowOf(manager).getAppWidgetProviderFor(it).javaClass) }
        waitUntil { both.all { text(it, R.id.tv_city) == "Kyiv" } }
        for (widget in both) {
            assertEquals(R.drawable.bg_weather_sunny, image(widget, R.id.iv_bg))
            assertFalse(shown(widget, R.id.iv_bg1) || shown(widget, R.id.iv_warning))
        }
    }
}
