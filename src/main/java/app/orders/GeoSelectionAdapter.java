/*
 * Shows a paged list of GeoSelectionModel rows, each with a title, a separator and a radio button,
 * and reports a tapped row's model to the caller's listener. Data flows from onBindViewHolder
 * through setData to bind. Selection is kept as a position, where -1 means none, plus an optional
 * model. A click writes the position, clearSelection resets both, and onItemsLoaded derives the
 * position from the model when none is set.
 */
package app.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PaginatedAdapter;
import app.binding.SingleItemBinding;
import app.ui.extensions.ViewUtilsKt;
import app.recycler.holders.BaseViewHolder;
import app.image.LayoutIds;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.ixlevio.renewSubscription.dataModels.GeoSelectionModel;

public final class GeoSelectionAdapter extends PaginatedAdapter {
   private Function1 onItemClickListener;
   /**
    * Holds -1 when nothing is selected; it starts at -1 and clearSelection sets it back to -1.
    */
   private int selectedPosition;
   private GeoSelectionModel selectedModel;

   public GeoSelectionAdapter(Function1 onItemClickListener) {
      super();
      this.onItemClickListener = onItemClickListener;
      this.selectedPosition = -1;
   }

   /**
    * Static so the inner view holder can write the private field when a row is clicked.
    */
   public static final void setSelectedPosition(GeoSelectionAdapter adapter, int position) {
      adapter.selectedPosition = position;
   }

   public final void setSelectedModel(GeoSelectionModel selectedModel) {
      this.selectedModel = selectedModel;
   }

   public final Function1 getOnItemClickListener() {
      return this.onItemClickListener;
   }

   public final void clearSelection() {
      this.selectedPosition = -1;
      this.selectedModel = null;
   }


   public void onBindViewHolder(BaseViewHolder holder, int position) {
      // setData casts the item to GeoSelectionModel, so an item of any other type throws
      // ClassCastException.
      Object item = this.getItem(position);
      holder.setData(item);
   }

   @Override
   public int getItemLayoutId(int viewType) {
      return LayoutIds.geoSelectionItem;
   }

   @Override
   public BaseViewHolder createViewHolder(int viewType, View view, ViewGroup parent) {
      // The view and viewType arguments are ignored; each holder inflates its own binding from
      // parent without attaching it.
      SingleItemBinding binding = SingleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new GeoSelectionAdapter.GeoSelectionViewHolder(binding);
   }

   @Override
   public void onItemsLoaded() {
      // Runs only while no position is known. indexOf matches by equals, so a model found at index
      // 3 sets the position to 3, while a missing model yields -1 and leaves it unset.
      if (this.selectedPosition == -1) {
         if (this.selectedModel != null) {
            this.selectedPosition = CollectionsKt.indexOf(this.getItems(), this.selectedModel);
         }
      }
   }

   public final class GeoSelectionViewHolder extends BaseViewHolder {
      private final SingleItemBinding binding;

      public GeoSelectionViewHolder(SingleItemBinding itemBinding) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
      }

      private static final void handleItemClick(GeoSelectionAdapter adapter, GeoSelectionViewHolder holder, GeoSelectionModel t, View it) {
         // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
         // adapter position, and that value is stored as is.
         GeoSelectionAdapter.setSelectedPosition(adapter, holder.getBindingAdapterPosition());
         adapter.getOnItemClickListener().invoke(t);
      }

      public void bind(final GeoSelectionModel t) {
         this.binding.titleText.setText(t.getTitle());
         // Each bind replaces the listener, so a tap reports the model bound last to this holder.
         this.binding.itemContainer.setOnClickListener((v) -> {
            handleItemClick(GeoSelectionAdapter.this, this, t, v);
         });
         ComposeView separatorComposeView = this.binding.separatorComposeView;
         ViewUtilsKt.makeVisible(separatorComposeView);
         // The checked state comes from the model's isSelected, not from selectedPosition.
         this.binding.radioButton.setChecked(t.isSelected());
         ViewUtilsKt.makeVisible(this.binding.radioButton);
         ViewUtilsKt.setGone(this.binding.checkBox);
      }

      @Override
      public void setData(Object data) {
         this.bind((GeoSelectionModel) data);
      }

      @Override
      public void setListeners() {
      }
   }
}
