package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixlevio.R;

/** View binding of layout fragment_expired: the vehicle detail's expired-subscription screen. */
public final class ExpiredRenewalBinding {
    private final LinearLayout root;
    public final View shimmerDetails;
    public final TextView tvExpiredMessage;
    public final TextView tvExpiredSince;
    public final TextView tvRenewalRequested;
    public final Button renewalBtn;

    private ExpiredRenewalBinding(LinearLayout root) {
        this.root = root;
        this.shimmerDetails = root.findViewById(R.id.shimmer_details);
        this.tvExpiredMessage = root.findViewById(R.id.tv_expired_message);
        this.tvExpiredSince = root.findViewById(R.id.tv_expired_since);
        this.tvRenewalRequested = root.findViewById(R.id.tv_renewal_requested);
        this.renewalBtn = root.findViewById(R.id.renewal_btn);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ExpiredRenewalBinding inflate(LayoutInflater inflater) {
        return new ExpiredRenewalBinding((LinearLayout) inflater.inflate(R.layout.fragment_expired, null, false));
    }
}
