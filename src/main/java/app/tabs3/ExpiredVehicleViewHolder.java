/*
 * Binds a row for an expired vehicle: the vehicle number in a fixed color and, when a renewal
 * status is present, an expiry panel with renewal text, an optional "request raised" label and a
 * renew button. The holder never stores the bound vehicle. Click handlers ask getVehicleCallback
 * for the vehicle at the current adapter position, then either open a renewal dialog through the
 * FragmentManager or post an event carrying the vehicle id. Flags from LogoutManager's companion
 * choose between the two dialogs and decide what is visible.
 */
package app.tabs3;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.binding.VehicleExpiredItemBinding;
import app.callback.ResponseMapper;
import androidx.core.content.ContextCompat;
import app.events.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import app.image.ColorRes;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.LogoutManager;

import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment;

import kotlin.jvm.internal.Intrinsics;

import renewal.banner.RenewalBannerFragment;
import formatter.VehicleTextFormatter;

public final class ExpiredVehicleViewHolder extends BaseViewHolder {
    private final FragmentManager fragmentManager;
    private final VehicleExpiredItemBinding binding;
    /**
     * Maps an adapter position to the VehicleDataModel at that position. The lookup happens at
     * call time, so it reflects the adapter's current list.
     */
    private final ResponseMapper getVehicleCallback;

