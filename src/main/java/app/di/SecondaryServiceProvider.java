package app.di;

import af.F_2;
import ge.c_2;
import ge.d_2;

public abstract class SecondaryServiceProvider implements d_2 {

    /**
     * Reads from the shared locator on every call, then passes through c_2.d.
     */
    public static F_2 provide() {
        return c_2.d(ServiceLocator.INSTANCE.getSecondaryService());
    }
}
