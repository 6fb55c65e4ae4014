package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout item_fault_detail_data. */
public final class ItemFaultDetailDataBinding {
    private final LinearLayout root;
    public final TextView tvFaultName;
    public final TextView tvFaultDescription;
    public final TextView tvDetectedDate;

    private ItemFaultDetailDataBinding(LinearLayout root, TextView tvFaultName, TextView tvFaultDescription, TextView tvDetectedDate) {
        this.root = root;
        this.tvFaultName = tvFaultName;
        this.tvFaultDescription = tvFaultDescription;
        this.tvDetectedDate = tvDetectedDate;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemFaultDetailDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFaultDetailDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_fault_detail_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemFaultDetailDataBinding bind(View view) {
        return new ItemFaultDetailDataBinding((LinearLayout) view,
                view.findViewById(R.id.tv_fault_name),
                view.findViewById(R.id.tv_fault_description),
                view.findViewById(R.id.tv_detected_date));
    }
}
