/*
 * Composable body that renders the lambda50 content from ComposableSingletons inside AppTheme. The
 * Function2 invoke unboxes the Composer and flags and returns Unit; the typed invoke either skips
 * the group or draws the themed content.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class Lambda49 implements Function2 {
    public static final Lambda49 INSTANCE = new Lambda49();

    Lambda49() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Example: flags 6 gives 6 & 3 = 2, so the group is skipped only while the composer is
        // skipping; flags 0 or 3 always render.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key -2114838237 matches ComposableSingletons. Opening and closing the trace share
        // the isTraceInProgress guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2114838237, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$-2114838237.<anonymous> (VtVideoActivity.kt:49)");
        }
        AppThemeKt.AppTheme(ComposableSingletons.INSTANCE.getLambda50(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
