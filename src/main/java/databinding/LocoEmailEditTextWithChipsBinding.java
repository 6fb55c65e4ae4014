package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout loco_email_edit_text_with_chips. */
public final class LocoEmailEditTextWithChipsBinding {
    private final LinearLayout root;
    public final EditText emailEt;
    public final FrameLayout emailContainer;
    public final TextView errorText;
    public final FrameLayout chipsContainer;

    private LocoEmailEditTextWithChipsBinding(LinearLayout root, EditText emailEt, FrameLayout emailContainer, TextView errorText, FrameLayout chipsContainer) {
        this.root = root;
        this.emailEt = emailEt;
        this.emailContainer = emailContainer;
        this.errorText = errorText;
        this.chipsContainer = chipsContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LocoEmailEditTextWithChipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocoEmailEditTextWithChipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loco_email_edit_text_with_chips, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LocoEmailEditTextWithChipsBinding bind(View view) {
        return new LocoEmailEditTextWithChipsBinding((LinearLayout) view,
                view.findViewById(R.id.email_et),
                view.findViewById(R.id.email_container),
                view.findViewById(R.id.error_text),
                view.findViewById(R.id.chips_container));
    }
}
