/*
 * Render body behind LandingComposables.getMoreTabEmptyContent. It draws one LocoSeparator with
 * zero colour and thickness arguments. MoreTabHeaderContentLambda reaches it by nesting it in
 * AppTheme, and that lambda fills LandingFragment's header area.
 */
package app.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class MoreTabEmptyContentLambda implements Function2 {
    public static final MoreTabEmptyContentLambda INSTANCE = new MoreTabEmptyContentLambda();

    MoreTabEmptyContentLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        // The body runs unless the low two bits of $changed are 2 and the composer can skip; in
        // that case skipToGroupEnd keeps the earlier output.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1478444174, $changed, -1, "com.ixlevio.newNavigation.landing.fragments.ComposableSingletons$MoreTabListFragmentKt.lambda$-1478444174.<anonymous> (MoreTabListFragment.kt:52)");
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
