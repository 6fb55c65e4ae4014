/*
 * Builds two composable lambdas once, in the static block, and hands them out through getters.
 * ChargingSheetLambda draws a separator. ChargingSheetFallbackLambda wraps that content in
 * AppTheme, reading getChargingSheetContent when it renders, which is after this class has
 * finished initialising.
 */
package app.ui.singletons;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/**
 * Holds two Function2 contents created once at class load. 298558534 and -1053046974 must match the keys
 * their lambdas pass to l_2.X.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function2 chargingSheetContent;
    private static Function2 chargingSheetFallbackContent;

    static {
        // INSTANCE is already set when this block runs, because static initialisers execute in
        // source order.
        Function2 sheetContent = ComposableLambdaKt.composableLambdaInstance(298558534, false,
                ChargingSheetLambda.INSTANCE);
        chargingSheetContent = sheetContent;
        Function2 fallbackContent = ComposableLambdaKt.composableLambdaInstance(-1053046974, false,
                ChargingSheetFallbackLambda.INSTANCE);
        chargingSheetFallbackContent = fallbackContent;
    }

    public final Function2 getFallbackContent() {
        return chargingSheetFallbackContent;
    }

    public final Function2 getChargingSheetContent() {
        return chargingSheetContent;
    }
}
