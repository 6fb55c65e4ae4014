package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout child_toolbar: a back button, a title and a description. */
public final class ChildToolbarBinding {
    private final View rootView;
    public final LocoImageView backButton;
    public final LocoTextView titleTv;
    public final LocoTextView descriptionTv;

    private ChildToolbarBinding(View rootView, LocoImageView backButton, LocoTextView titleTv, LocoTextView descriptionTv) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleTv = titleTv;
        this.descriptionTv = descriptionTv;
    }

    public View getRoot() {
        return rootView;
    }

    public static ChildToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChildToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.child_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChildToolbarBinding bind(View root) {
        return new ChildToolbarBinding(root, root.findViewById(R.id.backButton),
                root.findViewById(R.id.titleTv), root.findViewById(R.id.descriptionTv));
    }
}
