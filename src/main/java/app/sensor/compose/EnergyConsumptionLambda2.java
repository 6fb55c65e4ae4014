/*
 * Composable body, registered as lambda2 of EnergyConsumptionComposables, that renders that
 * class's lambda1 inside AppTheme, so the separator is drawn with the app theme applied.
 */
package app.sensor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EnergyConsumptionLambda2 implements Function2 {
    public static final EnergyConsumptionLambda2 INSTANCE = new EnergyConsumptionLambda2();

    EnergyConsumptionLambda2() {
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-33715061, changed, -1, "com.ixlevio.sensor.adapter.ComposableSingletons$EnergyConsumptionAdapterKt.lambda$-33715061.<anonymous> (EnergyConsumptionAdapter.kt:53)");
        }
        // lambda1 is looked up at composition time, after both static fields of
        // EnergyConsumptionComposables have been initialised.
        AppThemeKt.AppTheme(EnergyConsumptionComposables.INSTANCE.getLambda1(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a Number; its int value becomes the changed flags passed on.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
