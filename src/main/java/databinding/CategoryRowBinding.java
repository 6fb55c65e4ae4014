package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout category_row_databinding. */
public final class CategoryRowBinding {
    private final LinearLayout root;
    public final TextView label;
    public final TextView value;

    private CategoryRowBinding(LinearLayout root, TextView label, TextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CategoryRowBinding bind(View view) {
        return new CategoryRowBinding((LinearLayout) view,
                view.findViewById(R.id.label),
                view.findViewById(R.id.value));
    }
}
