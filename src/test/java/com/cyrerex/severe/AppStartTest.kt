/*
 * Asserts the start-up path AppStart only prints. The manifest's application is MyApplication, and
 * the cached engine already holds the plugin and three view types before any activity exists.
 * Launching the launcher activity then reuses that engine, starts WTService and sends a single
 * call to Dart.
 */
package com.cyrerex.severe

import android.os.Looper
import app.lantalio.LantaLioPlugin
import com.cyrerex.severe.core.work.WTService
import messages.FlutterMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsOnTheCachedEngine() {
        val app = MyApplication.app
        val engine = WTFlutterEngine.getFlutterEngine()
        val calls = mutableListOf<String>()
        // Records only method names, so the final assertion checks the exact calls and their count
        // during launch.
        engine.dartExecutor.setDartHandler(FlutterMain.CHANNEL) { call, result ->
            calls += call.method
            result.success(null)
        }
        assertTrue(app is MyApplication)
        assertTrue(engine.plugins.has(LantaLioPlugin::class.java))
        assertEquals(
            listOf("platform_rd_view", "platform_st_view", "platform_al_view"),
            engine.platformViewRegistry.registeredViewTypes
        )

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.flutterEngine === engine)
        assertEquals(WTService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // Setup through resume sends exactly one method on the channel, so any further launch call
        // would fail this list.
        assertEquals(listOf("onLifecycleChanged"), calls)
    }
}
