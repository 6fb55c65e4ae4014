/*
 * Hosts the reports screen for one vehicle, whose id and starting tab come from the fragment
 * arguments written by newInstance. onCreateView inflates the binding, and onCustomViewInflated
 * then binds a geofence component to the vehicle, decides whether the screen runs standalone (any
 * host other than VehicleDetailActivity) and creates a ReportFragmentController registered on the
 * fragment lifecycle. In standalone mode the controller selects the vehicle at once and refreshes
 * on every resume. An EventBus subscriber opens a report for a tapped card, and onDestroyView
 * releases the geofence component and the controller. The companion builds instances and decides
 * whether reports can be offered to the current user at all.
 */
package app.reports2;

import accesscontrol.NavigationPermissionsManager;

import app.base.BaseSearchFragment;
import app.binding.FragmentReportsBinding;
import app.dashboard.feature.InAppNotificationManager;
import app.events.MessageEvent;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.injection2.AppComponentHolder;
import app.injection6.VehicleManager;
import app.reports.launcher.ReportLauncher;
import app.ui.extensions.ViewUtilsKt;
import app.util.UserUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel;
import com.ixlevio.reports.controller.ReportFragmentController;
import com.ixlevio.reports.model.ReportCardData;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReportsFragment extends BaseSearchFragment {

    public static final ReportsFragmentCompanion Companion = new ReportsFragmentCompanion(null);
    public static final int DEFAULT_SPAN = 8;
    /**
     * Set in onCreateView; getBinding throws if it is read before then.
     */
    public FragmentReportsBinding binding;
    /**
     * Decided in onCustomViewInflated and false until then, so onResume refreshes nothing before
     * the view exists.
     */
    private boolean isStandalone;
    /**
     * Null before onCustomViewInflated and after onDestroyView, which is why each caller
     * null-checks it.
     */
    private ReportFragmentController reportController;
    /**
     * Filled by ReportsFragmentInjector.injectReportsNavigator; getReportsNavigator throws while
     * it is unset.
     */
    public ReportLauncher reportsNavigator;

    public ReportsFragment() {
        super();
    }

    @Override
    protected void onCustomViewInflated(View view) {
        super.onCustomViewInflated(view);
        // Runs first, replacing any existing geofence component with one bound to this vehicle id
        // and this fragment.
        initVehicleSync();
        ReportFragmentController fVar;
        isStandalone = !(requireActivity() instanceof VehicleDetailActivity);
        Bundle arguments = requireArguments();
        // Bundle.getLong returns 0 when the key is missing, the same value onPrepareOptionsMenu
        // treats as no vehicle.
        long j10 = arguments.getLong("vehicle_id");
        fVar = new ReportFragmentController(
                this.getBinding(),
                j10,
                getChildFragmentManager(),
                requireArguments().getInt("report_tab"));
        // Registered so the controller gets lifecycle callbacks; onDestroyView removes it again.
        this.getLifecycle().addObserver(fVar);
        this.reportController = fVar;
        // Inside VehicleDetailActivity no selection is made here.
        if (this.isStandalone) {
            fVar.selectVehicle(j10);
        }
    }

    /**
     * Example: if the reports string resource is "Reports", it upper-cases to "REPORTS" and the
     * result is "App_Home_REPORTSTab_click".
     */
    @Override
    public String getAnalyticsEventName() {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String str = "App_Home_%1$sTab_click";
        String string = this.getString(AppResourceIds.reports);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        string = ViewUtilsKt.toUpperCaseLocalized(string);
        string = String.format(str, Arrays.copyOf(new Object[]{string}, 1));
        Intrinsics.checkNotNullExpressionValue(string, "format(...)");
        return string;
    }

    @Override
    public String getQuery() {
        return "Reports";
    }

    @Override
    protected String getScreenClass() {
        return "Home";
    }

    @Override
    public void showFullScreenAd() {
    }

    @Override
    public void showUpsell() {
    }

    @Override
    public void onItemSelectionChanged(long vehicleId, boolean isSelected) {
        if (!isSelected) {
            ReportFragmentController reportFragmentController = this.reportController;
            if (reportFragmentController != null) {
                reportFragmentController.selectVehicle(vehicleId);
            }
        }
    }

    @Override
    public void startObserving() {
        super.startObserving();
        // The banner tagged "Reports" is shown when the notification manager allows it for this
        // screen; otherwise any banner that may be dismissed is removed.
        if (InAppNotificationManager.INSTANCE.shouldShowOnScreen(5)) {
            showInAppFragment("Reports");
        } else {
            dismissInAppIfAllowed();
        }

    }

    /**
     * Throws UninitializedPropertyAccessException before onCreateView has run; the trailing return
     * null is never reached.
     */
    public final FragmentReportsBinding getBinding() {
        FragmentReportsBinding fragmentReportsBinding = this.binding;
        if (fragmentReportsBinding != null) {
            return fragmentReportsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Returns null while no controller exists.
     */
    public final String getReportKey() {
        ReportFragmentController reportFragmentController = this.reportController;
        if (reportFragmentController != null) {
            return reportFragmentController.getReportType();
        }
        return null;
    }

    public final ReportLauncher getReportsNavigator() {
        ReportLauncher reportsLauncher = reportsNavigator;
        if (reportsLauncher != null) {
            return reportsLauncher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportsNavigator");
        return null;
    }

    public final void setBinding(FragmentReportsBinding fragmentReportsBinding) {
        Intrinsics.checkNotNullParameter(fragmentReportsBinding, "<set-?>");
        this.binding = fragmentReportsBinding;
    }

    protected void initVehicleSync() {
        AppComponentHolder.getInstance().clearGeofenceComponent();
        AppComponentHolder.getInstance().getGeofenceComponent(requireArguments().getLong("vehicle_id")).init(this);
    }

    /**
     * A null tab is ignored, and so is any tab set before the controller is created.
     */
    public final void setReportTab(Integer num) {
        if (num != null) {
            int intValue = num.intValue();
            ReportFragmentController reportFragmentController = this.reportController;
            if (reportFragmentController != null) {
                reportFragmentController.setTab(intValue);
            }
        }
    }

    @Override
    public void onSearchView(SearchView searchView) {
        Intrinsics.checkNotNullParameter(searchView, "searchView");
    }

    @Override
    public String getScreenName() {
        return "App_REPORTS_Mainpage";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        setHasOptionsMenu(true);
        setBinding(FragmentReportsBinding.inflate(layoutInflater));
        return inflateContentView(layoutInflater, viewGroup, LayoutIds.reports_container);
    }

    @Override
    public void onDestroyView() {
        // Teardown order is geofence component, then controller shutdown and observer removal,
        // then super, so the controller never outlives the view.
        AppComponentHolder.getInstance().clearGeofenceComponent();
        if (this.reportController != null) {
            this.reportController.onDestroy();
            this.getLifecycle().removeObserver(this.reportController);
        }
        this.reportController = null;
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Without a vehicle there is nothing to select, so the item is hidden
        if (requireArguments().getLong("vehicle_id") == 0L) {
            MenuItem findItem = menu.findItem(ResourceIds.vehicle_selector);
            if (findItem != null) {
                findItem.setVisible(false);
            }
        }
    }

    @Override
    public void onResume() {
        // Embedded screens do not refresh here; only standalone ones reload their data on each
        // resume.
        super.onResume();
        if (this.isStandalone) {
            ReportFragmentController reportFragmentController = this.reportController;
            if (reportFragmentController != null) {
                reportFragmentController.refreshData();
            }
        }
    }

    /**
     * EventBus calls this on the main thread; it returns early for a null event, another message,
     * a payload that is not ReportCardData, or a card with no type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void openReportActivity(MessageEvent event) {
        Object object = null;
        if (!Intrinsics.areEqual(event != null ? event.getMessage() : null, "open_vehicle_report_activity")) {
            return;
        }
        Object object2 = event.getObject();
        if (object2 instanceof ReportCardData) {
            object = (ReportCardData) object2;
        }
        object2 = object;
        if (object2 == null) {
            return;
        }
        Number cardType = ((ReportCardData) object2).getCardType();
        if (cardType == null) {
            return;
        }
        int intValue = cardType.intValue();
        ReportLauncher reportsNavigator = this.getReportsNavigator();
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The report opens for the card's own vehicle id, which may differ from the fragment's
        // argument.
        reportsNavigator.openReportByType(requireContext, ((ReportCardData) object2).getVehicleId(), intValue);
    }

    @Override
    public View getCustomView() {
        // The binding root becomes the custom view the base class inflates into the container.
        FrameLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final class ReportsFragmentCompanion {

        private ReportsFragmentCompanion() {
        }

        public ReportsFragmentCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }


        /**
         * True only when the vehicles tab permission is exactly Boolean.TRUE, the vehicle map is
         * non-null and non-empty, a GPS vehicle exists and the user is not a guest; missing
         * permissions give false.
         */
        public final boolean isReportsAvailable() {
            NavigationTabsPermissionsModel navigationTabsPermissions = NavigationPermissionsManager.Companion.getOrCreate().getNavigationTabsPermissions();
            if (navigationTabsPermissions != null ? Intrinsics.areEqual(navigationTabsPermissions.getVehicles(), Boolean.TRUE) : false) {
                Map vehicleDataMap = VehicleManager.Companion.getInstance().getVehicleDataMap();
                if (vehicleDataMap != null && !vehicleDataMap.isEmpty() && VehicleManager.Companion.getInstance().hasGpsVehicle() && !UserUtil.isGuestUser()) {
                    return true;
                }
            }
            return false;

        }

        /**
         * A null tab is stored as 0, so report_tab is always present in the arguments.
         */
        public final ReportsFragment newInstance(long j10, Integer num) {
            ReportsFragment aVar = new ReportsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("vehicle_id", j10);
            bundle.putInt("report_tab", num != null ? num.intValue() : 0);
            aVar.setArguments(bundle);
            return aVar;
        }

    }
}
