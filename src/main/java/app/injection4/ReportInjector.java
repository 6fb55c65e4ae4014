/*
 * Static setters that place a MapMarkerHelper into the mapUtils field and a ReportUtil into the
 * reportUtil field of a MovementReportFragment; each field stays unset until its method runs.
 */
package app.injection4;

import app.report.ReportUtil;
import app.util.MapMarkerHelper;

import dagger.MembersInjector;

public abstract class ReportInjector implements MembersInjector {
    public static void injectRepository(MovementReportFragment movementReportFragment, MapMarkerHelper mapMarkerHelper) {
        movementReportFragment.mapUtils = mapMarkerHelper;
    }

    public static void injectDispatcher(MovementReportFragment movementReportFragment, ReportUtil reportUtil) {
        movementReportFragment.reportUtil = reportUtil;
    }
}
