/*
 * Lists charging sessions in a RecyclerView. onCreateViewHolder inflates a row and sets its
 * compose content once, then onBindViewHolder and bindViewHolder cast the entry to ChargingHistory
 * and call setData. setData fills the SOC change with its duration, the charged amount, the
 * location, the start–end date range and a fast or normal status badge. getItemCount treats a null
 * list as empty.
 */
package app.sensor.compose;

import app.binding.ChargingHistoryBinding;

import app.common.DateFormats;
import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.recycler.holders.BaseViewHolder;
import enums.ChargingType;
import app.util.DateTimeUtils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.sensor.model.ChargingHistory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingHistoryAdapter extends BaseRecyclerAdapter {

    public final class ChargingHistoryViewHolder extends BaseViewHolder {
        private final ChargingHistoryBinding binding;

        public ChargingHistoryViewHolder(ChargingHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setData(Object item) {
            ChargingHistory t = (ChargingHistory) item;
            ChargingHistoryBinding binding = this.binding;
            Long endTimeEpoch = t.getEndTimeEpoch();
            Long startTimeEpoch = t.getStartTimeEpoch();
            Long endTime = endTimeEpoch;
            Long startTime = startTimeEpoch;
            // The duration line needs both epochs, because the elapsed time is end minus start. If
            // either is missing, the text is cleared in this bind.
            if (endTime != null && startTime != null) {
                // Example: start SOC 20.0 and end SOC 80.0 fill soc_range with "20.0" and "80.0".
                // The elapsed milliseconds, end minus start, go to formatElapsedTime with the
                // row's context.
                binding.durationText.setText(binding.getRoot().getContext().getString(AppResourceIds.soc_change_with_duration, binding.getRoot().getContext().getString(AppResourceIds.soc_range, String.valueOf(t.getStartSoc()), String.valueOf(t.getEndSoc())), DateTimeUtils.formatElapsedTime(endTime.longValue() - startTime.longValue(), binding.getRoot().getContext())));
            } else {
                binding.durationText.setText("");
            }
            Float endSoc = t.getEndSoc();
            Float startSoc = t.getStartSoc();
            // A missing SOC counts as 0. So 80.0 and 20.0 give "60.0", and an end of 80.0 with no
            // start gives "80.0".
            binding.socText.setText(binding.getRoot().getContext().getString(AppResourceIds.label_value, binding.getRoot().getContext().getString(AppResourceIds.charged_label), binding.getRoot().getContext().getString(AppResourceIds.percentage_value, String.valueOf((endSoc != null ? endSoc.floatValue() : 0.0f) - (startSoc != null ? startSoc.floatValue() : 0.0f)))));
            binding.locationText.setText(t.getLocation());
            if (endTime != null && startTime != null) {
                // The epochs are read again from the model, but the null check above has already
                // covered those same values.
                binding.dateText.setText(binding.getRoot().getContext().getString(AppResourceIds.time_range, DateFormats.INSTANCE.getLongDateTime().format(t.getStartTimeEpoch()), DateFormats.INSTANCE.getLongDateTime().format(t.getEndTimeEpoch())));
            } else {
                binding.dateText.setText("");
            }
            // The comparison with FAST_CHARGE's value is null-safe. A null or any other speed
            // falls through to the normal-charge styling.
            if (Intrinsics.areEqual(t.getChargeSpeed(), ChargingType.FAST_CHARGE.getValue())) {
                binding.statusText.setText(binding.getRoot().getContext().getString(AppResourceIds.fast_charge));
                binding.statusText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), ColorRes.fast_charge_text));
                binding.statusText.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), DrawableIds.bg_fast_charge));
                // This return keeps the normal-charge text, color and background below from
                // overwriting the fast-charge badge.
                return;
            }
            binding.statusText.setText(binding.getRoot().getContext().getString(AppResourceIds.normal_charge));
            binding.statusText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), ColorRes.green));
            binding.statusText.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), DrawableIds.bg_green));
        }

        @Override
        public void setListeners() {
        }
    }

    public void bindViewHolder(ChargingHistoryViewHolder chargingHistoryViewHolder, int position) {
        // Each entry must be a ChargingHistory, or the cast throws ClassCastException.
        Object obj = this.mConfigList.get(position);
        chargingHistoryViewHolder.setData((ChargingHistory) obj);
    }

    @Override
    public ChargingHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ChargingHistoryBinding binding = ChargingHistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The compose content is set once per holder at creation, not on each bind.
        binding.composeView.setContent(EvChargingSummaryComposables.INSTANCE.getLambda2());
        return new ChargingHistoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        List<Object> list = this.mConfigList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ChargingHistoryViewHolder) viewHolder, i);
    }
}
