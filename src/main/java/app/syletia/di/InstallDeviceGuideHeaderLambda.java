package app.syletia.di;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.image.ColorRes;

import app.compose.separator.LocoSeparatorKt;

final class InstallDeviceGuideHeaderLambda implements p_2 {
    public static final InstallDeviceGuideHeaderLambda INSTANCE = new InstallDeviceGuideHeaderLambda();

    public void render(j_2 composer, int changed) {
        // For example, changed = 6 gives 6 & 3 = 2. If composer.t() is also true, composer.A()
        // runs and the separator is not drawn.
        if ((changed & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }

        if (l_2.M()) {
            l_2.X(-193277231, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$InstallDeviceGuideFragmentKt.lambda$-193277231.<anonymous> (InstallDeviceGuideFragment.kt:58)");
        }

        // The separator arguments match those in the add-device header and footer lambdas.
        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR_COLOR, false, 0, false, (j_2)composer, 0, 29);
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
