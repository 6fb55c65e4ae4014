/*
 * Shows device categories in a RecyclerView, each row with the device type as its title plus a
 * title image and a background image loaded from URLs. Rows come from the inherited mConfigList,
 * and onBindViewHolder passes each one through bindItem to the holder's bind, which also attaches
 * a click listener. A click opens install instructions for that category through the
 * ActivityNavigator, which the constructor asks the app component to supply. Until that field is
 * set, a click fails inside getActivityNavigator.
 */
package app.syletia.ui;

import app.injection2.AppComponentHolder;

import app.binding.DeviceCategoryBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ImageViewExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.provider.ActivityNavigator;

import app.recycler.holders.BaseViewHolder;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.syleTia.model.DeviceCategory;

public final class DeviceCategoryAdapter extends BaseRecyclerAdapter<DeviceCategoryAdapter.DeviceCategoryViewHolder> {

    /**
     * Set from outside, for example by DeviceCategoryAdapterInjector, and read only through
     * getActivityNavigator so that an unset value fails loudly.
     */
    public ActivityNavigator activityNavigator;

    /**
     * Inner, non-static holder, so bind can reach the enclosing adapter and its navigator.
     */
    public final class DeviceCategoryViewHolder extends BaseViewHolder {
        private final DeviceCategoryBinding binding;

        public DeviceCategoryViewHolder(DeviceCategoryBinding deviceCategoryBinding) {
            super(deviceCategoryBinding.getRoot());
            this.binding = deviceCategoryBinding;
        }

        /**
         * Reads the navigator at click time rather than bind time. It passes the root view's
         * context together with the category's device type and category, and the final argument is
         * always false here.
         */
        private static final void navigateToInstall(DeviceCategoryAdapter deviceCategoryAdapter, DeviceCategoryBinding deviceCategoryBinding, DeviceCategory deviceCategory, View view) {
            ActivityNavigator activityNavigator = deviceCategoryAdapter.getActivityNavigator();
            Context context = deviceCategoryBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            activityNavigator.openInstallInstructions(context, "install device fragment", deviceCategory.getDeviceType(), deviceCategory.getDeviceCategory(), false);
        }

        public void bind(DeviceCategory deviceCategory) {
            Intrinsics.checkNotNullParameter(deviceCategory, "t");
            DeviceCategoryBinding deviceCategoryBinding = this.binding;
            DeviceCategoryAdapter deviceCategoryAdapter = DeviceCategoryAdapter.this;
            deviceCategoryBinding.titleTv.setText(deviceCategory.getDeviceType());
            LocoImageView locoImageView = deviceCategoryBinding.titleIv;
            Intrinsics.checkNotNullExpressionValue(locoImageView, "titleIv");
            Boolean bool = Boolean.TRUE;
            // The title image and the background image are both loaded with the same Boolean.TRUE
            // argument.
            ImageViewExtensionsKt.loadImageWithListener$default(locoImageView, deviceCategory.getDeviceTypeImageUrl(), bool, null, 4, null);
            LocoImageView locoImageView2 = deviceCategoryBinding.backgroundIv;
            Intrinsics.checkNotNullExpressionValue(locoImageView2, "backgroundIv");
            ImageViewExtensionsKt.loadImageWithListener$default(locoImageView2, deviceCategory.getBackgroundImageUrl(), bool, null, 4, null);
            // The lambda captures this item, so a recycled holder gets a fresh listener on each
            // bind and never opens a stale category.
            deviceCategoryBinding.getRoot().setOnClickListener(view -> navigateToInstall(deviceCategoryAdapter, deviceCategoryBinding, deviceCategory, view));
        }

        @Override
        public void setData(Object deviceCategory) {
            bind((DeviceCategory) deviceCategory);
        }

        @Override
        public void setListeners() {
        }
    }

    public DeviceCategoryAdapter() {
        // Requests member injection for this adapter from the app-wide component.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }

    /**
     * While the field is still null, Intrinsics.throwUninitializedPropertyAccessException is called instead of returning
     * a value.
     */
    public final ActivityNavigator getActivityNavigator() {
        ActivityNavigator activityNavigator = this.activityNavigator;
        if (activityNavigator != null) {
            return activityNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityNavigator");
        // Never reached, since the call above always throws.
        return null;
    }

    public void bindItem(DeviceCategoryViewHolder deviceCategoryViewHolder, int position) {
        Intrinsics.checkNotNullParameter(deviceCategoryViewHolder, "holder");
        // Null entries are not passed to bind.
        DeviceCategory deviceCategory = (DeviceCategory) this.mConfigList.get(position);
        if (deviceCategory != null) {
            deviceCategoryViewHolder.bind(deviceCategory);
        }
    }

    @Override
    public DeviceCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false, since the RecyclerView attaches the row view itself.
        DeviceCategoryBinding binding = DeviceCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DeviceCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeviceCategoryViewHolder deviceCategoryViewHolder, int position) {
        bindItem(deviceCategoryViewHolder, position);
    }
}
