package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout country_spinner. */
public final class CountrySpinnerBinding {
    private final LinearLayout root;
    public final TextView phoneNumber;

    private CountrySpinnerBinding(LinearLayout root, TextView phoneNumber) {
        this.root = root;
        this.phoneNumber = phoneNumber;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CountrySpinnerBinding bind(View view) {
        return new CountrySpinnerBinding((LinearLayout) view,
                view.findViewById(R.id.phone_number));
    }
}
