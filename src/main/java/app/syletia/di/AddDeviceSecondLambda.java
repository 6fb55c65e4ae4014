package app.syletia.di;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

final class AddDeviceSecondLambda implements p_2 {
    public static final AddDeviceSecondLambda INSTANCE = new AddDeviceSecondLambda();

    public void render(j_2 composer, int changed) {
        // When (changed & 3) == 2 and composer.t() holds, composer.A() is called and the footer is
        // not rendered.
        if ((changed & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }

        if (l_2.M()) {
            l_2.X(1760362338, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$1760362338.<anonymous> (AddDeviceFragment.kt:82)");
        }

        // Renders the footer lambda through ContentHost with flag 6. This class draws nothing
        // itself.
        AppThemeKt.AppTheme(AddDeviceFragmentComposables.INSTANCE.getFooterLambda(), composer, 6);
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
