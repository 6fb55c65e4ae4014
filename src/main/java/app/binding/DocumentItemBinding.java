package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout document_item. */
public final class DocumentItemBinding {
    private final ConstraintLayout root;
    public final TextView templateNameTv;
    public final TextView detailsNameTv;
    public final TextView detailsNumberTv;
    public final TextView expiryDateTv;
    public final TextView creationDateTv;
    public final TextView reminderValueTv;
    public final TextView setReminderTv;
    public final View reminderAnchor;
    public final TextView expiryReminderLabel;
    public final LocoBrandColorTextView reminderActionText;
    public final TextView documentTypeLabel;
    public final LocoTextView documentNameLabel;
    public final LocoTextView phoneNumberLabel;
    public final LocoTextView expiryDateText;
    public final TextView createdOnText;

    private DocumentItemBinding(ConstraintLayout root, TextView templateNameTv, TextView detailsNameTv, TextView detailsNumberTv, TextView expiryDateTv, TextView creationDateTv, TextView reminderValueTv, TextView setReminderTv, View reminderAnchor, TextView expiryReminderLabel, LocoBrandColorTextView reminderActionText, TextView documentTypeLabel, LocoTextView documentNameLabel, LocoTextView phoneNumberLabel, LocoTextView expiryDateText, TextView createdOnText) {
        this.root = root;
        this.templateNameTv = templateNameTv;
        this.detailsNameTv = detailsNameTv;
        this.detailsNumberTv = detailsNumberTv;
        this.expiryDateTv = expiryDateTv;
        this.creationDateTv = creationDateTv;
        this.reminderValueTv = reminderValueTv;
        this.setReminderTv = setReminderTv;
        this.reminderAnchor = reminderAnchor;
        this.expiryReminderLabel = expiryReminderLabel;
        this.reminderActionText = reminderActionText;
        this.documentTypeLabel = documentTypeLabel;
        this.documentNameLabel = documentNameLabel;
        this.phoneNumberLabel = phoneNumberLabel;
        this.expiryDateText = expiryDateText;
        this.createdOnText = createdOnText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DocumentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocumentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.document_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DocumentItemBinding bind(View view) {
        return new DocumentItemBinding((ConstraintLayout) view,
                view.findViewById(R.id.template_name_tv),
                view.findViewById(R.id.details_name_tv),
                view.findViewById(R.id.details_number_tv),
                view.findViewById(R.id.expiry_date_tv),
                view.findViewById(R.id.creation_date_tv),
                view.findViewById(R.id.reminder_value_tv),
                view.findViewById(R.id.set_reminder_tv),
                view.findViewById(R.id.reminder_anchor),
                view.findViewById(R.id.expiry_reminder_label),
                view.findViewById(R.id.reminder_action_text),
                view.findViewById(R.id.document_type_label),
                view.findViewById(R.id.document_name_label),
                view.findViewById(R.id.phone_number_label),
                view.findViewById(R.id.expiry_date_text),
                view.findViewById(R.id.created_on_text));
    }
}
