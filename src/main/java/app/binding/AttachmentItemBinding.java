package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;

/** View binding of layout attachment_item. */
public final class AttachmentItemBinding {
    private final ConstraintLayout root;
    public final ImageView ivRemove;
    public final ShapeableImageView ivThumb;

    private AttachmentItemBinding(ConstraintLayout root, ImageView ivRemove, ShapeableImageView ivThumb) {
        this.root = root;
        this.ivRemove = ivRemove;
        this.ivThumb = ivThumb;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AttachmentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.attachment_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AttachmentItemBinding bind(View view) {
        return new AttachmentItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.iv_remove),
                view.findViewById(R.id.iv_thumb));
    }
}
