package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixlevio.R;

/** View binding of layout activity_vt_live_stream. */
public final class ActivityVtLiveStreamBinding {
    private final LinearLayout root;
    public final TextView tvLastUpdated;
    public final MaterialCardView keepWatchingCard;
    public final TextView tvSessionTime;
    public final TextView tvKeepWatching;
    public final MaterialButton btnRetry;
    public final TextView tvAddress;
    public final TextView tvSpeed;
    public final VideoComponentWithStates videoComponent;
    public final FrameLayout liveStreamContainer;
    public final ComposeView configureSheetComposeView;
    public final ComposeView statusBannerComposeView;

    private ActivityVtLiveStreamBinding(LinearLayout root, TextView tvLastUpdated, MaterialCardView keepWatchingCard, TextView tvSessionTime, TextView tvKeepWatching, MaterialButton btnRetry, TextView tvAddress, TextView tvSpeed, VideoComponentWithStates videoComponent, FrameLayout liveStreamContainer, ComposeView configureSheetComposeView, ComposeView statusBannerComposeView) {
        this.root = root;
        this.tvLastUpdated = tvLastUpdated;
        this.keepWatchingCard = keepWatchingCard;
        this.tvSessionTime = tvSessionTime;
        this.tvKeepWatching = tvKeepWatching;
        this.btnRetry = btnRetry;
        this.tvAddress = tvAddress;
        this.tvSpeed = tvSpeed;
        this.videoComponent = videoComponent;
        this.liveStreamContainer = liveStreamContainer;
        this.configureSheetComposeView = configureSheetComposeView;
        this.statusBannerComposeView = statusBannerComposeView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityVtLiveStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVtLiveStreamBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_vt_live_stream, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityVtLiveStreamBinding bind(View view) {
        return new ActivityVtLiveStreamBinding((LinearLayout) view,
                view.findViewById(R.id.tv_last_updated),
                view.findViewById(R.id.keep_watching_card),
                view.findViewById(R.id.tv_session_time),
                view.findViewById(R.id.tv_keep_watching),
                view.findViewById(R.id.btn_retry),
                view.findViewById(R.id.tv_address),
                view.findViewById(R.id.tv_speed),
                view.findViewById(R.id.video_component),
                view.findViewById(R.id.live_stream_fragment_container),
                view.findViewById(R.id.configure_sheet_compose_view),
                view.findViewById(R.id.status_banner_compose_view));
    }
}
