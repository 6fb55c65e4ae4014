package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/** View binding of layout expiry_layout. */
public final class ExpiryLayoutBinding {
    private final LinearLayout root;
    public final ConstraintLayout expireCl;
    public final LocoBrandColorTextView renewNowTv;
    public final TextView expiryText;

    private ExpiryLayoutBinding(LinearLayout root, ConstraintLayout expireCl, LocoBrandColorTextView renewNowTv, TextView expiryText) {
        this.root = root;
        this.expireCl = expireCl;
        this.renewNowTv = renewNowTv;
        this.expiryText = expiryText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ExpiryLayoutBinding bind(View view) {
        return new ExpiryLayoutBinding((LinearLayout) view,
                view.findViewById(R.id.expire_cl),
                view.findViewById(R.id.renew_now_tv),
                view.findViewById(R.id.expiry_text));
    }
}
