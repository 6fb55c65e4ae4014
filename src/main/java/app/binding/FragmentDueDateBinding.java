package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.R;

/** View binding of layout fragment_due_date. */
public final class FragmentDueDateBinding {
    private final LinearLayout root;
    public final TextView dueDateText;
    public final LocoButton nextButton;
    public final TextView expiryPrefillText;
    public final InnerLayoutBinding progressInclude;
    public final TextView entityHeadingText;
    public final TextView entityValueText;
    public final TextView templateNameText;
    public final TextView expiryDateText;

    private FragmentDueDateBinding(LinearLayout root, TextView dueDateText, LocoButton nextButton, TextView expiryPrefillText, InnerLayoutBinding progressInclude, TextView entityHeadingText, TextView entityValueText, TextView templateNameText, TextView expiryDateText) {
        this.root = root;
        this.dueDateText = dueDateText;
        this.nextButton = nextButton;
        this.expiryPrefillText = expiryPrefillText;
        this.progressInclude = progressInclude;
        this.entityHeadingText = entityHeadingText;
        this.entityValueText = entityValueText;
        this.templateNameText = templateNameText;
        this.expiryDateText = expiryDateText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentDueDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDueDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_due_date, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentDueDateBinding bind(View view) {
        return new FragmentDueDateBinding((LinearLayout) view,
                view.findViewById(R.id.due_date_text),
                view.findViewById(R.id.next_button),
                view.findViewById(R.id.expiry_prefill_text),
                InnerLayoutBinding.bind(view.findViewById(R.id.progress_include)),
                view.findViewById(R.id.entity_heading_text),
                view.findViewById(R.id.entity_value_text),
                view.findViewById(R.id.template_name_text),
                view.findViewById(R.id.expiry_date_text));
    }
}
