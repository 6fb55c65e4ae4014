/*
 * Shows a bottom sheet with two status panels, one for charging and one for discharging, for the
 * vehicle whose id and number arrive as fragment arguments, and lets the user confirm a command
 * that flips either one. The view model comes from a lazy delegate scoped to the fragment itself.
 * onViewCreated attaches one LiveData observer and asks the view model to load status, and a
 * WarningEvent carrying UPDATE_BMS_STATUS triggers the same load again. Each status update is
 * split into charging and discharging fields, and bindBmsStatus picks a loading, idle or success
 * look for each panel from the command status string. The binding exists only between onCreateView
 * and onDestroyView, so the two panel entry points check it for null first.
 */
package app.ui.singletons;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.binding.ChargingFragmentBinding;
import app.binding.ChargingStatusBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.image.LayoutIds2;

import app.common.DateFormats;

import app.ui.extensions.ImageViewExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.bottomsheet.BaseBottomSheetFragment;

import vehicle.viewmodel.EvMobilizeViewModel;

import com.ixlevio.common.eventbus.WarningEvent;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.landing.vehiclefragment.model.BmsChargingData;
import com.ixlevio.landing.vehiclefragment.model.BmsDischargingData;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.vehicle1.model.EvMobilizeRequestModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bms.BmsCommandStatus;
import app.bms.BmsMobilizationType;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

public final class BatteryChargingFragment extends BaseBottomSheetFragment {
    /**
     * Shared factory instance; building the fragment through it puts vehicle_id (-1 when no id is
     * given) and vehicle_number into the arguments.
     */
    public static final Factory Companion6 = new Factory(null);
    public static final int SPAN_COUNT = 8;

    /**
     * Resolves EvMobilizeViewModel on the first getValue(). The store, extras and factory lambdas
     * all read the same owner lazy, which yields this fragment, so the view model lives in the
     * fragment's own ViewModelStore.
     */
    private final Lazy viewModelDelegate;

    /**
     * Non-null only between onCreateView and onDestroyView; code reached from callbacks must
     * null-check it before touching views.
     */
    private ChargingFragmentBinding binding;

