/*
 * Lists saved alert settings in a paginated list and routes each row's edit, delete and toggle
 * taps to an AlertSettingsCallback. Each bind shows the setting's entity names joined by
 * joinEntities, its details text, and a time line that prefers the updated time over the created
 * time, with a matching status label. The callback can be supplied in the constructor or replaced
 * later. Row listeners read it from the adapter at tap time, so a replacement also applies to rows
 * already bound.
 */
package alerts.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.PaginatedAdapter;

import callbacks.AlertSettingsCallback;

import com.ixlevio.alertsAndSubscriptions.model.AlertNotificationTopic;
import com.ixlevio.alertsAndSubscriptions.model.AlertSetting;

import databinding.AlertSettingItemBinding;

import app.common.DateFormats;

import app.recycler.holders.BaseViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.ixlevio.R;

public final class AlertSettingsAdapter extends PaginatedAdapter {

    /**
     * Read on each tap rather than captured at bind time.
     */
    private AlertSettingsCallback alertSettingsAdapterInterface;

    public AlertSettingsAdapter(AlertSettingsCallback alertSettingsAdapterInterface) {
        super();
        this.alertSettingsAdapterInterface = alertSettingsAdapterInterface;
    }

    public void setAlertSettingsAdapterInterface(AlertSettingsCallback alertSettingsAdapterInterface) {
        this.alertSettingsAdapterInterface = alertSettingsAdapterInterface;
    }

    // Lists up to two entities; beyond that the first two are shown with a count of the rest.
    private String joinEntities(List list, Context context) {
        // A null list yields an empty string. Two or fewer items are joined with commas, with no
        // prefix or suffix, and the limit of -1 means the "..." marker never applies. For five
        // entities A to E, for_multiple_devices is formatted with A, B and the plus_devices text
        // formatted with 3.
        if (list != null) {
            String joined;
            if (list.size() <= 2) {
                joined = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
            } else {
                joined = context.getString(R.string.for_multiple_devices, list.get(0), list.get(1), context.getString(R.string.plus_devices, Integer.valueOf(list.size() - 2)));
            }
            if (joined != null) {
                return joined;
            }
        }
        return "";
    }

    @Override
    public BaseViewHolder createViewHolder(int position, View viewType, ViewGroup parent) {
        AlertSettingItemBinding rowBinding = AlertSettingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AlertSettingViewHolder(rowBinding);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.alert_setting_item;
    }

    public final class AlertSettingViewHolder extends BaseViewHolder {
        private final AlertSettingItemBinding binding;

        public AlertSettingViewHolder(AlertSettingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The static helpers take the adapter explicitly, so the lambdas in bindSetting forward to
         * whatever callback the adapter holds when tapped.
         */
        private static void onEditClick(AlertSettingsAdapter adapter, AlertSetting alertSetting, View view) {
            adapter.alertSettingsAdapterInterface.onEditClick(alertSetting);
        }

        private static void onDeleteClick(AlertSettingsAdapter adapter, AlertSetting alertSetting, View view) {
            adapter.alertSettingsAdapterInterface.onDeleteClick(alertSetting);
        }

        private static void onToggleClick(AlertSettingsAdapter adapter, AlertSetting alertSetting, View view) {
            adapter.alertSettingsAdapterInterface.onToggleClick(alertSetting);
        }

        public void bindSetting(AlertSetting alertSetting) {
            AlertSettingItemBinding alertSettingItemBinding = this.binding;
            TextView textView = alertSettingItemBinding.entitiesTv;
            AlertNotificationTopic alertNotificationTopic = alertSetting.getAlertNotificationTopic();
            // Stays null when neither time is present, which clears the time view.
            String createdText = null;
            List entities = alertNotificationTopic != null ? alertNotificationTopic.getEntities() : null;
            Context context = alertSettingItemBinding.getRoot().getContext();
            textView.setText(AlertSettingsAdapter.this.joinEntities(entities, context));
            alertSettingItemBinding.detailsTv.setText(alertSetting.getAlertDetails());
            String updatedAtTime = alertSetting.getUpdatedAtTime();
            // If an updated time exists, it is formatted with the default pattern and the status
            // uses the admin string. Otherwise the created time is used and the status uses the
            // created_at string. Both go through the updated_by format.
            if (updatedAtTime != null) {
                TextView timeTv = alertSettingItemBinding.timeTv;
                DateFormats dateFormats = DateFormats.INSTANCE;
                timeTv.setText(dateFormats.formatDateString(updatedAtTime, dateFormats.getDefaultPattern()));
                alertSettingItemBinding.statusTv.setText(alertSettingItemBinding.getRoot().getContext().getString(R.string.updated_by, alertSettingItemBinding.getRoot().getContext().getString(R.string.admin)));
            } else {
                TextView timeTv = alertSettingItemBinding.timeTv;
                String createdAtTime = alertSetting.getCreatedAtTime();
                if (createdAtTime != null) {
                    DateFormats dateFormats = DateFormats.INSTANCE;
                    createdText = dateFormats.formatDateString(createdAtTime, dateFormats.getDefaultPattern());
                }
                timeTv.setText(createdText);
                alertSettingItemBinding.statusTv.setText(alertSettingItemBinding.getRoot().getContext().getString(R.string.updated_by, alertSettingItemBinding.getRoot().getContext().getString(R.string.created_at)));
            }
            AlertSettingItemBinding itemBinding = this.binding;
            AlertSettingsAdapter adapter = AlertSettingsAdapter.this;
            // Listeners are replaced on each bind, so a recycled row acts on the setting it now
            // shows; tapping the row itself means edit.
            itemBinding.getRoot().setOnClickListener(view -> onEditClick(adapter, alertSetting, view));
            itemBinding.deleteBtn.setOnClickListener(view -> onDeleteClick(adapter, alertSetting, view));
            itemBinding.toggle.setOnClickListener(view -> onToggleClick(adapter, alertSetting, view));
        }

        @Override
        public void setData(Object data) {
            // Throws ClassCastException if the item is not an AlertSetting.
            bindSetting((AlertSetting) data);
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
