/*
 * Compose body that draws one LocoSeparator in ColorRes.SEPARATOR_COLOR.
 * InstallDeviceGuideComposables wraps this singleton as its headerLambda, and
 * InstallDeviceGuideContentLambda renders that inside AppTheme.
 */
package app.syletia.di;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.image.ColorRes;

import app.compose.separator.LocoSeparatorKt;

final class InstallDeviceGuideHeaderLambda implements Function2 {
    public static final InstallDeviceGuideHeaderLambda INSTANCE = new InstallDeviceGuideHeaderLambda();

    public void render(Composer composer, int changed) {
        // For example, changed = 6 gives 6 & 3 = 2. If composer.getSkipping() is also true, composer.skipToGroupEnd()
        // runs and the separator is not drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        // Tracing starts only while a trace is in progress, and the end call below uses the same
        // check, so each start has a matching end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-193277231, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$InstallDeviceGuideFragmentKt.lambda$-193277231.<anonymous> (InstallDeviceGuideFragment.kt:58)");
        }

        // The same separator call as the add-device header and footer bodies, with identical
        // arguments.
        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR_COLOR, false, 0, false, composer, 0, 29);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts its arguments to Composer and Number, so other types throw ClassCastException, and
        // always returns Unit.INSTANCE.
        render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
