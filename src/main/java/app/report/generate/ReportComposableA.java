/*
 * Compose lambda body that draws one LocoSeparator with every optional argument left at null, zero
 * or false. invoke unpacks the composer and change flags for renderContent.
 */
package app.report.generate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class ReportComposableA implements Function2 {

    public static final ReportComposableA INSTANCE = new ReportComposableA();

    public final void renderContent(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer allows skipping.
        // skipToGroupEnd keeps the group structure intact without drawing.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-19062851, $changed, -1, "com.ixlevio.newReports.fragment.ComposableSingletons$GenerateReportFragmentKt.lambda$-19062851.<anonymous> (GenerateReportFragment.kt:73)");
            }

            LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, $composer, 0, 31);
            // Ends the trace section only if tracing is active, which matches the guarded start
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        // The casts throw ClassCastException for anything other than a Composer and a Number.
        renderContent((Composer) t1, ((Number) t2).intValue());
        return Unit.INSTANCE;
    }
}
