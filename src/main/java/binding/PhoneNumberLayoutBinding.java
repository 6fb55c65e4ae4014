package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout phone_number_layout. */
public final class PhoneNumberLayoutBinding {
    private final LinearLayout root;
    public final TextView callingCodeText;
    public final TextView countryCodeText;
    public final FrameLayout dropdownContainer;
    public final ImageView dropdownArrow;
    public final EditText phoneNumberEdit;
    public final TextView invalidPhoneTv;
    public final ProgressBar progressBar;

    private PhoneNumberLayoutBinding(LinearLayout root, TextView callingCodeText, TextView countryCodeText, FrameLayout dropdownContainer, ImageView dropdownArrow, EditText phoneNumberEdit, TextView invalidPhoneTv, ProgressBar progressBar) {
        this.root = root;
        this.callingCodeText = callingCodeText;
        this.countryCodeText = countryCodeText;
        this.dropdownContainer = dropdownContainer;
        this.dropdownArrow = dropdownArrow;
        this.phoneNumberEdit = phoneNumberEdit;
        this.invalidPhoneTv = invalidPhoneTv;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PhoneNumberLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneNumberLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.phone_number_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PhoneNumberLayoutBinding bind(View view) {
        return new PhoneNumberLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.calling_code_text),
                view.findViewById(R.id.country_code_text),
                view.findViewById(R.id.dropdown_container),
                view.findViewById(R.id.dropdown_arrow),
                view.findViewById(R.id.phone_number_edit),
                view.findViewById(R.id.invalid_phone_tv),
                view.findViewById(R.id.progress_bar));
    }
}
