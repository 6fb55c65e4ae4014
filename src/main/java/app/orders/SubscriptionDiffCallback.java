/*
 * DiffUtil item callback for subscription lists in which an item with id -1 stands for the "select
 * all" row. Items count as the same entry when their unique subscription ids match, and as
 * unchanged when the objects are equal. The -1 row fails both checks, so every diff treats it as a
 * replaced item.
 */
package app.orders;

import androidx.recyclerview.widget.DiffUtil;

import com.ixlevio.renewSubscription.dataModels.SubscriptionData;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDiffCallback extends DiffUtil.ItemCallback {
   SubscriptionDiffCallback() {
   }

   // The "select all" row (id -1) is never reported as unchanged, so it is always rebound.
   public boolean areSubscriptionContentsSame(SubscriptionData oldSubscription, SubscriptionData newSubscription) {
      Intrinsics.checkNotNullParameter(oldSubscription, "oldSubscription");
      Intrinsics.checkNotNullParameter(newSubscription, "newSubscription");
      // Full equality uses the data class's equals; the id -1 row returns false even when equal.
      if (Intrinsics.areEqual(oldSubscription, newSubscription)) {
         Integer id = newSubscription.getId();
         if (id == null || id != -1) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      return this.areSubscriptionContentsSame((SubscriptionData) oldItem, (SubscriptionData) newItem);
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      return this.areSubscriptionsSame((SubscriptionData) oldItem, (SubscriptionData) newItem);
   }

   /**
    * DiffUtil calls this first; contents are only compared for pairs that pass here.
    */
   public boolean areSubscriptionsSame(SubscriptionData oldSubscription, SubscriptionData newSubscription) {
      Intrinsics.checkNotNullParameter(oldSubscription, "oldSubscription");
      Intrinsics.checkNotNullParameter(newSubscription, "newSubscription");
      // Identity is the unique subscription id, not the numeric id, and two null unique ids also
      // match.
      if (Intrinsics.areEqual(oldSubscription.getUniqueSubId(), newSubscription.getUniqueSubId())) {
         Integer id = newSubscription.getId();
         // Only the new item's id is checked, so a row that becomes the -1 row is always treated
         // as a different item.
         if (id == null || id != -1) {
            return true;
         }
      }

      return false;
   }
}
