package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.binding.CountryCodeSpinner;
import app.binding.ViewLoaderBinding;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

/** View binding of layout add_user. */
public final class AddUserBinding {
    private final LinearLayout root;
    public final CountryCodeSpinner phoneNumberLayout;
    public final EditText nameEt;
    public final LocoTextInputEditText emailEt;
    public final LocoTextInputEditText passwordEt;
    public final LocoTextInputEditText confirmPasswordEt;
    public final MaterialButton submitBtn;
    public final ImageView showPasswordIv;
    public final ImageView showConfirmPasswordIv;
    public final ViewLoaderBinding loaderLayout;

    private AddUserBinding(LinearLayout root, CountryCodeSpinner phoneNumberLayout, EditText nameEt, LocoTextInputEditText emailEt, LocoTextInputEditText passwordEt, LocoTextInputEditText confirmPasswordEt, MaterialButton submitBtn, ImageView showPasswordIv, ImageView showConfirmPasswordIv, ViewLoaderBinding loaderLayout) {
        this.root = root;
        this.phoneNumberLayout = phoneNumberLayout;
        this.nameEt = nameEt;
        this.emailEt = emailEt;
        this.passwordEt = passwordEt;
        this.confirmPasswordEt = confirmPasswordEt;
        this.submitBtn = submitBtn;
        this.showPasswordIv = showPasswordIv;
        this.showConfirmPasswordIv = showConfirmPasswordIv;
        this.loaderLayout = loaderLayout;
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
                CountryCodeSpinner.bind(view.findViewById(R.id.phone_number_layout)),
                view.findViewById(R.id.name_et),
                view.findViewById(R.id.email_et),
                view.findViewById(R.id.password_et),
                view.findViewById(R.id.confirm_password_et),
                view.findViewById(R.id.submit_btn),
                view.findViewById(R.id.show_password_iv),
                view.findViewById(R.id.show_confirm_password_iv),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader_layout)));
    }
}
