/*
 * Wraps a worker's Koin container in a new WorkerContext on every call, so nothing is cached.
 */
package scopehelper;

import scopecontext.WorkerContext;

import workerscope.CoroutineWorkerScope;

public final class CoroutineHelper {
    private CoroutineHelper() {
    }

    public static WorkerContext contextOf(CoroutineWorkerScope worker) {
        return new WorkerContext(worker.getKoin());
    }
}
