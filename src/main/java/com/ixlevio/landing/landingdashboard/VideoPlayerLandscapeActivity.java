/*
 * Shows a video full screen in landscape, taking the playback state from its launch intent extras
 * and handing that state back as an activity result when the player is clicked. onCreate inflates
 * the binding, then setupVideoPlayer builds a VideoPlayerViewController from the extras and
 * registers it as a lifecycle observer; onDestroy releases it.
 */
package com.ixlevio.landing.landingdashboard;

import kotlin.Unit;

import binding.ActivityVideoPlayerLandscapeBinding;

import app.ui.extensions.ViewUtilsKt;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity2;

import com.ixlevio.common.controller.VideoPlayerViewController;

public final class VideoPlayerLandscapeActivity extends BaseActivity2 {
    private ActivityVideoPlayerLandscapeBinding binding;
    private VideoPlayerViewController playerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerLandscapeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewUtilsKt.hideStatusBar(this);
        // Must come after the binding is assigned, because setup reads binding.videoPlayer.
        setupVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerController != null) {
            playerController.releasePlayer();
        }
        // Cleared after release so the activity no longer holds the released controller.
        playerController = null;
    }

    private void setupVideoPlayer() {
        // Missing extras fall back to defaults: both buttons shown, not muted, not playing,
        // position 0 and cover frame 0.
        ViewUtilsKt.setVisibilityOrHide(
                binding.videoPlayer.audioButton,
                getIntent().getBooleanExtra("show_audio_button", true),
                false
        );
        ViewUtilsKt.updateVisibility(
                binding.videoPlayer.playPauseButton,
                getIntent().getBooleanExtra("show_play_pause_button", true),
                false
        );
        playerController = new VideoPlayerViewController(
                binding.videoPlayer,
                getIntent().getStringExtra("video_url"),
                getIntent().getBooleanExtra("is_video_muted", false),
                getIntent().getBooleanExtra("is_video_playing", false),
                true,
                getIntent().getIntExtra("video_current_position", 0),
                getIntent().getIntExtra("video_cover_image_frame_ms", 0),
                getIntent().getBooleanExtra("is_video_competed", false),
                getIntent().getStringExtra("video_source"),
                getIntent().getBooleanExtra("show_play_pause_button", true)
        );
        // Registering lets the controller receive this activity's lifecycle callbacks.
        getLifecycle().addObserver(playerController);
        // The action is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        playerController.setOnClickAction(() -> {
            setResultAndFinish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED, getIntent());
    }

    // Hands the current playback state back to the calling screen.
    private void setResultAndFinish() {
        // Uses the same keys that setupVideoPlayer reads, filling the cover-frame key from
        // getEndPosition and the completed flag from isReplayRequested; show_play_pause_button is
        // copied from the launch intent.
        Intent resultIntent = new Intent().putExtra(
                "video_url",
                playerController != null ? playerController.getVideoUrl() : null
        ).putExtra(
                "video_current_position",
                playerController != null ? playerController.getCurrentPosition() : null
        ).putExtra(
                "is_video_muted",
                playerController != null ? Boolean.valueOf(playerController.isMuted()) : null
        ).putExtra(
                "is_video_playing",
                playerController != null ? Boolean.valueOf(playerController.isPlaying()) : null
        ).putExtra(
                "video_cover_image_frame_ms",
                playerController != null ? playerController.getEndPosition() : null
        ).putExtra(
                "is_video_competed",
                playerController != null ? Boolean.valueOf(playerController.isReplayRequested()) : null
        ).putExtra(
                "show_play_pause_button", getIntent().getBooleanExtra(
                        "show_play_pause_button", true
                )
        );
        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
