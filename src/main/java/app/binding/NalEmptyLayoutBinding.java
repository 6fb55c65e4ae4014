package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout nal_empty_layout. */
public final class NalEmptyLayoutBinding {
    private final LinearLayout root;
    public final LinearLayout emptyContainer;
    public final TextView emptyTitle;
    public final TextView emptyMessage;

    private NalEmptyLayoutBinding(View root) {
        this.root = (LinearLayout) root;
        this.emptyContainer = root.findViewById(R.id.empty_container);
        this.emptyTitle = root.findViewById(R.id.empty_title);
        this.emptyMessage = root.findViewById(R.id.empty_message);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NalEmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NalEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.nal_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NalEmptyLayoutBinding bind(View view) {
        return new NalEmptyLayoutBinding(view);
    }
}
