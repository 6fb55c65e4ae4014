package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout scrap_form. */
public final class ScrapFormBinding {
    private final LinearLayout root;
    public final TextView phoneNumberText;
    public final EditText phoneNumberInput;
    public final ImageView rotatingIcon;
    public final ImageView animatedIcon;
    public final RelativeLayout saveLayout;
    public final TextView addDriverText;
    public final TextView nameText;
    public final TextView licenseNumberText;
    public final TextView dateOfIssueText;
    public final TextView endDateText;
    public final TextView issuingOfficeText;
    public final TextView dateOfBirthText;
    public final MaterialButton resetButton;
    public final MaterialButton openDriverPageButton;
    public final SaveButtonLayoutBinding saveButtonLayout;
    public final MaterialButton replayAnimationButton;
    public final LinearLayout phoneNumberLayout;

    private ScrapFormBinding(LinearLayout root, TextView phoneNumberText, EditText phoneNumberInput, ImageView rotatingIcon, ImageView animatedIcon, RelativeLayout saveLayout, TextView addDriverText, TextView nameText, TextView licenseNumberText, TextView dateOfIssueText, TextView endDateText, TextView issuingOfficeText, TextView dateOfBirthText, MaterialButton resetButton, MaterialButton openDriverPageButton, SaveButtonLayoutBinding saveButtonLayout, MaterialButton replayAnimationButton, LinearLayout phoneNumberLayout) {
        this.root = root;
        this.phoneNumberText = phoneNumberText;
        this.phoneNumberInput = phoneNumberInput;
        this.rotatingIcon = rotatingIcon;
        this.animatedIcon = animatedIcon;
        this.saveLayout = saveLayout;
        this.addDriverText = addDriverText;
        this.nameText = nameText;
        this.licenseNumberText = licenseNumberText;
        this.dateOfIssueText = dateOfIssueText;
        this.endDateText = endDateText;
        this.issuingOfficeText = issuingOfficeText;
        this.dateOfBirthText = dateOfBirthText;
        this.resetButton = resetButton;
        this.openDriverPageButton = openDriverPageButton;
        this.saveButtonLayout = saveButtonLayout;
        this.replayAnimationButton = replayAnimationButton;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ScrapFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrapFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.scrap_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScrapFormBinding bind(View view) {
        return new ScrapFormBinding((LinearLayout) view,
                view.findViewById(R.id.phone_number_text),
                view.findViewById(R.id.phone_number_input),
                view.findViewById(R.id.rotating_icon),
                view.findViewById(R.id.animated_icon),
                view.findViewById(R.id.save_layout),
                view.findViewById(R.id.add_driver_text),
                view.findViewById(R.id.name_text),
                view.findViewById(R.id.license_number_text),
                view.findViewById(R.id.date_of_issue_text),
                view.findViewById(R.id.end_date_text),
                view.findViewById(R.id.issuing_office_text),
                view.findViewById(R.id.date_of_birth_text),
                view.findViewById(R.id.reset_button),
                view.findViewById(R.id.open_driver_page_button),
                SaveButtonLayoutBinding.bind(view.findViewById(R.id.save_button_layout)),
                view.findViewById(R.id.replay_animation_button),
                view.findViewById(R.id.phone_number_layout));
    }
}
