/*
 * Render body registered as V3LandingComposables.getLandingPrimaryContent. It draws one
 * LocoSeparator using the separator colour and thickness resources. invoke adapts the generic
 * Function2 call by casting the Composer and the change flags, then returns Unit.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;
import app.image.DimenRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LandingPrimaryContentLambda implements Function2 {
    public static final LandingPrimaryContentLambda INSTANCE = new LandingPrimaryContentLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // The body is skipped only when the low two bits of $changed equal 2 and the composer
        // allows skipping. Otherwise the separator is emitted, wrapped in trace start and end
        // calls when a trace is running.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1333415056, $changed, -1, "com.ixlevio.newNavigation.landing.fragments.ComposableSingletons$V3LandingPrimaryFragmentKt.lambda$-1333415056.<anonymous> (V3LandingPrimaryFragment.kt:258)");
            }
            LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR_COLOR, false, DimenRes.SEPARATOR_THICKNESS, false, $composer, 0, 21);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
