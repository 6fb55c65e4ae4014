/*
 * Builds RecyclerView rows for a list of LandingTabListItem entries, each showing a title, an icon
 * and a debounced click target that hands the item to a callback. onCreateViewHolder inflates a
 * ComposeIconBinding, puts the composable from MoreTabComposables.getEmptyComposable() into its
 * compose view and wraps it in a TabViewHolder. onBindViewHolder goes through bindItem to
 * TabViewHolder.bind, which fills every part of the row for the item at that position. The list is
 * read on every call, so its current size and contents decide what is shown.
 */
package app.moretab;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComposeIconBinding;
import app.landing.LandingTabListItem;
import app.recycler.holders.BaseViewHolder;
import app.tabs2.TabProvider;
import app.ui.extensions.ViewUtilsKt;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MoreTabListAdapter extends BaseRecyclerAdapter {

    /**
     * Receives the LandingTabListItem of the row that was clicked.
     */
    private final Function1 selectionCallback;
    /**
     * Untyped list; bindItem casts each element to LandingTabListItem, so any other element type
     * fails with ClassCastException when its row binds.
     */
    private final List tabList;

    public MoreTabListAdapter(List tabList, Function1 tabSelectionCallback) {
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        Intrinsics.checkNotNullParameter(tabSelectionCallback, "tabSelectionCallback");
        this.tabList = tabList;
        this.selectionCallback = tabSelectionCallback;
    }

    public final Function1 getSelectionCallback() {
        return this.selectionCallback;
    }

    /**
     * Position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
     */
    public void bindItem(TabViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((LandingTabListItem) this.tabList.get(position));
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        ComposeIconBinding inflate = ComposeIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The compose content is set once per created holder, not per bind, so a recycled row
        // keeps it.
        inflate.composeView.setContent(MoreTabComposables.INSTANCE.getEmptyComposable());
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        return new TabViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.tabList.size();
    }

    /**
     * The cast holds because onCreateViewHolder is the only place holders are created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        bindItem((TabViewHolder) viewHolder, i10);
    }

    /**
     * Inner (non-static) so bindClick can reach the enclosing adapter's callback.
     */
    public final class TabViewHolder extends BaseViewHolder {
        private final ComposeIconBinding binding;

        public TabViewHolder(ComposeIconBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.binding = binding;
        }

        private final void bindIcon(LandingTabListItem item) {
            // The icon drawable is looked up in TabProvider by the item's tab tag.
            this.binding.iconView.setImageResource(TabProvider.INSTANCE.getTabId(item.getTabTag()));
        }

        private final void bindClick(final LandingTabListItem item) {
            ConstraintLayout root = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            final MoreTabListAdapter adapter = MoreTabListAdapter.this;
            // Each bind replaces the listener, so a recycled row reports its current item. The
            // default debounce interval is kept.
            ViewUtilsKt.setDebouncedClickListener(root, () -> notifySelection(adapter, item));
        }

        /**
         * Returns Unit so it fits the Kotlin-style click lambda.
         */
        private final Unit notifySelection(MoreTabListAdapter adapter, LandingTabListItem item) {
            adapter.getSelectionCallback().invoke(item);
            return Unit.INSTANCE;
        }

        /**
         * Title, icon and click listener are all rewritten on each bind, so a recycled holder
         * never shows the previous item.
         */
        public void bind(LandingTabListItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.binding.messageText.setText(t.getTabTitle());
            bindIcon(t);
            bindClick(t);
        }

        @Override
        public void setData(Object item) {
            bind((LandingTabListItem) item);
        }

        @Override
        public void setListeners() {
        }
    }
}
