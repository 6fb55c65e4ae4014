package app.helpdesk.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

final class SelectVehicleContentLambda implements Function2 {
    public static final SelectVehicleContentLambda INSTANCE = new SelectVehicleContentLambda();

    SelectVehicleContentLambda() {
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
            // The X call here and the W call below are paired under the same ComposerKt.isTraceInProgress() check. The
            // key must match the one registered in SelectVehicleComposables.
            ComposerKt.traceEventStart(-1427184179, i, -1, "com.ixlevio.helpdesk.adapter.ComposableSingletons$SelectVehicleListAdapterKt.lambda$-1427184179.<anonymous> (SelectVehicleListAdapter.kt:44)");
        }
        AppThemeKt.AppTheme(SelectVehicleComposables.INSTANCE.getEmptyStateLambda(), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
