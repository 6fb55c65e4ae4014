package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/**
 * View binding of layout video_player. The player controller names its views by one letter: b the
 * media3 player view, c the framework video view (live streams), d the buffering loader, f the
 * full-screen icon, g the big play icon, h the speaker icon, i the background behind the video.
 */
public final class VideoPlayerBinding {
    private final ConstraintLayout root;
    public final View videoPlayerViewController;
    public final LocoImageView audioButton;
    public final LocoImageView playPauseButton;
    public final LocoImageView configureButton;
    public final VideoView c;
    public final AppCompatImageView f;
    public final AppCompatImageView h;
    public final AppCompatImageView g;
    public final View d;
    public final PlayerView b;
    public final View i;

    private VideoPlayerBinding(ConstraintLayout root, View videoPlayerViewController, LocoImageView audioButton, LocoImageView playPauseButton, LocoImageView configureButton, VideoView c, AppCompatImageView f, AppCompatImageView h, AppCompatImageView g, View d, PlayerView b, View i) {
        this.root = root;
        this.videoPlayerViewController = videoPlayerViewController;
        this.audioButton = audioButton;
        this.playPauseButton = playPauseButton;
        this.configureButton = configureButton;
        this.c = c;
        this.f = f;
        this.h = h;
        this.g = g;
        this.d = d;
        this.b = b;
        this.i = i;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.video_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VideoPlayerBinding bind(View view) {
        return new VideoPlayerBinding((ConstraintLayout) view,
                view.findViewById(R.id.video_player_view_controller),
                view.findViewById(R.id.audio_button),
                view.findViewById(R.id.play_pause_button),
                view.findViewById(R.id.configure_button),
                view.findViewById(R.id.c),
                view.findViewById(R.id.f),
                view.findViewById(R.id.h),
                view.findViewById(R.id.g),
                view.findViewById(R.id.d),
                view.findViewById(R.id.b),
                view.findViewById(R.id.i));
    }
}
