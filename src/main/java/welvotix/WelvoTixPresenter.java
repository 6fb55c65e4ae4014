/*
 * Drives the hourly report screen. It shows an initial prompt and a loading state, waits for a
 * date range from a DatePickerEvent, asks HttpReportRequest for that vehicle's report, and renders
 * the TimedEventMessage that comes back. A received list fills both a RecyclerView backed by
 * WelvoTixAdapter and a bar chart of distance per hour labelled by start time. An empty list or a
 * failure shows a snackbar and hides the list. The chosen range is kept so onRefresh can repeat
 * the last request, and events arrive only while registerBus is in effect.
 */
package welvotix;

import app.binding.WelvoTixBinding;
import app.callback.AlertSourceFilter;
import app.image.AppResourceIds;
import app.injection2.AppComponentHolder;
import app.ui.extensions.ViewUtilsKt;
import app.ui.widgets.BaseRefreshPresenter;
import app.util.MapMarkerHelper;

import datasource.ReportDataSource;
import reports.HttpReportRequest;
import db.SnackbarWrapper;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent;
import com.ixlevio.reports.hourly.WelvoTixRequestResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import locationpicker.TimedEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WelvoTixPresenter extends BaseRefreshPresenter {

    public MapMarkerHelper mapUtils;

    private WelvoTixAdapter reportAdapter;
    /**
     * Zero until a date range is chosen, so a refresh before that requests the range 0 to 0.
     */
    private long startMillis;
    private long endMillis;

    public HttpReportRequest httpReportRequest;

    public ReportDataSource reportDataSource;

    public WelvoTixPresenter(WelvoTixBinding binding, FragmentManager fragmentManager, long vehicleId) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.binding = binding;
        this.fragmentManager = fragmentManager;
        this.vehicleId = vehicleId;
        // Fills mapUtils, httpReportRequest and reportDataSource. Their getters throw
        // UninitializedPropertyAccessException if a field was not set.
        AppComponentHolder.getInstance().peekGeofenceComponent().inject(this);
        // The error snackbar doubles as the first prompt: it is filled with the initial title,
        // subtitle and action, and shown alongside the loading state.
        showErrorSnackbar(binding.getRoot());
        SnackbarWrapper snackbarWrapper = this.errorSnackbar;
        String string = binding.getRoot().getContext().getString(AppResourceIds.hourly_report_initial_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = binding.getRoot().getContext().getString(AppResourceIds.hourly_report_state_subtitle);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = binding.getRoot().getContext().getString(AppResourceIds.hourly_report_initial_action);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        snackbarWrapper.setContent(string, string2, string3);
        snackbarWrapper.show();
        showLoading();
    }

    private final FragmentManager fragmentManager;
    private final long vehicleId;
    private final WelvoTixBinding binding;

    private final void bindReportList(List<WelvoTixRequestResponse> list) {
        if (list == null) {
            // A null payload is treated as an empty list, which leads to the empty-state snackbar
            // below.
            list = new ArrayList<>();
        }
        BaseRecyclerAdapter baseRecyclerAdapter = this.reportAdapter;
        if (baseRecyclerAdapter == null) {
            // The first list creates the adapter and a vertical layout manager (orientation 1).
            // Later lists reuse the adapter through setData, so its units stay those of the list
            // it was first built with.
            this.reportAdapter = new WelvoTixAdapter(getMapUtils(), list, this.fragmentManager);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.binding.getRoot().getContext(), 1, false);
            this.binding.content.welvoTixRecyclerview.setLayoutManager(linearLayoutManager);
        } else if (baseRecyclerAdapter != null) {
            baseRecyclerAdapter.setData(list);
        }
        this.binding.content.welvoTixRecyclerview.setAdapter(this.reportAdapter);
        // the chart draws each hour's distance, labelled with the hour
        ArrayList<com.github.mikephil.charting.data.BarEntry> entries = new ArrayList<>();
        ArrayList<String> hours = new ArrayList<>();
        for (WelvoTixRequestResponse row : list) {
            // Each entry's x position is its index. For example, three rows give x = 0, 1 and 2,
            // and a row with no distance is drawn as 0f.
            entries.add(new com.github.mikephil.charting.data.BarEntry(entries.size(), row.getDistanceTravelled() == null || row.getDistanceTravelled().getValue() == null ? 0f : row.getDistanceTravelled().getValue().floatValue()));
            // Labels line up with entries by index. A row without a start time gets an empty
            // label.
            hours.add(row.getStartTs() == null ? "" : app.common.DateFormats.INSTANCE.getTimeOnly().format(new java.util.Date(row.getStartTs())));
        }
        new app.sensor.chart.SensorChartBuilder().drawLabelledBarChart(this.binding.getRoot().getContext(), this.binding.content.inputReportChart, entries, hours, null);
        // This runs after getWelvoTixData has made the recycler visible, so an empty list hides it
        // again. The empty-state snackbar has no action text.
        if (list.isEmpty()) {
            SnackbarWrapper snackbarWrapper = this.errorSnackbar;
            String string = this.binding.getRoot().getContext().getString(AppResourceIds.hourly_report_empty_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.binding.getRoot().getContext().getString(AppResourceIds.hourly_report_state_subtitle);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            snackbarWrapper.setContent(string, string2, "");
            snackbarWrapper.show();
            RecyclerView recyclerView = this.binding.content.welvoTixRecyclerview;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "welvoTixRecyclerview");
            ViewUtilsKt.setGone(recyclerView);
        } else {
            this.errorSnackbar.hide();
        }
        TextView textView = this.binding.content.distanceUnitView;
        WelvoTixAdapter welvoTixAdapter = this.reportAdapter;
        // The unit labels come from the adapter, which took them from the first row of its
        // original list; a null unit clears the text.
        textView.setText(welvoTixAdapter != null ? welvoTixAdapter.getDistanceUnit() : null);
        TextView textView2 = this.binding.content.speedUnitView;
        WelvoTixAdapter welvoTixAdapter2 = this.reportAdapter;
        textView2.setText(welvoTixAdapter2 != null ? welvoTixAdapter2.getSpeedUnit() : null);
    }

    private final void loadReport(long j10, long j11) {
        // The range is saved before the request goes out, so onRefresh can repeat it.
        setDateRange(j10, j11);
        getHttpReportRequest().loadReport(this.vehicleId, j10, j11);
    }

    private final void setDateRange(long j10, long j11) {
        this.startMillis = j10;
        this.endMillis = j11;
    }

    @Override
    public void onRefresh() {
        loadReport(this.startMillis, this.endMillis);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getWelvoTixData(TimedEventMessage reportEventBus) {
        Intrinsics.checkNotNullParameter(reportEventBus, "reportEventBus");
        // Messages other than these two report results are ignored.
        if (Intrinsics.areEqual(reportEventBus.getMessage(), "hourly_report_received")) {
            RecyclerView recyclerView = this.binding.content.welvoTixRecyclerview;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "welvoTixRecyclerview");
            ViewUtilsKt.makeVisible(recyclerView);
            bindReportList((List) reportEventBus.getObject());
            showContent();
            return;
        }
        if (Intrinsics.areEqual(reportEventBus.getMessage(), "hourly_report_failed")) {
            // Loading ends first; then the failure snackbar is shown with its title, subtitle and
            // action, and the list is hidden.
            showContent();
            SnackbarWrapper snackbarWrapper = this.errorSnackbar;
            String string = this.binding.getRoot().getContext().getString(AppResourceIds.hourly_report_failed_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.binding.getRoot().getContext().getString(AppResourceIds.hourly_report_state_subtitle);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = this.binding.getRoot().getContext().getString(AppResourceIds.hourly_report_failed_action);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            snackbarWrapper.setContent(string, string2, string3);
            snackbarWrapper.show();
            RecyclerView recyclerView2 = this.binding.content.welvoTixRecyclerview;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "welvoTixRecyclerview");
            ViewUtilsKt.setGone(recyclerView2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getSpinnerSelectedItem(DatePickerEvent datePickerBus) {
        Intrinsics.checkNotNullParameter(datePickerBus, "datePickerBus");
        // Only AlertSourceFilter payloads are used. Their first and second values are the start
        // and end millis, and a null in either makes checkNotNull throw NullPointerException.
        Object object = datePickerBus.getObject();
        AlertSourceFilter alertSourceFilter = object instanceof AlertSourceFilter ? (AlertSourceFilter) object : null;
        if (alertSourceFilter != null) {
            Long startMillis = (Long) alertSourceFilter.getFirst();
            Long endMillis = (Long) alertSourceFilter.getSecond();
            // Switches to the initial loading state before the request is sent.
            showInitialLoading();
            Intrinsics.checkNotNull(startMillis);
            long longValue = startMillis.longValue();
            Intrinsics.checkNotNull(endMillis);
            loadReport(longValue, endMillis.longValue());
        }
    }

    public final HttpReportRequest getHttpReportRequest() {
        HttpReportRequest request = this.httpReportRequest;
        if (request != null) {
            return request;
        }
        Intrinsics.throwUninitializedPropertyAccessException("httpReportRequest");
        return null;
    }

    public final MapMarkerHelper getMapUtils() {
        MapMarkerHelper mapMarkerHelper = this.mapUtils;
        if (mapMarkerHelper != null) {
            return mapMarkerHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapUtils");
        return null;
    }

    /**
     * Called from the fragment's onResume; the matching unregisterBus runs in onPause, so results
     * posted while the screen is paused do not reach this presenter.
     */
    public final void registerBus() {
        ViewUtilsKt.registerEventBus(this);
    }

    public final void unregisterBus() {
        ViewUtilsKt.unregisterEventBus(this);
    }
}
