package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout obbetix_info_databinding. */
public final class ObbetixInfoBinding {
    private final LinearLayout root;
    public final LinearLayout obbetixInfoLayout;

    private ObbetixInfoBinding(LinearLayout root, LinearLayout obbetixInfoLayout) {
        this.root = root;
        this.obbetixInfoLayout = obbetixInfoLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ObbetixInfoBinding bind(View view) {
        return new ObbetixInfoBinding((LinearLayout) view,
                view.findViewById(R.id.obbetix_info_layout));
    }
}