    public ExpiredVehicleViewHolder(
            VehicleExpiredItemBinding vehicleExpiredItemBinding, FragmentManager fragmentManager, ResponseMapper getVehicleCallback) {
        super(vehicleExpiredItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(vehicleExpiredItemBinding, "vehicleListItemBinding");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(getVehicleCallback, "getVehicleCallback");
        this.binding = vehicleExpiredItemBinding;
        this.fragmentManager = fragmentManager;
        this.getVehicleCallback = getVehicleCallback;
    }

    /**
     * A negative position, such as RecyclerView's NO_POSITION of -1 for a holder being removed,
     * opens nothing. The FMS subscription flag selects the subscription fragment; otherwise the
     * renewal banner is shown in single-vehicle mode.
     */
    private final void showRenewalDialog(int i) {
        if (i < 0) {
            return;
        }
        LogoutManager.Companion companion = LogoutManager.Companion;
        if (companion.hasFmsSubscriptions()) {
            RenewSubscriptionFragment.Companion companion2 = RenewSubscriptionFragment.Companion;
            VehicleDataModel vehicleDataModel = (VehicleDataModel) this.getVehicleCallback.onResponse(i);
            // toIntOrNull yields null for a non-numeric or out-of-range id, so newInstance
            // receives null instead of an exception being thrown.
            RenewSubscriptionFragment renewSubscriptionFragmentNewInstance = companion2.newInstance(kotlin.text.StringsKt.toIntOrNull(vehicleDataModel.getUniqueId()));
            renewSubscriptionFragmentNewInstance.show(this.fragmentManager, "ORDER_SUMMARY_TAG");
        } else {
            RenewalBannerFragment.Companion companion3 = RenewalBannerFragment.Companion;
            Bundle bundle = new Bundle();
            VehicleDataModel vehicleDataModel2 = (VehicleDataModel) this.getVehicleCallback.onResponse(Integer.valueOf(i));
            // Long.parseLong throws NumberFormatException if the unique id is not a decimal long.
            bundle.putLong("VEH_ID", Long.parseLong(vehicleDataModel2.getUniqueId()));
            bundle.putString("FRAGMENT", "RENEWAL_SINGLE_VEH");
            RenewalBannerFragment renewalBannerFragmentNewInstance = companion3.newInstance(bundle);
            renewalBannerFragmentNewInstance.show(this.fragmentManager, "RENEWAL_DIALOG");
        }
    }

    private static final void onRenewNowClick(ExpiredVehicleViewHolder holder, View view) {
        holder.showRenewalDialog(holder.getBindingAdapterPosition());
    }

    /**
     * The position is read when the tap happens, so the event carries the vehicle the row shows at
     * that moment.
     */
    private static final void onItemClick(ExpiredVehicleViewHolder holder, View view) {
        if (holder.getBindingAdapterPosition() < 0) {
            return;
        }
        VehicleDataModel vehicleDataModel = (VehicleDataModel) holder.getVehicleCallback.onResponse(Integer.valueOf(holder.getBindingAdapterPosition()));
        EventBus.getDefault().post(new MessageEvent("open_veh_expired_fragment", Long.parseLong(vehicleDataModel.getUniqueId())));
    }

    /**
     * A null renewal status hides the whole expiry panel. Otherwise the panel is shown and the
     * renew click is bound. The renew button and the request label then follow the rules below,
     * and the renewal text is always set.
     */
    @Override
    public void setData(Object obj) {
        VehicleDataModel vehicleDataModel = (VehicleDataModel) obj;
        VehicleExpiredItemBinding vehicleExpiredItemBinding = this.binding;
        LocoTextView locoTextView = vehicleExpiredItemBinding.vehicleNumber;
        locoTextView.setTextColor(ContextCompat.getColor(vehicleExpiredItemBinding.getRoot().getContext(), ColorRes.expired_vehicle_number_text));
        vehicleExpiredItemBinding.vehicleNumber.setText(vehicleDataModel.getVehicleNumber());
        Integer renewalStatus = vehicleDataModel.getRenewalStatus();
        if (renewalStatus != null) {
            int iIntValue = renewalStatus.intValue();
            ConstraintLayout constraintLayout = vehicleExpiredItemBinding.expiryLayout.expireCl;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "expireCl");
            ViewUtilsKt.makeVisible(constraintLayout);
            vehicleExpiredItemBinding.expiryLayout.renewNowTv.setOnClickListener(view -> onRenewNowClick(this, view));
            LocoTextView locoTextView2 = vehicleExpiredItemBinding.requestRaisedTv;
            Intrinsics.checkNotNullExpressionValue(locoTextView2, "requestRaisedTv");
            LogoutManager.Companion companion = LogoutManager.Companion;
            // The label needs all three conditions: the renewal flag on, a non-zero status and
            // hasSubscription exactly true. A null hasSubscription counts as false through
            // areEqual.
            ViewUtilsKt.setVisible(locoTextView2, companion.hasVehicleRenewal() && iIntValue != 0 && Intrinsics.areEqual(vehicleDataModel.getHasSubscription(), true), true);
            if (companion.hasFmsSubscriptions()) {
                // A null expiresAt is passed to normalizeMillis as 0.
                Long expiresAt = vehicleDataModel.getExpiresAt();
                // Renew button stays hidden when the expiry lies before this fixed cutoff
                if (VehicleTextFormatter.normalizeMillis(expiresAt != null ? expiresAt.longValue() : 0L) < 1672511400000L) {
                    LocoBrandColorTextView locoBrandColorTextView = vehicleExpiredItemBinding.expiryLayout.renewNowTv;
                    Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView, "renewNowTv");
                    ViewUtilsKt.setGone(locoBrandColorTextView);
                    // The early return skips the general visibility rule below, so in this case
                    // the button stays gone whatever the renewal flags say.
                    vehicleExpiredItemBinding.expiryLayout.expiryText.setText(VehicleTextFormatter.getRenewalText(vehicleDataModel, vehicleExpiredItemBinding.getRoot().getContext().getResources()));
                    return;
                }
            }
            LocoBrandColorTextView locoBrandColorTextView2 = vehicleExpiredItemBinding.expiryLayout.renewNowTv;
            Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView2, "renewNowTv");
            // The same test as the label, written as a negation. Example: renewal flag on, status
            // 2, hasSubscription true gives visible; a status of 0 gives hidden.
            ViewUtilsKt.setVisible(locoBrandColorTextView2, (!companion.hasVehicleRenewal() || iIntValue == 0 || !Intrinsics.areEqual(vehicleDataModel.getHasSubscription(), true)) ? false : true, true);
            vehicleExpiredItemBinding.expiryLayout.expiryText.setText(VehicleTextFormatter.getRenewalText(vehicleDataModel, this.itemView.getContext().getResources()));
            return;
        }
        // Rows are recycled, so the panel must be hidden explicitly. Otherwise a previous
        // vehicle's expiry panel would remain on this row.
        ConstraintLayout constraintLayout2 = vehicleExpiredItemBinding.expiryLayout.expireCl;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "expireCl");
        ViewUtilsKt.setGone(constraintLayout2);
    }

    /**
     * Row taps post the expired-vehicle event; the renew button has its own listener set in
     * setData.
     */
    @Override
    public void setListeners() {
        this.itemView.setOnClickListener(view -> onItemClick(this, view));
    }
}
