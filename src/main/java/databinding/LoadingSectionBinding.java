package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout loading_section_databinding: the views the EV statistics screens use. */
public final class LoadingSectionBinding {
    private final LinearLayout root;


    private LoadingSectionBinding(LinearLayout root) {
        this.root = root;

    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoadingSectionBinding bind(View view) {
        return new LoadingSectionBinding((LinearLayout) view);
    }
}
