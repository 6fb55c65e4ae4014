package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoStickyDualHorizontalButtons;

/** View binding of layout select_an_issue. */
public final class SelectAnIssueBinding {
    private final LinearLayout root;
    public final LocoDropDown categoryField;
    public final LocoDropDown subCategoryField;
    public final LocoStickyDualHorizontalButtons dualButtons;

    private SelectAnIssueBinding(LinearLayout root, LocoDropDown categoryField, LocoDropDown subCategoryField, LocoStickyDualHorizontalButtons dualButtons) {
        this.root = root;
        this.categoryField = categoryField;
        this.subCategoryField = subCategoryField;
        this.dualButtons = dualButtons;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SelectAnIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectAnIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.select_an_issue, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelectAnIssueBinding bind(View view) {
        return new SelectAnIssueBinding((LinearLayout) view,
                view.findViewById(R.id.category_field),
                view.findViewById(R.id.sub_category_field),
                view.findViewById(R.id.dual_buttons));
    }
}
