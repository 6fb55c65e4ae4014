/*
 * Shows one of twelve vehicle report fragments, chosen by an intent extra whose key is the report
 * tag and whose long value is the vehicle id. onCreate first turns a matching deep link into such
 * an extra, then applies the theme and content view. When the content view is ready,
 * setupReportTabs registers a fragment factory per tag and shows the entry matched to the intent.
 * onNewIntent reparses the intent, then either relaunches the activity or rebuilds the tabs. A
 * visit lasting longer than DateTimeUtils.MINUTE_MILLIS between onStart and onStop sets the rating
 * screen to "LANDING".
 */
package com.ixlevio.reports.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import app.inputreport.InputReportFragment;

import app.injection4.MovementReportFragment;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity2;
import app.cache.expiry.RatingRepository;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.image.StyleIds;
import app.ui.FragmentTabManager;
import app.util.DateTimeUtils;
import app.vehicle.report.VehicleReportFragment;
import app.reports.obd.ObdFuelReportFragment;
import app.brarotia.BraroTiaFragment;
import welvotix.WelvoTixFragment;
import reports.speed.SpeedReportFragment;

public final class SubReportActivity extends BaseActivity2 {
    /**
     * Tag of the entry shown by the latest setupReportTabs; onNewIntent compares it with
     * reportType.
     */
    private String selectedTab;
    /**
     * Set in onStart and read in onStop to time the visit.
     */
    private long startTime;
    /**
     * Written only by parseIntent for a matching deep link, so it keeps its old value, or null,
     * for any other intent.
     */
    private String reportType;
    /**
     * Released in onDestroy.
     */
    private FragmentTabManager reportTabs;
    public static final SubReportActivity.Companion Companion = new SubReportActivity.Companion((DefaultConstructorMarker)null);
    public static final int STABILITY;

    /**
     * Like every factory below, this reads the long extra stored under its own tag, so a missing
     * extra gives vehicle id 0.
     */
    private static final Fragment createMovementReportFragment(SubReportActivity activity) {
        return MovementReportFragment.Companion.newInstance(activity.getIntent().getLongExtra("movement_report", 0L));
    }

