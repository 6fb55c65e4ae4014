package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;

/** View binding of layout item_image. */
public final class ItemImageBinding {
    private final FrameLayout root;
    public final ImageView documentAttachementImageView;
    public final ShapeableImageView image;

    private ItemImageBinding(FrameLayout root, ImageView documentAttachementImageView, ShapeableImageView image) {
        this.root = root;
        this.documentAttachementImageView = documentAttachementImageView;
        this.image = image;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemImageBinding bind(View view) {
        return new ItemImageBinding((FrameLayout) view, view.findViewById(R.id.document_attachement_image_view), view.findViewById(R.id.image));
    }
}
