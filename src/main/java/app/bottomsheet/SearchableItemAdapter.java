/*
 * Shows searchable titled rows with checkboxes, where tapping a row toggles that item's selection
 * in the base class instead of reporting it to a listener. Rows bind from the base class's visible
 * list. Each row holds a themed Compose separator. An optional default item is offered to the base
 * class as its select-all item, and search emptiness is forwarded to a callback.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.SelectableListAdapter;
import app.binding.SearchableItemBinding;
import app.recycler.holders.BaseViewHolder;

import scroll.BoolCallback;

import java.util.List;

public final class SearchableItemAdapter extends SelectableListAdapter {
    private final SelectableItem defaultItem;
    private final BoolCallback emptyResultCallback;

    public final class SelectableViewHolder extends BaseViewHolder {
        private final SearchableItemBinding binding;

        /**
         * The listener is set once per holder; a null binding or root leaves the row unclickable.
         */
        public SelectableViewHolder(View view, SearchableItemBinding binding) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = binding;
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    SelectableViewHolder holder = this;
                    root.setOnClickListener(view2 -> onRowClick(SearchableItemAdapter.this, holder, view2));
                }
            }
        }

        /**
         * Passes the holder's current position, which indexes the visible list, so the toggle
         * targets the row as it is shown after filtering.
         */
        private static final void onRowClick(SearchableItemAdapter searchableItemAdapter, SelectableViewHolder selectableViewHolder, View view) {
            SearchableItemAdapter.onItemClick(searchableItemAdapter, selectableViewHolder.getBindingAdapterPosition());
        }

        /**
         * The checkbox takes its state from isSelected only here, so a row shows a toggled state
         * once it is bound again.
         */
        public void bindItem(SelectableItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            SearchableItemBinding searchableItemBinding = this.binding;
            if (searchableItemBinding != null) {
                searchableItemBinding.title.setText(t.getTitle());
                searchableItemBinding.checkbox.setChecked(t.isSelected());
            }
        }

        @Override
        public void setData(Object data) {
            bindItem((SelectableItem) data);
        }

        @Override
        public void setListeners() {
        }
    }

    public static final void onItemClick(SearchableItemAdapter searchableItemAdapter, int position) {
        searchableItemAdapter.toggleItemSelection(position);
    }

    @Override
    public void onSearchResult(boolean isEmpty, String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        this.emptyResultCallback.onResult(isEmpty);
    }

    @Override
    public SelectableItem getSelectAllItem() {
        return this.defaultItem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binds by position in the visible list, which matches the positions onRowClick passes
        // back.
        holder.setData(getVisibleList().get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchableItemBinding searchableItemBindingC = SearchableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Each new row gets its own Compose separator content, set once at creation and not on
        // bind.
        searchableItemBindingC.separatorView.setContent(BottomSheetComposables.INSTANCE.getSeparatorRowLambda());
        Intrinsics.checkNotNullExpressionValue(searchableItemBindingC, "apply(...)");
        ConstraintLayout constraintLayoutB = searchableItemBindingC.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayoutB, "getRoot(...)");
        return new SelectableViewHolder(constraintLayoutB, searchableItemBindingC);
    }

    public SearchableItemAdapter(List<? extends SelectableItem> list, SelectableItem selectableItem, BoolCallback onSearchEmptyResultCallBack) {
        super(list, true);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onSearchEmptyResultCallBack, "onSearchEmptyResultCallBack");
        // May be null, and getSelectAllItem then returns null.
        this.defaultItem = selectableItem;
        this.emptyResultCallback = onSearchEmptyResultCallBack;
    }
}
