/*
 * Render body behind LandingComposables.getMoreTabHeaderContent, which LandingFragment sets on its
 * header ComposeView. It composes the empty-content lambda inside AppTheme, so the header shows
 * the separator from MoreTabEmptyContentLambda.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class MoreTabHeaderContentLambda implements Function2 {
    public static final MoreTabHeaderContentLambda INSTANCE = new MoreTabHeaderContentLambda();

    MoreTabHeaderContentLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-980187282, $changed, -1, "com.ixlevio.newNavigation.landing.fragments.ComposableSingletons$MoreTabListFragmentKt.lambda$-980187282.<anonymous> (MoreTabListFragment.kt:51)");
            }
            // Reading LandingComposables.INSTANCE initialises that class on first use, which
            // creates all four More tab lambdas.
            AppThemeKt.AppTheme(LandingComposables.INSTANCE.getMoreTabEmptyContent(), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
