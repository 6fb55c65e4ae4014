/*
 * Dagger member-injection helpers for VehicleActionsBinder: each static method assigns one
 * dependency, the activity navigator or the main coroutine dispatcher, directly to that object's
 * field.
 */
package com.ixlevio.vehicle1.location.fragment;

import kotlinx.coroutines.MainCoroutineDispatcher;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class SecondaryFragmentBinder implements MembersInjector {
    public static void injectActivityNavigator(VehicleActionsBinder vehicleActionsBinder, ActivityNavigator activityNavigator) {
        vehicleActionsBinder.activityNavigator = activityNavigator;
    }

    public static void injectMainDispatcher(VehicleActionsBinder vehicleActionsBinder, MainCoroutineDispatcher mainDispatcher) {
        vehicleActionsBinder.mainDispatcher = mainDispatcher;
    }
}
