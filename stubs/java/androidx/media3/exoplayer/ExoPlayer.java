// Stand-in for androidx.media3 (not served by Maven Central): only the members the app calls. No decoder: a player
// keeps its state (source, position, play flag, volume) and reports READY once prepared, so the screens run.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    void setMediaSource(MediaSource mediaSource, long startPositionMs);

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void prepare();

    void addListener(Player.Listener listener);

    void removeListener(Player.Listener listener);

    void stop();

    void release();

    void setVolume(float volume);

    float getVolume();

    final class Builder {
        private final Context context;
        private LoadControl loadControl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public ExoPlayer build() {
            return new StandIn();
        }
    }

    /** Keeps the player's state; prepare() reports READY on the main looper, as a loaded source would. */
    final class StandIn implements ExoPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
        private MediaSource mediaSource;
        private long positionMs;
        private boolean playWhenReady;
        private float volume = 1f;
        private int state = STATE_IDLE;

        @Override
        public void setMediaSource(MediaSource mediaSource) {
            setMediaSource(mediaSource, 0);
        }

        @Override
        public void setMediaSource(MediaSource mediaSource, long startPositionMs) {
            this.mediaSource = mediaSource;
            this.positionMs = startPositionMs;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void prepare() {
            if (mediaSource == null) return;
            handler.post(() -> setState(STATE_READY));
        }

        private void setState(int newState) {
            if (state == newState) return;
            state = newState;
            for (Player.Listener listener : listeners) listener.onPlaybackStateChanged(newState);
        }

        @Override
        public void addListener(Player.Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(Player.Listener listener) {
            listeners.remove(listener);
        }

        @Override
        public void play() {
            playWhenReady = true;
        }

        @Override
        public void pause() {
            playWhenReady = false;
        }

        @Override
        public long getCurrentPosition() {
            return positionMs;
        }

        @Override
        public void seekTo(long positionMs) {
            this.positionMs = positionMs;
        }

        @Override
        public void stop() {
            handler.removeCallbacksAndMessages(null);
            state = STATE_IDLE;
        }

        @Override
        public void release() {
            stop();
            listeners.clear();
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }
    }
}
