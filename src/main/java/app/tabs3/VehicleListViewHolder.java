/*
 * Binds one vehicle row in a list: vehicle number, renewal banner, immobilization and battery
 * command states, sensors, FASTag, movement, location, fault count and reset-device controls, plus
 * the click routes out of the row. `bind` runs the per-section binders in a fixed order, because
 * several later binders read the visibility that earlier ones left on shared views (the expiry
 * banner, the two state containers and the individual state cards). Those readings choose between
 * a rounded and a connected background, so the cards join visually. Click handlers turn the
 * current adapter position into a `VehicleDataModel` through `vehicleSource`, then open screens or
 * dialogs with the parsed numeric id. Navigation and sensor data come from fields filled by
 * dependency injection at the end of the constructor.
 */
package app.tabs3;

import app.callback.ResponseMapper;

import app.injection2.AppComponentHolder;

import app.binding.ProgressStateBinding;
import app.binding.ResetDeviceBinding;
import app.binding.SensorItemBinding;
import app.binding.StateBinding;
import app.binding.FastagLayoutBinding;
import app.binding.VehicleListItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.provider.ActivityNavigator;

import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.PluralIds;
import app.image.AppResourceIds;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.fastag.model.FastagTransactionDetail;
import com.ixlevio.landing.vehiclefragment.model.BmsChargingData;
import com.ixlevio.landing.vehiclefragment.model.BmsDischargingData;
import com.ixlevio.landing.vehiclefragment.model.Location;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus;
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment;
import com.ixlevio.sensor.model.SensorData;
import com.ixlevio.user.data.model.UnitModel;
import com.ixlevio.vehicle1.model.VehicleState;

import app.bottomsheet.TitleDescriptionDialog;

import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;

import app.util.LogoutManager;
import app.util.DeviceUtils;

import app.recycler.holders.BaseViewHolder;

import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.dashboard.feature.FeatureGatingManager;
import app.injection5.VehicleStateManager;
import app.devices2.ResetDeviceDialog;
import app.selbevia.SelbeViaHelper;
import app.download.FastagBinder;
import app.events.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import landing.report.VehicleUtils;
import sensor.SensorRepository;
import app.bms.BmsCommandStatus;
import formatter.VehicleTextFormatter;
import formatter.MovementFormatter;
import renewal.banner.RenewalBannerFragment;

/**
 * A recycled row, so every binder must set both the shown and the hidden case of its views;
 * otherwise a view left visible by a previous vehicle would leak into this one.
 */
public final class VehicleListViewHolder extends BaseViewHolder {

    /**
     * Number of sensor tiles drawn inline; `bindSensors` shows the "more" entry when it reaches
     * this index, so a list longer than this shows exactly this many tiles.
     */
    private final int sensorPreviewLimit = 3;

    /**
     * Generated view binding for the whole row; every binder reads and writes views through it,
     * and later binders read visibility that earlier ones set on it.
     */
    private final VehicleListItemBinding binding;
    /**
     * Host fragment manager used to show the renewal, motion-info and reset-device dialogs from
     * this row.
     */
    private final FragmentManager fragmentManager;
    /**
     * Not null-checked in the constructor; it is only passed along to
     * `ResetDeviceDialog.showResetDialog`.
     */
    private final Function1 navigationListener;
    /**
     * Maps an adapter position (boxed as Integer) to the row's model; callers cast the result to
     * `VehicleDataModel` and parse its unique id.
     */
    private final ResponseMapper vehicleSource;

    /**
     * Set by the `inject` call at the end of the constructor; read through `getActivityNavigator`,
     * which throws if injection left it null.
     */
    @Inject
    public ActivityNavigator activityNavigator;

    /**
     * Set by injection like `activityNavigator`; only the fuel sensor click handler uses it,
     * through `getSensorsRepository`.
     */
    @Inject
    public SensorRepository sensorsRepository;

