package app.syletia.di;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.image.ColorRes;

import app.compose.separator.LocoSeparatorKt;

final class AddDeviceFooterLambda implements p_2 {
    public static final AddDeviceFooterLambda INSTANCE = new AddDeviceFooterLambda();

    public void render(j_2 composer, int changed) {
        // Skip check as in the other lambdas: when (changed & 3) == 2 and composer.t() holds,
        // composer.A() is called and nothing is drawn.
        if ((changed & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }

        if (l_2.M()) {
            l_2.X(-1577814938, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$-1577814938.<anonymous> (AddDeviceFragment.kt:83)");
        }

        // These arguments are identical to the header lambda's separator call. Keep both in step
        // if the two separators should match.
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
