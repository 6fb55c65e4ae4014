package com.ixlevio.common.newWidgets.videoComponentWithStates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlevio.R;

import listeners.VideoClickListener;

/**
 * Stands where a video plays while there is none to show: a message for the state (loading, not
 * uploaded yet, stream ended, ...) and, where the viewer can act, a button that asks again.
 */
public class VideoComponentWithStates extends LinearLayout {

    public enum VideoState {
        VIDEO_LOADING(R.string.video_state_loading, 0),
        VIDEO_NOT_AVAILABLE(R.string.video_state_not_available, 0),
        VIDEO_UPLOAD_PENDING(R.string.video_state_upload_pending, 0),
        LIVE_STREAM_DISABLED(R.string.video_state_live_stream_disabled, 0),
        LIVE_STREAM_SESSION_ENDED(R.string.video_state_session_ended, R.string.video_state_relaunch),
        CANT_LOAD_LIVE_STREAM(R.string.video_state_cant_load, R.string.video_state_retry);

        final int message;
        final int action;

        VideoState(int message, int action) {
            this.message = message;
            this.action = action;
        }
    }

    private final TextView messageView;
    private final Button actionButton;
    private VideoClickListener listener;
    private long relaunchBufferMillis;

    public VideoComponentWithStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setId(R.id.video_state_message);
        actionButton = new Button(context);
        actionButton.setId(R.id.video_state_action);
        actionButton.setOnClickListener(v -> {
            if (listener != null) listener.onPrimaryClick();
        });
        addView(messageView);
        addView(actionButton);
        showState(VideoState.VIDEO_LOADING);
    }

    public void showState(VideoState state) {
        messageView.setText(state.message);
        actionButton.setVisibility(state.action == 0 ? View.GONE : View.VISIBLE);
        if (state.action != 0) {
            actionButton.setText(state.action);
            // An ended session can be relaunched once its buffer time has passed.
            boolean wait = state == VideoState.LIVE_STREAM_SESSION_ENDED && relaunchBufferMillis > 0;
            actionButton.setEnabled(!wait);
            if (wait) actionButton.postDelayed(() -> actionButton.setEnabled(true), relaunchBufferMillis);
        }
    }

    public void setupClickListener(VideoClickListener listener) {
        this.listener = listener;
    }

    public void setUpRelaunchLiveStreamBufferTimeInSeconds(long bufferMillis) {
        this.relaunchBufferMillis = bufferMillis;
    }
}
