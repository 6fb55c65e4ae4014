/*
 * Shows a vehicle's live video stream and keeps the screen in step with a LiveStreamViewModel. The
 * view model's LiveData feeds the stream status and URL, title, speed, address and remaining
 * session time into the views. applyStreamState turns each status into either the embedded
 * VideoPlayerFragment or a state view on the video component. The session countdown runs from
 * onResume to onPause, and the video state, URL, road selection and remaining time survive
 * recreation through the saved Bundle. Choosing a video format in the bottom sheet updates the
 * view model and forces the player on.
 */
package com.ixlevio.vt.liveStream.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import java.util.concurrent.TimeUnit
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.compose.ComposableRunner
import liveStream.compose.ComposableSingletons
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SearchableBottomSheet
import app.bottomsheet.SelectableItem
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates
import com.ixlevio.vt.model.LookupValueObject
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel
import androidx.core.content.ContextCompat
import app.binding.ActivityVtLiveStreamBinding
import app.ui.extensions.applyTextStyle
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityAnimated
import app.ui.extensions.toMillisLong
import injection.wiring.VtLookupManager
import listeners.VideoClickListener
import app.vt.livestream.LiveStreamState
import com.ixlevio.R as AppRes
import videoCache.VideoPlayerFragment
import app.injection.fragments.LiveStreamViewModel

class VtLiveStreamActivity : BaseActivity2() {

    /**
     * Scoped to the activity by viewModels(), so its LiveData and countdown outlive rotation and
     * the observers simply attach again.
     */
    private val viewModel: LiveStreamViewModel by viewModels()
    /**
     * Cleared in onDestroy, which is why every view access goes through a safe call.
     */
    private var binding: ActivityVtLiveStreamBinding? = null
    /**
     * Null until showLiveStreamFragment adopts a fragment restored by the fragment manager or adds
     * a new one.
     */
    private var liveStreamFragment: VideoPlayerFragment? = null

    /**
     * Handed to the player fragment so its configure control opens the video format sheet.
     */
    private val vehicleSelectorClickListener: View.OnClickListener = View.OnClickListener { view ->
        onVehicleSelectorClick(view)
    }

    /**
     * Bundle keys shared by onSaveInstanceState and restoreState; the two must use the same key
     * for each value.
     */
    private val roadSelectedKey = "isRoadSelected"
    private val timeRemainingKey = "timeRemaining"
    private val videoStateKey = "video_state"
    private val videoUrlKey = "video_url"
    /**
     * Compared exactly with the picked item's label; any other label counts as not road-facing.
     */
    private val roadViewLabel = "Road View"
    /**
     * Set only by restoreState; onSaveInstanceState falls back to it when the session LiveData has
     * no value yet.
     */
    private var savedTimeRemaining: Long? = null

    /**
     * Last status and URL passed to applyStreamState, kept so they can be saved and replayed after
     * recreation.
     */
    private var videoState: String? = null
    private var videoUrl: String? = null

    private fun observeTitle() {
        // The hasObservers check keeps repeated calls from adding a second observer; observe(this)
        // binds it to the activity lifecycle.
        if (!viewModel.getLastUpdatedLiveData().hasObservers()) {
            viewModel.getLastUpdatedLiveData().observe(this) { title ->
                setTitle(title)
            }
        }
    }

    private fun setTitle(title: String) {
        binding?.tvLastUpdated?.text = title
    }

    private fun observeRemainingTime() {
        if (!viewModel.getSessionAliveData().hasObservers()) {
            viewModel.getSessionAliveData().observe(this) { remainingTime ->
                updateRemainingTime(remainingTime)
            }
        }
    }

    /**
     * The check is strict: with a boundary of 2 and remaining 1 the card shows, but at exactly 2
     * it is hidden. Once the view model reports keep-watching, the card stays hidden whatever the
     * time.
     */
    private fun updateRemainingTime(remainingTime: Long) {
        val timeoutBoundary = viewModel.getKeepWatchingTimeout()
        // Prompt the user to keep watching once the session is about to run out
        if (remainingTime < timeoutBoundary && !viewModel.isKeepWatching()) {
            binding?.keepWatchingCard?.makeVisible()
            binding?.tvSessionTime?.setGone()
            binding?.tvKeepWatching?.text = getString(
                AppRes.string.session_time_message_format,
                getString(AppRes.string.stream_ending_soon)
            )
            binding?.tvKeepWatching?.append(formatRemainingTime(remainingTime))
            binding?.btnRetry?.makeVisible()
        } else {
            binding?.keepWatchingCard?.setGone()
        }
    }

