package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout loco_two_tab. */
public final class LocoTwoTabBinding {
    private final LinearLayout root;
    public final LocoTextView tabOneTv;
    public final LocoTextView tabTwoTv;

    private LocoTwoTabBinding(LinearLayout root, LocoTextView tabOneTv, LocoTextView tabTwoTv) {
        this.root = root;
        this.tabOneTv = tabOneTv;
        this.tabTwoTv = tabTwoTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LocoTwoTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocoTwoTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loco_two_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LocoTwoTabBinding bind(View view) {
        return new LocoTwoTabBinding((LinearLayout) view,
                view.findViewById(R.id.tab_one_tv),
                view.findViewById(R.id.tab_two_tv));
    }
}
