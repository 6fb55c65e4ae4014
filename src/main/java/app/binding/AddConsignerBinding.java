package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

/** View binding of layout add_consigner. */
public final class AddConsignerBinding {
    private final ConstraintLayout root;
    public final CountryCodeSpinner phoneNumberLayout;
    public final EditText nameEt;
    public final LocoTextInputEditText usernameEt;
    public final LocoTextInputEditText passwordEt;
    public final LocoTextInputEditText confirmPasswordEt;
    public final MaterialButton submitBtn;
    public final ImageView showPasswordIv;
    public final ImageView showConfirmPasswordIv;
    public final ViewLoaderBinding loaderLayout;

    private AddConsignerBinding(ConstraintLayout root, CountryCodeSpinner phoneNumberLayout, EditText nameEt, LocoTextInputEditText usernameEt, LocoTextInputEditText passwordEt, LocoTextInputEditText confirmPasswordEt, MaterialButton submitBtn, ImageView showPasswordIv, ImageView showConfirmPasswordIv, ViewLoaderBinding loaderLayout) {
        this.root = root;
        this.phoneNumberLayout = phoneNumberLayout;
        this.nameEt = nameEt;
        this.usernameEt = usernameEt;
        this.passwordEt = passwordEt;
        this.confirmPasswordEt = confirmPasswordEt;
        this.submitBtn = submitBtn;
        this.showPasswordIv = showPasswordIv;
        this.showConfirmPasswordIv = showConfirmPasswordIv;
        this.loaderLayout = loaderLayout;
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
                CountryCodeSpinner.bind(view.findViewById(R.id.phone_number_layout)),
                view.findViewById(R.id.name_et),
                view.findViewById(R.id.username_et),
                view.findViewById(R.id.password_et),
                view.findViewById(R.id.confirm_password_et),
                view.findViewById(R.id.submit_btn),
                view.findViewById(R.id.show_password_iv),
                view.findViewById(R.id.show_confirm_password_iv),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader_layout)));
    }
}
