package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import app.binding.VideoPlayerBinding;
import com.ixlevio.R;

/** View binding of layout activity_video_player_landscape. */
public final class ActivityVideoPlayerLandscapeBinding {
    private final FrameLayout root;
    public final VideoPlayerBinding videoPlayer;

    private ActivityVideoPlayerLandscapeBinding(FrameLayout root, VideoPlayerBinding videoPlayer) {
        this.root = root;
        this.videoPlayer = videoPlayer;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityVideoPlayerLandscapeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_video_player_landscape, null, false);
        return new ActivityVideoPlayerLandscapeBinding((FrameLayout) view, VideoPlayerBinding.bind(view.findViewById(R.id.video_player_view_controller)));
    }
}
