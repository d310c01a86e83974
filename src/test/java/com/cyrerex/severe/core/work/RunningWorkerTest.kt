/*
 * Checks how application start schedules the unique WorkScheduler.WORK_NAME work that runs
 * RunningWorker. The first start leaves one enqueued run with a 15 minute initial delay. Each run
 * that executes replaces itself with a new one, and repeated starts keep the pending run. Each
 * test installs a test WorkManager first and calls app.onCreate again, so scheduling happens
 * against it.
 */
package com.cyrerex.severe.core.work

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.cyrerex.severe.MyApplication
import com.cyrerex.severe.WTFlutterEngine
import messages.FlutterMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scheduler.WorkScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RunningWorkerTest {

    @Test
    fun appStartAndEveryRunLeaveOneNextRun() {
        val app = MyApplication.app
        val calls = mutableListOf<String>()
        WTFlutterEngine.getFlutterEngine().dartExecutor.setDartHandler(FlutterMain.CHANNEL) { call, result ->
            calls += call.method
            result.success(null)
        }
        // The app's start again, now on a fresh WorkManager of this test's own.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        app.onCreate()
        // get() blocks on the future, and single() fails if the unique name holds zero entries or
        // more than one.
        val unique = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.WORK_NAME).get() }
        val first = unique().single()
        assertEquals(WorkInfo.State.ENQUEUED, first.state)
        assertEquals(setOf(RunningWorker::class.java.name), first.tags)
        assertEquals(TimeUnit.MINUTES.toMillis(15), first.initialDelayMillis)

        // Marks the delay as met so the test driver runs the work now; idling the main looper lets
        // the worker's Dart call and its rescheduling finish.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(first.id)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("notifyWork"), calls)
        val next = unique().single()
        // A new id shows that the run enqueued a fresh work item rather than keeping the first.
        assertNotEquals(first.id, next.id)
        assertEquals(WorkInfo.State.ENQUEUED, next.state)
    }

    @Test
    fun processStartsKeepThePendingRun() {
        val app = MyApplication.app
        var now = 1_000_000L
        // A controllable clock lets the test move time 10 minutes per start without waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setClock { now }.build())
        val pending = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.WORK_NAME).get().single() }
        app.onCreate()
        val first = pending()
        repeat(2) {
            now += TimeUnit.MINUTES.toMillis(10)
            app.onCreate()
        }
        val left = pending()
        assertEquals(first.id, left.id)
        // After starts at 10 and 20 minutes the run is still due at 1,000,000 + 900,000 ms, so
        // later starts never push it back.
        assertEquals(1_000_000L + TimeUnit.MINUTES.toMillis(15), left.nextScheduleTimeMillis)
    }
}
