/*
 * Shows fixed offline-help cards in a RecyclerView. Each SelbeViaOfflineBottomSheetData item
 * supplies resource ids for its title, description, body and icon, and setData resolves them
 * through the row's context. The card's title line is the same for every item. onCreateViewHolder
 * inflates the card and sets its compose content once, and onBindViewHolder hands off through
 * bindViewHolder, which casts the entry, to setData.
 */
package app.sensor.compose;

import app.binding.DetailCardBinding;

import app.image.AppResourceIds;
import app.recycler.holders.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.sensor.model.SelbeViaOfflineBottomSheetData;

public final class SelbeViaOfflineAdapter extends BaseRecyclerAdapter {

    public final class SelbeViaOfflineViewHolder extends BaseViewHolder {
        private final DetailCardBinding binding;

        public SelbeViaOfflineViewHolder(DetailCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setData(Object item) {
            SelbeViaOfflineBottomSheetData t = (SelbeViaOfflineBottomSheetData) item;
            DetailCardBinding binding = this.binding;
            Context context = binding.getRoot().getContext();
            // The getters return resource ids that must resolve. Title goes to footerText,
            // description to valueText and body to subtitleText.
            binding.footerText.setText(context.getString(t.getItemTitle()));
            binding.valueText.setText(context.getString(t.getItemDescription()));
            binding.subtitleText.setText(context.getString(t.getItemBody()));
            // The offline label is wrapped in label_format and is the same on every card.
            binding.titleText.setText(context.getString(AppResourceIds.label_format, context.getString(AppResourceIds.offline_card_label)));
            // The icon comes from the item's drawable resource id.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, t.getItemIconId()));
        }

        @Override
        public void setListeners() {
        }
    }

    public void bindViewHolder(SelbeViaOfflineViewHolder selbeViaOfflineViewHolder, int position) {
        Object obj = this.mConfigList.get(position);
        selbeViaOfflineViewHolder.setData((SelbeViaOfflineBottomSheetData) obj);
    }

    @Override
    public SelbeViaOfflineViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DetailCardBinding binding = DetailCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The compose content is set once per holder at creation.
        binding.composeView.setContent(SelbeViaOfflineComposables.INSTANCE.getLambda2());
        return new SelbeViaOfflineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((SelbeViaOfflineViewHolder) viewHolder, i);
    }
}
