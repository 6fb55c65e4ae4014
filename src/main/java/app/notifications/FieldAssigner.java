/*
 * Static setters that write the notifications repository and the subscription repository straight
 * into the fields of a NotificationsViewModel during member injection.
 */
package app.notifications;

import alerts.AlertsRepository;

import dagger.MembersInjector;

public abstract class FieldAssigner implements MembersInjector<NotificationsViewModel> {

    public static void injectNotificationsRepository(NotificationsViewModel instance, NotificationsRepository viewModel) {
        instance.notificationsRepository = viewModel;
    }

    public static void injectSubscriptionRepository(NotificationsViewModel instance, AlertsRepository subscriptionRepository) {
        instance.subscriptionRepository = subscriptionRepository;
    }
}
