/*
 * Static helper for dagger member injection that stores a HistoryRepository in a
 * MovementReportViewModel's movementReportApiService field.
 */
package app.common.inject;

import dagger.MembersInjector;

import history.HistoryRepository;

public abstract class AbstractDependencyInjector implements MembersInjector {
    public static void injectListener(MovementReportViewModel instance, HistoryRepository reportRepository) {
        instance.movementReportApiService = reportRepository;
    }
}
