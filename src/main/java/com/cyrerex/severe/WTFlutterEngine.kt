package com.cyrerex.severe

import app.lantalio.LantaLioPlugin
import com.android.unitmdf.UnityPlayerNative
import com.cyrerex.severe.core.fms.FMService
import io.flutter.embedding.engine.FlutterEngine
import messages.FlutterMain

/**
 * The one engine the app caches: MainActivity shows it, the widgets, the workers and the push
 * service talk to Dart through it.
 */
object WTFlutterEngine {
    private var engine: FlutterEngine? = null
    private var flutterMain: FlutterMain? = null

    fun getFlutterEngine(): FlutterEngine {
        return engine ?: FlutterEngine(MyApplication.app).also {
            it.plugins.add(LantaLioPlugin())
            flutterMain = FlutterMain(it.dartExecutor.binaryMessenger)
            engine = it
        }
    }

    /** The calls toward Dart, or null while no engine runs. */
    fun getFlutterMain(): FlutterMain? = flutterMain

    /** The Unity player, which pauses and resumes with MainActivity. */
    fun getPlugin() = UnityPlayerNative.getPlayer()

    /** Flutter is ready to take calls: the FCM token is sent now. */
    fun notifyFlutterReady() {
        FMService.fetchToken()
    }
}
