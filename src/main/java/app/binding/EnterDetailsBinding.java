package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixlevio.R;

/** View binding of layout enter_details. */
public final class EnterDetailsBinding {
    private final LinearLayout root;
    public final LayoutBottomButtonsBinding layoutBottomButtons;
    public final LinearLayout llNotificationFields;

    private EnterDetailsBinding(LinearLayout root, LayoutBottomButtonsBinding layoutBottomButtons, LinearLayout llNotificationFields) {
        this.root = root;
        this.layoutBottomButtons = layoutBottomButtons;
        this.llNotificationFields = llNotificationFields;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static EnterDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnterDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.enter_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static EnterDetailsBinding bind(View view) {
        return new EnterDetailsBinding((LinearLayout) view,
                LayoutBottomButtonsBinding.bind(view.findViewById(R.id.layout_bottom_buttons)),
                view.findViewById(R.id.ll_notification_fields));
    }
}
