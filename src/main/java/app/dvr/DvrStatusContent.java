/*
 * Renders the separator lambda from DvrListComposables inside AppTheme, so each DVR row's
 * ComposeView shows a themed separator. The adapter sets this body's lambda as the row content.
 */
package app.dvr;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class DvrStatusContent implements Function2 {
    public static final DvrStatusContent INSTANCE = new DvrStatusContent();

    public final void renderContent(Composer $composer, int $changed) {
        // Recomposition is skipped only when ($changed & 3) is 2 and the composer is skipping;
        // otherwise AppTheme is called again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1072464662,
                        $changed,
                        -1,
                        "com.ixlevio.vt.dvr.ComposableSingletons$DvrListAdapterKt.lambda$1072464662.<anonymous> (DvrListAdapter.kt:178)"
                );
            }

            // The content is fetched at render time, after DvrListComposables has finished
            // initializing both fields.
            AppThemeKt.AppTheme(
                    DvrListComposables.INSTANCE.getDvrEmptyContent(),
                    $composer,
                    6
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.renderContent((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
