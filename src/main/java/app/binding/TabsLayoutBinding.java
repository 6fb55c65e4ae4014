package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout tabs_layout. */
public final class TabsLayoutBinding {
    private final LinearLayout root;
    public final TabsContentBinding tabsContent;

    private TabsLayoutBinding(LinearLayout root, TabsContentBinding tabsContent) {
        this.root = root;
        this.tabsContent = tabsContent;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static TabsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.tabs_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TabsLayoutBinding bind(View view) {
        return new TabsLayoutBinding((LinearLayout) view,
                TabsContentBinding.bind(view.findViewById(R.id.tabs_content)));
    }
}
