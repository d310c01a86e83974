/*
 * Builds each push notifier from a PushData, inflates the RemoteViews it produces, and reads back
 * texts, drawables and the tap PendingIntent to check what the user would see. Each test covers a
 * filled payload and a payload with missing or malformed params. Where the notifier has one, it
 * also covers the alarm variant with its full-screen intent. The private helpers turn a
 * Notification into lists and strings, so one assertion can state a channel, a layout, a set of
 * texts or every intent extra at once.
 */
package app.notify

import android.Manifest.permission.USE_FULL_SCREEN_INTENT
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication
import com.forecast.weather.severe.wind.R
import kotlinx.coroutines.runBlocking
import messages.PushPayload.PushData
import notifier.BaseNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    /**
     * buildNotification is a suspend function, so it is run to completion on the test thread
     * before anything is read.
     */
    private fun build(notifier: BaseNotifier) = runBlocking { notifier.buildNotification() }

    /**
     * apply inflates the RemoteViews into a throwaway parent, which gives a real view tree whose
     * TextViews and ImageViews can be queried like any layout.
     */
    private fun inflate(views: RemoteViews): View =
        views.apply(MyApplication.app, FrameLayout(MyApplication.app))

    /**
     * Every id passed must exist in the inflated layout, or reading its text throws. A text the
     * notifier never set reads back as an empty string.
     */
    private fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    /**
     * createdFromResId is the drawable resource the ImageView was set from, so icons can be
     * compared directly with R.drawable ids.
     */
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Null when the builder was given no content text, for example when a notifier built only
     * custom views.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Null when the notifier attached no callback bundle, which is what the alarm variants are
     * checked for.
     */
    private fun Notification.callbackParams() = extras.getBundle(BaseNotifier.EXTRA_PUSH_PARAMS)

    /** The tap intent's request code and its extras, read back from the PendingIntent. */
    private fun tap(pendingIntent: PendingIntent): String {
        // savedIntent is the Intent the PendingIntent was created with, so its extras can be read
        // without sending it.
        val intent: Intent = shadowOf(pendingIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val extras = intent.extras!!
        // Keys are sorted and lose their key_notify_ prefix. For example, request code 11 with
        // extras key_notify_type_id 3, key_notify_lock 1 and key_notify_other 42 reads "11:
        // lock=1, other=42, type_id=3".
        return "${shadowOf(pendingIntent).requestCode}: " + extras.keySet().sorted()
            .joinToString { "${it.removePrefix("key_notify_")}=${extras.get(it)}" }
    }

    @Test
    fun severeNormalAndAlarm() {
        // These params fill both the collapsed and the expanded severe layouts. cityId reaches the
        // tap intent as other, but only when it parses as a number, as the loop below shows.
        val params = mapOf(
            "title" to "Tornado warning", "cityName" to "Austin", "time" to "10:00",
            "content" to "Take shelter", "cityId" to "42"
        )
        // As the assertions read them back, the positional PushData values are the type id, lock,
        // channel, tap request code, notify id, alarm switch, ticker and params, in that order.
        val normal = build(SeverePushNotification(PushData(3, true, "severe", 11, 70, false, null, params)))
        assertEquals("severe", normal.channelId)
        assertEquals("Tornado warning", normal.text())
        assertEquals(R.layout.notify_severe_48, normal.contentView.layoutId)
        assertEquals(
            listOf("Tornado warning", "Austin", "10:00"),
            inflate(normal.contentView).texts(R.id.tv_name, R.id.tv_city, R.id.tv_time)
        )
        assertEquals(
            listOf("Tornado warning", "Take shelter", "Austin", "10:00"),
            inflate(normal.bigContentView).texts(R.id.tv_name, R.id.tv_subname, R.id.tv_city, R.id.tv_time)
        )
        // A normal tap carries only lock, other and type_id. media and notify_id appear only on
        // the alarm variant.
        assertEquals("11: lock=1, other=42, type_id=3", tap(normal.contentIntent))
        assertEquals("42", normal.callbackParams()!!.getString("cityId"))

        // A non-numeric id, an id beyond Int range and no params at all each end as other=0 with
        // empty texts.
        for (badId in listOf(mapOf("cityId" to "12a"), mapOf("cityId" to "99999999999"), null)) {
            // The named-argument form leaves every other field at its default, which gives
            // type_id=0, lock=0 and blank layout texts.
            val missing = build(SeverePushNotification(PushData(requestCode = 12, params = badId)))
            assertEquals(listOf("", "", ""), inflate(missing.contentView).texts(R.id.tv_name, R.id.tv_city, R.id.tv_time))
            assertEquals("12: lock=0, other=0, type_id=0", tap(missing.contentIntent))
        }

        // The sixth value is true here, so this builds the alarm variant on channel "alarm" with
        // lock off.
        val alarm = build(SeverePushNotification(PushData(4, false, "alarm", 13, 71, true, null, params)))
        assertEquals("alarm", alarm.channelId)
        assertEquals(Notification.CATEGORY_ALARM, alarm.category)
        // The alarm variant also sets the standard title extra, and its content text is the params
        // content, not the title.
        assertEquals("Tornado warning", alarm.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Take shelter", alarm.text())
        val alarmView = inflate(alarm.contentView)
        assertEquals(R.drawable.bg_push_alarm, alarmView.icon(R.id.iv_bg))
        assertEquals(listOf("Tornado warning", "Take shelter"), alarmView.texts(R.id.tv_title, R.id.tv_subtitle))
        // The alarm tap adds media=1 and notify_id, which carries the fifth PushData value, 71.
        assertEquals("13: lock=0, media=1, notify_id=71, other=42, type_id=4", tap(alarm.contentIntent))
        // The full-screen intent carries the same extras but uses 71 as its request code. This
        // keeps it a separate PendingIntent from the content intent, which uses 13.
        assertEquals("71: lock=0, media=1, notify_id=71, other=42, type_id=4", tap(alarm.fullScreenIntent))
        // Without the permission Android 10 and later drop the full-screen intent.
        val app = MyApplication.app
        // The check reads the app's own manifest, because the built Notification keeps its
        // full-screen intent either way.
        assertTrue(USE_FULL_SCREEN_INTENT in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // Unlike the normal severe push, the alarm variant attaches no callback params.
        assertNull(alarm.callbackParams())
    }

    @Test
    fun hurricaneNormalAndAlarm() {
        // strName and strSubName fill the name and subtitle, tipdetails fills the expanded
        // details, and key reaches the tap intent as other.
        val params = mapOf("strName" to "Hurricane Ida", "strSubName" to "Category 4", "tipdetails" to "Landfall tonight", "key" to "AL09")
        val normal = build(HurricanePushNotification(PushData(5, true, "hurricane", 21, 80, false, null, params)))
        assertEquals("hurricane", normal.channelId)
        // The content text is the subtitle rather than the name.
        assertEquals("Category 4", normal.text())
        val small = inflate(normal.contentView)
        // The hurricane push shows the tornado icon in both its collapsed and expanded layouts.
        assertEquals(R.drawable.ic_push_tornado, small.icon(R.id.iv_icon))
        assertEquals(listOf("Hurricane Ida", "Category 4"), small.texts(R.id.tv_name, R.id.tv_subname))
        val big = inflate(normal.bigContentView)
        assertEquals(R.drawable.ic_push_tornado, big.icon(R.id.iv_icon))
        assertEquals(listOf("Hurricane Ida", "Category 4", "Landfall tonight"), big.texts(R.id.tv_name, R.id.tv_subname, R.id.tv_details))
        assertEquals("21: lock=1, other=AL09, type_id=5", tap(normal.contentIntent))

        val missing = build(HurricanePushNotification(PushData(requestCode = 22)))
        assertEquals(listOf("", "", ""), inflate(missing.bigContentView).texts(R.id.tv_name, R.id.tv_subname, R.id.tv_details))
        // Without params, other is an empty string rather than 0, because the hurricane key is
        // passed as text and is not parsed as a city id.
        assertEquals("22: lock=0, other=, type_id=0", tap(missing.contentIntent))

        val alarm = build(HurricanePushNotification(PushData(6, false, "alarm", 23, 81, true, null, params)))
        assertEquals(Notification.CATEGORY_ALARM, alarm.category)
        val alarmView = inflate(alarm.contentView)
        // The hurricane alarm uses its own background, not the severe alarm's bg_push_alarm.
        assertEquals(R.drawable.bg_push_hurricane, alarmView.icon(R.id.iv_bg))
        assertEquals(listOf("Hurricane Ida", "Category 4"), alarmView.texts(R.id.tv_title, R.id.tv_subtitle))
        assertEquals("23: lock=0, media=1, notify_id=81, other=AL09, type_id=6", tap(alarm.contentIntent))
    }

    @Test
    fun styleOneShowsRainIconAndButtonAndPassesKey() {
        // The second case has only a title, so the subtitle, button text and key all read as empty
        // strings.
        for ((params, key) in listOf(
            mapOf("title" to "Rain soon", "subtitle" to "In 20 minutes", "strBtn" to "View radar", "key" to "r1") to "r1",
            mapOf("title" to "Showers") to ""
        )) {
            val notification = build(StyleOnePushNotification(PushData(7, false, "style1", 31, 90, false, null, params)))
            assertEquals("style1", notification.channelId)
            assertEquals(params["subtitle"] ?: "", notification.text())
            val small = inflate(notification.contentView)
            assertEquals(R.drawable.ic_push_rain, small.icon(R.id.iv_icon))
            assertEquals(listOf(params["title"], params["subtitle"] ?: ""), small.texts(R.id.tv_name, R.id.tv_subname))
            val big = inflate(notification.bigContentView)
            assertEquals(R.drawable.ic_push_rain, big.icon(R.id.iv_icon))
            assertEquals(listOf(params["title"], params["strBtn"] ?: ""), big.texts(R.id.tv_name, R.id.tv_details))
            // The key goes only to the callback bundle. The tap intent keeps just lock and
            // type_id, with lock off because the second value is false.
            assertEquals(key, notification.callbackParams()!!.getString("key"))
            assertEquals("31: lock=0, type_id=7", tap(notification.contentIntent))
        }
    }

    @Test
    fun iconPushShowsTheCallersIcon() {
        // The icon is a constructor argument rather than a field of PushData, and the empty map
        // checks that every text still falls back to an empty string.
        for ((icon, params) in listOf(
            R.drawable.ic_push_tornado to mapOf("title" to "Tornado", "subtitle" to "Nearby", "strBtn" to "Open"),
            R.drawable.ic_warning to emptyMap()
        )) {
            val notification = build(IconPushNotification(PushData(8, true, "icon", 41, 91, false, null, params), icon))
            val small = inflate(notification.contentView)
            val big = inflate(notification.bigContentView)
            assertEquals(listOf(icon, icon), listOf(small.icon(R.id.iv_icon), big.icon(R.id.iv_icon)))
            assertEquals(listOf(params["title"] ?: "", params["subtitle"] ?: ""), small.texts(R.id.tv_name, R.id.tv_subname))
            assertEquals(listOf(params["title"] ?: "", params["strBtn"] ?: ""), big.texts(R.id.tv_name, R.id.tv_details))
            assertEquals("41: lock=1, type_id=8", tap(notification.contentIntent))
        }
    }

    @Test
    fun nullCityAndGpsErrorUseTwoLayouts() {
        val params = mapOf("strName" to "No location", "strSubName" to "Add a city")
        // The seventh value fills in a ticker, but only the GPS notifier is checked for it below.
        val nullCity = build(NullCityPushNotification(PushData(9, false, "null_city", 51, 92, false, "Ticker", params)))
        assertEquals("null_city", nullCity.channelId)
        assertEquals(R.layout.notify_null_city_48, nullCity.contentView.layoutId)
        // Both of these notifiers set only a collapsed layout, so bigContentView stays null.
        assertNull(nullCity.bigContentView)
        assertEquals(listOf("No location", "Add a city"), inflate(nullCity.contentView).texts(R.id.tv_name, R.id.tv_subname))
        assertEquals("51: lock=0, type_id=9", tap(nullCity.contentIntent))

        val gps = build(GpsErrorNotification(PushData(10, true, "gps", 52, 93, false, "GPS is off", params)))
        assertEquals("gps", gps.channelId)
        // The GPS push uses the seventh PushData value as ticker text and strSubName as content
        // text.
        assertEquals("GPS is off", gps.tickerText)
        assertEquals("Add a city", gps.text())
        assertEquals(R.layout.notify_gps_error_48, gps.contentView.layoutId)
        assertNull(gps.bigContentView)
        assertEquals(listOf("No location", "Add a city"), inflate(gps.contentView).texts(R.id.tv_name, R.id.tv_subname))
        assertEquals("52: lock=1, type_id=10", tap(gps.contentIntent))

        // A default PushData gives blank texts and no ticker for both notifiers.
        for (notifier in listOf(NullCityPushNotification(PushData()), GpsErrorNotification(PushData()))) {
            val missing = build(notifier)
            assertEquals(listOf("", ""), inflate(missing.contentView).texts(R.id.tv_name, R.id.tv_subname))
            assertNull(missing.tickerText)
        }
    }

    /** Taps the view and gives the action id of the activity intent its PendingIntent sends. */
    private fun View.tapAction(id: Int): Int {
        // performClick on a view inflated from RemoteViews fires its PendingIntent, so the started
        // activity can be read from the shadow application. The result is -1 when the action extra
        // is missing.
        findViewById<View>(id).performClick()
        return shadowOf(MyApplication.app).nextStartedActivity.getIntExtra("key_notify_action_id", -1)
    }

    @Test
    fun weatherNotificationCityAndDefaultLayouts() {
        // Every field the city layouts read is given. isNight is "1" and curCode is "sunny", so
        // the night icon is expected, and the alert text makes the alert row eligible to show.
        val city = mapOf(
            "hasCity" to "1", "cityName" to "Austin", "cityIsLoc" to "1", "isNight" to "1",
            "curTemp" to "21", "curTempUnit" to "°C", "curCode" to "sunny", "weatherCodeDesc" to "Clear",
            "tempRange" to "15-25", "alert" to "Heat advisory", "strHourly" to "Hourly",
            "strDaily" to "Daily", "strAir" to "Air"
        )
        // size selects what the alert row sends. "3" gives action 1 and "1" gives 2. "0", an
        // unparsable "x" and no size all give 8, which also hides the alert row and shows the city
        // row instead.
        for ((size, alertAction) in listOf("3" to 1, "1" to 2, "0" to 8, "x" to 8, null to 8)) {
            val params = if (size == null) city else city + ("size" to size)
            val notification = build(WeatherNotification2(PushData(1, true, "forever", 50, 60, false, null, params)))
            assertEquals("forever", notification.channelId)
            // The content text joins weatherCodeDesc and tempRange with a comma, for example
            // "Clear,15-25".
            assertEquals("Clear,15-25", notification.text())
            val small = inflate(notification.contentView)
            assertEquals(R.drawable.ic_weather_clear_night, small.icon(R.id.iv_icon))
            assertEquals(
                listOf("Austin", "21", "°C", "Clear", "15-25"),
                small.texts(R.id.tv_city, R.id.tv_temp, R.id.tv_temp_unit, R.id.tv_temp_desc, R.id.tv_temp_range)
            )
            val hasAlert = alertAction != 8
            assertEquals(hasAlert, small.findViewById<View>(R.id.lly_alarm).visibility == View.VISIBLE)
            assertEquals(!hasAlert, small.findViewById<View>(R.id.lly_city).visibility == View.VISIBLE)
            val big = inflate(notification.bigContentView)
            assertEquals(listOf("Hourly", "Daily", "Air"), big.texts(R.id.tv_hourly, R.id.tv_daily, R.id.tv_air))
            // The settings, hourly, daily and air buttons send action ids 6, 3, 4 and 5 whatever
            // size is.
            assertEquals(
                listOf(6, 3, 4, 5),
                listOf(R.id.iv_settings, R.id.lly_hourly, R.id.lly_daily, R.id.lly_air).map { big.tapAction(it) }
            )
            if (hasAlert) {
                assertEquals(listOf("Heat advisory"), big.texts(R.id.tv_alarm))
                assertEquals(alertAction, small.tapAction(R.id.lly_alarm))
            }
            // The content tap carries action_id 7 when the alert row shows and 8 when it does not.
            // It always carries lock=1 and the type id 1.
            assertEquals("50: action_id=${if (hasAlert) 7 else 8}, lock=1, type_id=1", tap(notification.contentIntent))
        }
        // With isNight "0", sunny switches to its day icon, and cityIsLoc "0" hides the location
        // marker.
        val day = build(WeatherNotification2(PushData(params = city + mapOf("isNight" to "0", "cityIsLoc" to "0"))))
        assertEquals(R.drawable.ic_weather_sunny, inflate(day.contentView).icon(R.id.iv_icon))
        assertEquals(View.GONE, inflate(day.contentView).findViewById<View>(R.id.iv_loc).visibility)
        // Without curCode the icon lookup falls back to ic_weather_unknown.
        val unknown = build(WeatherNotification2(PushData(params = mapOf("hasCity" to "1"))))
        assertEquals(R.drawable.ic_weather_unknown, inflate(unknown.contentView).icon(R.id.iv_icon))

        // hasCity "0" and null params both select the default layout, whose title and subtitle
        // fall back to empty strings.
        for (params in listOf(mapOf("hasCity" to "0", "strAppName" to "Weather", "strTitle" to "Sunny 21°"), null)) {
            val default = build(WeatherNotification2(PushData(2, false, "forever", 51, 61, false, null, params)))
            assertEquals(R.layout.notify_forever_default_48, default.contentView.layoutId)
            val view = inflate(default.contentView)
            assertEquals(listOf(params?.get("strAppName") ?: "", params?.get("strTitle") ?: ""), view.texts(R.id.tv_title, R.id.tv_subtitle))
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_subtitle).visibility)
            assertEquals(6, view.tapAction(R.id.iv_settings))
            // The default layout's content tap carries no action_id, only lock and type_id.
            assertEquals("51: lock=0, type_id=2", tap(default.contentIntent))
        }
    }
}
