package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout battery_status_section_databinding. */
public final class BatteryStatusSectionBinding {
    private final LinearLayout root;

    private BatteryStatusSectionBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static BatteryStatusSectionBinding bind(View view) {
        return new BatteryStatusSectionBinding((LinearLayout) view);
    }
}
