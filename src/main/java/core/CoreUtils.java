package core;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import scope.ServiceScope;

public final class CoreUtils {
    /** The failed Result of a caught error, as runCatching makes it. */
    public static Object failure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** A scope on context, with a Job of its own. */
    public static ServiceScope scopeOf(CoroutineContext context) {
        return new ServiceScope(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }
}
