/*
 * Compose body that renders AddDeviceFragmentComposables' footerLambda, which draws a separator,
 * inside AppTheme. The composables holder wraps this singleton as its secondLambda.
 */
package app.syletia.di;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class AddDeviceSecondLambda implements Function2 {
    public static final AddDeviceSecondLambda INSTANCE = new AddDeviceSecondLambda();

    public void render(Composer composer, int changed) {
        // When (changed & 3) == 2 and composer.getSkipping() holds, composer.skipToGroupEnd() is called and the footer is
        // not rendered.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1760362338, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$1760362338.<anonymous> (AddDeviceFragment.kt:82)");
        }

        // The footer lambda is read from the holder when this renders, by which point the holder's
        // static initializer has set it.
        AppThemeKt.AppTheme(AddDeviceFragmentComposables.INSTANCE.getFooterLambda(), composer, 6);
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
