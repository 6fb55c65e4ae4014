/*
 * Compose body for each log row's header: it wraps the registered divider composable in AppTheme,
 * so the header draws a themed separator. It is a Function2 singleton registered under a fixed key
 * in ObbetixLogsComposables.
 */
package obbetix.logs;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class LogsHeaderComposable implements Function2 {
    public static final LogsHeaderComposable INSTANCE = new LogsHeaderComposable();

    public final void render(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This trace key is the same -1194156620 used to register the header in
            // ObbetixLogsComposables; change both together.
            ComposerKt.traceEventStart(-1194156620, i, -1, "com.ixlevio.vehicle1.obbetix.logs.ComposableSingletons$ObbetixLogsListAdapterKt.lambda$-1194156620.<anonymous> (ObbetixLogsListAdapter.kt:88)");
        }
        AppThemeKt.AppTheme(ObbetixLogsComposables.INSTANCE.getDividerComposable(), composer, 6);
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
