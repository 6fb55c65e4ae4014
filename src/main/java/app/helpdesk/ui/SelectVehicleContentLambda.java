package app.helpdesk.ui;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

final class SelectVehicleContentLambda implements p_2 {
    public static final SelectVehicleContentLambda INSTANCE = new SelectVehicleContentLambda();

    SelectVehicleContentLambda() {
    }

    @Override
    public Object d0(Object obj, Object obj2) {
        render((j_2) obj, ((Number) obj2).intValue());
        return u_2.a;
    }

    public final void render(j_2 composer, int i) {
        // Returns early and draws nothing when the low two bits of i equal 2 and composer.t()
        // holds.
        if ((i & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (l_2.M()) {
            // The X call here and the W call below are paired under the same l_2.M() check. The
            // key must match the one registered in SelectVehicleComposables.
            l_2.X(-1427184179, i, -1, "com.ixlevio.helpdesk.adapter.ComposableSingletons$SelectVehicleListAdapterKt.lambda$-1427184179.<anonymous> (SelectVehicleListAdapter.kt:44)");
        }
        AppThemeKt.AppTheme(SelectVehicleComposables.INSTANCE.getEmptyStateLambda(), composer, 6);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
