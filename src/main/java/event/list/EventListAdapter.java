/*
 * Shows timeline alert items in a RecyclerView through the filterable base adapter, which keeps
 * the items in a differ and calls back into this class. It supplies an EventSorter as the default
 * sorter, an equality-based diff callback, and one layout and one holder type for every row.
 * Empty-state and loading changes are forwarded to the listeners given at construction.
 */
package event.list;

import app.base.FilterableListAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.config2.ToggleListener;
import app.history.search.TimelineAlertItem;
import app.image.LayoutIds;
import app.passbook.PassbookAlertViewHolder;
import app.recycler.holders.BaseViewHolder;
import app.sorting.EventSorter;

public final class EventListAdapter extends FilterableListAdapter {
    private final List events;

    private final ToggleListener showLoaderListener;

    private final LinearLayoutManager layoutManager;
    private final Function1<Boolean, kotlin.Unit> listener;

    /**
     * Both checks use equals, so an item whose content changed counts as a different item and is
     * reported as a removal plus an insertion, not as an update.
     */
    public static final class EventDiffCallback extends DiffUtil.ItemCallback {
        public boolean contentsSame(TimelineAlertItem oldItem, TimelineAlertItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldEvent");
            Intrinsics.checkNotNullParameter(newItem, "newEvent");
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return contentsSame((TimelineAlertItem) oldItem, (TimelineAlertItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return itemsSame((TimelineAlertItem) oldItem, (TimelineAlertItem) newItem);
        }

        public boolean itemsSame(TimelineAlertItem oldItem, TimelineAlertItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldEvent");
            Intrinsics.checkNotNullParameter(newItem, "newEvent");
            return oldItem.equals(newItem);
        }
    }

    public EventListAdapter(List list, LinearLayoutManager layoutManager,
                            ToggleListener toggleListener, Function1<Boolean, kotlin.Unit> emptyListener) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "events");
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(toggleListener, "showLoaderListener");
        this.events = list;
        this.layoutManager = layoutManager;
        this.showLoaderListener = toggleListener;
        this.listener = emptyListener;
    }

    @Override
    public Pair createDefaultSorter() {
        return new Pair<>(new EventSorter(), Boolean.TRUE);
    }

    @Override
    public DiffUtil.ItemCallback createItemCallback() {
        return new EventDiffCallback();
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        Intrinsics.checkNotNullParameter(view, "view");
        // viewType is ignored: every row uses the same holder class and, in getLayoutResId, the
        // same layout.
        return new PassbookAlertViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return LayoutIds.EVENT_LIST_ITEM;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the differ's current list rather than from the events field, so position
        // indexes the list the differ holds.
        TimelineAlertItem event = (TimelineAlertItem) getDiffer().getCurrentList().get(position);
        // A null entry returns without binding, so a recycled holder keeps the data it showed
        // before.
        if (event == null) {
            return;
        }

        holder.setData(event);
    }

    @Override
    public void onEmptyChanged(boolean isEmpty) {
        // The empty listener is not checked in the constructor and may be null, in which case the
        // notification is dropped.
        Function1<Boolean, kotlin.Unit> emptyListener = this.listener;
        if (emptyListener != null) {
            emptyListener.invoke(isEmpty);
        }
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        // The loader listener is checked as non-null at construction, so no check is needed here.
        this.showLoaderListener.onToggle(isLoading);
    }

    @Override
    protected List getInitialItems() {
        return super.getInitialItems();
    }

    public final List getEvents() {
        // Returns the list passed to the constructor, not the differ's current list.
        return this.events;
    }
}
