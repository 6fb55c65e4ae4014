/*
 * Composable body that draws a LocoSeparator with the same arguments as Lambda57 and Lambda67,
 * serving as the content Lambda61 wraps in AppTheme. Function2.invoke turns the boxed flags into
 * an int before delegating.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class Lambda62 implements Function2 {
    public static final Lambda62 INSTANCE = new Lambda62();

    Lambda62() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Flags 5 give 5 & 3 = 1, so the separator is drawn even when the composer is skipping.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key 753438367 matches ComposableSingletons. Opening and closing the trace share the
        // isTraceInProgress guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(753438367, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$753438367.<anonymous> (VtVideoActivity.kt:62)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
