/*
 * Composable body that draws a LocoSeparator with 0 as its second argument and 31 as its last, the
 * content Lambda66 puts inside AppTheme. Its only state is the INSTANCE singleton handed to c_2.c
 * in ComposableSingletons.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class Lambda67 implements Function2 {
    public static final Lambda67 INSTANCE = new Lambda67();

    Lambda67() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int flags) {
        // Example: flags 7 gives 7 & 3 = 3, not 2, so the separator is drawn whatever the composer
        // reports.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The key -1332404448 matches ComposableSingletons. traceEventEnd closes the trace traceEventStart opens, so
        // both use the same isTraceInProgress guard.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1332404448, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$-1332404448.<anonymous> (VtVideoActivity.kt:67)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
