/*
 * Runs a whole app start under Robolectric and prints what it sees instead of asserting it: the
 * application class, the cached engine's view types, the launcher activity, whether the engine
 * attaches to that activity and which service starts. A handler on FlutterMain.CHANNEL answers
 * every method with null and prints it. After the activity is torn down, the test prints whether
 * the engine survived.
 */
package com.cyrerex.severe

import android.content.Intent
import android.os.Looper
import messages.FlutterMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as Android does: the Application from the manifest, then the launcher activity.
 * It plays the Dart side only by printing what reaches it. Run: see README.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = MyApplication.app
        println("application: ${app.javaClass.name}")
        val engine = WTFlutterEngine.getFlutterEngine()
        // The handler is set before launch, so even the calls made during the activity's setup are
        // printed.
        engine.dartExecutor.setDartHandler(FlutterMain.CHANNEL) { call, result ->
            println("to Dart: ${call.method} ${call.arguments}")
            result.success(null)
        }
        println("cached engine view types: ${engine.platformViewRegistry.registeredViewTypes}")

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("launcher: ${launcher.component?.className}")
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        // Draining the looper lets start-up work queued on it, such as the service start, run
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        println("activity resumed: ${MainActivity.alive}, engine attached: ${engine.attachedActivity === controller.get()}")
        val service: Intent? = shadowOf(app).nextStartedService
        println("service started: ${service?.component?.className}")

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        println("activity gone: ${!MainActivity.alive}, engine kept: ${!engine.isDestroyed}")
    }
}
