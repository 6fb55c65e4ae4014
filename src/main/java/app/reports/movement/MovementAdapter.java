/*
 * Lists movement records from mConfigList, adds pages as they arrive and tracks a highlighted row.
 * Each bound row shows duration, distance, start and end times and addresses, uses a not-available
 * string for missing values, and gets a tinted background when its record is selected. Tapping a
 * row stores its adapter position and selected flag on the record, then posts a
 * MovementSelectedEvent on the default EventBus. updateSelection moves the selected flag from one
 * position to another and refreshes both rows.
 */
package app.reports.movement;

import databinding.MovementItemBinding;

import com.ixlevio.R;

import org.greenrobot.eventbus.EventBus;

import app.ui.extensions.ViewUtilsKt;

import app.util.ThemeColors;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.reports.movement.model.MovementRequestResponse;
import com.ixlevio.user.data.model.UnitModel;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

public final class MovementAdapter extends BaseRecyclerAdapter {
   /**
    * The list passed in is kept as is, not copied, and appendPage adds to it in place, so the
    * caller shares it with this adapter.
    */
   public MovementAdapter(List mConfigList) {
      this.mConfigList = mConfigList;
   }

   public final void appendPage(List paginatedDataList) {
      Intrinsics.checkNotNullParameter(paginatedDataList, "paginatedDataList");
      // Adds the page in place and refreshes the whole list rather than just the inserted range.
      this.mConfigList.addAll((Collection)paginatedDataList);
      this.notifyDataSetChanged();
   }

   /**
    * Either position may be -1, meaning none. For example, (3, -1) clears the flag on record 3
    * without selecting another. Both positions are then passed to notifyItemChanged.
    */
   public final void updateSelection(int oldPosition, int newPosition) {
      MovementRequestResponse it;
      if (oldPosition != -1) {
         it = (MovementRequestResponse)this.mConfigList.get(oldPosition);
         // Entries may be null, and a null record is skipped though its row is still refreshed.
         if (it != null) {
            it.setSelected(false);
         }
      }

      if (newPosition != -1) {
         it = (MovementRequestResponse)this.mConfigList.get(newPosition);
         if (it != null) {
            it.setSelected(true);
         }
      }

      this.notifyItemChanged(oldPosition);
      this.notifyItemChanged(newPosition);
   }

