/*
 * Composable body that draws the separator lambda from BottomSheetComposables inside the app
 * theme. BottomSheetComposables wraps this singleton as its row lambda.
 */
package app.bottomsheet;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class SeparatorRowLambda implements Function2 {
    public static final SeparatorRowLambda INSTANCE = new SeparatorRowLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and nothing is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace start and end are paired, and both run only while tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(342235283, changed, -1, "com.ixlevio.common.newWidgets.bottomSheet.ComposableSingletons$LocoMultiSelectAdapterKt.lambda$342235283.<anonymous> (LocoMultiSelectAdapter.kt:46)");
        }
        AppThemeKt.AppTheme(BottomSheetComposables.INSTANCE.getSeparatorLambda(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
