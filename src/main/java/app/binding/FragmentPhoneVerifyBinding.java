package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout fragment_phone_verify. */
public final class FragmentPhoneVerifyBinding {
    private final LinearLayout root;
    public final CountryCodeSpinner countryCodeSpinner;
    public final MaterialButton verifyButton;
    public final ProgressBar progressBar;

    private FragmentPhoneVerifyBinding(LinearLayout root, CountryCodeSpinner countryCodeSpinner, MaterialButton verifyButton, ProgressBar progressBar) {
        this.root = root;
        this.countryCodeSpinner = countryCodeSpinner;
        this.verifyButton = verifyButton;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentPhoneVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_phone_verify, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentPhoneVerifyBinding((LinearLayout) view,
                CountryCodeSpinner.bind(view.findViewById(R.id.country_code_spinner)),
                view.findViewById(R.id.verify_button), view.findViewById(R.id.progress_bar));
    }
}
