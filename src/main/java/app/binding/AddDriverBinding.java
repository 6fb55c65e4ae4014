package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout add_driver. */
public final class AddDriverBinding {
    private final ConstraintLayout root;
    public final CountryCodeSpinner phoneNumberLayout;
    public final EditText nameEt;
    public final MaterialButton submitBtn;
    public final ViewLoaderBinding loaderLayout;

    private AddDriverBinding(ConstraintLayout root, CountryCodeSpinner phoneNumberLayout, EditText nameEt, MaterialButton submitBtn, ViewLoaderBinding loaderLayout) {
        this.root = root;
        this.phoneNumberLayout = phoneNumberLayout;
        this.nameEt = nameEt;
        this.submitBtn = submitBtn;
        this.loaderLayout = loaderLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AddDriverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddDriverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.add_driver, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddDriverBinding bind(View view) {
        return new AddDriverBinding((ConstraintLayout) view,
                CountryCodeSpinner.bind(view.findViewById(R.id.phone_number_layout)),
                view.findViewById(R.id.name_et),
                view.findViewById(R.id.submit_btn),
                ViewLoaderBinding.bind(view.findViewById(R.id.loader_layout)));
    }
}
