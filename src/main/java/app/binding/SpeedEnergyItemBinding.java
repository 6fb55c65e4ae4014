package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;

/** View binding of layout speed_energy_item. */
public final class SpeedEnergyItemBinding {
    private final LinearLayout root;
    public final ComposeView composeView;
    public final TextView speedText;
    public final TextView distanceText;
    public final TextView energyText;

    private SpeedEnergyItemBinding(LinearLayout root, ComposeView composeView, TextView speedText, TextView distanceText, TextView energyText) {
        this.root = root;
        this.composeView = composeView;
        this.speedText = speedText;
        this.distanceText = distanceText;
        this.energyText = energyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SpeedEnergyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SpeedEnergyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.speed_energy_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SpeedEnergyItemBinding bind(View view) {
        return new SpeedEnergyItemBinding((LinearLayout) view,
                view.findViewById(R.id.compose_view),
                view.findViewById(R.id.speed_text),
                view.findViewById(R.id.distance_text),
                view.findViewById(R.id.energy_text));
    }
}
