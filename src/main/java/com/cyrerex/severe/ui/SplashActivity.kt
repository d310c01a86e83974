/*
 * Shows a bottom-aligned weather card above the lock screen, filled from a string map that
 * createIntent stores in a static field, with buttons that unlock the device and hand off to
 * MainActivity. refreshView reads that map, fills the views, wires the click handlers and may
 * start text-to-speech. Speech runs through TtsManager, which reports back through ttsListener.
 * The three-state ttsPlaying and the counter autoPlayCount decide which TTS controls show and
 * whether finished speech is replayed. Companion flags track creation, start, Home presses and
 * screen-off state, so shouldExit can be queried from outside the activity.
 */
package com.cyrerex.severe.ui

import android.app.Activity
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import common.Analytics
import weather.WeatherIcons

import com.airbnb.lottie.LottieAnimationView
import com.forecast.weather.severe.wind.R
import com.cyrerex.severe.MainActivity
import com.cyrerex.severe.MyApplication

import tts.TtsManager

import utils.AppUtils
import utils.ScreenUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.clickNoRepeat

class SplashActivity : Activity() {

    companion object {

        /**
         * Shared by every instance. refreshView reads it on create and on each new intent, so the
         * card shows the map from the latest createIntent call.
         */
        var weatherParams: Map<String, String>? = null
        /**
         * isCreated, isStarted, isHome and isScreenOff are written by the lifecycle callbacks and
         * the screen receiver, and read only by shouldExit.
         */
        var isCreated = false
        var isStarted = false
        var isHome = false
        var isScreenOff = false

        /**
         * Only id and lock go into the intent extras; params are kept in weatherParams instead. No
         * intent flags are added here.
         */
        fun createIntent(id: Int, lock: Boolean, params: Map<String, String>?): Intent {
            weatherParams = params
            val intent = Intent(MyApplication.app, SplashActivity::class.java)
            intent.putExtra("key_id", id)
            intent.putExtra("key_lock", lock)
            return intent
        }

        /**
         * Returns true when the activity is created and started, or when it is created, stopped,
         * not left by Home and the screen is off. Example: created and stopped after a
         * power-button lock (isScreenOff true, isHome false) gives true. The same after a Home
         * press gives false, and never created gives false.
         */
        fun shouldExit(): Boolean {
            return if (isCreated) {
                if (isStarted) {
                    true
                } else {
                    if (isHome) {
                        false
                    } else {
                        if (isScreenOff) {
                            true
                        } else {
                            false
                        }
                    }
                }
            } else {
                false
            }
        }
    }

    private var screenReceiver: BroadcastReceiver? = null
    /**
     * null means TTS is unsupported and its controls are hidden. false means idle, with the play
     * text shown. true means speaking, with the stop text shown.
     */
    private var ttsPlaying: Boolean? = null

    /**
     * Set and cleared around the bodies of speak and stopSpeaking, so a call that arrives while
     * one of them runs returns without acting.
     */
    private var isBusy = false
    var ttsPlayText = ""
    var ttsStopText = ""
    var ttsText = ""
    var ttsLanguage = ""
    /**
     * Remaining automatic replays. -1 means auto-play is off, and stopSpeaking and release set it
     * back to -1.
     */
    private var autoPlayCount = -1

    /**
     * Every outcome other than a pending replay returns the controls to the idle state, so the
     * play label shows again.
     */
    private val ttsListener =object : TtsManager.Listener {
        override fun onError(msg: String) {
            updateTtsView(false)
        }

        override fun onCompletion() {
            // Replays wait three seconds. Starting from 3, refreshView's first play leaves 2. Each
            // completion then decrements the count and speaks again until it reaches 0, giving
            // three plays in all. The completion after that resets the view.
            if (autoPlayCount > 0) {
                MainScope().launch {
                    delay(3000L)
                    // Checked again after the delay, so a stop or release during the wait, which
                    // sets -1, cancels the replay. The replay calls TtsManager directly, so
                    // ttsPlaying stays true and the stop control stays shown.
                    if (autoPlayCount > 0) {
                        autoPlayCount--
                        TtsManager.speak(ttsText, ttsLanguage)
                    } else {
                        updateTtsView(false)
                    }
                }
            } else {
                updateTtsView(false)
            }
        }

        override fun onCancel() {
            updateTtsView(false)
        }
    }

    private fun onDetailsClick(view: View) {
        requestUnlockAndOpen(0)
    }

    private fun onLottieClick(view: View) {
        stopSpeaking(true)
    }

