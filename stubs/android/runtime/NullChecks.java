/*
 * Stand-in: the recovered Java calls Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under this made-up
 * name. This class hands each call on to kotlin-stdlib's Intrinsics.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {}

    public static void requireNonNull(Object value) { Intrinsics.checkNotNull(value); }

    public static void requireParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void requireValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
