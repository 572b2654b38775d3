package androidx.work;

/**
 * Stand-in for WorkManager's worker parameters (see ListenableWorker for why androidx.work is a
 * stand-in): the workers take them and read nothing from them.
 */
public final class WorkerParameters {
}
