/*
 * Stand-in: the recovered Java calls Kotlin's compiler intrinsics (kotlin.jvm.internal.Intrinsics) under the
 * name R8 gave them, e3.k_2. This class hands each call on to kotlin-stdlib's Intrinsics.
 */
package e3;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    private k_2() {}

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void b(Object value) { Intrinsics.checkNotNull(value); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void h(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
