/*
 * Singleton holder of two composable lambdas. lambda1 draws a LocoSeparator with default
 * arguments, and lambda2 renders lambda1 inside AppTheme. Both are static fields created when the
 * class loads, with lambda1 initialised ahead of lambda2, whose body reads it.
 */
package app.sensor.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SelbeViaOfflineComposables {
    public static final SelbeViaOfflineComposables INSTANCE = new SelbeViaOfflineComposables();

    /**
     * This key must match the one passed to traceEventStart in SelbeViaOfflineLambda1.
     */
    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(334533350, false, SelbeViaOfflineLambda1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1840581226, false, SelbeViaOfflineLambda2.INSTANCE);

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda1() {
        return lambda1;
    }
}
