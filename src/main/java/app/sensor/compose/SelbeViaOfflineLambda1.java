/*
 * Composable body, registered as lambda1 of SelbeViaOfflineComposables, that draws one
 * LocoSeparator with the same arguments as the EnergyConsumption separator.
 */
package app.sensor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SelbeViaOfflineLambda1 implements Function2 {
    public static final SelbeViaOfflineLambda1 INSTANCE = new SelbeViaOfflineLambda1();

    SelbeViaOfflineLambda1() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping happens only when the low two bits of changed equal 2 and the composer allows
        // it. Otherwise the separator is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(334533350, changed, -1, "com.ixlevio.sensor.adapter.ComposableSingletons$SelbeViaOfflineBottomSheetAdapterKt.lambda$334533350.<anonymous> (SelbeViaOfflineBottomSheetAdapter.kt:56)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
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
