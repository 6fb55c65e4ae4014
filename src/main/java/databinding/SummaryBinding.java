package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout summary. */
public final class SummaryBinding {
    private final LinearLayout root;
    public final MaterialButton refuelFirstButton;
    public final MaterialButton refuelSecondButton;
    public final TankSpinnerSectionBinding tankSpinnerSection;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView fuelConsumptionText;
    public final View canDataIndicator;
    public final TextView fuelCapacityText;
    public final ImageView capacityUpdateIcon;
    public final MaterialButton viewSummaryButton;

    private SummaryBinding(LinearLayout root, MaterialButton refuelFirstButton, MaterialButton refuelSecondButton, TankSpinnerSectionBinding tankSpinnerSection, TextView titleText, TextView subtitleText, TextView fuelConsumptionText, View canDataIndicator, TextView fuelCapacityText, ImageView capacityUpdateIcon, MaterialButton viewSummaryButton) {
        this.root = root;
        this.refuelFirstButton = refuelFirstButton;
        this.refuelSecondButton = refuelSecondButton;
        this.tankSpinnerSection = tankSpinnerSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.fuelConsumptionText = fuelConsumptionText;
        this.canDataIndicator = canDataIndicator;
        this.fuelCapacityText = fuelCapacityText;
        this.capacityUpdateIcon = capacityUpdateIcon;
        this.viewSummaryButton = viewSummaryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SummaryBinding bind(View view) {
        return new SummaryBinding((LinearLayout) view,
                view.findViewById(R.id.refuel_first_button),
                view.findViewById(R.id.refuel_second_button),
                TankSpinnerSectionBinding.bind(view.findViewById(R.id.tank_spinner_section)),
                view.findViewById(R.id.title_text),
                view.findViewById(R.id.subtitle_text),
                view.findViewById(R.id.fuel_consumption_text),
                view.findViewById(R.id.can_data_indicator),
                view.findViewById(R.id.fuel_capacity_text),
                view.findViewById(R.id.capacity_update_icon),
                view.findViewById(R.id.view_summary_button));
    }
}
