/*
 * Composable body that renders the lambda57 separator from ComposableSingletons inside AppTheme.
 * Function2.invoke casts its two arguments to a Composer and an int flags value before delegating,
 * and always returns Unit.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class Lambda56 implements Function2 {
    public static final Lambda56 INSTANCE = new Lambda56();

    Lambda56() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Example: flags 2 gives 2 & 3 = 2, so the body is skipped if the composer is skipping;
        // flags 1 never skips.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key 1497568026 matches ComposableSingletons. Opening and closing the trace share the
        // isTraceInProgress guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1497568026, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$1497568026.<anonymous> (VtVideoActivity.kt:56)");
        }
        AppThemeKt.AppTheme(ComposableSingletons.INSTANCE.getLambda57(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