    private fun observeSubtitle() {
        if (!viewModel.getAddressLiveData().hasObservers()) {
            viewModel.getAddressLiveData().observe(this) { address ->
                setSubtitle(address)
            }
        }
    }

    private fun setSubtitle(subtitle: String) {
        binding?.tvAddress?.text = subtitle
    }

    private fun observeStatusText() {
        if (!viewModel.getSpeedLiveData().hasObservers()) {
            viewModel.getSpeedLiveData().observe(this) { status ->
                setStatusText(status)
            }
        }
    }

    private fun setStatusText(status: String) {
        binding?.tvSpeed?.text = status
    }

    private fun setupVideoClickListener() {
        binding?.videoComponent?.setupClickListener(object : VideoClickListener {
            override fun onPrimaryClick() {
                viewModel.fetchStreamStatus()
            }

            override fun onSecondaryClick() {
                viewModel.fetchStreamStatus()
            }
        })
    }

    /**
     * Records status and URL first, even when null, so a later save reflects the latest call.
     */
    private fun applyStreamState(status: String?, url: String?,defaultVideoState: LiveStreamState? = null) {
        videoState = status
        videoUrl = url

        // A non-null status always decides the state; the default applies only when status is
        // null, as in onVehicleSelected, which passes null with ACTIVE.
        val liveStreamState= status?.let{ LiveStreamState.fromValue(status)}?:defaultVideoState

        when (liveStreamState) {
            LiveStreamState.ACTIVE -> {
                // The state view is hidden so the player fragment is visible
                showVideoState(VideoComponentWithStates.VideoState.LIVE_STREAM_DISABLED, false)
                showLiveStreamFragment(url)

            }

            LiveStreamState.INITIATED -> {
                showVideoState(VideoComponentWithStates.VideoState.VIDEO_LOADING, true)
                hideLiveStreamViews()
            }

            LiveStreamState.STOPPED -> {

                // The relaunch buffer is set before the session-ended state is shown, converted by
                // toMillisLong.
                binding?.videoComponent?.setUpRelaunchLiveStreamBufferTimeInSeconds(viewModel.getRetryBufferSeconds().toMillisLong())
                showVideoState(VideoComponentWithStates.VideoState.LIVE_STREAM_SESSION_ENDED, true)
                hideLiveStreamViews()
            }

            LiveStreamState.DISABLED -> {
                showVideoState(VideoComponentWithStates.VideoState.LIVE_STREAM_DISABLED, true)
                hideLiveStreamViews()
            }

            LiveStreamState.FAILED -> {
                showVideoState(VideoComponentWithStates.VideoState.CANT_LOAD_LIVE_STREAM, true)
                hideLiveStreamViews()
            }

            // Neither status nor default gives a state: loading is shown, but unlike the other
            // non-active branches the session views are left as they are.
            null -> {
                showVideoState(VideoComponentWithStates.VideoState.VIDEO_LOADING, true)
            }
        }
        // Registered again on every state change; both clicks ask the view model to fetch the
        // stream status again.
        setupVideoClickListener()
    }

    private fun observeVideoStatus() {
        if (!viewModel.getStatusLiveData().hasObservers()) {
            viewModel.getStatusLiveData().observe(this) {
                handleVideoStatus(it)
            }
        }
    }

    /**
     * The pair's first value is the status and the second is the stream URL.
     */
    private fun handleVideoStatus(it: Pair<String?, String?>) = applyStreamState(it.first, it.second)

    /**
     * The player container and the state component always get opposite visibility; the state is
     * applied only when the component is being shown.
     */
    private fun showVideoState(state: VideoComponentWithStates.VideoState, show: Boolean) {
       binding?.let {
           it.liveStreamContainer?.setVisibilityAnimated(!show)
           it.videoComponent?.setVisibilityAnimated(show)
       }
       if (show) {
            binding?.videoComponent?.showState(state)
       }
    }

