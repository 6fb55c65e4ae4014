package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import com.ixlevio.R;

/** View binding of layout driver_edit. */
public final class DriverEditBinding {
    private final LinearLayout root;
    public final AppCompatSpinner phoneSpinner;
    public final AppCompatSpinner guarantorSpinner;

    private DriverEditBinding(LinearLayout root, AppCompatSpinner phoneSpinner, AppCompatSpinner guarantorSpinner) {
        this.root = root;
        this.phoneSpinner = phoneSpinner;
        this.guarantorSpinner = guarantorSpinner;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DriverEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriverEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.driver_edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DriverEditBinding bind(View view) {
        return new DriverEditBinding((LinearLayout) view,
                view.findViewById(R.id.phone_spinner),
                view.findViewById(R.id.guarantor_spinner));
    }
}
