/*
 * Shows a list of filter options with single or multi selection, backed by SelectableListAdapter's
 * set of selected ids. Tapping a row updates that set and, unless skipCallback is set, reports
 * through the ResponseListener whether anything is selected. The reset link on the first row
 * clears the set and reports false. Binding marks a row as selected when multi-select is on and
 * its filter id is in the set, and shows the checkbox only in multi-select mode. It offers the
 * reset link only at position zero while the search query is empty.
 */
package alerts.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.SelectableListAdapter;

import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCustomCheckBox;

import app.binding.TaskRowBinding;

import app.ui.extensions.ViewUtilsKt;

import app.recycler.holders.BaseViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.callback.ResponseListener;

public final class FilterListAdapter extends SelectableListAdapter {

    /**
     * May be null; each report checks it before calling.
     */
    private final ResponseListener responseCallback;
    private final boolean multiSelect;
    /**
     * Handed to the base class through getSelectAllItem; this class only stores it.
     */
    private final FilterListDataModel firstItem;
    /**
     * When true, the selection still changes but the listener is never told.
     */
    private final boolean skipCallback;

    /**
     * multiSelect goes both to the base class and to this field, so both use the same mode.
     */
    public FilterListAdapter(List itemList, ResponseListener responseListener, boolean multiSelect, FilterListDataModel addFirstItem, boolean skipCallback) {
        super(itemList, multiSelect);
        this.responseCallback = responseListener;
        this.multiSelect = multiSelect;
        this.firstItem = addFirstItem;
        this.skipCallback = skipCallback;
    }

    @Override
    public FilterListDataModel getSelectAllItem() {
        return this.firstItem;
    }

    public final boolean isMultiSelect() {
        return this.multiSelect;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskRowBinding rowBinding = TaskRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ConstraintLayout root = rowBinding.getRoot();
        // The binding's root is passed to the holder separately as its item view.
        return new FilterListViewHolder(root, rowBinding);
    }

    public final class FilterListViewHolder extends BaseViewHolder {
        private final View view;
        private final TaskRowBinding binding;

        public FilterListViewHolder(View view, TaskRowBinding taskRowBinding) {
            super(view);
            this.view = view;
            this.binding = taskRowBinding;
        }

        /**
         * Clears every selection, so the response is always false.
         */
        private static void onResetClick(FilterListAdapter adapter, View view) {
            adapter.deselectAll();
            if (!adapter.skipCallback) {
                ResponseListener responseListener = adapter.responseCallback;
                if (responseListener != null) {
                    responseListener.onResponse(Boolean.FALSE);
                }
            }
        }

        /**
         * In multi-select mode the selection is toggled by adapter position; in single-select mode
         * the id parsed from uniqueId replaces the selection. A non-numeric uniqueId makes parseLong throw
         * NumberFormatException.
         */
        private static void onItemClick(FilterListAdapter adapter, FilterListViewHolder holder, FilterListDataModel filterListDataModel, View view) {
            if (adapter.isMultiSelect()) {
                adapter.toggleItemSelection(holder.getBindingAdapterPosition());
            } else {
                // Single select holds at most one id. The set is cleared before the new id is
                // added, so tapping the selected row again keeps it selected rather than toggling
                // it off.
                adapter.getSelectedIds().clear();
                adapter.getSelectedIds().add(Long.parseLong(filterListDataModel.getUniqueId()));
            }
            // Reports true while at least one id remains selected. For example, toggling off the
            // only selected row in multi-select mode reports false.
            if (!adapter.skipCallback) {
                ResponseListener responseListener = adapter.responseCallback;
                if (responseListener != null) {
                    responseListener.onResponse(Boolean.valueOf(!adapter.getSelectedIds().isEmpty()));
                }
            }
        }

        public void bindFilter(FilterListDataModel filter) {
            // This only ever sets the flag to true. A model whose id is not in the set keeps
            // whatever flag it had, and in single-select mode the model's stored flag is used
            // unchanged.
            if (FilterListAdapter.this.isMultiSelect() && CollectionsKt.contains(FilterListAdapter.this.getSelectedIds(), filter.getFilterId())) {
                filter.setSelected(true);
            }
            // The reset action is offered only on the first row while no search is active.
            if (getBindingAdapterPosition() == 0 && FilterListAdapter.this.getSearchQuery().length() == 0) {
                TaskRowBinding taskRowBinding = this.binding;
                if (taskRowBinding != null) {
                    LocoBrandColorTextView resetTv = taskRowBinding.resetTv;
                    if (resetTv != null) {
                        // The reset link is visible only while something is selected.
                        ViewUtilsKt.setVisible(resetTv, !FilterListAdapter.this.getSelectedIds().isEmpty());
                    }
                }
                TaskRowBinding taskRowBinding2 = this.binding;
                if (taskRowBinding2 != null) {
                    View resetView = taskRowBinding2.resetTv;
                    if (resetView != null) {
                        FilterListAdapter adapter = FilterListAdapter.this;
                        resetView.setOnClickListener(clickedView -> onResetClick(adapter, clickedView));
                    }
                }
            } else {
                TaskRowBinding taskRowBinding = this.binding;
                if (taskRowBinding != null) {
                    LocoBrandColorTextView resetTv = taskRowBinding.resetTv;
                    if (resetTv != null) {
                        // Every other row, and the first row during a search, hides the link
                        // through setGone.
                        ViewUtilsKt.setGone(resetTv);
                    }
                }
            }
            TaskRowBinding taskRowBinding4 = this.binding;
            if (taskRowBinding4 != null) {
                LocoCustomCheckBox locoCustomCheckBox = taskRowBinding4.checkbox;
                if (locoCustomCheckBox != null) {
                    ViewUtilsKt.setVisible(locoCustomCheckBox, FilterListAdapter.this.isMultiSelect());
                }
            }
            TaskRowBinding taskRowBinding5 = this.binding;
            if (taskRowBinding5 != null) {
                TextView textView = taskRowBinding5.filterNameTv;
                if (textView != null) {
                    textView.setText(filter.getFilterName());
                }
            }
            TaskRowBinding taskRowBinding6 = this.binding;
            if (taskRowBinding6 != null) {
                View rootView = taskRowBinding6.getRoot();
                if (rootView != null) {
                    FilterListAdapter adapter = FilterListAdapter.this;
                    FilterListViewHolder holder = this;
                    // The holder itself is captured, so the tap reads the holder's binding
                    // position when tapped rather than its position at bind time.
                    rootView.setOnClickListener(clickedView -> onItemClick(adapter, holder, filter, clickedView));
                }
            }
            TaskRowBinding taskRowBinding7 = this.binding;
            if (taskRowBinding7 != null) {
                LocoCustomCheckBox locoCustomCheckBox2 = taskRowBinding7.checkbox;
                if (locoCustomCheckBox2 != null) {
                    // The checkbox state is set last, after the multi-select match above may have
                    // set the model's flag.
                    locoCustomCheckBox2.setSelected(filter.isSelected());
                }
            }
        }

        @Override
        public void setData(Object data) {
            // Throws ClassCastException if the item is not a FilterListDataModel.
            bindFilter((FilterListDataModel) data);
        }

        @Override
        public void setListeners() {
        }
    }
}
