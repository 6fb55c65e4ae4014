/*
 * Stateless singleton Compose body that draws a single separator, leaving the separator's
 * parameters at their defaults. DatePickerComposables wraps it, and StartEndLambda places it
 * inside AppTheme for the start/end rows of DateRangeAdapter.
 */
package datepicker;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class DateItemLambda implements Function2 {
    public static final DateItemLambda INSTANCE = new DateItemLambda();

    DateItemLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped. Otherwise the body draws, bracketed by trace events only while tracing
        // is on.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-799707985, changed, -1, "com.ixlevio.common.widget.date_time_picker.bottomSheet.ComposableSingletons$DatePickerBottomSheetAdapterKt.lambda$-799707985.<anonymous> (DatePickerBottomSheetAdapter.kt:147)");
            }
            // The final 31 has its five low bits set, which asks for the default of each of the
            // five leading parameters.
            LocoSeparatorKt.LocoSeparator(null,0, false, 0, false, composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
