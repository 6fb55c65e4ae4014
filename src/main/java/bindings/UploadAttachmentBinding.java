package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout upload_attachment. */
public final class UploadAttachmentBinding {
    private final LinearLayout root;
    public final TextView attachmentCount;
    public final MaterialButton addButton;
    public final TextView descriptionText;
    public final TextView addLabel;
    public final RecyclerView attachmentsList;
    public final TextView titleText;

    private UploadAttachmentBinding(LinearLayout root, TextView attachmentCount, MaterialButton addButton, TextView descriptionText, TextView addLabel, RecyclerView attachmentsList, TextView titleText) {
        this.root = root;
        this.attachmentCount = attachmentCount;
        this.addButton = addButton;
        this.descriptionText = descriptionText;
        this.addLabel = addLabel;
        this.attachmentsList = attachmentsList;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static UploadAttachmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UploadAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.upload_attachment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UploadAttachmentBinding bind(View view) {
        return new UploadAttachmentBinding((LinearLayout) view,
                view.findViewById(R.id.attachment_count),
                view.findViewById(R.id.add_button),
                view.findViewById(R.id.description_text),
                view.findViewById(R.id.add_label),
                view.findViewById(R.id.attachments_list),
                view.findViewById(R.id.title_text));
    }
}
