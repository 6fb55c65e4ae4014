package app.helpdesk.ui;

import M.c_2;

import Oe.p_2;

public final class SelectVehicleComposables {
    public static final SelectVehicleComposables INSTANCE = new SelectVehicleComposables();

    /**
     * Both lambdas are built once at class load and shared. The number passed here must stay equal
     * to the key the lambda's render body uses.
     */
    private static p_2 emptyStateLambda = c_2.c(-470394159, false, SelectVehicleEmptyLambda.INSTANCE);

    private static p_2 contentLambda = c_2.c(-1427184179, false, SelectVehicleContentLambda.INSTANCE);

    public final p_2 getEmptyStateLambda() {
        return emptyStateLambda;
    }

    public final p_2 getContentLambda() {
        return contentLambda;
    }
}
