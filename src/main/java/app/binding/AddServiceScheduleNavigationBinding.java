package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

/** View binding of layout add_service_schedule_navigation. */
public final class AddServiceScheduleNavigationBinding {
    private final LinearLayout root;
    public final LocoStepperView progressStepper;
    public final ViewLoaderBinding loader;

    private AddServiceScheduleNavigationBinding(LinearLayout root, LocoStepperView progressStepper, ViewLoaderBinding loader) {
        this.root = root;
        this.progressStepper = progressStepper;
        this.loader = loader;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddServiceScheduleNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddServiceScheduleNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_service_schedule_navigation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddServiceScheduleNavigationBinding bind(View view) {
        return new AddServiceScheduleNavigationBinding((LinearLayout) view,
                view.findViewById(R.id.progress_stepper),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader)));
    }
}
