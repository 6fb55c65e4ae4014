/*
 * Shows a list of SortingModel options in a RecyclerView and highlights the one at selectedIndex
 * with the theme accent colour. Each view holder binds its option text and remembers its position.
 * A tap on the row posts a "sorting_type_selected" event carrying that position on the default
 * EventBus, so the adapter itself does not track or change the selection. onBindViewHolder hands
 * the work to bindItem, which passes the item and context to the holder's bind.
 */
package app.sorting;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemSortingBinding;
import app.common.error.MessageException;
import app.image.ColorRes;
import app.image.LayoutIds;
import app.sorting2.SortingModel;
import app.util.ThemeColors;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class SortingAdapter extends BaseRecyclerAdapter<SortingAdapter.SortingViewHolder> {
    /**
     * The selection is fixed when the adapter is built, so a tap does not move the highlight
     * unless a new adapter is made.
     */
    private final int selectedIndex;

    public SortingAdapter(List<SortingModel> configList, int selectedIndex) {
        this.mConfigList = configList;
        this.selectedIndex = selectedIndex;
    }

    public void bindItem(SortingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SortingModel it = (SortingModel) this.mConfigList.get(position);
        // A null entry is skipped, and the recycled holder keeps whatever text, colour and
        // position it had before.
        if (it != null) {
            Context context = holder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            holder.bind(it, position, context);
        }
    }

    @Override
    public SortingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemSorting, parent, false);
        return new SortingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.mConfigList.size();
    }

    @Override
    public void onBindViewHolder(SortingViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final class SortingViewHolder extends RecyclerView.ViewHolder {
        private final ItemSortingBinding binding;
        /**
         * This is set in each bind and read when the row is tapped, so a recycled holder reports
         * the position it was last bound to.
         */
        private int position;

        public SortingViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNull(view);
            ItemSortingBinding itemBinding = ItemSortingBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
            this.binding = itemBinding;
            // The click listener is attached once, when the holder is created, not on every bind.
            setupClickListener();
        }

        private final void setupClickListener() {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SortingAdapter.SortingViewHolder.setupClickListener$lambda$0(SortingAdapter.SortingViewHolder.this, view);
                }
            });
        }

        // Announces the position of the tapped sorting option.
        private static final void setupClickListener$lambda$0(SortingViewHolder this$0, View view) {
            // MessageException is used here only as an event that carries a key and the boxed
            // position.
            EventBus.getDefault().post(new MessageException("sorting_type_selected", Integer.valueOf(this$0.position)));
        }

        public final void bind(SortingModel sortingModel, int position, Context context) {
            int textColor;
            Intrinsics.checkNotNullParameter(sortingModel, "sortingModel");
            Intrinsics.checkNotNullParameter(context, "context");
            this.position = position;
            this.binding.sortingTypeText.setText(sortingModel.getText());
            // Only the row whose position equals selectedIndex gets the accent colour. Every other
            // row gets the unselected colour, which also resets rows that are recycled.
            if (position == SortingAdapter.this.selectedIndex) {
                textColor = ThemeColors.loadAccentColor();
            } else {
                textColor = ContextCompat.getColor(context, ColorRes.unselectedText);
            }
            this.binding.sortingTypeText.setTextColor(textColor);
        }
    }
}
