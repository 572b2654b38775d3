package provider;

import api.ApiClient;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

import workerscope.CoroutineWorkerScope;

/**
 * Resolves a worker's dependency of the given kind: 1 and 3, the ApiClient; 2, the MMKV store.
 */
public final class LazyProvider implements Function0<Object> {
    public final CoroutineWorkerScope worker;
    public final int kind;

    public LazyProvider(CoroutineWorkerScope worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return worker.getCoroutineContext().get(kind == 2 ? MMKV.class : ApiClient.class);
    }
}
