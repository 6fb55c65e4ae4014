package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

/** View binding of layout item_notification_info. */
public final class ItemNotificationInfoBinding {
    private final LinearLayoutCompat root;
    public final TextView statusTv;
    public final LocoProgressBar loadingIndicator;

    private ItemNotificationInfoBinding(LinearLayoutCompat root, TextView statusTv, LocoProgressBar loadingIndicator) {
        this.root = root;
        this.statusTv = statusTv;
        this.loadingIndicator = loadingIndicator;
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static ItemNotificationInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotificationInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_notification_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemNotificationInfoBinding bind(View view) {
        return new ItemNotificationInfoBinding((LinearLayoutCompat) view,
                view.findViewById(R.id.status_tv),
                view.findViewById(R.id.loading_indicator));
    }
}
