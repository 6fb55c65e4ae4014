package app.syletia.di;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

final class AddDeviceContentLambda implements p_2 {
    public static final AddDeviceContentLambda INSTANCE = new AddDeviceContentLambda();

    public void render(j_2 composer, int changed) {
        // Example: changed = 6 gives 6 & 3 = 2. If composer.t() is also true, composer.A() is
        // called and nothing is rendered.
        if ((changed & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }

        // l_2.X runs only when l_2.M() is true, and l_2.W() below closes it under the same check.
        if (l_2.M()) {
            l_2.X(-1050287125, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$-1050287125.<anonymous> (AddDeviceFragment.kt:75)");
        }

        // Renders the header lambda through ContentHost with flag 6. This class draws nothing
        // else.
        AppThemeKt.AppTheme(AddDeviceFragmentComposables.INSTANCE.getHeaderLambda(), composer, 6);
        if (l_2.M()) {
            l_2.W();
        }
    }

    @Override
    public Object d0(Object composer, Object changed) {
        render((j_2)composer, ((Number)changed).intValue());
        return u_2.a;
    }
}
