/*
 * Compose body that draws one LocoSeparator in ColorRes.SEPARATOR_COLOR.
 * AddDeviceFragmentComposables wraps this singleton as its footerLambda, and AddDeviceSecondLambda
 * renders that lambda inside AppTheme, so this separator is drawn within the app theme.
 */
package app.syletia.di;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.image.ColorRes;

import app.compose.separator.LocoSeparatorKt;

final class AddDeviceFooterLambda implements Function2 {
    public static final AddDeviceFooterLambda INSTANCE = new AddDeviceFooterLambda();

    public void render(Composer composer, int changed) {
        // Skip check as in the other lambdas: when (changed & 3) == 2 and composer.getSkipping() holds,
        // composer.skipToGroupEnd() is called and nothing is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        // traceEventStart runs only while a trace is in progress, and the traceEventEnd below is
        // guarded by the same check, so each start has a matching end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1577814938, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$-1577814938.<anonymous> (AddDeviceFragment.kt:83)");
        }

        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR_COLOR, false, 0, false, composer, 0, 29);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // invoke casts its arguments to Composer and Number, so other argument types throw
        // ClassCastException, and it always returns Unit.INSTANCE.
        render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
