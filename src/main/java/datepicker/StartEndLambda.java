/*
 * Stateless singleton Compose body used as the content of DateRangeAdapter's start/end
 * ComposeViews. It wraps the date-item lambda in AppTheme, and that lambda draws a separator.
 */
package datepicker;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class StartEndLambda implements Function2 {
    public static final StartEndLambda INSTANCE = new StartEndLambda();

    StartEndLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // If the low two bits of changed are 2 and the composer is skipping, the group is skipped.
        // Otherwise the body composes, with trace events only while tracing is on.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1770514517, changed, -1, "com.ixlevio.common.widget.date_time_picker.bottomSheet.ComposableSingletons$DatePickerBottomSheetAdapterKt.lambda$-1770514517.<anonymous> (DatePickerBottomSheetAdapter.kt:146)");
            }
            // The themed content is read from DatePickerComposables on each composition, so it is
            // the same singleton the holder's view type uses.
            AppThemeKt.AppTheme(DatePickerComposables.instance.getDateItemLambda(), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
