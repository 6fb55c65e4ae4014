/*
 * Hosts the stoppage report screen for one vehicle, whose id travels in the fragment arguments
 * under "vehicle_id". onCreateView injects dependencies for that vehicle and inflates the report
 * binding. onCustomViewInflated then builds the presenter from that binding and the child fragment
 * manager. onResume and onPause register and unregister the presenter on the event bus, so it gets
 * events only while the screen is resumed. onViewCreated tags the embedded date picker with the
 * stoppage-report host.
 */
package app.brarotia;

import app.injection2.AppComponentHolder;

import databinding.StoppageReportBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import app.image.LayoutIds;
import app.image.ResourceIds;

import com.ixlevio.common.widget.date_time_picker.DatePickerFragment;

import app.reports2.BaseReportsFragment;

public final class BraroTiaFragment extends BaseReportsFragment {
    public static final Companion Companion = new Companion(null);
    public static final int SPAN_COUNT = 8;
    /**
     * Stays null until onCustomViewInflated runs, which is why onPause and onResume check it
     * before use.
     */
    private BraroTiaPresenter presenter;
    public StoppageReportBinding binding;

    @Override
    protected void onCustomViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class is given the binding's root rather than the view passed in.
        super.onCustomViewInflated(getBinding().getRoot());
        StoppageReportBinding binding = getBinding();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment needs a bundle like the one newInstance builds.
        this.presenter = new BraroTiaPresenter(binding, childFragmentManager, requireArguments().getLong("vehicle_id"));
    }

    public final StoppageReportBinding getBinding() {
        StoppageReportBinding binding = this.binding;
        // Reading the binding before setBinding runs in onCreateView throws
        // UninitializedPropertyAccessException; the return null after that call is never reached.
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public String getScreenName() {
        return "Reports_Stoppage_report";
    }

    public final void setBinding(StoppageReportBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AppComponentHolder.getInstance().getGeofenceComponent(requireArguments().getLong("vehicle_id")).inject(this);
        // The binding is set before inflateContentView is called, so any code reached from there
        // can use getBinding.
        setBinding(StoppageReportBinding.inflate(getLayoutInflater()));
        return inflateContentView(layoutInflater, container, LayoutIds.reportContainerLayout);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        BraroTiaPresenter braroTiaPresenter = this.presenter;
        if (braroTiaPresenter != null) {
            braroTiaPresenter.unregisterBus();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        BraroTiaPresenter braroTiaPresenter = this.presenter;
        if (braroTiaPresenter != null) {
            braroTiaPresenter.registerBus();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(getBinding().getRoot(), savedInstanceState);
        // If the child fragment manager holds no fragment with that id, the host is simply left
        // unset.
        DatePickerFragment datePickerFragment = (DatePickerFragment) getChildFragmentManager().findFragmentById(ResourceIds.datePickerFragment);
        if (datePickerFragment != null) {
            datePickerFragment.setHost(DatePickerFragment.Host.STOPPAGE_REPORTS);
        }
    }

    @Override
    public View getCustomView() {
        FrameLayout frameLayoutB = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(frameLayoutB, "getRoot(...)");
        return frameLayoutB;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Stores vehicleId under the same "vehicle_id" key that onCreateView and
         * onCustomViewInflated read.
         */
        public final BraroTiaFragment newInstance(long vehicleId) {
            BraroTiaFragment braroTiaFragment = new BraroTiaFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("vehicle_id", vehicleId);
            braroTiaFragment.setArguments(bundle);
            return braroTiaFragment;
        }
    }
}
