package databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout tab_layout_databinding. */
public final class TabLayoutBinding {
    private final LinearLayout root;
    public final View selectedTabIndex;
    public final View clickTabOne;
    public final View setTabClickListener;
    public final View clickTabTwo;

    private TabLayoutBinding(LinearLayout root, View selectedTabIndex, View clickTabOne, View setTabClickListener, View clickTabTwo) {
        this.root = root;
        this.selectedTabIndex = selectedTabIndex;
        this.clickTabOne = clickTabOne;
        this.setTabClickListener = setTabClickListener;
        this.clickTabTwo = clickTabTwo;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TabLayoutBinding bind(View view) {
        return new TabLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.selected_tab_index),
                view.findViewById(R.id.click_tab_one),
                view.findViewById(R.id.set_tab_click_listener),
                view.findViewById(R.id.click_tab_two));
    }
}
