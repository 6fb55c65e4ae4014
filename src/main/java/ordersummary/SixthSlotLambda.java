/*
 * Stateless composable body, shared through INSTANCE, that renders the fifth slot inside AppTheme.
 * OrderSummaryComposables exposes it as sixthSlot, under the same key this class passes when it
 * starts a trace. invoke casts the two Function2 arguments to Composer and Number, calls render
 * and returns Unit.
 */
package ordersummary;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class SixthSlotLambda implements Function2 {
    public static final ordersummary.SixthSlotLambda INSTANCE = new ordersummary.SixthSlotLambda();

    public final void render(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer is skipping. For
        // example, $changed 2 gives 2 & 3 = 2, while 3 gives 3 and renders.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1690757479, $changed, -1, "com.ixlevio.renewSubscription.fragments.ComposableSingletons$OrderSummaryBottomSheetKt.lambda$1690757479.<anonymous> (OrderSummaryBottomSheet.kt:503)");
        // Reads fifthSlot through the shared instance on every render, so the wrapped separator is
        // looked up rather than captured.
        AppThemeKt.AppTheme(ordersummary.OrderSummaryComposables.instance.getFifthSlot(), $composer, 6);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    }

    @Override
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
