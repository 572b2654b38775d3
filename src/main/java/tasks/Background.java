package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for short jobs off the main thread, run in order.
 */
public final class Background {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "background");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
