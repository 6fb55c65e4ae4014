package app.ui.singletons;

import Ae.u_2;
import F.j_2;
import F.l_2;
import Oe.p_2;
import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

final class ChargingSheetLambda implements p_2 {
    public static final ChargingSheetLambda INSTANCE = new ChargingSheetLambda();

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
        // X and W share the l_2.M() guard, so an opening call never lacks its closing one.
        if (l_2.M()) {
            l_2.X(298558534, changed, -1,
                    "com.ixlevio.vehicle1.bottomSheets.ComposableSingletons$ManageBatteryChargingBottomSheetKt.lambda$298558534.<anonymous> (ManageBatteryChargingBottomSheet.kt:57)");
        }
        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, composer, 0, 29);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
