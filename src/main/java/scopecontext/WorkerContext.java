/*
 * Resolves instances by Java class from a Koin container, converting each class to its Kotlin
 * class and passing no qualifier or parameters.
 */
package scopecontext;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;

/**
 * A worker's handle on the Koin container.
 */
public final class WorkerContext {
    public final Koin koin;

    public WorkerContext(Koin koin) {
        this.koin = koin;
    }

    public Object get(Class<?> type) {
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
