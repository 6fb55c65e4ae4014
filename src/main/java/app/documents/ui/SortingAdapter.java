/*
 * Shows a list of strings as tappable rows and reports a tap through the listener with that row's
 * position. The row whose bound position equals the sortPosition given at construction gets the
 * accent color, and every other row gets the secondary text color. onCreateViewHolder inflates one
 * row binding per holder, and onBindViewHolder forwards to onBindConfig. onBindConfig reads the
 * string and calls bindText, which stores the position that the holder's click handler later
 * reports.
 */
package app.documents.ui;

import app.binding.ItemSortingBinding;
import app.image.ColorRes;
import app.recycler.holders.BaseViewHolder;
import app.util.ThemeColors;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SortingAdapter extends BaseRecyclerAdapter<SortingAdapter.ConfigViewHolder> {

    /**
     * Index of the row to highlight. bindText compares it against each holder's bound adapter
     * position.
     */
    private final int sortPosition;
    private final Function1 sortingListener;

    public SortingAdapter(List<String> configList, int sortPosition, Function1 sortingListener) {
        super();
        this.sortingListener = sortingListener;
        // mConfigList is not declared here, so it is inherited from the base adapter. It backs
        // both getItemCount and onBindConfig.
        this.mConfigList = configList;
        this.sortPosition = sortPosition;
    }

    public final Function1 getSortingListener() {
        return this.sortingListener;
    }

    public void onBindConfig(ConfigViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String str = (String) this.mConfigList.get(position);
        // A null entry skips bindText, so a recycled holder keeps the text, color and saved
        // position from its previous bind.
        if (str != null) {
            holder.bindText(str);
        }
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSortingBinding inflate = ItemSortingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ConfigViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.mConfigList.size();
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder viewHolder, int position) {
        onBindConfig(viewHolder, position);
    }

    public final class ConfigViewHolder extends BaseViewHolder {

        private ItemSortingBinding itemBinding;
        /**
         * Captured in bindText, so a click reports the position of the last bind rather than the
         * position at click time; before any bind it is 0.
         */
        private int selectedPosition;

        public ConfigViewHolder(ItemSortingBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            this.itemView.setOnClickListener(v -> {
                SortingAdapter.this.getSortingListener().invoke(selectedPosition);
            });
        }

        @Override
        public void setListeners() {

        }

        @Override
        public void setData(Object vehicle) {
            bindText((String) vehicle);
        }

        public void bindText(String str) {
            Intrinsics.checkNotNullParameter(str, "t");
            this.selectedPosition = getBindingAdapterPosition();
            this.itemBinding.sortingTitle.setText(str);
            // Example: with sortPosition 2, only the third row is tinted with the accent color;
            // rows 0, 1, 3 and onward use the secondary text color.
            int color = getBindingAdapterPosition() == sortPosition ? ThemeColors.loadAccentColor() : ContextCompat.getColor(itemBinding.getRoot().getContext(), ColorRes.TEXT_SECONDARY);
            this.itemBinding.sortingTitle.setTextColor(color);
        }
    }
}
