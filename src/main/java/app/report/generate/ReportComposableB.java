/*
 * Compose lambda body that passes ReportComposables' separator lambda to ComposeHost.content.
 * invoke unpacks the composer and change flags for renderContent.
 */
package app.report.generate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ReportComposableB implements Function2 {

    public static final ReportComposableB INSTANCE = new ReportComposableB();

    public final void renderContent(Composer $composer, int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer allows skipping.
        // skipToGroupEnd keeps the group structure intact.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1230053305, $changed, -1, "com.ixlevio.newReports.fragment.ComposableSingletons$GenerateReportFragmentKt.lambda$1230053305.<anonymous> (GenerateReportFragment.kt:72)");
            }

            // Reads the lambda through the shared instance, which relies on ReportComposables'
            // static fields already being set.
            AppThemeKt.AppTheme(ReportComposables.instance.getFirstComposable(), $composer, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        renderContent((Composer) t1, ((Number) t2).intValue());
        return Unit.INSTANCE;
    }
}
