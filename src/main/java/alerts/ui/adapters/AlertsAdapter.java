package alerts.ui.adapters;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import app.base.FilterableListAdapter;
import app.callback.AlertSourceFilter;
import app.config2.ToggleListener;
import app.injection2.AppComponentHolder;
import app.recycler.holders.BaseViewHolder;

import com.ixlevio.R;
import com.ixlevio.alertsAndSubscriptions.model.Alert;

import java.util.List;
import java.util.Objects;

import scroll.BoolCallback;

/**
 * The alerts home list: one row an alert kind, with its name and how many times it was raised in
 * the picked date range. Filtered by the home's tabs and searched by name.
 */
public final class AlertsAdapter extends FilterableListAdapter {
    private final ToggleListener loaderListener;
    private final BoolCallback emptyListener;
    /** The picked range (seconds) the counts are for, and the picker entry it came from. */
    private AlertSourceFilter range;
    private int rangePosition;
    /** The last search's result, until its rows are in the list. */
    private volatile Boolean searchEmpty;

    public AlertsAdapter(List<Alert> alerts, AlertSourceFilter range, ToggleListener loaderListener, BoolCallback emptyListener) {
        super(alerts);
        this.range = range;
        this.loaderListener = loaderListener;
        this.emptyListener = emptyListener;
        setPendingList(alerts);
    }

    /** New counts for another range: the rows are rebuilt from the given list. */
    public void refreshAlerts(int rangePosition, AlertSourceFilter range, List<Alert> alerts) {
        this.rangePosition = rangePosition;
        this.range = range;
        setPendingList(alerts);
    }

    @Override
    public DiffUtil.ItemCallback createItemCallback() {
        return new DiffUtil.ItemCallback<Alert>() {
            @Override
            public boolean areItemsTheSame(Alert oldItem, Alert newItem) {
                return Objects.equals(oldItem.getAlertId(), newItem.getAlertId());
            }

            @Override
            public boolean areContentsTheSame(Alert oldItem, Alert newItem) {
                return oldItem.equals(newItem);
            }
        };
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.alert_list_item;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new AlertViewHolder(view);
    }

    /** The home sorts the alerts itself: no sorter here. */
    @Override
    public Pair createDefaultSorter() {
        return new Pair<>(null, Boolean.FALSE);
    }

    /**
     * The base class's update thread can report before this constructor has set the listener; that
     * first report is made again for the list the constructor hands on.
     */
    @Override
    public void onEmptyChanged(boolean isEmpty) {
        if (emptyListener != null) emptyListener.onResult(isEmpty);
    }

    /**
     * A search that matches no alert shows the empty message as an empty list does, once its rows are in the list
     * (the home measures the list to show it again).
     */
    @Override
    public void onSearchResult(boolean isEmpty, String searchQuery) {
        searchEmpty = isEmpty;
    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {
        if (loaderListener != null) loaderListener.onToggle(isLoading);
        Boolean result = searchEmpty;
        if (!isLoading && result != null) {
            searchEmpty = null;
            onEmptyChanged(result);
        }
    }

    final class AlertViewHolder extends BaseViewHolder {
        private final TextView name;
        private final TextView count;

        AlertViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.alert_name);
            count = itemView.findViewById(R.id.alert_count);
        }

        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object item) {
            Alert alert = (Alert) item;
            name.setText(alert.getAlertName());
            Long alertCount = alert.getAlertCount();
            count.setText(String.valueOf(alertCount == null ? 0L : alertCount));
            // A row opens that alert's events for the range its count is for.
            itemView.setOnClickListener(v -> AppComponentHolder.getInstance().getCommonComponent().activityNavigator()
                    .openAlertEvents(v.getContext(), alert.getAlertId(), alert.getAlertName(),
                            range == null ? null : range.getStart(), range == null ? null : range.getEnd()));
            // Its "Settings" opens the alert's subscriptions.
            itemView.findViewById(R.id.alert_settings).setOnClickListener(v -> AppComponentHolder.getInstance().getCommonComponent()
                    .activityNavigator().openAlertSettings(v.getContext(), alert.getAlertId(), alert.getAlertName(), alert.getAlertKind(), alert.isSensorBased()));
        }
    }
}
