/*
 * Shows diagnostics for one vehicle's device. The vehicle id comes from the intent. Every request
 * goes through a VehicleHealthViewModel, which is obtained lazily and scoped to this activity.
 * Three LiveData streams drive the UI. Vehicle data rebinds the status header and stops the swipe
 * spinner. Troubleshoot results choose between an issue list, an information header and an error
 * header. Combined sections open a bottom sheet. onCreate registers the observers before the first
 * fetches, then wires views and buttons. All view access goes through the nullable binding, which
 * onDestroy clears so late callbacks do nothing.
 */
package com.ixlevio.vehicle1.deviceHealth;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity2;
import app.base2.Refreshable;
import app.binding.IncludedEmptyBinding;
import app.binding.IncludedHeaderBinding;
import app.binding.RefreshListBinding;
import app.bottomsheet.BaseBottomSheetFragment;
import app.devicehealth.PossibleIssuesAdapter;
import app.image.AppResourceIds;
import app.image.DrawableIds;
import app.injection6.VehicleManager;
import app.status.VehicleStatusFormatter;
import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus;
import com.ixlevio.vehicle1.deviceHealth.model.PossibleDeviceIssuesModel;
import com.ixlevio.vehicle1.deviceHealth.model.TroubleShootData;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.Nullable;

import vehicle.health.DeviceIssueType;
import vehicle.health.VehicleDetailBottomSheet;
import vehicle.health.VehicleHealthViewModel;

public final class DeviceHealthActivity extends BaseActivity2 implements Refreshable {
    public static final DeviceHealthActivity.Companion companion = new DeviceHealthActivity.Companion((DefaultConstructorMarker)null);
    /**
     * Fallback for the motion_status extra when the launching intent lacks it. It is passed to the
     * status formatter and to getTypeColor as the movement status.
     */
    public static final int MOTION_STATUS_UNKNOWN = 8;
    private RefreshListBinding binding;
    /**
     * Created on the first getViewModel call. The three providers supply this activity's
     * ViewModelStore, its default factory and its default creation extras, so the view model
     * belongs to this activity.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(VehicleHealthViewModel.class), (Function0)(new ActivityViewModelStoreProvider(this)), (Function0)(new ActivityViewModelFactoryProvider(this)), (Function0)(new ActivityCreationExtrasProvider((Function0)null, this)));

    /**
     * Filled from the vehicle_id extra. After readVehicleIdExtra it is never null, and a missing
     * extra yields 0, which every fetch then sends.
     */
    @Nullable
    private Long vehicleId;

    /**
     * Built in setupViews over the list returned by emptyList(). A successful, non-informational
     * troubleshoot result replaces its contents.
     */
    @Nullable
    private PossibleIssuesAdapter adapter;

    /**
     * Handles the tertiary button. It shows the loading bar and asks the view model for device
     * details. Only the combined-sections observer hides that bar again.
     */
    private static final void onFetchClicked$lambda$1(DeviceHealthActivity activity, View view) {
        LocoProgressBar loadingBar = null;
        RefreshListBinding currentBinding = activity.binding;
        if (currentBinding != null) {
            loadingBar = currentBinding.loadingBar;
        }

        if (loadingBar != null) {
            ViewUtilsKt.makeVisible((View)loadingBar);
        }

        Number vehicleIdNumber = activity.vehicleId;
        if (vehicleIdNumber != null) {
            long id = vehicleIdNumber.longValue();
            activity.getViewModel().getDeviceDetails(id);
        }

    }

    /**
     * Fills the empty-state text from a format resource, with a second resource as its argument.
     * It gives the list a vertical, non-reversed LinearLayoutManager (orientation 1). It keeps the
     * new adapter in a field so troubleshoot results can update it later.
     */
    private final void setupViews() {
        RefreshListBinding currentBinding = this.binding;
        IncludedEmptyBinding includedEmpty = currentBinding != null ? currentBinding.includedEmpty : null;
        TextView emptyText = includedEmpty != null ? includedEmpty.emptyText : null;
        if (emptyText != null) {
            emptyText.setText((CharSequence)this.getString(AppResourceIds.deviceHealthSubtitleFormat, new Object[]{this.getString(AppResourceIds.deviceHealthSubtitleArg)}));
        }

        currentBinding = this.binding;
        includedEmpty = currentBinding != null ? currentBinding.includedEmpty : null;
        RecyclerView recyclerView = includedEmpty != null ? includedEmpty.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        }

