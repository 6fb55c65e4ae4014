/*
 * Stateless composable body that draws one separator with true as its first boolean argument.
 * OrderSummaryComposables wraps INSTANCE as firstSlot, and SecondSlotLambda renders that slot
 * inside AppTheme. invoke casts the two Function2 arguments to Composer and Number and returns
 * Unit.
 */
package ordersummary;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class FirstSlotLambda implements Function2 {
    public static final ordersummary.FirstSlotLambda INSTANCE = new ordersummary.FirstSlotLambda();

    public final void render(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer reports skipping.
        // For example, $changed 2 gives 2 & 3 = 2, while 3 gives 3 and always renders.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2137690468, $changed, -1, "com.ixlevio.renewSubscription.fragments.ComposableSingletons$OrderSummaryBottomSheetKt.lambda$-2137690468.<anonymous> (OrderSummaryBottomSheet.kt:100)");
        // Identical to the ThirdSlotLambda call. It differs from the fifth and seventh slots in
        // the boolean and in the two trailing integers.
        LocoSeparatorKt.LocoSeparator(null, 0, true, 0, false, $composer, 384, 27);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    }

    @Override
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
