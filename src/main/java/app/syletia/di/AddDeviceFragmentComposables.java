package app.syletia.di;

import M.c_2;

import Oe.p_2;

/**
 * Holds one shared instance of each lambda. Every getter returns the same object on each call.
 */
public final class AddDeviceFragmentComposables {
    public static final AddDeviceFragmentComposables INSTANCE = new AddDeviceFragmentComposables();
    private static p_2 headerLambda;
    private static p_2 contentLambda;
    private static p_2 footerLambda;
    private static p_2 secondLambda;

    static {
       // Each key given to c_2.c equals the key that lambda passes to l_2.X, for example
       // 1091488239 for the header lambda.
       headerLambda = c_2.c(1091488239, false, AddDeviceHeaderLambda.INSTANCE);

       contentLambda = c_2.c(-1050287125, false, AddDeviceContentLambda.INSTANCE);
       footerLambda = c_2.c(-1577814938, false, AddDeviceFooterLambda.INSTANCE);
       secondLambda = c_2.c(1760362338, false, AddDeviceSecondLambda.INSTANCE);
    }

    public final p_2 getHeaderLambda() {
        return headerLambda;
    }

    public final p_2 getContentLambda() {
        return contentLambda;
    }

    public final p_2 getFooterLambda() {
        return footerLambda;
    }

    public final p_2 getSecondLambda() {
        return secondLambda;
    }
}
