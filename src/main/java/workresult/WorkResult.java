package workresult;

import androidx.work.ListenableWorker;

/**
 * How a run of one of the app's workers ended.
 */
public abstract class WorkResult extends ListenableWorker.Result {
}
