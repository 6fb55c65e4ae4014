package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout ev_usage_statistic_item. */
public final class EvUsageStatisticItemBinding {
    private final LinearLayoutCompat root;
    public final TextView statisticNameText;
    public final TextView currentValueText;
    public final LocoTextView metricsValueText;

    private EvUsageStatisticItemBinding(LinearLayoutCompat root, TextView statisticNameText, TextView currentValueText, LocoTextView metricsValueText) {
        this.root = root;
        this.statisticNameText = statisticNameText;
        this.currentValueText = currentValueText;
        this.metricsValueText = metricsValueText;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static EvUsageStatisticItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EvUsageStatisticItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ev_usage_statistic_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EvUsageStatisticItemBinding bind(View view) {
        return new EvUsageStatisticItemBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.statistic_name_text),
                view.findViewById(R.id.current_value_text),
                view.findViewById(R.id.metrics_value_text));
    }
}
