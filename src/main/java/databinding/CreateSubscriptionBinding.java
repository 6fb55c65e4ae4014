package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.binding.ViewLoaderBinding;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

/** View binding of layout create_subscription. */
public final class CreateSubscriptionBinding {
    private final LinearLayout root;
    public final LocoStepperView stepper;
    public final ViewLoaderBinding content;

    private CreateSubscriptionBinding(LinearLayout root, LocoStepperView stepper, ViewLoaderBinding content) {
        this.root = root;
        this.stepper = stepper;
        this.content = content;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CreateSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CreateSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.create_subscription, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CreateSubscriptionBinding bind(View view) {
        return new CreateSubscriptionBinding((LinearLayout) view,
                view.findViewById(R.id.stepper),
                ViewLoaderBinding.bind(view.findViewById(R.id.content)));
    }
}
