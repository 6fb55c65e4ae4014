/*
 * Maps a numeric report type to a named Intent extra and starts SubReportActivity with the page id
 * stored under that name. openReportByType chooses the key, and launchReport builds the Bundle and
 * Intent and calls startActivity on the given Context.
 */
package app.reports.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixlevio.reports.activity.SubReportActivity;

/**
 * Launches report screens by report type.
 */
public final class ReportLauncher {

    /**
     * Opens the specific report activity based on report type.
     *
     * @param context    Context to start activity
     * @param pageId     Report page ID
     * @param reportType Report type index
     */
    public void openReportByType(Context context, Long pageId, int reportType) {
        // A null page id returns before anything is started.
        if (pageId == null) return;
        long id = pageId;

        // Types 0 to 11 each map to one key, and any other value falls through and starts nothing.
        // For example, type 2 with page id 42 puts 42 under "stoppage_report".
        switch (reportType) {
            case 0:
                launchReport(context, id, "speed_report");
                break;
            case 1:
                launchReport(context, id, "hourly_report");
                break;
            case 2:
                launchReport(context, id, "stoppage_report");
                break;
            case 3:
                launchReport(context, id, "movement_report");
                break;
            case 4:
                launchReport(context, id, "fuel_report");
                break;
            case 5:
                launchReport(context, id, "engine_report");
                break;
            case 6:
                launchReport(context, id, "temperature_report");
                break;
            case 7:
                launchReport(context, id, "compressor_report");
                break;
            case 8:
                launchReport(context, id, "ac_report");
                break;
            case 9:
                launchReport(context, id, "door_report");
                break;
            case 10:
                launchReport(context, id, "drum_report");
                break;
            case 11:
                launchReport(context, id, "obd_fuel_report");
                break;
        }
    }

    private void launchReport(Context context, long pageId, String extraKey) {
        Bundle b = new Bundle();
        // The activity gets a single long extra; the report type is carried only by which key
        // holds it.
        b.putLong(extraKey, pageId);
        Intent intent = new Intent(context, SubReportActivity.class);
        intent.putExtras(b);
        context.startActivity(intent);
    }
}
