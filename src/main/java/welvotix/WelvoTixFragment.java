/*
 * Shows the hourly report screen for one vehicle, whose id is read from the arguments under
 * "vehicle_id". onCreateView injects dependencies through that vehicle's geofence component and
 * inflates the binding. Once the custom view is inflated, a WelvoTixPresenter is built over the
 * binding and the child fragment manager. The presenter listens on the event bus only between
 * onResume and onPause, and it is dropped in onDestroy.
 */
package welvotix;

import app.binding.WelvoTixBinding;
import app.image.LayoutIds;
import app.image.ResourceIds;
import app.injection2.AppComponentHolder;
import app.reports2.BaseReportsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelvoTixFragment extends BaseReportsFragment {

    public static final Companion Companion = new Companion(null);
    public static final int stability = 8;
    /**
     * Null until onCustomViewInflated and again after onDestroy, which is why the resume and pause
     * hooks check it.
     */
    private WelvoTixPresenter presenter;

    /**
     * Assigned in onCreateView. getBinding throws UninitializedPropertyAccessException if it is
     * read earlier.
     */
    public WelvoTixBinding binding;

    @Override
    protected void onCustomViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding's root is passed up instead of the given view, so the base class works on
        // this screen's own layout.
        super.onCustomViewInflated(getBinding().getRoot());
        WelvoTixBinding binding = getBinding();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // A missing id reads as 0, the Bundle default for getLong.
        this.presenter = new WelvoTixPresenter(binding, childFragmentManager, requireArguments().getLong("vehicle_id"));
    }

    @Override
    public String getScreenName() {
        return "Reports_Hourly_report";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Injection runs before either the binding or the base content layout is inflated.
        AppComponentHolder.getInstance().getGeofenceComponent(requireArguments().getLong("vehicle_id")).inject(this);
        setBinding(WelvoTixBinding.inflate(layoutInflater));
        return inflateContentView(layoutInflater, viewGroup, LayoutIds.fragment_hourly_report);
    }

    @Override
    public void onDestroy() {
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        WelvoTixPresenter welvoTixPresenter = this.presenter;
        if (welvoTixPresenter != null) {
            welvoTixPresenter.unregisterBus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WelvoTixPresenter welvoTixPresenter = this.presenter;
        if (welvoTixPresenter != null) {
            welvoTixPresenter.registerBus();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(getBinding().getRoot(), bundle);
        // The date picker is a child fragment found by id. Setting its host to HOURLY_REPORTS is
        // skipped when it is absent.
        DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentById(ResourceIds.date_picker_fragment);
        if (datePickerFragment != null) {
            datePickerFragment.setHost(DatePickerFragment.Host.HOURLY_REPORTS);
        }
    }

    public final WelvoTixBinding getBinding() {
        WelvoTixBinding welvoTixBinding = this.binding;
        if (welvoTixBinding != null) {
            return welvoTixBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(WelvoTixBinding welvoTixBinding) {
        Intrinsics.checkNotNullParameter(welvoTixBinding, "<set-?>");
        this.binding = welvoTixBinding;
    }

    @Override
    public View getCustomView() {
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the id under the key that onCreateView and onCustomViewInflated read.
         */
        public final WelvoTixFragment newInstance(long vehicleId) {
            WelvoTixFragment welvoTixFragment = new WelvoTixFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("vehicle_id", vehicleId);
            welvoTixFragment.setArguments(bundle);
            return welvoTixFragment;
        }
    }
}
