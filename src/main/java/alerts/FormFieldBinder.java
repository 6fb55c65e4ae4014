/*
 * Static setters that write an AlertsRepository and a CoroutineDispatcher straight into
 * AlertDataManager's fields. Each call overwrites the field with the value given, null included.
 */
package alerts;

import dagger.MembersInjector;
import kotlinx.coroutines.CoroutineDispatcher;

// Injects the dependencies of AlertDataManager into its fields.
public abstract class FormFieldBinder implements MembersInjector {
    public static void bindAnalytics(AlertDataManager alertDataManager, AlertsRepository alertListRepository) {
        alertDataManager.alertListRepository = alertListRepository;
    }

    public static void bindListener(AlertDataManager alertDataManager, CoroutineDispatcher ioDispatcher) {
        alertDataManager.ioDispatcher = ioDispatcher;
    }
}
