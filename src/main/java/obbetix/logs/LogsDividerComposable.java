package obbetix.logs;

import Ae.u_2;

import F.j_2;

import Oe.p_2;

import app.compose.separator.LocoSeparatorKt;

/**
 * Stateless singleton drawing one LocoSeparator. It is reached only through the header composable.
 */
final class LogsDividerComposable implements p_2 {
    public static final LogsDividerComposable INSTANCE = new LogsDividerComposable();

    public final void render(j_2 composer, int i) {
        if ((i & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (F.l_2.M()) {
            // 818693816 must stay equal to the key used when this singleton is registered in
            // ObbetixLogsComposables.
            F.l_2.X(818693816, i, -1, "com.ixlevio.vehicle1.obbetix.logs.ComposableSingletons$ObbetixLogsListAdapterKt.lambda$818693816.<anonymous> (ObbetixLogsListAdapter.kt:89)");
        }
        LocoSeparatorKt.LocoSeparator(null, 0, false, 0, false, composer, 0, 31);
        if (F.l_2.M()) {
            F.l_2.W();
        }
    }

    @Override
    public Object d0(Object o, Object o1) {
        render((j_2) o, ((Number) o1).intValue());
        return u_2.a;
    }
}
