/*
 * Holder-typed list adapter that owns the item list for a paginated screen.
 * PaginatedViewModel.onDataLoaded appends each page through addItems, which inserts item by item
 * and then calls the onItemsLoaded hook.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.holders.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginatedAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List items = new ArrayList();

    public abstract BaseViewHolder createViewHolder(int viewType, View view, ViewGroup parent);

    public final void addItem(Object obj) {
        this.items.add(obj);
        notifyItemInserted(this.items.size() - 1);
    }

    /**
     * Removes from the front, one notification per removed item.
     */
    public final void clearItems() {
        while (getItemCount() > 0) {
            Object item = getItem(0);
            removeItem(item);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it bypass the adapter
     * notifications.
     */
    public final List getItems() {
        return this.items;
    }

    public abstract int getItemLayoutId(int viewType);

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Hook run once after each addItems batch; empty by default.
     */
    public void onItemsLoaded() {
    }

    public final void removeItem(Object obj) {
        // indexOf finds only the first equal item, so just that one is removed; an item not in the
        // list is ignored.
        int index = this.items.indexOf(obj);
        if (index > -1) {
            this.items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "inflate(...)");
        // The parent is passed on so subclasses can use it when building the holder.
        return createViewHolder(viewType, viewInflate, parent);
    }

    public final void addItems(List paginatedDataList) {
        Intrinsics.checkNotNullParameter(paginatedDataList, "paginatedDataList");
        for (Object item : paginatedDataList) {
            addItem(item);
        }
        onItemsLoaded();
    }
}
