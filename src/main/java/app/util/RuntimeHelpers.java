/*
 * Each method forwards to one Kotlin runtime call or to Launcher.launch and keeps no state. The
 * null checks take the name first and pass it second, the reverse of the runtime's order.
 */
package app.util;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import tasks.Launcher;

/**
 * Kotlin's null checks and coroutine launch under the names the dialog code calls.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        // Throws when value is null, with name in the message; otherwise returns at once.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        // Never returns normally: it always throws for the named property.
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return Launcher.launch(scope, context, start, block, defaults);
    }
}
