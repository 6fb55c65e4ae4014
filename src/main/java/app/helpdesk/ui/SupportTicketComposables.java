package app.helpdesk.ui;

import M.c_2;

import Oe.p_2;

public final class SupportTicketComposables {
    public static final SupportTicketComposables INSTANCE = new SupportTicketComposables();

    /**
     * dividerLambda is declared first, and listLambda's body reads it through getDividerLambda.
     * Each number must match the key used in its render body.
     */
    private static p_2 dividerLambda = c_2.c(-690899149, false, SupportTicketDividerLambda.INSTANCE);

    private static p_2 listLambda = c_2.c(1823611063, false, SupportTicketListLambda.INSTANCE);

    public final p_2 getDividerLambda() {
        return dividerLambda;
    }

    public final p_2 getListLambda() {
        return listLambda;
    }
}
