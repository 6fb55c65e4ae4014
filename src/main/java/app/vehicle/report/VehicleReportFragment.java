/*
 * Fragment showing a vehicle report. create stores the vehicle id and report type as arguments;
 * onCreateView injects through a component looked up by that id, sets the binding and returns what
 * inflateContentView yields for LayoutIds.VEHICLE_REPORT. onCustomViewInflated then builds a
 * DashboardScreen from the report type, binding, activity fragment manager and id, whose bus
 * onResume registers and onPause unregisters. The binding must be set before getBinding or
 * getCustomView is called.
 */
package app.vehicle.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding.FragmentVehicleReportBinding;
import app.image.LayoutIds;
import app.injection2.AppComponentHolder;
import app.reports2.BaseReportsFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import priroVex.DashboardScreen;

public final class VehicleReportFragment extends BaseReportsFragment {

    public static final Companion Companion = new Companion(null);

    public static final int STABILITY = 8;

    /**
     * Stays null until onCustomViewInflated runs, so the lifecycle methods check it before
     * touching the bus.
     */
    private DashboardScreen reportBusController;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The keys vehicle_id and report_type must match those read in onCreateView and
         * onCustomViewInflated; a missing vehicle_id reads back as 0 from getLong.
         */
        public final VehicleReportFragment create(long id,String reportType) {
            Bundle arguments = new Bundle();
            VehicleReportFragment fragment = new VehicleReportFragment();
            arguments.putLong("vehicle_id",id);
            arguments.putString("report_type",reportType);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    public static final VehicleReportFragment newInstance(long id, String reportType) {
        return Companion.create(id, reportType);
    }

    public FragmentVehicleReportBinding binding;

    @Override
    public String getScreenName() {
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injection component is chosen by the vehicle id argument.
        AppComponentHolder.getInstance().getGeofenceComponent(requireArguments().getLong("vehicle_id")).inject(this);
        // The binding is set here because getCustomView and onCustomViewInflated read it, and
        // getBinding throws while it is unset.
        setBinding(FragmentVehicleReportBinding.inflate(inflater));
        return inflateContentView(inflater, container, LayoutIds.VEHICLE_REPORT);
    }


    @Override
    protected void onCustomViewInflated(View customView) {
        super.onCustomViewInflated(getBinding().getRoot());
        reportBusController = new DashboardScreen(
                requireArguments().getString("report_type"),
                getBinding(),
                requireActivity().getSupportFragmentManager(),
                requireArguments().getLong("vehicle_id")
        );
    }


    @Override
    public void onPause() {
        super.onPause();
        if (reportBusController != null) {
            reportBusController.unregisterBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reportBusController != null) {
            reportBusController.registerBus();
        }
    }


    @Override
    public View getCustomView() {
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final FragmentVehicleReportBinding getBinding() {
        FragmentVehicleReportBinding fragmentVehicleReportBinding = this.binding;
        if (fragmentVehicleReportBinding != null) {
            return fragmentVehicleReportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached: the call above always throws.
        return null;
    }

    public final void setBinding(FragmentVehicleReportBinding fragmentVehicleReportBinding) {
        // Null is rejected with an exception naming the parameter <set-?>.
        Intrinsics.checkNotNullParameter(fragmentVehicleReportBinding, "<set-?>");
        this.binding = fragmentVehicleReportBinding;
    }

}
