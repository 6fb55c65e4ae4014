/*
 * Supplies the IO coroutine dispatcher from ServiceLocator's secondary service through the static
 * provide(), with Dagger's null check.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class SecondaryServiceProvider implements Provider {

    public static CoroutineDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(ServiceLocator.INSTANCE.getSecondaryService());
    }
}
