package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout label_layout. */
public final class LabelLayoutBinding {
    private final LinearLayout root;
    public final TextView label;

    private LabelLayoutBinding(LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LabelLayoutBinding bind(View view) {
        return new LabelLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.label));
    }
}
