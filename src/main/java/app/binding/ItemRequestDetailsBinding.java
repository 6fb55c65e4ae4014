package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_request_details. */
public final class ItemRequestDetailsBinding {
    private final LinearLayout root;
    public final TextView emailLabelTv;
    public final TextView emailTv;
    public final TextView createdAtLabelTv;
    public final TextView updatedAtLabelTv;
    public final TextView createdAtTv;
    public final TextView updatedAtTv;
    public final com.ixlevio.common.newWidgets.LocoTextView titleTv;

    private ItemRequestDetailsBinding(LinearLayout root, TextView emailLabelTv, TextView emailTv, TextView createdAtLabelTv, TextView updatedAtLabelTv, TextView createdAtTv, TextView updatedAtTv, com.ixlevio.common.newWidgets.LocoTextView titleTv) {
        this.root = root;
        this.emailLabelTv = emailLabelTv;
        this.emailTv = emailTv;
        this.createdAtLabelTv = createdAtLabelTv;
        this.updatedAtLabelTv = updatedAtLabelTv;
        this.createdAtTv = createdAtTv;
        this.updatedAtTv = updatedAtTv;
        this.titleTv = titleTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemRequestDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRequestDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_request_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemRequestDetailsBinding bind(View view) {
        return new ItemRequestDetailsBinding((LinearLayout) view,
                view.findViewById(R.id.email_label_tv),
                view.findViewById(R.id.email_tv),
                view.findViewById(R.id.created_at_label_tv),
                view.findViewById(R.id.updated_at_label_tv),
                view.findViewById(R.id.created_at_tv),
                view.findViewById(R.id.updated_at_tv),
                view.findViewById(R.id.title_tv));
    }
}
