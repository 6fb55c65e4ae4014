package app.performance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class FooterLambda implements Function2 {
    public static final FooterLambda INSTANCE = new FooterLambda();

    FooterLambda() {
    }

    /**
     * Same skip rule as HeaderLambda: if the low two bits of $changed equal 2 and $composer.getSkipping() is
     * true, only $composer.skipToGroupEnd() runs. The trace key 24848577 must match the key for footerLambda in
     * ComposableSingletons.
     */
    public final void renderFooter(Composer $composer, int $changed) {
        if ((($changed & 3) == 2 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(24848577, $changed, -1, "com.ixlevio.dashboard.performance.adapter.ComposableSingletons$PerformancePaginationAdapterKt.lambda$24848577.<anonymous> (PerformancePaginationAdapter.kt:26)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, $composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        renderFooter((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