    public BatteryChargingFragment() {
        Function0 ownerProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE gives an unsynchronized lazy, so its first read must happen on
        // one thread; here it is reached through getViewModel from the fragment's main-thread
        // callbacks.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProvider));

        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(EvMobilizeViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    @Override
    public int getLayoutResId2() {
        return LayoutIds2.batteryCharging;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup wrapper, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Registration here is paired with unregistration in onDestroyView, so BMS update events
        // are only handled while a view exists.
        ViewUtilsKt.registerEventBus(this);

        ChargingFragmentBinding fragmentBinding = ChargingFragmentBinding.inflate(inflater, wrapper, false);
        fragmentBinding.composeView.setContent(ComposableSingletons.INSTANCE.getFallbackContent());
        this.binding = fragmentBinding;
        // The inflated root is handed to the base sheet before initViews runs; the method then
        // returns getView() rather than the binding root directly.
        setRootView(fragmentBinding.getRoot());

        initViews();

        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any later call to bindChargingState or bindDischargingState does nothing,
        // because both return early on a null binding.
        this.binding = null;
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReceivingBmsStatueUpdate(WarningEvent event) {
        Intrinsics.checkNotNullParameter(event, "bmsStatusUpdateEventBus");
        String message = event.getMessage();
        // Only this message triggers a reload; every other WarningEvent is ignored. The reloaded
        // data reaches the panels through the observer set up in observeVehicleData.
        if (Intrinsics.areEqual(message, "UPDATE_BMS_STATUS")) {
            requestVehicleData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ChargingFragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding != null) {
            TextView tvVehicleNumber = fragmentBinding.vehicleNumberText;
            if (tvVehicleNumber != null) {
                // The header is built by filling vehicleStatusFormat with the label and the
                // vehicle_number argument; with no arguments at all, null is passed as the second
                // format argument.
                String vehicleNumberLabel = getString(AppResourceIds.vehicleNumberLabel);
                Bundle args = getArguments();
                tvVehicleNumber.setText(
                        getString(
                                AppResourceIds.vehicleStatusFormat,
                                vehicleNumberLabel,
                                args != null ? args.getString("vehicle_number") : null
                        )
                );
            }
        }

        ChargingFragmentBinding binding2 = this.binding;
        if (binding2 != null) {
            View historyButton = binding2.historyButton;
            if (historyButton != null) {
                historyButton.setOnClickListener(clickedView -> {
                    Bundle args = getArguments();
                    // The id is passed through unchanged, so it is -1 when the fragment was built
                    // by the factory without an id.
                    BaseBottomSheetFragment historySheet = ChargingHistorySheet.FACTORY.create(
                            args != null ? Long.valueOf(args.getLong("vehicle_id")) : null
                    );
                    // Showing through the child fragment manager keeps the history sheet attached
                    // to this fragment rather than to the activity.
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    historySheet.show(childFragmentManager, "ManageBatteryChargingHistoryBottomSheet");
                });
            }
        }

        // The observer is attached before the first load request; the panels are filled only
        // through that observer, never directly from the request.
        observeVehicleData();

        requestVehicleData();
    }

    private final void observeVehicleData() {
        LiveData data = getViewModel().getStatus();
        // Splits each VehicleDataModel into the charging and discharging panels. The command
        // status stays an empty string when there is no last record, which bindBmsStatus renders
        // as idle without a time line, while a record whose status is null leads to the loading
        // state. A missing value is passed on as null and later treated as true.
        Observer observer = given -> {
            VehicleDataModel vehicleData = (VehicleDataModel) given;
            Boolean bmsMobilizationCharging = vehicleData.getBmsMobilizationCharging();
            BmsChargingData bmsChargingData = vehicleData.getLastBmsChargingData();
            Long chargingCreatedAt = bmsChargingData != null ? bmsChargingData.getCreatedAt() : null;
            Boolean bmsMobilizationDischarging = null;
            String chargingStatus = "";
            Boolean chargingValue = null;
            String dischargingStatus = "";
            Boolean dischargingValue = null;
            if (vehicleData.getLastBmsChargingData() != null) {
                BmsChargingData bmsChargingData2 = vehicleData.getLastBmsChargingData();
                chargingStatus = bmsChargingData2 != null ? bmsChargingData2.getStatus() : null;
            }
            BmsChargingData bmsChargingData3 = vehicleData.getLastBmsChargingData();
            chargingValue = bmsChargingData3 != null ? bmsChargingData3.getValue() : null;
            bindChargingState(bmsMobilizationCharging, chargingCreatedAt, chargingStatus, chargingValue);

            bmsMobilizationDischarging = vehicleData.getBmsMobilizationDischarging();
            BmsDischargingData bmsDischargingData = vehicleData.getLastBmsDischargingData();
            Long dischargingCreatedAt = bmsDischargingData != null ? bmsDischargingData.getCreatedAt() : null;
            if (vehicleData.getLastBmsDischargingData() != null) {
                BmsDischargingData lastBmsDischargingData = vehicleData.getLastBmsDischargingData();
                dischargingStatus = lastBmsDischargingData != null ? lastBmsDischargingData.getStatus() : null;
            }
            BmsDischargingData lastBmsDischargingData2 = vehicleData.getLastBmsDischargingData();
            dischargingValue = lastBmsDischargingData2 != null ? lastBmsDischargingData2.getValue() : null;
            bindDischargingState(bmsMobilizationDischarging, dischargingCreatedAt, dischargingStatus, dischargingValue);
        };
        // Only attach the observer once
        if (!data.hasObservers()) {
            // The observer is bound to the fragment's lifecycle, not the view's, so it outlives a
            // destroyed view; the hasObservers check keeps a recreated view from adding a second
            // observer that would bind every update twice.
            data.observe(this, observer);
        }
    }

    private final void requestVehicleData() {
        // requireArguments is only reached after getArguments was found non-null. With no
        // arguments the view model receives a null id, and a bundle lacking the vehicle_id key
        // yields 0 from getLong.
        getViewModel().loadEvStatus(getArguments() != null ? Long.valueOf(requireArguments().getLong("vehicle_id")) : null);
    }

    private final EvMobilizeViewModel getViewModel() {
        // The first call creates or fetches the view model through the delegate built in the
        // constructor; later calls return the cached instance.
        return (EvMobilizeViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Idle look for a panel: hides the spinner, uses the neutral button background, and labels the
     * action with the charging name when title equals the CHARGING value, otherwise with the
     * discharging name. When showTime is set, the detail line is replaced by the since-format
     * string filled with the time and the date of secondAgo, each formatted after toMillisLong.
     */
    private final void bindIdleState(ChargingStatusBinding statusBinding, String title, long secondAgo, boolean status, boolean showTime) {
        LocoProgressBar loadingIndicator = statusBinding.loadingIndicator;
        Intrinsics.checkNotNullExpressionValue(loadingIndicator, "loadingIndicator");
        ViewUtilsKt.setGone(loadingIndicator);

        statusBinding.statusText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.statusTextColor));

        statusBinding.actionButton.setBackground(
                ContextCompat.getDrawable(requireContext(), DrawableIds.backgroundNeutral)
        );

        TextView textView = statusBinding.statusText;
        Context context = requireContext();
        boolean isCharging = Intrinsics.areEqual(BmsMobilizationType.CHARGING.getValue(), title);
        int stringResId = isCharging ? AppResourceIds.chargingLabel : AppResourceIds.dischargingLabel;
        textView.setText(context.getString(stringResId));

        if (showTime) {
            statusBinding.detailText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.detailTextColor));

            TextView textView2 = statusBinding.detailText;
            Context context2 = requireContext();
            boolean isCharging2 = Intrinsics.areEqual(BmsMobilizationType.CHARGING.getValue(), title);
            int stringResId2 = isCharging2 ? AppResourceIds.chargingSinceFormat : AppResourceIds.dischargingSinceFormat;
            String timeText = DateFormats.INSTANCE.getTimeOnly().format(ViewUtilsKt.toMillisLong(secondAgo));
            String dateText = DateFormats.INSTANCE.getDayMonthYear().format(ViewUtilsKt.toMillisLong(secondAgo));
            textView2.setText(context2.getString(stringResId2, timeText, dateText));
        }

        // The listener captures status as given here; showMobilizeConfirmation uses it to pick
        // start or stop wording and sends its negation.
        statusBinding.actionButton.setOnClickListener(v -> showMobilizeConfirmation(title, status, statusBinding));
    }

    /**
     * A null or false status counts as off: the panel gets the inactive background and a
     * last-charged line whose date comes from secondAgo, or from 0 when the timestamp is missing.
     * The command status, value (null becomes true) and timestamp then go to bindBmsStatus with
     * the CHARGING type, which may overwrite detailText again when it shows the idle time line.
     */
    private final void bindChargingState(Boolean status, Long secondAgo, String commandStatus, Boolean value) {
        ChargingFragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding != null) {
            ChargingStatusBinding statusBinding = fragmentBinding.chargingStatus;
            if (statusBinding != null) {
                LocoImageView chargingImageView = statusBinding.restrictChargingIv;
                Intrinsics.checkNotNullExpressionValue(chargingImageView, "restrictChargingIv");
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ImageViewExtensionsKt.setImageFromResource(chargingImageView, context, DrawableIds.restrictChargingIcon);

                boolean isOn = Intrinsics.areEqual(status, Boolean.TRUE);

                if (isOn) {
                    statusBinding.titleText.setText(getString(AppResourceIds.chargingLabel));
                    statusBinding.getRoot().setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.backgroundActive));

                    statusBinding.detailText.setText(getString(AppResourceIds.chargingDetailLabel));
                } else {
                    statusBinding.titleText.setText(getString(AppResourceIds.chargingOffLabel));
                    statusBinding.getRoot().setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.backgroundInactive));

