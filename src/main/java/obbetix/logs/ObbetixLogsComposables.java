package obbetix.logs;

import M.c_2;

import Oe.p_2;

public final class ObbetixLogsComposables {
    public static final ObbetixLogsComposables INSTANCE = new ObbetixLogsComposables();
    /**
     * Both singletons are built once when the class loads. Each key must match the one its
     * composable passes in render.
     */
    private static p_2 dividerComposable = c_2.c(818693816, false, LogsDividerComposable.INSTANCE);
    private static p_2 headerComposable = c_2.c(-1194156620, false, LogsHeaderComposable.INSTANCE);

    public final p_2 getDividerComposable() {
        return dividerComposable;
    }

    public final p_2 getHeaderComposable() {
        return headerComposable;
    }

}
