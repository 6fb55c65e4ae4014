package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout driver_item. */
public final class DriverItemBinding {
    private final LinearLayout root;
    public final TextView nameText;
    public final MaterialButton radioButton;

    private DriverItemBinding(LinearLayout root, TextView nameText, MaterialButton radioButton) {
        this.root = root;
        this.nameText = nameText;
        this.radioButton = radioButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DriverItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriverItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.driver_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DriverItemBinding bind(View view) {
        return new DriverItemBinding((LinearLayout) view,
                view.findViewById(R.id.name_text),
                view.findViewById(R.id.radio_button));
    }
}
