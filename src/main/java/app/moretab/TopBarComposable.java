/*
 * A stateless Compose lambda, kept as one shared instance, that draws a single LocoSeparator sized
 * by the more_tab_separator dimension resource. invoke unboxes the change flags and calls Content,
 * which skips when Compose reports no change and emits trace events only while a trace is
 * recording.
 */
package app.moretab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;
import app.image.DimenRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TopBarComposable implements Function2<Composer, Integer, Unit> {
    public static final TopBarComposable INSTANCE = new TopBarComposable();

    @Override
    public Unit invoke(Composer composer, Integer num) {
        Content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i10) {
        // Flags equal to 2 with a skipping composer mean the earlier output is still valid, so the
        // separator is not emitted again.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1743023228, i10, -1, "com.ixlevio.newNavigation.landing.adapters.ComposableSingletons$MoreTabListAdapterKt.lambda$-1743023228.<anonymous> (MoreTabListAdapter.kt:68)");
        }
        // Of these arguments, only the spacing resource DimenRes.more_tab_separator is chosen for
        // this screen.
        LocoSeparatorKt.LocoSeparator(null, 0, false, DimenRes.more_tab_separator, false, composer, 0, 23);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
