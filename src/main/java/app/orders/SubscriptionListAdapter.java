/*
 * Shows a filterable list of subscriptions with checkboxes, where an item with id -1 acts as a
 * "select all" row placed first. Selection lives in one HashSet owned by the adapter and shared by
 * all view holders. A tap on a row or its checkbox updates that set, refreshes row 0 so its
 * checkbox shows whether everything is selected, then calls the item click listener. Binding
 * rebuilds a row from its data each time: the select-all row gets only a title and a derived
 * checkbox, while other rows show the asset name, code, expiry date with a status label, and
 * add-on chips. Loading and empty-search events are passed on to the callbacks given to the
 * constructor.
 */
package app.orders;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.base.FilterableListAdapter;
import app.binding.SubscriptionItemBinding;
import app.config2.ToggleListener;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DimenRes;
import app.image.DrawableIds;
import app.image.LayoutIds;
import app.image.LayoutIds2;
import app.common.DateFormats;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.renewSubscription.dataModels.AddOnData;
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionDetails;
import com.ixlevio.renewSubscription.dataModels.SubscriptionData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import scroll.BoolCallback;
import tabs.TabFactory;
import tabs.TabStatus;

public final class SubscriptionListAdapter extends FilterableListAdapter {
   /**
    * Told true only when a non-empty query gave no results, and false otherwise.
    */
   private final BoolCallback searchEmptyResultCallback;
   /**
    * Receives each loading state change that the base class reports.
    */
   private final ToggleListener showLoaderListener;
   /**
    * Called with no arguments after every selection change, so listeners read the selection from
    * getSelectedSubscriptions.
    */
   private kotlin.jvm.functions.Function0 itemClickListener;
   private final List list;
   /**
    * Membership depends on SubscriptionData equals and hashCode; because the set is not rebuilt
    * from the current list, entries outlive filtering.
    */
   private final HashSet selectedSubscriptions;

   public SubscriptionListAdapter(List list, kotlin.jvm.functions.Function0 onItemClickListener, ToggleListener showLoaderListener, BoolCallback onSearchEmptyResultCallback) {
      super(list);
      Intrinsics.checkNotNullParameter(list, "list");
      Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
      Intrinsics.checkNotNullParameter(showLoaderListener, "showLoaderListener");
      Intrinsics.checkNotNullParameter(onSearchEmptyResultCallback, "onSearchEmptyResultCallback");
      this.list = list;
      this.itemClickListener = onItemClickListener;
      this.showLoaderListener = showLoaderListener;
      this.searchEmptyResultCallback = onSearchEmptyResultCallback;
      this.selectedSubscriptions = new HashSet();
   }

   /**
    * Static accessor that the view holder uses to reach the listener.
    */
   public static final kotlin.jvm.functions.Function0 getItemClickListener(SubscriptionListAdapter adapter) {
      return adapter.itemClickListener;
   }

   @Override
   public Pair createDefaultSorter() {
      // No default sort pair is supplied.
      return null;
   }

   @Override
   public DiffUtil.ItemCallback createItemCallback() {
      // A new callback is returned on each call; it treats the -1 row as always changed.
      return new SubscriptionDiffCallback();
   }

   @Override
   public BaseViewHolder createViewHolder(View view, int viewType) {
      Intrinsics.checkNotNullParameter(view, "view");
      SubscriptionItemBinding itemBinding = SubscriptionItemBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(...)");
      return new SubscriptionViewHolder(itemBinding);
   }

   @Override
   public int getLayoutResId(int viewType) {
      // One layout serves every view type, including the select-all row.
      return LayoutIds.subscriptionItem;
   }

   @Override
   public void onLoadingStateChanged(boolean loading) {
      this.showLoaderListener.onToggle(loading);
   }

   /**
    * Returns the live set, not a copy, so view holders change the selection directly through it.
    */
   public final HashSet<SubscriptionData> getSelectedSubscriptions() {
      return this.selectedSubscriptions;
   }

   // The first item is the "select all" row, so it is left out of the selection.
   public final void setAllSelected(boolean selected) {
      // Example: with the current list [select-all, A, B], selecting adds A and B; with an empty
      // list nothing is added.
      if (selected) {
         if (!((Collection) this.getCurrentList()).isEmpty()) {
            this.selectedSubscriptions.addAll((Collection) this.getCurrentList().subList(1, this.getCurrentList().size()));
         }
      } else {
         // Only items in the current, possibly filtered, list are removed, so selections hidden by
         // a filter stay selected.
         this.selectedSubscriptions.removeAll(kotlin.collections.CollectionsKt.toSet((Iterable) this.getCurrentList()));
      }

      // Every row is rebound so that all checkboxes and backgrounds match the new selection.
      this.notifyItemRangeChanged(0, this.getCurrentList().size());
   }

