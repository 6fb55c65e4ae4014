/*
 * Static Dagger members-injection setters for ServiceRecordActivityViewModel. They write the
 * repository into its maintenanceReminderRepository field and the preferences into its sharedPref
 * field.
 */
package app.maintenance2;

import app.injection.ServiceRepository;

import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel;

import dagger.MembersInjector;
import app.di.SharedPrefs;

public abstract class ServiceRecordViewModelInjector implements MembersInjector<ServiceRecordActivityViewModel> {
    public static void setRepository(ServiceRecordActivityViewModel instance, ServiceRepository maintenanceRepository) {
        instance.maintenanceReminderRepository = maintenanceRepository;
    }

    public static void setSharedPref(ServiceRecordActivityViewModel instance, SharedPrefs sharedPref) {
        instance.sharedPref = sharedPref;
    }
}
