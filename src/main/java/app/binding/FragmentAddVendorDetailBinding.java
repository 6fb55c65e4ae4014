package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.R;

/** View binding of layout fragment_add_vendor_detail. */
public final class FragmentAddVendorDetailBinding {
    private final ConstraintLayout root;
    public final EditText vendorName;
    public final LocoButton addVendorButton;
    public final ViewLoaderBinding loader;
    public final CountryCodeSpinner countrySpinner;

    private FragmentAddVendorDetailBinding(ConstraintLayout root, EditText vendorName, LocoButton addVendorButton, ViewLoaderBinding loader, CountryCodeSpinner countrySpinner) {
        this.root = root;
        this.vendorName = vendorName;
        this.addVendorButton = addVendorButton;
        this.loader = loader;
        this.countrySpinner = countrySpinner;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentAddVendorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddVendorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_add_vendor_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentAddVendorDetailBinding bind(View view) {
        return new FragmentAddVendorDetailBinding((ConstraintLayout) view,
                view.findViewById(R.id.vendor_name),
                view.findViewById(R.id.add_vendor_button),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader)),
                CountryCodeSpinner.bind(view.findViewById(R.id.country_spinner)));
    }
}
