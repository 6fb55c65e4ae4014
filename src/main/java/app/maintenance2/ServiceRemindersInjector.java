/*
 * Static Dagger setter that puts the repository into ServiceRemindersViewModel's public repository
 * field.
 */
package app.maintenance2;

import app.injection.ServiceRepository;

import dagger.MembersInjector;

public abstract class ServiceRemindersInjector implements MembersInjector<ServiceRemindersViewModel> {
    public static void setRepository(ServiceRemindersViewModel instance, ServiceRepository maintenanceRepository) {
        instance.repository = maintenanceRepository;
    }
}
