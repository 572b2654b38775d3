package androidx.work;

import android.content.Context;

/**
 * Stand-in for WorkManager's worker base: the application context and the result types a worker
 * returns. The real work-runtime keeps Result's constructor package-private, so the app's own
 * results (workresult.*) could not extend it.
 */
public abstract class ListenableWorker {
    private final Context context;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public abstract static class Result {
        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }
    }
}
