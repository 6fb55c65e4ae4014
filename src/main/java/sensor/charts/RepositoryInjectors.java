/*
 * Dagger member-injection helpers for SensorChartViewModel. The two static methods copy a
 * SensorChartBuilder into chartBuilder and a SensorRepository into sensorsRepository, unchecked
 * and in either order.
 */
package sensor.charts;

import app.sensor.chart.SensorChartBuilder;

import dagger.MembersInjector;

import sensor.SensorRepository;

public abstract class RepositoryInjectors implements MembersInjector<SensorChartViewModel> {

    public static void injectClient(SensorChartViewModel instance,
                                    SensorChartBuilder client) {
        instance.chartBuilder = client;
    }

    public static void injectRepository(SensorChartViewModel instance,
                                        SensorRepository repository) {
        instance.sensorsRepository = repository;
    }
}
