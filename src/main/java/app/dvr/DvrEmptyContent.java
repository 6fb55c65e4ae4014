/*
 * Draws one horizontal separator in the DVR separator colour as a composable body.
 * DvrListComposables wraps this singleton in a composable lambda, and DvrStatusContent renders
 * that lambda inside the app theme.
 */
package app.dvr;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

final class DvrEmptyContent implements Function2 {
    public static final DvrEmptyContent INSTANCE = new DvrEmptyContent();


    public final void renderContent(Composer $composer, int $changed) {
        // The previous output is kept only when the low two bits of $changed are 2 and the
        // composer is skipping. For $changed 0, 0 & 3 is 0, so the separator is drawn.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are paired, and both run only while a trace is in
            // progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        987507226,
                        $changed,
                        -1,
                        "com.ixlevio.vt.dvr.ComposableSingletons$DvrListAdapterKt.lambda$987507226.<anonymous> (DvrListAdapter.kt:179)"
                );
            }

            LocoSeparatorKt.LocoSeparator(
                    null,
                    ColorRes.dvrSeparator,
                    false,
                    0,
                    true,
                    $composer,
                    24576,
                    13
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The casts throw ClassCastException unless p1 is a Composer and p2 is a Number.
        this.renderContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
