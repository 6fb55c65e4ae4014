/*
 * Shows titled items one row each and reports a tapped row's item to an ItemClickListener rather
 * than toggling its selection. Rows come from the base class's visible list. Each row shows its
 * selector, checked to match the item, and hides the layout's checkbox. Search results reach a
 * callback only as an empty-or-not flag.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.SelectableListAdapter;
import app.binding.SingleItemBinding;
import app.recycler.holders.BaseViewHolder;

import scroll.BoolCallback;

import java.util.List;

public final class ItemListAdapter extends SelectableListAdapter {
    private final List items;
    private final BoolCallback emptyResultCallback;
    private final ItemClickListener listener;

    public final class ItemViewHolder extends BaseViewHolder {
        private final SingleItemBinding binding;

        /**
         * The click listener is attached once, when the holder is created, so a recycled holder
         * keeps a single listener. A null binding or root leaves the row without one.
         */
        public ItemViewHolder(View view, SingleItemBinding binding) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = binding;
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    ItemViewHolder holder = this;
                    root.setOnClickListener(view2 -> onRowClick(ItemListAdapter.this, holder, view2));
                }
            }
        }

        /**
         * Looks the item up by the holder's current position in the visible list, not the
         * constructor's list. After a search narrows the rows, tapping the first shown row reports
         * that row's item, not the first item given to the constructor.
         */
        private static final void onRowClick(ItemListAdapter itemListAdapter, ItemViewHolder itemViewHolder, View view) {
            itemListAdapter.getListener().onItemClick((SelectableItem) ItemListAdapter.getItems(itemListAdapter).get(itemViewHolder.getBindingAdapterPosition()));
        }

        /**
         * Sets the title, then shows the selector checked from isSelected and hides the checkbox.
         * A null binding or selector returns early and leaves the checkbox visibility untouched.
         */
        public void bindItem(SelectableItem t) {
            TextView textView;
            CompoundButton compoundButton;
            Intrinsics.checkNotNullParameter(t, "t");
            SingleItemBinding singleItemBinding = this.binding;
            if (singleItemBinding != null && (textView = singleItemBinding.title) != null) {
                textView.setText(t.getTitle());
            }
            SingleItemBinding singleItemBinding2 = this.binding;
            if (singleItemBinding2 == null || (compoundButton = singleItemBinding2.selector) == null) {
                return;
            }
            compoundButton.setChecked(t.isSelected());
            compoundButton.setVisibility(View.VISIBLE);
            singleItemBinding2.checkBox.setVisibility(View.GONE);
        }

        @Override
        public void setData(Object data) {
            bindItem((SelectableItem) data);
        }

        @Override
        public void setListeners() {
        }
    }

    public static final List getItems(ItemListAdapter itemListAdapter) {
        return itemListAdapter.getVisibleList();
    }

    @Override
    public void onSearchResult(boolean isEmpty, String searchQuery) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        // Only the emptiness flag reaches the callback; the query is used for nothing but the null
        // check.
        this.emptyResultCallback.onResult(isEmpty);
    }

    @Override
    public SelectableItem getSelectAllItem() {
        // Returns null, so this adapter offers no select-all item to the base class.
        return null;
    }

    public final ItemClickListener getListener() {
        return this.listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        SingleItemBinding singleItemBindingC = SingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(singleItemBindingC, "inflate(...)");
        ConstraintLayout constraintLayoutB = singleItemBindingC.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayoutB, "getRoot(...)");
        return new ItemViewHolder(constraintLayoutB, singleItemBindingC);
    }

    public ItemListAdapter(List<? extends SelectableItem> list, BoolCallback onSearchEmptyResultCallback, ItemClickListener bottomSheetListener) {
        super(list, false);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onSearchEmptyResultCallback, "onSearchEmptyResultCallback");
        Intrinsics.checkNotNullParameter(bottomSheetListener, "bottomSheetListener");
        this.items = list;
        this.emptyResultCallback = onSearchEmptyResultCallback;
        this.listener = bottomSheetListener;
    }
}
