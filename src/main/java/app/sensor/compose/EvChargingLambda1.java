/*
 * Composable body, registered as lambda1 of EvChargingSummaryComposables, that draws one
 * LocoSeparator colored with ColorRes.separatorColor.
 */
package app.sensor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EvChargingLambda1 implements Function2 {
    public static final EvChargingLambda1 INSTANCE = new EvChargingLambda1();

    EvChargingLambda1() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skips to the group end only when the low two bits of changed equal 2 and the composer is
        // skipping. Any other combination draws the separator.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1303155276, changed, -1, "com.ixlevio.sensor.adapter.ComposableSingletons$EvChargingSummaryAdapterKt.lambda$-1303155276.<anonymous> (EvChargingSummaryAdapter.kt:102)");
        }
        // Differs from the EnergyConsumption separator call in two arguments only: the second is
        // ColorRes.separatorColor instead of 0, and the last is 29 instead of 31.
        LocoSeparatorKt.LocoSeparator(null, ColorRes.separatorColor, false, 0, false, composer, 0, 29);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
