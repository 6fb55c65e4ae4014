package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.ixlevio.R;

/** View binding of layout welvo_tix. */
public final class WelvoTixBinding {
    private final FrameLayout root;
    public final ContentBinding content;

    private WelvoTixBinding(FrameLayout root, ContentBinding content) {
        this.root = root;
        this.content = content;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static WelvoTixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WelvoTixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.welvo_tix, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WelvoTixBinding bind(View view) {
        return new WelvoTixBinding((FrameLayout) view,
                ContentBinding.bind(view.findViewById(R.id.content)));
    }
}
