package com.cyrerex.severe

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import scheduler.WorkScheduler

class MyApplication : Application(), Configuration.Provider {

    companion object {
        lateinit var app: Application
            private set

        /** When this process started, in milliseconds. */
        var startTime = 0L
            private set
    }

    // The manifest merges no library providers, so WorkManager starts on demand with this.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        app = this
        startTime = System.currentTimeMillis()
        // Warms the cached engine that MainActivity, the widgets and the workers share.
        WTFlutterEngine.getFlutterEngine()
        WorkScheduler.schedule(ExistingWorkPolicy.KEEP)
    }
}
