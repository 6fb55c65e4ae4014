/*
 * Compose body that draws one LocoSeparator. It is a Function2 singleton so it can be wrapped as a
 * composable lambda, and invoke adapts the generic (Composer, change flags) call to render and
 * returns Unit.
 */
package obbetix.logs;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class LogsDividerComposable implements Function2 {
    public static final LogsDividerComposable INSTANCE = new LogsDividerComposable();

    public final void render(Composer composer, int i) {
        // With i = 2 the masked value is 2, so a composer that allows skipping jumps past the
        // group; i = 0, 1 or 3 always draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // 818693816 must stay equal to the key used when this singleton is registered in
            // ObbetixLogsComposables.
            ComposerKt.traceEventStart(818693816, i, -1, "com.ixlevio.vehicle1.obbetix.logs.ComposableSingletons$ObbetixLogsListAdapterKt.lambda$818693816.<anonymous> (ObbetixLogsListAdapter.kt:89)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        render((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
