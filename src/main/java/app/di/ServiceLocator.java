package app.di;

import af.E0_2;
import af.F_2;
import af.X_2;

/**
 * Holds one shared instance; every getter delegates to X_2 on each call.
 */
public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {}

    public F_2 getPrimaryService() {
        return X_2.a();
    }

    public F_2 getSecondaryService() {
        return X_2.b();
    }

    public E0_2 getTertiaryService() {
        return X_2.c();
    }
}
