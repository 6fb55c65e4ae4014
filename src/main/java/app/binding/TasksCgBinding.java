package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.chip.ChipGroup;
import com.ixlevio.R;

/** View binding of layout tasks_cg. */
public final class TasksCgBinding {
    private final LinearLayout root;
    public final ChipGroup chipGroup;

    private TasksCgBinding(LinearLayout root, ChipGroup chipGroup) {
        this.root = root;
        this.chipGroup = chipGroup;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TasksCgBinding bind(View view) {
        return new TasksCgBinding((LinearLayout) view,
                view.findViewById(R.id.chip_group));
    }
}
