package app.syletia.di;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.image.ColorRes;

import app.compose.separator.LocoSeparatorKt;

final class AddDeviceHeaderLambda implements p_2 {
    public static final AddDeviceHeaderLambda INSTANCE = new AddDeviceHeaderLambda();

    public void render(j_2 composer, int changed) {
        // When (changed & 3) == 2 and composer.t() holds, rendering is skipped through
        // composer.A(). For example, changed = 2 or 6.
        if ((changed & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }

        if (l_2.M()) {
            l_2.X(1091488239, changed, -1, "com.ixlevio.syleTia.fragment.ComposableSingletons$AddDeviceFragmentKt.lambda$1091488239.<anonymous> (AddDeviceFragment.kt:76)");
        }

        // Draws the same separator as the footer lambda. The start and end trace calls around it
        // are each guarded by l_2.M().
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
