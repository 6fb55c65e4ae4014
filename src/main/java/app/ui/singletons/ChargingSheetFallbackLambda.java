package app.ui.singletons;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import theme.AppThemeKt;

final class ChargingSheetFallbackLambda implements p_2 {
    public static final ChargingSheetFallbackLambda INSTANCE = new ChargingSheetFallbackLambda();

    /**
     * Adapts the generic call. changed must be a Number or the cast throws, and the result is
     * always u_2.a.
     */
    @Override // Oe.p_2
    public Object d0(Object composer, Object changed) {
        render((j_2) composer, ((Number) changed).intValue());
        return u_2.a;
    }

    public final void render(j_2 composer, int changed) {
        // Rendering is skipped when the low two bits of changed equal 2 and composer.t() holds.
        // For example, changed 6 gives 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }
        // l_2.X and l_2.W run under the same l_2.M() check, so each opening call has a matching
        // closing call.
        if (l_2.M()) {
            l_2.X(-1053046974, changed, -1,
                    "com.ixlevio.vehicle1.bottomSheets.ComposableSingletons$ManageBatteryChargingBottomSheetKt.lambda$-1053046974.<anonymous> (ManageBatteryChargingBottomSheet.kt:56)");
        }
        // Reads the content through INSTANCE only at render time, after class load has finished.
        AppThemeKt.AppTheme(ComposableSingletons.INSTANCE.getChargingSheetContent(), composer, 6);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
