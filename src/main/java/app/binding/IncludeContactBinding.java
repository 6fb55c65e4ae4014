package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout include_contact. */
public final class IncludeContactBinding {
    private final LinearLayout root;
    public final View lnrActions;

    private IncludeContactBinding(LinearLayout root, View lnrActions) {
        this.root = root;
        this.lnrActions = lnrActions;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncludeContactBinding bind(View view) {
        return new IncludeContactBinding((LinearLayout) view,
                view.findViewById(R.id.lnr_actions));
    }
}
