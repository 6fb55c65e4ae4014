package app.ui.compose;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;

final class Lambda62 implements p_2 {
    public static final Lambda62 INSTANCE = new Lambda62();

    Lambda62() {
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
        // The key 753438367 matches ComposableSingletons. Opening and closing the trace share the
        // l_2.M guard.
        if (l_2.M()) {
            l_2.X(753438367, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$753438367.<anonymous> (VtVideoActivity.kt:62)");
        }
        // Mask 31 (0b11111) marks all five leading parameters as defaulted.
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
