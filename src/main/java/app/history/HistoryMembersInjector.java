package app.history;

import fe.b_2;

import vehicle.history.repository.VehicleHistoryRepository;

/**
 * Sets the notification's playerTracker field directly, without a null check.
 */
public abstract class HistoryMembersInjector implements b_2 {
    public static void injectPlayerTracker(VehicleNotification notification, VehicleHistoryRepository playerTracker) {
        notification.playerTracker = playerTracker;
    }
}
