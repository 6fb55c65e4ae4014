package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout alert_detail_item. */
public final class AlertDetailItemBinding {
    private final LinearLayout root;
    public final RecyclerView detailsRecycler;
    public final LocoBrandColorTextView commentsTv;
    public final TextView alertValueTv;
    public final TextView viewDetailsTv;

    private AlertDetailItemBinding(LinearLayout root, RecyclerView detailsRecycler, LocoBrandColorTextView commentsTv, TextView alertValueTv, TextView viewDetailsTv) {
        this.root = root;
        this.detailsRecycler = detailsRecycler;
        this.commentsTv = commentsTv;
        this.alertValueTv = alertValueTv;
        this.viewDetailsTv = viewDetailsTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.alert_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AlertDetailItemBinding bind(View view) {
        return new AlertDetailItemBinding((LinearLayout) view,
                view.findViewById(R.id.details_recycler),
                view.findViewById(R.id.comments_tv),
                view.findViewById(R.id.alert_value_tv),
                view.findViewById(R.id.view_details_tv));
    }
}
