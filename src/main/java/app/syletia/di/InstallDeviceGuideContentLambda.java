package app.syletia.di;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

final class InstallDeviceGuideContentLambda implements p_2 {
    public static final InstallDeviceGuideContentLambda INSTANCE = new InstallDeviceGuideContentLambda();

    public void render(j_2 composer, int changed) {
        // When (changed & 3) == 2 and composer.t() holds, composer.A() is called and no content is
        // rendered.
        if ((changed & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }

        if (l_2.M()) {
            l_2.X(1832868693, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$InstallDeviceGuideFragmentKt.lambda$1832868693.<anonymous> (InstallDeviceGuideFragment.kt:57)");
        }

        // Renders the header lambda, not itself, through ContentHost with flag 6.
        AppThemeKt.AppTheme(InstallDeviceGuideComposables.INSTANCE.getHeaderLambda(), composer, 6);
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
