/*
 * Composable body that draws a LocoSeparator, used as the themed content Lambda49 wraps. Unlike
 * Lambda57, 62 and 67, it passes ColorRes.SEPARATOR instead of 0 as the second argument and 29
 * instead of 31 as the last.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

final class Lambda50 implements Function2 {
    public static final Lambda50 INSTANCE = new Lambda50();

    Lambda50() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // When the low two flag bits are 2 and the composer is skipping, nothing is drawn and the
        // group is ended at once.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key -227410649 matches ComposableSingletons. Opening and closing the trace share the
        // isTraceInProgress guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-227410649, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$-227410649.<anonymous> (VtVideoActivity.kt:50)");
        }
        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, composer, 0, 29);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
