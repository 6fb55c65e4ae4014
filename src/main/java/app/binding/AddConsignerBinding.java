package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout add_consigner. */
public final class AddConsignerBinding {
    private final ConstraintLayout root;
    public final LinearLayout phoneNumberLayout;
    public final EditText nameEt;
    public final MaterialButton submitBtn;
    public final ImageView showPasswordIv;
    public final ImageView showConfirmPasswordIv;

    private AddConsignerBinding(ConstraintLayout root, LinearLayout phoneNumberLayout, EditText nameEt, MaterialButton submitBtn, ImageView showPasswordIv, ImageView showConfirmPasswordIv) {
        this.root = root;
        this.phoneNumberLayout = phoneNumberLayout;
        this.nameEt = nameEt;
        this.submitBtn = submitBtn;
        this.showPasswordIv = showPasswordIv;
        this.showConfirmPasswordIv = showConfirmPasswordIv;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AddConsignerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddConsignerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_consigner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddConsignerBinding bind(View view) {
        return new AddConsignerBinding((ConstraintLayout) view,
                view.findViewById(R.id.phone_number_layout),
                view.findViewById(R.id.name_et),
                view.findViewById(R.id.submit_btn),
                view.findViewById(R.id.show_password_iv),
                view.findViewById(R.id.show_confirm_password_iv));
    }
}
