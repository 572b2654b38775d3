package androidx.work

import android.content.Context

/**
 * Stand-in for WorkManager's CoroutineWorker (see ListenableWorker for why androidx.work is a
 * stand-in): a worker whose suspending doWork the work host runs.
 */
abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract suspend fun doWork(): Result
}