    /**
     * A null URL returns before anything is launched, so no fragment is created or updated.
     */
    private fun showLiveStreamFragment(videoUrl: String?) {
        if (videoUrl == null) return
       // launchWhenStarted holds the fragment transaction until the activity is at least started.
       lifecycleScope.launchWhenStarted {
           // A player restored by the fragment manager is adopted and given the callbacks again.
           if (liveStreamFragment == null) {
               (supportFragmentManager.findFragmentById(AppRes.id.live_stream_fragment_container) as? VideoPlayerFragment)?.let {
                   it.setConfigureClickListener(vehicleSelectorClickListener)
                   it.setConfigureCallback { toggleOrientation() }
                   liveStreamFragment = it
               }
           }
           // An attached player only gets the new URL; otherwise a fresh fragment is created and
           // added.
           if (liveStreamFragment?.isAdded == true) {
               liveStreamFragment?.setVideoUrl(videoUrl)
           } else {
               val fragment = VideoPlayerFragment.createWithDefaults(
                   videoUrl,
                   0,
                   "vt_live_stream",
                   false,
                   false,
                   true,
               )
               supportFragmentManager.beginTransaction().apply {
                   add(AppRes.id.live_stream_fragment_container, fragment)
                   // Committing now adds the fragment synchronously, before the setters below run
                   // on it.
                   commitNowAllowingStateLoss()
               }
               // Audio is enabled only when the screen is landscape at the time the player is
               // created.
               fragment.setAudioEnabled(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
               fragment.setConfigureClickListener(vehicleSelectorClickListener)
               fragment.setConfigureCallback { toggleOrientation() }
               liveStreamFragment = fragment
           }
        }
    }

    private fun toggleOrientation() {
        // Requests the opposite of the current orientation; any value other than portrait leads to
        // a portrait request.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun onVehicleSelectorClick(view: View) = showVehicleSelector()

    private fun formatRemainingTime(remainingTime: Long): CharSequence {

        // The value is truncated to Int and used both to pick the plural form and as the number
        // shown, e.g. 3 gives the "3 minutes" style form.
        val minutes = remainingTime.toInt()
        val text  = resources.getQuantityString(
                AppRes.plurals.remaining_minutes,
            minutes,
            minutes
        )

        val color = ContextCompat.getColor(this, AppRes.color.highlight_text_color)
        return SpannableString(text).applyTextStyle(color, 1)
    }

    /**
     * Returns null when there is no pending lookup data or it has no video format list; otherwise
     * each lookup becomes a label/value sheet model.
     */
    private fun buildVideoFormatOptions(): List<VTLookupDataBottomSheetModel>? {
        val vtLookups = VtLookupManager.getInstance().pendingLookupData
        val videoFormatList = vtLookups?.videoFormat
        if (videoFormatList == null) return null
        return videoFormatList.map { videoFormat -> videoFormat.mapToVTLookupDataBottomSheetModel() }
    }

    private fun LookupValueObject.mapToVTLookupDataBottomSheetModel() = VTLookupDataBottomSheetModel(label, value)

    /**
     * Replays the saved stream state and restarts the countdown from the saved remaining time.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        viewModel.setFrontCameraSelected(savedInstanceState.getBoolean(roadSelectedKey))
        // getLong yields 0 when the key is absent, so this field is non-null after a restore.
        savedTimeRemaining = savedInstanceState.getLong(timeRemainingKey)
        videoState = savedInstanceState.getString(videoStateKey)
        videoUrl = savedInstanceState.getString(videoUrlKey)
        // The countdown starts only once the activity reaches STARTED.
        lifecycleScope.launchWhenStarted {
            val timeRemaining = savedTimeRemaining ?: viewModel.getDefaultAliveSeconds()
            viewModel.startCountdown(timeRemaining)
        }
        applyStreamState(videoState, videoUrl)
    }

    private fun hideLiveStreamViews() {
        binding?.let {
            it.tvSessionTime?.setGone()
            it.keepWatchingCard?.setGone()
        }
    }

    private fun setupListeners() {
        setupRetryButton()
    }

    private fun setupRetryButton() {
        binding?.btnRetry?.setOnClickListener { onRetryClick(it) }
    }

    private fun onRetryClick(view: View) {
        binding?.keepWatchingCard?.setGone()
        binding?.tvSessionTime?.let {
            it.makeVisible()
            it.text = getString(AppRes.string.session_time_message_format, getString(AppRes.string.stream_extended))
            it.append(formatRemainingTime(TimeUnit.SECONDS.toMinutes(viewModel.getDefaultAliveSeconds())))
        }
        viewModel.startStream()
    }

    private fun readVehicleIdFromIntent() {

        // A missing extra gives 0; the value is null only when there is no intent.
        viewModel.setVehicleId(intent?.getLongExtra("vehicle_id", 0))
    }

    private fun showVehicleSelector() {
        val videoFormats = buildVideoFormatOptions()
        // With no stored selection, the first option of a freshly built list is preselected.
        val selectedVideoFormat = viewModel.getVtLookupData() ?: buildVideoFormatOptions()?.first()
        showSingleSelectSheet(
            videoFormats,
            selectedVideoFormat,
            getString(AppRes.string.select_video_format)
        ) {
            onVehicleSelected(it)
        }
    }

    /**
     * Stores the choice, marks the front camera only for the road view label, and forces ACTIVE
     * with the view model's URL so the player shows without waiting for a status update.
     */
    private fun onVehicleSelected(selectedItem: VTLookupDataBottomSheetModel) {
        viewModel.setVtLookupData(selectedItem)
        viewModel.setFrontCameraSelected(selectedItem.label == roadViewLabel)
        applyStreamState(null, viewModel.getVideoUrl(), LiveStreamState.ACTIVE)
    }

    private fun showSingleSelectSheet(
        optionList: List<SelectableItem>?,
        selectedItem: SelectableItem?,
        title: String,
        onSelected: (VTLookupDataBottomSheetModel) -> Unit,
    ) {
        val listener = object : ItemSelectionListener {
            override fun onItemSelected(selectedItem: SelectableItem) {
                // The cast holds because the sheet's options come from buildVideoFormatOptions.
                onSelected(selectedItem as VTLookupDataBottomSheetModel)
            }
        }
        val singleSelectBottomSheet =
            SearchableBottomSheet(optionList, listener, selectedItem, title)
        singleSelectBottomSheet.show(supportFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET")
    }

    /**
     * In landscape, back only returns to portrait; in portrait the stream is stopped before the
     * normal back handling.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            viewModel.stopStream()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both compose views are nullable in the binding, so content is set only where the layout
        // has them.
        binding = ActivityVtLiveStreamBinding.inflate(layoutInflater).apply {
            configureSheetComposeView?.let { ComposableRunner.setContent(it, ComposableSingletons.INSTANCE.lambda2) }
            statusBannerComposeView?.let { ComposableRunner.setContent(it, ComposableSingletons.INSTANCE.lambda4) }
        }
        val view = binding?.root
        setContentView(view)


        // The vehicle id is set before observers attach and before loadVehicleData runs.
        readVehicleIdFromIntent()
        VtLookupManager.getInstance().fetchLiveStreamStatus()
        setupViewModelObservers()
        setupListeners()

        initializeChildActivityToolbar(getString(AppRes.string.live_stream), true)
        // A fresh start loads vehicle data; a recreation restores the saved state instead.
        savedInstanceState?.let {
            restoreState(savedInstanceState)
        } ?: viewModel.loadVehicleData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, late LiveData or coroutine callbacks touch no views because every access is
        // a safe call.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Paired with cancelCollectJob in onPause, so the countdown is only followed while the
        // activity is in the foreground.
        viewModel.startSessionCountdown()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelCollectJob()
    }

    /**
     * Saves the values restoreState reads back, under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(videoStateKey, videoState)
        outState.putString(videoUrlKey, videoUrl)
        outState.putBoolean(roadSelectedKey, viewModel.isFrontCameraSelected())
        // Saves the latest remaining time, else the restored value, or defaultAliveSeconds before
        // any countdown or restore.
        outState.putLong(timeRemainingKey, viewModel.getSessionAliveData().value ?: savedTimeRemaining ?: viewModel.getDefaultAliveSeconds())
        super.onSaveInstanceState(outState)
    }

    private fun setupViewModelObservers() {
        // The stream status observer attaches first, then the text fields and the remaining-time
        // observer.
        observeVideoStatus()
        observeTitle()
        observeStatusText()
        observeSubtitle()
        observeRemainingTime()
    }
}
