/*
 * Stand-in: the recovered Java returns Kotlin's Unit from compiled lambdas as R2.n_2.a, the name R8 gave
 * kotlin.Unit.INSTANCE. This class hands that value on from kotlin-stdlib.
 */
package R2;

import kotlin.Unit;

public final class n_2 {
    private n_2() {}

    public static final Unit a = Unit.INSTANCE;
}
