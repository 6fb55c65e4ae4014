/*
 * Static injection helper whose one method stores a VehicleHistoryRepository in a
 * VehicleNotification's playerTracker field.
 */
package app.history;

import dagger.MembersInjector;

import vehicle.history.repository.VehicleHistoryRepository;

public abstract class HistoryMembersInjector implements MembersInjector {
    public static void injectPlayerTracker(VehicleNotification notification, VehicleHistoryRepository playerTracker) {
        notification.playerTracker = playerTracker;
    }
}
