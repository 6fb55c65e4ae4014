package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout country_code_layout. */
public final class CountryCodeLayoutBinding {
    private final LinearLayout root;
    public final ProgressBar progress;
    public final TextView countryName;
    public final TextView countryCode;

    private CountryCodeLayoutBinding(LinearLayout root, ProgressBar progress, TextView countryName, TextView countryCode) {
        this.root = root;
        this.progress = progress;
        this.countryName = countryName;
        this.countryCode = countryCode;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CountryCodeLayoutBinding bind(View view) {
        return new CountryCodeLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.progress), view.findViewById(R.id.country_name), view.findViewById(R.id.country_code));
    }
}
