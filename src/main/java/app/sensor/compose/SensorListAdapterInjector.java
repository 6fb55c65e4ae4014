/*
 * Static setters that SensorListAdapter's injection uses to fill its two public fields; the class
 * is abstract and does not itself implement the MembersInjector method.
 */
package app.sensor.compose;

import dagger.MembersInjector;
import app.provider.ActivityNavigator;
import sensor.SensorRepository;

public abstract class SensorListAdapterInjector implements MembersInjector<SensorListAdapter> {

    public static void injectActivityNavigator(SensorListAdapter sensorListAdapter,
                                               ActivityNavigator activityNavigator) {
        sensorListAdapter.activityNavigator = activityNavigator;
    }


    public static void injectSensorsRepository(SensorListAdapter sensorListAdapter,
                                               SensorRepository sensorRepository) {
        sensorListAdapter.sensorsRepository = sensorRepository;
    }
}
