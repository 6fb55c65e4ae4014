package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout action_options. */
public final class ActionOptionsBinding {
    private final LinearLayout root;
    public final LocoBrandColorTextView backOption;
    public final TextView needHelpOption;
    public final TextView resolvedOption;

    private ActionOptionsBinding(LinearLayout root, LocoBrandColorTextView backOption, TextView needHelpOption, TextView resolvedOption) {
        this.root = root;
        this.backOption = backOption;
        this.needHelpOption = needHelpOption;
        this.resolvedOption = resolvedOption;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActionOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.action_options, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActionOptionsBinding bind(View view) {
        return new ActionOptionsBinding((LinearLayout) view,
                view.findViewById(R.id.back_option),
                view.findViewById(R.id.need_help_option),
                view.findViewById(R.id.resolved_option));
    }
}
