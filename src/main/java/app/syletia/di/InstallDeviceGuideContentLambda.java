/*
 * Compose body that renders InstallDeviceGuideComposables' headerLambda, which draws a separator,
 * inside AppTheme. The holder wraps this singleton as its contentLambda.
 */
package app.syletia.di;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class InstallDeviceGuideContentLambda implements Function2 {
    public static final InstallDeviceGuideContentLambda INSTANCE = new InstallDeviceGuideContentLambda();

    public void render(Composer composer, int changed) {
        // When (changed & 3) == 2 and composer.getSkipping() holds, composer.skipToGroupEnd() is called and no content is
        // rendered.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        // The trace start and the traceEventEnd below share the same isTraceInProgress guard, so
        // each start has a matching end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1832868693, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$InstallDeviceGuideFragmentKt.lambda$1832868693.<anonymous> (InstallDeviceGuideFragment.kt:57)");
        }

        // The header lambda is read from the holder at render time, after the holder's static
        // initializer has set it.
        AppThemeKt.AppTheme(InstallDeviceGuideComposables.INSTANCE.getHeaderLambda(), composer, 6);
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
