package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;

/** View binding of layout support_ticket_detail. */
public final class SupportTicketDetailBinding {
    private final LinearLayout root;
    public final LoadingViewBinding loadingView;
    public final MaterialCardView commentsCard;
    public final MaterialButton addCommentButton;
    public final LatestCommentBinding latestComment;
    public final LocoSecondaryButton viewCommentsButton;
    public final MobileNumberRowBinding mobileNumberRow;
    public final CategoryRowBinding categoryRow;
    public final SubCategoryRowBinding subCategoryRow;
    public final TextView descriptionText;
    public final VehicleNumberRowBinding vehicleNumberRow;
    public final MaterialCardView attachmentsCard;
    public final MaterialButton reopenButton;

    private SupportTicketDetailBinding(LinearLayout root, LoadingViewBinding loadingView, MaterialCardView commentsCard, MaterialButton addCommentButton, LatestCommentBinding latestComment, LocoSecondaryButton viewCommentsButton, MobileNumberRowBinding mobileNumberRow, CategoryRowBinding categoryRow, SubCategoryRowBinding subCategoryRow, TextView descriptionText, VehicleNumberRowBinding vehicleNumberRow, MaterialCardView attachmentsCard, MaterialButton reopenButton) {
        this.root = root;
        this.loadingView = loadingView;
        this.commentsCard = commentsCard;
        this.addCommentButton = addCommentButton;
        this.latestComment = latestComment;
        this.viewCommentsButton = viewCommentsButton;
        this.mobileNumberRow = mobileNumberRow;
        this.categoryRow = categoryRow;
        this.subCategoryRow = subCategoryRow;
        this.descriptionText = descriptionText;
        this.vehicleNumberRow = vehicleNumberRow;
        this.attachmentsCard = attachmentsCard;
        this.reopenButton = reopenButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SupportTicketDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportTicketDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.support_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SupportTicketDetailBinding bind(View view) {
        return new SupportTicketDetailBinding((LinearLayout) view,
                LoadingViewBinding.bind(view.findViewById(R.id.loading_view)),
                view.findViewById(R.id.comments_card),
                view.findViewById(R.id.add_comment_button),
                LatestCommentBinding.bind(view.findViewById(R.id.latest_comment)),
                view.findViewById(R.id.view_comments_button),
                MobileNumberRowBinding.bind(view.findViewById(R.id.mobile_number_row)),
                CategoryRowBinding.bind(view.findViewById(R.id.category_row)),
                SubCategoryRowBinding.bind(view.findViewById(R.id.sub_category_row)),
                view.findViewById(R.id.description_text),
                VehicleNumberRowBinding.bind(view.findViewById(R.id.vehicle_number_row)),
                view.findViewById(R.id.attachments_card),
                view.findViewById(R.id.reopen_button));
    }
}