   @Override
   public void onSearchResult(boolean isEmpty, String searchQuery) {
      Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
      super.onSearchResult(isEmpty, searchQuery);
      BoolCallback callback = this.searchEmptyResultCallback;
      boolean emptyResult = false;
      // Example: query "abc" with no results reports true; an empty list with an empty query
      // reports false.
      if (searchQuery.length() > 0 && isEmpty) {
         emptyResult = true;
      }

      callback.onResult(emptyResult);
   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      SubscriptionItemBinding itemBinding = SubscriptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      // The separator's compose content is set once per created holder, not on every bind.
      app.compose.ComposableRunner.setContent(itemBinding.locoSeparatorComposeVew, RenewSubscriptionListComposables.instance.getButtonLambda());
      Intrinsics.checkNotNullExpressionValue(itemBinding, "apply(...)");
      return new SubscriptionViewHolder(itemBinding);
   }

   /**
    * Inner class so that it can read and change the adapter's selection set and call notify
    * methods.
    */
   public final class SubscriptionViewHolder extends BaseViewHolder {
      private final SubscriptionItemBinding binding;

      public SubscriptionViewHolder(SubscriptionItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         LocoConstraintLayoutCard root = binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         this.binding = binding;
      }

      /**
       * Old chips are cleared first because holders are recycled. The header is always added, even
       * when addOns is null, and null add-ons or those with empty names add no chip.
       */
      private final void addAddOnViews(List addOns, FlexboxLayout flexBox) {
         flexBox.removeAllViews();
         Context context = flexBox.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         flexBox.addView(this.createHeaderView(context));
         if (addOns != null) {
            Iterator iterator = addOns.iterator();

            while (iterator.hasNext()) {
               AddOnData addOn = (AddOnData) iterator.next();
               if (addOn != null) {
                  String addonName = addOn.getAddonName();
                  Integer quantity = addOn.getQuantity();
                  Context nameContext = flexBox.getContext();
                  Intrinsics.checkNotNullExpressionValue(nameContext, "getContext(...)");
                  String label = this.formatAddOnName(addonName, quantity, nameContext);
                  if (label != null) {
                     Context viewContext = flexBox.getContext();
                     Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
                     flexBox.addView(this.createAddOnView(label, viewContext));
                  }
               }
            }

         }
      }

      /**
       * Example: name "X" with quantity 3 uses the quantity format with "3" in the secondary
       * format; quantity 1 or null gives "X"; a null or empty name gives null, so no chip is made.
       */
      private final String formatAddOnName(String name, Integer quantity, Context context) {
         if (name != null && name.length() != 0) {
            if (quantity != null && quantity > 1) {
               return context.getString(AppResourceIds.addOnQuantityFormat, name, context.getString(AppResourceIds.secondaryValueFormat, quantity.toString()));
            } else {
               return name;
            }
         } else {
            return null;
         }
      }

      private final View createAddOnView(String label, Context context) {
         LocoTextView view = new LocoTextView(context);
         view.setText((CharSequence) label);
         TextViewCompat.setTextAppearance(view, LayoutIds2.addOnChipTextAppearance);
         view.setTextColor(ContextCompat.getColor(context, ColorRes.addOnChipText));
         view.setBackground(ContextCompat.getDrawable(context, DrawableIds.addOnChipBackground));
         // Uses the same horizontal padding on both sides and the same vertical padding on top and
         // bottom.
         view.setPadding(context.getResources().getDimensionPixelSize(DimenRes.chipHorizontalPadding), context.getResources().getDimensionPixelSize(DimenRes.chipVerticalPadding), context.getResources().getDimensionPixelSize(DimenRes.chipHorizontalPadding), context.getResources().getDimensionPixelSize(DimenRes.chipVerticalPadding));
         // Both values of -2 are WRAP_CONTENT, so each chip sizes to its label and the flexbox
         // wraps chips onto new lines.
         FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
         params.setMargins(0, context.getResources().getDimensionPixelSize(DimenRes.chipTopMargin), context.getResources().getDimensionPixelSize(DimenRes.chipEndMargin), 0);
         view.setLayoutParams(params);
         return (View) view;
      }

