package metrics;

import timing.TimerJob;

/**
 * The access limiter's timer: its job while it runs, and whether it was cancelled.
 */
public final class LimitTimer {
    public volatile boolean cancelled;
    public TimerJob job;
}
