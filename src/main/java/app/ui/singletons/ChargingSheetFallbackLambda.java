package app.ui.singletons;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import theme.AppThemeKt;

final class ChargingSheetFallbackLambda implements Function2 {
    public static final ChargingSheetFallbackLambda INSTANCE = new ChargingSheetFallbackLambda();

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
        // traceEventStart and traceEventEnd run under the same ComposerKt.isTraceInProgress() check, so each opening call has a matching
        // closing call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1053046974, changed, -1,
                    "com.ixlevio.vehicle1.bottomSheets.ComposableSingletons$ManageBatteryChargingBottomSheetKt.lambda$-1053046974.<anonymous> (ManageBatteryChargingBottomSheet.kt:56)");
        }
        // Reads the content through INSTANCE only at render time, after class load has finished.
        AppThemeKt.AppTheme(ComposableSingletons.INSTANCE.getChargingSheetContent(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
