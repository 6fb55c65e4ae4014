/*
 * Hands out the Default coroutine dispatcher that ServiceLocator returns as its primary service,
 * passed through Dagger's non-null check; get() and getService() give the same result, and
 * getInstance() returns one shared instance.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrimaryServiceProvider implements Provider {

    public static PrimaryServiceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher getService() {
        return Preconditions.checkNotNullFromProvides(ServiceLocator.INSTANCE.getPrimaryService());
    }

    @Override
    public CoroutineDispatcher get() {
        return getService();
    }

    private static abstract class InstanceHolder {
        static final PrimaryServiceProvider INSTANCE = new PrimaryServiceProvider();
    }
}
