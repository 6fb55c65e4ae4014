package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout charging_info. */
public final class ChargingInfoBinding {
    private final LinearLayout root;
    public final TextView dateText;
    public final ChargingInfoItemBinding energyItem;
    public final ChargingInfoItemBinding distanceItem;
    public final ChargingInfoItemBinding normalChargeItem;
    public final ChargingInfoItemBinding fastChargeItem;

    private ChargingInfoBinding(LinearLayout root, TextView dateText, ChargingInfoItemBinding energyItem, ChargingInfoItemBinding distanceItem, ChargingInfoItemBinding normalChargeItem, ChargingInfoItemBinding fastChargeItem) {
        this.root = root;
        this.dateText = dateText;
        this.energyItem = energyItem;
        this.distanceItem = distanceItem;
        this.normalChargeItem = normalChargeItem;
        this.fastChargeItem = fastChargeItem;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChargingInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChargingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.charging_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChargingInfoBinding bind(View view) {
        return new ChargingInfoBinding((LinearLayout) view,
                view.findViewById(R.id.date_text),
                ChargingInfoItemBinding.bind(view.findViewById(R.id.energy_item)),
                ChargingInfoItemBinding.bind(view.findViewById(R.id.distance_item)),
                ChargingInfoItemBinding.bind(view.findViewById(R.id.normal_charge_item)),
                ChargingInfoItemBinding.bind(view.findViewById(R.id.fast_charge_item)));
    }
}
