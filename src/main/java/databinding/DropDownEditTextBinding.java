package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout drop_down_edit_text. */
public final class DropDownEditTextBinding {
    private final LinearLayout root;
    public final EditText editText;
    public final EditText inputContainer;
    public final TextView dropDownTv;
    public final LocoTextView errorTv;

    private DropDownEditTextBinding(LinearLayout root, EditText editText, EditText inputContainer, TextView dropDownTv, LocoTextView errorTv) {
        this.root = root;
        this.editText = editText;
        this.inputContainer = inputContainer;
        this.dropDownTv = dropDownTv;
        this.errorTv = errorTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DropDownEditTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DropDownEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.drop_down_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DropDownEditTextBinding bind(View view) {
        return new DropDownEditTextBinding((LinearLayout) view,
                view.findViewById(R.id.edit_text),
                view.findViewById(R.id.input_container),
                view.findViewById(R.id.drop_down_tv),
                view.findViewById(R.id.error_tv));
    }
}
