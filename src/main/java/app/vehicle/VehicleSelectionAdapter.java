/*
 * Lists vehicles with a checkbox each and, while the search query is empty, adds a select-all
 * header row at position 0. Selection is held in two places that row clicks update together: each
 * model's isSelected flag, and the adapter's selectedNumbers set, which is seeded from models
 * flagged TRUE. A click toggles both, recomputes allSelected and refreshes the row and the header,
 * and getSelectedVehicleNumbers copies the set through the last created holder.
 */
package app.vehicle;

import app.base.SearchListAdapter;

import app.binding.ItemVehicleSelectionBinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.image.AppResourceIds;
import app.image.LayoutIds;

import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class VehicleSelectionAdapter extends SearchListAdapter {
  private final List vehicles;
  private final LinearLayoutManager layoutManager;
  /**
   * Stays null until setAllSelected is first called; isAllSelected reads null as false.
   */
  private Boolean allSelected;
  /**
   * Vehicle numbers currently selected, shared by every holder through selectedNumbersOf.
   */
  private HashSet selectedNumbers;
  private HashSet checkedNumbers;
  /**
   * Most recently created holder; getSelectedVehicleNumbers goes through it and returns null until
   * a holder exists.
   */
  private VehicleViewHolder activeHolder;

  public VehicleSelectionAdapter(List list, LinearLayoutManager layoutManager) {
    super(list);
    Intrinsics.checkNotNullParameter(list, "vehicleList");
    Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
    this.vehicles = list;
    this.layoutManager = layoutManager;
    this.checkedNumbers = new HashSet();
    this.selectedNumbers = initSelectedNumbers();
  }

  public static final List filteredList(VehicleSelectionAdapter adapter) {
    return adapter.getVisibleItems();
  }

  public static final HashSet selectedNumbersOf(VehicleSelectionAdapter adapter) {
    return adapter.selectedNumbers;
  }

  /**
   * Assigns a fresh set to the field and also returns it, adding only numbers of models whose flag
   * is exactly TRUE; a null flag counts as unselected, and repeated numbers collapse into one
   * entry.
   */
  private final HashSet initSelectedNumbers() {
    selectedNumbers = new HashSet<>();
    for (Object o : vehicles) {
      VehicleSearchableSelectionModel vehicle = (VehicleSearchableSelectionModel) o;
      if (Intrinsics.areEqual(vehicle.isSelected(), Boolean.TRUE)) {
        selectedNumbers.add(vehicle.getVehicleNumber());
        checkedNumbers.add(vehicle.getVehicleNumber());
      }
    }
    return selectedNumbers;
  }

  @Override public Pair createPair() {
    return null;
  }

  public final ArrayList<String> getSelectedVehicleNumbers() {
    VehicleSelectionAdapter.VehicleViewHolder holder = activeHolder;
    return holder != null ? holder.getSelectedNumbers() : null;
  }

  public final List getVehicles() {
    return vehicles;
  }

  public final boolean isAllSelected() {
    Boolean selected = allSelected;
    return selected != null ? selected : false;
  }

  public final Boolean getAllSelected() {
    return allSelected;
  }

  public final void setAllSelected(Boolean aBoolean) {
    allSelected = aBoolean;
  }

  /**
   * With an empty query one extra row is counted for the header, so 5 visible vehicles give 6
   * rows; with any query text there is no header and the count equals the visible list.
   */
  @Override public int getItemCount() {
    return getSearchQuery().length() == 0 ? getVisibleItems().size() + 1 : getVisibleItems().size();
  }

  /**
   * Each new holder overwrites activeHolder; the binding is inflated from the view's context.
   */
  @Override public BaseViewHolder createItemViewHolder(View view, int viewType) {
    Intrinsics.checkNotNullParameter(view, "view");
    ItemVehicleSelectionBinding binding =
        ItemVehicleSelectionBinding.inflate(LayoutInflater.from(view.getContext()));
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    VehicleSelectionAdapter.VehicleViewHolder holder =
        new VehicleSelectionAdapter.VehicleViewHolder(binding);
    activeHolder = holder;
    return holder;
  }

  @Override public int getItemLayout(int viewType) {
    return LayoutIds.item_vehicle_selection;
  }

  /**
   * Holders of other types are ignored. With an empty query position 0 is the header and position
   * 3 shows visible item 2; with a query, positions map one to one.
   */
  @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    VehicleViewHolder viewHolder = null;
    if (holder instanceof VehicleViewHolder) {
      viewHolder = (VehicleViewHolder) holder;
    }
    if (viewHolder != null) {
      if (getSearchQuery().length() == 0) {
        if (position == 0) {
          viewHolder.bindHeader();
          return;
        }
        viewHolder.bindVehicle((VehicleSearchableSelectionModel) getVisibleItems()
            .get(position - 1), position);
        return;
      }
      viewHolder.bindVehicle((VehicleSearchableSelectionModel) getVisibleItems().get(position),
          position);
    }
  }

  /**
   * Binds both the header and vehicle rows, and reads and writes the outer adapter's selection
   * state directly.
   */
  public final class VehicleViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final ItemVehicleSelectionBinding binding;

    public VehicleViewHolder(
        ItemVehicleSelectionBinding itemViewBinding) {
      super(itemViewBinding.getRoot());
      Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
      ConstraintLayout root = itemViewBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.binding = itemViewBinding;
      itemView.setOnClickListener(this);
      // The reset label clears every selection; bindHeader shows it only while the set is
      // non-empty, and bindVehicle hides it.
      itemViewBinding.tvReset.setOnClickListener(it -> onResetClick(this, it));
    }

    private static final void onResetClick(VehicleSelectionAdapter.VehicleViewHolder holder,
        View it) {
      holder.resetSelection();
    }

    /**
     * Clears the flag on every vehicle, visible or not, then redraws the whole list;
     * selectedNumbers is left for the caller to clear.
     */
    private final void deselectAll() {
      for (VehicleSearchableSelectionModel model
          : (List<VehicleSearchableSelectionModel>) VehicleSelectionAdapter.this.getVehicles()) {
        model.setSelected(Boolean.FALSE);
      }
      VehicleSelectionAdapter.this.notifyDataSetChanged();
    }

    /**
     * Returns false as soon as any flag is exactly FALSE, so it is true only when every flag is
     * TRUE or null; an empty list gives true.
     */
    private final boolean allUnselected(List list) {
      for (Object model : list) {
        if (Intrinsics.areEqual(((VehicleSearchableSelectionModel) model).isSelected(), Boolean.FALSE)) {
          return false;
        }
      }
      return true;
    }

    /**
     * The set and allSelected are reset before the redraw, so the rebound header sees an empty set
     * and hides the reset label.
     */
    private final void resetSelection() {
      selectedNumbersOf(VehicleSelectionAdapter.this).clear();
      setAllSelected(Boolean.FALSE);
      deselectAll();
    }

    /**
     * Covers the full vehicle list, not just the filtered one, adding each number to the set.
     */
    private final void selectAll() {
      for (VehicleSearchableSelectionModel model
          : (List<VehicleSearchableSelectionModel>) VehicleSelectionAdapter.this.getVehicles()) {
        model.setSelected(Boolean.TRUE);
        selectedNumbersOf(VehicleSelectionAdapter.this).add(model.getVehicleNumber());
      }
      VehicleSelectionAdapter.this.notifyDataSetChanged();
    }

    private final void setCheckedState(boolean isChecked) {
      binding.checkBox.setSelected(isChecked);
    }

    public final ArrayList getSelectedNumbers() {
      return new ArrayList<>(selectedNumbersOf(VehicleSelectionAdapter.this));
    }

    /**
     * The header checkbox follows allUnselected over the full vehicle list, not over the visible
     * items.
     */
    public final void bindHeader() {
      ItemVehicleSelectionBinding itemVehicleSelectionBinding = binding;
      itemVehicleSelectionBinding.tvVehicleNumber
          .setText(itemVehicleSelectionBinding.getRoot().getContext().getResources().getString(
              AppResourceIds.select_all));
      LocoBrandColorTextView locoBrandColorTextView = binding.tvReset;
      Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView, "tvReset");
      ViewUtilsKt.setVisibilityAnimated(locoBrandColorTextView,
          !selectedNumbersOf(VehicleSelectionAdapter.this).isEmpty(), true);
      setCheckedState(allUnselected(VehicleSelectionAdapter.this.getVehicles()));
    }

    public void bindItem(VehicleSearchableSelectionModel t) {
      Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override public void setData(Object data) {
      this.bindItem((VehicleSearchableSelectionModel) data);
    }

    @Override public void setListeners() {
    }

    /**
     * A null model leaves the row unchanged. The index drops the header offset exactly as
     * onBindViewHolder does, and the checkbox is set when that item's flag is exactly TRUE.
     */
    public final void bindVehicle(VehicleSearchableSelectionModel t, int position) {
      if (t != null) {
        VehicleSelectionAdapter adapter = VehicleSelectionAdapter.this;
        this.binding.tvVehicleNumber.setText(t.getVehicleNumber());
        LocoBrandColorTextView locoBrandColorTextView = binding.tvReset;
        Intrinsics.checkNotNullExpressionValue(locoBrandColorTextView, "tvReset");
        ViewUtilsKt.setGone(locoBrandColorTextView);
        int ind = getSearchQuery().length() == 0 ? position - 1 : position;
        this.setCheckedState(
            Intrinsics.areEqual(((VehicleSearchableSelectionModel) VehicleSelectionAdapter.filteredList(
                adapter).get(ind)).isSelected(), Boolean.TRUE));
      }
    }

    /**
     * A negative adapter position means the row is no longer bound, so the click is ignored.
     */
    @Override public void onClick(View view) {
      int pos = getAdapterPosition();
      if (pos < 0) {
        return;
      }
      // A header click toggles on allSelected: TRUE deselects everything and empties the set,
      // while FALSE or null selects all.
      if (pos == 0 && getSearchQuery().length() == 0) {
        if (Intrinsics.areEqual(getAllSelected(), Boolean.TRUE)) {
          setAllSelected(Boolean.FALSE);
          deselectAll();
          selectedNumbersOf(VehicleSelectionAdapter.this).clear();
        } else {
          setAllSelected(Boolean.TRUE);
          selectAll();
        }
        notifyItemChanged(0);
        return;
      }
      if (getSearchQuery().length() == 0) {
        pos--;
      }
      VehicleSearchableSelectionModel vehicle =
          (VehicleSearchableSelectionModel) VehicleSelectionAdapter.filteredList(
              VehicleSelectionAdapter.this).get(pos);
      boolean isSelected = selectedNumbersOf(VehicleSelectionAdapter.this).contains(vehicle.getVehicleNumber());

      if (isSelected) {
        this.setCheckedState(false);
        vehicle.setSelected(Boolean.FALSE);
        selectedNumbersOf(VehicleSelectionAdapter.this).remove(vehicle.getVehicleNumber());
      } else {
        this.setCheckedState(true);
        vehicle.setSelected(Boolean.TRUE);
        selectedNumbersOf(VehicleSelectionAdapter.this).add(vehicle.getVehicleNumber());
      }
      // allSelected turns true only when the set size matches the full vehicle count, e.g.
      // selecting the fourth of 4 vehicles.
      boolean bool = selectedNumbersOf(VehicleSelectionAdapter.this).size() == getVehicles().size();
      setAllSelected(bool);
      notifyItemChanged(getAdapterPosition());
      notifyItemChanged(0);
    }
  }
}
