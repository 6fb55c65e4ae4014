package app.ui.compose;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;
import app.image.ColorRes;

final class Lambda50 implements p_2 {
    public static final Lambda50 INSTANCE = new Lambda50();

    Lambda50() {
    }

    @Override
    public Object d0(Object obj, Object obj2) {
        invoke((j_2) obj, ((Number) obj2).intValue());
        return u_2.a;
    }

    public final void invoke(j_2 composer, int flags) {
        // Skip path: reuse the previous output when the low two flag bits equal 2 and the composer
        // allows skipping.
        if ((flags & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }
        // The key -227410649 matches ComposableSingletons. Opening and closing the trace share the
        // l_2.M guard.
        if (l_2.M()) {
            l_2.X(-227410649, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$-227410649.<anonymous> (VtVideoActivity.kt:50)");
        }
        // Mask 29 (0b11101) clears bit 1 because the second argument, the color, is passed
        // explicitly. The other four stay defaulted.
        LocoSeparatorKt.LocoSeparator(null, ColorRes.SEPARATOR, false, 0, false, composer, 0, 29);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
