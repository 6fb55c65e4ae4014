/*
 * Compose lambda body that draws the separator lambda from PerformanceComposables through
 * ComposeHost.content. invoke unpacks the composer and change flags and delegates to
 * renderContent.
 */
package app.dashboard.performance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PerformanceComposableB implements Function2 {
    public static final PerformanceComposableB INSTANCE = new PerformanceComposableB();

    public final void renderContent(Composer $composer, int $changed) {
        Composer $composer2 = $composer;
        // Drawing is skipped only when the low two bits of $changed equal 2 and the composer
        // allows skipping. skipToGroupEnd then keeps the group structure intact.
        if (($changed & 3) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-34362605, $changed, -1, "com.ixlevio.landing.dashboard.adapter.ComposableSingletons$PerformanceDataAdapterKt.lambda$-34362605.<anonymous> (PerformanceDataAdapter.kt:35)");
            }
            // The lambda is read through the shared instance, so PerformanceComposables must have
            // finished static initialization. That is guaranteed, because this INSTANCE is only
            // reached through its fields.
            AppThemeKt.AppTheme(PerformanceComposables.instance.getFirstComposable(), $composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer2.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        // The casts throw ClassCastException for anything other than a Composer and a Number.
        renderContent((Composer) t1, ((Number) t2).intValue());
        return Unit.INSTANCE;
    }
}
