/*
 * RecyclerView adapter that shows each add-on as one line of text: the bare add-on name, or a
 * formatted line with a count multiplier when the quantity is above one. Items come from the
 * inherited mConfigList; onBindViewHolder hands each position to bindItem, which passes the item
 * to the holder's setData. Each new row is inflated from ItemTextBinding and gets Compose content
 * on its composeView before the holder is built.
 */
package app.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTextBinding;
import app.image.AppResourceIds;
import app.recycler.holders.BaseViewHolder;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.renewSubscription.dataModels.ItemAddOnDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AddOnsAdapter extends BaseRecyclerAdapter<AddOnsAdapter.AddOnViewHolder> {
    public AddOnsAdapter() {

    }

    public final class AddOnViewHolder extends BaseViewHolder {
        private final ItemTextBinding itemBinding;

        public AddOnViewHolder(ItemTextBinding itemTextBinding) {
            super(itemTextBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemTextBinding, "itemBinding");
            this.itemBinding = itemTextBinding;
        }

        @Override
        public void setData(Object item) {
            // Every entry in mConfigList must be an ItemAddOnDetails; any other type throws
            // ClassCastException here.
            ItemAddOnDetails itemAddOnDetails = (ItemAddOnDetails) item;
            Intrinsics.checkNotNullParameter(itemAddOnDetails, "t");
            Context context = this.itemBinding.getRoot().getContext();
            // A null, zero or one quantity shows the bare name. For quantity 3, COUNT_MULTIPLIER
            // is filled with "3" and that result goes into LINE_ITEM_FORMAT next to the add-on
            // name.
            this.itemBinding.textView.setText(
                    itemAddOnDetails.getQuantity() != null && itemAddOnDetails.getQuantity().intValue() > 1 ?
                            context.getString(AppResourceIds.LINE_ITEM_FORMAT, itemAddOnDetails.getAddonName(), context.getString(AppResourceIds.COUNT_MULTIPLIER, itemAddOnDetails.getQuantity().toString())) :
                            itemAddOnDetails.getAddonName()
            );
        }

        @Override
        public void setListeners() {
        }
    }

    public void bindItem(AddOnViewHolder addOnViewHolder, int position) {
        Intrinsics.checkNotNullParameter(addOnViewHolder, "holder");
        // The position must be inside mConfigList; an out-of-range index throws.
        Object obj = this.mConfigList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        addOnViewHolder.setData((ItemAddOnDetails) obj);
    }

    @Override
    public AddOnViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        ItemTextBinding inflate = ItemTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // Every inflated row gets the AddOnsListBottomSheetComposables content on its composeView.
        app.compose.ComposableRunner.setContent(inflate.composeView, AddOnsListBottomSheetComposables.instance.getButtonLambda());
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        return new AddOnViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AddOnViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }
}
