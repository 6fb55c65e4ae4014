package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

/** View binding of layout dialog_picker. */
public final class DialogPickerBinding {
    private final ConstraintLayout root;
    public final LinearLayout fileLl;
    public final LinearLayout galleryLl;
    public final LinearLayout cameraLl;
    public final LocoConstraintLayoutCard dialogCardLayout;
    public final ImageView cameraIcon;
    public final ImageView galleryIcon;
    public final ImageView fileIcon;

    private DialogPickerBinding(ConstraintLayout root, LinearLayout fileLl, LinearLayout galleryLl, LinearLayout cameraLl, LocoConstraintLayoutCard dialogCardLayout, ImageView cameraIcon, ImageView galleryIcon, ImageView fileIcon) {
        this.root = root;
        this.fileLl = fileLl;
        this.galleryLl = galleryLl;
        this.cameraLl = cameraLl;
        this.dialogCardLayout = dialogCardLayout;
        this.cameraIcon = cameraIcon;
        this.galleryIcon = galleryIcon;
        this.fileIcon = fileIcon;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_picker, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogPickerBinding bind(View view) {
        return new DialogPickerBinding((ConstraintLayout) view,
                view.findViewById(R.id.file_ll),
                view.findViewById(R.id.gallery_ll),
                view.findViewById(R.id.camera_ll),
                view.findViewById(R.id.dialog_card_layout),
                view.findViewById(R.id.camera_icon),
                view.findViewById(R.id.gallery_icon),
                view.findViewById(R.id.file_icon));
    }
}
