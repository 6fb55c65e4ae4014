package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout item_renewal. */
public final class ItemRenewalBinding {
    private final LinearLayout root;
    public final ImageView ivSelection;
    public final LocoBrandColorTextView tvReset;
    public final TextView tvTitle;
    public final TextView tvLabelExpired;
    public final TextView tvLabelExpiring;

    private ItemRenewalBinding(LinearLayout root, ImageView ivSelection, LocoBrandColorTextView tvReset, TextView tvTitle, TextView tvLabelExpired, TextView tvLabelExpiring) {
        this.root = root;
        this.ivSelection = ivSelection;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
        this.tvLabelExpired = tvLabelExpired;
        this.tvLabelExpiring = tvLabelExpiring;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemRenewalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRenewalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_renewal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemRenewalBinding bind(View view) {
        return new ItemRenewalBinding((LinearLayout) view,
                view.findViewById(R.id.iv_selection),
                view.findViewById(R.id.tv_reset),
                view.findViewById(R.id.tv_title),
                view.findViewById(R.id.tv_label_expired),
                view.findViewById(R.id.tv_label_expiring));
    }
}
