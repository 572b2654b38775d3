/*
 * A CoroutineScope that returns the context it was given, unchanged; any Job that cancels its
 * coroutines has to be part of that context.
 */
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A service's coroutine scope.
 */
public final class ServiceScope implements CoroutineScope {
    private final CoroutineContext context;

    public ServiceScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
