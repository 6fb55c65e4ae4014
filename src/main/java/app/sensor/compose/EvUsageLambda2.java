/*
 * Composable body, registered as lambda2 of EvUsageStatisticComposables, that renders that class's
 * lambda1 separator inside AppTheme.
 */
package app.sensor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EvUsageLambda2 implements Function2 {
    public static final EvUsageLambda2 INSTANCE = new EvUsageLambda2();

    EvUsageLambda2() {
    }

    public final void invoke(Composer composer, int changed) {
        // Any value other than 2 in the low two bits of changed, or a composer that cannot skip,
        // leads to composing the themed separator.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(765907655, changed, -1, "com.ixlevio.sensor.adapter.ComposableSingletons$EvUsageStatisticAdapterKt.lambda$765907655.<anonymous> (EvUsageStatisticAdapter.kt:130)");
        }
        AppThemeKt.AppTheme(EvUsageStatisticComposables.INSTANCE.getLambda1(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casts p1 to Composer and p2 to Number; other argument types throw ClassCastException.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
