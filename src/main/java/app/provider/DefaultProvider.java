/*
 * Dagger factory that returns a new ActivityNavigator on every get() call, while the factory
 * itself is a single shared instance.
 */
package app.provider;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory<ActivityNavigator> {

    public static DefaultProvider getInstance() {
        return InstanceHolder.instance;
    }

    public static ActivityNavigator newBuilder() {
        return new ActivityNavigator();
    }

    @Override
    public ActivityNavigator get() {
        return newBuilder();
    }

    /**
     * The holder is initialised on the first getInstance call, so the instance is created lazily
     * and once.
     */
    private static abstract class InstanceHolder {
        static final DefaultProvider instance = new DefaultProvider();
    }
}
