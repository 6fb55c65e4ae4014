package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout increment_decrement. */
public final class IncrementDecrementBinding {
    private final LinearLayout root;
    public final LocoImageView decreaseTv;
    public final LocoImageView increaseTv;
    public final LocoTextView errorTv;
    public final EditText editText;
    public final TextView hintTv;
    public final TextView labelTv;

    private IncrementDecrementBinding(LinearLayout root, LocoImageView decreaseTv, LocoImageView increaseTv, LocoTextView errorTv, EditText editText, TextView hintTv, TextView labelTv) {
        this.root = root;
        this.decreaseTv = decreaseTv;
        this.increaseTv = increaseTv;
        this.errorTv = errorTv;
        this.editText = editText;
        this.hintTv = hintTv;
        this.labelTv = labelTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static IncrementDecrementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncrementDecrementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.increment_decrement, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncrementDecrementBinding bind(View view) {
        return new IncrementDecrementBinding((LinearLayout) view,
                view.findViewById(R.id.decrease_tv),
                view.findViewById(R.id.increase_tv),
                view.findViewById(R.id.error_tv),
                view.findViewById(R.id.edit_text),
                view.findViewById(R.id.hint_tv),
                view.findViewById(R.id.label_tv));
    }
}
