package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout country_row. */
public final class CountryRowBinding {
    private final LinearLayout root;
    public final TextView countryName;
    public final TextView countryCodeText;

    private CountryRowBinding(LinearLayout root, TextView countryName, TextView countryCodeText) {
        this.root = root;
        this.countryName = countryName;
        this.countryCodeText = countryCodeText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CountryRowBinding bind(View view) {
        return new CountryRowBinding((LinearLayout) view, view.findViewById(R.id.country_name), view.findViewById(R.id.country_code_text));
    }
}
