package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import com.ixlevio.R;

/** View binding of layout verify_driver_card. */
public final class VerifyDriverCardBinding {
    private final LinearLayout root;
    public final CardView verifyDriverCard;
    public final CardView assetLocatorCard;

    private VerifyDriverCardBinding(View root) {
        this.root = (LinearLayout) root;
        this.verifyDriverCard = root.findViewById(R.id.verify_driver_card);
        this.assetLocatorCard = root.findViewById(R.id.asset_locator_card);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static VerifyDriverCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerifyDriverCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.verify_driver_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VerifyDriverCardBinding bind(View view) {
        return new VerifyDriverCardBinding(view);
    }
}
