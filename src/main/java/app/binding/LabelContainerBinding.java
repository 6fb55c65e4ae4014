package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout label_container. */
public final class LabelContainerBinding {
    private final LinearLayout root;
    public final TextView label;

    private LabelContainerBinding(LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LabelContainerBinding bind(View view) {
        return new LabelContainerBinding((LinearLayout) view,
                view.findViewById(R.id.label));
    }
}