    /**
     * Takes the row binding, a fragment manager for dialogs, an optional navigation callback for
     * the reset dialog, and the position-to-model mapper used by the click handlers.
     */
    public VehicleListViewHolder(
            VehicleListItemBinding vehicleListItemBinding,
            FragmentManager fragmentManager,
            Function1 navigationListener,
            ResponseMapper getVehicleCallback
    ) {
        // The holder's item view is the binding root, so `itemView` and `binding.getRoot()` refer
        // to the same view throughout.
        super(vehicleListItemBinding.getRoot());
        Intrinsics.checkNotNullParameter(vehicleListItemBinding, "vehicleListItemBinding");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(getVehicleCallback, "getVehicleCallback");
        Intrinsics.checkNotNullExpressionValue(vehicleListItemBinding.getRoot(), "getRoot(...)");
        this.binding = vehicleListItemBinding;
        this.fragmentManager = fragmentManager;
        this.navigationListener = navigationListener;
        vehicleSource = getVehicleCallback;


        // Injection runs last, so the injected fields are null during the rest of the constructor;
        // nothing before this line may use the getters.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }
    /**
     * Row click: posts an "open_vehicle_detail_fragment" event on the default EventBus carrying
     * the vehicle's id parsed as a long; Long.parseLong throws NumberFormatException if the unique
     * id is not a decimal long.
     */
    private static final void onItemClick(VehicleListViewHolder vehicleListViewHolder, View view) {
        int bindingAdapterPosition = vehicleListViewHolder.getBindingAdapterPosition();
        // A negative position means the holder is not currently bound to an adapter item (for
        // example while it is being removed), so there is no model to look up.
        if (bindingAdapterPosition < 0) {
            return;
        }
        // Reads the position again rather than reusing the checked local; both calls return the
        // same value inside one click callback.
        EventBus.getDefault().post(new MessageEvent("open_vehicle_detail_fragment", Long.parseLong(((VehicleDataModel) vehicleListViewHolder.vehicleSource.onResponse(Integer.valueOf(vehicleListViewHolder.getBindingAdapterPosition()))).getUniqueId())));
    }

    /**
     * Only the whole-row click is registered here; the other click listeners are set per bind,
     * because they depend on the bound vehicle.
     */
    @Override
    public void setListeners() {
        itemView.setOnClickListener((view) -> {
            onItemClick(VehicleListViewHolder.this, view);
        });
    }

    /**
     * The EV badge is shown only for Boolean.TRUE; both false and null hide it.
     */
    private final void bindEvIcon(Boolean isEv) {
        LocoImageView locoImageView = binding.evIcon;
        Intrinsics.checkNotNullExpressionValue(locoImageView, "evIcon");
        ViewUtilsKt.setVisibilityOrHide(locoImageView, Intrinsics.areEqual(isEv, Boolean.TRUE), true);
    }

    /**
     * Shows the fault count as a quantity string and makes it clickable to open the alert details
     * for this row's vehicle.
     */
    private final void bindDtcFaults(int count) {
        LocoTextView locoTextView = binding.dtcLayout.dtcFaultsTv;
        // Zero hides the label; `bind` maps a null count to 0 before calling, so a missing count
        // also hides it.
        if (count == 0) {
            ViewUtilsKt.setGone(locoTextView);
            return;
        }
        ViewUtilsKt.makeVisible(locoTextView);
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 1 and 2 can use different wording with the number inserted.
        locoTextView.setText(itemView.getContext().getResources().getQuantityString(PluralIds.dtcFaults, count, count));

        locoTextView.setOnClickListener((view) -> {
            onDtcClick(VehicleListViewHolder.this, view);
        });
    }

    /**
     * Passes the live adapter position; `openVehicleActivity` drops the click when it is negative.
     */
    private static final void onDtcClick(VehicleListViewHolder vehicleListViewHolder, View view) {
        vehicleListViewHolder.openVehicleActivity(vehicleListViewHolder.getBindingAdapterPosition());
    }

    /**
     * Opens the alert-details screen for the vehicle at `position`, identified by its unique id
     * parsed to a long.
     */
    private final void openVehicleActivity(int position) {
        if (position < 0) return;
        ActivityNavigator.AlertDetailsLauncher launcher = ActivityNavigator.alertDetailsLauncher;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        launcher.open(
                context,
                Long.parseLong(((VehicleDataModel) vehicleSource.onResponse(position)).getUniqueId())
        );
    }

    /**
     * Drives the expiry banner, the renew button, the request-raised label and the expiry text
     * from the model's expiring flag, renewal status, subscription flag and expiry time, together
     * with the feature checks on `LogoutManager`.
     */
    private final void bindRenewal(VehicleDataModel vehicleDataModel) {
        VehicleListItemBinding vehicleListItemBinding = binding;


        // Only an explicit true shows the banner; false and null both fall through to the else
        // branch, which hides it.
        if (Intrinsics.areEqual(vehicleDataModel.isExpiring(), true)) {
            ViewUtilsKt.makeVisible(vehicleListItemBinding.expireLayout.expireCl);

            vehicleListItemBinding.expireLayout.renewNowTv.setOnClickListener((view) -> {
                onRenewClick(VehicleListViewHolder.this, view);
            });

            Number renewalStatus = vehicleDataModel.getRenewalStatus();

            // A null renewal status hides the banner again, even though it was just made visible,
            // and skips all text and button setup.
            if (!(renewalStatus != null)) {
                ViewUtilsKt.setGone(vehicleListItemBinding.expireLayout.expireCl);
                return;
            } else {
                LocoTextView locoTextView = vehicleListItemBinding.requestRaisedTv;
                Intrinsics.checkNotNullExpressionValue(locoTextView, "requestRaisedTv");
                int i = renewalStatus.intValue();

                // The request-raised label needs three things: the renewal feature on, a non-zero
                // renewal status and a subscription flag that is exactly true. Example: status 2
                // with hasSubscription true shows it; status 0 hides it.
                ViewUtilsKt.setVisibilityOrHide(locoTextView, (
                        LogoutManager.Companion.hasVehicleRenewal()
                ) && i != 0 && Intrinsics.areEqual(vehicleDataModel.getHasSubscription(), true), true);
                // With FMS subscriptions on, the expiry time is compared against a fixed cutoff in
                // milliseconds; a null expiry counts as 0, so it is always below the cutoff and
                // the renew button is hidden.
                if (LogoutManager.Companion.hasFmsSubscriptions()) {
                    Long expiresAt = vehicleDataModel.getExpiresAt();

                    // Subscriptions expiring before this cutoff cannot be renewed from here
                    if (VehicleTextFormatter.normalizeMillis(expiresAt != null ? expiresAt.longValue() : 0L) < 1672511400000L) {
                        LocoBrandColorTextView locoBrandColorTextView = vehicleListItemBinding.expireLayout.renewNowTv;
                        Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView, "renewNowTv");
                        ViewUtilsKt.setGone(locoBrandColorTextView);

                        vehicleListItemBinding.expireLayout.expiryText.setText(VehicleTextFormatter.getRenewalText(vehicleDataModel, itemView.getContext().getResources()));
                        return;
                    }
                }
                // Uses the same three conditions as the request-raised label, written in negated
                // form: show unless renewal is off, status is 0 or the subscription flag is not
                // true.
                LocoBrandColorTextView locoBrandColorTextView2 = vehicleListItemBinding.expireLayout.renewNowTv;
                Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView2, "renewNowTv");
                ViewUtilsKt.setVisibilityOrHide(locoBrandColorTextView2, !((
                        !LogoutManager.Companion.hasVehicleRenewal()
                ) || i == 0 || !Intrinsics.areEqual(vehicleDataModel.getHasSubscription(), true)), true);
                vehicleListItemBinding.expireLayout.expiryText.setText(VehicleTextFormatter.getRenewalText(vehicleDataModel, itemView.getContext().getResources()));
                return;
            }
        } else {
            ViewUtilsKt.setGone(vehicleListItemBinding.expireLayout.expireCl);
        }
    }
    /**
     * Passes the live adapter position; `showRenewalDialog` ignores it when negative.
     */
    private static final void onRenewClick(VehicleListViewHolder vehicleListViewHolder, View view) {
        vehicleListViewHolder.showRenewalDialog(vehicleListViewHolder.getBindingAdapterPosition());
    }
    /**
     * Chooses the renewal UI by feature: with FMS subscriptions it shows the order-summary
     * fragment, otherwise the renewal banner for a single vehicle.
     */
    private final void showRenewalDialog(int position) {
        if (position < 0) return;
        // `toIntOrNull` gives null when the id does not fit in an int or is not numeric, and null
        // is passed to `newInstance` as is.
        if (LogoutManager.Companion.hasFmsSubscriptions()) {
            RenewSubscriptionFragment.Companion.newInstance(
                            kotlin.text.StringsKt.toIntOrNull(((VehicleDataModel) vehicleSource.onResponse(position)).getUniqueId())
                    )
                    .show(fragmentManager, "ORDER_SUMMARY_TAG");
            return;
        } else {
            // The bundle carries the vehicle id under "VEH_ID" and the mode "RENEWAL_SINGLE_VEH"
            // under "FRAGMENT"; the dialog is tagged "RENEWAL_DIALOG".
            RenewalBannerFragment.Companion companion = RenewalBannerFragment.Companion;
            Bundle bundle = new Bundle();

            bundle.putLong(
                    "VEH_ID",
                    Long.parseLong(((VehicleDataModel) vehicleSource.onResponse(position)).getUniqueId())
            );
            bundle.putString(
                    "FRAGMENT",
                    "RENEWAL_SINGLE_VEH"
            );
            companion.newInstance(bundle).show(fragmentManager, "RENEWAL_DIALOG");
            return;
        }
    }

    /**
     * A command counts as pending when its status is SENT, SUBMITTED or QUEUED, or when there is
     * no status yet but a requested value exists. Example: status null with value false gives
     * true; status null with value null gives false; a SUCCESS status gives false.
     */
    private final boolean isPendingStatus(String status, Boolean valueState) {
        return Intrinsics.areEqual(status, BmsCommandStatus.SENT.getValue())
                || Intrinsics.areEqual(status, BmsCommandStatus.SUBMITTED.getValue())
                || Intrinsics.areEqual(status, BmsCommandStatus.QUEUED.getValue())
                || status == null && valueState != null;
    }

    /**
     * Speed is bound first, then the movement text and icon, whose text comes from the
     * movement-since time and the status code.
     */
    private final void bindMovementStatus(
            String lastUpdatedMs,
            Integer movementStatus,
            UnitModel unitModel
    ) {
        // `unitModel` is the location speed; `bindSpeed` shows it only for movement status 3.
        bindSpeed(
                movementStatus,
                unitModel
        );

        MovementFormatter movementFormatter = MovementFormatter.INSTANCE;
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        String mainText = movementFormatter.formatMovementText(
                context,
                lastUpdatedMs,
                movementStatus
        );
        // Colour and blinking flag are both derived from the same status code, so the text and the
        // icon share a colour.
        int textColor = UiExtensionsKt.getTypeColor(movementStatus);
        Boolean isVisible = movementFormatter.getMovementInfo(movementStatus).isBlinking();
        bindMovementText(
                mainText,
                textColor,
                isVisible,
                movementStatus
        );
    }
    /**
     * Shows an "in progress" card for a pending charging command, worded after the requested
     * value; otherwise hides the card.
     */
    private final void showChargingProgress(BmsChargingData bmsChargingData) {
        String status = bmsChargingData != null ? bmsChargingData.getStatus() : null;
        Boolean value = bmsChargingData != null ? bmsChargingData.getValue() : null;

        // Null data gives a null status and a null value, which is not pending, so the card is
        // hidden.
        boolean isPendingStatus = isPendingStatus(status, value);

        if (isPendingStatus) {
            ProgressStateBinding progressStateBinding = binding.bmsProgressChargingStateHolder;
            Intrinsics.checkNotNullExpressionValue(progressStateBinding, "bmsProgressChargingStateHolder");
            ViewUtilsKt.makeVisible(progressStateBinding.getRoot());

            TextView textView = progressStateBinding.progressTv;

            Context context = progressStateBinding.getRoot().getContext();
            int i = AppResourceIds.inProgressFormat;
            Context context2 = progressStateBinding.getRoot().getContext();
            // Only a requested value of false gives the "charging off" wording; true or null give
            // "charging on".
            Boolean bValue = bmsChargingData != null ? Intrinsics.areEqual(bmsChargingData.getValue(), false) : false;
            textView.setText(context.getString(
                    i,
                    context2.getString(
                            bValue !=null && bValue ? AppResourceIds.chargingOff : AppResourceIds.chargingOn)
            ));

            ConstraintLayout constraintLayout = progressStateBinding.getRoot();
            Context context3 = progressStateBinding.getRoot().getContext();
            // The card joins the view above it when the expiry banner or the state container is
            // visible, and stands alone (rounded) only when both are hidden. This reads state left
            // by `bindRenewal` and `bindStateViews`, so it must run after them.
            int i2 = binding.expireLayout.expireCl.getVisibility() != View.VISIBLE ?
                    (binding.vehicleStateHolderContainer.getVisibility() != View.VISIBLE ? DrawableIds.progressBgRounded : DrawableIds.progressBgConnected) : DrawableIds.progressBgConnected;

            constraintLayout.setBackground(ContextCompat.getDrawable(context3, i2));


            ViewUtilsKt.makeVisible(binding.vehicleProgressStateHolderContainer);
            ConstraintLayout  constraintLayoutDischarging = binding.bmsProgressDischargingStateHolder.getRoot();

            Intrinsics.checkNotNullExpressionValue(constraintLayoutDischarging, "getRoot(...)");

            // The discharging card is bound just before this one in `bindProgressViews`; if it is
            // showing, it gets the connected background so the two cards join.
            if (constraintLayoutDischarging.getVisibility() == View.VISIBLE) {
                binding.bmsProgressDischargingStateHolder.getRoot().setBackground(
                        ContextCompat.getDrawable(progressStateBinding.getRoot().getContext(), DrawableIds.progressBgConnected)
                );
            }
        } else {
            // Clearing the card here matters because the holder is recycled and a previous vehicle
            // may have left it visible.
            ConstraintLayout constraintLayout2 = binding.bmsProgressChargingStateHolder.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
            ViewUtilsKt.setGone(constraintLayout2);
        }
    }
    /**
     * The discharging counterpart of `showChargingProgress`; it runs first in `bindProgressViews`,
     * so it cannot see the charging card yet.
     */
    private final void showDischargingProgress(BmsDischargingData bmsDischargingData) {
        String status = bmsDischargingData != null ? bmsDischargingData.getStatus() : null;
        Boolean value = bmsDischargingData != null ? bmsDischargingData.getValue() : null;

        boolean isPendingStatus = isPendingStatus(status, value);
        if (isPendingStatus) {
            ProgressStateBinding progressStateBinding = binding.bmsProgressDischargingStateHolder;
            Intrinsics.checkNotNullExpressionValue(progressStateBinding, "bmsProgressDischargingStateHolder");
            ViewUtilsKt.makeVisible(progressStateBinding.getRoot());

            progressStateBinding.progressTv.setText(
                    progressStateBinding.getRoot().getContext().getString(
                            AppResourceIds.inProgressFormat,
                            progressStateBinding.getRoot().getContext().getString(
                                    (bmsDischargingData != null ? Intrinsics.areEqual(bmsDischargingData.getValue(), false) : false)
                                            ? AppResourceIds.dischargingOff
                                            : AppResourceIds.dischargingOn)

                    )
            );


            ConstraintLayout constraintLayout = progressStateBinding.getRoot();
            Context context = progressStateBinding.getRoot().getContext();
            // Connected when the expiry banner is showing, rounded otherwise; the next check can
            // still switch it to connected.
            int i = binding.expireLayout.expireCl.getVisibility() == View.VISIBLE ? DrawableIds.progressBgConnected : DrawableIds.progressBgRounded;
            constraintLayout.setBackground(ContextCompat.getDrawable(context, i));
            ViewUtilsKt.makeVisible(binding.vehicleProgressStateHolderContainer);

            // A visible state container above this card also calls for the connected background,
            // overriding the rounded choice made just before.
            if (binding.vehicleStateHolderContainer.getVisibility() == View.VISIBLE) {
                progressStateBinding.getRoot().setBackground(ContextCompat.getDrawable(progressStateBinding.getRoot().getContext(), DrawableIds.progressBgConnected));
            }
        } else {
            ConstraintLayout constraintLayout2 = binding.bmsProgressDischargingStateHolder.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
            ViewUtilsKt.setGone(constraintLayout2);
        }
    }
    /**
     * Opens a title-and-description dialog explaining the movement status; the strings are
     * captured when the icon is bound, not when it is clicked.
     */
    private static final void showMotionStatusInfo(String str, String str2, VehicleListViewHolder vehicleListViewHolder, View view) {
        TitleDescriptionDialog.Companion.newInstance(str,str2).show(vehicleListViewHolder.fragmentManager,"motion_status_info_dialog");
    }


    /**
     * Shows the address with a status-dependent subtitle and the last-updated time, or the
     * no-location layout when the location is null.
     */
    private final void bindLocation(
            Location location,
            Integer movementStatus,
            Long lastUpdatedAt
    ) {
        VehicleListItemBinding itemBinding = binding;
        Intrinsics.checkNotNullExpressionValue(itemBinding, "binding");
        // A non-null location with a null address still takes this branch; `formatSubtitle`
        // receives the null address.
        if (location != null) {
            String address = location.getAddress();
            Resources resources = itemBinding.getRoot().getContext().getResources();
            itemBinding.locationTv.setText(VehicleUtils.formatSubtitle(address, movementStatus, resources));

            LocoTextView locationTv = itemBinding.locationTv;
            Intrinsics.checkNotNullExpressionValue(locationTv, "locationTv");
            ViewUtilsKt.makeVisible(locationTv);
            RelativeLayout relativeLayout = itemBinding.noLocationLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
            ViewUtilsKt.setGone(relativeLayout);
            // Called after `bindMovementText`, so this decides the final visibility of
            // `lastUpdatedTv`, which that method may have hidden.
            bindLastUpdated(movementStatus, lastUpdatedAt);
        } else {
            // Without a location, the last-updated label is hidden regardless of movement status.
            LocoTextView locationTv2 = itemBinding.locationTv;
            Intrinsics.checkNotNullExpressionValue(locationTv2, "locationTv");
            ViewUtilsKt.setGone(locationTv2);
            RelativeLayout relativeLayout2 = itemBinding.noLocationLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "getRoot(...)");
            ViewUtilsKt.makeVisible(relativeLayout2);
            LocoTextView lastUpdatedTv = itemBinding.lastUpdatedTv;
            Intrinsics.checkNotNullExpressionValue(lastUpdatedTv, "lastUpdatedTv");
            ViewUtilsKt.setGone(lastUpdatedTv);
        }
    }

    /**
     * Shows the "charging off" state card only when the last charging command asked for false and
     * its status is SUCCESS; any other combination, or null data, hides it.
     */
    private final void bindChargingStatus(BmsChargingData chargingData) {
        boolean z = false;
        // Both checks tolerate null data; each falls back to false or null and fails the
        // comparison.
        if ((chargingData != null ? Intrinsics.areEqual(chargingData.getValue(), false) : false) && Intrinsics.areEqual(chargingData != null ? chargingData.getStatus() : null, BmsCommandStatus.SUCCESS.getValue())) {
            StateBinding charging = binding.bmsStateCharging;
            Intrinsics.checkNotNullExpressionValue(charging, "bmsStateCharging");
            ConstraintLayout root = charging.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtilsKt.makeVisible(root);
            charging.stateTv.setText(charging.getRoot().getContext().getString(AppResourceIds.chargingOff));
            charging.stateIconIv.setImageDrawable(ContextCompat.getDrawable(charging.getRoot().getContext(), DrawableIds.chargingOffIcon));
            ConstraintLayout root2 = charging.getRoot();
            Context context = charging.getRoot().getContext();
            // The card joins the expiry banner above it when that banner is visible; this reads
            // state left by `bindRenewal`.
            if (binding.expireLayout.expireCl.getVisibility() == View.VISIBLE) {
                z = true;
            }
            root2.setBackground(ContextCompat.getDrawable(context, z ? DrawableIds.stateBgConnected : DrawableIds.stateBgRounded));

            ViewUtilsKt.makeVisible(binding.vehicleStateHolderContainer);
            ConstraintLayout constraintLayout = binding.bmsStateDischarging.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            // Discharging is bound before charging in `bindStateViews`, so it may already be
            // visible; if it is, it is switched to the connected background to join this card.
            if (constraintLayout.getVisibility() == View.VISIBLE) {
                binding.bmsStateDischarging.getRoot().setBackground(ContextCompat.getDrawable(charging.getRoot().getContext(), DrawableIds.stateBgConnected));
                return;
            }
            return;
        }
        ConstraintLayout constraintLayout2 = binding.bmsStateCharging.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
        ViewUtilsKt.setGone(constraintLayout2);
    }
    /**
     * Same rule as `bindChargingStatus` for discharging: visible only for a requested value of
     * false with a SUCCESS status.
     */
    private final void bindDischargingStatus(BmsDischargingData bmsDischargingData) {
        boolean z = false;
        // A value of true with SUCCESS hides the card; only "off" states are shown as a card.
        if ((bmsDischargingData != null ? Intrinsics.areEqual(bmsDischargingData.getValue(), false) : false) && Intrinsics.areEqual(bmsDischargingData != null ? bmsDischargingData.getStatus() : null, BmsCommandStatus.SUCCESS.getValue())) {
            StateBinding discharging = binding.bmsStateDischarging;
            Intrinsics.checkNotNullExpressionValue(discharging, "bmsStateDischarging");
            ConstraintLayout root = discharging.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtilsKt.makeVisible(root);
            discharging.stateTv.setText(discharging.getRoot().getContext().getString(AppResourceIds.dischargingOff));
            discharging.stateIconIv.setImageDrawable(ContextCompat.getDrawable(discharging.getRoot().getContext(), DrawableIds.dischargingOffIcon));
            ConstraintLayout root2 = discharging.getRoot();
            Context context = discharging.getRoot().getContext();
            if (binding.expireLayout.expireCl.getVisibility() == View.VISIBLE) {
                z = true;
            }
            root2.setBackground(ContextCompat.getDrawable(context, z ? DrawableIds.stateBgConnected : DrawableIds.stateBgRounded));

            // Showing any state card also shows their shared container, which later drives the
            // progress backgrounds and `adjustTopMargin`.
            ViewUtilsKt.makeVisible(binding.vehicleStateHolderContainer);
            return;
        }
        ConstraintLayout root3 = binding.bmsStateDischarging.getRoot();
        Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
        ViewUtilsKt.setGone(root3);
    }

    /**
     * Sets the number text and its colour on every bind, so a recycled row never keeps a colour
     * from another state.
     */
    private final void bindVehicleNumber(String vehicleNumber) {
        VehicleListItemBinding itemBinding = binding;
        TextView vehicleNumberTv = itemBinding.vehicleNumberTv;
        Context context = itemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        itemBinding.vehicleNumberTv.setTextColor(ContextCompat.getColor(context, ColorRes.vehicleNumberText));
        vehicleNumberTv.setText(vehicleNumber);
    }

    /**
     * A null support flag counts as unsupported and hides the icon; the tint is applied either
     * way.
     */
    private final void bindVtSupport(Boolean isVtSupported) {
        LocoImageView locoImageView = binding.vtAvailableIv;
        Intrinsics.checkNotNullExpressionValue(locoImageView, "vtAvailableIv");
        ViewUtilsKt.setVisibilityOrHide(locoImageView, isVtSupported != null ? isVtSupported.booleanValue() : false, true);
        UiExtensionsKt.tintImage(locoImageView, ContextCompat.getColor(locoImageView.getContext(), ColorRes.vtIconTint));
    }

    /**
     * Resets the state container and all three state cards to gone, then re-shows what the data
     * calls for, so nothing from a previous vehicle survives recycling.
     */
    private final void bindStateViews(
            Long vehiclePermissions,
            Boolean usesImmobilization,
            Boolean mobilizationState,
            Boolean isExpired,
            BmsChargingData lastChargingData,
            BmsDischargingData lastDischargingData,
            Boolean isElectricVehicle,
            Boolean isBmsCommandsSupported) {
        // The container must start gone because the binders below only ever make it visible.
        ViewUtilsKt.setGone(binding.vehicleStateHolderContainer);
        ViewUtilsKt.setGone(binding.bmsStateDischarging.getRoot());
        ViewUtilsKt.setGone(binding.bmsStateCharging.getRoot());
        ViewUtilsKt.setGone(binding.vehicleStateExpire.getRoot());

        // Battery state cards appear only for electric vehicles with battery commands supported;
        // exactly true is required for both flags.
        if (Intrinsics.areEqual(isElectricVehicle, true) && Intrinsics.areEqual(isBmsCommandsSupported, true)) {
            bindDischargingStatus(lastDischargingData);
            bindChargingStatus(lastChargingData);
        }

        // Expiry runs last because it reads the visibility of the charging and discharging cards
        // set just above.
        bindExpiryStatus(usesImmobilization, vehiclePermissions, isExpired, mobilizationState);
    }
    /**
     * Shows the "immobilized" card when immobilization is allowed for the vehicle and its
     * mobilized flag is exactly false; a null flag hides the card.
     */
    private final void bindExpiryStatus(
            Boolean usesImmobilization,
            Long vehiclePermissions,
            Boolean isExpired,
            Boolean mobilizationState) {
        // `canImmobilize` combines the usage flag, the permission bits and the expiry flag; its
        // rule is not restated here.
        if (VehicleUtils.canImmobilize(usesImmobilization, vehiclePermissions, isExpired) &&
                Intrinsics.areEqual(mobilizationState, false)) {
            StateBinding expiry = binding.vehicleStateExpire;
            Intrinsics.checkNotNullExpressionValue(expiry, "vehicleStateExpire");
            ConstraintLayout root = expiry.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtilsKt.makeVisible(root);
            expiry.stateTv.setText(expiry.getRoot().getContext().getString(AppResourceIds.immobilized));
            expiry.stateIconIv.setImageDrawable(ContextCompat.getDrawable(expiry.getRoot().getContext(), DrawableIds.immobilizedIcon));
            ConstraintLayout root2 = expiry.getRoot();
            int i = DrawableIds.stateBgConnected;

            Context context = expiry.getRoot().getContext();
            ConstraintLayout constraintLayout = binding.expireLayout.expireCl;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "expireCl");

            // Rounded when no expiry banner is showing above, connected otherwise.
            if(constraintLayout.getVisibility() != View.VISIBLE) {
                i = DrawableIds.stateBgRounded;
            }
            root2.setBackground(ContextCompat.getDrawable(context, i));

            ViewUtilsKt.makeVisible(binding.vehicleStateHolderContainer);

            // Only one BMS card is re-shaped to join: charging if visible, otherwise discharging.
            // When both are visible, discharging already became connected in `bindChargingStatus`.
            ConstraintLayout expireCl = binding.bmsStateCharging.getRoot();
            Intrinsics.checkNotNullExpressionValue(expireCl, "getRoot(...)");
            if (expireCl.getVisibility() == View.VISIBLE) {
                binding.bmsStateCharging.getRoot().setBackground(ContextCompat.getDrawable(expiry.getRoot().getContext(), DrawableIds.stateBgConnected));
                return;
            }
            ConstraintLayout discharging = binding.bmsStateDischarging.getRoot();
            Intrinsics.checkNotNullExpressionValue(discharging, "getRoot(...)");
            if (discharging.getVisibility() == View.VISIBLE) {
                binding.bmsStateDischarging.getRoot().setBackground(ContextCompat.getDrawable(expiry.getRoot().getContext(), DrawableIds.stateBgConnected));
            }
            return;
        }
        ConstraintLayout expire = binding.vehicleStateExpire.getRoot();
        Intrinsics.checkNotNullExpressionValue(expire, "getRoot(...)");
        ViewUtilsKt.setGone(expire);
    }


    /**
     * Same reset-then-show pattern as `bindStateViews`, for the in-progress cards; it runs after
     * the state cards so it can read their container's visibility.
     */
    private final void bindProgressViews(
            Long vehiclePermissions,
            Boolean usesImmobilization,
            Integer mobilizationState,
            Boolean isExpired,
            BmsChargingData lastChargingData,
            BmsDischargingData lastDischargingData,
            Boolean isElectricVehicle,
            Boolean isBmsCommandsSupported
    ) {
        // All progress views start gone, because the binders below only make them visible.
        ViewUtilsKt.setGone(binding.vehicleProgressStateHolderContainer);
        ViewUtilsKt.setGone(binding.bmsProgressDischargingStateHolder.getRoot());
        ViewUtilsKt.setGone(binding.bmsProgressChargingStateHolder.getRoot());

        ViewUtilsKt.setGone(binding.vehicleProgressStateHolder.getRoot());

        // Discharging goes before charging, so `showChargingProgress` can join to a visible
        // discharging card.
        if (Intrinsics.areEqual(isElectricVehicle, true) && Intrinsics.areEqual(isBmsCommandsSupported, true)) {
            showDischargingProgress(lastDischargingData);
            showChargingProgress(lastChargingData);
        }

        // The immobilization progress card is bound last, reading both BMS progress cards.
        bindProgressState(usesImmobilization, vehiclePermissions, isExpired, mobilizationState);

    }

    /**
     * Shows a tinted info icon only while the status blinks, and wires a click that explains
     * statuses 10 and 11.
     */
    private final void bindMovementIcon(
            final int typeColor,
            final boolean isBlinking,
            final Integer movementStatus
    ) {
        LocoImageView movementIconIv = binding.movementInfoIv;
        Intrinsics.checkNotNull(movementIconIv);
        // Visibility follows the blinking flag alone; the click text below depends only on the
        // status code.
        ViewUtilsKt.setVisibilityOrHide(movementIconIv, isBlinking, true);
        UiExtensionsKt.tintImage(movementIconIv, typeColor);

        String title = null;
        String description = null;

        // Only codes 11 and 10 have explanatory strings; any other code, or null, leaves both
        // null.
        if (movementStatus != null && movementStatus == 11) {
            title = movementIconIv.getContext().getString(AppResourceIds.movementStatus11Title);
            description = movementIconIv.getContext().getString(AppResourceIds.movementStatus11Description);
        } else if (movementStatus != null && movementStatus == 10) {
            title = movementIconIv.getContext().getString(AppResourceIds.movementStatus10Title);
            description = movementIconIv.getContext().getString(AppResourceIds.movementStatus10Description);
        }

        // Without text no listener is set here, so the icon keeps whatever listener it already
        // had.
        if (title == null || description == null) return;

        final String finalTitle = title;
        final String finalDescription = description;
        movementIconIv.setOnClickListener(view -> {
            showMotionStatusInfo(finalTitle, finalDescription, this, view);
        });
    }

    /**
     * Shows the immobilization "in progress" card unless immobilization is not allowed or the
     * request status is 0.
     */
    private final void bindProgressState(Boolean usesImmobilization, Long vehiclePermissions, Boolean isExpired, Integer mobilizationRequestStatus) {
        // A null request status is not treated as 0, so an allowed vehicle with no status still
        // shows the card.
        if (!VehicleUtils.canImmobilize(usesImmobilization, vehiclePermissions, isExpired)
                || mobilizationRequestStatus != null && mobilizationRequestStatus == 0) {
            ConstraintLayout constraintLayout2 = binding.vehicleProgressStateHolder.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
            ViewUtilsKt.setGone(constraintLayout2);
            return;
        } else {
            ProgressStateBinding progressState = binding.vehicleProgressStateHolder;
            Intrinsics.checkNotNullExpressionValue(progressState, "vehicleProgressStateHolder");
            ViewUtilsKt.makeVisible(progressState.getRoot());
            // Status 1 gives the "mobilize" wording; any other value, including null, gives
            // "immobilize". Example: 2 shows "immobilize" in progress.
            progressState.progressTv.setText(progressState.getRoot().getContext().getString(AppResourceIds.inProgressFormat,
                    progressState.getRoot().getContext().getString(mobilizationRequestStatus != null && mobilizationRequestStatus == 1 ? AppResourceIds.mobilizeLabel : AppResourceIds.immobilizeLabel)));

            ConstraintLayout constraintLayout = progressState.getRoot();
            Context context = progressState.getRoot().getContext();
            int i = DrawableIds.progressBgRounded;
            ConstraintLayout constraintLayout3 = binding.expireLayout.expireCl;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "expireCl");
            // Rounded by default, connected when the expiry banner is visible above.
            if (constraintLayout3.getVisibility() == View.VISIBLE) {
                i = DrawableIds.progressBgConnected;
            }
            constraintLayout.setBackground(ContextCompat.getDrawable(context, i));


            ViewUtilsKt.makeVisible(binding.vehicleProgressStateHolderContainer);
            ConstraintLayout  constraintLayoutCharging = binding.bmsProgressChargingStateHolder.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayoutCharging, "getRoot(...)");

            // Charging takes priority: if it is visible it is joined; only otherwise is the
            // discharging card checked.
            if (constraintLayoutCharging.getVisibility() == View.VISIBLE) {
                binding.bmsProgressChargingStateHolder.getRoot().setBackground(
                        ContextCompat.getDrawable(progressState.getRoot().getContext(), DrawableIds.progressBgConnected)
                );
            } else {
                ConstraintLayout constraintLayoutDischarging = binding.bmsProgressDischargingStateHolder.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayoutDischarging, "getRoot(...)");


                if (constraintLayoutDischarging.getVisibility() == View.VISIBLE) {
                    binding.bmsProgressDischargingStateHolder.getRoot().setBackground(
                        ContextCompat.getDrawable(progressState.getRoot().getContext(), DrawableIds.progressBgConnected)
                );
                }
            }

            LinearLayoutCompat constraintState = binding.vehicleStateHolderContainer;
            Intrinsics.checkNotNullExpressionValue(constraintState, "vehicleStateHolderContainer");

            // A visible state container above this card forces the connected background,
            // overriding the banner-based choice.
            if (constraintState.getVisibility() == View.VISIBLE) {
                progressState.getRoot().setBackground(
                        ContextCompat.getDrawable(progressState.getRoot().getContext(), DrawableIds.progressBgConnected)
                );
            }
            return;
        }
    }
    /**
     * Shows the movement status line with its colour and icon, or hides it together with the
     * last-updated label when there is no text.
     */
    private final void bindMovementText(
            String lastUpdated,
            final int typeColor,
            final boolean isBlinking,
            final Integer movementStatus
    ) {
        VehicleListItemBinding itemBinding = binding;
        // `isEmpty` treats null and "" alike, so a vehicle with no movement-since time hides the
        // whole block.
        if (TextUtils.isEmpty(lastUpdated)) {
            ConstraintLayout movementStatusLayout = itemBinding.movementStatusLayout;
            Intrinsics.checkNotNullExpressionValue(movementStatusLayout, "movementStatusLayout");
            ViewUtilsKt.setGone(movementStatusLayout);
            LocoTextView lastUpdatedTv = itemBinding.lastUpdatedTv;
            Intrinsics.checkNotNullExpressionValue(lastUpdatedTv, "lastUpdatedTv");
            ViewUtilsKt.setGone(lastUpdatedTv);
        } else {
            ConstraintLayout movementStatusLayout2 = itemBinding.movementStatusLayout;
            Intrinsics.checkNotNullExpressionValue(movementStatusLayout2, "movementStatusLayout");
            // Asset vehicles keep the layout hidden even with text present; the text, colour and
            // icon are still set.
            ViewUtilsKt.setVisibilityOrHide(movementStatusLayout2, (
                    !LogoutManager.Companion.isAssetVehicle()
            ), true);
            itemBinding.movementStatusTv.setText(lastUpdated);
            itemBinding.movementStatusTv.setTextColor(typeColor);
            // The icon is bound only in this branch, so with empty text it keeps its previous
            // state and listener.
            bindMovementIcon(
                    typeColor,
                    isBlinking,
                    movementStatus
            );
        }
    }

    /**
     * Shows the speed only for movement status 3, a non-null model and a whole-number speed above
     * 0 on a non-asset vehicle.
     */
    private final void bindSpeed(Integer movementStatus, UnitModel speedModel) {
        boolean shouldShowSpeed = false;

        VehicleListItemBinding vehicleListItemBinding = binding;
        TextView speedTv = vehicleListItemBinding.speedTv;
        // Any status other than 3, including null, hides the speed before the model is read.
        if (movementStatus == null || movementStatus != 3) {
            Intrinsics.checkNotNull(speedTv);
            ViewUtilsKt.setGone(speedTv);
            return;
        }
        if (speedModel != null) {
            Double rawValue = speedModel.getValue();
            // The value is truncated, not rounded. Example: 0.7 becomes 0 and is hidden; 1.2
            // becomes 1 and is shown, using the one-decimal text "1.2" with its unit.
            int speedValue = (rawValue != null) ? (int) rawValue.doubleValue() : 0;

            // A null value becomes 0 and so also hides the speed.
            if (speedValue > 0 && !LogoutManager.Companion.isAssetVehicle()) {
                shouldShowSpeed = true;
            }

            if (shouldShowSpeed) {
                speedTv.setText(speedModel.getValueUptoOneDecimalWithUnit());
                Intrinsics.checkNotNull(speedTv);
                ViewUtilsKt.makeVisible(speedTv);
                return;
            }
        }
        Intrinsics.checkNotNull(speedTv);
        ViewUtilsKt.setGone(speedTv);
    }


    /**
     * Shows the state name when the id is known to the shared `VehicleStateManager` and the
     * vehicle is not an asset; otherwise hides the label.
     */
    private final void bindVehicleState(Integer vehicleState) {
        TextView vehicleStateTv = binding.vehicleStateTv;

        // The lookup runs twice, once here as a check and once below for the name; both use the
        // same manager instance.
        if (vehicleState != null && VehicleStateManager.Companion.getOrCreate().getVehicleStateById(vehicleState) != null && !LogoutManager.Companion.isAssetVehicle()) {
            Intrinsics.checkNotNull(vehicleStateTv);
            ViewUtilsKt.makeVisible(vehicleStateTv);

            VehicleState vehicleStateModel = VehicleStateManager.Companion.getOrCreate().getVehicleStateById(vehicleState);
            vehicleStateTv.setText(vehicleStateModel != null ? vehicleStateModel.getName() : null);
        } else {
            Intrinsics.checkNotNull(vehicleStateTv);
            ViewUtilsKt.setGone(vehicleStateTv);
        }
    }

    /**
     * Adapter entry point; the object must be a `VehicleDataModel`, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setData(Object obj) {
        bind((VehicleDataModel) obj);
    }

    /**
     * Binds one vehicle. The order of calls matters: the renewal banner first, then state cards,
     * sensors, FASTag, progress cards and the margin, because each background and margin choice
     * reads visibility set by an earlier step.
     */
    public void bind(VehicleDataModel vehicleDataModel) {
        Intrinsics.checkNotNullParameter(vehicleDataModel, "t");
        bindVehicleNumber(vehicleDataModel.getVehicleNumber());
        bindVtSupport(vehicleDataModel.isVtSupported());
        // Must come before the state and progress binders, which read the expiry banner's
        // visibility to pick their backgrounds.
        bindRenewal(vehicleDataModel);
        // The mobilized flag and `getUsesBmsImmobilization` as the battery-command flag feed the
        // state cards; the progress cards below get the request status instead of the mobilized
        // flag.
        bindStateViews(
                vehicleDataModel.getVehiclePermissions(),
                vehicleDataModel.isUsesImmobilization(),
                vehicleDataModel.isMobilized(),
                vehicleDataModel.isExpired(),
                vehicleDataModel.getLastBmsChargingData(),
                vehicleDataModel.getLastBmsDischargingData(),
                vehicleDataModel.isElectricVehicle(),
                vehicleDataModel.getUsesBmsImmobilization()
        );
        bindSensors(
                vehicleDataModel.getSensorDataList(),
                vehicleDataModel.getUniqueId(),
                vehicleDataModel.getVehicleNumber()
        );
        bindFastag(vehicleDataModel.getLastFastagTransaction());
        // Runs after `bindStateViews`, because `showChargingProgress` and `bindProgressState`
        // check whether the state container is visible.
        bindProgressViews(
                vehicleDataModel.getVehiclePermissions(),
                vehicleDataModel.isUsesImmobilization(),
                vehicleDataModel.getMobilizationRequestStatus(),
                vehicleDataModel.isExpired(),
                vehicleDataModel.getLastBmsChargingData(),
                vehicleDataModel.getLastBmsDischargingData(),
                vehicleDataModel.isElectricVehicle(),
                vehicleDataModel.getUsesBmsImmobilization()
        );

        // Must follow both container binders; the margin depends on whether both the state and the
        // progress containers are visible.
        adjustTopMargin();
        bindVehicleState(vehicleDataModel.getState());
        // The movement-since time is passed as a decimal string, or null when there is no movement
        // status or no time, which hides the movement text.
        String lastUpdatedMs = null;
        VehicleMovementStatus vehicleMovementStatus = vehicleDataModel.getVehicleMovementStatus();
        Long l = vehicleMovementStatus != null ? vehicleMovementStatus.getMovementSince() : null;
        if (l != null) {
            lastUpdatedMs = l.toString();
        }
        VehicleMovementStatus vehicleMovementStatus2 = vehicleDataModel.getVehicleMovementStatus();
        Integer movementStatus = vehicleMovementStatus2 != null ? vehicleMovementStatus2.getMovementStatus() : null;
        Location theLocation = vehicleDataModel.getLocation();
        // Speed comes from the location, not the movement status; a null location gives no speed.
        bindMovementStatus(
                lastUpdatedMs,
                movementStatus,
                theLocation != null ? theLocation.getSpeed() : null
        );
        VehicleMovementStatus vehicleMovementStatus3 = vehicleDataModel.getVehicleMovementStatus();
        Integer movementStatus2 = vehicleMovementStatus3 != null ? vehicleMovementStatus3.getMovementStatus() : null;
        Long vehicleId = vehicleDataModel.getId();
        VehicleMovementStatus vehicleMovementStatus4 = vehicleDataModel.getVehicleMovementStatus();
        // The map button gets the numeric model id, not the parsed unique id used by the click
        // handlers.
        bindMapButton(
                movementStatus2,
                vehicleId,
                vehicleMovementStatus4 != null ? vehicleMovementStatus4.getMovementSince() : null
        );
        Location lastLocation = vehicleDataModel.getLocation();
        VehicleMovementStatus vehicleMovementStatus5 = vehicleDataModel.getVehicleMovementStatus();
        Integer movementStatus3 = vehicleMovementStatus5 != null ? vehicleMovementStatus5.getMovementStatus() : null;
        VehicleMovementStatus vehicleMovementStatus6 = vehicleDataModel.getVehicleMovementStatus();
        // Runs after `bindMovementStatus`, so its handling of `lastUpdatedTv` is the one that
        // sticks.
        bindLocation(lastLocation,
                movementStatus3,
                vehicleMovementStatus6 != null ? vehicleMovementStatus6.getLastUpdatedAt() : null);
        Integer faultCount = vehicleDataModel.getDtcFaultCount();
        // A null fault count is bound as 0, which hides the label.
        int count = faultCount != null ? faultCount : 0;
        bindDtcFaults(count);
        VehicleMovementStatus vehicleMovementStatus8 = vehicleDataModel.getVehicleMovementStatus();
        // The reset control also uses the numeric id as the key into the dialog's command-state
        // map.
        bindResetDevice(
                vehicleMovementStatus8 != null ? vehicleMovementStatus8.getMovementStatus() : null,
                vehicleDataModel.getId()
        );
        Boolean isElectricVehicle = vehicleDataModel.isElectricVehicle();
        bindEvIcon(isElectricVehicle);
    }

    /**
     * The troubleshoot view is shown only when the feature is on and the movement status is 6; its
     * click opens the vehicle location screen.
     */
    private final void bindMapButton(Integer movementStatus, Long vId, Long lastUpdated) {
        LocoTextView root = binding.troubleshootLayout.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

        // A null status hides the view; the status is unboxed only after the null check.
        ViewUtilsKt.setVisibilityOrHide(root, (
                LogoutManager.Companion.hasTroubleshootFms())
                        && movementStatus != null && movementStatus == 6,
        true);
        VehicleListItemBinding vehicleListItemBinding = binding;

        // The listener is set even while the view is hidden, with the id, status and time captured
        // from this bind.
        vehicleListItemBinding.troubleshootLayout.getRoot().setOnClickListener((view) -> onMapButtonClick(VehicleListViewHolder.this, vId, movementStatus, lastUpdated, view));
    }

    /**
     * Passes the captured id, status and movement-since time on to the location screen; any of
     * them may be null.
     */
    private static final void onMapButtonClick(VehicleListViewHolder vehicleListViewHolder, Long l, Integer num, Long l2, View view) {
        vehicleListViewHolder.getActivityNavigator().openVehicleLocation(view.getContext(), l, num, l2);
    }

    /**
     * Returns the injected navigator, or throws UninitializedPropertyAccessException if injection
     * did not set it; the null return after the throw is never reached.
     */
    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    /**
     * Shows the FASTag block only when there is a transaction with a FASTag id, and hands it to
     * `FastagBinder` to fill; otherwise hides it.
     */
    private final void bindFastag(FastagTransactionDetail fastagTransactionDetail) {
        VehicleListItemBinding vehicleListItemBinding = binding;
        FastagLayoutBinding fastagLayoutBinding = vehicleListItemBinding.fastagLayout;
        // A transaction without an id is treated the same as no transaction.
        if (fastagTransactionDetail != null && fastagTransactionDetail.getFastagId() != null) {
            ConstraintLayout root = fastagLayoutBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            ViewUtilsKt.makeVisible(root);
            Intrinsics.checkNotNull(fastagLayoutBinding);
            FastagBinder.bind(fastagLayoutBinding, fastagTransactionDetail);
            return;
        }
        ConstraintLayout root2 = fastagLayoutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        ViewUtilsKt.setGone(root2);
    }

    /**
     * Shows either a reset icon or the last command status for the vehicle, depending on a feature
     * flag, the movement status and the shared command-state map.
     */
    private final void bindResetDevice(Integer movementStatusType, Long vid) {
        ResetDeviceBinding resetDeviceBinding = binding.resetDeviceLayout;
        LocoImageView locoImageView = resetDeviceBinding.resetDeviceIv;
        Intrinsics.checkNotNullExpressionValue(locoImageView, "resetDeviceIv");
        // Both controls start gone, so a vehicle that fails any check below shows neither.
        ViewUtilsKt.setGone(locoImageView);
        LocoTextView locoTextView = resetDeviceBinding.commandStatusTv;
        Intrinsics.checkNotNullExpressionValue(locoTextView, "commandStatusTv");
        ViewUtilsKt.setGone(locoTextView);
        // The status and the id must both be present and the "reset_device_live_tracking" feature
        // must be enabled.
        if (movementStatusType != null && vid != null && FeatureGatingManager.Companion.getInstance().isFeatureEnabled("reset_device_live_tracking")) {
            // Status 6 leaves both controls hidden and sets no listeners.
            if (!(movementStatusType == 6)) {
                // The state map is keyed by the vehicle id; no entry means no command is tracked,
                // so the plain reset icon is shown instead of a status.
                ResetDeviceDialog.CommandState commandState = ResetDeviceDialog.INSTANCE.getStateMap().get(vid);
                if (commandState != null) {
                    switch (commandState) {
                        case COMMAND_SENT_STATE:
                            resetDeviceBinding.commandStatusTv.setText(resetDeviceBinding.getRoot().getContext().getString(AppResourceIds.commandSent));
                            resetDeviceBinding.commandStatusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            break;
                        case COMMAND_FAILED_STATE:
                            resetDeviceBinding.commandStatusTv.setText(resetDeviceBinding.getRoot().getContext().getString(AppResourceIds.commandFailed));
                            resetDeviceBinding.commandStatusTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(resetDeviceBinding.getRoot().getContext(), DrawableIds.commandFailedIcon), null, null, null);
                            break;
                        default:
                            // Any command state other than the two handled above throws
                            // NoWhenBranchMatchedException, so a new state needs its own case
                            // here.
                            throw new NoWhenBranchMatchedException();
                    }
                    LocoTextView locoTextView2 = resetDeviceBinding.commandStatusTv;
                    Intrinsics.checkNotNullExpressionValue(locoTextView2, "commandStatusTv");
                    ViewUtilsKt.makeVisible(locoTextView2);
                } else {
                    LocoImageView locoImageView2 = resetDeviceBinding.resetDeviceIv;
                    Intrinsics.checkNotNullExpressionValue(locoImageView2, "resetDeviceIv");
                    ViewUtilsKt.makeVisible(locoImageView2);
                }
                // One listener serves both the icon and the status text, so either opens the same
                // reset dialog for this vehicle.
                View.OnClickListener openResetDeviceListener = (view) -> openResetDevice(vid, this, resetDeviceBinding, view);

                resetDeviceBinding.resetDeviceIv.setOnClickListener(openResetDeviceListener);
                resetDeviceBinding.commandStatusTv.setOnClickListener(openResetDeviceListener);
            }
        }
    }

    /**
     * Opens the reset dialog with the vehicle id, the holder's fragment manager, the row context
     * and the navigation callback.
     */
    private static final void openResetDevice(Long vid, VehicleListViewHolder vehicleListViewHolder, ResetDeviceBinding resetDeviceBinding, View view) {
        ResetDeviceDialog resetDeviceDialog = ResetDeviceDialog.INSTANCE;
        long longValue = vid.longValue();
        FragmentManager fragmentManager = vehicleListViewHolder.fragmentManager;
        Context context = resetDeviceBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        resetDeviceDialog.showResetDialog(longValue, fragmentManager, context, vehicleListViewHolder.navigationListener);
    }
    /**
     * Rebuilds the sensor tiles: it clears old tiles and shows a loader, then, if a list is
     * present, hides the loader and adds up to `sensorPreviewLimit` tiles with a "more" link for
     * the rest.
     */
    private final void bindSensors(
            List<SensorData> sensorData,
            String vId,
            String vehicleNumber
    ) {
        VehicleListItemBinding itemBinding = binding;
        FlexboxLayout sensorFlexboxLayout = itemBinding.sensorFlexboxLayout;
        Intrinsics.checkNotNullExpressionValue(sensorFlexboxLayout, "sensorFlexboxLayout");
        // Reset first: a recycled row may hold tiles and a visible "more" link from another
        // vehicle.
        ViewUtilsKt.setGone(sensorFlexboxLayout);
        itemBinding.sensorFlexboxLayout.removeAllViews();
        LocoTextView moreTv = itemBinding.moreTv;
        Intrinsics.checkNotNullExpressionValue(moreTv, "moreTv");
        ViewUtilsKt.setGone(moreTv);
        LocoProgressBar sensorLoader = itemBinding.sensorLoader;
        Intrinsics.checkNotNullExpressionValue(sensorLoader, "sensorLoader");
        ViewUtilsKt.makeVisible(sensorLoader);
        View lineView = itemBinding.lineView;
        Intrinsics.checkNotNullExpressionValue(lineView, "lineView");
        ViewUtilsKt.setGone(lineView);
        // A null list leaves the loader spinning and the tiles hidden; an empty list shows the
        // empty flexbox and the divider with no tiles.
        if (sensorData != null) {
            LocoProgressBar sensorLoader2 = itemBinding.sensorLoader;
            Intrinsics.checkNotNullExpressionValue(sensorLoader2, "sensorLoader");
            ViewUtilsKt.setGone(sensorLoader2);
            View lineView2 = itemBinding.lineView;
            Intrinsics.checkNotNullExpressionValue(lineView2, "lineView");
            ViewUtilsKt.makeVisible(lineView2);
            FlexboxLayout sensorFlexboxLayout2 = itemBinding.sensorFlexboxLayout;
            Intrinsics.checkNotNullExpressionValue(sensorFlexboxLayout2, "sensorFlexboxLayout");
            ViewUtilsKt.makeVisible(sensorFlexboxLayout2);
            LinearLayoutCompat sensorLayout = itemBinding.sensorLayout;
            Intrinsics.checkNotNullExpressionValue(sensorLayout, "sensorLayout");
            ViewUtilsKt.makeVisible(sensorLayout);
            // Example with 5 sensors: indices 0, 1 and 2 become tiles, index 3 shows "more" and
            // returns. With exactly 3 sensors, "more" stays hidden.
            int size = sensorData.size();
            for (int i = 0; i < size; i++) {
                // Only the first few sensors are shown inline; the rest open from "more"
                if (i == sensorPreviewLimit) {
                    LocoTextView moreTv2 = itemBinding.moreTv;
                    Intrinsics.checkNotNullExpressionValue(moreTv2, "moreTv");
                    ViewUtilsKt.makeVisible(moreTv2);
                    itemBinding.moreTv.setOnClickListener((view) -> openAllSensors(VehicleListViewHolder.this, vId, view));
                    return;
                }
                // The vehicle id is parsed once per tile; a non-numeric id throws
                // NumberFormatException before the tile is added.
                addSensorView(sensorData, i, Long.parseLong(vId), vehicleNumber);
            }
        }
    }

    /**
     * Opens the full sensor list for the vehicle whose id string was captured when "more" was
     * bound.
     */
    private static final void openAllSensors(VehicleListViewHolder vehicleListViewHolder, String str, View view) {
        ActivityNavigator activityNavigator = vehicleListViewHolder.getActivityNavigator();
        Context context = vehicleListViewHolder.binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        activityNavigator.openAllSensors(context, Long.parseLong(str));
    }

    /**
     * Inflates one sensor tile, fills its name and formatted value, adds the extras for fuel and
     * battery-charge sensors, and sets its minimum width.
     */
    private final void addSensorView(
            List<SensorData> sensorList,
            int position,
            long vId,
            String vn
    ) {
        VehicleListItemBinding vehicleListItemBinding = binding;
        SensorData sensorItem = sensorList.get(position);
        // Inflated without a parent and added right after, so the flexbox supplies the tile's
        // layout params.
        SensorItemBinding sensorItemBindingInflate = SensorItemBinding.inflate(LayoutInflater.from(vehicleListItemBinding.getRoot().getContext()));
        vehicleListItemBinding.sensorFlexboxLayout.addView(sensorItemBindingInflate.getRoot());
        sensorItemBindingInflate.sensorNameTv.setText(sensorItem != null ? sensorItem.getSensorName() : null);
        sensorItemBindingInflate.sensorValueTv.setText(SelbeViaHelper.INSTANCE.formatSensorValue(sensorItem));
        AppCompatImageView sensorCautionIconIv = sensorItemBindingInflate.sensorCautionIconIv;
        Intrinsics.checkNotNullExpressionValue(sensorCautionIconIv, "sensorCautionIconIv");
        String sensorId = sensorItem != null ? sensorItem.getSensorId() : null;
        // The caution icon is shown only for the "fuel" sensor here; the battery branch below
        // makes it visible again for its own sensor.
        ViewUtilsKt.setVisibilityOrHide(sensorCautionIconIv, Intrinsics.areEqual(sensorId, "fuel"), true);
        String sensorId2 = sensorItem != null ? sensorItem.getSensorId() : null;
        if (Intrinsics.areEqual(sensorId2, "fuel")) {
            Intrinsics.checkNotNull(sensorItemBindingInflate);
            bindSelbeVia(sensorItem, sensorItemBindingInflate, vId);
        }
        String sensorId3 = sensorItem != null ? sensorItem.getSensorId() : null;
        // Reaching this branch means the sensor id matched, so `sensorItem` is non-null and its
        // value and unit can be read directly.
        if (Intrinsics.areEqual(sensorId3, "bms_soc_value")) {
            Intrinsics.checkNotNull(sensorItemBindingInflate);
            bindBmsSocSensor(sensorItem, sensorItemBindingInflate, vn, vId);
            TextView sensorValueTv = sensorItemBindingInflate.sensorValueTv;
            Intrinsics.checkNotNullExpressionValue(sensorValueTv, "sensorValueTv");
            SelbeViaHelper selbeViaHelper = SelbeViaHelper.INSTANCE;
            // This overwrites the text set by `formatSensorValue` above for the battery-charge
            // sensor.
            selbeViaHelper.setSensorValueText(sensorValueTv, sensorItem.getValue(), sensorItem.getUnit());
        }
        FlexboxLayout sensorFlexboxLayout = vehicleListItemBinding.sensorFlexboxLayout;
        Intrinsics.checkNotNullExpressionValue(sensorFlexboxLayout, "sensorFlexboxLayout");
        // Index `position` is the tile just added, because `bindSensors` removed all children
        // first and adds tiles in order.
        View sensorView = ViewGroupKt.get(sensorFlexboxLayout, position);
        ViewGroup.LayoutParams layoutParams = sensorView.getLayoutParams();

        FlexboxLayout.LayoutParams flexLayoutParams = (FlexboxLayout.LayoutParams) (layoutParams instanceof FlexboxLayout.LayoutParams ? layoutParams : null);
        if (flexLayoutParams != null) {
            // Each tile is at least one fifth of the screen width. Example: 1080 px gives 216 px.
            flexLayoutParams.setMinWidth(DeviceUtils.getScreenWidth() / 5);
        }
    }
    /**
     * Uses the compact top margin on the state container when both it and the progress container
     * are visible, and the default margin otherwise; it is applied only with ConstraintLayout
     * params.
     */
    private final void adjustTopMargin() {
        ViewGroup.LayoutParams layoutParams = binding.vehicleStateHolderContainer.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            Resources resources = binding.getRoot().getContext().getResources();
            // The dimension is resolved to whole pixels for the current density.
            int i =
                binding.vehicleProgressStateHolderContainer.getVisibility() == View.VISIBLE
                && binding.vehicleStateHolderContainer.getVisibility() == View.VISIBLE
                    ? DimenRes.stateMarginCompact
                    : DimenRes.stateMarginDefault;
            layoutParams2.topMargin = resources.getDimensionPixelSize(i);
        }
    }
    /**
     * Fills a fuel tile: the icon from `SelbeViaHelper`, an offline warning, and a click listener
     * built by the helper with the injected repository and navigator.
     */
    private void bindSelbeVia(
            SensorData sensorDataItem,
            SensorItemBinding sensorBinding,
            long vId
    ) {

        sensorBinding.sensorCautionIconIv.setImageDrawable(
                SelbeViaHelper.INSTANCE.getSensorIcon(sensorDataItem)
        );
        // Only the exact status "offline" shows the warning; any other value, including null,
        // hides it.
        if (Intrinsics.areEqual(sensorDataItem.getSensorStatus(), "offline")) {
            LocoImageView sensorWarningIv = sensorBinding.sensorWarningIv;
            sensorWarningIv.setImageDrawable(
                    ContextCompat.getDrawable(sensorBinding.getRoot().getContext(), DrawableIds.sensorOfflineIcon)
            );
            Intrinsics.checkNotNull(sensorWarningIv);
            ViewUtilsKt.makeVisible(sensorWarningIv);
        } else {
            LocoImageView sensorWarningIv2 = sensorBinding.sensorWarningIv;
            Intrinsics.checkNotNullExpressionValue(sensorWarningIv2, "sensorWarningIv");
            ViewUtilsKt.setGone(sensorWarningIv2);
        }
        FragmentManager fragmentManager = this.fragmentManager;
        SensorRepository sensorsRepository = getSensorsRepository();
        ActivityNavigator activityNavigator = getActivityNavigator();
        View root = sensorBinding.sensorCard;
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Both getters are called while binding, so missing injection fails here rather than on
        // click.
        root.setOnClickListener(SelbeViaHelper.INSTANCE.getSensorClickListener(context, sensorDataItem, vId, fragmentManager, sensorsRepository, activityNavigator));
    }

    /**
     * Sets the battery-charge icon on the tile and makes the whole card open the sensor details
     * for this vehicle.
     */
    private final void bindBmsSocSensor(
            SensorData item,
            SensorItemBinding sensorBinding,
            String vehicleNumber,
            long vId
    ) {
        sensorBinding.sensorCautionIconIv.setImageDrawable(
                ContextCompat.getDrawable(
                        sensorBinding.getRoot().getContext(),
                        DrawableIds.bmsSocIcon)
        );

        AppCompatImageView sensorCautionIconIv = sensorBinding.sensorCautionIconIv;
        Intrinsics.checkNotNullExpressionValue(sensorCautionIconIv, "sensorCautionIconIv");
        // This shows the icon that `addSensorView` hid for every sensor other than fuel.
        ViewUtilsKt.makeVisible(sensorCautionIconIv);
        sensorBinding.sensorCard.setOnClickListener((view) ->  openBmsSensorDetail(VehicleListViewHolder.this, sensorBinding, vehicleNumber, item, vId, view));
    }
    /**
     * Opens sensor details with the vehicle number, the captured sensor data and the vehicle id.
     */
    private static final void openBmsSensorDetail(VehicleListViewHolder vehicleListViewHolder, SensorItemBinding sensorItemBinding, String str, SensorData sensorData, long j, View view) {
        ActivityNavigator activityNavigator = vehicleListViewHolder.getActivityNavigator();
        Context context = sensorItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        activityNavigator.navigateToSensorDetails(context, str, sensorData, j);
    }

    /**
     * Shows the formatted last-updated time except for movement status 6, which hides it.
     */
    private final void bindLastUpdated(Integer movementStatus, Long lastUpdatedAt) {
        // A null status counts as "not 6", so the time is shown; `formatLastUpdated` receives the
        // time even when it is null.
        if (movementStatus == null || movementStatus != 6) {
            LocoTextView lastUpdatedTv = binding.lastUpdatedTv;
            Intrinsics.checkNotNullExpressionValue(lastUpdatedTv, "lastUpdatedTv");
            ViewUtilsKt.makeVisible(lastUpdatedTv);
            LocoTextView lastUpdatedTv2 = binding.lastUpdatedTv;
            Resources resources = itemView.getContext().getResources();
            lastUpdatedTv2.setText(VehicleTextFormatter.formatLastUpdated(resources, lastUpdatedAt));
        } else {
            LocoTextView lastUpdatedTv3 = binding.lastUpdatedTv;
            Intrinsics.checkNotNullExpressionValue(lastUpdatedTv3, "lastUpdatedTv");
            ViewUtilsKt.setGone(lastUpdatedTv3);
        }
    }

    /**
     * Returns the injected repository, or throws UninitializedPropertyAccessException when
     * injection did not set it; the trailing null is unreachable.
     */
    public final SensorRepository getSensorsRepository() {
        SensorRepository sensorRepository = this.sensorsRepository;
        if (sensorRepository != null) {
            return sensorRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sensorsRepository");
        return null;
    }
}
