/*
 * Static Dagger members-injection setters that put the repository and preferences into
 * MaintenanceReminderViewModel's public fields, which its getters check before use.
 */
package app.maintenance2;

import app.injection.ServiceRepository;

import dagger.MembersInjector;
import app.di.SharedPrefs;

public abstract class ReminderViewModelInjector implements MembersInjector<MaintenanceReminderViewModel> {
    public static void setRepository(MaintenanceReminderViewModel instance, ServiceRepository maintenanceRepository) {
        instance.maintenanceReminderRepository = maintenanceRepository;
    }

    public static void setSharedPref(MaintenanceReminderViewModel instance, SharedPrefs sharedPref) {
        instance.sharedPref = sharedPref;
    }
}
