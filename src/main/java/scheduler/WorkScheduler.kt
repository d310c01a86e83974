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
     * Keeps one delayed RunningWorker request. Each run replaces it with the next one; the app's
     * start passes KEEP, so a process start does not push back a run already pending.
     */
    fun schedule(policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE) {
        val request = OneTimeWorkRequest.Builder(RunningWorker::class.java)
            .setInitialDelay(15, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(MyApplication.app)
            .enqueueUniqueWork(WORK_NAME, policy, request)
    }
}
