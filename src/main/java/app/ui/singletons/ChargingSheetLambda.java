package app.ui.singletons;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

final class ChargingSheetLambda implements Function2 {
    public static final ChargingSheetLambda INSTANCE = new ChargingSheetLambda();

    /**
     * Adapts the generic call. changed must be a Number or the cast throws, and the result is
     * always Unit.INSTANCE.
     */
    @Override // Oe.Function2
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Rendering is skipped when the low two bits of changed equal 2 and composer.getSkipping() holds.
        // For example, changed 6 gives 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // X and W share the ComposerKt.isTraceInProgress() guard, so an opening call never lacks its closing one.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(298558534, changed, -1,
                    "com.ixlevio.vehicle1.bottomSheets.ComposableSingletons$ManageBatteryChargingBottomSheetKt.lambda$298558534.<anonymous> (ManageBatteryChargingBottomSheet.kt:57)");
        }
        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, composer, 0, 29);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
