package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout fault_layout_databinding. */
public final class FaultLayoutBinding {
    private final LinearLayout root;
    public final TextView faultCountTv;

    private FaultLayoutBinding(LinearLayout root, TextView faultCountTv) {
        this.root = root;
        this.faultCountTv = faultCountTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FaultLayoutBinding bind(View view) {
        return new FaultLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.fault_count_tv));
    }
}
