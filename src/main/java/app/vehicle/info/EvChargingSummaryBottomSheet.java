/*
 * Bottom sheet listing charts from a SensorChartViewModel scoped to the host activity, so it shows
 * whatever chart list that activity-level instance holds. onCreateView inflates the binding and
 * registers its root with the base class. onViewCreated takes the view model's line-chart adapter,
 * loads the chart list into it, then attaches it and a vertical LinearLayoutManager to the
 * recycler view. newInstance passes no arguments, so all displayed data comes from the view model.
 */
package app.vehicle.info;

import app.binding.VehicleListBinding;

import app.bottomsheet.BaseBottomSheetFragment;

import app.image.LayoutIds2;

import sensor.charts.SensorChartViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

public final class EvChargingSummaryBottomSheet extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance for Kotlin callers (the static field Companion is hidden from Kotlin). */
    public static EvChargingSummaryBottomSheet newInstance() { return Companion.newInstance(); }
    public static final int STABLE = 8;
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated null-checks it before
     * each use.
     */
    private VehicleListBinding binding;
    // View model shared with the host activity.
    private final kotlin.Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SensorChartViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelCreationExtras(),
            () -> requireActivity().getDefaultViewModelProviderFactory());

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final EvChargingSummaryBottomSheet newInstance() {
            return new EvChargingSummaryBottomSheet();
        }

        private Companion() {
        }
    }

    /**
     * The lazy creates or looks up the view model on first access. That first access calls
     * requireActivity, so it throws if the fragment is not attached.
     */
    private final SensorChartViewModel getViewModel() {
        return (SensorChartViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds2.bottom_sheet;
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view2;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false; the root is returned to the fragment machinery instead of being
        // added to the container here.
        VehicleListBinding inflate = VehicleListBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            view2 = inflate.getRoot();
        } else {
            view2 = null;
        }
        // The root must reach the base class before initViews runs; the method returns getView()
        // rather than the inflated root.
        setRootView(view2);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed views so the sheet does not hold them.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        VehicleListBinding vehicleListBinding = this.binding;
        if (vehicleListBinding != null && (recyclerView2 = vehicleListBinding.recyclerView) != null) {
            // The adapter is obtained from the view model rather than built here, and is filled
            // with getChartList before being attached.
            BaseRecyclerAdapter adapter = getViewModel().getLineChartProvider();
            adapter.setData(getViewModel().getChartList());
            recyclerView2.setAdapter(adapter);
        }
        VehicleListBinding vehicleListBinding2 = this.binding;
        if (vehicleListBinding2 != null && (recyclerView = vehicleListBinding2.recyclerView) != null) {
            // Without a layout manager the RecyclerView lays out no items; a vertical
            // LinearLayoutManager is used here.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
    }
}
