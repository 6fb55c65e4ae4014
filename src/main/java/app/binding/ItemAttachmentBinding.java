package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;

/** View binding of layout item_attachment. */
public final class ItemAttachmentBinding {
    private final LinearLayout root;
    public final ComposeView composeView;
    public final AppCompatImageView attachmentDeleteIv;
    public final ShapeableImageView attachmentThumbIv;
    public final TextView attachmentName;
    public final TextView attachmentSize;

    private ItemAttachmentBinding(LinearLayout root, ComposeView composeView, AppCompatImageView attachmentDeleteIv, ShapeableImageView attachmentThumbIv, TextView attachmentName, TextView attachmentSize) {
        this.root = root;
        this.composeView = composeView;
        this.attachmentDeleteIv = attachmentDeleteIv;
        this.attachmentThumbIv = attachmentThumbIv;
        this.attachmentName = attachmentName;
        this.attachmentSize = attachmentSize;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_attachment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemAttachmentBinding bind(View view) {
        return new ItemAttachmentBinding((LinearLayout) view,
                view.findViewById(R.id.compose_view),
                view.findViewById(R.id.attachment_delete_iv),
                view.findViewById(R.id.attachment_thumb_iv),
                view.findViewById(R.id.attachment_name),
                view.findViewById(R.id.attachment_size));
    }
}
