package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import com.ixlevio.R;

/** View binding of layout loading. */
public final class LoadingBinding {
    private final LinearLayout root;
    public final AppCompatSpinner spinner;

    private LoadingBinding(LinearLayout root, AppCompatSpinner spinner) {
        this.root = root;
        this.spinner = spinner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoadingBinding bind(View view) {
        return new LoadingBinding((LinearLayout) view,
                view.findViewById(R.id.spinner));
    }
}
