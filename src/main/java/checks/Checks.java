/*
 * Null-safe equality: two nulls are equal, otherwise first.equals(second) decides.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
