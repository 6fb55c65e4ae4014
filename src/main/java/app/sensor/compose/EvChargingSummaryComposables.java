/*
 * Singleton holder for two composable lambdas. lambda1 draws a colored separator, and lambda2
 * applies AppTheme around lambda1. Each key matches the one its body traces.
 */
package app.sensor.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class EvChargingSummaryComposables {
    public static final EvChargingSummaryComposables INSTANCE = new EvChargingSummaryComposables();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1303155276, false, EvChargingLambda1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-898874824, false, EvChargingLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
