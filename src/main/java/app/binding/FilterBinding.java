package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import com.ixlevio.R;

/** View binding of layout filter. */
public final class FilterBinding {
    private final LinearLayout root;
    public final AppCompatSpinner intervalSpinner;

    private FilterBinding(LinearLayout root, AppCompatSpinner intervalSpinner) {
        this.root = root;
        this.intervalSpinner = intervalSpinner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FilterBinding bind(View view) {
        return new FilterBinding((LinearLayout) view,
                view.findViewById(R.id.interval_spinner));
    }
}
