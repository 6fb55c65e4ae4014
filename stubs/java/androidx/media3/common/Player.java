// Stand-in for androidx.media3 (not served by Maven Central): only the members the app calls. No decoder: a player
// keeps its state (source, position, play flag, volume) and reports READY once prepared, so the screens run.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void play();

    void pause();

    long getCurrentPosition();

    void seekTo(long positionMs);

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }
}
