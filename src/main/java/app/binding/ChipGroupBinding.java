package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.common.widget.CollapsibleChipGroup;
import com.ixlevio.R;

/** View binding of layout chip_group. */
public final class ChipGroupBinding {
    private final LinearLayout root;
    public final CollapsibleChipGroup chipGroup;
    public final TextView viewAllTv;
    /** The chip group itself, under the name the service record form reads its chip count by. */
    public final com.google.android.material.chip.ChipGroup chipGroupContainer;

    private ChipGroupBinding(LinearLayout root, CollapsibleChipGroup chipGroup, TextView viewAllTv, com.google.android.material.chip.ChipGroup chipGroupContainer) {
        this.root = root;
        this.chipGroup = chipGroup;
        this.viewAllTv = viewAllTv;
        this.chipGroupContainer = chipGroupContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChipGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChipGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.chip_group, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChipGroupBinding bind(View view) {
        return new ChipGroupBinding((LinearLayout) view,
                view.findViewById(R.id.chip_group),
                view.findViewById(R.id.view_all_tv),
                view.findViewById(R.id.chip_group));
    }
}
