/*
 * A composable body that applies AppTheme around the separator content stored as lambda1 in
 * ComposableSingletons. ComposableSingletons exposes this body as lambda2.
 */
package liveStream.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class Lambda2 implements Function2 {

    public static final Lambda2
            INSTANCE = new Lambda2();

    Lambda2() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags for the typed invoke and returns Unit, as Function2 requires.
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the low two bits of the flags are 2 and the composer can skip, the whole themed
        // block is left as it was.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(902517211, $changed, -1, "com.ixlevio.vt.liveStream.activity.ComposableSingletons$VtLiveStreamActivityKt.lambda$902517211.<anonymous> (VtLiveStreamActivity.kt:65)");
            }


            // lambda1 is read when this body runs from the static field that ComposableSingletons
            // filled, so every call passes the same shared content instance to AppTheme.
            AppThemeKt.AppTheme
                    (ComposableSingletons.INSTANCE.getLambda1(), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }
}
