/*
 * Drives the speed report for one vehicle. A date picker event calls loadReport, which stores the
 * range and asks HttpReportRequest to fetch the report. The result comes back as a
 * TimedEventMessage on the EventBus main thread. On success, the first response becomes per-range
 * values that feed both the bar chart and the range list. On failure, the content is hidden and an
 * error snackbar is shown. The constructor injects the collaborators, and the presenter must be
 * registered on the bus to receive any of these events. onRefresh reloads the last stored range.
 */
package reports.speed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlevio.R;

import app.sensor.chart.SensorChartBuilder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent;
import com.ixlevio.reports.speed.SpeedReportRequestResponse;
import com.ixlevio.user.data.model.UnitModel;

import databinding.SpeedReportBinding;

import locationpicker.TimedEventMessage;

import app.ui.extensions.LocaleExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.callback.AlertSourceFilter;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.widgets.BaseRefreshPresenter;

import app.report.ReportUtil;

import reports.HttpReportRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SpeedReportPresenter extends BaseRefreshPresenter implements OnChartValueSelectedListener {
    private final SpeedReportBinding binding;
    private final long vehicleId;
    private final FragmentManager fragmentManager;
    /**
     * startDate and endDate stay at 0 until the first date event, so a refresh before then
     * requests the range 0 to 0.
     */
    private long startDate;
    private long endDate;
    private LinearLayoutManager layoutManager;
    private SpeedRangeAdapter adapter;
    /**
     * Keyed by localized range name. LinkedHashMap keeps insertion order, which follows the order
     * of getSpeedRanges and fixes the order of bars along the x axis.
     */
    private final Map<String, Float> rangeValues = new LinkedHashMap<>();

    /**
     * These three public fields are written by injection; the matching getters throw while they
     * are unset.
     */
    public SensorChartBuilder chartBuilder;

    public HttpReportRequest httpReportRequest;

    public ReportUtil reportUtil;

    public SpeedReportPresenter(long vehicleId, SpeedReportBinding binding, FragmentManager childFragmentManager) {
        super(binding.getRoot());
        this.vehicleId = vehicleId;
        this.binding = binding;
        fragmentManager = childFragmentManager;
        // Injection must come before anything below that needs the injected fields.
        // getChartBuilder, getHttpReportRequest and getReportUtil throw until it has run.
        AppComponentHolder.getInstance().getReportsComponent().inject(this);
        showErrorSnackbar(binding.getRoot());
        // Sets the default error text for the snackbar; a failed fetch replaces it in
        // getSpeedReport.
        errorSnackbar.setContent(binding.getRoot().getContext().getString(R.string.speed_report_error), binding.getRoot()
                .getContext().getString(R.string.featureFailedTitle), binding.getRoot().getContext()
                .getString(R.string.ok));
        // Loading stays visible until the first report event arrives.
        showLoading();
    }

    /**
     * Handles only a List payload. Anything else, or an empty list, changes neither the chart nor
     * the summary.
     */
    private void handleReportResponse(TimedEventMessage reportEventBus) {
        List<SpeedReportRequestResponse> response = null;
        if (reportEventBus.getObject() instanceof List<?>) {
            response = (List<SpeedReportRequestResponse>) reportEventBus.getObject();
        }
        if (response != null && !response.isEmpty()) {
            bindRangeValues(response);
            renderChart();
            updateRangeSummary(response);
        }

    }

    /**
     * Uses only the first response in the list. Each configured range name is compared with the
     * five localized range strings, and a value is stored only when the matching UnitModel and its
     * value are both non-null. For example, if the ranges are low and mid and the mid value is
     * null, only the low entry is stored. Range names that match none of the five strings are
     * skipped.
     */
    private void bindRangeValues(List<SpeedReportRequestResponse> list) {
        if(list != null) {
            SpeedReportRequestResponse response = list.get(0);
            if(response != null) {
                // component1 to component5 are taken in order as the low, mid, high, higher and
                // highest values.
                UnitModel lowSpeed = response.component1();
                UnitModel midSpeed = response.component2();
                UnitModel highSpeed = response.component3();
                UnitModel higherSpeed = response.component4();
                UnitModel highestSpeed = response.component5();

                for (String range : getReportUtil().getSpeedRanges()) {
                    if (Intrinsics.areEqual(range, ViewUtilsKt.getAppString(this, R.string.low_range))) {
                        if(lowSpeed != null) {
                            Number value = lowSpeed.getValue();
                            // Stored as a float because chart entries take float values; the
                            // double is narrowed here.
                            if (value != null) rangeValues.put(ViewUtilsKt.getAppString(this, R.string.low_range), (float)value.doubleValue());
                        }
                    } else if (Intrinsics.areEqual(range, ViewUtilsKt.getAppString(this, R.string.mid_range))) {
                        if(midSpeed != null) {
                            Number value = midSpeed.getValue();
                            if (value != null) rangeValues.put(ViewUtilsKt.getAppString(this, R.string.mid_range), (float)value.doubleValue());
                        }
                    } else if (Intrinsics.areEqual(range, ViewUtilsKt.getAppString(this, R.string.high_range))) {
                        if(highSpeed != null) {
                            Number value = highSpeed.getValue();
                            if (value != null) rangeValues.put(ViewUtilsKt.getAppString(this, R.string.high_range), (float)value.doubleValue());
                        }
                    } else if (Intrinsics.areEqual(range, ViewUtilsKt.getAppString(this, R.string.higher_range))) {
                        if(higherSpeed != null) {
                            Number value = higherSpeed.getValue();
                            if (value != null) rangeValues.put(ViewUtilsKt.getAppString(this, R.string.higher_range), (float)value.doubleValue());
                        }
                    } else if (Intrinsics.areEqual(range, ViewUtilsKt.getAppString(this, R.string.highest_range))) {
                        if(highestSpeed != null) {
                            Number value = highestSpeed.getValue();
                            if (value != null) rangeValues.put(ViewUtilsKt.getAppString(this, R.string.highest_range), (float)value.doubleValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the adapter and layout manager only once. Later reports go through setReport, which
     * redraws the existing rows. The header labels are reformatted from each new report.
     */
    private void updateRangeSummary(List<SpeedReportRequestResponse> rangeList) {
        SpeedReportRequestResponse response = rangeList.get(0);
        if(adapter == null) {
            adapter = new SpeedRangeAdapter(binding.getRoot().getContext(), response);
            layoutManager = new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.VERTICAL, false);
            binding.content.rangeRecyclerView.setLayoutManager(layoutManager);
        } else {
            adapter.setReport(response);
        }
        binding.content.rangeRecyclerView.setAdapter(adapter);
        binding.content.distanceUnitLabel.setText(adapter.getLowRangeLabel());
        binding.content.speedUnitLabel.setText(adapter.getSpeedUnitLabel());

    }

    private void loadReport(long start, long end) {
        // The range is stored before the fetch starts, so a refresh repeats the same request even
        // when this fetch fails.
        storeDateRange(start, end);
        getHttpReportRequest().fetchSpeedReport(vehicleId, start, end);
    }

    /**
     * Turns rangeValues into bars, one x slot per key. For example, with three keys the bars sit
     * at x = 0, 1 and 2 in a left-to-right locale. In a right-to-left locale they sit at 2, 1 and
     * 0, so the first range ends up on the right.
     */
    private void renderChart() {
        List<BarEntry> yValues = new ArrayList<>();
        ArrayList<String> xValues = new ArrayList<>();
        Set<String> ranges = rangeValues.keySet();
        // In right-to-left layouts the bars are placed from the last position backwards
        int xValue = LocaleExtensionsKt.isRtlLocale(this) ? ranges.size()-1: 0;
        int xIncrement = LocaleExtensionsKt.isRtlLocale(this) ? -1 : 1;

        for (String key:ranges) {
            Float value = rangeValues.get(key);
            if(value != null){
                yValues.add(new BarEntry(xValue, (float) value));
            }
            xValues.add(key);
            xValue += xIncrement;
        }
        // With no keys, the chart is cleared and the builder is not called.
        if (xValues.size() == 0) {
            binding.content.speedChart.clear();
            return;
        }


        SensorChartBuilder chartBuilder = getChartBuilder();
        Context context = binding.getRoot().getContext();
        BarChart barChart = binding.content.speedChart;
        // The presenter is passed as the selection listener; its selection callbacks do nothing.
        chartBuilder.drawBarChart(context, barChart, yValues, xValues, this);
    }




    /**
     * Stores the selected date range so that the report can be reloaded on refresh.
     */
    private void storeDateRange(long start, long end) {
        startDate = start;
        endDate = end;
    }



    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onRefresh() {
        // Reuses the stored range, so the loading state and the request match the last date
        // selection.
        loadReport(startDate, endDate);
    }

    /**
     * Called on the main thread for every TimedEventMessage. Only the two speed report messages
     * are handled, and any other message is ignored. On success, the content layout is shown
     * before the response is processed. On failure, the layout is hidden and the snackbar gets a
     * different error text before it is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSpeedReport(TimedEventMessage reportEventBus) {
        if (Intrinsics.areEqual(reportEventBus.getMessage(), "speed_report_received")) {
            showContent();
            errorSnackbar.hide();
            ViewUtilsKt.makeVisible(binding.content.parentLayout);
            handleReportResponse(reportEventBus);
        } else if (Intrinsics.areEqual(reportEventBus.getMessage(), "speed_report_failed")) {
            showContent();
            ViewUtilsKt.setGone(binding.content.parentLayout);
            errorSnackbar.setContent(binding.getRoot().getContext().getString(R.string.taxi_error), binding.getRoot()
                    .getContext().getString(R.string.featureFailedTitle), binding.getRoot().getContext()
                    .getString(R.string.ok));
            errorSnackbar.show();
        }
    }

    /**
     * Reacts only when the event carries an AlertSourceFilter. Its first and second values are the
     * start and end of the range. If either value is null, unboxing it to long throws a
     * NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSpinnerSelectedItem(DatePickerEvent datePickerBus) {
        Object obj = datePickerBus.getObject();
        AlertSourceFilter sourceFilter = null;
        if (obj instanceof AlertSourceFilter) {
            sourceFilter = (AlertSourceFilter) obj;
        }
        if (sourceFilter != null) {


            Long start   = (Long) sourceFilter.getFirst();
            Long end   = (Long) sourceFilter.getSecond();
             showLoading();
            loadReport(start, end);
        }
    }

    /**
     * The fragment pairs this call with unregisterBus in onResume and onPause, so the presenter is
     * registered at most once at a time.
     */
    public void registerBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Throws UninitializedPropertyAccessException while injection has not set the field.
     */
    public SensorChartBuilder getChartBuilder() {
        if (chartBuilder == null) Intrinsics.throwUninitializedPropertyAccessException("chartBuilder");
        return chartBuilder;
    }

    public HttpReportRequest getHttpReportRequest() {
        if (httpReportRequest == null) Intrinsics.throwUninitializedPropertyAccessException("httpReportRequest");
        return httpReportRequest;
    }

    public ReportUtil getReportUtil() {
        if (reportUtil == null) Intrinsics.throwUninitializedPropertyAccessException("reportUtil");
        return reportUtil;
    }
}
