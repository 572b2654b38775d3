package workerscope;

import org.koin.core.component.KoinComponent;

import scopecontext.WorkerContext;

/**
 * A worker that resolves its dependencies from the Koin container.
 */
public interface CoroutineWorkerScope extends KoinComponent {
    WorkerContext getCoroutineContext();
}
