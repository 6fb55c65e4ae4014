/*
 * A stateless Compose lambda, kept as one shared instance, that draws the header composable from
 * MoreTabComposables inside AppTheme. The invoke method unboxes the change flags and delegates to
 * Content, which skips its body when Compose reports nothing changed and emits trace events only
 * while a trace is running.
 */
package app.moretab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EmptyStateComposable implements Function2<Composer, Integer, Unit> {
    public static final EmptyStateComposable INSTANCE = new EmptyStateComposable();

    EmptyStateComposable() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i10) {
        // Compose passes change flags in the low bits; when they equal 2 and the composer is
        // skipping, the previous output is reused and nothing is emitted.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace string is built only while a system trace is recording, so normal frames pay
        // no tracing cost.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1762753016, i10, -1, "com.ixlevio.newNavigation.landing.adapters.ComposableSingletons$MoreTabListAdapterKt.lambda$-1762753016.<anonymous> (MoreTabListAdapter.kt:67)");
        }
        AppThemeKt.AppTheme(MoreTabComposables.INSTANCE.getHeaderComposable(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
