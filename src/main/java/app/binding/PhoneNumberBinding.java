package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout phone_number. */
public final class PhoneNumberBinding {
    private final LinearLayout root;
    public final EditText numberInput;
    public final LinearLayout numbersContainer;
    public final MaterialButton contactsButton;
    public final CountryCodeLayoutBinding countryCodeLayout;
    public final LinearLayout inputContainer;
    public final TextView errorText;
    public final TextView submitButton;
    public final binding.PhoneNumberLayoutBinding phoneNumberLayout;

    private PhoneNumberBinding(LinearLayout root, EditText numberInput, LinearLayout numbersContainer, MaterialButton contactsButton, CountryCodeLayoutBinding countryCodeLayout, LinearLayout inputContainer, TextView errorText, TextView submitButton, binding.PhoneNumberLayoutBinding phoneNumberLayout) {
        this.root = root;
        this.numberInput = numberInput;
        this.numbersContainer = numbersContainer;
        this.contactsButton = contactsButton;
        this.countryCodeLayout = countryCodeLayout;
        this.inputContainer = inputContainer;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PhoneNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.phone_number, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PhoneNumberBinding bind(View view) {
        return new PhoneNumberBinding((LinearLayout) view,
                view.findViewById(R.id.number_input),
                view.findViewById(R.id.numbers_container),
                view.findViewById(R.id.contacts_button),
                CountryCodeLayoutBinding.bind(view.findViewById(R.id.country_code_layout)),
                view.findViewById(R.id.input_container),
                view.findViewById(R.id.error_text),
                view.findViewById(R.id.submit_button),
                binding.PhoneNumberLayoutBinding.bind(view.findViewById(R.id.phone_number_layout)));
    }
}
