/*
 * One shared instance, built through a private constructor, maps the primary, secondary and
 * tertiary services to Kotlin's Default, IO and Main dispatchers, and the three provider classes
 * in this package read it.
 */
package app.di;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {}

    public CoroutineDispatcher getPrimaryService() {
        return Dispatchers.getDefault();
    }

    public CoroutineDispatcher getSecondaryService() {
        return Dispatchers.getIO();
    }

    public MainCoroutineDispatcher getTertiaryService() {
        return Dispatchers.getMain();
    }
}
