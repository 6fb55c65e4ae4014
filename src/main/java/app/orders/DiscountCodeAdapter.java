/*
 * Shows discount codes as clickable rows: the adapter reads items from the base class's
 * mConfigList, and each view holder formats one SubscriptionDiscountCode into a duration line, an
 * optional description and an optional discount line. Tapping a row passes that row's code to the
 * callback given to the constructor. Duration units are turned into text with the translations
 * held by the adapter, which the holder reads through the enclosing instance.
 */
package app.orders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DiscountCodeItemBinding;
import app.image.AppResourceIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse;
import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountCode;

import java.util.List;

import renewal.DurationUnitFormatter;

public final class DiscountCodeAdapter extends BaseRecyclerAdapter {
   /**
    * Receives the tapped SubscriptionDiscountCode; it must be non-null at construction.
    */
   private final Function1 onClickCallback;
   /**
    * May be null; it is passed as-is to DurationUnitFormatter for every bind.
    */
   private StaticTranslationApiResponse translations;

   public DiscountCodeAdapter(StaticTranslationApiResponse translations, Function1 onClickCallback) {
      Intrinsics.checkNotNullParameter(onClickCallback, "onClickCallback");
      this.onClickCallback = onClickCallback;
      this.translations = translations;
   }

   public final Function1 getOnClickCallback() {
      return this.onClickCallback;
   }

   public final StaticTranslationApiResponse getTranslations() {
      return this.translations;
   }

   /**
    * Each item in mConfigList must be a SubscriptionDiscountCode, or the cast throws.
    */
   public void bindViewHolder(DiscountCodeViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.mConfigList.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      holder.bind((SubscriptionDiscountCode) item);
   }

   @Override
   public DiscountCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      DiscountCodeItemBinding itemBinding = DiscountCodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
      return new DiscountCodeViewHolder(itemBinding);
   }

   @Override
   public int getItemCount() {
      // A list the base class has not set yet counts as empty, so no rows are shown.
      List<Object> mConfigList = this.mConfigList;
      if (mConfigList != null) {
         return mConfigList.size();
      }
      return 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates DiscountCodeViewHolder instances.
      this.bindViewHolder((DiscountCodeViewHolder) holder, position);
   }

   /**
    * Inner class so that bind can read the adapter's translations and click callback.
    */
   public final class DiscountCodeViewHolder extends BaseViewHolder {
      private final DiscountCodeItemBinding binding;
      private final Context context;

      public DiscountCodeViewHolder(DiscountCodeItemBinding itemBinding) {
         super(itemBinding.getRoot());
         Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
         ConstraintLayout root = itemBinding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         this.binding = itemBinding;
         // This context comes from the row view and is used to resolve every format and suffix
         // string in bind.
         this.context = itemBinding.getRoot().getContext();
      }

      private static final void onDiscountCodeClick$lambda$0(DiscountCodeAdapter adapter, SubscriptionDiscountCode code, View view) {
         adapter.getOnClickCallback().invoke(code);
      }

      public void bind(SubscriptionDiscountCode t) {
         Intrinsics.checkNotNullParameter(t, "t");
         TextView durationTv = this.binding.durationTv;
         Integer minimumDurationValue = t.getMinimumDurationValue();
         // A missing minimum duration is passed to the format as null instead of being skipped.
         String durationValue = minimumDurationValue != null ? minimumDurationValue.toString() : null;
         String durationUnit = DurationUnitFormatter.INSTANCE.getDurationUnitText(t.getDurationUnit(), DiscountCodeAdapter.this.getTranslations());
         // The duration value and unit text are joined by one shared two-value format, for example
         // a value of 3 with the unit text for months.
         durationTv.setText(this.context.getString(AppResourceIds.twoValueFormat, durationValue, durationUnit));
         LocoTextView durationDescriptionTv = this.binding.durationDescriptionTv;
         Intrinsics.checkNotNullExpressionValue(durationDescriptionTv, "durationDescriptionTv");
         // The description view is hidden when there is no description, so a recycled row never
         // keeps old text.
         ViewUtilsKt.setTextOrHide(durationDescriptionTv, t.getDescription());
         TextView discountText = this.binding.discountTv;
         Integer discountValue = t.getDiscountValue();
         String discount = this.context.getString(AppResourceIds.discountValueFormat, discountValue != null ? discountValue.toString() : null);
         String discountSuffix = this.context.getString(AppResourceIds.discountSuffix);
         Intrinsics.checkNotNullExpressionValue(discountSuffix, "getString(...)");
         // The line is the formatted discount value followed by the localized suffix in upper
         // case.
         discountText.setText(this.context.getString(AppResourceIds.twoValueFormat, discount, ViewUtilsKt.toUpperCaseLocalized(discountSuffix)));
         LocoTextView discountTv = this.binding.discountTv;
         Intrinsics.checkNotNullExpressionValue(discountTv, "discountTv");
         // When the discount value is null, the text is still set but the view is hidden.
         ViewUtilsKt.setVisible((View) discountTv, t.getDiscountValue() != null, true);
         DiscountCodeAdapter adapter = DiscountCodeAdapter.this;
         // The listener is replaced on each bind, so a recycled row reports its current code and
         // not an earlier one.
         this.binding.getRoot().setOnClickListener(view -> onDiscountCodeClick$lambda$0(adapter, t, view));
      }

      @Override
      public void setData(Object item) {
         this.bind((SubscriptionDiscountCode) item);
      }

      /**
       * The click listener is attached in bind instead, because it needs the bound item.
       */
      @Override
      public void setListeners() {
      }
   }
}
