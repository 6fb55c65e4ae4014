/*
 * Shows notification rows whose items are (action, status) number pairs.
 * NotificationViewHolder.bind unpacks the pair and calls bindNotification through the static
 * updateNotification bridge. bindNotification makes the row visible, then decides either to hide
 * it or which text, background, color and loading state to show, and hands those choices to
 * applyStyle.
 */
package app.vehicle.adapters;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ItemNotificationInfoBinding;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.widget.LocoProgressBar;
import com.ixlevio.notification.LocoNotificationManager;
import java.util.List;

public final class NotificationAdapter extends BaseRecyclerAdapter {

    /**
     * Action 0 compares against the literal statuses 0 to 3 and uses the mobilization texts;
     * action 1 compares against LocoNotificationManager's charging constants and action 2 against
     * its discharging ones. In each group some statuses hide the row, one or two show the Off
     * alert without loading, and two show the loading indicator. Any other action, or a status
     * that matches nothing, leaves all four values null.
     */
    private final void bindNotification(int mqttAction, int mqttStatus, ItemNotificationInfoBinding binding) {
        // Values left null are not applied by applyStyle
        Boolean loadingIndicatorVisible = null;
        Integer textRes = null;
        Integer backgroundResId = null;
        Integer colorRes = null;

        Context context = binding.getRoot().getContext();
        LinearLayoutCompat linearLayoutCompat = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "getRoot(...)");
        // Each bind first makes the row visible again, because a recycled row may have been hidden
        // by setGone for an earlier item.
        ViewUtilsKt.makeVisible(linearLayoutCompat);
        if (mqttAction != 0) {
            if (mqttAction != 1) {
                if (mqttAction == 2) {
                    LocoNotificationManager locoNotificationManager = LocoNotificationManager.INSTANCE;
                    // Discharging ON success and OFF failure both hide the row, while OFF success
                    // and ON failure show the discharging-off alert without loading.
                    if (mqttStatus == locoNotificationManager.getNOTIF_TYPE_DISCHARGING_ON_REQUEST_SUCCESS() || mqttStatus == locoNotificationManager.getNOTIF_TYPE_DISCHARGING_OFF_REQUEST_FAILED()) {
                        LinearLayoutCompat linearLayoutCompat2 = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "getRoot(...)");
                        ViewUtilsKt.setGone(linearLayoutCompat2);
                    } else if (mqttStatus == locoNotificationManager.getNOTIF_TYPE_DISCHARGING_OFF_REQUEST_SUCCESS() || mqttStatus == locoNotificationManager.getNOTIF_TYPE_DISCHARGING_ON_REQUEST_FAILED()) {
                        loadingIndicatorVisible = false;
                        textRes = AppResourceIds.dischargingOff;
                        backgroundResId = DrawableIds.alertBackground;
                        colorRes = ColorRes.error;
                    } else if (mqttStatus == locoNotificationManager.getDISCHARGING_ON_REQUEST_IN_PROGRESS()) {
                        loadingIndicatorVisible =  true;
                        textRes = AppResourceIds.dischargingOnInProgress;
                        backgroundResId = DrawableIds.progressBackground;
                        colorRes = ColorRes.inProgress;
                    } else if (mqttStatus == locoNotificationManager.getDISCHARGING_OFF_REQUEST_IN_PROGRESS()) {
                        loadingIndicatorVisible = true;
                        textRes = AppResourceIds.dischargingOff;
                        backgroundResId = DrawableIds.alertBackground;
                        colorRes = ColorRes.error;
                    }
                }
            } else {
                LocoNotificationManager locoNotificationManager = LocoNotificationManager.INSTANCE;
                 // Follows the same pattern as action 2, with the charging constants and texts.
                 if (mqttStatus == locoNotificationManager.getNOTIF_TYPE_CHARGING_ON_REQUEST_SUCCESS() || mqttStatus == locoNotificationManager.getNOTIF_TYPE_CHARGING_OFF_REQUEST_FAILED()) {
                    LinearLayoutCompat linearLayoutCompat3 = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "getRoot(...)");
                    ViewUtilsKt.setGone(linearLayoutCompat3);
                } else if (mqttStatus == locoNotificationManager.getNOTIF_TYPE_CHARGING_OFF_REQUEST_SUCCESS() || mqttStatus == locoNotificationManager.getNOTIF_TYPE_CHARGING_ON_REQUEST_FAILED()) {
                    loadingIndicatorVisible = false;
                    textRes = AppResourceIds.chargingOff;
                    backgroundResId = DrawableIds.alertBackground;
                    colorRes = ColorRes.error;
                } else if (mqttStatus == locoNotificationManager.getCHARGING_ON_REQUEST_IN_PROGRESS()) {
                    loadingIndicatorVisible = true;
                    textRes = AppResourceIds.chargingOnInProgress;
                    backgroundResId = DrawableIds.progressBackground;
                    colorRes = ColorRes.inProgress;
                } else if (mqttStatus == locoNotificationManager.getCHARGING_OFF_REQUEST_IN_PROGRESS()) {
                     loadingIndicatorVisible = true;
                    textRes = AppResourceIds.chargingOff;
                    backgroundResId = DrawableIds.alertBackground;
                    colorRes = ColorRes.error;
                }
            }
        } else if (mqttStatus == 0) {
            LinearLayoutCompat linearLayoutCompat4 = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "getRoot(...)");
            ViewUtilsKt.setGone(linearLayoutCompat4);
        } else if (mqttStatus == 1) {
            loadingIndicatorVisible = true;
            textRes = AppResourceIds.mobilizationOnInProgress;
            backgroundResId = DrawableIds.progressBackground;
            colorRes = ColorRes.inProgress;
        } else if (mqttStatus == 2) {
            loadingIndicatorVisible = true;
            textRes = AppResourceIds.mobilizationOff;
            backgroundResId = DrawableIds.alertBackground;
            colorRes = ColorRes.error;
        } else if (mqttStatus == 3) {
            loadingIndicatorVisible = false;
            textRes = AppResourceIds.mobilizationOff;
            backgroundResId = DrawableIds.alertBackground;
            colorRes = ColorRes.error;
        }
        // Requests a redraw of the row after its visibility change.
        binding.getRoot().invalidate();
        // Throws if the root view has no context, which applyStyle needs to resolve resources.
        Intrinsics.checkNotNull(context);
        applyStyle(loadingIndicatorVisible, textRes, backgroundResId, colorRes, context, binding);
    }

    /**
     * A row hidden above, or one with an unmatched action or status, reaches here with all four
     * values null. Its text, background, color and loading indicator then keep whatever the
     * recycled view last showed.
     */
    private final void applyStyle(Boolean loadingIndicatorVisible, Integer textRes, Integer backgroundResId, Integer colorRes, Context context, ItemNotificationInfoBinding binding) {
        if (textRes != null) {
            binding.statusTv.setText(context.getString(textRes.intValue()));
        }
        if (backgroundResId != null) {
            binding.getRoot().setBackground(ContextCompat.getDrawable(context,backgroundResId.intValue()));
        }
        // One color tints both the status text and the indeterminate loading indicator.
        if (colorRes != null) {
            binding.statusTv.setTextColor(ContextCompat.getColor(context,colorRes.intValue()));
            binding.loadingIndicator.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context,colorRes.intValue())));
        }
        // The indicator is shown or hidden through setVisibilityAnimated rather than by setting
        // its visibility directly.
        if (loadingIndicatorVisible != null) {
            boolean booleanValue = loadingIndicatorVisible.booleanValue();
            LocoProgressBar locoProgressBar = binding.loadingIndicator;
            Intrinsics.checkNotNullExpressionValue(locoProgressBar, "loadingIndicator");
            ViewUtilsKt.setVisibilityAnimated(locoProgressBar, booleanValue, true);
        }
    }

    public void bindItem(NotificationViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Items must be Pair values whose parts are Numbers, or the casts in bind throw.
        Object obj = this.mConfigList.get(i);

        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");

        holder.bind((Pair) obj);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        ItemNotificationInfoBinding binding = ItemNotificationInfoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        bindItem((NotificationViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        List list = this.mConfigList;

        if (list != null) {
            return list.size();
        }

        return 0;
    }

    /**
     * Holds one row's binding. setListeners adds nothing, and setData casts its argument to Pair
     * and forwards it to bind.
     */
    public final class NotificationViewHolder extends BaseViewHolder {
        private final ItemNotificationInfoBinding binding;

        public NotificationViewHolder(ItemNotificationInfoBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @Override
        public void setListeners() {

        }

        @Override
        public void setData(Object obj) {
            bind((Pair) obj);

        }



        /**
         * first supplies the action and second the status; both are cast to Number and then truncated
         * to int.
         */
        public void bind(Pair pair) {
            Intrinsics.checkNotNullParameter(pair, "t");
            // For example, Pair(1, 2.9) binds action 1 with status 2.
            NotificationAdapter.updateNotification(NotificationAdapter.this, ((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), this.binding);
        }
    }



    /**
     * Static bridge that lets the inner holder reach the private bindNotification on the given
     * adapter.
     */
    public static final void updateNotification(NotificationAdapter adapter, int i, int i2, ItemNotificationInfoBinding binding) {
        adapter.bindNotification(i, i2, binding);
    }
}
