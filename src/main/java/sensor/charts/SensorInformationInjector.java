/*
 * Dagger member-injection helper for SensorInformationViewModel. Its single static method stores
 * the given SensorRepository in sensorsRepository without any check.
 */
package sensor.charts;

import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

import dagger.MembersInjector;

import sensor.SensorRepository;

public abstract class SensorInformationInjector implements MembersInjector<SensorInformationViewModel> {

    public static void injectSensorsRepository(SensorInformationViewModel instance,
                                               SensorRepository repository) {
        instance.sensorsRepository = repository;
    }
}
