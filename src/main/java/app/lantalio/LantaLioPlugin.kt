/*
 * Registers three platform view factories under fixed view-type names, and gives each one a shared
 * provider that reports the hosting activity's lifecycle. The factories are created once, when the
 * plugin attaches to the engine, which can happen before any activity exists. So the provider
 * reads the lifecycle field on each call instead of capturing it. Attaching or reattaching an
 * activity sets that field, and detaching, including for configuration changes, clears it to null.
 */
package app.lantalio

import alview.AlViewFactory
import androidx.lifecycle.Lifecycle
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.embedding.engine.plugins.lifecycle.FlutterLifecycleAdapter
import rdview.RdViewFactory
import stview.StViewFactory

class LantaLioPlugin : FlutterPlugin, ActivityAware {

    /**
     * Null whenever no activity is attached; the factories see it only through lifecycleProvider.
     */
    private var lifecycle: Lifecycle? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = binding.binaryMessenger
        // The string is the view type the Dart side names to create this view, so renaming it
        // breaks that mapping.
        binding.platformViewRegistry.registerViewFactory(
            "platform_rd_view",
            RdViewFactory(messenger, lifecycleProvider)
        )
        binding.platformViewRegistry.registerViewFactory(
            "platform_st_view",
            StViewFactory(messenger, lifecycleProvider)
        )
        binding.platformViewRegistry.registerViewFactory(
            "platform_al_view",
            AlViewFactory(messenger, lifecycleProvider)
        )
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        lifecycle = FlutterLifecycleAdapter.getActivityLifecycle(binding)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}

    /**
     * During a configuration change the lifecycle reads as null until
     * onReattachedToActivityForConfigChanges sets it again.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        lifecycle = null
    }

    // 生命周期提供器
    private val lifecycleProvider = object : LifecycleProvider {
        // Returns the field's current value, so a factory calling this after detach gets null
        // rather than a stale lifecycle.
        override fun getLifecycle(): Lifecycle? = lifecycle
    }
}
