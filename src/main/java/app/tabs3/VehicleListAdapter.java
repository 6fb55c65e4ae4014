/*
 * Adapter for the vehicle list with three row kinds chosen per item (no GPS device, expired,
 * active), each with its own layout and view holder. Items live in the differ's current list, and
 * each holder receives a lambda that reads back from that list by position at click time. The sort
 * order comes from VehicleManager's filter name. Before each bind, the item is refreshed from
 * VehicleManager's data map. Loading, empty and search-result notifications are forwarded to
 * listeners given to the constructor.
 */
package app.tabs3;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.FilterableListAdapter;
import app.binding.TextCardBinding;
import app.binding.VehicleListItemBinding;
import app.binding.VehicleExpiredItemBinding;
import app.config2.ToggleListener;
import app.devices2.SortingOrder;
import app.image.LayoutIds;
import app.injection6.VehicleManager;
import app.recycler.holders.BaseViewHolder;
import sorters.MovementStatusSorter;
import sorters.AscendingNumberSorter;
import sorters.DescendingNumberSorter;

import com.ixlevio.landing.vehiclefragment.model.InitVehicleDataModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleFilterNameModel;
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import scroll.BoolCallback;
import scroll.SearchListener;

public final class VehicleListAdapter extends FilterableListAdapter {
    private final FragmentManager fragmentManager;
    private final LinearLayoutManager layoutManager;
    private final ToggleListener loaderListener;
    /**
     * callback and searchListener are not null-checked in the constructor and may be null; they
     * are checked before each use.
     */
    private final BoolCallback callback;
    private final SearchListener searchListener;
    /**
     * Passed only to active-vehicle holders.
     */
    private final kotlin.jvm.functions.Function1 vehicleSource;

    /**
     * Same keying as the driver list: identity by unique id, contents by equals.
     */
    public static final class VehicleDiffCallback extends DiffUtil.ItemCallback<VehicleDataModel> {
        @Override
        public boolean areItemsTheSame(VehicleDataModel oldVehicle, VehicleDataModel newVehicle) {
            Intrinsics.checkNotNullParameter(oldVehicle, "oldVehicle");
            Intrinsics.checkNotNullParameter(newVehicle, "newVehicle");
            return Intrinsics.areEqual(oldVehicle.getUniqueId(), newVehicle.getUniqueId());
        }

        @Override
        public boolean areContentsTheSame(VehicleDataModel oldVehicle, VehicleDataModel newVehicle) {
            Intrinsics.checkNotNullParameter(oldVehicle, "oldVehicle");
            Intrinsics.checkNotNullParameter(newVehicle, "newVehicle");
            return Intrinsics.areEqual(oldVehicle, newVehicle);
        }
    }

