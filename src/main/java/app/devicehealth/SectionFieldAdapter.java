/*
 * RecyclerView adapter for one section's label and value rows. Each bind fills the label and value
 * with fallbacks. When the item is flagged as hyperlinked, the value gets the primary text colour
 * and a click handler that opens the item's URL through the injected ActivityNavigator. Otherwise
 * the value gets the normal colour and no click handler. The navigator is injected in the
 * constructor and read through getActivityNavigator, which reports an unset field instead of
 * returning it.
 */
package app.devicehealth;

import app.binding.ItemDisplayLableAndValueBinding;

import app.injection2.AppComponentHolder;

import app.provider.ActivityNavigator;

import app.recycler.holders.BaseViewHolder;

import app.ui.extensions.UiExtensionsKt;
import app.ui.extensions.ViewUtilsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ColorRes;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.vehicle1.deviceHealth.model.SectionFieldData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SectionFieldAdapter extends BaseRecyclerAdapter {
    /**
     * Set by SectionFieldAdapterInjector and read only through getActivityNavigator, so a missing
     * value is reported rather than used.
     */
    public ActivityNavigator activityNavigator;

    public final class SectionFieldViewHolder extends BaseViewHolder {
        private ItemDisplayLableAndValueBinding binding;

        public SectionFieldViewHolder(ItemDisplayLableAndValueBinding itemDisplayLableAndValueBinding) {
            super(itemDisplayLableAndValueBinding.getRoot());
            this.binding = itemDisplayLableAndValueBinding;
        }

        /**
         * Called by the value's click lambda. It takes the row's context and fetches the navigator
         * at click time rather than at bind time.
         */
        private static final void openFieldLink(SectionFieldAdapter sectionFieldAdapter, SectionFieldViewHolder sectionFieldViewHolder, SectionFieldData sectionFieldData, View view) {
            sectionFieldAdapter.getActivityNavigator().openUrl(sectionFieldViewHolder.binding.getRoot().getContext(), sectionFieldData.getFieldHyperLinkUrl(), false);
        }

        @Override
        public void setListeners() {
        }

        public void bindFieldData(final SectionFieldData sectionFieldData) {
            // Captured so the click lambda can reach the enclosing adapter and its navigator.
            final SectionFieldAdapter sectionFieldAdapter = SectionFieldAdapter.this;
            ItemDisplayLableAndValueBinding itemDisplayLableAndValueBinding = this.binding;
            LocoTextView fieldLabel = itemDisplayLableAndValueBinding.fieldLabel;
            ViewUtilsKt.setTextOrDefault(fieldLabel, sectionFieldData != null ? sectionFieldData.getFieldLabel() : null);
            LocoTextView fieldValue = itemDisplayLableAndValueBinding.fieldValue;
            ViewUtilsKt.setTextOrDefault(fieldValue, sectionFieldData != null ? sectionFieldData.getFieldValue() : null);
            // isFieldHyperLinked is a nullable Boolean. Comparing it with TRUE sends both null and
            // FALSE to the else branch, so null gives a plain value with no click handler.
            if (sectionFieldData != null ? Intrinsics.areEqual(sectionFieldData.isFieldHyperLinked(), Boolean.TRUE) : false) {
                LocoTextView fieldValue2 = itemDisplayLableAndValueBinding.fieldValue;
                UiExtensionsKt.applyPrimaryTextColor(fieldValue2);

                itemDisplayLableAndValueBinding.fieldValue.setOnClickListener(view -> openFieldLink(sectionFieldAdapter, this, sectionFieldData, view));
            } else {
                itemDisplayLableAndValueBinding.fieldValue.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), ColorRes.field_value_text));
                // Resetting the colour and clearing the listener matter because holders are
                // reused. Without this, a row that once showed a link would keep its link colour
                // and click action.
                itemDisplayLableAndValueBinding.fieldValue.setOnClickListener(null);
            }
        }

        @Override
        public void setData(Object obj) {
            bindFieldData((SectionFieldData) obj);
        }
    }

    public SectionFieldAdapter(List mConfigList) {
        // Injection runs once per SectionFieldAdapter, and SectionDetailAdapter builds a new one
        // on every section bind.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        this.mConfigList = mConfigList;
    }

    /**
     * Returns the injected navigator. If it was never set, Intrinsics.throwUninitializedPropertyAccessException is called with the field
     * name and null is returned.
     */
    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        return null;
    }

    @Override
    public SectionFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDisplayLableAndValueBinding inflate = ItemDisplayLableAndValueBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SectionFieldViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSectionField((SectionFieldViewHolder) holder, position);
    }

    public void bindSectionField(SectionFieldViewHolder holder, int position) {
        // The item is cast to SectionFieldData, so a list holding another type throws
        // ClassCastException here.
        holder.bindFieldData((SectionFieldData) this.mConfigList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.mConfigList.size();
    }
}
