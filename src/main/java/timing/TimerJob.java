/*
 * Wraps a coroutine Job; cancel passes no cause, so kotlinx's default CancellationException is
 * used.
 */
package timing;

import kotlinx.coroutines.Job;

/**
 * A running timer's coroutine.
 */
public final class TimerJob {
    private final Job job;

    public TimerJob(Job job) {
        this.job = job;
    }

    public void cancel() {
        job.cancel(null);
    }
}
