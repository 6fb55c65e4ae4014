package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ixlevio.R;

/** View binding of layout fragment_location. */
public final class FragmentLocationBinding {
    private final LinearLayout root;
    public final ImageView vtLiveStreamIv;
    public final ResetDeviceBinding resetDevice;
    public final ImageView motionStatusInfoIv;
    public final BottomSheetContentBinding bottomSheetContent;
    public final ObbetixInfoBinding obbetixInfo;
    public final View expandedHeader;
    public final LinearLayout bottomSheetLl;
    public final ConstraintLayout constraintLayout;
    public final com.richpath.RichPathView ivMotionStatusDot;
    public final TextView tvMotionStatusLive;
    public final TextView tvSinceTime;
    public final com.ixlevio.common.widget.RecenterView recenterView;
    public final ImageView immobilizedIv;
    public final View mapOverlay;
    public final View mapContainer;
    public final RecyclerView mobilizationRv;
    public final ImageView fullScreenIv;
    public final ProgressBar progressBar;
    public final TextView tvLocation;
    public final FaultLayoutBinding faultLayout;
    public final TroubleshootBannerBinding troubleshootBanner;
    public final View shimmerLoadingll;
    public final LastTollLayoutBinding lastTollLayout;
    public final TextView tvLastUpdated;

    private FragmentLocationBinding(LinearLayout root, ImageView vtLiveStreamIv, ResetDeviceBinding resetDevice, ImageView motionStatusInfoIv, BottomSheetContentBinding bottomSheetContent, ObbetixInfoBinding obbetixInfo, View expandedHeader, LinearLayout bottomSheetLl, ConstraintLayout constraintLayout, com.richpath.RichPathView ivMotionStatusDot, TextView tvMotionStatusLive, TextView tvSinceTime, com.ixlevio.common.widget.RecenterView recenterView, ImageView immobilizedIv, View mapOverlay, View mapContainer, RecyclerView mobilizationRv, ImageView fullScreenIv, ProgressBar progressBar, TextView tvLocation, FaultLayoutBinding faultLayout, TroubleshootBannerBinding troubleshootBanner, View shimmerLoadingll, LastTollLayoutBinding lastTollLayout, TextView tvLastUpdated) {
        this.root = root;
        this.vtLiveStreamIv = vtLiveStreamIv;
        this.resetDevice = resetDevice;
        this.motionStatusInfoIv = motionStatusInfoIv;
        this.bottomSheetContent = bottomSheetContent;
        this.obbetixInfo = obbetixInfo;
        this.expandedHeader = expandedHeader;
        this.bottomSheetLl = bottomSheetLl;
        this.constraintLayout = constraintLayout;
        this.ivMotionStatusDot = ivMotionStatusDot;
        this.tvMotionStatusLive = tvMotionStatusLive;
        this.tvSinceTime = tvSinceTime;
        this.recenterView = recenterView;
        this.immobilizedIv = immobilizedIv;
        this.mapOverlay = mapOverlay;
        this.mapContainer = mapContainer;
        this.mobilizationRv = mobilizationRv;
        this.fullScreenIv = fullScreenIv;
        this.progressBar = progressBar;
        this.tvLocation = tvLocation;
        this.faultLayout = faultLayout;
        this.troubleshootBanner = troubleshootBanner;
        this.shimmerLoadingll = shimmerLoadingll;
        this.lastTollLayout = lastTollLayout;
        this.tvLastUpdated = tvLastUpdated;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_location, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentLocationBinding bind(View view) {
        return new FragmentLocationBinding((LinearLayout) view,
                view.findViewById(R.id.vt_live_stream_iv),
                ResetDeviceBinding.bind(view.findViewById(R.id.reset_device)),
                view.findViewById(R.id.motion_status_info_iv),
                BottomSheetContentBinding.bind(view.findViewById(R.id.bottom_sheet_content)),
                ObbetixInfoBinding.bind(view.findViewById(R.id.obbetix_info)),
                view.findViewById(R.id.expanded_header),
                view.findViewById(R.id.bottom_sheet_ll),
                view.findViewById(R.id.constraint_layout),
                view.findViewById(R.id.iv_motion_status_dot),
                view.findViewById(R.id.tv_motion_status_live),
                view.findViewById(R.id.tv_since_time),
                view.findViewById(R.id.recenter_view),
                view.findViewById(R.id.immobilized_iv),
                view.findViewById(R.id.map_overlay),
                view.findViewById(R.id.map_container),
                view.findViewById(R.id.mobilization_rv),
                view.findViewById(R.id.full_screen_iv),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.tv_location),
                FaultLayoutBinding.bind(view.findViewById(R.id.fault_layout)),
                TroubleshootBannerBinding.bind(view.findViewById(R.id.troubleshoot_banner)),
                view.findViewById(R.id.shimmer_loadingll),
                LastTollLayoutBinding.bind(view.findViewById(R.id.last_toll_layout)),
                view.findViewById(R.id.tv_last_updated));
    }
}
