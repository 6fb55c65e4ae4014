/*
 * Stateless singleton Compose body used as the content of DateRangeAdapter's single-row
 * ComposeViews. It wraps the picker-section lambda in AppTheme, and that lambda draws a separator.
 */
package datepicker;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class DateSelectorLambda implements Function2 {
    public static final DateSelectorLambda INSTANCE = new DateSelectorLambda();

    DateSelectorLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // If the low two bits of changed are 2 and the composer is skipping, the group is skipped.
        // Otherwise the body composes, with trace events only while tracing is enabled.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1561326721, changed, -1, "com.ixlevio.common.widget.date_time_picker.bottomSheet.ComposableSingletons$DatePickerBottomSheetAdapterKt.lambda$1561326721.<anonymous> (DatePickerBottomSheetAdapter.kt:133)");
            }
            // The theme's content is fetched from DatePickerComposables on every composition, so
            // this row and the holder share one singleton instance.
            AppThemeKt.AppTheme(DatePickerComposables.instance.getPickerSectionLambda(), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
