/*
 * Dagger member-injection helper that assigns the given ActivityNavigator to the fuel tank
 * fragment's activityNavigator field.
 */
package app.selbevia;

import app.provider.ActivityNavigator;

import dagger.MembersInjector;

public abstract class FuelTankFragmentInjector implements MembersInjector<FuelTankFragment> {
    public static void injectNavigator(FuelTankFragment fuelTankFragment, ActivityNavigator activityNavigator) {
        fuelTankFragment.activityNavigator = activityNavigator;
    }
}
