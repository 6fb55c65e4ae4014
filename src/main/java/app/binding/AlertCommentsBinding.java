package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates;

/** View binding of layout alert_comments: an alert's values, video and comments (AlertCommentsFragment). */
public final class AlertCommentsBinding {
    private final LinearLayout root;
    public final TextView alertValueTv;
    public final RecyclerView alertDataRv;
    public final MaterialButton viewVehicleBtn;
    public final FrameLayout videoContainer;
    public final VideoComponentWithStates videoPlayerStates;
    public final CardView locoPromoVideoCard;
    public final TextView commentCountTv;
    public final NestedScrollView nestedScrollView;
    public final ProgressBar loaderLl;
    public final TextView noCommentsTv;
    public final ComposeView composeView;
    public final RecyclerView commentsRv;
    public final ProgressBar progressBar;

    private AlertCommentsBinding(View v) {
        root = (LinearLayout) v;
        alertValueTv = v.findViewById(R.id.alert_value_tv);
        alertDataRv = v.findViewById(R.id.alert_data_rv);
        viewVehicleBtn = v.findViewById(R.id.view_vehicle_btn);
        videoContainer = v.findViewById(R.id.video_container);
        videoPlayerStates = v.findViewById(R.id.video_player_states);
        locoPromoVideoCard = v.findViewById(R.id.loco_promo_video_card);
        commentCountTv = v.findViewById(R.id.comment_count_tv);
        nestedScrollView = v.findViewById(R.id.nested_scroll_view);
        loaderLl = v.findViewById(R.id.loader_ll);
        noCommentsTv = v.findViewById(R.id.no_comments_tv);
        composeView = v.findViewById(R.id.compose_view);
        commentsRv = v.findViewById(R.id.comments_rv);
        progressBar = v.findViewById(R.id.progress_bar);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AlertCommentsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.alert_comments, null, false));
    }

    public static AlertCommentsBinding bind(View view) {
        return new AlertCommentsBinding(view);
    }
}
