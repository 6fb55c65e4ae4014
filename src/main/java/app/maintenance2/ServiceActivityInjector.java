/*
 * Static Dagger setter that assigns the repository field of ServiceActivity.
 */
package app.maintenance2;

import app.injection.ServiceRepository;

import dagger.MembersInjector;

public abstract class ServiceActivityInjector implements MembersInjector<ServiceActivity> {
    public static void setRepository(ServiceActivity instance, ServiceRepository repository) {
        instance.repository = repository;
    }
}
