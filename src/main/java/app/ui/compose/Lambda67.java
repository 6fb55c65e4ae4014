package app.ui.compose;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;

final class Lambda67 implements p_2 {
    public static final Lambda67 INSTANCE = new Lambda67();

    Lambda67() {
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
        // The key -1332404448 matches ComposableSingletons. l_2.W closes the trace l_2.X opens, so
        // both use the same l_2.M guard.
        if (l_2.M()) {
            l_2.X(-1332404448, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$-1332404448.<anonymous> (VtVideoActivity.kt:67)");
        }
        // Mask 31 (0b11111) marks all five leading parameters as defaulted.
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
