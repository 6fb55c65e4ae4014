package app.util;

import dagger.internal.Factory;

public abstract class RadiusPicker implements Factory
{
    /**
     * Each call returns a new SelectableAdapter.
     */
    public static SelectableAdapter createHolder() {
        return new SelectableAdapter();
    }
}