      /**
       * The header uses the same margins as the chips, so it lines up in the same flow.
       */
      private final View createHeaderView(Context context) {
         LocoTextView view = new LocoTextView(context);
         String header = context.getString(AppResourceIds.addOnsHeaderFormat, context.getString(AppResourceIds.addOnsTitle));
         view.setText((CharSequence) header);
         TextViewCompat.setTextAppearance(view, LayoutIds2.addOnHeaderTextAppearance);
         view.setTextColor(ContextCompat.getColor(context, ColorRes.secondaryText));
         FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
         params.setMargins(0, context.getResources().getDimensionPixelSize(DimenRes.chipTopMargin), context.getResources().getDimensionPixelSize(DimenRes.chipEndMargin), 0);
         view.setLayoutParams(params);
         return (View) view;
      }

      // An id of -1 marks the "select all" row.
      private final void handleSelection(SubscriptionData data) {
         // Callers have already set the checkbox to its new state, and this method reads that
         // state.
         Integer id = data.getId();
         if (id == null || id != -1) {
            if (this.binding.checkBox.isChecked()) {
               // Add and remove use set equality, while bind marks a row checked by matching ids.
               SubscriptionListAdapter.this.getSelectedSubscriptions().add(data);
            } else {
               SubscriptionListAdapter.this.getSelectedSubscriptions().remove(data);
            }
         } else {
            // The select-all row changes every other row in the current list at once.
            SubscriptionListAdapter.this.setAllSelected(this.binding.checkBox.isChecked());
         }

         // Row 0 is refreshed after every change so that the select-all checkbox is worked out
         // again in bindSelectAllRow.
         SubscriptionListAdapter.this.notifyItemChanged(0);
         SubscriptionListAdapter.getItemClickListener(SubscriptionListAdapter.this).invoke();
      }

      private static final void onCheckboxClick$lambda$4(SubscriptionListAdapter.SubscriptionViewHolder holder, SubscriptionItemBinding itemBinding, SubscriptionData data, View view) {
         // The checkbox has already toggled itself by the time the click listener runs, so this
         // reads the new state.
         boolean checked = itemBinding.checkBox.isChecked();
         LocoConstraintLayoutCard container = itemBinding.containerCl;
         Intrinsics.checkNotNullExpressionValue(container, "containerCl");
         holder.updateBackground(checked, container);
         holder.handleSelection(data);
      }

      private static final void onContainerClick$lambda$3(SubscriptionItemBinding itemBinding, SubscriptionListAdapter.SubscriptionViewHolder holder, SubscriptionData data, View view) {
         CompoundButton checkBox = itemBinding.checkBox;
         // A tap on the card body toggles the checkbox by hand, then takes the same path as a
         // checkbox tap.
         checkBox.setChecked(!checkBox.isChecked());
         boolean checked = itemBinding.checkBox.isChecked();
         LocoConstraintLayoutCard container = itemBinding.containerCl;
         Intrinsics.checkNotNullExpressionValue(container, "containerCl");
         holder.updateBackground(checked, container);
         holder.handleSelection(data);
      }

      private final void bindSelectAllRow() {
         SubscriptionItemBinding itemBinding = this.binding;
         SubscriptionListAdapter adapter = SubscriptionListAdapter.this;
         itemBinding.titleTv.setText(itemBinding.getRoot().getContext().getString(AppResourceIds.selectAll));
         TextViewCompat.setTextAppearance(itemBinding.titleTv, LayoutIds2.titleTextAppearance);
         itemBinding.titleTv.setTextColor(ContextCompat.getColor(itemBinding.getRoot().getContext(), ColorRes.primaryText));
         // Checked when the selection holds every item after position 0. Example: with
         // [select-all, A, B] and selection {A} it is unchecked, and with {A, B} it is checked;
         // when the list holds only row 0, containsAll on the empty sublist gives true.
         itemBinding.checkBox.setChecked(adapter.getSelectedSubscriptions().containsAll((Collection) adapter.getCurrentList().subList(1, adapter.getCurrentList().size())));
         boolean checked = itemBinding.checkBox.isChecked();
         LocoConstraintLayoutCard container = this.binding.containerCl;
         Intrinsics.checkNotNullExpressionValue(container, "containerCl");
         this.updateBackground(checked, (ConstraintLayout) container);
      }

