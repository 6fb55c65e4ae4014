package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout loco_edit_text. */
public final class LocoEditTextBinding {
    private final LinearLayout root;
    public final LocoTextView titleTv;
    public final EditText editText;
    public final LocoTextView errorTv;

    private LocoEditTextBinding(LinearLayout root, LocoTextView titleTv, EditText editText, LocoTextView errorTv) {
        this.root = root;
        this.titleTv = titleTv;
        this.editText = editText;
        this.errorTv = errorTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LocoEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.loco_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LocoEditTextBinding bind(View view) {
        return new LocoEditTextBinding((LinearLayout) view,
                view.findViewById(R.id.title_tv),
                view.findViewById(R.id.edit_text),
                view.findViewById(R.id.error_tv));
    }
}
