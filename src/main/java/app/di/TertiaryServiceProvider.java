/*
 * Supplies the Main coroutine dispatcher from ServiceLocator's tertiary service through the static
 * provide(), with Dagger's null check.
 */
package app.di;

import kotlinx.coroutines.MainCoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class TertiaryServiceProvider implements Provider {

    public static MainCoroutineDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(ServiceLocator.INSTANCE.getTertiaryService());
    }
}
