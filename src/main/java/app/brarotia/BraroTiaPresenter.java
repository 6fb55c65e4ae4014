/*
 * Loads the stoppage report for one vehicle over a chosen time range and shows it in the report's
 * RecyclerView. A DatePickerEvent carrying a start and end starts a fetch through
 * HttpReportRequest. The outcome comes back as a TimedEventMessage on the event bus. Received
 * lists go to showReports, which creates or updates the adapter and shows an empty-state snackbar
 * when there are no rows. Failures show an error snackbar and hide the list. Both handlers run on
 * the main thread and fire only between registerBus and unregisterBus.
 */
package app.brarotia;

import locationpicker.TimedEventMessage;

import org.greenrobot.eventbus.Subscribe;

import app.callback.AlertSourceFilter;

import app.injection2.AppComponentHolder;

import databinding.StoppageReportBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtilsKt;

import app.image.AppResourceIds;

import com.ixlevio.common.widget.date_time_picker.DatePickerEvent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import db.SnackbarWrapper;

import reports.HttpReportRequest;

import tracking.ReportAnalytics;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.util.MapMarkerHelper;

import app.ui.widgets.BaseRefreshPresenter;

public final class BraroTiaPresenter extends BaseRefreshPresenter {
    /**
     * Created by the first non-null list in showReports and reused for every later result.
     */
    private BraroTiaAdapter adapter;
    private final StoppageReportBinding binding;
    /**
     * startTime and endTime hold the last range passed to loadReports. Both are 0 until the first
     * date pick, so a refresh before that asks for the range 0 to 0.
     */
    private long endTime;
    private final FragmentManager fragmentManager;
    private long startTime;
    private final long vehicleId;

    /**
     * These public fields are filled by BraroTiaInjector during the inject call in the
     * constructor.
     */
    public HttpReportRequest httpReportRequest;

    public MapMarkerHelper eventBus;

    public ReportAnalytics reportAnalytics;

    public BraroTiaPresenter(StoppageReportBinding binding, FragmentManager fragmentManager, long vehicleId) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        this.binding = binding;
        this.fragmentManager = fragmentManager;
        this.vehicleId = vehicleId;
        // Injection runs before any other step; calling getHttpReportRequest before the field is
        // filled would throw.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        showErrorSnackbar(binding.getRoot());
        SnackbarWrapper snackbarWrapper = this.errorSnackbar;
        String string = binding.getRoot().getContext().getString(AppResourceIds.initialStateMessage);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = binding.getRoot().getContext().getString(AppResourceIds.stateTitle);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = binding.getRoot().getContext().getString(AppResourceIds.initialStateAction);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Until the first result arrives, the snackbar holds the initial-state message, title and
        // action, and the loading state is shown.
        snackbarWrapper.setContent(string, string2, string3);
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getSpeedReport(TimedEventMessage reportEventBus) {
        Intrinsics.checkNotNullParameter(reportEventBus, "reportEventBus");
        // Messages other than these two strings are ignored, and the received payload is cast to
        // List without any check of its element type.
        if (Intrinsics.areEqual(reportEventBus.getMessage(), "stoppage_report_received")) {
            showReports((List) reportEventBus.getObject());
            return;
        }
        if (Intrinsics.areEqual(reportEventBus.getMessage(), "stoppage_report_failed")) {
            // On failure the content state is shown together with the error snackbar and the list
            // is hidden. The adapter and its old rows are kept for the next successful result.
            showContent();
            SnackbarWrapper snackbarWrapper = this.errorSnackbar;
            String string = this.binding.getRoot().getContext().getString(AppResourceIds.errorStateMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.binding.getRoot().getContext().getString(AppResourceIds.stateTitle);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = this.binding.getRoot().getContext().getString(AppResourceIds.errorStateAction);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            snackbarWrapper.setContent(string, string2, string3);
            this.errorSnackbar.show();
            RecyclerView recyclerView = this.binding.reportContent.braroTiaRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "braroTiaRecycler");
            ViewUtilsKt.setGone(recyclerView);
        }
    }

    public final HttpReportRequest getHttpReportRequest() {
        HttpReportRequest httpReportRequest = this.httpReportRequest;
        if (httpReportRequest != null) {
            return httpReportRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("httpReportRequest");
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getSpinnerSelectedBraroTia(DatePickerEvent datePickerBus) {
        AlertSourceFilter alertSourceFilter;
        Intrinsics.checkNotNullParameter(datePickerBus, "datePickerBus");
        Object object = datePickerBus.getObject();
        // Events whose object is not an AlertSourceFilter are ignored, and no loading state is
        // shown for them.
        if (object instanceof AlertSourceFilter) {
            alertSourceFilter = (AlertSourceFilter) object;
        } else {
            alertSourceFilter = null;
        }
        if (alertSourceFilter != null) {
            // first and second are cast to Long. A null bound passes the cast but makes
            // checkNotNull throw, and by then showLoading has already been called.
            Long start = (Long) alertSourceFilter.getFirst();
            Long end = (Long) alertSourceFilter.getSecond();
            showLoading();
            Intrinsics.checkNotNull(start);
            long startValue = start.longValue();
            Intrinsics.checkNotNull(end);
            loadReports(startValue, end.longValue());
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the last saved range.
        loadReports(this.startTime, this.endTime);
    }

    public final void registerBus() {
        ViewUtilsKt.registerEventBus(this);
    }

    public final void unregisterBus() {
        ViewUtilsKt.unregisterEventBus(this);
    }

    private final void showReports(List list) {
        // Three cases: with no adapter and a non-null list, the adapter and a vertical layout
        // manager are created once. An existing adapter gets the new list through setData, even a
        // null one. With no adapter and a null list, the adapter stays null and setAdapter(null)
        // leaves the recycler empty.
        BraroTiaAdapter braroTiaAdapter = this.adapter;
        if (braroTiaAdapter == null && list != null) {
            this.adapter = new BraroTiaAdapter(list, this.fragmentManager);
            this.binding.reportContent.braroTiaRecycler.setLayoutManager(new LinearLayoutManager(this.binding.getRoot().getContext(), 1, false));
        } else if (braroTiaAdapter != null) {
            braroTiaAdapter.setData(list);
        }
        this.binding.reportContent.braroTiaRecycler.setAdapter(this.adapter);
        // Only a non-null empty list counts as empty, and its snackbar has no action text. A null
        // list takes the else branch, which hides the snackbar and shows the recycler.
        if (list != null && list.isEmpty()) {
            SnackbarWrapper snackbarWrapper = this.errorSnackbar;
            String string = this.binding.getRoot().getContext().getString(AppResourceIds.emptyStateMessage);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = this.binding.getRoot().getContext().getString(AppResourceIds.stateTitle);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            snackbarWrapper.setContent(string, string2, "");
            this.errorSnackbar.show();
            RecyclerView recyclerView = this.binding.reportContent.braroTiaRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "braroTiaRecycler");
            ViewUtilsKt.setGone(recyclerView);
        } else {
            this.errorSnackbar.hide();
            RecyclerView recyclerView2 = this.binding.reportContent.braroTiaRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "braroTiaRecycler");
            ViewUtilsKt.makeVisible(recyclerView2);
        }
        showContent();
    }

    private final void loadReports(long start, long end) {
        // The range is saved before the fetch, so onRefresh repeats it even if this request fails.
        setDateRange(start, end);
        getHttpReportRequest().fetchBraroTia(this.vehicleId, start, end);
    }

    private final void setDateRange(long start, long end) {
        this.startTime = start;
        this.endTime = end;
    }
}
