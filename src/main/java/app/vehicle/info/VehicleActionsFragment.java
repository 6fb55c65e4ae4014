/*
 * Bottom sheet with a pair of action buttons for one vehicle, whose id travels in the arguments.
 * The secondary button only dismisses the sheet. The primary one opens the alert details screen
 * via ActivityNavigator, with the vehicle detail screen as source and the stored id, and then
 * dismisses the sheet. Each listener is attached in onViewCreated only when the binding, the
 * button group and that button all exist.
 */
package app.vehicle.info;

import app.binding.VehicleActionsBinding;

import app.bottomsheet.BaseBottomSheetFragment;

import app.image.LayoutIds2;

import app.provider.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;

public final class VehicleActionsFragment extends BaseBottomSheetFragment {
    public static final Companion Companion = new Companion(null);

    /** Companion.newInstance for Kotlin callers (the static field Companion is hidden from Kotlin). */
    public static VehicleActionsFragment newInstance(long vehicleId) { return Companion.newInstance(vehicleId); }
    public static final int STABLE = 8;
    /**
     * Non-null only between onCreateView and onDestroyView; listener wiring checks it first.
     */
    private VehicleActionsBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VehicleActionsFragment newInstance(long vehicleId) {
            VehicleActionsFragment vehicleActionsFragment = new VehicleActionsFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read in the primary click handler.
            bundle.putLong("vehicle_id", vehicleId);
            vehicleActionsFragment.setArguments(bundle);
            return vehicleActionsFragment;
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
        VehicleActionsBinding inflate = VehicleActionsBinding.inflate(layoutInflater, viewGroup, false);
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
        // Releases the destroyed views; the click handlers do not read this field.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        VehicleActionsBinding vehicleActionsBinding = this.binding;
        if (vehicleActionsBinding != null) {
            LocoStickyDualHorizontalButtons actionButtons = vehicleActionsBinding.actionButtons;
            if (actionButtons != null) {
                View secondaryButton = actionButtons.getSecondaryButton();
                if (secondaryButton != null) {
                    VehicleActionsFragment fragment = this;
                    // The two buttons are wired independently, so a missing secondary button does
                    // not stop the primary one from being wired.
                    secondaryButton.setOnClickListener(clicked -> onViewCreated$lambda$5$lambda$2(fragment, clicked));
                }
            }
        }
        VehicleActionsBinding vehicleActionsBinding2 = this.binding;
        if (vehicleActionsBinding2 != null) {
            LocoStickyDualHorizontalButtons actionButtons = vehicleActionsBinding2.actionButtons;
            if (actionButtons != null) {
                View primaryButton = actionButtons.getPrimaryButton();
                if (primaryButton != null) {
                    VehicleActionsFragment fragment = this;
                    primaryButton.setOnClickListener(clicked -> onViewCreated$onPrimaryClick(fragment, clicked));
                }
            }
        }
    }

    private static final void onViewCreated$lambda$5$lambda$2(VehicleActionsFragment vehicleActionsFragment, View view) {
        vehicleActionsFragment.dismiss();
    }

    /**
     * If the arguments are missing, a null id is passed; if they lack the key, getLong yields 0.
     */
    private static final void onViewCreated$onPrimaryClick(VehicleActionsFragment vehicleActionsFragment, View view) {
        ActivityNavigator.AlertDetailsLauncher alertDetailsLauncher2 = ActivityNavigator.alertDetailsLauncher;
        Context requireContext = vehicleActionsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Bundle arguments = vehicleActionsFragment.getArguments();
        alertDetailsLauncher2.launch(null, requireContext, "source_vehicle_detail_screen", arguments != null ? Long.valueOf(arguments.getLong("vehicle_id")) : null);
        // Dismissal comes after the launch, so the fragment is still attached when requireContext
        // is called.
        vehicleActionsFragment.dismiss();
    }
}
