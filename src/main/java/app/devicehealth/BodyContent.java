/*
 * Compose lambda body that draws a single LocoSeparator, wrapped in trace start and end events
 * when a trace is running. VehicleDeviceComposables wraps the singleton in a composable lambda,
 * and TopBarContent renders that lambda inside AppTheme.
 */
package app.devicehealth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.separator.LocoSeparatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class BodyContent implements Function2 {
    /**
     * Single shared instance, registered in VehicleDeviceComposables as the body for key
     * 957680890, the same key passed to traceEventStart below.
     */
    public static final BodyContent INSTANCE = new BodyContent();

    BodyContent() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed flags arrive boxed as a Number and are unboxed to the int bitmask that
        // renderContent tests; the composer arrives as Object and is cast.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // As in TopBarContent, content renders unless the low two bits equal 2 and composer.getSkipping()
        // returns true.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(957680890, changed, -1, "com.ixlevio.vehicle1.deviceHealth.adapter.ComposableSingletons$VehicleAndDeviceDetailAdapterKt.lambda$957680890.<anonymous> (VehicleAndDeviceDetailAdapter.kt:45)");
            }
            LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
