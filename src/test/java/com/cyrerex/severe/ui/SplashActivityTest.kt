/*
 * Exercises SplashActivity under Robolectric, starting it from intents built by createIntent with
 * a rule id, a lock flag and string params, and refilling it through newIntent. The tests check
 * that the params fill the page's texts, icon and optional sections, and that taps open
 * MainActivity with the rule, lock and page as extras. They also check that a locked keyguard
 * delays the open, and how close, back, speech playback and auto play behave. Analytics events are
 * read after each step and cleared as they are read, and the speech engine is reached as the last
 * TextToSpeech created. The static shouldExit flags are checked across lifecycle steps, the home
 * key and screen broadcasts.
 */
package com.cyrerex.severe.ui

import android.app.KeyguardManager
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication
import com.forecast.weather.severe.wind.R
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import tts.TtsManager

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Full params: cityIsLoc, alert and ttsSupport show the location icon, the alarm row and the
     * speech block, and ttsLan picks the speech locale.
     */
    private val today = mapOf(
        "todayStr" to "Today", "currentTime" to "08:30", "currentTime1" to "AM", "cityName" to "Oslo",
        "curTemp" to "21", "curTempUnit" to "°C", "weatherCodeDesc" to "Light rain", "tempRange" to "15~23",
        "windValue" to "12", "windUnit" to "km/h", "windName" to "Breeze", "rainValue" to "80%",
        "rainName" to "Rain", "airValue" to "42", "airName" to "Good", "btnStr" to "Details",
        "cityIsLoc" to "1", "curCode" to "rain", "size" to "2", "alert" to "Flood warning", "ttsSupport" to "1",
        "ttsPlay" to "Play", "ttsStop" to "Stop", "ttsText" to "Rain today", "ttsLan" to "en-US"
    )
    /**
     * Sparse params: keys absent here must leave their fields blank and hide the optional
     * sections. isNight turns the sunny code into the night icon.
     */
    private val tomorrow = mapOf(
        "todayStr" to "Tomorrow", "cityName" to "Lima", "curCode" to "sunny", "isNight" to "1", "size" to "x"
    )
    /**
     * Maps each param key to the TextView it must fill, so every plain text field can be checked
     * at once.
     */
    private val fields = mapOf(
        "todayStr" to R.id.tv_title, "currentTime" to R.id.tv_time, "currentTime1" to R.id.tv_time1,
        "cityName" to R.id.tv_city, "curTemp" to R.id.tv_temp, "curTempUnit" to R.id.tv_temp_unit,
        "weatherCodeDesc" to R.id.tv_temp_desc, "tempRange" to R.id.tv_temp_range,
        "windValue" to R.id.tv_wind_speed_value, "windUnit" to R.id.tv_wind_speed_unit,
        "windName" to R.id.tv_wind_speed_name, "rainValue" to R.id.tv_rain_value, "rainName" to R.id.tv_rain_name,
        "airValue" to R.id.tv_air_value, "airName" to R.id.tv_air_name, "btnStr" to R.id.tv_details
    )
    /**
     * Every page a test starts, so closePages can destroy each one afterwards and none stays
     * around for the next test.
     */
    private val pages = mutableListOf<ActivityController<SplashActivity>>()

    @After
    fun closePages() = pages.forEach { it.destroy() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(id: Int, lock: Boolean, params: Map<String, String>): ActivityController<SplashActivity> {
        // Clears analytics first so that events() sees only what this page logs.
        FirebaseAnalytics.getInstance(MyApplication.app).clearRecorded()
        val intent = SplashActivity.createIntent(id, lock, params)
        // setup creates, starts and resumes the page, and idle then runs the work it posted while
        // starting.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().also { pages += it; idle() }
    }

    private fun events() = FirebaseAnalytics.getInstance(MyApplication.app).run {
        // Each event reads as its name, plus ":type" when it has a type param. The log is cleared
        // after reading, so each call returns only the events since the last call.
        loggedEvents.map { it.name + (it.params?.getString("type")?.let { type -> ":$type" } ?: "") }
            .also { clearRecorded() }
    }

    private fun SplashActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun SplashActivity.shown(vararg ids: Int) = ids.map { findViewById<View>(it).isShown }

    private fun SplashActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * The shadow of the most recently created TextToSpeech, through which tests fire onInit and
     * read what was spoken.
     */
    private fun engine() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    @Test
    fun showFillsThePageFromTheLatestParams() {
        val controller = start(3, true, today)
        val page = controller.get()
        // Each field shows exactly its param's value; the key serves as the failure message.
        fields.forEach { (key, id) -> assertEquals(key, today[key], page.text(id)) }
        assertEquals("Flood warning", page.text(R.id.tv_alarm))
        assertEquals(listOf(true, true, true), page.shown(R.id.iv_loc, R.id.lly_alarm, R.id.fly_tts))
        val icon = { shadowOf(page.findViewById<ImageView>(R.id.iv_icon).drawable).createdFromResId }
        assertEquals(R.drawable.ic_weather_rain, icon())
        // Showing with speech support logs notify_audiostart_show, and rule 3 is logged with type
        // today_remind.
        assertEquals(listOf("notify_audiostart_show", "notify_ac_show:today_remind"), events())

        // A new intent refills the same page: missing keys blank their fields, the optional
        // sections hide, and rule 6 logs type tomorrow_remind.
        controller.newIntent(SplashActivity.createIntent(6, false, tomorrow))
        fields.forEach { (key, id) -> assertEquals(key, tomorrow[key] ?: "", page.text(id)) }
        assertEquals(listOf(false, false, false), page.shown(R.id.iv_loc, R.id.lly_alarm, R.id.fly_tts))
        assertEquals(R.drawable.ic_weather_clear_night, icon())
        assertEquals(listOf("notify_ac_show:tomorrow_remind"), events())
    }

    @Test
    fun tapsOpenTheAppWithRuleLockAndPage() {
        // Each entry is the view tapped, the rule and the expected page extra: details and body
        // send -1, settings sends 1 and alarm sends 2.
        val taps = listOf(Triple(R.id.tv_details, 3, -1), Triple(R.id.lly_body, 6, -1),
            Triple(R.id.iv_settings, 3, 1), Triple(R.id.lly_alarm, 6, 2))
        for ((view, rule, page) in taps) {
            val splash = start(rule, rule == 3, today).get()
            events()
            splash.tap(view)
            // The started intent must carry the rule, a lock value of 1 for a locked start and 0
            // otherwise, and the page. The page then finishes and logs a click typed by its rule.
            val opened = shadowOf(MyApplication.app).nextStartedActivity
            assertEquals(
                listOf(MainActivity::class.java.name, rule, if (rule == 3) 1 else 0, page),
                listOf(opened.component?.className, opened.getIntExtra("key_notify_type_id", 0),
                    opened.getIntExtra("key_notify_lock", -1), opened.getIntExtra("key_notify_action_id", -1))
            )
            assertTrue(splash.isFinishing)
            assertEquals(listOf("notify_ac_click:" + if (rule == 6) "tomorrow_remind" else "today_remind"), events())
        }
    }

    @Test
    fun lockedKeyguardOpensTheAppOnlyOnceDismissed() {
        val keyguard = shadowOf(MyApplication.app.getSystemService(KeyguardManager::class.java))
        // While the keyguard is locked, a tap opens nothing and the page stays.
        keyguard.setKeyguardLocked(true)
        val splash = start(3, true, today).get()
        splash.tap(R.id.tv_details)
        keyguard.setKeyguardLocked(true)
        assertNull(shadowOf(MyApplication.app).nextStartedActivity)
        assertFalse(splash.isFinishing)
        // Unlocking after the settings tap opens the app with that tap's page, 1, and finishes the
        // page.
        splash.tap(R.id.iv_settings)
        keyguard.setKeyguardLocked(false)
        val opened = shadowOf(MyApplication.app).nextStartedActivity
        assertEquals(1, opened.getIntExtra("key_notify_action_id", -1))
        assertTrue(splash.isFinishing)

        keyguard.setKeyguardLocked(true)
        // With the keyguard locked, a second tap while the first is still waiting leaves the page
        // finishing with nothing opened.
        val failing = start(3, true, today).get()
        failing.tap(R.id.tv_details)
        failing.tap(R.id.tv_details)
        assertTrue(failing.isFinishing)
        assertNull(shadowOf(MyApplication.app).nextStartedActivity)
    }

    @Test
    fun closeButtonAndBackKeyFinishThePage() {
        val byButton = start(3, true, today).get()
        val byBack = start(6, false, tomorrow).get()
        events()
        byButton.tap(R.id.iv_close)
        // A full back key press, down then up, is needed. Each way of closing logs ac_close with
        // its own type and finishes the page without opening anything.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            byBack.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        assertEquals(listOf("ac_close:btn", "ac_close:back"), events())
        assertTrue(byButton.isFinishing && byBack.isFinishing)
        assertNull(shadowOf(MyApplication.app).nextStartedActivity)
    }

    @Test
    fun playSpeaksTheTextAndLottieOrLabelStopsIt() {
        val page = start(3, true, today).get()
        val lottie = page.findViewById<LottieAnimationView>(R.id.lottie_tts)
        // Tapping play starts the animation, swaps the play icon for the animation and the label,
        // and sets the label to ttsStop.
        page.tap(R.id.iv_tts)
        assertTrue(lottie.isAnimating)
        assertEquals(listOf(false, true, true), page.shown(R.id.iv_tts, R.id.lottie_tts, R.id.tv_tts))
        assertEquals("Stop", page.text(R.id.tv_tts))
        idle()
        // Tapping the animation stops playback, just as the label does, and brings the play icon
        // back.
        page.tap(R.id.lottie_tts)
        assertEquals(listOf(true, false), page.shown(R.id.iv_tts, R.id.lottie_tts))
        assertFalse(lottie.isAnimating)
        // Play and then stop through the label before the engine is ready, so nothing is left to
        // speak when onInit later succeeds.
        page.tap(R.id.tv_tts)
        idle()
        page.tap(R.id.tv_tts)
        assertEquals("Play", page.text(R.id.tv_tts))
        engine().onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(emptyList<String>(), engine().spokenTextList)
        // Once the engine is ready, play speaks ttsText in the locale from ttsLan (en-US gives
        // Locale.US), and the label returns to ttsPlay when speech ends.
        page.tap(R.id.tv_tts)
        idle()
        assertEquals(listOf("Rain today"), engine().spokenTextList)
        assertEquals(Locale.US, engine().currentLanguage)
        assertEquals("Play", page.text(R.id.tv_tts))
        val (play, stop) = "notify_audiostart_click" to "notify_audiostop_click"
        // Every play and stop tap is logged, alternating from the first play.
        assertEquals(listOf(play, stop, play, stop, play), events().filter { it.endsWith("_click") })
    }

    @Test
    fun autoPlaySpeaksThreeTimesUnlessStoppedInAGap() {
        // With ttsAutoPlay set, speech starts by itself once the engine is ready.
        val auto = today + ("ttsAutoPlay" to "1")
        val controller = start(6, false, auto)
        val page = controller.get()
        engine().onInitListener.onInit(TextToSpeech.SUCCESS)
        // One second in, the first of three plays has been spoken and playback still shows as
        // running. Ten seconds later all three are done and the label is back to Play.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1 to "Stop", engine().spokenTextList.size to page.text(R.id.tv_tts))
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(3 to "Play", engine().spokenTextList.size to page.text(R.id.tv_tts))
        assertTrue("notify_audiostart_auto" in events())

        // A new auto-play intent speaks once more. Stopping it through the animation within the
        // gap cancels the remaining repeats, so the total is 4.
        controller.newIntent(SplashActivity.createIntent(6, false, auto))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        page.tap(R.id.lottie_tts)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(4 to "Play", engine().spokenTextList.size to page.text(R.id.tv_tts))
    }

    @Test
    fun speechErrorOrCancelReturnsToIdleAndNoSupportIgnoresTaps() {
        val controller = start(3, true, today)
        val page = controller.get()
        page.tap(R.id.iv_tts)
        idle()
        // A failed engine init puts the page back to idle.
        engine().onInitListener.onInit(TextToSpeech.ERROR)
        assertEquals("Play" to true, page.text(R.id.tv_tts) to page.shown(R.id.iv_tts).single())
        page.tap(R.id.tv_tts)
        idle()
        engine().onInitListener.onInit(TextToSpeech.SUCCESS)
        // Stopping through TtsManager directly also returns the page to idle.
        TtsManager.stop()
        assertEquals("Play" to true, page.text(R.id.tv_tts) to page.shown(R.id.iv_tts).single())

        // Without ttsSupport the speech block is hidden, and taps on its views neither speak nor
        // log anything.
        controller.newIntent(SplashActivity.createIntent(3, true, tomorrow))
        events()
        listOf(R.id.iv_tts, R.id.tv_tts, R.id.lottie_tts).forEach { page.tap(it) }
        idle()
        assertEquals(listOf(false), page.shown(R.id.fly_tts))
        assertEquals(1, engine().spokenTextList.size)
        assertEquals(emptyList<String>(), events())
    }

    @Test
    fun shouldExitFollowsLifecycleHomeKeyAndScreen() {
        // The flags are static, so they are reset before the run to keep earlier tests from
        // affecting the results.
        SplashActivity.apply { isCreated = false; isStarted = false; isHome = false; isScreenOff = false }
        // Sends a system broadcast with an optional reason extra, then runs the main looper so the
        // page's receivers handle it.
        val send = { action: String, reason: String? ->
            MyApplication.app.sendBroadcast(Intent(action).putExtra("reason", reason))
            idle()
        }
        val controller = Robolectric.buildActivity(SplashActivity::class.java, SplashActivity.createIntent(3, true, today))
        // shouldExit is read at each step, and the expected results are listed at the end.
        val seen = mutableListOf(SplashActivity.shouldExit())
        controller.create()
        seen += SplashActivity.shouldExit()
        controller.start()
        seen += SplashActivity.shouldExit()
        controller.resume().pause().stop()
        seen += SplashActivity.shouldExit()
        send(Intent.ACTION_SCREEN_OFF, null)
        seen += SplashActivity.shouldExit()
        send(Intent.ACTION_SCREEN_ON, null)
        seen += SplashActivity.shouldExit()
        // With the page back in front, only the homekey reason finishes it; recentapps does not.
        controller.restart().resume()
        send(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, "recentapps")
        assertFalse(controller.get().isFinishing)
        send(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, "homekey")
        assertTrue(controller.get().isFinishing)
        controller.pause().stop()
        seen += SplashActivity.shouldExit()
        // After the home key, neither stopping, a later screen-off nor destroy makes shouldExit
        // true again.
        send(Intent.ACTION_SCREEN_OFF, null)
        seen += SplashActivity.shouldExit()
        controller.destroy()
        seen += SplashActivity.shouldExit()
        // shouldExit is true only after start, and after a screen-off while stopped. It is false
        // before create, after create, after stop, after screen-on and in every step after the
        // home key.
        assertEquals(listOf(false, false, true, false, true, false, false, false, false), seen)
    }
}
