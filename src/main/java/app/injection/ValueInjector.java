/*
 * Dagger member-injection helper that stores the given ServiceRepository in a
 * MaintenanceDataManager's maintenanceReminderRepository field.
 */
package app.injection;

import dagger.MembersInjector;

public abstract class ValueInjector implements MembersInjector {
    public static void injectField(
            MaintenanceDataManager instance,
            ServiceRepository maintenanceReminderRepository) {
        instance.maintenanceReminderRepository = maintenanceReminderRepository;
    }
}
