package obbetix.logs;

import Ae.u_2;

import F.j_2;

import Oe.p_2;

import theme.AppThemeKt;

/**
 * Stateless singleton. The adapter sets it as the content of every log row's header view, and it
 * renders the shared divider composable.
 */
final class LogsHeaderComposable implements p_2 {
    public static final LogsHeaderComposable INSTANCE = new LogsHeaderComposable();

    public final void render(j_2 composer, int i) {
        if ((i & 3) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (F.l_2.M()) {
            F.l_2.X(-1194156620, i, -1, "com.ixlevio.vehicle1.obbetix.logs.ComposableSingletons$ObbetixLogsListAdapterKt.lambda$-1194156620.<anonymous> (ObbetixLogsListAdapter.kt:88)");
        }
        AppThemeKt.AppTheme(ObbetixLogsComposables.INSTANCE.getDividerComposable(), composer, 6);
        if (F.l_2.M()) {
            F.l_2.W();
        }
    }

    @Override
    public Object d0(Object o, Object o1) {
        // The first argument must be the composer and the second a Number; anything else throws
        // ClassCastException.
        render((j_2) o, ((Number) o1).intValue());
        return u_2.a;
    }
}
