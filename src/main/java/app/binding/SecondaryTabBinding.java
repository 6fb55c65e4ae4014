package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout secondary_tab. */
public final class SecondaryTabBinding {
    private final LinearLayout root;
    public final ToolbarBinding toolbarBinding;

    private SecondaryTabBinding(LinearLayout root, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SecondaryTabBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.secondary_tab, null, false));
    }

    public static SecondaryTabBinding bind(View view) {
        return new SecondaryTabBinding((LinearLayout) view, ToolbarBinding.bind(view.findViewById(R.id.toolbar)));
    }
}
