package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/** View binding of layout video_player. */
public final class VideoPlayerBinding {
    private final ConstraintLayout root;
    public final View videoPlayerViewController;
    public final LocoImageView audioButton;
    public final LocoImageView playPauseButton;
    public final LocoImageView configureButton;
    public final View c;
    public final ImageView f;
    public final ImageView h;
    public final View g;
    public final View d;
    public final BBinding b;

    private VideoPlayerBinding(ConstraintLayout root, View videoPlayerViewController, LocoImageView audioButton, LocoImageView playPauseButton, LocoImageView configureButton, View c, ImageView f, ImageView h, View g, View d, BBinding b) {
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
                BBinding.bind(view.findViewById(R.id.b)));
    }
}
