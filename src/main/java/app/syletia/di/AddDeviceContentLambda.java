package app.syletia.di;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class AddDeviceContentLambda implements Function2 {
    public static final AddDeviceContentLambda INSTANCE = new AddDeviceContentLambda();

    public void render(Composer composer, int changed) {
        // Example: changed = 6 gives 6 & 3 = 2. If composer.getSkipping() is also true, composer.skipToGroupEnd() is
        // called and nothing is rendered.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        // traceEventStart runs only when ComposerKt.isTraceInProgress() is true, and ComposerKt.traceEventEnd() below closes it under the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1050287125, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$-1050287125.<anonymous> (AddDeviceFragment.kt:75)");
        }

        // Renders the header lambda through ContentHost with flag 6. This class draws nothing
        // else.
        AppThemeKt.AppTheme(AddDeviceFragmentComposables.INSTANCE.getHeaderLambda(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
