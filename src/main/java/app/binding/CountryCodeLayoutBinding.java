package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixlevio.R;

/** View binding of layout country_code_layout. */
public final class CountryCodeLayoutBinding {
    private final LinearLayout root;
    public final ProgressBar progress;

    private CountryCodeLayoutBinding(LinearLayout root, ProgressBar progress) {
        this.root = root;
        this.progress = progress;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CountryCodeLayoutBinding bind(View view) {
        return new CountryCodeLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.progress));
    }
}