    /**
     * Nothing happens while ttsPlaying is null, that is, when TTS is unsupported.
     */
    private fun onTtsClick(view: View) {
        if (ttsPlaying == true) {
            stopSpeaking(true)
        } else if (ttsPlaying == false) {
            speak(true)
        }
    }

    private fun onBodyClick(view: View) {
        requestUnlockAndOpen(0)
    }

    private fun onSettingsClick(view: View) {
        requestUnlockAndOpen(1)
    }

    private fun onCloseClick(view: View) {
        // Logged with type btn. The back key logs the same event with type back.
        Analytics.logEventParams("ac_close", mapOf("type" to "btn"))
        finish()
    }

    private fun onAlarmClick(view: View) {
        requestUnlockAndOpen(2)
    }

    /**
     * Stores the state first, then shows the views for it. null hides the whole TTS area, true
     * shows the animation and stop label, and false shows the play icon and play label.
     */
    fun updateTtsView(isPlaying: Boolean?) {
        ttsPlaying = isPlaying
        if (isPlaying == null) {
            findViewById<FrameLayout>(R.id.fly_tts).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_tts).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.lottie_tts).apply {
                visibility = View.GONE
                cancelAnimation()
            }
            findViewById<TextView>(R.id.tv_tts).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.fly_tts).visibility = View.VISIBLE
            if (isPlaying) {
                findViewById<ImageView>(R.id.iv_tts).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lottie_tts).apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
                findViewById<TextView>(R.id.tv_tts).apply {
                    val oldText = text
                    visibility = View.VISIBLE
                    text = ttsStopText
                    // Compared with the previous label, so repeated calls for the same state log
                    // the show event only once.
                    if (oldText != ttsStopText) {
                        Analytics.logEvent("notify_audiostop_show")
                    }
                }
            } else {
                findViewById<ImageView>(R.id.iv_tts).visibility = View.VISIBLE
                findViewById<LottieAnimationView>(R.id.lottie_tts).apply {
                    visibility = View.GONE
                    cancelAnimation()
                }
                findViewById<TextView>(R.id.tv_tts).apply {
                    val oldText = text
                    visibility = View.VISIBLE
                    text = ttsPlayText
                    if (oldText != ttsPlayText) {
                        Analytics.logEvent("notify_audiostart_show")
                    }
                }
            }
        }
    }

    /**
     * Clears auto-play, detaches ttsListener and stops speech. Called from onDestroy.
     */
    fun release() {
        autoPlayCount = -1
        TtsManager.removeListener(ttsListener)
        TtsManager.stop()
    }

    /**
     * Acts only from the idle state. The view switches to playing before speech starts, so a
     * second tap sees true and goes to stopSpeaking instead. fromUser only decides whether the
     * click is logged.
     */
    fun speak(fromUser:Boolean) {
        if (isBusy) {
            return
        }
        isBusy = true

        if (ttsPlaying == false) {
            updateTtsView(true)

            if (fromUser) {
                Analytics.logEvent("notify_audiostart_click")
            }

            MainScope().launch {
                TtsManager.speak(ttsText, ttsLanguage)
            }
        }
        isBusy = false
    }

    /**
     * Acts only while speaking. It also sets autoPlayCount to -1, so a replay pending in
     * ttsListener is dropped.
     */
    fun stopSpeaking(fromUser:Boolean) {
        if (isBusy) {
            return
        }
        isBusy = true

        if (ttsPlaying == true) {
            updateTtsView(false)

            autoPlayCount = -1
            TtsManager.stop()

            if(fromUser){
                Analytics.logEvent("notify_audiostop_click")
            }
        }
        isBusy = false
    }

    /**
     * id picks the target: 0 for details or body, 1 for settings, 2 for alerts. launchMain maps it
     * to a page.
     */
    fun requestUnlockAndOpen(id: Int) {
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (keyguardManager.isKeyguardLocked) {
                // On API 26 and above with the keyguard up, MainActivity opens only after the user
                // unlocks. A cancel leaves the card open, and an error closes it.
                keyguardManager.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
                    override fun onDismissCancelled() {
                        super.onDismissCancelled()
                    }

                    override fun onDismissError() {
                        super.onDismissError()
                        finish()
                    }

                    override fun onDismissSucceeded() {
                        super.onDismissSucceeded()
                        launchMain(id)
                    }
                })
            } else {
                launchMain(id)
            }
        } else {
            // Below API 26, the window flags ask the system to drop a non-secure keyguard, and
            // MainActivity is launched right away either way.
            if (keyguardManager.inKeyguardRestrictedInputMode()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
            launchMain(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Window flags are set before super.onCreate so the card can appear above the lock
            // screen. Failures here are only printed, and creation continues.
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Places the window at the bottom, full width, with its height wrapping its content.
        window.attributes.apply {
            gravity = Gravity.CENTER or Gravity.BOTTOM
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.attributes = this
        }
        // Lets touches outside this window reach the windows behind it instead of being consumed
        // here.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {//适配8.0
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notify_fixed_time_full)
        findViewById<ViewGroup>(R.id.lly_body).apply {
            val params: ViewGroup.LayoutParams = layoutParams
            // Leaves 16 dp of total horizontal margin. If dp2px converts at density 3 on a 1080 px
            // screen, the body is 1080 - 48 = 1032 px wide.
            params.width = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(16f)
            layoutParams = params
        }
        refreshView()

        // Reset here and in onStart so stale flags from an earlier instance don't affect
        // shouldExit.
        isCreated = true
        isHome = false
        isScreenOff = false
        // note TTS 页面锁屏相关
        screenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.let {
                    when {
                        // A close-system-dialogs broadcast with reason "homekey" marks a Home
                        // press and closes the card. Other reasons are ignored.
                        it.action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS) -> {
                            val reason = it.getStringExtra("reason")
                            if (!TextUtils.isEmpty(reason)) {
                                if ("homekey" == reason) {
                                    isHome = true
                                    // 点击Home键
                                    this@SplashActivity.finish()
                                }
                            }
                        }
                        it.action.equals(Intent.ACTION_SCREEN_OFF) -> {
                            // 按电源键锁屏
                            isScreenOff = true
                        }
                        it.action.equals(Intent.ACTION_SCREEN_ON) -> {
                            // 按电源键开屏
                            isScreenOff = false
                        }
                    }
                }
            }
        }
        // If registering with the close-system-dialogs action throws, the receiver is registered
        // for screen on and off only, and Home presses then go unseen.
        try {
            screenReceiver?.let {
                val homeFilter = IntentFilter().apply {
                    addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_SCREEN_ON)
                }
                AppUtils.registerReceiverCompat(this, it, homeFilter)
            }
        } catch (e: Exception) {
            screenReceiver?.let {
                val screenFilter = IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_SCREEN_ON)
                }
                AppUtils.registerReceiverCompat(this, it, screenFilter)
            }
        }
    }

    /**
     * Clears the shared flags so shouldExit returns false once the card is gone, unregisters the
     * receiver and stops speech.
     */
    override fun onDestroy() {
        super.onDestroy()
        isCreated = false
        isHome = false
        isScreenOff = false
        screenReceiver?.let {
            unregisterReceiver(it)
            screenReceiver = null
        }

        release()
    }

    /**
     * Back presses are only logged; the default handling still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            Analytics.logEventParams("ac_close", mapOf("type" to "back"))
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so launchMain and the show event read the new key_id and
        // key_lock. It then redraws from weatherParams.
        setIntent(intent)
        refreshView()
    }

    /**
     * A visible card no longer counts as left by Home or by screen-off.
     */
    override fun onStart() {
        super.onStart()
        isStarted = true
        isHome = false
        isScreenOff = false
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * ruleId 6 is logged as tomorrow_remind. Any other value, including -1 for a missing extra, is
     * logged as today_remind. id 1 and 2 pass through as the page, and anything else gives null.
     */
    fun launchMain(id: Int) {
        val ruleId = intent.getIntExtra("key_id", -1)
        val remindType = if (6 == ruleId) "tomorrow_remind" else "today_remind"
        val lock = intent.getBooleanExtra("key_lock", false)
        val page: Int? = when (id) {
            1 -> 1
            2 -> 2
            else -> null
        }
        // NEW_TASK is added before starting MainActivity. This card finishes right after the
        // start, and the click is logged last.
        val mainIntent = MainActivity.createNotificationIntent(ruleId, lock, page).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(mainIntent)
        finish()
        Analytics.logEventParams("notify_ac_click", mapOf("type" to remindType))
    }

    fun refreshView() {
        // Missing keys become empty strings. Flags such as cityIsLoc, isNight, ttsSupport and
        // ttsAutoPlay count as true only for exactly "1".
        val params: Map<String, String> = weatherParams ?: hashMapOf()

        val title = params["todayStr"] ?: ""
        val time = params["currentTime"] ?: ""
        val time1 = params["currentTime1"] ?: ""
        val city = params["cityName"] ?: ""
        val cityLoc = "1" == params["cityIsLoc"]
        val night = "1" == params["isNight"]
        val temp = params["curTemp"] ?: ""
        val tempUnit = params["curTempUnit"] ?: ""

        val curCode = params["curCode"] ?: ""
        val iconId = WeatherIcons.getIconRes(curCode, night)
        val weatherDesc = params["weatherCodeDesc"] ?: ""
        val todayTemp = params["tempRange"] ?: ""

        // A missing or non-numeric size gives 0 and hides the alert row. A value such as "2" shows
        // the row with the alert text.
        val alarmSize = try {
            (params["size"])?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        val alarmStr = params["alert"]

        val windValue = params["windValue"] ?: ""
        val windUnit = params["windUnit"] ?: ""
        val windStatus = params["windName"] ?: ""

        val rainValue = params["rainValue"] ?: ""
        val rainStatus = params["rainName"] ?: ""

        val airValue = params["airValue"] ?: ""
        val airStatus = params["airName"] ?: ""

        val btnStr = params["btnStr"] ?: ""

        ttsPlayText = params["ttsPlay"] ?: ""
        ttsStopText = params["ttsStop"] ?: ""
        val ttsSupport = "1" == params["ttsSupport"]
        // Auto-play allows three plays in all; see onCompletion in ttsListener.
        autoPlayCount = if ("1" == params["ttsAutoPlay"]) 3 else -1
        ttsText = params["ttsText"] ?: ""
        ttsLanguage = params["ttsLan"] ?: ""

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<ImageView>(R.id.iv_settings).setOnClickListener { onSettingsClick(it) }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tv_time).text = time
        findViewById<TextView>(R.id.tv_time1).text = time1
        findViewById<ImageView>(R.id.iv_loc).visibility = if (cityLoc) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_city).text = city
        findViewById<ImageView>(R.id.iv_icon).setImageResource(iconId)
        findViewById<TextView>(R.id.tv_temp_desc).text = weatherDesc
        findViewById<TextView>(R.id.tv_temp).text = temp
        findViewById<TextView>(R.id.tv_temp_unit).text = tempUnit
        findViewById<TextView>(R.id.tv_temp_range).text = todayTemp
        if (alarmSize == 0) {
            findViewById<LinearLayout>(R.id.lly_alarm).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.lly_alarm).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_alarm).text = alarmStr
            findViewById<LinearLayout>(R.id.lly_alarm).setOnClickListener { onAlarmClick(it) }
        }
        findViewById<TextView>(R.id.tv_wind_speed_value).text = windValue
        findViewById<TextView>(R.id.tv_wind_speed_unit).text = windUnit
        findViewById<TextView>(R.id.tv_wind_speed_name).text = windStatus
        findViewById<TextView>(R.id.tv_rain_value).text = rainValue
        findViewById<TextView>(R.id.tv_rain_name).text = rainStatus
        findViewById<TextView>(R.id.tv_air_value).text = airValue
        findViewById<TextView>(R.id.tv_air_name).text = airStatus
        findViewById<TextView>(R.id.tv_details).apply {
            text = btnStr
            setOnClickListener { onDetailsClick(it) }
        }

        // Sets the base state before any speak call, because speak acts only when ttsPlaying is
        // false.
        ttsPlaying = if (ttsSupport) false else null
        TtsManager.addListener(ttsListener)

        findViewById<ImageView>(R.id.iv_tts).clickNoRepeat {
            speak(true)
        }
        findViewById<LottieAnimationView>(R.id.lottie_tts).setOnClickListener { onLottieClick(it) }
        findViewById<TextView>(R.id.tv_tts).setOnClickListener { onTtsClick(it) }
        // With auto-play, speak(false) switches the view itself, so the idle view is drawn only in
        // the other branch. The count is decremented before the first play.
        if (ttsSupport && autoPlayCount > 0) {
            Analytics.logEvent("notify_audiostart_auto")
            MainScope().launch {
                autoPlayCount--
                speak(false)
            }
        } else {
            updateTtsView(ttsPlaying)
        }

        findViewById<LinearLayout>(R.id.lly_body).setOnClickListener {
            onBodyClick(it)
        }

        // The show event is logged on each refresh, including refreshes from onNewIntent.
        val ruleId = intent.getIntExtra("key_id", -1)
        val remindType = if (6 == ruleId) "tomorrow_remind" else "today_remind"
        Analytics.logEventParams("notify_ac_show", mapOf("type" to remindType))
    }

}
