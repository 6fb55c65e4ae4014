/*
 * Compose lambda body that wraps the shared body content from VehicleDeviceComposables in
 * AppTheme, so the separator is drawn themed. Trace events bracket the call while a trace is
 * running. Its single instance is the body registered under key -1579771266, the same key passed
 * to traceEventStart.
 */
package app.devicehealth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TopBarContent implements Function2 {
    public static final TopBarContent INSTANCE = new TopBarContent();

    TopBarContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags for renderContent; the composer arrives as Object and is cast.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // The low two bits of changed are tested together. The values 0, 1 and 3 always render;
        // only 2 can take the composer.skipToGroupEnd() path.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1579771266, changed, -1, "com.ixlevio.vehicle1.deviceHealth.adapter.ComposableSingletons$VehicleAndDeviceDetailAdapterKt.lambda$-1579771266.<anonymous> (VehicleAndDeviceDetailAdapter.kt:44)");
            }
            // The content comes from VehicleDeviceComposables rather than from BodyContent
            // directly, so AppTheme receives the wrapped composable lambda; 6 is passed as its
            // changed flags.
            AppThemeKt.AppTheme(VehicleDeviceComposables.INSTANCE.getBodyContent(), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
