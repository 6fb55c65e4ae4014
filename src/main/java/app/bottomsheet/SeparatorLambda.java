package app.bottomsheet;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class SeparatorLambda implements Function2 {
    public static final SeparatorLambda INSTANCE = new SeparatorLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The body is skipped when the low two bits of changed equal 2 and composer.getSkipping() holds. The key
     * -1762515049 must stay equal to the one in BottomSheetComposables.
     */
    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1762515049, changed, -1, "com.ixlevio.common.newWidgets.bottomSheet.ComposableSingletons$LocoMultiSelectAdapterKt.lambda$-1762515049.<anonymous> (LocoMultiSelectAdapter.kt:47)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
