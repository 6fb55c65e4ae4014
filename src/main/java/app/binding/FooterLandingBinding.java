package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout footer_landing. */
public final class FooterLandingBinding {
    private final LinearLayout root;
    public final MaterialButton addServiceButton;
    public final TextView serviceScheduleText;

    private FooterLandingBinding(LinearLayout root, MaterialButton addServiceButton, TextView serviceScheduleText) {
        this.root = root;
        this.addServiceButton = addServiceButton;
        this.serviceScheduleText = serviceScheduleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FooterLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FooterLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.footer_landing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FooterLandingBinding bind(View view) {
        return new FooterLandingBinding((LinearLayout) view,
                view.findViewById(R.id.add_service_button),
                view.findViewById(R.id.service_schedule_text));
    }
}
