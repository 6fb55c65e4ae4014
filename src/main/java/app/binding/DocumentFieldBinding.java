package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;

/** View binding of layout document_field. */
public final class DocumentFieldBinding {
    private final LinearLayout root;
    public final EditText inputEt;
    public final TextView setReminderTv;
    public final TextView reminderValueTv;
    public final TextInputLayout inputLayout;
    public final TextView helpTextTv;
    public final AppCompatSpinner spinner;
    public final TextView titleTv;

    private DocumentFieldBinding(LinearLayout root, EditText inputEt, TextView setReminderTv, TextView reminderValueTv, TextInputLayout inputLayout, TextView helpTextTv, AppCompatSpinner spinner, TextView titleTv) {
        this.root = root;
        this.inputEt = inputEt;
        this.setReminderTv = setReminderTv;
        this.reminderValueTv = reminderValueTv;
        this.inputLayout = inputLayout;
        this.helpTextTv = helpTextTv;
        this.spinner = spinner;
        this.titleTv = titleTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DocumentFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.document_field, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DocumentFieldBinding bind(View view) {
        return new DocumentFieldBinding((LinearLayout) view,
                view.findViewById(R.id.input_et),
                view.findViewById(R.id.set_reminder_tv),
                view.findViewById(R.id.reminder_value_tv),
                view.findViewById(R.id.input_layout),
                view.findViewById(R.id.help_text_tv),
                view.findViewById(R.id.spinner),
                view.findViewById(R.id.title_tv));
    }
}
