package playback

import android.os.Handler
import android.os.Looper
import app.history.MapMarkerHandle
import app.history.PolyLineData
import com.google.android.gms.maps.GoogleMap

/**
 * Plays a route back: steps through the movements one by one on the main thread and hands each
 * index to the marker handle, which moves the marker and the seek bar there. The handle's marker
 * number is the speed level: level n steps n times as fast. At the last movement the handle takes
 * the marker away, which ends the playback.
 */
class PlaybackController(
    @Suppress("UNUSED_PARAMETER") map: GoogleMap,
    private val movements: List<PolyLineData>,
    private val handle: MapMarkerHandle
) {
    private val handler = Handler(Looper.getMainLooper())
    private val step = Runnable { advance() }
    private var index = 0
    private var playing = false
    private var paused = false

    fun isPlaying(): Boolean = playing

    fun isPaused(): Boolean = paused

    /** The next play starts from the segment's first movement, at startIndex. */
    fun setSegment(start: PolyLineData, end: PolyLineData, startIndex: Int) {
        index = startIndex
    }

    fun play() {
        playing = true
        paused = false
        handler.removeCallbacks(step)
        scheduleNext()
    }

    fun pause() {
        handler.removeCallbacks(step)
        if (playing) {
            playing = false
            paused = true
        }
    }

    fun resume() = play()

    /** A new speed level takes effect from the next step. */
    fun refresh() {
        if (playing) {
            handler.removeCallbacks(step)
            scheduleNext()
        }
    }

    fun release() {
        handler.removeCallbacks(step)
        playing = false
        paused = false
    }

    private fun scheduleNext() {
        handler.postDelayed(step, STEP_MILLIS / handle.markerNo.coerceAtLeast(1))
    }

    private fun advance() {
        if (!playing) return
        index++
        handle.setMarkerNo(index)
        if (index >= movements.size - 1) {
            release()
            handle.removeMarker()
        } else {
            scheduleNext()
        }
    }

    companion object {
        /** Time between two movements at speed level 1. */
        const val STEP_MILLIS = 1000L
    }
}