                    statusBinding.detailText.setText(getString(
                            AppResourceIds.vehicleStatusFormat,
                            getString(AppResourceIds.lastChargedLabel),
                            DateFormats.INSTANCE.getDateTime().format(
                                    ViewUtilsKt.toMillisLong(secondAgo != null ? secondAgo : 0L)
                            )
                    ));
                }

                boolean flag = value != null ? value : true;
                long num = secondAgo != null ? secondAgo : 0L;
                String str = BmsMobilizationType.CHARGING.getValue();
                bindBmsStatus(statusBinding, flag, num, str, commandStatus);
            }
        }
    }

    /**
     * Same flow as bindChargingState for the discharging panel, except the title is fixed and only
     * the background and detail line depend on status; the DISCHARGING type is forwarded.
     */
    private final void bindDischargingState(Boolean status, Long secondAgo, String commandStatus, Boolean value) {
        ChargingFragmentBinding fragmentBinding = this.binding;
        if (fragmentBinding != null) {
            ChargingStatusBinding statusBinding = fragmentBinding.dischargingStatus;
            if (statusBinding != null) {
                LocoImageView dischargingImageView = statusBinding.restrictChargingIv;
                Intrinsics.checkNotNullExpressionValue(dischargingImageView, "restrictChargingIv");
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ImageViewExtensionsKt.setImageFromResource(dischargingImageView, context, DrawableIds.restrictDischargingIcon);

                statusBinding.titleText.setText(getString(AppResourceIds.dischargingLabel));


                boolean isOn = Intrinsics.areEqual(status, Boolean.TRUE);

                if (isOn) {
                    statusBinding.getRoot().setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.backgroundActive));

                    statusBinding.detailText.setText(getString(AppResourceIds.chargingActiveLabel));
                } else {
                    statusBinding.getRoot().setBackground(ContextCompat.getDrawable(requireContext(), DrawableIds.backgroundInactive));

                    statusBinding.detailText.setText(getString(
                            AppResourceIds.vehicleStatusFormat,
                            getString(AppResourceIds.lastChargedLabel),
                            DateFormats.INSTANCE.getDateTime().format(
                                    ViewUtilsKt.toMillisLong(secondAgo != null ? secondAgo : 0L)
                            )
                    ));
                }

                boolean flag = value != null ? value : true;
                long num = secondAgo != null ? secondAgo : 0L;
                String str = BmsMobilizationType.DISCHARGING.getValue();
                bindBmsStatus(statusBinding, flag, num, str, commandStatus);
            }
        }
    }

    /**
     * Chooses the panel look from statusText, the command status string, while status carries the
     * mobilization type. SENT, SUBMITTED, QUEUED or null give the loading state; FAILURE,
     * CANCELLED or ERROR give the idle state with the time line; SUCCESS gives the success state;
     * an empty string gives the idle state without the time line. Any other string leaves the
     * panel's spinner, button and labels as they were.
     */
    private final void bindBmsStatus(ChargingStatusBinding statusBinding, boolean isPositiveStatus, long time, String status, String statusText) {
        BmsCommandStatus status1 = BmsCommandStatus.SENT;

        if (!Intrinsics.areEqual(statusText, status1.getValue())
                && !Intrinsics.areEqual(statusText, BmsCommandStatus.SUBMITTED.getValue())
                && !Intrinsics.areEqual(statusText, BmsCommandStatus.QUEUED.getValue())
                && statusText != null) {
            BmsCommandStatus status2 = BmsCommandStatus.FAILURE;

            if (!Intrinsics.areEqual(statusText, status2.getValue())
                    && !Intrinsics.areEqual(statusText, BmsCommandStatus.CANCELLED.getValue())
                    && !Intrinsics.areEqual(statusText, BmsCommandStatus.ERROR.getValue())) {
                BmsCommandStatus status3 = BmsCommandStatus.SUCCESS;
                if (Intrinsics.areEqual(statusText, status3.getValue())) {
                    bindSuccessState(statusBinding, status, isPositiveStatus);
                } else if (Intrinsics.areEqual(statusText, "")) {
                    bindIdleState(statusBinding, status, time, isPositiveStatus, false);
                }
            } else {
                bindIdleState(statusBinding, status, time, isPositiveStatus, true);
            }
        } else {
            bindLoadingState(statusBinding);
        }
    }

    /**
     * After a successful command the spinner is hidden, the button gets the success background,
     * and the label offers to stop charging or discharging; as in the idle state, a click opens
     * the confirmation with the same status flag.
     */
    private final void bindSuccessState(ChargingStatusBinding statusBinding, String title, boolean status) {

        LocoProgressBar loadingIndicator = statusBinding.loadingIndicator;
        Intrinsics.checkNotNullExpressionValue(loadingIndicator, "loadingIndicator");
        ViewUtilsKt.setGone(loadingIndicator);

        statusBinding.statusText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.mutedTextColor));

        statusBinding.actionButton.setBackground(
                ContextCompat.getDrawable(requireContext(), DrawableIds.backgroundSuccess)
        );

        boolean isCharging = Intrinsics.areEqual(BmsMobilizationType.CHARGING.getValue(), title);
        int stringResId = isCharging ? AppResourceIds.stopChargingLabel : AppResourceIds.stopDischargingLabel;
        statusBinding.statusText.setText(getString(stringResId));

        statusBinding.actionButton.setOnClickListener(v -> showMobilizeConfirmation(title, status, statusBinding));
    }

    /**
     * Maps type and status to the confirmation texts. A true status uses the start title with the
     * charging or discharging label and isActive true, while false uses the stop title and label
     * with isActive false. Example: a charging panel whose value is true shows the start-charging
     * title and, on confirm, sends an EvMobilizeRequestModel with the CHARGING type and false.
     */
    private final void showMobilizeConfirmation(String mobilizationType, boolean status, ChargingStatusBinding statusBinding) {
        boolean isCharging = Intrinsics.areEqual(mobilizationType, BmsMobilizationType.CHARGING.getValue());
        boolean isActive = true;

        String actionLabel;
        int sheetTitleRes;
        if (isCharging) {
            if (status) {
                actionLabel = getString(AppResourceIds.chargingLabel);
                sheetTitleRes = AppResourceIds.startChargingTitle;
            } else {
                actionLabel = getString(AppResourceIds.stopChargingLabel);
                sheetTitleRes = AppResourceIds.stopChargingTitle;
                isActive = false;
            }
        } else if (status) {
            actionLabel = getString(AppResourceIds.dischargingLabel);
            sheetTitleRes = AppResourceIds.startDischargingTitle;
        } else {
            actionLabel = getString(AppResourceIds.stopDischargingLabel);
            sheetTitleRes = AppResourceIds.stopDischargingTitle;
            isActive = false;
        }

        ConfirmationBottomSheet confirmationSheet = ConfirmationBottomSheet.FACTORY.create(
                getString(sheetTitleRes),
                actionLabel,
                isActive
        );

        // The panel switches to loading before the view model call is made. A bundle lacking
        // vehicle_id yields -1 here, whereas requestVehicleData gets 0 from getLong in the same
        // case.
        confirmationSheet.setOnConfirmListener(() -> {
            bindLoadingState(statusBinding);

            Bundle args = getArguments();
            getViewModel().mobilizeEv(
                    args != null ? Long.valueOf(args.getLong("vehicle_id", -1L)) : null,
                    new EvMobilizeRequestModel(mobilizationType, !status)
            );
            return Unit.INSTANCE;
        });

        FragmentManager childFragment = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragment, "getChildFragmentManager(...)");
        confirmationSheet.show(childFragment, "ManageBatteryChargingHistoryBottomSheet");
    }

    /**
     * Shows the spinner, a loading label, the neutral button background and muted text color; the
     * button's existing click listener is left in place.
     */
    private final void bindLoadingState(ChargingStatusBinding statusBinding) {
        LocoProgressBar loadingIndicator = statusBinding.loadingIndicator;
        Intrinsics.checkNotNullExpressionValue(loadingIndicator, "loadingIndicator");
        ViewUtilsKt.makeVisible(loadingIndicator);

        statusBinding.statusText.setText(requireContext().getString(AppResourceIds.loadingLabel));

        statusBinding.actionButton.setBackground(
                ContextCompat.getDrawable(requireContext(), DrawableIds.backgroundNeutral)
        );

        statusBinding.statusText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.mutedTextColor));
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * A null id is stored as -1, so vehicle_id is always present in the bundle, while
         * vehicle_number may be stored as null.
         */
        public final BatteryChargingFragment newInstance(Long l, String vehicleNumber) {
            BatteryChargingFragment fragment = new BatteryChargingFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("vehicle_id", l != null ? l : -1L);
            bundle.putString("vehicle_number", vehicleNumber);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Called by the Companion6 initializer; the marker argument is ignored.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
