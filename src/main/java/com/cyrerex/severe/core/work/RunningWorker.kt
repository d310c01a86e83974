/*
 * A WorkManager job that asks Flutter to run its work, then calls WorkScheduler.schedule. It
 * reports success at once, without waiting for the Flutter call to finish.
 */
package com.cyrerex.severe.core.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cyrerex.severe.WTFlutterEngine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import scheduler.WorkScheduler

class RunningWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        MainScope().launch {
            WTFlutterEngine.getFlutterMain()?.notifyWork { }
        }
        WorkScheduler.schedule()
        return Result.success()
    }
}
