package app.di;

import af.F_2;
import ge.c_2;
import ge.d_2;

public final class PrimaryServiceProvider implements d_2 {

    /**
     * The holder class loads only on first call, so the instance is created lazily and once.
     */
    public static PrimaryServiceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static F_2 getService() {
        return c_2.d(ServiceLocator.INSTANCE.getPrimaryService());
    }

    @Override
    public F_2 get() {
        return getService();
    }

    private static abstract class InstanceHolder {
        static final PrimaryServiceProvider INSTANCE = new PrimaryServiceProvider();
    }
}