    /**
     * Only links whose host contains the deepLinkHost string are handled; other intents are left
     * untouched. A matching host with a path lacking subReportPath finishes the activity instead.
     */
    private final void parseIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                CharSequence host = (CharSequence)data.getHost();
                if (host != null) {
                    String expected = this.getString(ResourceIds.deepLinkHost);
                    Intrinsics.checkNotNullExpressionValue(expected, "getString(...)");
                    // ignoreCase false makes this a case-sensitive substring test, for both host
                    // and path.
                    if (StringsKt.contains(host, (CharSequence)expected, false)) {
                        intent = this.getIntent();
                        if (intent != null) {
                            data = intent.getData();
                            if (data != null) {
                                CharSequence path = (CharSequence)data.getPath();
                                if (path != null) {
                                    expected = this.getString(ResourceIds.subReportPath);
                                    Intrinsics.checkNotNullExpressionValue(expected, "getString(...)");
                                    if (StringsKt.contains(path, (CharSequence)expected, false)) {
                                        String vehicleIdParam = data.getQueryParameter("vehicle_id");
                                        // A missing or non-numeric vehicle_id becomes 0.
                                        Long parsedVehicleId = vehicleIdParam != null ? StringsKt.toLongOrNull(vehicleIdParam) : null;
                                        long vehicleId = parsedVehicleId != null ? parsedVehicleId : 0L;
                                        // A link without report_type opens the default report (the engine report).
                                        this.reportType = data.getQueryParameter("report_type") != null ? data.getQueryParameter("report_type") : "engine_report";
                                        Intent currentIntent = this.getIntent();
                                        String key = this.reportType;
                                        // For ?vehicle_id=42&report_type=speed_report, this stores
                                        // extra "speed_report"=42 on the current intent, which the
                                        // tab lookup and the speed factory then read.
                                        Intrinsics.checkNotNull(currentIntent.putExtra(key, vehicleId));
                                        return;
                                    }
                                }
                            }
                        }

                        // Reached when the host matched but the path is missing or lacks
                        // subReportPath.
                        this.finish();
                    }
                }
            }
        }

    }

    /**
     * The fresh intent carries only the report-type extra and drops the link data, so the new
     * instance skips deep-link parsing and goes straight to that tag.
     */
    private final void relaunchWithReportType() {
        Intent intent = new Intent(this, SubReportActivity.class);
        intent.putExtra(this.reportType, this.getIntent().getLongExtra(this.reportType, 0L));
        this.startActivity(intent);
        this.finish();
    }

    private final void setupReportTabs() {
        // Registered tags must equal the extra keys that parseIntent writes and the factories
        // read, or a link cannot select its report.
        FragmentTabManager tabManager = new FragmentTabManager(this.getSupportFragmentManager(), "engine_report");
        this.reportTabs = tabManager;
        final SubReportActivity activity = this;
        tabManager.register("compressor_report", ResourceIds.compressorReportTitle, () -> createCompressorReportFragment(activity));
        tabManager.register("door_report", ResourceIds.doorReportTitle, () -> createDoorReportFragment(activity));
        tabManager.register("drum_report", ResourceIds.drumReportTitle, () -> createDrumReportFragment(activity));
        tabManager.register("ac_report", ResourceIds.acReportTitle, () -> createAcReportFragment(activity));
        tabManager.register("engine_report", ResourceIds.engineReportTitle, () -> createEngineReportFragment(activity));
        tabManager.register("speed_report", ResourceIds.speedReportTitle, () -> createSpeedReportFragment(activity));
        tabManager.register("hourly_report", ResourceIds.welvoTixTitle, () -> createWelvoTixFragment(activity));
        tabManager.register("stoppage_report", ResourceIds.braroTiaTitle, () -> createBraroTiaFragment(activity));
        tabManager.register("movement_report", ResourceIds.movementReportTitle, () -> createMovementReportFragment(activity));
        tabManager.register("fuel_report", ResourceIds.fuelReportTitle, () -> createFuelReportFragment(activity));
        tabManager.register("temperature_report", ResourceIds.temperatureReportTitle, () -> createTemperatureReportFragment(activity));
        tabManager.register("obd_fuel_report", ResourceIds.obdFuelReportTitle, () -> createObdFuelReportFragment(activity));
        FragmentTabManager.TabEntry tab = tabManager.findByIntent(this.getIntent());
        // The toolbar title comes from the matched entry's title resource.
        String title = this.getString(tab.getTitleRes());
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        this.initializeChildActivityToolbar(title, true);
        this.selectedTab = tabManager.findByIntent(this.getIntent()).getTag();
        // The chosen fragment is placed into fragmentContainer.
        tab.show(ResourceIds.fragmentContainer, false);
    }

    private static final Fragment createCompressorReportFragment(final SubReportActivity activity) {
        return InputReportFragment.Companion.newInstance("compressor_report", activity.getIntent().getLongExtra("compressor_report", 0L));
    }

    private static final Fragment createFuelReportFragment(SubReportActivity activity) {
        return VehicleReportFragment.newInstance(activity.getIntent().getLongExtra("fuel_report", 0L), "fuel_report");
    }

    private static final Fragment createTemperatureReportFragment(SubReportActivity activity) {
        return VehicleReportFragment.newInstance(activity.getIntent().getLongExtra("temperature_report", 0L), "temperature_report");
    }

    private static final Fragment createObdFuelReportFragment(SubReportActivity activity) {
        return ObdFuelReportFragment.Companion.newInstance(activity.getIntent().getLongExtra("obd_fuel_report", 0L));
    }

    private static final Fragment createDoorReportFragment(SubReportActivity activity) {
        return InputReportFragment.Companion.newInstance("door_report", activity.getIntent().getLongExtra("door_report", 0L));
    }

    private static final Fragment createDrumReportFragment(SubReportActivity activity) {
        return InputReportFragment.Companion.newInstance("drum_report", activity.getIntent().getLongExtra("drum_report", 0L));
    }

    private static final Fragment createAcReportFragment(SubReportActivity activity) {
        return InputReportFragment.Companion.newInstance("ac_report", activity.getIntent().getLongExtra("ac_report", 0L));
    }

    private static final Fragment createEngineReportFragment(SubReportActivity activity) {
        return InputReportFragment.Companion.newInstance("engine_report", activity.getIntent().getLongExtra("engine_report", 0L));
    }

    private static final Fragment createSpeedReportFragment(SubReportActivity activity) {
        return SpeedReportFragment.Companion.newInstance(activity.getIntent().getLongExtra("speed_report", 0L));
    }

    private static final Fragment createWelvoTixFragment(SubReportActivity activity) {
        return WelvoTixFragment.Companion.newInstance(activity.getIntent().getLongExtra("hourly_report", 0L));
    }

    private static final Fragment createBraroTiaFragment(SubReportActivity activity) {
        return BraroTiaFragment.Companion.newInstance(activity.getIntent().getLongExtra("stoppage_report", 0L));
    }

    @Override
    protected void onContentViewReady(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.setupReportTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives each result, and each fragment must check requestCode
        // itself.
        for (Fragment fragment : this.getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The deep-link extra is added before the theme and content view are set, so the tab setup
        // that follows sees it on the intent.
        this.parseIntent();
        ViewUtilsKt.setActivityTheme(this, StyleIds.subReportTheme);
        this.setupContentView(LayoutIds.activitySubReport, ResourceIds.contentContainer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.reportTabs = null;
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        Intrinsics.checkNotNullParameter(newIntent, "newIntent");
        super.onNewIntent(newIntent);
        // Replacing the intent makes parseIntent, the lookup and the factories read the new link.
        this.setIntent(newIntent);
        this.parseIntent();
        // If the link asks for the tag already shown, for example speed_report again, the activity
        // relaunches afresh; a different tag, such as fuel_report, rebuilds the tabs in place.
        if (Intrinsics.areEqual(this.reportType, this.selectedTab)) {
            this.relaunchWithReportType();
        } else {
            this.setupReportTabs();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        this.startTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - this.startTime;
        // Shorter visits leave the rating screen unchanged.
        if (timeElapsed > DateTimeUtils.MINUTE_MILLIS) {
            RatingRepository.companion.setScreen("LANDING");
        }

    }

    static {
        STABILITY = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
