package app.ui.singletons;

import M.c_2;
import Oe.p_2;

/**
 * Holds two p_2 contents created once at class load. 298558534 and -1053046974 must match the keys
 * their lambdas pass to l_2.X.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static p_2 chargingSheetContent;
    private static p_2 chargingSheetFallbackContent;

    static {
        p_2 sheetContent = c_2.c(298558534, false,
                ChargingSheetLambda.INSTANCE);
        chargingSheetContent = sheetContent;
        p_2 fallbackContent = c_2.c(-1053046974, false,
                ChargingSheetFallbackLambda.INSTANCE);
        chargingSheetFallbackContent = fallbackContent;
    }

    public final p_2 getFallbackContent() {
        return chargingSheetFallbackContent;
    }

    public final p_2 getChargingSheetContent() {
        return chargingSheetContent;
    }
}
