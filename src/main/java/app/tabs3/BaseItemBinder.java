/*
 * Static setters that place an ActivityNavigator and a SensorRepository into a
 * VehicleListViewHolder's fields, shaped as a Dagger members injector; the class holds no state.
 */
package app.tabs3;

import app.provider.ActivityNavigator;
import sensor.SensorRepository;

import dagger.MembersInjector;

public abstract class BaseItemBinder implements MembersInjector<VehicleListViewHolder> {
    public static void setFirstBinder(VehicleListViewHolder holder,
                                      ActivityNavigator activityNavigator) {
        holder.activityNavigator = activityNavigator;
    }

    public static void setSecondBinder(VehicleListViewHolder holder,
                                       SensorRepository sensorRepository) {
        holder.sensorsRepository = sensorRepository;
    }
}
