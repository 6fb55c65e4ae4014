package app.syletia.di;

import M.c_2;

import Oe.p_2;

/**
 * Holds shared header and content lambda instances. Each key given to c_2.c equals the key that
 * lambda passes to l_2.X.
 */
public final class InstallDeviceGuideComposables {
    public static final InstallDeviceGuideComposables INSTANCE = new InstallDeviceGuideComposables();
    private static p_2 headerLambda;
    private static p_2 contentLambda;

    static {
       headerLambda = c_2.c(-193277231, false, InstallDeviceGuideHeaderLambda.INSTANCE);

       contentLambda = c_2.c(1832868693, false, InstallDeviceGuideContentLambda.INSTANCE);
    }

    public final p_2 getHeaderLambda() {
        return headerLambda;
    }

    public final p_2 getContentLambda() {
        return contentLambda;
    }
}
