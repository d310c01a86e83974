package scheduler

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyrerex.severe.MyApplication
import com.cyrerex.severe.core.work.RunningWorker
import java.util.concurrent.TimeUnit

object WorkScheduler {
    const val WORK_NAME = "running_worker"

    /**
     * Keeps one delayed RunningWorker request: a later call replaces the pending one, so the app's
     * start and each run leave exactly one next run.
     */
    fun schedule() {
        val request = OneTimeWorkRequest.Builder(RunningWorker::class.java)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(MyApplication.app)
            .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }
}
