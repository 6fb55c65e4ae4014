/*
 * Holds two composable lambdas as singletons. lambda1 draws a separator, and lambda2 wraps lambda1
 * in AppTheme. Each is registered with the same key its body passes to traceEventStart.
 */
package app.sensor.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class EnergyConsumptionComposables {
    public static final EnergyConsumptionComposables INSTANCE = new EnergyConsumptionComposables();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-2000172793, false, EnergyConsumptionLambda1.INSTANCE);
    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-33715061, false, EnergyConsumptionLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
