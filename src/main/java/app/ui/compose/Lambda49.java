package app.ui.compose;

import Ae.u_2;

import F.j_2;
import F.l_2;

import Oe.p_2;

import theme.AppThemeKt;

final class Lambda49 implements p_2 {
    public static final Lambda49 INSTANCE = new Lambda49();

    Lambda49() {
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
        // The key -2114838237 matches ComposableSingletons. Opening and closing the trace share
        // the l_2.M guard.
        if (l_2.M()) {
            l_2.X(-2114838237, flags, -1, "com.example.vt.activities.ComposableSingletons$VtVideoActivityKt.lambda$-2114838237.<anonymous> (VtVideoActivity.kt:49)");
        }
        // Lambda50 is looked up at call time, after every static field in ComposableSingletons is
        // set.
        AppThemeKt.AppTheme(ComposableSingletons.INSTANCE.getLambda50(), composer, 6);
        if (l_2.M()) {
            l_2.W();
        }
    }
}
