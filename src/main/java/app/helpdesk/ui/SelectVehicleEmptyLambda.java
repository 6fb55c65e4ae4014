package app.helpdesk.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import app.compose.separator.LocoSeparatorKt;

final class SelectVehicleEmptyLambda implements Function2 {
    public static final SelectVehicleEmptyLambda INSTANCE = new SelectVehicleEmptyLambda();

    SelectVehicleEmptyLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Returns early and draws nothing when the low two bits of i equal 2 and composer.getSkipping()
        // holds.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This X call and the W call below are paired under the same ComposerKt.isTraceInProgress() check. Its key
            // must match the one registered in SelectVehicleComposables.
            ComposerKt.traceEventStart(-470394159, i, -1, "com.ixlevio.helpdesk.adapter.ComposableSingletons$SelectVehicleListAdapterKt.lambda$-470394159.<anonymous> (SelectVehicleListAdapter.kt:45)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