   @Override
   public MovementAdapter.MovementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      MovementItemBinding itemBinding = MovementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
      return new MovementAdapter.MovementViewHolder(itemBinding);
   }

   @Override
   public int getItemCount() {
      // Counts mConfigList directly, including any null entries.
      return this.mConfigList.size();
   }

   public void bindMovement(MovementAdapter.MovementViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast allows a null entry, which bind then shows with placeholder text.
      holder.bind((MovementRequestResponse)this.mConfigList.get(position));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindMovement((MovementAdapter.MovementViewHolder)holder, position);
   }

   public final class MovementViewHolder extends RecyclerView.ViewHolder {
      private final MovementItemBinding binding;
      /**
       * The record last bound to this holder, which the click listener reads. It is null when the
       * row was bound to a null entry.
       */
      private MovementRequestResponse selectedItem;

      public MovementViewHolder(MovementItemBinding itemBinding) {
         super((View)itemBinding.getRoot());
         Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
         this.binding = itemBinding;
         // Attached once per holder, and because selectedItem is read at click time, a tap acts on
         // whatever record was last bound.
         itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               MovementRequestResponse item = MovementViewHolder.this.selectedItem;
               if (item != null) {
                  // getBindingAdapterPosition gives the row's current position in this adapter,
                  // which is stored on the record before it is marked selected.
                  item.setPosition(MovementViewHolder.this.getBindingAdapterPosition());
               }

               item = MovementViewHolder.this.selectedItem;
               if (item != null) {
                  item.setSelected(true);
               }

               // The event carries the record even when it is null. This row's background is not
               // changed here and only updates when the row is next bound.
               EventBus.getDefault().post(new MovementSelectedEvent("individual_movement_selected", MovementViewHolder.this.selectedItem));
            }
         });
      }

      private final Drawable createSelectedBackground() {
         GradientDrawable drawable = new GradientDrawable();
         // Shape 0 is GradientDrawable.RECTANGLE, filled with the accent overlay colour.
         drawable.setShape(0);
         drawable.setColor(ThemeColors.loadAccentOverlay());
         return (Drawable)drawable;
      }

      // Times are shown only when the matching address exists; missing addresses get a placeholder.
      private final void bindAddresses(MovementRequestResponse data) {
         TextView timeView = this.binding.startTime;
         Intrinsics.checkNotNullExpressionValue(timeView, "startTime");
         // For example, an empty start address hides startTime even though bind set its text
         // earlier.
         ViewUtilsKt.setVisibilityOrHide(timeView, data != null && data.getStartAddress() != null && data.getStartAddress().length() > 0, true);
         timeView = this.binding.endTime;
         Intrinsics.checkNotNullExpressionValue(timeView, "endTime");
         ViewUtilsKt.setVisibilityOrHide(timeView, data != null && data.getEndAddress() != null && data.getEndAddress().length() > 0, true);
         TextView locationView = this.binding.startLocation;
         String address;
         if (data != null && data.getStartAddress() != null && data.getStartAddress().length() > 0) {
            address = data.getStartAddress();
         } else {
            // An empty string counts as missing, the same as null.
            address = this.itemView.getContext().getString(R.string.address_not_available);
         }

         locationView.setText((CharSequence)address);
         locationView = this.binding.endLocation;
         if (data != null && data.getEndAddress() != null && data.getEndAddress().length() > 0) {
            address = data.getEndAddress();
         } else {
            address = this.itemView.getContext().getString(R.string.address_not_available);
         }

         locationView.setText((CharSequence)address);
      }

      public final void bind(MovementRequestResponse data) {
         // Stored before the views are filled, so later clicks on this row act on this record.
         this.selectedItem = data;
         TextView view = this.binding.duration;
         Intrinsics.checkNotNullExpressionValue(view, "duration");
         // Duration, distance and both location views go through makeVisible on every bind, since
         // holders are recycled.
         ViewUtilsKt.makeVisible(view);
         view = this.binding.distance;
         Intrinsics.checkNotNullExpressionValue(view, "distance");
         ViewUtilsKt.makeVisible(view);
         view = this.binding.startLocation;
         Intrinsics.checkNotNullExpressionValue(view, "startLocation");
         ViewUtilsKt.makeVisible(view);
         view = this.binding.endLocation;
         Intrinsics.checkNotNullExpressionValue(view, "endLocation");
         ViewUtilsKt.makeVisible(view);
         TextView durationView = this.binding.duration;
         String duration;
         // duration is assigned inside the condition, and the placeholder is used when data or its
         // duration is null.
         if (data == null || (duration = data.getDuration()) == null) {
            duration = this.itemView.getContext().getString(R.string.value_not_available);
            Intrinsics.checkNotNullExpressionValue(duration, "getString(...)");
         }

         durationView.setText((CharSequence)duration);
         TextView distanceView = this.binding.distance;
         UnitModel distanceWithUnit;
         String distance;
         // Falls back to the placeholder when data, its distance unit or the formatted one-decimal
         // value is null.
         if (data == null || (distanceWithUnit = data.getDistanceWithUnit()) == null
                 || (distance = distanceWithUnit.getValueUptoOneDecimalWithUnit()) == null) {
            distance = this.itemView.getContext().getString(R.string.value_not_available);
            Intrinsics.checkNotNullExpressionValue(distance, "getString(...)");
         }

         distanceView.setText((CharSequence)distance);
         TextView startTimeView = this.binding.startTime;
         String startTime;
         if (data == null || (startTime = data.getStartTime()) == null) {
            startTime = this.itemView.getContext().getString(R.string.value_not_available);
            Intrinsics.checkNotNullExpressionValue(startTime, "getString(...)");
         }

         startTimeView.setText((CharSequence)startTime);
         TextView endTimeView = this.binding.endTime;
         String endTime;
         if (data == null || (endTime = data.getEndTime()) == null) {
            endTime = this.itemView.getContext().getString(R.string.value_not_available);
            Intrinsics.checkNotNullExpressionValue(endTime, "getString(...)");
         }

         endTimeView.setText((CharSequence)endTime);
         // Runs after the times are set, because it may then hide the time views whose addresses
         // are missing.
         this.bindAddresses(data);
         if (data != null && data.isSelected()) {
            // Returns early so the white background below does not overwrite the selected
            // drawable.
            this.itemView.setBackground(this.createSelectedBackground());
            return;
         }

         // -1 is opaque white (0xFFFFFFFF). Unselected rows set it explicitly because recycled
         // holders keep their previous background.
         this.itemView.setBackgroundColor(-1);
      }
   }
}
