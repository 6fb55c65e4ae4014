package databinding;

import android.view.LayoutInflater;
import app.binding.CountryCodeSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout edit_driver (the driver form; the fragment names it DriverEditBinding). */
public final class EditDriverBinding {
    private final LinearLayout root;
    public final FooterBinding footer;
    public final TextView vehicleField;
    public final TextView driverName;
    public final TextView guarantorName;
    public final TextView licenseNumber;
    public final CountryCodeSpinner phoneSpinner;
    public final CountryCodeSpinner guarantorSpinner;

    private EditDriverBinding(LinearLayout root, FooterBinding footer, TextView vehicleField, TextView driverName, TextView guarantorName, TextView licenseNumber, CountryCodeSpinner phoneSpinner, CountryCodeSpinner guarantorSpinner) {
        this.root = root;
        this.footer = footer;
        this.vehicleField = vehicleField;
        this.driverName = driverName;
        this.guarantorName = guarantorName;
        this.licenseNumber = licenseNumber;
        this.phoneSpinner = phoneSpinner;
        this.guarantorSpinner = guarantorSpinner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EditDriverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditDriverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.edit_driver, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EditDriverBinding bind(View view) {
        return new EditDriverBinding((LinearLayout) view,
                FooterBinding.bind(view.findViewById(R.id.footer)),
                view.findViewById(R.id.vehicle_field),
                view.findViewById(R.id.driver_name),
                view.findViewById(R.id.guarantor_name),
                view.findViewById(R.id.license_number),
                CountryCodeSpinner.bind(view.findViewById(R.id.phone_spinner)),
                CountryCodeSpinner.bind(view.findViewById(R.id.guarantor_spinner)));
    }
}