        PossibleIssuesAdapter possibleIssuesAdapter = new PossibleIssuesAdapter(CollectionsKt.emptyList());
        this.adapter = possibleIssuesAdapter;
        currentBinding = this.binding;
        includedEmpty = currentBinding != null ? currentBinding.includedEmpty : null;
        recyclerView = includedEmpty != null ? includedEmpty.recyclerView : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(possibleIssuesAdapter);
        }

    }

    /**
     * Chooses the troubleshoot view state. The progress bar is always hidden and the tertiary
     * button shown first. When first is true, second is read as TroubleShootData and its issue list
     * decides the outcome. When first is false, third supplies an error code.
     */
    private static final void handleTroubleShootResponse$lambda$4(DeviceHealthActivity activity, Triple tripleResponse) {
        LocoProgressBar progressBar = null;
        LocoTertiaryButton tertiaryButton = null;
        RefreshListBinding currentBinding = activity.binding;
        if (currentBinding != null) {
            progressBar = currentBinding.progressBar;
        }

        if (progressBar != null) {
            ViewUtilsKt.setGone((View)progressBar);
        }

        currentBinding = activity.binding;
        if (currentBinding != null) {
            tertiaryButton = currentBinding.tertiaryButton;
        }

        if (tertiaryButton != null) {
            ViewUtilsKt.makeVisible((View)tertiaryButton);
        }

        Integer errorCode;
        if ((Boolean)tripleResponse.getFirst()) {
            TroubleShootData troubleShootData = (TroubleShootData)tripleResponse.getSecond();
            if (troubleShootData != null) {
                List<PossibleDeviceIssuesModel> possibleIssues = troubleShootData.getPossibleIssues();
                if (possibleIssues != null) {
                    // An empty list becomes null, so it takes the same error path as a missing
                    // list or missing data.
                    if (((Collection)possibleIssues).isEmpty()) {
                        possibleIssues = null;
                    }

                    if (possibleIssues != null) {
                        PossibleDeviceIssuesModel firstIssue = CollectionsKt.first(possibleIssues);
                        // Only the first entry's category is checked. For example, [INFORMATION
                        // entry, other entry] shows just the first entry's title and description
                        // as a header, and the list is never filled.
                        if (Intrinsics.areEqual(firstIssue != null ? firstIssue.getCategory() : null, DeviceIssueType.INFORMATION.getCategory())) {
                            PossibleDeviceIssuesModel titleIssue = CollectionsKt.first(possibleIssues);
                            String title = titleIssue != null ? titleIssue.getIssueTitle() : null;
                            String description = null;
                            PossibleDeviceIssuesModel descriptionIssue = CollectionsKt.first(possibleIssues);
                            if (descriptionIssue != null) {
                                description = descriptionIssue.getIssueDescription();
                            }

                            activity.showInfoIssue(title, description);
                            return;
                        }

                        // Non-informational list: the reload button and header are hidden and the
                        // list area is shown.
                        currentBinding = activity.binding;
                        if (currentBinding != null) {
                            LocoSecondaryButton secondaryButton = currentBinding.secondaryButton;
                            if (secondaryButton != null) {
                                ViewUtilsKt.setGone((View)secondaryButton);
                            }
                        }

                        currentBinding = activity.binding;
                        if (currentBinding != null) {
                            IncludedEmptyBinding includedEmpty = currentBinding.includedEmpty;
                            if (includedEmpty != null) {
                                LinearLayoutCompat emptyRoot = includedEmpty.getRoot();
                                if (emptyRoot != null) {
                                    ViewUtilsKt.makeVisible((View)emptyRoot);
                                }
                            }
                        }

                        currentBinding = activity.binding;
                        if (currentBinding != null) {
                            IncludedHeaderBinding includedHeader = currentBinding.includedHeader;
                            if (includedHeader != null) {
                                ConstraintLayout headerRoot = includedHeader.getRoot();
                                if (headerRoot != null) {
                                    ViewUtilsKt.setGone((View)headerRoot);
                                }
                            }
                        }

                        // result stays null only when the adapter is missing. That case also falls
                        // through to showErrorState below.
                        Unit result = null;
                        PossibleIssuesAdapter issuesAdapter = activity.adapter;
                        if (issuesAdapter != null) {
                            issuesAdapter.updateList(possibleIssues);
                            result = Unit.INSTANCE;
                        }

                        if (result != null) {
                            return;
                        }
                    }
                }
            }

            activity.showErrorState();
            return;
        }

        // Failure path: the list area is hidden and the header shown before its content is chosen.
        currentBinding = activity.binding;
        if (currentBinding != null) {
            IncludedEmptyBinding includedEmpty = currentBinding.includedEmpty;
            if (includedEmpty != null) {
                LinearLayoutCompat emptyRoot = includedEmpty.getRoot();
                if (emptyRoot != null) {
                    ViewUtilsKt.setGone((View)emptyRoot);
                }
            }
        }

        currentBinding = activity.binding;
        if (currentBinding != null) {
            IncludedHeaderBinding includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                ConstraintLayout headerRoot = includedHeader.getRoot();
                if (headerRoot != null) {
                    ViewUtilsKt.makeVisible((View)headerRoot);
                }
            }
        }

        errorCode = (Integer)tripleResponse.getThird();
        if (errorCode != null) {
            int tripleResponseErrorCode = errorCode.intValue();
            // Only code 422 becomes an info header, showing d()'s message with no subtitle. A null
            // code or any other value shows the generic error.
            if (tripleResponseErrorCode == 422) {
                TroubleShootData errorData = (TroubleShootData)tripleResponse.getSecond();
                activity.showInfoIssue(errorData != null ? errorData.getMessage() : null, (String)null);
                return;
            }
        }

        activity.showErrorState();
    }

    /**
     * Observes with this activity as lifecycle owner, so results arrive only while it is started
     * and the observer is dropped on destroy. The h() check gates registration.
     */
    private final void observeTroubleShoot() {
        LiveData liveData = this.getViewModel().getTroubleShootLiveData();
        Observer observer = data -> handleTroubleShootResponse$lambda$4(this, (Triple)data);
        if (!liveData.hasObservers()) {
            liveData.observe(this, observer);
        }

    }

    private final void observeIssues() {
        LiveData liveData = this.getViewModel().getCombinedSectionsLiveData();
        // Same lifecycle-bound registration as the troubleshoot stream.
        Observer observer = data -> observeIssues$lambda$2(this, (List)data);
        if (!liveData.hasObservers()) {
            liveData.observe(this, observer);
        }

    }

    /**
     * Each emission hides the loading bar and opens a new VehicleDetailBottomSheet with the list
     * under a fixed tag. Nothing here dismisses an earlier sheet.
     */
    private static final void observeIssues$lambda$2(DeviceHealthActivity activity, List it) {
        LocoProgressBar loadingBar = null;
        RefreshListBinding currentBinding = activity.binding;
        if (currentBinding != null) {
            loadingBar = currentBinding.loadingBar;
        }

        if (loadingBar != null) {
            ViewUtilsKt.setGone((View)loadingBar);
        }

        BaseBottomSheetFragment bottomSheet = (BaseBottomSheetFragment)(new VehicleDetailBottomSheet(it));
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        bottomSheet.show(fragmentManager, "Vehicle and Device Detail Bottom Sheet Tag");
    }

    private final void observeVehicleData() {
        LiveData liveData = this.getViewModel().getSingleVehicleLiveData();
        Observer observer = data -> observeVehicleData$lambda$3(this, (VehicleDataModel)data);
        if (!liveData.hasObservers()) {
            liveData.observe(this, observer);
        }

    }

    /**
     * Each vehicle update first ends the swipe spinner through refresh, then rebinds the header. A
     * null model passes three nulls, which gives the unknown-number text and a formatter result
     * for a null status.
     */
    private static final void observeVehicleData$lambda$3(DeviceHealthActivity activity, VehicleDataModel data) {
        activity.refresh();
        String vehicleNumber = data != null ? data.getVehicleNumber() : null;
        Integer movementStatus = null;
        if (data != null) {
            VehicleMovementStatus vehicleMovementStatus = data.getVehicleMovementStatus();
            if (vehicleMovementStatus != null) {
                movementStatus = vehicleMovementStatus.getMovementStatus();
            }
        }

        Long movementSince = null;
        if (data != null) {
            VehicleMovementStatus vehicleMovementStatus = data.getVehicleMovementStatus();
            if (vehicleMovementStatus != null) {
                movementSince = vehicleMovementStatus.getMovementSince();
            }
        }

        activity.bindVehicleStatus(vehicleNumber, movementStatus, movementSince);
    }

    /**
     * Called in onCreate before the first fetches, so the results of those fetches find their
     * observers already registered.
     */
    private final void observeAll() {
        this.observeVehicleData();
        this.observeTroubleShoot();
        this.observeIssues();
    }

    /**
     * Info state: hides the reload button and the list, then shows the header with the info icon
     * and the given title, which may be null.
     */
    private final void showInfoIssue(String title, String description) {
        LocoSecondaryButton secondaryButton = null;
        RefreshListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            secondaryButton = currentBinding.secondaryButton;
        }

        if (secondaryButton != null) {
            ViewUtilsKt.setGone((View)secondaryButton);
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            IncludedEmptyBinding includedEmpty = currentBinding.includedEmpty;
            if (includedEmpty != null) {
                LinearLayoutCompat emptyRoot = includedEmpty.getRoot();
                if (emptyRoot != null) {
                    ViewUtilsKt.setGone((View)emptyRoot);
                }
            }
        }

        IncludedHeaderBinding includedHeader;
        currentBinding = this.binding;
        if (currentBinding != null) {
            includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                ConstraintLayout headerRoot = includedHeader.getRoot();
                if (headerRoot != null) {
                    ViewUtilsKt.makeVisible((View)headerRoot);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                AppCompatImageView iconView = includedHeader.iconView;
                if (iconView != null) {
                    iconView.setImageResource(DrawableIds.infoIcon);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                TextView titleText = includedHeader.titleText;
                if (titleText != null) {
                    titleText.setText((CharSequence)title);
                }
            }
        }

        LocoTextView subtitleText;
        // The description shows only when it is non-null and of non-zero length. Otherwise the
        // subtitle is hidden.
        if (description != null && description.length() != 0) {
            currentBinding = this.binding;
            if (currentBinding != null) {
                includedHeader = currentBinding.includedHeader;
                if (includedHeader != null) {
                    subtitleText = includedHeader.subtitleText;
                    if (subtitleText != null) {
                        ViewUtilsKt.makeVisible((View)subtitleText);
                    }
                }
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                includedHeader = currentBinding.includedHeader;
                if (includedHeader != null) {
                    subtitleText = includedHeader.subtitleText;
                    if (subtitleText != null) {
                        subtitleText.setText((CharSequence)description);
                    }
                }
            }
        } else {
            currentBinding = this.binding;
            if (currentBinding != null) {
                includedHeader = currentBinding.includedHeader;
                if (includedHeader != null) {
                    subtitleText = includedHeader.subtitleText;
                    if (subtitleText != null) {
                        ViewUtilsKt.setGone((View)subtitleText);
                    }
                }
            }
        }

    }

    /**
     * Generic error state: shows the reload button, hides the list, and fills the header with the
     * error icon plus fixed title and message resources, and makes the subtitle visible.
     */
    private final void showErrorState() {
        LocoSecondaryButton secondaryButton = null;
        RefreshListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            secondaryButton = currentBinding.secondaryButton;
        }

        if (secondaryButton != null) {
            ViewUtilsKt.makeVisible((View)secondaryButton);
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            IncludedEmptyBinding includedEmpty = currentBinding.includedEmpty;
            if (includedEmpty != null) {
                LinearLayoutCompat emptyRoot = includedEmpty.getRoot();
                if (emptyRoot != null) {
                    ViewUtilsKt.setGone((View)emptyRoot);
                }
            }
        }

        IncludedHeaderBinding includedHeader;
        currentBinding = this.binding;
        if (currentBinding != null) {
            includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                ConstraintLayout headerRoot = includedHeader.getRoot();
                if (headerRoot != null) {
                    ViewUtilsKt.makeVisible((View)headerRoot);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                AppCompatImageView iconView = includedHeader.iconView;
                if (iconView != null) {
                    iconView.setImageResource(DrawableIds.errorIcon);
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                TextView titleText = includedHeader.titleText;
                if (titleText != null) {
                    titleText.setText((CharSequence)this.getString(AppResourceIds.errorTitle));
                }
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            includedHeader = currentBinding.includedHeader;
            if (includedHeader != null) {
                TextView subtitleText = includedHeader.subtitleText;
                if (subtitleText != null) {
                    ViewUtilsKt.makeVisible((View)subtitleText);
                    subtitleText.setText((CharSequence)this.getString(AppResourceIds.errorMessage));
                }
            }
        }

    }

    /**
     * The swipe gesture goes through onRetryRequested to the same reload as the secondary button.
     */
    private static final void onSwipeRefresh$lambda$0(DeviceHealthActivity activity) {
        activity.onRetryRequested();
    }

    /**
     * The subtitle reads as a device label followed by the vehicle number, with the unknown-number
     * resource substituted when the number is null.
     */
    private final void bindVehicleStatus(String vehicleNumber, Integer movementStatus, Long movementSince) {
        RefreshListBinding currentBinding = this.binding;
        TextView subtitleText = currentBinding != null ? currentBinding.subtitleText : null;
        if (subtitleText != null) {
            int formatId = AppResourceIds.vehicleInfoFormat;
            Object[] formatArgs = new Object[2];
            formatArgs[0] = this.getString(AppResourceIds.deviceLabel);
            String displayedNumber = vehicleNumber;
            if (vehicleNumber == null) {
                displayedNumber = this.getString(AppResourceIds.unknownVehicleNumber);
            }

            formatArgs[1] = displayedNumber;
            subtitleText.setText((CharSequence)this.getString(formatId, formatArgs));
        }

        // movementSince is passed as its decimal string. From onCreate, a missing motion_since
        // gives 0L, passed as "0". Null stays null.
        CharSequence textCharSeq = VehicleStatusFormatter.INSTANCE.format(this, movementSince != null ? movementSince.toString() : null, movementStatus);
        // A zero-length result is mapped to null, so the shared fall-through below hides the
        // title.
        if (textCharSeq.length() <= 0) {
            textCharSeq = null;
        }

        LocoTextView titleText;
        if (textCharSeq != null) {
            titleText = null;
            currentBinding = this.binding;
            if (currentBinding != null) {
                titleText = currentBinding.titleText;
            }

            Unit result;
            if (titleText != null) {
                ViewUtilsKt.makeVisible((View)titleText);
                titleText.setText(textCharSeq);
                // The text colour follows the same movement status that was formatted, so the text
                // and colour always agree.
                titleText.setTextColor(UiExtensionsKt.getTypeColor(movementStatus));
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            // result is null only when the title view is absent. The hide step then runs, and it
            // does nothing if the binding is gone.
            if (result != null) {
                return;
            }
        }

        titleText = null;
        currentBinding = this.binding;
        if (currentBinding != null) {
            titleText = currentBinding.titleText;
        }

        if (titleText != null) {
            ViewUtilsKt.setGone((View)titleText);
        }

    }

    private final void readVehicleIdExtra() {
        Intent intent = this.getIntent();
        // getLongExtra returns a primitive, so a missing extra boxes 0 instead of leaving
        // vehicleId null.
        this.vehicleId = intent.getLongExtra("vehicle_id", 0L);
    }

    private final void setClickListeners() {
        LocoSecondaryButton secondaryButton = null;
        RefreshListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            secondaryButton = currentBinding.secondaryButton;
        }

        if (secondaryButton != null) {
            // The secondary button re-requests vehicle data and troubleshooting.
            secondaryButton.setOnClickListener(view -> onPrimaryActionClicked$lambda$5(this, view));
        }

        LocoTertiaryButton tertiaryButton = null;
        currentBinding = this.binding;
        if (currentBinding != null) {
            tertiaryButton = currentBinding.tertiaryButton;
        }

        if (tertiaryButton != null) {
            // The tertiary button stays hidden until a troubleshoot result arrives. Only then can
            // device details be requested.
            tertiaryButton.setOnClickListener(view -> onFetchClicked$lambda$1(this, view));
        }

    }

    private static final void onPrimaryActionClicked$lambda$5(DeviceHealthActivity activity, View view) {
        activity.reloadDeviceData();
    }

    /**
     * Runs after every vehicle update to end the swipe-to-refresh spinner. setRefreshing(false) is
     * issued only when the layout's isRefreshing() returns true.
     */
    @Override
    public void refresh() {
        RefreshListBinding currentBinding = this.binding;
        SwipeRefreshLayout swipeRefresh = currentBinding != null ? currentBinding.swipeRefresh : null;
        if (swipeRefresh != null) {
            if (!swipeRefresh.isRefreshing()) {
                swipeRefresh = null;
            }

            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = RefreshListBinding.inflate(this.getLayoutInflater());
        RefreshListBinding currentBinding = this.binding;
        this.setContentView(currentBinding != null ? currentBinding.getRoot() : null);
        // The id must be read first, because the observers' fetches and the header lookup all use
        // it.
        this.readVehicleIdExtra();
        this.observeAll();
        this.fetchVehicleData();
        this.fetchVehicleDevice();
        // setupViews runs after the fetches. The adapter still exists before any result is
        // handled, because LiveData holds delivery until the activity is started.
        this.setupViews();
        this.setClickListeners();
        // The initial header comes from the VehicleManager lookup and the intent, before any
        // vehicle data arrives. Missing motion extras fall back to MOTION_STATUS_UNKNOWN and 0.
        String vehicleNumber = VehicleManager.Companion.getInstance().getVehicleNumber2(this.vehicleId);
        this.bindVehicleStatus(vehicleNumber, this.getIntent().getIntExtra("motion_status", DeviceHealthActivity.MOTION_STATUS_UNKNOWN), this.getIntent().getLongExtra("motion_since", 0L));
        String title = this.getString(AppResourceIds.troubleshootTitle);
        this.setupToolbar(title, true);
        // The swipe listener is attached last, once the binding and view model are both ready.
        this.setupRefresh();
    }

    @Override
    protected void onDestroy() {
        // The binding is cleared before super.onDestroy, so any callback that reaches this
        // instance afterwards skips its view work.
        this.binding = (RefreshListBinding)null;
        super.onDestroy();
    }

    public void onRetryRequested() {
        this.reloadDeviceData();
    }

    /**
     * Shared by the secondary button and the swipe gesture. It shows the progress bar again but
     * leaves the details loading bar untouched.
     */
    public final void reloadDeviceData() {
        this.fetchVehicleData();
        this.fetchVehicleDevice();
    }

    public void setupRefresh() {
        SwipeRefreshLayout swipeRefresh = null;
        RefreshListBinding currentBinding = this.binding;
        if (currentBinding != null) {
            swipeRefresh = currentBinding.swipeRefresh;
        }

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh$lambda$0(this));
        }

    }

    private final void fetchVehicleDevice() {
        Number vehicleIdNumber = this.vehicleId;
        if (vehicleIdNumber != null) {
            long id = vehicleIdNumber.longValue();
            // The progress bar shown next is hidden only by the troubleshoot handler, which also
            // reveals the tertiary button.
            this.getViewModel().getTroubleshoot(id);
            LocoProgressBar progressBar = null;
            RefreshListBinding currentBinding = this.binding;
            if (currentBinding != null) {
                progressBar = currentBinding.progressBar;
            }

            if (progressBar != null) {
                ViewUtilsKt.makeVisible((View)progressBar);
            }
        }

    }

    private final void fetchVehicleData() {
        Number vehicleIdNumber = this.vehicleId;
        if (vehicleIdNumber != null) {
            long id = vehicleIdNumber.longValue();
            // Only passes the id to the view model; no view state changes here.
            this.getViewModel().sendDeviceId(id);
        }

    }

    private final VehicleHealthViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate; later calls return the
        // same instance.
        return (VehicleHealthViewModel)this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
