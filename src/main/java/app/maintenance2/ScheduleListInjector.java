/*
 * Static Dagger setter that assigns the repository field of ScheduleListFragment.
 */
package app.maintenance2;

import app.injection.ServiceRepository;

import dagger.MembersInjector;

public abstract class ScheduleListInjector implements MembersInjector<ScheduleListFragment> {
    public static void setRepository(ScheduleListFragment instance, ServiceRepository repository) {
        instance.repository = repository;
    }
}