      private final void updateBackground(boolean selected, ConstraintLayout layout) {
         // The card background has only two states, selected and unselected, chosen by the flag
         // passed in.
         layout.setBackground(ContextCompat.getDrawable(layout.getContext(), selected ? DrawableIds.selectedBackground : DrawableIds.unselectedBackground));
      }

      public void bind(SubscriptionData data) {
         Intrinsics.checkNotNullParameter(data, "t");
         SubscriptionItemBinding itemBinding = this.binding;
         SubscriptionListAdapter adapter = SubscriptionListAdapter.this;
         LocoTextView subscriptionIdTv = itemBinding.subscriptionIdTv;
         Intrinsics.checkNotNullExpressionValue((Object) subscriptionIdTv, "subscriptionIdTv");
         Integer id = data.getId();
         // The id, expiry, separator, add-on and label views show only for ordinary rows; the
         // add-on branch below can still hide the flexbox and separator.
         ViewUtilsKt.setVisibilityOrHide((View) subscriptionIdTv, id == null || id != -1, true);
         LocoTextView expiryDateValueTv = itemBinding.expiryDateValueTv;
         Intrinsics.checkNotNullExpressionValue((Object) expiryDateValueTv, "expiryDateValueTv");
         id = data.getId();
         ViewUtilsKt.setVisibilityOrHide((View) expiryDateValueTv, id == null || id != -1, true);
         ComposeView separator = itemBinding.locoSeparatorComposeVew;
         Intrinsics.checkNotNullExpressionValue(separator, "locoSeparatorComposeVew");
         id = data.getId();
         ViewUtilsKt.setVisibilityOrHide((View) separator, id == null || id != -1, true);
         FlexboxLayout flexBox = itemBinding.flexBox;
         Intrinsics.checkNotNullExpressionValue((Object) flexBox, "flexBox");
         id = data.getId();
         ViewUtilsKt.setVisibilityOrHide((View) flexBox, id == null || id != -1, true);
         LocoTextView expiryDateTv = itemBinding.expiryDateTv;
         Intrinsics.checkNotNullExpressionValue(expiryDateTv, "expiryDateTv");
         id = data.getId();
         ViewUtilsKt.setVisibilityOrHide((View) expiryDateTv, id == null || id != -1, true);
         id = data.getId();
         if (id != null && id == -1) {
            this.bindSelectAllRow();
         } else {
            TextView titleTv = itemBinding.titleTv;
            String assetName = data.getAssentName();
            // A null name shows a placeholder. The color follows the original name, so null or
            // empty names use secondary text and other names use primary text.
            if (assetName == null) {
               assetName = this.binding.getRoot().getContext().getString(AppResourceIds.assetNamePlaceholder);
               Intrinsics.checkNotNullExpressionValue(assetName, "getString(...)");
            }

            titleTv.setText((CharSequence) assetName);
            Context context = this.binding.getRoot().getContext();
            CharSequence originalAssetName = data.getAssentName();
            titleTv.setTextColor(ContextCompat.getColor(context, originalAssetName != null && originalAssetName.length() != 0 ? ColorRes.primaryText : ColorRes.secondaryText));
            TextViewCompat.setTextAppearance(titleTv, LayoutIds2.titleTextAppearance);
            itemBinding.subscriptionIdTv.setText((CharSequence) data.getSubscriptionCode());
            // Cleared first because the date is only written when present, and a recycled row
            // could otherwise keep the previous date.
            itemBinding.expiryDateValueTv.setText((CharSequence) "");
            OrderSubscriptionDetails orderSubscriptionDetails = data.getOrderSubscriptionDetails();
            if (orderSubscriptionDetails != null) {
               Number expiryDate = orderSubscriptionDetails.getExpiryDate();
               if (expiryDate != null) {
                  long expiry = expiryDate.longValue();
                  itemBinding.expiryDateValueTv.setText((CharSequence) DateFormats.INSTANCE.getDayMonthYear().format(ViewUtilsKt.toMillisLong(expiry)));
               }
            }

            String status = data.getStatus();
            if (status != null) {
               int activeFlag;
               // Any status other than the EXPIRED value counts as active (flag 1), and EXPIRED
               // gives flag 0; TabFactory maps the flag to a title and a color.
               if (!Intrinsics.areEqual(status, TabStatus.EXPIRED.getValue())) {
                  activeFlag = 1;
               } else {
                  activeFlag = 0;
               }

               TextView expiryValueTv = itemBinding.expiryDateValueTv;
               Context statusContext = itemBinding.getRoot().getContext();
               // Reads back the date just written, so this must run after the date step; the
               // status title is appended to it, or to an empty string when there is no date.
               String currentText = itemBinding.expiryDateValueTv.getText().toString();
               Context labelContext = itemBinding.getRoot().getContext();
               TabFactory tabFactory = TabFactory.INSTANCE;
               expiryValueTv.setText((CharSequence) statusContext.getString(AppResourceIds.twoValueFormat, currentText, labelContext.getString(AppResourceIds.secondaryValueFormat, tabFactory.getTabTitle(activeFlag))));
               itemBinding.expiryDateValueTv.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), tabFactory.getTabColor(activeFlag)));
            }

