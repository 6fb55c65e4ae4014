package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevio.R;

/** View binding of layout comment_input. */
public final class CommentInputBinding {
    private final LinearLayout root;
    public final LinearLayout requestRootLayout;
    public final ProgressBar loaderLl;
    public final TextView noCommentsTv;
    public final View videoPlayerStates;
    public final FrameLayout videoContainer;
    public final RecyclerView alertDataRv;
    public final RecyclerView commentsRv;
    public final NestedScrollView nestedScrollView;
    public final View commentLoaderLa;
    public final ImageView sendIv;
    public final TextInputLayout commentEt;
    public final ProgressBar progressBar;
    public final ComposeView composeView;
    public final TextView commentCountTv;
    public final MaterialButton viewVehicleBtn;
    public final TextView alertValueTv;

    private CommentInputBinding(LinearLayout root, LinearLayout requestRootLayout, ProgressBar loaderLl, TextView noCommentsTv, View videoPlayerStates, FrameLayout videoContainer, RecyclerView alertDataRv, RecyclerView commentsRv, NestedScrollView nestedScrollView, View commentLoaderLa, ImageView sendIv, TextInputLayout commentEt, ProgressBar progressBar, ComposeView composeView, TextView commentCountTv, MaterialButton viewVehicleBtn, TextView alertValueTv) {
        this.root = root;
        this.requestRootLayout = requestRootLayout;
        this.loaderLl = loaderLl;
        this.noCommentsTv = noCommentsTv;
        this.videoPlayerStates = videoPlayerStates;
        this.videoContainer = videoContainer;
        this.alertDataRv = alertDataRv;
        this.commentsRv = commentsRv;
        this.nestedScrollView = nestedScrollView;
        this.commentLoaderLa = commentLoaderLa;
        this.sendIv = sendIv;
        this.commentEt = commentEt;
        this.progressBar = progressBar;
        this.composeView = composeView;
        this.commentCountTv = commentCountTv;
        this.viewVehicleBtn = viewVehicleBtn;
        this.alertValueTv = alertValueTv;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CommentInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommentInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.comment_input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CommentInputBinding bind(View view) {
        return new CommentInputBinding((LinearLayout) view,
                view.findViewById(R.id.request_root_layout),
                view.findViewById(R.id.loader_ll),
                view.findViewById(R.id.no_comments_tv),
                view.findViewById(R.id.video_player_states),
                view.findViewById(R.id.video_container),
                view.findViewById(R.id.alert_data_rv),
                view.findViewById(R.id.comments_rv),
                view.findViewById(R.id.nested_scroll_view),
                view.findViewById(R.id.comment_loader_la),
                view.findViewById(R.id.send_iv),
                view.findViewById(R.id.comment_et),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.compose_view),
                view.findViewById(R.id.comment_count_tv),
                view.findViewById(R.id.view_vehicle_btn),
                view.findViewById(R.id.alert_value_tv));
    }
}
