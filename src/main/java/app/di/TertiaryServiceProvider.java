package app.di;

import af.E0_2;
import ge.c_2;
import ge.d_2;

public abstract class TertiaryServiceProvider implements d_2 {

    /**
     * Reads from the shared locator on every call, then passes through c_2.d.
     */
    public static E0_2 provide() {
        return c_2.d(ServiceLocator.INSTANCE.getTertiaryService());
    }
}
