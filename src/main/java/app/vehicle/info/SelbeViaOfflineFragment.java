/*
 * Bottom sheet that carries a vehicle id in its arguments and shows a fixed list under a banner.
 * onViewCreated wires the banner button first, then fills the sensorList recycler with a
 * SelbeViaOfflineAdapter holding the list from SelbeViaOfflineBottomSheetData. Clicking the banner
 * opens the alert details screen through ActivityNavigator, tagging the source as the vehicle
 * detail screen and passing the stored vehicle id. Both helpers read the binding field and do
 * nothing when it is null.
 */
package app.vehicle.info;

import app.binding.SelbeViaOfflineBinding;

import app.bottomsheet.BaseBottomSheetFragment;

import app.image.LayoutIds2;

import app.provider.ActivityNavigator;

import app.sensor.compose.SelbeViaOfflineAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import com.ixlevio.sensor.model.SelbeViaOfflineBottomSheetData;

public final class SelbeViaOfflineFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers: the static Companion field hides the companion from Kotlin. */
    public static SelbeViaOfflineFragment newInstance(long vehicleId) {
        return Companion.newInstance(vehicleId);
    }
    public static final int STABLE = 8;
    /**
     * Non-null only between onCreateView and onDestroyView; both helpers check it before touching
     * views.
     */
    private SelbeViaOfflineBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SelbeViaOfflineFragment newInstance(long vehicleId) {
            SelbeViaOfflineFragment selbeViaOfflineFragment = new SelbeViaOfflineFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read in the banner click handler.
            bundle.putLong("vehicle_id", vehicleId);
            selbeViaOfflineFragment.setArguments(bundle);
            return selbeViaOfflineFragment;
        }

        private Companion() {
        }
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
        View view;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment returns the root itself.
        SelbeViaOfflineBinding inflate = SelbeViaOfflineBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        if (inflate != null) {
            view = inflate.getRoot();
        } else {
            view = null;
        }
        setRootView(view);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed views; a later helper call sees null and does nothing.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindBannerButton();
        populateSensorList();
    }

    private final void populateSensorList() {
        SelbeViaOfflineBinding selbeViaOfflineBinding = this.binding;
        if (selbeViaOfflineBinding != null) {
            RecyclerView recyclerView = selbeViaOfflineBinding.sensorList;
            // The layout manager takes the root view's context instead of requireContext; both
            // refer to the fragment's host while the view exists.
            recyclerView.setLayoutManager(new LinearLayoutManager(selbeViaOfflineBinding.getRoot().getContext()));
            BaseRecyclerAdapter selbeViaOfflineAdapter = new SelbeViaOfflineAdapter();
            // The list getter takes no arguments, so the rows shown do not depend on the vehicle
            // id.
            selbeViaOfflineAdapter.setData(SelbeViaOfflineBottomSheetData.Companion.getSelbeViaOfflineInfoDataList());
            recyclerView.setAdapter(selbeViaOfflineAdapter);
        }
    }

    private final void bindBannerButton() {
        SelbeViaOfflineBinding selbeViaOfflineBinding = this.binding;
        if (selbeViaOfflineBinding != null) {
            // The click handler needs the fragment to reach its context and arguments when the
            // click happens, so it is passed along.
            selbeViaOfflineBinding.bannerView.setBannerButtonClickListener(it -> bindBannerButton$lambda$1$lambda$0(this, (View) it));
        }
    }

    private static final Unit bindBannerButton$lambda$1$lambda$0(SelbeViaOfflineFragment selbeViaOfflineFragment, View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        ActivityNavigator.AlertDetailsLauncher alertDetailsLauncher2 = ActivityNavigator.alertDetailsLauncher;
        Context requireContext = selbeViaOfflineFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Bundle arguments = selbeViaOfflineFragment.getArguments();
        // If the arguments are missing, the id is passed as null. If they are present but lack the
        // key, getLong returns its default of 0.
        alertDetailsLauncher2.launch(null, requireContext, "source_vehicle_detail_screen", arguments != null ? Long.valueOf(arguments.getLong("vehicle_id")) : null);
        return Unit.INSTANCE;
    }
}
