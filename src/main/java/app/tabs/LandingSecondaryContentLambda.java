/*
 * Render body behind V3LandingComposables.getLandingSecondaryContent. It composes the landing
 * primary content inside AppTheme, so rendering this lambda reaches LandingPrimaryContentLambda
 * through V3LandingComposables.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LandingSecondaryContentLambda implements Function2 {
    public static final LandingSecondaryContentLambda INSTANCE = new LandingSecondaryContentLambda();

    LandingSecondaryContentLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1067047020, $changed, -1, "com.ixlevio.newNavigation.landing.fragments.ComposableSingletons$V3LandingPrimaryFragmentKt.lambda$1067047020.<anonymous> (V3LandingPrimaryFragment.kt:257)");
            }
            // Reading V3LandingComposables.INSTANCE initialises that class on first use, which
            // creates both of its lambdas in declaration order.
            AppThemeKt.AppTheme(V3LandingComposables.INSTANCE.getLandingPrimaryContent(), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