            itemBinding.expiryDateTv.setText((CharSequence) itemBinding.getRoot().getContext().getString(AppResourceIds.expiryDateLabelFormat, itemBinding.getRoot().getContext().getString(AppResourceIds.expiryDateLabel)));
            CompoundButton checkBox = itemBinding.checkBox;
            HashSet selected = adapter.getSelectedSubscriptions();
            boolean isChecked = false;
            // A row counts as checked when any selected item has the same id, even if its other
            // fields have changed.
            for (Object item : selected) {
               if (Intrinsics.areEqual(((SubscriptionData) item).getId(), data.getId())) {
                  isChecked = true;
                  break;
               }
            }

            checkBox.setChecked(isChecked);
            selected = adapter.getSelectedSubscriptions();
            boolean isSelected = false;
            // Same id match as above, computed again to choose the card background.
            for (Object item : selected) {
               if (Intrinsics.areEqual(((SubscriptionData) item).getId(), data.getId())) {
                  isSelected = true;
                  break;
               }
            }

            LocoConstraintLayoutCard container = itemBinding.containerCl;
            Intrinsics.checkNotNullExpressionValue(container, "containerCl");
            this.updateBackground(isSelected, (ConstraintLayout) container);
            Collection addOnDataList = (Collection) data.getAddOnDataList();
            // With add-ons, the flexbox and separator are shown and the chips rebuilt; without
            // them, both are hidden, overriding the visibility set at the start of bind.
            if (addOnDataList != null && !addOnDataList.isEmpty()) {
               FlexboxLayout addOnsFlexBox = itemBinding.flexBox;
               Intrinsics.checkNotNullExpressionValue((Object) addOnsFlexBox, "flexBox");
               ViewUtilsKt.makeVisible((View) addOnsFlexBox);
               ComposeView addOnsSeparator = itemBinding.locoSeparatorComposeVew;
               Intrinsics.checkNotNullExpressionValue(addOnsSeparator, "locoSeparatorComposeVew");
               ViewUtilsKt.makeVisible((View) addOnsSeparator);
               List addOns = data.getAddOnDataList();
               FlexboxLayout targetFlexBox = itemBinding.flexBox;
               Intrinsics.checkNotNullExpressionValue((Object) targetFlexBox, "flexBox");
               this.addAddOnViews(addOns, targetFlexBox);
            } else {
               FlexboxLayout addOnsFlexBox = itemBinding.flexBox;
               Intrinsics.checkNotNullExpressionValue((Object) addOnsFlexBox, "flexBox");
               ViewUtilsKt.setGone((View) addOnsFlexBox);
               ComposeView addOnsSeparator = itemBinding.locoSeparatorComposeVew;
               Intrinsics.checkNotNullExpressionValue(addOnsSeparator, "locoSeparatorComposeVew");
               ViewUtilsKt.setGone((View) addOnsSeparator);
            }
         }

         SubscriptionListAdapter.SubscriptionViewHolder holder = this;
         // Both listeners are set for every row kind and replace earlier ones, so they always act
         // on the data bound last.
         itemBinding.checkBox.setOnClickListener(view -> onCheckboxClick$lambda$4(holder, itemBinding, data, view));
         itemBinding.getRoot().setOnClickListener(view -> onContainerClick$lambda$3(itemBinding, holder, data, view));
      }

      @Override
      public void setData(Object item) {
         // Items must be SubscriptionData, or the cast throws.
         this.bind((SubscriptionData) item);
      }

      @Override
      public void setListeners() {
      }
   }
}
