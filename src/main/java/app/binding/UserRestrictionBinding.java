package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;

/** View binding of layout user_restriction. */
public final class UserRestrictionBinding {
    private final LinearLayout root;
    public final TextView messageText;
    public final LocoPrimaryButton actionButton;

    private UserRestrictionBinding(LinearLayout root, TextView messageText, LocoPrimaryButton actionButton) {
        this.root = root;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static UserRestrictionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserRestrictionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.user_restriction, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static UserRestrictionBinding bind(View view) {
        return new UserRestrictionBinding((LinearLayout) view,
                view.findViewById(R.id.message_text),
                view.findViewById(R.id.action_button));
    }
}
