package androidx.work

import android.content.Context
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Stand-in for WorkManager, the work host (the real one needs its Room database and a dozen
 * AndroidX AARs, and runs the real worker types only): each enqueued worker class is built with the
 * application context and run once on a background thread, one worker at a time in the order
 * enqueued. The Future gives its result.
 */
class WorkManager private constructor(private val context: Context) {
    fun enqueue(worker: Class<out CoroutineWorker>): Future<ListenableWorker.Result> = executor.submit(Callable {
        runBlocking {
            worker.getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters()).doWork()
        }
    })

    companion object {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "work").apply { isDaemon = true } }

        @JvmStatic
        fun getInstance(context: Context) = WorkManager(context.applicationContext)
    }
}
