package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;
import com.ixlevio.R;

/** View binding of layout document_reminder. */
public final class DocumentReminderBinding {
    private final LinearLayout root;
    public final LocoStepperView stepper;
    public final InnerLayoutBinding innerLayout;
    public final View binding;

    private DocumentReminderBinding(LinearLayout root, LocoStepperView stepper, InnerLayoutBinding innerLayout, View binding) {
        this.root = root;
        this.stepper = stepper;
        this.innerLayout = innerLayout;
        this.binding = binding;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DocumentReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.document_reminder, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DocumentReminderBinding bind(View view) {
        return new DocumentReminderBinding((LinearLayout) view,
                view.findViewById(R.id.stepper),
                InnerLayoutBinding.bind(view.findViewById(R.id.inner_layout)),
                view.findViewById(R.id.binding));
    }
}
