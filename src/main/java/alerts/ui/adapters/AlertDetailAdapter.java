/*
 * Shows alert detail cards in a paginated list; each card has a headline value, a two-column grid
 * of further values and a comment-count link. Binding takes the first entry of the detail's data
 * list as the headline and hands up to four of the next entries to a nested AlertDataAdapter. Taps
 * on the card root, the view-details link, the comments link or any grid cell all funnel into
 * notifyClick. notifyClick calls the callback set through setCallback, then logs an analytics
 * event tagged with the name set through setAlertName.
 */
package alerts.ui.adapters;

import analytics.AnalyticsLogger;
import analytics.EventParams;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PaginatedAdapter;

import callbacks.AlertDetailCallback;
import callbacks.ItemClickListener;

import com.ixlevio.alertsAndSubscriptions.model.AlertData;
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail;
import com.ixlevio.common.widget.LocoBrandColorTextView;

import databinding.AlertDetailItemBinding;

import app.ui.extensions.ViewUtilsKt;

import app.recycler.holders.BaseViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.ixlevio.R;

public final class AlertDetailAdapter extends PaginatedAdapter {

    /**
     * Sent as the Alert_Name parameter with each click event; it stays null until setAlertName is
     * called.
     */
    private String alertName;

    /**
     * Optional; when it is null, taps are still logged to analytics but no callback runs.
     */
    private AlertDetailCallback callback;

    @Override
    public BaseViewHolder createViewHolder(int position, View viewType, ViewGroup parent) {
        AlertDetailItemBinding rowBinding = AlertDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlertDetailViewHolder(rowBinding);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.alert_detail_item;
    }

    public final String getAlertName() {
        return alertName;
    }

    public final void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public final void setCallback(AlertDetailCallback mInterface) {
        this.callback = mInterface;
    }

    public final class AlertDetailViewHolder extends BaseViewHolder {
        private final AlertDetailItemBinding binding;

        public AlertDetailViewHolder(AlertDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void handleClick(AlertDetail alertDetail, View view) {
            String uniqueId = alertDetail.getUniqueId();
            notifyClick(uniqueId, view, alertDetail.getSupportVt(), alertDetail.getAlertClass());
        }

        /**
         * The callback runs before the analytics event. Grid-cell taps arrive here with the cell's
         * own view, so trackClick counts them as view-details clicks.
         */
        private void notifyClick(String uniqueId, View view, Boolean supportVt, String alertClass) {
            AlertDetailCallback callback = AlertDetailAdapter.this.callback;
            if (callback != null) {
                callback.onDetailClick(uniqueId, supportVt, alertClass);
            }
            trackClick(view);
        }

        private void setupGrid(List<AlertData> list, String uniqueId, Boolean supportVt, String alertClass) {
            // A fresh layout manager and adapter are set on each bind, so a recycled holder shows
            // only the current card's cells. For example, a list of six entries shows the first as
            // the headline and entries two to five in the grid, and the sixth is dropped.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);
            // The first entry is shown as the headline; the grid holds up to four of the following ones.
            AlertDataAdapter alertDataAdapter = new AlertDataAdapter(CollectionsKt.take(CollectionsKt.drop(list, 1), 4), false, 2, null);
            alertDataAdapter.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    notifyClick(uniqueId, view, supportVt, alertClass);
                }
            });
            binding.detailsRecycler.setLayoutManager(gridLayoutManager);
            binding.detailsRecycler.setAdapter(alertDataAdapter);
        }

        private void trackClick(View view) {
            AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
            // Only a view whose id matches the comments link counts as a comment click, and only
            // that event gets the Platform parameter; the root, the details link and the grid
            // cells all log the view-details event.
            String eventName = view.getId() == binding.commentsTv.getId() ? "App_Alert_Data_Comment_Click" : "App_Alert_Data_ViewDetails_Click";
            EventParams eventParams = new EventParams();
            eventParams.putString("Alert_Name", AlertDetailAdapter.this.getAlertName());
            if (view.getId() == binding.commentsTv.getId()) {
                eventParams.putString("Platform", "Android");
            }
            analyticsLogger.logEvent(eventName, eventParams, AnalyticsLogger.AnalyticsService.FIREBASE);
        }

        public void bindDetail(AlertDetail alertDetail) {
            List<AlertData> alertDataList = alertDetail.getAlertDataList();
            if (alertDataList != null && !alertDataList.isEmpty()) {
                // first() throws on an empty list, so only a data list holding at least one entry
                // is bound.
                binding.alertValueTv.setText(CollectionsKt.first(alertDataList).getAlertValue());
                setupGrid(alertDataList, alertDetail.getUniqueId(), alertDetail.getSupportVt(), alertDetail.getAlertClass());
            }
            // The count both selects the plural form and is passed as the format argument.
            Integer commentCount = alertDetail.getCommentCount();
            if (commentCount != null) {
                int count = commentCount.intValue();
                binding.commentsTv.setText(binding.getRoot().getContext().getResources().getQuantityString(R.plurals.comments_plural, count, Integer.valueOf(count)));
            }
            LocoBrandColorTextView locoBrandColorTextView = binding.commentsTv;
            Integer currentCommentCount = alertDetail.getCommentCount();
            // The link is hidden only for an explicit zero; a null count leaves it visible with
            // whatever text it already had.
            ViewUtilsKt.setVisible(locoBrandColorTextView, currentCommentCount == null || currentCommentCount.intValue() != 0);
            // One listener is shared by both links and the card root, so each reports through
            // handleClick with the view that was tapped.
            View.OnClickListener clickListener = view -> handleClick(alertDetail, view);
            binding.viewDetailsTv.setOnClickListener(clickListener);
            binding.commentsTv.setOnClickListener(clickListener);
            binding.getRoot().setOnClickListener(clickListener);
        }

        @Override
        public void setData(Object data) {
            // Throws ClassCastException if the item is not an AlertDetail.
            bindDetail((AlertDetail) data);
        }

        @Override
        public void setListeners() {
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }
}
