/*
 * Shows a bottom sheet with a paginated list of log entries for one vehicle. The view model,
 * scoped to this fragment, holds the adapter, the paging scroll listener and four LiveData
 * streams: logs, loading, content and empty. onViewCreated sets the vehicle id, observes these
 * streams, wires the RecyclerView and starts the first load. Loaded pages pass through forwardLogs
 * back into the view model, and both the retry view and a matching vehicle-update event clear the
 * list and reload. The binding exists only between onCreateView and onDestroyView, and the helpers
 * that touch its views check it for null.
 */
package obbetix.logs;

import app.base.PaginatedResponseModel;

import app.binding.InnerLayoutBinding;
import app.binding.ObbetixLogsBinding;

import app.bottomsheet.FloatingBottomSheetFragment;

import app.image.AppResourceIds;
import app.image.LayoutIds2;

import app.ui.extensions.StringExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import app.widget.RetryStateView;

import com.ixlevio.common.eventbus.BaseEvent;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet listing obbetix logs for one vehicle id taken from its arguments. A matching
 * vehicle-update event reloads the list.
 */
public final class VehicleObbetixLogsFragment extends FloatingBottomSheetFragment {
    /**
     * FACTORY builds this fragment with the vehicle_id argument that onViewCreated reads.
     */
    public static final Factory FACTORY = new Factory(null);
    public static final int STABILITY_BITS = 8;
    /**
     * Null before onCreateView and after onDestroyView.
     */
    private ObbetixLogsBinding binding;
    // Set when this vehicle was updated, so the next page of logs forces a relayout
    private Boolean needsRelayout;
    /**
     * The retry view, created on first use because building it needs a context.
     */
    private final Lazy stateView;
    /**
     * Resolved on the first getViewModel call, so that call must come after the fragment is
     * attached.
     */
    private final Lazy viewModel;

    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        /**
         * Example: newInstance(42) returns a fragment whose arguments hold vehicle_id = 42, which
         * onViewCreated copies into the view model.
         */
        public final VehicleObbetixLogsFragment newInstance(long j) {
            VehicleObbetixLogsFragment vehicleObbetixLogsFragment = new VehicleObbetixLogsFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("vehicle_id", j);
            vehicleObbetixLogsFragment.setArguments(bundle);
            return vehicleObbetixLogsFragment;
        }
    }

    public VehicleObbetixLogsFragment() {
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The owner is this fragment, resolved once and shared by the store, extras and factory
        // producers; with NONE its first resolution is not synchronized.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProducer(fragmentProducer));
        // With a null extras producer, both the creation extras and the factory fall back to the
        // fragment's defaults, and the view model is kept in this fragment's own store.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ObbetixLogsViewModel.class), new ViewModelStoreProducer(ownerLazy), new CreationExtrasProducer(null, ownerLazy), new FactoryProducer(this, ownerLazy));
        VehicleObbetixLogsFragment fragment = this;
        // requireContext inside means the first getStateView must come after attach, or it throws
        // IllegalStateException.
        this.stateView = LazyKt.lazy(() -> createStateView(fragment));
    }

    private static final RetryStateView createStateView(VehicleObbetixLogsFragment fragment) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return new RetryStateView(context, null, 0);
    }

    private final void forwardLogs(PaginatedResponseModel paginatedResponseModel) {
        // The page's response list goes to the view model first, so any pending relayout runs only
        // after the view model has received the page.
        getViewModel().onDataLoaded(paginatedResponseModel.getResponseList());
        relayoutIfNeeded();
    }

    private final void showLoading(Boolean isLoading) {
        ObbetixLogsBinding obbetixLogsBinding = this.binding;
        if (obbetixLogsBinding != null) {
            LocoProgressBar progressBar = obbetixLogsBinding.progressBar;
            if (progressBar != null) {
                // Does nothing once the view is destroyed, because binding is null then.
                ViewUtilsKt.setVisible(progressBar, isLoading, true);
            }
        }
    }

    private final void showContent(Boolean isVisible) {
        ObbetixLogsBinding obbetixLogsBinding = this.binding;
        if (obbetixLogsBinding != null) {
            InnerLayoutBinding contentLayout = obbetixLogsBinding.contentLayout;
            if (contentLayout != null) {
                LinearLayout layout = contentLayout.rootLayout;
                if (layout != null) {
                    ViewUtilsKt.setVisible(layout, isVisible, true);
                }
            }
        }
        // The retry state view always shows the opposite of the content: showContent(false) hides
        // the list layout and shows retry. This line runs even when there is no binding.
        ViewUtilsKt.setVisible(createContentView(), !isVisible, true);
    }

    private final void showEmpty(Boolean isEmpty) {
        ObbetixLogsBinding obbetixLogsBinding = this.binding;
        if (obbetixLogsBinding != null) {
            LocoTextView emptyText = obbetixLogsBinding.emptyText;
            if (emptyText != null) {
                // The empty text and the list are exclusive: showEmpty(true) shows the message and
                // hides the RecyclerView.
                ViewUtilsKt.setVisible(emptyText, isEmpty, true);
            }
        }
        ObbetixLogsBinding obbetixLogsBinding2 = this.binding;
        if (obbetixLogsBinding2 != null) {
            RecyclerView recyclerView = obbetixLogsBinding2.recyclerView;
            if (recyclerView != null) {
                ViewUtilsKt.setVisible(recyclerView, !isEmpty, true);
            }
        }
    }

    private final RetryStateView getStateView() {
        // Returns the same RetryStateView on every call, so createContentView and setupRecycler
        // configure one view.
        return (RetryStateView) this.stateView.getValue();
    }

    private final ObbetixLogsViewModel getViewModel() {
        return (ObbetixLogsViewModel) this.viewModel.getValue();
    }

    private final void observeViewModel() {
        LiveData logs = getViewModel().getLogs();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Each observer is added only when its LiveData has none. LiveData drops observers whose
        // lifecycle is destroyed, so after the view is recreated the check passes again and new
        // observers attach.
        Observer logsObserver = value -> forwardLogs((PaginatedResponseModel) value);
        if (!logs.hasObservers()) {
            logs.observe(viewLifecycleOwner, logsObserver);
        }
        LiveData loading = getViewModel().getLoading();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        Observer loadingObserver = value -> showLoading((Boolean) value);
        if (!loading.hasObservers()) {
            loading.observe(viewLifecycleOwner2, loadingObserver);
        }
        LiveData showContent = getViewModel().getShowContent();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        Observer contentObserver = value -> showContent((Boolean) value);
        if (!showContent.hasObservers()) {
            showContent.observe(viewLifecycleOwner3, contentObserver);
        }
        LiveData empty = getViewModel().getEmpty();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "getViewLifecycleOwner(...)");
        Observer emptyObserver = value -> showEmpty((Boolean) value);
        if (!empty.hasObservers()) {
            empty.observe(viewLifecycleOwner4, emptyObserver);
        }
    }

    private final void onVehicleUpdated(long vehicleId) {
        Long vehicleId2 = getViewModel().getVehicleId();
        // An id that differs from the view model's current vehicle, or a null current id, is
        // ignored.
        if (vehicleId2 != null && vehicleId == vehicleId2.longValue()) {
            // The flag is set before refreshing, so the page that this refresh brings in triggers
            // relayoutIfNeeded.
            needsRelayout = true;
            refreshData();
        }
    }

    private final void onRetryClicked(View view) {
        refreshData();
    }

    private final void refreshData() {
        // The items are cleared first, so the reload starts from an empty list instead of adding
        // to the old rows.
        getViewModel().getAdapter().clearItems();
        getViewModel().refresh();
    }

    private final void relayoutIfNeeded() {
        // Only TRUE triggers; null (never updated) and false skip.
        if (Intrinsics.areEqual(this.needsRelayout, Boolean.TRUE)) {
            ObbetixLogsBinding obbetixLogsBinding = this.binding;
            if (obbetixLogsBinding != null) {
                View recyclerView = obbetixLogsBinding.recyclerView;
                if (recyclerView != null) {
                    View rootView = recyclerView.getRootView();
                    if (rootView != null) {
                        // Both calls target the root view rather than just the RecyclerView, so
                        // the whole sheet is laid out and drawn again.
                        rootView.requestLayout();
                    }
                }
            }
            ObbetixLogsBinding obbetixLogsBinding2 = this.binding;
            if (obbetixLogsBinding2 != null) {
                View recyclerView2 = obbetixLogsBinding2.recyclerView;
                if (recyclerView2 != null) {
                    View rootView = recyclerView2.getRootView();
                    if (rootView != null) {
                        rootView.invalidate();
                    }
                }
            }
            // Cleared so that only the first page after an update relayouts; later pages loaded by
            // scrolling do not.
            needsRelayout = false;
        }
    }

    private final void setupRecycler() {
        ObbetixLogsBinding obbetixLogsBinding = this.binding;
        if (obbetixLogsBinding != null) {
            RecyclerView recyclerView = obbetixLogsBinding.recyclerView;
            if (recyclerView != null) {
                // This same manager is passed to createScrollListener, so the listener works with
                // the manager the list really uses.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(getViewModel().getAdapter());
                recyclerView.addOnScrollListener(getViewModel().createScrollListener(linearLayoutManager));
            }
        }
        RetryStateView stateView = getStateView();
        String string = getString(AppResourceIds.retry);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        stateView.setText(StringExtensionsKt.capitalizeWords(string));
        VehicleObbetixLogsFragment fragment = this;
        // Tapping the retry view clears and reloads as an update does, but it does not set
        // needsRelayout.
        getStateView().setOnClickListener(view -> fragment.onRetryClicked(view));
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds2.obbetix_logs_sheet;
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    public ViewGroup getContentContainer() {
        // Returns null after onDestroyView, so callers must handle a missing container.
        ObbetixLogsBinding binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    @Override
    public View createContentView() {
        // The base sheet's content view is the retry state view; onViewCreated hides it until
        // showContent(false) shows it.
        return getStateView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater; the inflater and container parameters
        // are not used.
        this.binding = ObbetixLogsBinding.inflate(getLayoutInflater());
        ObbetixLogsBinding obbetixLogsBinding = this.binding;
        setRootView(obbetixLogsBinding != null ? obbetixLogsBinding.getRoot() : null);
        initViews();
        return getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with registerEventBus in onViewCreated, so no events arrive once the view is gone
        // and binding is null.
        ViewUtilsKt.unregisterEventBus(this);
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must run before refreshData below, which loads for this id; a missing argument reads as
        // 0, as Bundle.getLong does.
        getViewModel().setVehicleId(requireArguments().getLong("vehicle_id"));
        // Hidden first, so the retry view appears only when the content LiveData reports false.
        ViewUtilsKt.hide(createContentView());
        // The observers and the recycler are set up before the first refresh starts.
        observeViewModel();
        setupRecycler();
        ViewUtilsKt.registerEventBus(this);
        refreshData();
    }

    /**
     * Delivered on the main thread. The message must equal
     * "notify_single_vehicle_updated_success", and the unique id is compared with the vehicle id
     * as text, e.g. "1234" against 1234.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void subscribeVehicleUpdateEvent(BaseEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (Intrinsics.areEqual(event.getMessage(), "notify_single_vehicle_updated_success")) {
            Object object = event.getObject();
            // Worked case: a payload that is not a VehicleDataModel gives uniqueId null. If the
            // view model id is also null, areEqual(null, null) is true, and only the null check
            // below stops the reload.
            VehicleDataModel vehicleDataModel = object instanceof VehicleDataModel ? (VehicleDataModel) object : null;
            String uniqueId = vehicleDataModel != null ? vehicleDataModel.getUniqueId() : null;
            Long vehicleId = getViewModel().getVehicleId();
            // The comparison is on text, so "01234" does not match vehicle id 1234.
            if (Intrinsics.areEqual(uniqueId, vehicleId != null ? vehicleId.toString() : null)) {
                Long vehicleId2 = getViewModel().getVehicleId();
                if (vehicleId2 != null) {
                    onVehicleUpdated(vehicleId2.longValue());
                }
            }
        }
    }
}
