/*
 * Shows usage statistics two per row. Each list entry is a Pair whose halves fill the itemOne and
 * itemTwo sub-layouts. setData passes each half to bindStatisticRow. That method hides a null
 * half; otherwise it shows the name and the rounded current value with its unit, and, when
 * previousEnabled is set, a comparison badge whose icon, background and text color come from the
 * previous value's color and flow strings. previousEnabled is read only at bind time and
 * setPreviousEnabled notifies nothing, so rows already on screen keep their old look until they
 * are bound again.
 */
package app.sensor.compose;

import app.binding.EvUsageBinding;
import app.binding.EvUsageStatisticItemBinding;

import app.image.AppResourceIds;
import app.image.ColorRes;
import app.image.DrawableIds;
import app.recycler.holders.BaseViewHolder;
import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.adapter.BaseRecyclerAdapter;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.sensor.model.CurrentValue;
import com.ixlevio.sensor.model.EvUsageStatisticsData;
import com.ixlevio.sensor.model.PreviousValue;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class EvUsageAdapter extends BaseRecyclerAdapter {

    /**
     * Turns the previous-value badge on or off for every row; it starts out false.
     */
    private boolean previousEnabled;

    public final class EvUsageViewHolder extends BaseViewHolder {
        private final EvUsageBinding binding;

        public EvUsageViewHolder(EvUsageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setData(Object item) {
            // The cast is unchecked. Either half of the pair may be null, and a null half is
            // hidden.
            Pair<EvUsageStatisticsData, EvUsageStatisticsData> t = (Pair<EvUsageStatisticsData, EvUsageStatisticsData>) item;
            EvUsageAdapter firstAdapter = EvUsageAdapter.this;
            EvUsageStatisticItemBinding itemOneBinding = this.binding.itemOne;
            firstAdapter.bindStatisticRow(itemOneBinding, t.getFirst(), this.binding);
            EvUsageAdapter secondAdapter = EvUsageAdapter.this;
            EvUsageStatisticItemBinding itemTwoBinding = this.binding.itemTwo;
            // Both halves write the same separatorTwo. itemTwo's isLastItem therefore decides its
            // final visibility, unless itemTwo is null: that call returns early and itemOne's
            // setting stays.
            secondAdapter.bindStatisticRow(itemTwoBinding, t.getSecond(), this.binding);
        }

        @Override
        public void setListeners() {
        }
    }

    /**
     * "RED" gives the red background and "GREEN" the green one. Anything else, null included,
     * gives the neutral background.
     */
    private final int getColorBackground(String color) {
        if (Intrinsics.areEqual(color, this.redColor)) {
            return DrawableIds.bg_red;
        }
        if (Intrinsics.areEqual(color, this.greenColor)) {
            return DrawableIds.bg_green;
        }
        return DrawableIds.bg_neutral;
    }

    /**
     * Only "INCREASED" selects the increase icons; any other flow, null included, gets a decrease
     * icon. For example, "GREEN" with "DECREASED" gives ic_decrease_green.
     */
    private final int getFlowIcon(String color, String flow) {
        if (Intrinsics.areEqual(flow, this.increasedFlow)) {
            if (Intrinsics.areEqual(color, this.redColor)) {
                return DrawableIds.ic_increase_red;
            }
            if (Intrinsics.areEqual(color, this.greenColor)) {
                return DrawableIds.ic_increase_green;
            }
            return DrawableIds.ic_increase_neutral;
        }
        if (Intrinsics.areEqual(color, this.redColor)) {
            return DrawableIds.ic_decrease_red;
        }
        if (Intrinsics.areEqual(color, this.greenColor)) {
            return DrawableIds.ic_decrease_green;
        }
        return DrawableIds.ic_decrease_neutral;
    }

    private final void bindStatisticRow(EvUsageStatisticItemBinding itemBinding, EvUsageStatisticsData data, EvUsageBinding parentBinding) {
        if (data == null) {
            LinearLayoutCompat root = itemBinding.getRoot();
            // A null half is only hidden. It never reaches the separator logic at the end of this
            // method.
            ViewUtilsKt.setInvisible(root);
            return;
        }
        LinearLayoutCompat root = itemBinding.getRoot();
        ViewUtilsKt.makeVisible(root);
        itemBinding.statisticNameText.setText(data.getStatisticName());
        TextView currentValueText = itemBinding.currentValueText;
        Object[] formatArgs = new Object[2];
        CurrentValue currentValue = data.getCurrentValue();
        Double currentNumber = currentValue != null ? currentValue.getValue() : null;
        // The value is rounded to the nearest integer, so 12.6 shows as "13". When the value is
        // null the text is not used, because the next line puts "" instead.
        formatArgs[0] = String.valueOf(currentNumber != null ? Integer.valueOf(MathKt.roundToInt(currentNumber.doubleValue())) : null);
        CurrentValue currentValueForUnit = data.getCurrentValue();
        formatArgs[1] = currentValueForUnit != null ? currentValueForUnit.getUnit() : null;
        currentValueText.setText(currentNumber != null ? itemBinding.getRoot().getContext().getString(AppResourceIds.value_with_unit, formatArgs) : "");
        // The badge needs the flag plus a previous value with a number; in every other case it is
        // set gone.
        if (this.previousEnabled && data.getPreviousValue() != null && data.getPreviousValue().getValue() != null) {
            LocoTextView locoTextView = itemBinding.metricsValueText;
            ViewUtilsKt.makeVisible(locoTextView);
            PreviousValue previousValue = data.getPreviousValue();
            // These null checks only repeat what the condition above already guarantees.
            Double previousNumber = previousValue != null ? previousValue.getValue() : null;
            String previousUnit = previousValue != null ? previousValue.getUnit() : null;
            String previousColor = previousValue != null ? previousValue.getColor() : null;
            String previousFlow = previousValue != null ? previousValue.getFlow() : null;
            itemBinding.metricsValueText.setText(itemBinding.getRoot().getContext().getString(AppResourceIds.value_with_unit, String.valueOf(previousNumber != null ? Integer.valueOf(MathKt.roundToInt(previousNumber.doubleValue())) : null), previousUnit));
            itemBinding.metricsValueText.setCompoundDrawablesRelativeWithIntrinsicBounds(getFlowIcon(previousColor, previousFlow), 0, 0, 0);
            itemBinding.metricsValueText.setBackground(ContextCompat.getDrawable(itemBinding.metricsValueText.getContext(), getColorBackground(previousColor)));
            LocoTextView coloredTextView = itemBinding.metricsValueText;
            Context context = itemBinding.metricsValueText.getContext();
            // The text color follows the same mapping as the background: red for "RED", green for
            // "GREEN", neutral otherwise.
            coloredTextView.setTextColor(ContextCompat.getColor(context, Intrinsics.areEqual(previousColor, this.redColor) ? ColorRes.red : Intrinsics.areEqual(previousColor, this.greenColor) ? ColorRes.green : ColorRes.neutral_text));
        } else {
            LocoTextView hiddenTextView = itemBinding.metricsValueText;
            ViewUtilsKt.setGone(hiddenTextView);
        }
        ComposeView composeView = parentBinding.separatorTwo;
        // The separator shows unless this statistic is marked as the last item.
        ViewUtilsKt.setVisible(composeView, !data.isLastItem(), true);
    }

    public final boolean getPreviousEnabled() {
        return this.previousEnabled;
    }

    public void bindViewHolder(EvUsageViewHolder evUsageViewHolder, int position) {
        Object obj = this.mConfigList.get(position);
        evUsageViewHolder.setData((Pair) obj);
    }

    @Override
    public EvUsageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        EvUsageBinding binding = EvUsageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // The separator's compose content is set once when the holder is created.
        binding.separatorTwo.setContent(EvUsageStatisticComposables.INSTANCE.getLambda2());
        return new EvUsageViewHolder(binding);
    }

    public final void setPreviousEnabled(boolean enabled) {
        this.previousEnabled = enabled;
    }

    /**
     * These constants are matched against the model's strings with equals, so case must match
     * exactly.
     */
    private final String increasedFlow = "INCREASED";
    private final String redColor = "RED";
    private final String greenColor = "GREEN";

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
        bindViewHolder((EvUsageViewHolder) viewHolder, i);
    }
}
