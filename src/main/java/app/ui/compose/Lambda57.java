/*
 * Composable body that draws a LocoSeparator with 0 as its second argument and 31 as its last,
 * shared in that form with Lambda62 and Lambda67 and wrapped in AppTheme by Lambda56 through
 * getLambda57.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class Lambda57 implements Function2 {
    public static final Lambda57 INSTANCE = new Lambda57();

    Lambda57() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed flags value must be a Number; other types fail the cast.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Skipping returns before any trace starts, so a skipped call emits no trace events.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key -1455686114 matches ComposableSingletons. traceEventEnd closes the trace traceEventStart opens, so
        // both use the same isTraceInProgress guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1455686114, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$-1455686114.<anonymous> (VtVideoActivity.kt:57)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
