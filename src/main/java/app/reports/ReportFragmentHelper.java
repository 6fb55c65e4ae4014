/*
 * Sets a ReportFragmentController's httpReportRequest field directly, as a static
 * members-injection helper, without checking either argument.
 */
package app.reports;

import reports.HttpReportRequest;
import com.ixlevio.reports.controller.ReportFragmentController;
import dagger.MembersInjector;

public abstract class ReportFragmentHelper implements MembersInjector {

    public static void setReport(ReportFragmentController controller, HttpReportRequest httpReportRequest) {
        controller.httpReportRequest = httpReportRequest;
    }

}
