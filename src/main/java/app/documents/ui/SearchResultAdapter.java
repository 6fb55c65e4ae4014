/*
 * Drives a filterable search list in one of two modes, chosen by showHeader. With showHeader set,
 * it is a multi-select list of ServiceTask rows. An optional header row at position 0, added by
 * transformList while the query is empty, toggles all tasks. Each task row toggles its id in the
 * shared selectedIds set, and selectionListener hears whether anything is selected. Without
 * showHeader, rows show DocumentSearch, VehicleDataModel or VendorModel items with no checkbox,
 * and a click hands the item to navigationListener. selectedIds starts from the ids passed in and
 * is read and changed by every holder. Loading changes go to the loader listener, and search
 * outcomes go to the add-entity listener.
 */
package app.documents.ui;

import app.base.FilterableListAdapter;
import app.base.SearchStateProvider;
import app.binding.TaskRowBinding;
import app.callback.ResponseListener;
import app.config2.ToggleListener;
import app.image.LayoutIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCustomCheckBox;
import com.ixlevio.documents.models.DocumentSearch;
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;
import com.ixlevio.maintenanceReminders.models.ServiceTask;
import com.ixlevio.maintenanceReminders.models.VendorModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class SearchResultAdapter extends FilterableListAdapter {
    /**
     * Called after each search with whether the result is empty and the query text.
     */
    private final kotlin.jvm.functions.Function2 addEntityListener;
    /**
     * Null until a header tap or the clear action sets it. A header tap treats null as not all
     * selected.
     */
    private Boolean selectAll;
    private final ToggleListener loaderListener;
    private final kotlin.jvm.functions.Function1 navigationListener;
    private final SearchStateProvider headerItem;
    /**
     * Ids to preselect; copied into selectedIds once, in the constructor.
     */
    private final List<Integer> initialSelectedIds;
    /**
     * Live selection shared by every holder. The holders add only non-null ids and remove ids on a
     * second tap.
     */
    private HashSet<Integer> selectedIds;
    /**
     * Optional. Receives TRUE while at least one id is selected and FALSE when the selection
     * becomes empty.
     */
    private final ResponseListener selectionListener;
    private final boolean showHeader;

    // Default-arguments constructor: mask bits select which trailing arguments take their defaults.
    public SearchResultAdapter(List list, ToggleListener toggleListener, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function1 function1, SearchStateProvider searchStateProvider, boolean z2, List list2, ResponseListener responseListener, int i10, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 240 (16 + 32 + 64 + 128) gives no header item, showHeader false, no
        // preselected ids and no selection listener.
        this(list, toggleListener, function2, function1, (i10 & 16) != 0 ? null : searchStateProvider, (i10 & 32) != 0 ? false : z2, (i10 & 64) != 0 ? kotlin.collections.CollectionsKt.emptyList() : list2, (i10 & 128) != 0 ? null : responseListener);
    }

    /**
     * These static accessors let the nested holder's handlers read the adapter's private fields.
     */
    public static final boolean access$isShowHeader$p(SearchResultAdapter searchResultAdapter) {
        return searchResultAdapter.showHeader;
    }

    public static final kotlin.jvm.functions.Function1 access$getNavigationListener$p(SearchResultAdapter searchResultAdapter) {
        return searchResultAdapter.navigationListener;
    }

    public static final ResponseListener access$getSelectionListener$p(SearchResultAdapter searchResultAdapter) {
        return searchResultAdapter.selectionListener;
    }

    /**
     * Builds a fresh set from initialSelectedIds, stores it in the field and returns it. A null
     * list gives an empty set, and duplicates collapse, so [3, 3, 5] becomes {3, 5}.
     */
    private final HashSet<Integer> buildSelectedIds() {
        this.selectedIds = new HashSet<>();
        List<Integer> list = this.initialSelectedIds;
        if (list != null) {
            for (Number number : list) {
                int iIntValue = number.intValue();
                this.selectedIds.add(Integer.valueOf(iIntValue));
            }
        }
        return this.selectedIds;
    }

    public final ArrayList<Integer> getSelectedIdList() {
        // Returns a new list, so callers can change it without touching the selection. Its order
        // follows the HashSet, not the order in which items were selected.
        return new ArrayList<>(this.selectedIds);
    }

    public SearchResultAdapter(List<SearchStateProvider> searchList, ToggleListener showLoaderListener, kotlin.jvm.functions.Function2 addNewEntityListener, kotlin.jvm.functions.Function1 navigationListener, SearchStateProvider searchStateProvider, boolean z2, List<Integer> list, ResponseListener responseListener) {
        super(searchList);
        this.loaderListener = showLoaderListener;
        this.addEntityListener = addNewEntityListener;
        this.navigationListener = navigationListener;
        this.headerItem = searchStateProvider;
        this.showHeader = z2;
        this.initialSelectedIds = list;
        this.selectionListener = responseListener;
        // buildSelectedIds has already stored the set; this assignment keeps that same set.
        this.selectedIds = buildSelectedIds();
    }

    @Override // app.base.FilterableListAdapter
    public Pair createDefaultSorter() {
        return null;
    }

    @Override // app.base.FilterableListAdapter
    public BaseViewHolder createViewHolder(View view, int i10) {
        // Mask 2 drops the binding, so this holder fills no views.
        return new SearchResultViewHolder(view, null, 2, null);
    }

    @Override // app.base.FilterableListAdapter
    public int getLayoutResId(int viewType) {
        return LayoutIds.taskRow;
    }

    @Override // app.base.FilterableListAdapter
    protected List getInitialItems() {
        return super.getInitialItems();
    }

    public final HashSet<Integer> getSelectedIds() {
        // Returns the live set, not a copy; changes made by a caller show in every row at its next
        // bind.
        return this.selectedIds;
    }

    @Override // app.base.FilterableListAdapter
    public void onLoadingStateChanged(boolean loading) {
        this.loaderListener.onToggle(loading);
    }

    @Override // app.base.FilterableListAdapter
    public void onSearchResult(boolean isResultEmpty, String searchQuery) {
        // Not null-checked, so an add-entity listener has to be supplied.
        this.addEntityListener.invoke(Boolean.valueOf(isResultEmpty), searchQuery);
    }

    public final Boolean getSelectAll() {
        return this.selectAll;
    }

    public final void setSelectAll(Boolean bool) {
        this.selectAll = bool;
    }

    @Override // app.base.FilterableListAdapter
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Reads from getCurrentList, so positions count the header row whenever transformList
        // added it.
        holder.setData(getCurrentList().get(position));
    }

    @Override // app.base.FilterableListAdapter
    public ArrayList<SearchStateProvider> transformList(ArrayList<SearchStateProvider> finalList) {
        // The header row is only added while no search query is entered.
        if (this.showHeader && !finalList.isEmpty() && getSearchQuery().length() == 0) {
            // For example, [A, B] with an empty query becomes [H, A, B]. The contains check stops
            // a later pass from adding H a second time, and a null header leaves the list
            // unchanged.
            if (!kotlin.collections.CollectionsKt.contains(finalList, this.headerItem)) {
                SearchStateProvider searchStateProvider = this.headerItem;
                if (searchStateProvider != null) {
                    finalList.add(0, searchStateProvider);
                }
            }
            // In this branch the list is returned without going through the base transformList.
            return finalList;
        }
        // Reached when showHeader is off, the list is empty or a query is entered; the base class
        // decides the result.
        return super.transformList(finalList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskRowBinding taskRowBinding = TaskRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ConstraintLayout constraintLayout = taskRowBinding.getRoot();
        return new SearchResultViewHolder(constraintLayout, taskRowBinding);
    }

    @Override // app.base.FilterableListAdapter
    public DiffUtil.ItemCallback createItemCallback() {
        return new SearchResultDiffCallback();
    }

    public final class SearchResultViewHolder extends BaseViewHolder {
        private final TaskRowBinding binding;
        private final View rootView;

        public SearchResultViewHolder(View view, TaskRowBinding taskRowBinding) {
            super(view);
            this.rootView = view;
            this.binding = taskRowBinding;
        }

        /**
         * Returns true when every ServiceTask from position 1 on has its id selected, skipping
         * other item types. A list holding only the header gives true. For example, [H, task 5,
         * task 7] with {5} selected gives false. A task with a null id is never in the set, so it
         * makes the result false.
         */
        private final boolean areAllTasksSelected() {
            int size = SearchResultAdapter.this.getCurrentList().size();
            // Position 0 is the header row.
            for (int i10 = 1; i10 < size; i10++) {
                SearchStateProvider searchStateProvider = SearchResultAdapter.this.getCurrentList().get(i10);
                if ((searchStateProvider instanceof ServiceTask) && !kotlin.collections.CollectionsKt.contains(SearchResultAdapter.this.getSelectedIds(), ((ServiceTask) searchStateProvider).getId())) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Handler for the clear-selection link. It resets selectAll and the set, redraws every
         * row, then tells the selection listener FALSE.
         */
        private final void clearSelection() {
            SearchResultAdapter.this.setSelectAll(Boolean.FALSE);
            SearchResultAdapter.this.getSelectedIds().clear();
            SearchResultAdapter.this.notifyDataSetChanged();
            ResponseListener responseListener = SearchResultAdapter.access$getSelectionListener$p(SearchResultAdapter.this);
            if (responseListener != null) {
                responseListener.onResponse(Boolean.FALSE);
            }
        }

        private static final void onClearClicked$lambda$0(SearchResultViewHolder this$0, View view) {
            this$0.clearSelection();
        }

        /**
         * Looks up the item at the position current at click time. A negative position, meaning
         * the holder is not bound to an adapter item, is ignored.
         */
        private static final void onDetailsClicked$lambda$1(SearchResultAdapter this$0, SearchResultViewHolder this$1, View view) {
            int position = this$1.getBindingAdapterPosition();
            if (position >= 0) {
                SearchResultAdapter.access$getNavigationListener$p(this$0).invoke(this$0.getCurrentList().get(position));
            }
        }

        /**
         * Toggles selection for the clicked row, then reports whether anything stays selected.
         * Negative positions are ignored.
         */
        private final void onItemClicked() {
            int position = getBindingAdapterPosition();
            if (position >= 0) {
                // The header row toggles the selection of all tasks.
                if (position == 0 && SearchResultAdapter.this.getSearchQuery().length() == 0) {
                    // A null selectAll is not TRUE, so the first header tap selects all tasks.
                    if (Objects.equals(SearchResultAdapter.this.getSelectAll(), Boolean.TRUE)) {
                        SearchResultAdapter.this.setSelectAll(Boolean.FALSE);
                        SearchResultAdapter.this.getSelectedIds().clear();
                        SearchResultAdapter.this.notifyDataSetChanged();
                    } else {
                        SearchResultAdapter.this.setSelectAll(Boolean.TRUE);
                        selectAllTasks();
                    }
                    // The header checkbox comes from the actual ids rather than from the flag;
                    // notifyItemChanged(0) then rebinds the header row.
                    setCheckBoxChecked(areAllTasksSelected());
                    SearchResultAdapter.this.notifyItemChanged(0);
                } else {
                    SearchStateProvider searchStateProvider = SearchResultAdapter.this.getCurrentList().get(position);
                    SearchResultAdapter searchResultAdapter = SearchResultAdapter.this;
                    // Rows that are not ServiceTask change no selection, but positions 0 and the
                    // clicked row are still refreshed below.
                    if (searchStateProvider instanceof ServiceTask) {
                        HashSet<Integer> selectedIds = searchResultAdapter.getSelectedIds();
                        ServiceTask serviceTask = (ServiceTask) searchStateProvider;
                        // A second tap on a selected task removes its id; otherwise the id is
                        // added, but only when it is non-null.
                        if (kotlin.collections.CollectionsKt.contains(selectedIds, serviceTask.getId())) {
                            setCheckBoxChecked(false);
                            searchResultAdapter.getSelectedIds().remove(serviceTask.getId());
                        } else {
                            setCheckBoxChecked(true);
                            Number id = serviceTask.getId();
                            if (id != null) {
                                searchResultAdapter.getSelectedIds().add(Integer.valueOf(id.intValue()));
                            }
                        }
                        // selectAll is true when the selected count equals the row count minus the
                        // header, if one is present. Example: header plus two tasks gives 3 rows,
                        // and 2 selected ids makes 2 == 3 - 1, so TRUE.
                        int headerRows = searchResultAdapter.getCurrentList().contains(searchResultAdapter.headerItem) ? 1 : 0;
                        searchResultAdapter.setSelectAll(Boolean.valueOf(searchResultAdapter.getSelectedIds().size() == searchResultAdapter.getCurrentList().size() - headerRows));
                    }
                    // Position 0 is refreshed so the header's checkbox and clear link follow the
                    // new selection; then the clicked row itself is refreshed.
                    SearchResultAdapter.this.notifyItemChanged(0);
                    SearchResultAdapter.this.notifyItemChanged(position);
                }
                // Sent after both header and row clicks: TRUE while at least one id remains
                // selected.
                ResponseListener responseListener = SearchResultAdapter.access$getSelectionListener$p(SearchResultAdapter.this);
                if (responseListener != null) {
                    responseListener.onResponse(Boolean.valueOf(!SearchResultAdapter.this.getSelectedIds().isEmpty()));
                }
            }
        }

        private static final void onItemClicked$lambda$4(SearchResultViewHolder this$0, View view) {
            this$0.onItemClicked();
        }

        /**
         * Adds the id of every ServiceTask in the current list, including position 0, and skips
         * null ids. Ids already in the set stay once. Every row is then redrawn.
         */
        private final void selectAllTasks() {
            for (SearchStateProvider searchStateProvider : SearchResultAdapter.this.getCurrentList()) {
                if (searchStateProvider instanceof ServiceTask) {
                    ServiceTask serviceTask = (ServiceTask) searchStateProvider;
                    if (serviceTask.getId() != null) {
                        SearchResultAdapter.this.getSelectedIds().add(serviceTask.getId());
                    }
                }
            }
            SearchResultAdapter.this.notifyDataSetChanged();
        }

        /**
         * Sets the checkbox's selected state, not a checked state. Without a binding, nothing
         * changes.
         */
        private final void setCheckBoxChecked(boolean flag) {
            LocoCustomCheckBox locoCustomCheckBox;
            TaskRowBinding taskRowBinding = this.binding;
            if (taskRowBinding != null && (locoCustomCheckBox = taskRowBinding.selectCheckBox) != null) {
                locoCustomCheckBox.setSelected(flag);
            }
        }

        @Override // app.recycler.holders.BaseViewHolder
        public void setListeners() {
        }

        @Override // app.recycler.holders.BaseViewHolder
        public void setData(Object data) {
            // The cast assumes a SearchStateProvider; any other type throws ClassCastException.
            bindItem((SearchStateProvider) data);
        }

        /**
         * One bind method serves both modes, split by the adapter's showHeader flag. In selection
         * mode, the click listeners are set again on every bind.
         */
        public void bindItem(final SearchStateProvider item) {
            TextView textView;
            LocoBrandColorTextView locoBrandColorTextView;
            LocoCustomCheckBox locoCustomCheckBox;
            View view;
            if (SearchResultAdapter.access$isShowHeader$p(SearchResultAdapter.this)) {
                if (item instanceof ServiceTask) {
                    TaskRowBinding taskRowBinding = this.binding;
                    if (taskRowBinding != null && (textView = taskRowBinding.titleText) != null) {
                        textView.setText(((ServiceTask) item).getTitle());
                    }
                    TaskRowBinding taskRowBinding2 = this.binding;
                    if (taskRowBinding2 != null && (textView = taskRowBinding2.subtitleText) != null) {
                        ViewUtilsKt.setGone(textView);
                    }
                    // Position 0 with an empty query is drawn as the header. Its clear link
                    // depends on whether any id is selected, and its checkbox shows whether all
                    // tasks are selected. Any other task row hides the clear link and checks
                    // itself by its own id.
                    if (getBindingAdapterPosition() == 0 && SearchResultAdapter.this.getSearchQuery().length() == 0) {
                        TaskRowBinding taskRowBinding3 = this.binding;
                        if (taskRowBinding3 != null && (locoBrandColorTextView = taskRowBinding3.clearSelectionText) != null) {
                            ViewUtilsKt.setVisibilityOrHide(locoBrandColorTextView, !SearchResultAdapter.this.getSelectedIds().isEmpty(), true);
                        }
                        setCheckBoxChecked(areAllTasksSelected());
                    } else {
                        TaskRowBinding taskRowBinding4 = this.binding;
                        if (taskRowBinding4 != null && (locoBrandColorTextView = taskRowBinding4.clearSelectionText) != null) {
                            ViewUtilsKt.setGone(locoBrandColorTextView);
                        }
                        setCheckBoxChecked(kotlin.collections.CollectionsKt.contains(SearchResultAdapter.this.getSelectedIds(), ((ServiceTask) item).getId()));
                    }
                }
                TaskRowBinding taskRowBinding5 = this.binding;
                if (taskRowBinding5 != null && (view = taskRowBinding5.getRoot()) != null) {
                    // Root and clear-link listeners are set for every item in selection mode,
                    // including items that are not ServiceTask.
                    view.setOnClickListener(view1 -> onItemClicked$lambda$4(this, view1));
                }
                TaskRowBinding taskRowBinding6 = this.binding;
                if (taskRowBinding6 != null && (view = taskRowBinding6.clearSelectionText) != null) {
                    view.setOnClickListener(view1 -> onClearClicked$lambda$0(this, view1));
                }
            } else {
                // Plain mode: each supported type fills the title. Only DocumentSearch uses the
                // subtitle, shown when valuePoint2 is non-null and hidden otherwise.
                if (item instanceof DocumentSearch) {
                    TaskRowBinding taskRowBinding7 = this.binding;
                    if (taskRowBinding7 != null && (textView = taskRowBinding7.titleText) != null) {
                        textView.setText(((DocumentSearch) item).getValuePoint1());
                    }
                    String valuePoint2 = ((DocumentSearch) item).getValuePoint2();
                    if (valuePoint2 != null) {
                        TaskRowBinding taskRowBinding8 = this.binding;
                        if (taskRowBinding8 != null && (textView = taskRowBinding8.subtitleText) != null) {
                            ViewUtilsKt.makeVisible(textView);
                        }
                        TaskRowBinding taskRowBinding9 = this.binding;
                        if (taskRowBinding9 != null && (textView = taskRowBinding9.subtitleText) != null) {
                            textView.setText(valuePoint2);
                        }
                    } else {
                        TaskRowBinding taskRowBinding10 = this.binding;
                        if (taskRowBinding10 != null && (textView = taskRowBinding10.subtitleText) != null) {
                            ViewUtilsKt.setGone(textView);
                        }
                    }
                } else if (item instanceof VehicleDataModel) {
                    TaskRowBinding taskRowBinding11 = this.binding;
                    if (taskRowBinding11 != null && (textView = taskRowBinding11.titleText) != null) {
                        textView.setText(((VehicleDataModel) item).getVehicleNumber());
                    }
                } else if (item instanceof VendorModel) {
                    TaskRowBinding taskRowBinding12 = this.binding;
                    if (taskRowBinding12 != null && (textView = taskRowBinding12.titleText) != null) {
                        textView.setText(((VendorModel) item).getName());
                    }
                }
                // The checkbox and clear link belong to selection mode and are hidden for every
                // plain row.
                TaskRowBinding taskRowBinding13 = this.binding;
                if (taskRowBinding13 != null && (locoBrandColorTextView = taskRowBinding13.clearSelectionText) != null) {
                    ViewUtilsKt.setGone(locoBrandColorTextView);
                }
                TaskRowBinding taskRowBinding14 = this.binding;
                if (taskRowBinding14 != null && (locoCustomCheckBox = taskRowBinding14.selectCheckBox) != null) {
                    ViewUtilsKt.setGone(locoCustomCheckBox);
                }
                View rowView = this.rootView;
                final SearchResultAdapter searchResultAdapter = SearchResultAdapter.this;
                // The handler reads the adapter position when clicked, so a row that has moved
                // since binding still opens the item now at its place.
                rowView.setOnClickListener(view2 -> onDetailsClicked$lambda$1(searchResultAdapter, this, view2));
            }
        }

        // Default-arguments constructor: bit 2 of the mask leaves the binding null.
        public SearchResultViewHolder(View view, TaskRowBinding taskRowBinding, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(view, (mask & 2) != 0 ? null : taskRowBinding);
        }
    }
}
