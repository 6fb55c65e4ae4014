package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.chip.ChipGroup;
import com.ixlevio.R;

/** View binding of layout layout_tasks_chips. */
public final class LayoutTasksChipsBinding {
    private final LinearLayout root;
    public final ChipGroup chipGroupContainer;

    private LayoutTasksChipsBinding(LinearLayout root, ChipGroup chipGroupContainer) {
        this.root = root;
        this.chipGroupContainer = chipGroupContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutTasksChipsBinding bind(View view) {
        return new LayoutTasksChipsBinding((LinearLayout) view,
                view.findViewById(R.id.chip_group_container));
    }
}
