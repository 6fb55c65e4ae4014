package app.util;

import dagger.internal.Factory;

public abstract class RadiusPicker implements Factory
{
    /**
     * Each call returns a new MapMarkerHelper.
     */
    public static MapMarkerHelper createHolder() {
        return new MapMarkerHelper();
    }
}
