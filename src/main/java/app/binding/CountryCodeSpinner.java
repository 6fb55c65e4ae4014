package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;

/** View binding of layout layout_country_code_spinner: the country-code picker and phone field. */
public final class CountryCodeSpinner {
    private final ConstraintLayout root;
    public final ConstraintLayout phoneWidgetLayout;
    public final LinearLayout llPhoneInput;
    public final LinearLayout arrowContainer;
    public final TextView tvCountryFlag;
    public final TextView tvCallingCode;
    public final ImageView ivArrow;
    public final TextInputLayout tilPhoneNumber;
    public final TextInputEditText etPhoneNumber;
    public final TextView tvInvalidPhone;

    private CountryCodeSpinner(ConstraintLayout root, LinearLayout llPhoneInput, LinearLayout arrowContainer,
            TextView tvCountryFlag, TextView tvCallingCode, ImageView ivArrow, TextInputLayout tilPhoneNumber,
            TextInputEditText etPhoneNumber, TextView tvInvalidPhone) {
        this.root = root;
        this.phoneWidgetLayout = root;
        this.llPhoneInput = llPhoneInput;
        this.arrowContainer = arrowContainer;
        this.tvCountryFlag = tvCountryFlag;
        this.tvCallingCode = tvCallingCode;
        this.ivArrow = ivArrow;
        this.tilPhoneNumber = tilPhoneNumber;
        this.etPhoneNumber = etPhoneNumber;
        this.tvInvalidPhone = tvInvalidPhone;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CountryCodeSpinner inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_country_code_spinner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CountryCodeSpinner bind(View view) {
        return new CountryCodeSpinner((ConstraintLayout) view, view.findViewById(R.id.ll_phone_input),
                view.findViewById(R.id.arrow_container), view.findViewById(R.id.tv_country_flag),
                view.findViewById(R.id.tv_calling_code), view.findViewById(R.id.iv_arrow),
                view.findViewById(R.id.til_phone_number), view.findViewById(R.id.et_phone_number),
                view.findViewById(R.id.tv_invalid_phone));
    }
}
