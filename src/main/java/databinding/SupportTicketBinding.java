package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

/** View binding of layout support_ticket. */
public final class SupportTicketBinding {
    private final LinearLayout root;
    public final LocoStepperView stepper;

    private SupportTicketBinding(LinearLayout root, LocoStepperView stepper) {
        this.root = root;
        this.stepper = stepper;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SupportTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.support_ticket, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SupportTicketBinding bind(View view) {
        return new SupportTicketBinding((LinearLayout) view,
                view.findViewById(R.id.stepper));
    }
}
