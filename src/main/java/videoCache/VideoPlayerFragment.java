/*
 * Hosts an inline video player whose settings come from the argument Bundle written by
 * Factory.newInstance. onViewCreated reads those arguments and builds a VideoPlayerViewController
 * over the view binding. A click on the video launches a separate screen with the current playback
 * state through an activity-result launcher and pauses the inline player; the result then either
 * rebuilds the controller from the returned extras or resumes playback. Only one controller exists
 * at a time: each rebuild, and onDestroyView, first releases the old player and removes it as a
 * lifecycle observer. Public setters act on the current controller or binding and do nothing while
 * there is none.
 */
package videoCache;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsLogger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

import com.ixlevio.common.controller.VideoPlayerViewController;
import com.ixlevio.common.newWidgets.LocoImageView;

import app.binding.VideoPlayerBinding;

import app.ui.extensions.ViewUtilsKt;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.provider.ActivityNavigator;

public final class VideoPlayerFragment extends BaseFragment {
    /**
     * Stateless holder for the builders that pack arguments into a Bundle.
     */
    public static final Factory Factory = new Factory(null);

    /** Kotlin callers reach Factory's defaults through this (the field is hidden by the nested class). */
    public static VideoPlayerFragment newInstance(String videoUrl, int coverFrameMs, String source) {
        // Mask 120 = 8+16+32+64 sets all four booleans to their defaults (audio true, play/pause
        // true, configure false, play on start true), so the false values passed here are ignored.
        return Factory.createWithDefaults$default(Factory, videoUrl, coverFrameMs, source, false, false, false, false, 120, null);
    }
    /** The same for the live stream's player (its own buttons; plays on start). */
    public static VideoPlayerFragment createWithDefaults(String videoUrl, int coverFrameMs, String source, boolean showAudioButton, boolean showPlayPauseButton, boolean showConfigureButton) {
        // Mask 64 defaults only play-on-start to true; the three button flags are used as given.
        return Factory.createWithDefaults$default(Factory, videoUrl, coverFrameMs, source, showAudioButton, showPlayPauseButton, showConfigureButton, false, 64, null);
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; null outside the view's lifetime.
     */
    private VideoPlayerBinding binding;
    /**
     * Current controller, also registered as a lifecycle observer; replaced, never reused, on each
     * setup.
     */
    private VideoPlayerViewController playerController;
    /**
     * Launches the screen opened by a video click; its result goes to handleFullscreenResult.
     */
    private ActivityResultLauncher<Intent> permissionLauncher;
    /**
     * Read from arguments before the controller is built, and passed into each controller and into
     * the launch.
     */
    private String source;
    /**
     * Only stored by setVideoPlayCallback; it reaches a controller when one is next built, so it
     * must be set before onViewCreated to apply to the first player.
     */
    private VideoPlayerViewController.PlaybackCallback playCallback;

    public VideoPlayerFragment() {
        // Registration happens in the constructor because AndroidX requires activity-result
        // launchers to be registered before the fragment is created.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleFullscreenResult(this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
    }

    // Rebuilds the inline player from the state returned by the fullscreen screen
    private static final void handleFullscreenResult(VideoPlayerFragment videoPlayerFragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK: the player is rebuilt only when extras came back and the view
        // still exists; otherwise nothing changes.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                VideoPlayerBinding playerBinding = videoPlayerFragment.binding;
                if (playerBinding != null) {
                    ConstraintLayout root = playerBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    ViewUtilsKt.makeVisible(root);
                    VideoPlayerViewController videoPlayerViewController = videoPlayerFragment.playerController;
                    if (videoPlayerViewController != null) {
                        // The old player is released and unobserved first, so two players never
                        // share the binding.
                        videoPlayerViewController.releasePlayer();
                        videoPlayerFragment.getLifecycle().removeObserver(videoPlayerViewController);
                    }
                    videoPlayerFragment.playerController = null;
                    // Restores muted, playing, position, cover frame and completed state from the
                    // extras; a missing play/pause flag or completed flag defaults to true.
                    VideoPlayerViewController updateFromResult = new VideoPlayerViewController(playerBinding,
                            data.getStringExtra("video_url"), data.getBooleanExtra("is_video_muted", false),
                            data.getBooleanExtra("is_video_playing", false), false,
                            data.getIntExtra("video_current_position", 0),
                            data.getIntExtra("video_cover_image_frame_ms", 0),
                            data.getBooleanExtra("is_video_competed", true), videoPlayerFragment.source,
                            data.getBooleanExtra("show_play_pause_button", true));
                    videoPlayerFragment.getLifecycle().addObserver(updateFromResult);
                    updateFromResult.setCallback(videoPlayerFragment.playCallback);
                    // The audio-button flag comes from this fragment's arguments, not from the
                    // result extras.
                    boolean showAudioButton = videoPlayerFragment.requireArguments().getBoolean("show_audio_button", true);
                    updateFromResult.setOnClickAction(() -> onVideoClicked(videoPlayerFragment, data.getStringExtra("video_url"), showAudioButton, data.getBooleanExtra("show_play_pause_button", true)));
                    videoPlayerFragment.playerController = updateFromResult;
                    return;
                }
            }
        } else if (result.getResultCode() == 0) {
            // On Activity.RESULT_CANCELED (0) the existing player is kept and resumed; other
            // result codes change nothing.
            VideoPlayerViewController videoPlayerViewController = videoPlayerFragment.playerController;
            if (videoPlayerViewController != null) {
                videoPlayerViewController.resumeIfPlaying();
            }
        }
    }

    private final void readArguments() {
        // source is stored first because setupPlayer hands this.source to the new controller.
        // Missing keys fall back to: cover frame 0, audio and play/pause shown, configure hidden,
        // play on start.
        this.source = requireArguments().getString("video_source");
        setupPlayer(requireArguments().getString("video_url"), Integer.valueOf(requireArguments().getInt("video_cover_image_frame_ms")), requireArguments().getBoolean("show_audio_button", true), requireArguments().getBoolean("show_play_pause_button", true), requireArguments().getBoolean("show_configure_button", false), requireArguments().getBoolean("play_video_on_start", true));
    }

    private final void setupPlayer(String str, Integer num, boolean z, boolean z2, boolean z3, boolean z4) {
        LocoImageView locoImageView4;
        LocoImageView locoImageView5;
        LocoImageView locoImageView6;
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (!(videoPlayerBinding == null || (locoImageView6 = videoPlayerBinding.audioButton) == null)) {
            ViewUtilsKt.setVisibilityOrHide(locoImageView6, z, false);
        }
        VideoPlayerBinding videoPlayerBinding2 = this.binding;
        if (!(videoPlayerBinding2 == null || (locoImageView5 = videoPlayerBinding2.playPauseButton) == null)) {
            ViewUtilsKt.setVisibilityOrHide(locoImageView5, z2, true);
        }
        VideoPlayerBinding videoPlayerBinding3 = this.binding;
        if (!(videoPlayerBinding3 == null || (locoImageView4 = videoPlayerBinding3.configureButton) == null)) {
            ViewUtilsKt.setVisibilityOrHide(locoImageView4, z3, true);
        }
        // Any previous controller is released and unobserved before the new one replaces it, so
        // repeated setup leaves one player.
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        if (videoPlayerViewController != null) {
            videoPlayerViewController.releasePlayer();
            getLifecycle().removeObserver(videoPlayerViewController);
        }
        this.playerController = null;
        VideoPlayerFragment videoPlayerFragment = this;
        String str2 = this.source;
        VideoPlayerBinding videoPlayerBinding4 = this.binding;
        // In the argument positions that handleFullscreenResult fills from the muted, playing,
        // position and completed extras, this passes true, the play-on-start flag, 0 and false, so
        // a fresh player starts muted at the beginning.
        VideoPlayerViewController videoPlayerViewController2 = new VideoPlayerViewController(videoPlayerBinding4, str, true, z4, false, 0, num, false, str2, z2);
        getLifecycle().addObserver(videoPlayerViewController2);
        // playCallback may still be null if setVideoPlayCallback has not been called yet.
        videoPlayerViewController2.setCallback(this.playCallback);
        this.playerController = videoPlayerViewController2;
        // The click captures this setup's URL and button flags for the launched screen.
        videoPlayerViewController2.setOnClickAction(() -> onVideoClicked(videoPlayerFragment, str, z, z2));
    }

    /**
     * Click action: launches the other screen first, then logs the event; returns Unit for the
     * Kotlin function type.
     */
    private static final Unit onVideoClicked(VideoPlayerFragment videoPlayerFragment, String str, boolean z, boolean z2) {
        videoPlayerFragment.sendVideoAnalytics(str, z, z2);
        videoPlayerFragment.logFullscreenEvent();
        return Unit.INSTANCE;
    }

    private final void logFullscreenEvent() {
        // Only the dashboard and document sources log an event; the alerts bottom-sheet source and
        // any other value log nothing.
        if (Intrinsics.areEqual(this.source, "dashboard_screen_video")) {
            AnalyticsLogger.INSTANCE.logEvent("dashboard_video_fullscreen", null, AnalyticsLogger.AnalyticsService.FIREBASE);
        } else if (Intrinsics.areEqual(this.source, "document_screen_video")) {
            AnalyticsLogger.INSTANCE.logEvent("document_video_fullscreen", null, AnalyticsLogger.AnalyticsService.FIREBASE);
        } else {
            Intrinsics.areEqual(this.source, "alerts_comments_bottom_sheet_video");
        }
    }

    /**
     * Packs the current playback state into the launch; with no controller the playing, muted,
     * position and replay values are null and the end position is 0.
     */
    private final void sendVideoAnalytics(String str, boolean z, boolean z2) {
        ActivityNavigator.AlertDetailsLauncher alertDetailsLauncher = ActivityNavigator.alertDetailsLauncher;
        ActivityResultLauncher<Intent> launcher = this.permissionLauncher;
        Context requireContext = requireContext();
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        Boolean valueOf = videoPlayerViewController != null ? Boolean.valueOf(videoPlayerViewController.isPlaying()) : null;
        VideoPlayerViewController videoPlayerViewController2 = this.playerController;
        Boolean valueOf2 = videoPlayerViewController2 != null ? Boolean.valueOf(videoPlayerViewController2.isMuted()) : null;
        VideoPlayerViewController videoPlayerViewController3 = this.playerController;
        Integer valueOf3 = videoPlayerViewController3 != null ? videoPlayerViewController3.getCurrentPosition() : null;
        VideoPlayerViewController videoPlayerViewController4 = this.playerController;
        Integer endPosition;
        int intValue;
        if (videoPlayerViewController4 != null && (endPosition = videoPlayerViewController4.getEndPosition()) != null) {
            intValue = endPosition;
        } else {
            intValue = 0;
        }
        VideoPlayerViewController videoPlayerViewController5 = this.playerController;
        Boolean valueOf4 = videoPlayerViewController5 != null ? Boolean.valueOf(videoPlayerViewController5.isReplayRequested()) : null;
        String str2 = this.source;
        alertDetailsLauncher.launch(launcher, requireContext, str, valueOf, valueOf2, valueOf3, intValue, valueOf4, str2, z, z2);
        VideoPlayerViewController videoPlayerViewController6 = this.playerController;
        if (videoPlayerViewController6 != null) {
            // The inline player pauses after launching so it does not keep playing behind the
            // launched screen; a cancelled result resumes it.
            videoPlayerViewController6.pausePlayer();
        }
    }

    public final void setAudioEnabled(boolean z) {
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        if (videoPlayerViewController != null) {
            // Enabling audio means unmuting, hence the negation; there is no effect before a
            // controller exists.
            videoPlayerViewController.setMuted(!z);
        }
    }

    public final void setVideoPlayCallback(VideoPlayerViewController.PlaybackCallback playbackCallback) {
        Intrinsics.checkNotNullParameter(playbackCallback, "videoPlayCallback");
        this.playCallback = playbackCallback;
    }

    public final void setVideoUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "videoUrl");
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        if (videoPlayerViewController != null) {
            // Passes the URL to the current controller only; the arguments keep the old URL, so a
            // view rebuild restores it.
            videoPlayerViewController.setVideoUrl(str);
        }
    }

    public final void applyAutoPlay(boolean z) {
        VideoPlayerViewController videoPlayerViewController;
        // When z is false, playing is set to false. When z is true while already playing, nothing
        // happens. When z is true while stopped, playback starts unless a replay is requested. The
        // second argument is always the negated replay flag; e.g. z true, not playing, replay
        // requested gives setPlaying(false, false).
        if (!z || (videoPlayerViewController = this.playerController) == null || !videoPlayerViewController.isPlaying()) {
            VideoPlayerViewController videoPlayerViewController2 = this.playerController;
            if (videoPlayerViewController2 != null) {
                boolean z2 = z && videoPlayerViewController2 != null && !videoPlayerViewController2.isReplayRequested();
                VideoPlayerViewController videoPlayerViewController3 = this.playerController;
                videoPlayerViewController2.setPlaying(z2, videoPlayerViewController3 != null && !videoPlayerViewController3.isReplayRequested());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return "Video view fragment";
    }

    @Override
    public void initViews() {
    }

    public final void setConfigureClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "configureClickListener");
        // Has no effect before onCreateView or after onDestroyView, when binding is null.
        VideoPlayerBinding videoPlayerBinding = this.binding;
        if (videoPlayerBinding != null) {
            View configureButton = videoPlayerBinding.configureButton;
            if (configureButton != null) {
                configureButton.setOnClickListener(onClickListener);
            }
        }
    }

    public final void setConfigureCallback(kotlin.jvm.functions.Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "configureClickListener");
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        if (videoPlayerViewController != null) {
            // Replaces the current controller's click action, so a click no longer launches the
            // other screen; the next setupPlayer or fullscreen rebuild installs the launch action
            // again and drops this one.
            videoPlayerViewController.setOnClickAction(() -> invokeConfigureClick(function0));
        }
    }

    /**
     * Adapts the Kotlin callback to the click action's Unit-returning form.
     */
    private static final Unit invokeConfigureClick(kotlin.jvm.functions.Function0 function0) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        VideoPlayerBinding inflate = VideoPlayerBinding.inflate(layoutInflater);
        // The binding is kept here so onViewCreated can build the player on it.
        this.binding = inflate;
        if (inflate != null) {
            return inflate.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding and controller are cleared, so setters do nothing until the view is recreated
        // and onViewCreated builds a new player.
        this.binding = null;
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        if (videoPlayerViewController != null) {
            videoPlayerViewController.releasePlayer();
            getLifecycle().removeObserver(videoPlayerViewController);
        }
        this.playerController = null;
    }

    @Override
    public void onPause() {
        // The player is paused ahead of super.onPause; onResume calls resumeIfPlaying ahead of
        // super.onResume in the same way.
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        if (videoPlayerViewController != null) {
            videoPlayerViewController.pausePlayer();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        VideoPlayerViewController videoPlayerViewController = this.playerController;
        if (videoPlayerViewController != null) {
            videoPlayerViewController.resumeIfPlaying();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Arguments are read only after the view and binding exist, since setupPlayer writes to
        // the binding's buttons.
        readArguments();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit 8 defaults the audio flag to true, bit 16 play/pause
         * to true, bit 32 configure to false and bit 64 play-on-start to true; obj is unused.
         * Example: mask 64 keeps the three passed flags and forces play on start.
         */
        public static VideoPlayerFragment createWithDefaults$default(Factory factory, String str, int i, String str2, boolean z, boolean z2, boolean z3, boolean z4, int i2, Object obj) {
            if ((i2 & 8) != 0) {
                z = true;
            }
            if ((i2 & 16) != 0) {
                z2 = true;
            }
            if ((i2 & 32) != 0) {
                z3 = false;
            }
            if ((i2 & 64) != 0) {
                z4 = true;
            }
            return factory.newInstance(str, i, str2, z, z2, z3, z4);
        }

        /**
         * Stores every setting under the Bundle keys that readArguments reads; url and source must
         * not be null.
         */
        public final VideoPlayerFragment newInstance(String str, int i, String source2, boolean showAudioButton, boolean showPlayPauseButton, boolean showConfigureButton, boolean playOnStart) {
            Intrinsics.checkNotNullParameter(str, "videoUrl");
            Intrinsics.checkNotNullParameter(source2, "source");
            VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("video_url", str);
            bundle.putInt("video_cover_image_frame_ms", i);
            bundle.putString("video_source", source2);
            bundle.putBoolean("show_audio_button", showAudioButton);
            bundle.putBoolean("show_play_pause_button", showPlayPauseButton);
            bundle.putBoolean("show_configure_button", showConfigureButton);
            bundle.putBoolean("play_video_on_start", playOnStart);
            // Settings go through setArguments so they survive re-creation of the fragment.
            videoPlayerFragment.setArguments(bundle);
            return videoPlayerFragment;
        }
    }
}
