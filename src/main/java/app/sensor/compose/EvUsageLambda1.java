/*
 * Composable body, registered as lambda1 of EvUsageStatisticComposables, that draws one
 * LocoSeparator colored with ColorRes.separatorColor.
 */
package app.sensor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EvUsageLambda1 implements Function2 {
    public static final EvUsageLambda1 INSTANCE = new EvUsageLambda1();

    EvUsageLambda1() {
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed are 2 and the composer is skipping, nothing is drawn
        // and the group is closed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1748602557, changed, -1, "com.ixlevio.sensor.adapter.ComposableSingletons$EvUsageStatisticAdapterKt.lambda$-1748602557.<anonymous> (EvUsageStatisticAdapter.kt:131)");
        }
        // Unlike the EvCharging separator, the third argument is true, and the last two are 384
        // and 25 instead of 0 and 29.
        LocoSeparatorKt.LocoSeparator(null, ColorRes.separatorColor, true, 0, false, composer, 384, 25);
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
