/*
 * Lists SpeedEnergyTable rows in a RecyclerView. Each row shows speed, distance and energy text,
 * plus a ComposeView that draws the themed separator from EnergyConsumptionComposables.
 * onBindViewHolder casts the holder and hands the row at that position to bind. Distance and
 * energy fall back to a placeholder when they are absent or smaller than one in magnitude.
 */
package app.sensor.compose;

import app.binding.SpeedEnergyItemBinding;
import app.image.AppResourceIds;
import app.recycler.holders.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.sensor.model.SpeedEnergyTable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedEnergyAdapter extends BaseRecyclerAdapter {

    public void bindViewHolder(SpeedEnergyViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItemCount reports 0 for a null mConfigList, so binding is only requested when the
        // list exists.
        Object obj = this.mConfigList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        holder.bind((SpeedEnergyTable) obj);
    }

    @Override
    public SpeedEnergyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SpeedEnergyItemBinding binding = SpeedEnergyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The separator content is set once per created holder, not per bind, since it does not
        // depend on the row.
        binding.composeView.setContent(EnergyConsumptionComposables.INSTANCE.getLambda2());
        Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
        return new SpeedEnergyAdapter.SpeedEnergyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        List list = this.mConfigList;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((SpeedEnergyViewHolder) holder, position);
    }

    public final class SpeedEnergyViewHolder extends BaseViewHolder {
        private final SpeedEnergyItemBinding binding;

        public SpeedEnergyViewHolder(SpeedEnergyItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public void bind(SpeedEnergyTable t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.binding.speedText.setText(t.getSpeed());
            // A missing or zero value shows the placeholder text instead of a number.
            TextView distanceText = this.binding.distanceText;
            Float distance = t.getDistance();
            // Truncation decides the placeholder. A distance of 0.7 becomes 0 and shows
            // emptyValueFormat, while 12.9 becomes 12 and is formatted with distanceFormat as
            // "12".
            distanceText.setText(distance != null && (int) distance.floatValue() == 0 || t.getDistance() == null
                    ? this.binding.getRoot().getContext().getString(AppResourceIds.emptyValueFormat, "")
                    : this.binding.getRoot().getContext().getString(AppResourceIds.distanceFormat, String.valueOf((int) t.getDistance().floatValue())));
            TextView energyText = this.binding.energyText;
            Float energyConsumption = t.getEnergyConsumption();
            // Energy follows the same rule as distance. A null value, or one that truncates to 0,
            // shows the placeholder; otherwise the truncated int goes into energyFormat.
            energyText.setText(energyConsumption != null && (int) energyConsumption.floatValue() == 0
                    || t.getEnergyConsumption() == null ? this.binding.getRoot().getContext().getString(AppResourceIds.emptyValueFormat, "")
                    : this.binding.getRoot().getContext().getString(AppResourceIds.energyFormat, String.valueOf((int) t.getEnergyConsumption().floatValue())));
        }

        @Override
        public void setListeners() {
        }

        @Override
        public void setData(Object data) {
            this.bind((SpeedEnergyTable) data);
        }
    }
}
