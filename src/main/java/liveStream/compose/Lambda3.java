/*
 * A composable body that draws one separator. ComposableSingletons exposes it as lambda3, and
 * Lambda4 wraps it in AppTheme.
 */
package liveStream.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class Lambda3 implements Function2 {

    public static final Lambda3
            INSTANCE = new Lambda3();

    Lambda3() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags, runs the typed invoke and returns Unit, so this singleton
        // fits the Function2 shape that composableLambdaInstance wraps.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The separator is not redrawn when the low two flag bits equal 2 and the composer reports
        // that it is skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is optional: both the start event and the end event run only while a
                // trace is in progress.
                ComposerKt.traceEventStart(-1470264170, $changed, -1, "com.ixlevio.vt.liveStream.activity.ComposableSingletons$VtLiveStreamActivityKt.lambda$-1470264170.<anonymous> (VtLiveStreamActivity.kt:71)");
            }


            LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, $composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }
}
