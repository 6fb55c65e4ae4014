package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout no_data. */
public final class NoDataBinding {
    private final LinearLayout root;
    public final LinearLayout noDataLayout;

    private NoDataBinding(LinearLayout root, LinearLayout noDataLayout) {
        this.root = root;
        this.noDataLayout = noDataLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NoDataBinding bind(View view) {
        return new NoDataBinding((LinearLayout) view,
                view.findViewById(R.id.no_data_layout));
    }
}
