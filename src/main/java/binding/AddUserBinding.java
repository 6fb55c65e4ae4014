package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout add_user. */
public final class AddUserBinding {
    private final LinearLayout root;
    public final EditText nameEt;
    public final MaterialButton submitBtn;
    public final ImageView showPasswordIv;
    public final ImageView showConfirmPasswordIv;
    public final LinearLayout phoneNumberLayout;

    private AddUserBinding(LinearLayout root, EditText nameEt, MaterialButton submitBtn, ImageView showPasswordIv, ImageView showConfirmPasswordIv, LinearLayout phoneNumberLayout) {
        this.root = root;
        this.nameEt = nameEt;
        this.submitBtn = submitBtn;
        this.showPasswordIv = showPasswordIv;
        this.showConfirmPasswordIv = showConfirmPasswordIv;
        this.phoneNumberLayout = phoneNumberLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AddUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddUserBinding bind(View view) {
        return new AddUserBinding((LinearLayout) view,
                view.findViewById(R.id.name_et),
                view.findViewById(R.id.submit_btn),
                view.findViewById(R.id.show_password_iv),
                view.findViewById(R.id.show_confirm_password_iv),
                view.findViewById(R.id.phone_number_layout));
    }
}
