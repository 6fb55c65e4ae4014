package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

/** View binding of layout support_ticket_app_binding. */
public final class SupportTicketBinding {
    private final LinearLayout root;
    public final LocoTextView statusTv;
    public final LocoTextView descriptionTv;
    public final LocoTextView ticketNumberTv;
    public final LocoTextView vehicleNumberTv;
    public final RatingLayoutBinding ratingLayout;
    public final LocoTextView reportedOnTv;
    public final LocoTextView lastUpdatedTv;
    public final ComposeView composeView;

    private SupportTicketBinding(LinearLayout root, LocoTextView statusTv, LocoTextView descriptionTv, LocoTextView ticketNumberTv, LocoTextView vehicleNumberTv, RatingLayoutBinding ratingLayout, LocoTextView reportedOnTv, LocoTextView lastUpdatedTv, ComposeView composeView) {
        this.root = root;
        this.statusTv = statusTv;
        this.descriptionTv = descriptionTv;
        this.ticketNumberTv = ticketNumberTv;
        this.vehicleNumberTv = vehicleNumberTv;
        this.ratingLayout = ratingLayout;
        this.reportedOnTv = reportedOnTv;
        this.lastUpdatedTv = lastUpdatedTv;
        this.composeView = composeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SupportTicketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.support_ticket_app_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SupportTicketBinding bind(View view) {
        return new SupportTicketBinding((LinearLayout) view,
                view.findViewById(R.id.status_tv),
                view.findViewById(R.id.description_tv),
                view.findViewById(R.id.ticket_number_tv),
                view.findViewById(R.id.vehicle_number_tv),
                RatingLayoutBinding.bind(view.findViewById(R.id.rating_layout)),
                view.findViewById(R.id.reported_on_tv),
                view.findViewById(R.id.last_updated_tv),
                view.findViewById(R.id.compose_view));
    }
}
