package limiter

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import metrics.LimitTimer
import timing.TimerJob

/** Limits a connection to the allowed time: once it has run out, onExpired runs on the main thread. */
class Limiter(@JvmField val timer: LimitTimer) {
    /** With no limit (null) nothing is limited; a timer once started is not started again. */
    fun start(scope: CoroutineScope, allowedMillis: Long?, onExpired: Runnable) {
        if (allowedMillis == null || timer.job != null) return
        timer.job = TimerJob(scope.launch {
            delay(allowedMillis)
            Handler(Looper.getMainLooper()).post { if (!timer.cancelled) onExpired.run() }
        })
    }
}
