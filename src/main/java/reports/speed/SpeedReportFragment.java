/*
 * Hosts the speed report screen for one vehicle. The vehicle id travels in the fragment arguments
 * under "vehicle_id", which Factory.newInstance sets. onCreateView runs dependency injection for
 * that vehicle and inflates the binding. onCustomViewInflated then builds the presenter from the
 * id, the binding and the child fragment manager. onResume and onPause register and unregister
 * that presenter on the event bus, so it receives report and date events only while the fragment
 * is resumed. onViewCreated marks the embedded date picker as belonging to the speed report.
 */
package reports.speed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.image.LayoutIds;
import app.image.ResourceIds;

import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;

import databinding.SpeedReportBinding;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.reports2.BaseReportsFragment;

public final class SpeedReportFragment extends BaseReportsFragment {
    public static final int LAYOUT_SPAN = 2*4;

    private SpeedReportPresenter presenter;

    /**
     * Read through getBinding, which throws until setBinding has run.
     */
    public SpeedReportBinding binding;

    /**
     * Kotlin-style companion object that gives access to newInstance.
     */
    public static final Factory Companion = new Factory(null);


     @Override
     protected void onCustomViewInflated(View view) {
         Intrinsics.checkNotNullParameter(view, "view");

         super.onCustomViewInflated(view);
         // requireArguments throws if the fragment has no arguments. A missing "vehicle_id" key
         // yields 0.
         long vehicleId = requireArguments().getLong("vehicle_id");
         // getBinding throws unless setBinding has already run, as it does in onCreateView.
         SpeedReportBinding fragmentSpeedReportBinding = getBinding();
         FragmentManager childFragmentManager = getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
         this.presenter = new SpeedReportPresenter(vehicleId, fragmentSpeedReportBinding, childFragmentManager);
     }

    public static final class Factory {

        /**
         * The marker argument is ignored; this constructor only forwards to the private
         * no-argument one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Storing the id in the arguments Bundle keeps it available when the fragment is recreated
         * from saved state.
         */
        public final SpeedReportFragment newInstance( long vehicleId) {
            SpeedReportFragment fragment = new SpeedReportFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("vehicle_id", vehicleId);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Factory() {}


    }

    @Override
    public String getScreenName() {
        return "Reports_Speed_report";
    }

    /**
     * Throws UninitializedPropertyAccessException when the binding is unset; the final return null
     * is never reached.
     */
    public SpeedReportBinding getBinding() {
        SpeedReportBinding speedReportBinding = this.binding;
        if (speedReportBinding != null) {
            return speedReportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public void setBinding(SpeedReportBinding speedReportBinding) {
        Intrinsics.checkNotNullParameter(speedReportBinding, "<set-?>");
        this.binding = speedReportBinding;
    }


    @Nullable
    public  View onCreateView(LayoutInflater inflater,  ViewGroup container,
                                    Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Injects through a component looked up by this vehicle's id. Like onCustomViewInflated,
        // this needs the "vehicle_id" argument to be present.
        AppComponentHolder.getInstance().getGeofenceComponent(requireArguments().getLong("vehicle_id"))
                .inject(this);
        // The binding is inflated with no parent container, separately from the layout that
        // inflateContentView inflates and returns.
        setBinding(SpeedReportBinding.inflate(getLayoutInflater()));
        return inflateContentView(inflater, container, LayoutIds.fragment_speed_report);
    }

    @Override public void onPause() {
        super.onPause();
        SpeedReportPresenter speedReportPresenter = this.presenter;
        // The presenter stays null until onCustomViewInflated runs, so the null check avoids
        // unregistering a presenter that does not exist yet.
        if (speedReportPresenter != null) speedReportPresenter.unregisterBus();
    }

    @Override public void onResume() {
        super.onResume();
        SpeedReportPresenter speedReportPresenter = this.presenter;
        if (speedReportPresenter != null) speedReportPresenter.registerBus();

    }

    public void onViewCreated(View view,  Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Hands the binding's root to the superclass instead of the view it was given.
        super.onViewCreated(getBinding().getRoot(), savedInstanceState);
        // Only a DatePickerFragment already added to the child manager under date_picker_fragment
        // is found here; if none is present, nothing is tagged.
        DatePickerFragment datePickerFragment =
                (DatePickerFragment)getChildFragmentManager().findFragmentById(ResourceIds.date_picker_fragment);

        if(datePickerFragment != null) {

            datePickerFragment.setHost(DatePickerFragment.Host.SPEED_REPORT);
        }

    }

    @Override
    public View getCustomView() {
        FrameLayout fragmentSpeedReportBinding = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(fragmentSpeedReportBinding, "getRoot(...)");
        return fragmentSpeedReportBinding;
    }
}
