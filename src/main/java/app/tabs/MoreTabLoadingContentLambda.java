/*
 * Render body behind LandingComposables.getMoreTabLoadingContent. It draws one LocoSeparator with
 * the same zero arguments as the empty content. MoreTabListContentLambda nests it in AppTheme, and
 * that is how it reaches LandingFragment's list ComposeView.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class MoreTabLoadingContentLambda implements Function2 {
    public static final MoreTabLoadingContentLambda INSTANCE = new MoreTabLoadingContentLambda();

    MoreTabLoadingContentLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace calls run only while a trace is in progress, so normal rendering pays just
                // the two checks.
                ComposerKt.traceEventStart(35942075, $changed, -1, "com.ixlevio.newNavigation.landing.fragments.ComposableSingletons$MoreTabListFragmentKt.lambda$35942075.<anonymous> (MoreTabListFragment.kt:47)");
            }
            LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, $composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
