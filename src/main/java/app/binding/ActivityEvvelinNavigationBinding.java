package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

/** View binding of layout activity_evvelin_navigation. */
public final class ActivityEvvelinNavigationBinding {
    private final LinearLayout root;
    public final LocoStepperView locoStepper;

    private ActivityEvvelinNavigationBinding(LinearLayout root, LocoStepperView locoStepper) {
        this.root = root;
        this.locoStepper = locoStepper;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityEvvelinNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEvvelinNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_evvelin_navigation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityEvvelinNavigationBinding bind(View view) {
        return new ActivityEvvelinNavigationBinding((LinearLayout) view,
                view.findViewById(R.id.loco_stepper));
    }
}
