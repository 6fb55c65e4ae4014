package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout inner_layout. */
public final class InnerLayoutBinding {
    private final LinearLayout root;
    public final LinearLayout container;
    public final LinearLayout rootLayout;
    public final LinearLayout loadingLayout;
    /** The loader under the name the reminder screens use. */
    public final LinearLayout progressLayout;

    private InnerLayoutBinding(LinearLayout root, LinearLayout container, LinearLayout loadingLayout) {
        this.root = root;
        this.container = container;
        this.rootLayout = root;
        this.loadingLayout = loadingLayout;
        this.progressLayout = loadingLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InnerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InnerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.inner_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InnerLayoutBinding bind(View view) {
        return new InnerLayoutBinding((LinearLayout) view,
                (LinearLayout) view,
                view.findViewById(R.id.loading_layout));
    }
}
