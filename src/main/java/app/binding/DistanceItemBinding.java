package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout distance_item. */
public final class DistanceItemBinding {
    private final LinearLayout root;
    public final TextView valueText;

    private DistanceItemBinding(LinearLayout root, TextView valueText) {
        this.root = root;
        this.valueText = valueText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DistanceItemBinding bind(View view) {
        return new DistanceItemBinding((LinearLayout) view,
                view.findViewById(R.id.value_text));
    }
}
