/*
 * Composable body, registered as lambda1 of EnergyConsumptionComposables, that draws a single
 * LocoSeparator, with trace events around it when tracing is on.
 */
package app.sensor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EnergyConsumptionLambda1 implements Function2 {
    public static final EnergyConsumptionLambda1 INSTANCE = new EnergyConsumptionLambda1();

    EnergyConsumptionLambda1() {
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports that it may skip. Otherwise the separator is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2000172793, changed, -1, "com.ixlevio.sensor.adapter.ComposableSingletons$EnergyConsumptionAdapterKt.lambda$-2000172793.<anonymous> (EnergyConsumptionAdapter.kt:54)");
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
