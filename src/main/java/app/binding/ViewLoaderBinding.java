package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlevio.R;

/** View binding of layout view_loader. */
public final class ViewLoaderBinding {
    public final LinearLayout llLoader;

    private ViewLoaderBinding(LinearLayout llLoader) {
        this.llLoader = llLoader;
    }

    public LinearLayout getRoot() {
        return llLoader;
    }

    public static ViewLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_loader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ViewLoaderBinding bind(View view) {
        return new ViewLoaderBinding((LinearLayout) view);
    }
}
