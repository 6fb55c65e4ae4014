/*
 * Drives one video view binding through either ExoPlayer or the platform MediaPlayer, picked once
 * in init from screenName. Construction sizes and wires the controls, then prepares the chosen
 * player. Readiness arrives through playerListener for ExoPlayer or the prepared listener for
 * MediaPlayer, and both routes end in resumePlayback or replayVideo. The fields playing, muted,
 * buffering and replayRequested are shared by the listeners, the tap handler and updateVisibility,
 * so each setter stores its field before touching views. onDestroy runs on ON_DESTROY when this is
 * registered as a lifecycle observer; it drops the binding and releases both players.
 */
package com.ixlevio.common.controller

import analytics.AnalyticsLogger
import app.binding.VideoPlayerBinding
import app.ui.extensions.makeVisible
import app.ui.extensions.setVisibilityOrHide
import app.util.DeviceUtils
import app.util.LoggerHelper
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.ixlevio.common.application.LocoApplication
import videoCache.VideoCacheHolder

/**
 * control base method to declare VideoPlayer with all the playerControls
 */
class VideoPlayerViewController(
    private var binding: VideoPlayerBinding?,
    private var videoUrl: String?,
    private var muted: Boolean,
    private var playing: Boolean,
    private var fullScreen: Boolean,
    private val startPosition: Int?,
    val endPosition: Int?,
    private var replayRequested: Boolean,
    private val screenName: String,
    private val thumbnailEnabled: Boolean
) : LifecycleObserver {

    /**
     * Called from resumePlayback whenever the player is ready and no replay is pending. For
     * ExoPlayer this happens on every STATE_READY transition, so it can fire again after each
     * rebuffer.
     */
    interface PlaybackCallback {
        fun onPlaybackReady()
    }

    companion object {
        /**
         * Base unit in dp. It gives margins of 8 or 24 dp and icon sizes of 32, 48 or 96 dp in
         * updateIconSizes.
         */
        private const val DEFAULT_SPACING = 8
    }

    private var callback: PlaybackCallback? = null
    /**
     * Starts true, so the view in d shows and no tap listener is set until the first ready or
     * prepared event clears it.
     */
    private var buffering = true
    private var exoPlayer: ExoPlayer? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set once in init; every later choice between VideoView/MediaPlayer and ExoPlayer reads this
     * flag.
     */
    private var useLegacyPlayer = false

    private val playerListener = object : Player.Listener {

        // Buffering is recomputed for every state, so IDLE, READY and ENDED all re-enable the tap
        // controls and only BUFFERING disables them.
        override fun onPlaybackStateChanged(playbackState: Int) {

            when (playbackState) {
                Player.STATE_READY -> {
                    if (isPlaying())
                        exoPlayer?.play()
                    setMuted(isMuted())
                    // With ExoPlayer, resumePlayback does no seek, because the start position was
                    // already given to setMediaSource.
                    if (isReplayRequested())
                        replayVideo()
                    else
                        resumePlayback(startPosition, isPlaying())
                }
                Player.STATE_ENDED -> {
                    // A null endPosition seeks to 0. The replay flag makes the next tap pass
                    // replay=true, so playback restarts from 0.
                    seekToPosition(endPosition, false)
                    replayRequested = true
                    setPlaying(false, false)
                }
            }
            buffering = playbackState == Player.STATE_BUFFERING
            setControlsClickable(!buffering)
            updateVisibility()
        }

        override fun onPlayerError(error: PlaybackException) {
            LoggerHelper.INSTANCE.logInfo(error.toString())
        }
    }

    /**
     * Logs using the state before the flip, then toggles playing. A pending replay makes
     * setPlaying seek to 0 first, and the flag is cleared afterwards so the next tap is a plain
     * toggle.
     */
    private val clickListener: View.OnClickListener =
        View.OnClickListener {
            trackPlayPause(playing)
            setPlaying(!playing, replayRequested)
            if (replayRequested) {
                replayRequested = false
            }
        }

    /**
     * Controls are sized and wired before any player exists. A null or blank videoUrl leaves both
     * players unset until setVideoUrl supplies a URL.
     */
    init {
        setupControls()
        updateVisibility()
        useLegacyPlayer = screenName == "vt_live_stream"
        if (useLegacyPlayer) {
            initVideoView(videoUrl)
        } else {
            initExoPlayer(videoUrl)
        }
    }

    fun isReplayRequested() = replayRequested

    fun isMuted() = muted

    fun isPlaying() = playing

    fun getVideoUrl() = videoUrl

    /**
     * Reports 0 while a replay is pending and null when no player exists. MediaPlayer throws
     * IllegalStateException when queried in the wrong state, and that is mapped to 0.
     */
    fun getCurrentPosition(): Int? =
        try {
            if (replayRequested) 0 else if (useLegacyPlayer) mediaPlayer?.currentPosition else exoPlayer?.currentPosition?.toInt()
        } catch (e: IllegalStateException) {
            0
        }

    /**
     * The argument is the state before the tap, so true logs a pause event. Only the two named
     * screens log anything.
     */
    private fun trackPlayPause(isPlaying: Boolean) {
        if (isPlaying) {
            if (screenName == "dashboard_screen_video")
                AnalyticsLogger.INSTANCE.logEvent("dashboard_video_pause", null, AnalyticsLogger.AnalyticsService.FIREBASE)

            if (screenName == "document_screen_video")
                AnalyticsLogger.INSTANCE.logEvent("document_video_pause", null, AnalyticsLogger.AnalyticsService.FIREBASE)
        } else {
            if (screenName == "dashboard_screen_video")
                AnalyticsLogger.INSTANCE.logEvent("dashboard_video_play", null, AnalyticsLogger.AnalyticsService.FIREBASE)

            if (screenName == "document_screen_video")
                AnalyticsLogger.INSTANCE.logEvent("document_video_play", null, AnalyticsLogger.AnalyticsService.FIREBASE)
        }
    }

    /**
     * Converts dp to pixels and edits the layout params in place. A non-null margin sets only the
     * right and bottom margins. A null margin leaves the existing margins unchanged.
     */
    private fun sizeIconView(view: AppCompatImageView, margin: Float?, size: Float) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        margin?.let {
            params.setMargins(
                0,
                0,
                DeviceUtils.dpToPx(margin, view.context).toInt(),
                DeviceUtils.dpToPx(margin, view.context).toInt()
            )
        }
        params.width = DeviceUtils.dpToPx(size, view.context).toInt()
        params.height = DeviceUtils.dpToPx(size, view.context).toInt()
    }

    private fun updateIconSizes() {
        val smallMargin = DEFAULT_SPACING.toFloat()
        val largeMargin = 3 * DEFAULT_SPACING.toFloat()
        if (fullScreen) {
            binding?.f?.let { sizeIconView(it, largeMargin, 6 * DEFAULT_SPACING.toFloat()) }
            binding?.h?.let { sizeIconView(it, largeMargin, 6 * DEFAULT_SPACING.toFloat()) }
            binding?.g?.let { sizeIconView(it, null, 12 * DEFAULT_SPACING.toFloat()) }
        } else {
            binding?.f?.let { sizeIconView(it, smallMargin, 4 * DEFAULT_SPACING.toFloat()) }
            binding?.h?.let { sizeIconView(it, smallMargin, 4 * DEFAULT_SPACING.toFloat()) }
            binding?.g?.let { sizeIconView(it, null, 6 * DEFAULT_SPACING.toFloat()) }
        }
    }

    private fun setupControls() {
        updateIconSizes()
        binding?.h?.setOnClickListener {
            muted = !muted
            setMuted(muted)
        }
        setFullScreen(fullScreen)
    }

    /**
     * Only MEDIA_INFO_BUFFERING_START sets buffering. Any other info code, including buffering
     * end, clears it. Returning true marks the event as handled.
     */
    private fun attachInfoListener() {
        mediaPlayer?.setOnInfoListener { _, what, _ ->
            buffering = what == MediaPlayer.MEDIA_INFO_BUFFERING_START
            setControlsClickable(!buffering)
            updateVisibility()
            true
        }
    }

    private fun tintBackground() {
        binding?.let {
            it.i.setBackgroundColor(
                ContextCompat.getColor(it.root.context, com.ixlevio.R.color.black)
            )
        }
    }

    /**
     * Only stores the flag. It takes effect at the next tap, or at the next ExoPlayer ready event,
     * where it sends playback into replayVideo.
     */
    fun setReplayRequested(replayRequested: Boolean) {
        this.replayRequested = replayRequested
    }

    fun setCallback(callback: PlaybackCallback?) {
        this.callback = callback
    }

    /**
     * Pauses without seeking and flags a replay. getCurrentPosition then reports 0, and the next
     * tap restarts from the beginning.
     */
    private fun replayVideo() {
        setPlaying(false, false)
        replayRequested = true
    }

    /**
     * d shows only while buffering. g shows only when paused, not buffering and thumbnailEnabled
     * is true.
     */
    private fun updateVisibility() {
        binding?.d?.let { it.setVisibilityOrHide(buffering) }

        binding?.g?.let {
            it.setVisibilityOrHide(
                !playing && !buffering && thumbnailEnabled
            )
        }
    }

    /**
     * exactSeek matters only for MediaPlayer on API 26 and up, where SEEK_CLOSEST exists.
     * ExoPlayer skips the seek when already at the target; a null position is compared as null, so
     * it still seeks to 0. Exceptions are logged, not thrown.
     */
    private fun seekToPosition(position: Int?, exactSeek: Boolean = false) {
        try {
            if (useLegacyPlayer) {
                if (exactSeek && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Use seekTo(timeMs, MediaPlayer.SEEK_CLOSEST) for sub-second accuracy
                    mediaPlayer?.seekTo(position?.toLong() ?: 0, MediaPlayer.SEEK_CLOSEST)
                } else {
                    // Fallback to standard seekTo()
                    mediaPlayer?.seekTo(position ?: 0)
                }
            } else {
                if (exoPlayer?.currentPosition?.toInt() != position)
                    exoPlayer?.seekTo(position?.toLong() ?: 0)
            }
        } catch (e: Exception) {
            LoggerHelper.INSTANCE.logInfo(e.message.toString())
        }
    }

    /**
     * Only the MediaPlayer path seeks here; ExoPlayer received startPosition in setMediaSource.
     */
    private fun resumePlayback(start: Int?, playing: Boolean) {
        if (useLegacyPlayer)
            seekToPosition(start)
        setPlaying(playing, false)
        callback?.onPlaybackReady()
        tintBackground()
    }

    /**
     * Reads go through the shared cache, with HTTP as the upstream source.
     * FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache for the rest of a read once a cache error
     * occurs.
     */
    private fun buildMediaSource(url: String, context: Context): MediaSource {
        val userAgent = Util.getUserAgent(context, context.getString(com.ixlevio.R.string.app_name))

        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)

        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(VideoCacheHolder.INSTANCE.getCache())
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

        val progressiveMediaSourceFactory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)

        return progressiveMediaSourceFactory.createMediaSource(MediaItem.fromUri(url))

    }

    private fun initExoPlayer(url: String?) {
        if (url.isNullOrBlank()) return

        binding?.let { binding ->
            binding.b.makeVisible()

            // Buffers between 2 s and 30 s, and needs 2 s of media before first playback and after
            // a rebuffer. Time limits take priority over size limits.
            val loadControl = DefaultLoadControl.Builder()
                .setPrioritizeTimeOverSizeThresholds(true)
                .setBufferDurationsMs(
                    2 * 1000,
                    30 * 1000,
                    2 * 1000,
                    2 * 1000
                )
                .build()

            val player = ExoPlayer.Builder(LocoApplication.instance)
                .setLoadControl(loadControl)
                .build()

            // Keeps the last frame on screen when the player is reset or replaced.
            binding.b.setKeepContentOnPlayerReset(true)
            binding.b.player = player

            val mediaSource = buildMediaSource(url, binding.root.context)
            // Starts at startPosition, or at 0 when null. playWhenReady follows the playing flag
            // passed to the constructor.
            player.setMediaSource(mediaSource, startPosition?.toLong() ?: 0)
            player.playWhenReady = playing
            player.prepare()
            player.addListener(playerListener)
            exoPlayer = player
        }
    }

    private fun initVideoView(url: String?) {
        if (url.isNullOrBlank()) return

        binding?.let { binding ->
            binding.c.makeVisible()
            binding.c.setVideoPath(url)
            // VideoView exposes its MediaPlayer only here, so volume and the info listener can
            // only be applied from this point on.
            binding.c.setOnPreparedListener { mediaPlayer ->
                this.mediaPlayer = mediaPlayer
                buffering = false
                if (replayRequested) {
                    replayVideo()
                } else {
                    resumePlayback(startPosition, playing)
                }
                setMuted(muted)
                setControlsClickable(true)
                attachInfoListener()
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            binding.c.setOnErrorListener { _, what, extra ->
                LoggerHelper.INSTANCE.logInfo("$what,$extra")
                true
            }
            binding.c.setOnCompletionListener {
                replayVideo()
            }
        }
    }

    /**
     * Stores the flag before updateVisibility reads it. When replay is true, playback seeks to 0
     * before play or pause is applied.
     */
    fun setPlaying(playing: Boolean, replay: Boolean) {
        this.playing = playing
        updateVisibility()
        if (useLegacyPlayer) {
            binding?.c?.let {
                if (replay)
                    it.seekTo(0)
                if (this.playing) {
                    it.start()
                } else {
                    it.pause()
                }
            }
        } else {
            binding?.b?.let {
                if (replay)
                    seekToPosition(0)
                if (this.playing) {
                    it.player?.play()
                } else {
                    it.player?.pause()
                }
            }
        }
    }

    fun pausePlayer() {
        exoPlayer?.pause()
    }

    /**
     * A null url is stored but changes nothing else. On the MediaPlayer path, the new prepared
     * listener only stores the player and starts it. With ExoPlayer, a player is built if none
     * exists; otherwise the source is swapped and playback is set to start when ready.
     */
    fun setVideoUrl(url: String?) {
        videoUrl = url
        url?.let {
            binding?.let { binding ->
                if (useLegacyPlayer) {
                    val videoView = binding.c
                    videoView.makeVisible()
                    videoView.setVideoPath(it)
                    videoView.setOnPreparedListener { mp ->
                        mediaPlayer = mp
                        videoView.start()
                    }
                } else if (exoPlayer == null) {
                    initExoPlayer(it)
                } else {
                    binding.b.makeVisible()
                    exoPlayer?.setMediaSource(
                        buildMediaSource(
                            it,
                            binding.root.context
                        )
                    )
                    exoPlayer?.playWhenReady = true
                }
            }
        }
    }

    /**
     * The listener is removed first, so no state callbacks arrive during teardown. Nulling the
     * field lets setVideoUrl build a fresh player.
     */
    fun releasePlayer() {
        exoPlayer?.let {
            it.removeListener(playerListener)
            it.release()
            it.stop()
        }
        exoPlayer = null
    }

    /**
     * Sends play to the player again without a replay seek, for example after pausePlayer.
     */
    fun resumeIfPlaying() {
        if (playing) {
            setPlaying(true, false)
        }
    }

    fun setOnClickAction(onClick: () -> Unit) {
        binding?.f?.setOnClickListener {
            onClick()
        }
    }

    /**
     * While buffering, taps on root and g do nothing, because their listeners are removed.
     */
    private fun setControlsClickable(clickable: Boolean) {
        if (clickable) {
            binding?.root?.setOnClickListener(clickListener)
            binding?.g?.setOnClickListener(clickListener)
        } else {
            binding?.root?.setOnClickListener(null)
            binding?.g?.setOnClickListener(null)
        }
    }

    /**
     * Applies volume 0 or 1 to both channels of whichever player exists, and swaps the icon.
     * Errors from a MediaPlayer in the wrong state are logged.
     */
    fun setMuted(mutedState: Boolean) {
        muted = mutedState
        val mutedIcon: Int
        val volume: Float
        if (mutedState) {
            mutedIcon = com.ixlevio.R.drawable.vt_ic_speaker_off
            volume = 0f
        } else {
            mutedIcon = com.ixlevio.R.drawable.vt_ic_speaker_on
            volume = 1f
        }
        try {
            mediaPlayer?.setVolume(volume, volume)
            exoPlayer?.volume = volume
            binding?.h?.setImageDrawable(binding?.root?.context?.let { ContextCompat.getDrawable(it, mutedIcon) })
        } catch (e: Exception) {
            LoggerHelper.INSTANCE.logInfo(e.message.toString())
        }
    }

    /**
     * Only swaps the icon. Sizes and margins keep the mode applied by setupControls.
     */
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        binding?.root?.context?.let {
            binding?.f?.setImageDrawable(ContextCompat.getDrawable(it, if (fullScreen) com.ixlevio.R.drawable.vt_ic_exit_fullscreen else com.ixlevio.R.drawable.vt_ic_fullscreen))
        }
    }

    /**
     * The binding is nulled first, so listener callbacks that arrive later skip all view work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        binding = null
        mediaPlayer?.release()
        mediaPlayer = null
        releasePlayer()
    }
}
