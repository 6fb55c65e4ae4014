/*
 * Dagger member-injection helpers for FuelStatisticsViewModel. injectClient writes a
 * SensorChartBuilder into chartBuilder, and injectRepository writes a SensorRepository into
 * sensorsRepository. The values are stored as given, with no null check.
 */
package sensor.charts;

import app.sensor.chart.SensorChartBuilder;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

import dagger.MembersInjector;

import sensor.SensorRepository;

public abstract class FuelStatisticsInjector implements MembersInjector<FuelStatisticsViewModel> {
    public static void injectClient(FuelStatisticsViewModel instance,
                                    SensorChartBuilder client) {
        instance.chartBuilder = client;
    }

    public static void injectRepository(FuelStatisticsViewModel instance,
                                        SensorRepository repository) {
        instance.sensorsRepository = repository;
    }
}
