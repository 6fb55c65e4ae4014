package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;
import com.ixlevio.R;

/** View binding of layout fragment_billing. */
public final class FragmentBillingBinding {
    private final LinearLayout root;
    public final LocoStepperView stepper;
    public final ProgressLayoutBinding progressLayout;
    public final TextView emailText;

    private FragmentBillingBinding(LinearLayout root, LocoStepperView stepper, ProgressLayoutBinding progressLayout, TextView emailText) {
        this.root = root;
        this.stepper = stepper;
        this.progressLayout = progressLayout;
        this.emailText = emailText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentBillingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_billing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentBillingBinding bind(View view) {
        return new FragmentBillingBinding((LinearLayout) view,
                view.findViewById(R.id.stepper),
                ProgressLayoutBinding.bind(view.findViewById(R.id.progress_layout)),
                view.findViewById(R.id.email_text));
    }
}
