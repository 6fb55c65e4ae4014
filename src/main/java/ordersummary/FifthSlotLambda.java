/*
 * Stateless composable body that draws one separator with false in both boolean arguments.
 * OrderSummaryComposables wraps INSTANCE as fifthSlot, and SixthSlotLambda renders that slot
 * inside AppTheme. invoke casts the two Function2 arguments to Composer and Number, calls render
 * and returns Unit.
 */
package ordersummary;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class FifthSlotLambda implements Function2 {
    public static final ordersummary.FifthSlotLambda INSTANCE = new ordersummary.FifthSlotLambda();

    public final void render(Composer $composer, int $changed) {
        // Returns early through skipToGroupEnd when ($changed & 3) is 2 and the composer is
        // skipping. For example, $changed 6 gives 6 & 3 = 2 and can skip, while $changed 1 gives 1
        // and renders.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1710487267, $changed, -1, "com.ixlevio.renewSubscription.fragments.ComposableSingletons$OrderSummaryBottomSheetKt.lambda$1710487267.<anonymous> (OrderSummaryBottomSheet.kt:504)");
        // Makes the same call as SeventhSlotLambda. FirstSlotLambda and ThirdSlotLambda pass true
        // as the first boolean and different trailing integers.
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, $composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    }

    @Override
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
