package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout notification_item. */
public final class NotificationItemBinding {
    private final LinearLayout root;
    public final LocoTextView titleTv;
    public final LocoTextView descriptionTv;
    public final LocoTextView timeTv;

    private NotificationItemBinding(LinearLayout root, LocoTextView titleTv, LocoTextView descriptionTv, LocoTextView timeTv) {
        this.root = root;
        this.titleTv = titleTv;
        this.descriptionTv = descriptionTv;
        this.timeTv = timeTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static NotificationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.notification_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NotificationItemBinding bind(View view) {
        return new NotificationItemBinding((LinearLayout) view,
                view.findViewById(R.id.title_tv),
                view.findViewById(R.id.description_tv),
                view.findViewById(R.id.time_tv));
    }
}
