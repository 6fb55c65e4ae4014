package app.reports;

import app.http.HttpReportRequest;
import com.ixlevio.reports.controller.ReportFragmentController;
import fe.b_2;

public abstract class ReportFragmentHelper implements b_2 {

    /**
     * Stores the given request in the controller's httpReportRequest field.
     */
    public static void setReport(ReportFragmentController controller, HttpReportRequest httpReportRequest) {
        controller.httpReportRequest = httpReportRequest;
    }

}
