package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout driver_item_app_binding. */
public final class DriverItemBinding {
    private final LinearLayout root;
    public final TextView status;
    public final LinearLayout driverLayout;
    public final TextView nameText;
    public final TextView phoneText;

    private DriverItemBinding(LinearLayout root, TextView status, LinearLayout driverLayout, TextView nameText, TextView phoneText) {
        this.root = root;
        this.status = status;
        this.driverLayout = driverLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DriverItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriverItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.driver_item_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DriverItemBinding bind(View view) {
        return new DriverItemBinding((LinearLayout) view,
                view.findViewById(R.id.status),
                view.findViewById(R.id.driver_layout),
                view.findViewById(R.id.name_text),
                view.findViewById(R.id.phone_text));
    }
}
