/*
 * Draws one LocoSeparator as the body of a Compose lambda. PerformanceComposables wraps INSTANCE
 * in a composable lambda, and invoke unpacks the composer and change flags before calling
 * renderContent.
 */
package app.dashboard.performance2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class PerformanceComposableA implements Function2 {
    public static final PerformanceComposableA INSTANCE = new PerformanceComposableA();

    public final void renderContent(Composer composer, int changed) {
        Composer composer2 = composer;
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. In that case skipToGroupEnd keeps the composer's group position in step
        // without drawing.
        if ((changed & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2012056041, changed, -1, "com.ixlevio.landing.dashboard.adapter.ComposableSingletons$PerformanceDataAdapterKt.lambda$-2012056041.<anonymous> (PerformanceDataAdapter.kt:36)");
            }
            // Every optional separator argument is left at null, zero or false.
            LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer2, 0, 31);
            // traceEventEnd runs only while tracing is active, which pairs it with the
            // traceEventStart above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer2.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        // The casts throw ClassCastException if the caller passes anything other than a Composer
        // and a Number.
        renderContent((Composer) t1, ((Number) t2).intValue());
        return Unit.INSTANCE;
    }
}
