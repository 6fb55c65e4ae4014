/*
 * Singleton holder of two composable lambdas. lambda1 draws a colored separator, and lambda2
 * renders lambda1 inside AppTheme. Each is keyed as its body traces.
 */
package app.sensor.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class EvUsageStatisticComposables {
    public static final EvUsageStatisticComposables INSTANCE = new EvUsageStatisticComposables();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1748602557, false, EvUsageLambda1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(765907655, false, EvUsageLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
