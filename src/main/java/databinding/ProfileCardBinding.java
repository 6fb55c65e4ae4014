package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;

/** View binding of layout profile_card_databinding. */
public final class ProfileCardBinding {
    private final LinearLayout root;
    public final TextView emailTv;
    public final TextView nameTv;
    public final TextView gstNoTv;
    public final TextView addressTv;
    public final MaterialButton radioBtn;
    public final MaterialButton useProfileBtn;

    private ProfileCardBinding(LinearLayout root, TextView emailTv, TextView nameTv, TextView gstNoTv, TextView addressTv, MaterialButton radioBtn, MaterialButton useProfileBtn) {
        this.root = root;
        this.emailTv = emailTv;
        this.nameTv = nameTv;
        this.gstNoTv = gstNoTv;
        this.addressTv = addressTv;
        this.radioBtn = radioBtn;
        this.useProfileBtn = useProfileBtn;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ProfileCardBinding bind(View view) {
        return new ProfileCardBinding((LinearLayout) view,
                view.findViewById(R.id.email_tv),
                view.findViewById(R.id.name_tv),
                view.findViewById(R.id.gst_no_tv),
                view.findViewById(R.id.address_tv),
                view.findViewById(R.id.radio_btn),
                view.findViewById(R.id.use_profile_btn));
    }
}
