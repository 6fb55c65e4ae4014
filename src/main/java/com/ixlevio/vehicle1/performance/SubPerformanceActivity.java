/*
 * Shows fuel and temperature vehicle reports as tabs in one activity. onCreate sets the layout
 * through the base class. Once the content view is ready, the launch intent goes to
 * showEngineReports, which registers both tabs and lets the tab manager pick one from the intent.
 * It then titles the toolbar after that tab and shows its fragment.
 */
package com.ixlevio.vehicle1.performance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity2;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.ui.FragmentTabManager;
import app.vehicle.report.VehicleReportFragment;

public class SubPerformanceActivity extends BaseActivity2 {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(LayoutIds.activitySubPerformance, ResourceIds.contentContainer);
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        // This only delegates to the superclass, and no extra state is saved here.
        super.onSaveInstanceState(outstate);
    }

    @Override
    protected void onContentViewReady(View contentView) {
        showEngineReports(getIntent());
    }

    private void showEngineReports(Intent intent) {
        FragmentTabManager tabManager = new FragmentTabManager(
                getSupportFragmentManager(), "engine_report");
        // Each tab's fragment is built by its supplier from the long extra stored under the tab's
        // own key. It defaults to 0 when that extra is absent.
        tabManager.register("fuel_report", AppResourceIds.fuelReport, () ->
                VehicleReportFragment.newInstance(intent
                                .getLongExtra("fuel_report", 0),
                        "fuel_report"));
        // The temperature tab follows the same pattern, and its key serves as both the extra name
        // and the fragment's second argument.
        tabManager.register("temperature_report",
                AppResourceIds.temperatureReport, () -> VehicleReportFragment.newInstance(intent
                        .getLongExtra("temperature_report", 0),
                        "temperature_report"));
        FragmentTabManager.TabEntry tabEntry = tabManager.findByIntent(intent);
        // The toolbar title is the chosen tab's title resource.
        initializeChildActivityToolbar(getString(tabEntry.getTitleRes()), true);
        tabEntry.show(ResourceIds.fragmentContainer, false);
    }

}
