package app.performance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class HeaderLambda implements Function2 {
    public static final HeaderLambda INSTANCE = new HeaderLambda();

    HeaderLambda() {
    }

    /**
     * If the low two bits of $changed equal 2 and $composer.getSkipping() is true, $composer.skipToGroupEnd() is called
     * and nothing else runs. Trace start and end are each guarded by ComposerKt.isTraceInProgress(), so they stay
     * paired.
     */
    public final void renderHeader(Composer $composer, int $changed) {
        if ((($changed & 3) == 2 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2082271555, $changed, -1, "com.ixlevio.dashboard.performance.adapter.ComposableSingletons$PerformancePaginationAdapterKt.lambda$-2082271555.<anonymous> (PerformancePaginationAdapter.kt:25)");
        }
        // The wrapped content is the footer lambda from ComposableSingletons.
        AppThemeKt.AppTheme(ComposableSingletons.INSTANCE.getFooterLambda(), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        renderHeader((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
