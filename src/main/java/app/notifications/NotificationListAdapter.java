/*
 * Shows notification entries in a paginated list, each row built from a NotificationItemBinding
 * and filled from a NotificationModel. onBindViewHolder passes the page item to setData, which
 * casts it and calls bind. bind fills in the title, description and time and installs a click
 * handler. That handler logs an analytics event and, when the row sits in a BaseActivity that has
 * a navigator, opens the model's deeplink.
 */
package app.notifications;

import analytics.AnalyticsLogger;
import analytics.EventParams;

import app.base.BaseActivity;
import app.base.PaginatedAdapter;
import app.binding.NotificationItemBinding;
import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.LayoutIds;
import app.provider.ActivityNavigator;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;
import app.util.DateTimeUtils;

import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.notificationCentre.model.NotificationModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class NotificationListAdapter extends PaginatedAdapter {

    @Override
    public BaseViewHolder createViewHolder(int viewType, View layoutView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutView, "viewType");
        Intrinsics.checkNotNullParameter(parent, "parent");
        NotificationItemBinding binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new NotificationListAdapter.NotificationViewHolder(binding);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return LayoutIds.notificationItem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setData(getItem(position));
    }

    /**
     * Holds the row binding and rebinds it on every setData call, replacing the text, the time
     * visibility and the click listener left from the previous item.
     */
    public final class NotificationViewHolder extends BaseViewHolder {
        private final NotificationItemBinding binding;

        public NotificationViewHolder(NotificationItemBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            binding = itemBinding;
        }

        /**
         * Logs one app_notifcenter_card event to the Firebase analytics service, with the
         * notification kind under notification_type.
         */
        private final void trackClick(String notificationType) {
            AnalyticsLogger logger = AnalyticsLogger.INSTANCE;
            EventParams params = new EventParams();
            params.putString("notification_type", notificationType);
            Unit unit = Unit.INSTANCE;
            logger.logEvent("app_notifcenter_card", params, AnalyticsLogger.AnalyticsService.FIREBASE);
        }

        /**
         * Analytics are logged first, so a click is counted even when no navigation happens.
         * Navigation needs the root view's context to be a BaseActivity with a non-null
         * ActivityNavigator. In any other context, such as a wrapping context, the click only
         * logs.
         */
        private static final void handleItemClick(NotificationListAdapter.NotificationViewHolder holder, NotificationModel model, NotificationItemBinding binding, NotificationListAdapter adapter, View view) {
            holder.trackClick(model.getKind());
            Context context = binding.getRoot().getContext();
            BaseActivity activity;
            if (context instanceof BaseActivity) {
                activity = (BaseActivity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                ActivityNavigator navigator = activity.getActivityNavigator();
                if (navigator != null) {
                    // The deeplink comes from the model bound to this holder.
                    navigator.openDeeplink(binding.getRoot().getContext(), model.getDeeplink(), false);
                }
            }
        }

        public void bind(NotificationModel model) {
            Intrinsics.checkNotNullParameter(model, "t");
            NotificationItemBinding itemBinding = binding;
            NotificationListAdapter adapter = NotificationListAdapter.this;
            LocoTextView titleTv = itemBinding.titleTv;
            Intrinsics.checkNotNullExpressionValue(titleTv, "titleTv");
            ViewUtilsKt.setTextOrHide(titleTv, model.getTitle());
            LocoTextView descriptionTv = itemBinding.descriptionTv;
            Intrinsics.checkNotNullExpressionValue(descriptionTv, "descriptionTv");
            ViewUtilsKt.setTextOrHide(descriptionTv, model.getDescription());
            Number timeStamp = model.getTimeStamp();
            // The timestamp is in epoch seconds, as the notification count compares it.
            if (timeStamp != null) {
                // The time view is made visible again here because a recycled holder may have
                // hidden it while bound to an item without a timestamp.
                long longValue = ViewUtilsKt.toMillisLong(timeStamp.longValue());
                LocoTextView timeTv = itemBinding.timeTv;
                Intrinsics.checkNotNullExpressionValue(timeTv, "timeTv");
                ViewUtilsKt.makeVisible(timeTv);
                TextView timeView = itemBinding.timeTv;
                String timeText;
                // Same calendar day as now: show the time with a label, otherwise the full date and time.
                if (Intrinsics.areEqual(DateTimeUtils.formatTime(longValue), DateTimeUtils.formatTime(System.currentTimeMillis()))) {
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String string = itemBinding.getRoot().getContext().getString(AppResourceIds.todayTimeFormat);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    timeText = String.format(string, Arrays.copyOf(new Object[]{DateFormats.INSTANCE.getTimeOnly().format(new Date(longValue)), itemBinding.getRoot().getContext().getString(AppResourceIds.todayLabel)}, 2));
                    Intrinsics.checkNotNullExpressionValue(timeText, "format(...)");
                } else {
                    timeText = DateFormats.INSTANCE.getDateTime().format(new Date(longValue));
                }
                timeView.setText(timeText);
            } else {
                // With no timestamp the time view is set gone, so the row keeps no stale time from
                // a previous item.
                LocoTextView timeTv = itemBinding.timeTv;
                Intrinsics.checkNotNullExpressionValue(timeTv, "timeTv");
                ViewUtilsKt.setGone(timeTv);
            }
            NotificationViewHolder holder = this;
            // A new listener replaces the old one on every bind and captures this model, so a
            // recycled row opens the deeplink of the item it currently shows.
            itemBinding.getRoot().setOnClickListener(view -> handleItemClick(holder, model, itemBinding, adapter, view));
        }

        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object data) {
            this.bind((NotificationModel) data);
        }
    }
}