    public VehicleListAdapter(List list, FragmentManager fragmentManager, LinearLayoutManager linearLayoutManager, ToggleListener toggleListener, BoolCallback boolCallback, SearchListener searchListener, kotlin.jvm.functions.Function1 function1) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "vehicleList");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(linearLayoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(toggleListener, "showLoaderListener");
        this.fragmentManager = fragmentManager;
        this.layoutManager = linearLayoutManager;
        this.loaderListener = toggleListener;
        this.callback = boolCallback;
        this.searchListener = searchListener;
        this.vehicleSource = function1;
    }

    /**
     * These three identical lookups are each handed to one holder type. Each resolves the position
     * against the differ's list when it is called, not when the holder is built.
     */
    private static final VehicleDataModel vehicleForActiveHolder(VehicleListAdapter adapter, int i) {
        return adapter.getVehicleAt(i);
    }

    private static final VehicleDataModel vehicleForExpiredHolder(VehicleListAdapter adapter, int i) {
        return adapter.getVehicleAt(i);
    }

    private static final VehicleDataModel vehicleForNoGpsHolder(VehicleListAdapter adapter, int i) {
        return adapter.getVehicleAt(i);
    }

    /**
     * SORTING_A_Z gives the ascending sorter and SORTING_Z_A the descending one. Any other value,
     * including a missing filter name, falls back to the movement-status sorter. Each branch pairs
     * its sorter with true.
     */
    private final Pair createSorter() {
        VehicleManager.Companion companion = VehicleManager.Companion;
        VehicleFilterNameModel filterName = companion.getInstance().getFilterName();
        String value = filterName != null ? filterName.getValue() : null;
        if (Intrinsics.areEqual(value, SortingOrder.SORTING_A_Z.toString())) {
            return new Pair(new AscendingNumberSorter(), true);
        }
        if (Intrinsics.areEqual(value, SortingOrder.SORTING_Z_A.toString())) {
            return new Pair(new DescendingNumberSorter(), true);
        }
        return new Pair(new MovementStatusSorter(), true);
    }

    @Override
    public Pair createDefaultSorter() {
        return createSorter();
    }

    @Override
    public DiffUtil.ItemCallback createItemCallback() {
        return new VehicleDiffCallback();
    }

    /**
     * The row view is already inflated from getLayoutResId, so it is bound rather than inflated.
     * Example: type 3 gets text_card bound as a TextCardBinding. Any type other than 3 or 2
     * becomes an active row.
     */
    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (i == VehicleStatus.VEHICLE_NO_DEVICE.getValue()) {
            TextCardBinding textCardBindingBind = TextCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(textCardBindingBind, "bind(...)");
            return new NoGpsVehicleViewHolder(textCardBindingBind,
                    obj -> VehicleListAdapter.vehicleForNoGpsHolder(this, (Integer) obj));
        }
        if (i == VehicleStatus.VEHICLE_EXPIRED.getValue()) {
            VehicleExpiredItemBinding vehicleExpiredItemBindingBind = VehicleExpiredItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(vehicleExpiredItemBindingBind, "bind(...)");
            return new ExpiredVehicleViewHolder(vehicleExpiredItemBindingBind, this.fragmentManager,
                    obj -> VehicleListAdapter.vehicleForExpiredHolder(this, (Integer) obj));
        }
        VehicleListItemBinding vehicleActiveItemBindingBind = VehicleListItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(vehicleActiveItemBindingBind, "bind(...)");
        return new VehicleListViewHolder(vehicleActiveItemBindingBind, this.fragmentManager, this.vehicleSource,
                obj -> VehicleListAdapter.vehicleForActiveHolder(this, (Integer) obj));
    }

    /**
     * This mapping must match createViewHolder, because each binding's bind call expects the
     * layout chosen here.
     */
    @Override
    public int getLayoutResId(int i) {
        if (i == VehicleStatus.VEHICLE_NO_DEVICE.getValue()) {
            return LayoutIds.text_card;
        }
        return i == VehicleStatus.VEHICLE_EXPIRED.getValue() ? LayoutIds.vehicle_expired_item : LayoutIds.vehicle_active_item;
    }

    @Override
    public void onLoadingStateChanged(boolean z) {
        this.loaderListener.onToggle(z);
    }

    /**
     * A missing GPS device takes precedence: a vehicle with no GPS that is also expired gets type
     * 3. Null flags fail both areEqual tests, so a vehicle with unknown GPS and expiry is shown as
     * active.
     */
    @Override
    public int getItemViewType(int i) {
        VehicleDataModel vehicleAt = getVehicleAt(i);
        return Intrinsics.areEqual(vehicleAt.isGpsInstalled(), false) ? VehicleStatus.VEHICLE_NO_DEVICE.getValue() : Intrinsics.areEqual(vehicleAt.isExpired(), true) ? VehicleStatus.VEHICLE_EXPIRED.getValue() : VehicleStatus.VEHICLE_ACTIVE.getValue();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public VehicleDataModel getVehicleAt(int i) {
        Object vehicle = getDiffer().getCurrentList().get(i);
        Intrinsics.checkNotNullExpressionValue(vehicle, "get(...)");
        return (VehicleDataModel) vehicle;
    }

    @Override
    public void onEmptyChanged(boolean z) {
        SearchListener searchListener = this.searchListener;
        if (searchListener != null) {
            searchListener.onEmptyChanged(z);
        }
    }

    @Override
    public void onSearchResult(boolean z, String str) {
        Intrinsics.checkNotNullParameter(str, "searchQuery");
        BoolCallback boolCallback = this.callback;
        if (boolCallback != null) {
            boolCallback.onResult(z);
        }
    }

    @Override
    protected List getInitialItems() {
        return super.getInitialItems();
    }

    /**
     * Before binding, the item is updated in place from VehicleManager's map, keyed by the item's
     * current id when the map holds an entry for it. The row is bound either way.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        VehicleManager.Companion companion = VehicleManager.Companion;
        // A null map skips the refresh entirely. The item is looked up by its current getId and
        // then has its id overwritten with the entry's vehicleId.
        HashMap<Long, InitVehicleDataModel> vehicleDataMap = companion.getInstance().getVehicleDataMap();
        if (vehicleDataMap != null) {
            InitVehicleDataModel initVehicleDataModel = vehicleDataMap.get(((VehicleDataModel) getDiffer().getCurrentList().get(i)).getId());
            if (initVehicleDataModel != null) {
                ((VehicleDataModel) getDiffer().getCurrentList().get(i)).setId(initVehicleDataModel.getVehicleId());
                // The movement status is updated only when the item already holds a
                // VehicleMovementStatus; none is created.
                VehicleMovementStatus vehicleMovementStatus = ((VehicleDataModel) getDiffer().getCurrentList().get(i)).getVehicleMovementStatus();
                if (vehicleMovementStatus != null) {
                    vehicleMovementStatus.setMovementStatus(initVehicleDataModel.getMotionsStatus());
                }
                ((VehicleDataModel) getDiffer().getCurrentList().get(i)).setExpired(initVehicleDataModel.isExpired());
                ((VehicleDataModel) getDiffer().getCurrentList().get(i)).setExpiring(initVehicleDataModel.isExpiring());
                ((VehicleDataModel) getDiffer().getCurrentList().get(i)).setHasSubscription(initVehicleDataModel.getHasSubscription());
                ((VehicleDataModel) getDiffer().getCurrentList().get(i)).setGpsInstalled(initVehicleDataModel.getHasGps());
            }
        }
        baseViewHolder.setData(getDiffer().getCurrentList().get(i));
    }
}
