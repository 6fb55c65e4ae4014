package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout no_data. */
public final class NoDataBinding {
    private final LinearLayout root;
    public final LinearLayout noDataLayout;
    public final TextView title;
    public final TextView subtitle;
    public final Button button;

    private NoDataBinding(LinearLayout root, LinearLayout noDataLayout, TextView title, TextView subtitle, Button button) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.noDataLayout = noDataLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NoDataBinding bind(View view) {
        return new NoDataBinding((LinearLayout) view,
                view.findViewById(R.id.no_data_layout),
                view.findViewById(R.id.title),
                view.findViewById(R.id.subtitle),
                view.findViewById(R.id.button));
    }
}
