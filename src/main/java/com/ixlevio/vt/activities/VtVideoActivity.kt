/*
 * Shows one alert's video screen: a header and detail rows filled from intent extras, plus a video
 * area below them. onCreate inflates the binding and calls setupContent, which binds the views and
 * then loads the video once VtLookupManager is initialised. Until then it starts the manager and
 * waits for the EventBus "initialised" message, which arrives only between onStart and onStop
 * because registration happens there. loadVideo uses the intent's url and status when both are
 * present, and otherwise asks the view model to fetch by alert id and type. Both paths end in
 * applyVideoStatus, which shows either a placeholder state or a VideoPlayerFragment.
 */
package com.ixlevio.vt.activities

import org.greenrobot.eventbus.Subscribe
import app.base.BaseActivity2
import binding.VtVideoBinding
import app.common.DateFormats
import app.cache.expiry.InitialisableEvent
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import com.ixlevio.R
import status.VideoUploadStatus
import status.VideoUploadStatus.FAILED
import status.VideoUploadStatus.PENDING
import status.VideoUploadStatus.UPLOADED
import viewmodel.VtVideoViewModel
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates.VideoState.VIDEO_LOADING
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates.VideoState.VIDEO_NOT_AVAILABLE
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates.VideoState.VIDEO_UPLOAD_PENDING
import videoCache.VideoPlayerFragment
import injection.wiring.VtLookupManager
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import kotlinx.coroutines.launch

class VtVideoActivity : BaseActivity2() {
    /**
     * Assigned in onCreate and cleared in onDestroy, so every view access goes through safe calls
     * and does nothing once it is null.
     */
    private var binding: VtVideoBinding? = null
    private val viewModel: VtVideoViewModel by viewModels()
    /**
     * Set by loadVideo so that onStart does not request the video again on each restart.
     */
    private var videoRequested = false

    private fun setupContent() {
        bindHeader()
        bindDetails()

        // When not ready, initialise it. loadVideo then runs from onEventReceived when the
        // initialised message arrives, or from onStart if that message was missed.
        if (VtLookupManager.getInstance().isInitialised) {
            loadVideo()
        } else {
            VtLookupManager.getInstance().startIfNeeded()
        }
    }

    private fun bindHeader() {
        initializeChildActivityToolbar()
        binding?.detail?.let {
            it.title.text = intent.getStringExtra("title")

            // The driver row is hidden only when both name and number are missing or empty.
            val noDriver = intent.getStringExtra("driver_name").isNullOrEmpty() && intent.getStringExtra("driver_number").isNullOrEmpty()
            if (noDriver) {
                it.descriptionTv.setGone()
            } else {
                it.descriptionTv.text =
                    getString(
                        R.string.vt_header_description,
                        getString(R.string.lorry_details_driver_details_label),
                        getString(
                            R.string.lorry_details_driver_details_value,
                            intent.getStringExtra("driver_name"),
                            intent.getStringExtra("driver_number")
                        )
                    )
            }

            // The method reference fits View.OnClickListener because finishOnClick takes a single
            // View.
            it.backButton.setOnClickListener(::finishOnClick)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Order matters: hideEmptyDetails reads the visibility set by the two binders, so it must run
     * after both of them.
     */
    private fun bindDetails() = bindLocations().also { bindDates() }.also { hideEmptyDetails() }

    private fun bindDates() {
        binding?.apply {
            // takeIf turns the default 0 of a missing extra into null, and let otherwise yields
            // Unit. So the test is null only when the date is absent; for example, no start_date
            // gives 0, then null, and the group is hidden.
            if (intent.getLongExtra("start_date", 0L).takeIf { it != 0L }
                    ?.let {
                        dateViewsGroup.makeVisible()
                        // The stored long goes through toMillisLong before it becomes a Date.
                        dateText.text =
                            DateFormats.INSTANCE.dateTimeReversed.format(Date(it.toMillisLong()))
                    } == null) {
                dateViewsGroup.setGone()
            }
            if (intent.getLongExtra("created_on", 0L).takeIf { it != 0L }
                    ?.let {
                        createdAtDateViewsGroup.makeVisible()
                        createdAtText.text =
                            DateFormats.INSTANCE.dateTimeReversed.format(Date(it.toMillisLong()))
                    } == null) {
                createdAtDateViewsGroup.setGone()
            }
            if (intent.getLongExtra("end_date", 0L).takeIf { it != 0L }
                    ?.let {
                        endDateText.text =
                            DateFormats.INSTANCE.dateTimeReversed.format(Date(it.toMillisLong()))
                        endDateViewsGroup.makeVisible()
                        endDateLabel.text = getString(R.string.end_date_label)
                    } == null) {
                endDateViewsGroup.setGone()
            }
        }
    }

    private fun bindLocations() {
        binding?.apply {
            // isNullOrEmpty treats a missing extra and an empty string the same, and both hide the
            // row.
            if (intent.getStringExtra("start_location").isNullOrEmpty()) {
                locationViewsGroup.setGone()
            } else {
                locationViewsGroup.makeVisible()
                startLocationText.text = intent.getStringExtra("start_location")
            }
            if (intent.getStringExtra("end_location").isNullOrEmpty()) {
                endLocationViewsGroup.setGone()
            } else {
                endLocationText.text = intent.getStringExtra("end_location")
                endLocationViewsGroup.makeVisible()
                endLocationLabel.text = getString(R.string.end_location_label)
            }
        }
    }

    private fun hideEmptyDetails() {
        binding?.apply {
            // The return is a non-local return from hideEmptyDetails through the inline apply. The
            // container is hidden only when all five groups are not visible.
            if (locationViewsGroup.isVisible ||
                dateViewsGroup.isVisible ||
                createdAtDateViewsGroup.isVisible ||
                endDateViewsGroup.isVisible ||
                endLocationViewsGroup.isVisible
            ) {
                return
            }
            detailContainer.setGone()
        }
    }

    private fun loadVideo() {
        // The flag is set first so that a later onStart sees the request already made.
        videoRequested = true
        // Loading shows until applyVideoStatus replaces it; if no fetch happens, it stays.
        binding?.videoComponent?.showState(VIDEO_LOADING)
        // The observer is attached before fetchAlertVideo so that its result is not missed.
        observeVideo()
        val videoUrl = intent.getStringExtra("video_url")
        val videoStatus = intent.getStringExtra("video_status")
        // Both url and status are required; if either is missing, the alert lookup is used
        // instead.
        if (videoUrl.isNullOrEmpty() || videoStatus.isNullOrEmpty()) {
            loadAlertVideo()
        } else {
            applyVideoStatus(videoStatus, videoUrl)
        }
    }

    private fun loadAlertVideo() {
        // -1 marks a missing alert_id, and nothing is fetched unless both id and type are present.
        val alertId = intent.getIntExtra("alert_id", -1)
        val alertType = intent.getStringExtra("alert_type")
        if (alertId != -1 && !alertType.isNullOrEmpty()) {
            viewModel.fetchAlertVideo(alertId, alertType)
        }
    }

    private fun observeVideo() {
        val videoLiveData = viewModel.videoLiveData
        // Register the observer only while the video data is not observed yet
        if (!videoLiveData.hasObservers()) {
            // loadVideo can run more than once, and a second observer would apply each result
            // twice.
            videoLiveData.observe(this) {
                val videoStatus = it.videoStatus
                val videoUrl = it.videoDetail?.videoUrl
                applyVideoStatus(videoStatus, videoUrl)
            }
        }
    }

    private fun applyVideoStatus(
        status: String?,
        videoUrl: String?
    ) {
        // PENDING shows the upload-pending placeholder; FAILED and any other value show
        // not-available; UPLOADED hides the placeholder and adds the player.
        when (VideoUploadStatus.fromString(status)) {
            PENDING -> showVideoState(VIDEO_UPLOAD_PENDING, true)
            FAILED -> showVideoState(VIDEO_NOT_AVAILABLE, true)
            UPLOADED -> {
                // The state passed here has no effect because showVideoDetails is false.
                showVideoState(VIDEO_NOT_AVAILABLE, false)
                showCommentsSheet(videoUrl)
            }
            else -> showVideoState(VIDEO_NOT_AVAILABLE, true)
        }
    }

    private fun showVideoState(
        state: VideoComponentWithStates.VideoState,
        showVideoDetails: Boolean
    ) {
        // The fragment container and the placeholder are shown exclusively: one is visible exactly
        // when the other is not.
        binding?.videoFragmentContainer?.animateVisibility(!showVideoDetails)
        binding?.videoComponent?.animateVisibility(showVideoDetails)
        if (showVideoDetails) {
            binding?.videoComponent?.showState(state)
        }
    }

    private fun showCommentsSheet(videoUrl: String?) {
        // With a null url the placeholder is hidden but no fragment is added.
        if (videoUrl == null) return

        // Adds the player fragment from the lifecycle-bound scope
        lifecycleScope.launch {
            val fragment = VideoPlayerFragment.newInstance(videoUrl, 0, VT_ALERT_BOTTOM_SHEET_COMMENTS_OWNER)
            // replace rather than add leaves a single player in the container if this runs again.
            supportFragmentManager.beginTransaction()
                .replace(R.id.videoFragmentContainer, fragment)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated, its compose views are filled and it is stored before the root
        // becomes the content view.
        VtVideoBinding.inflate(layoutInflater)
            .apply {
                headerCompose.setContent { AlertGridHeader() }
                detailsCompose.setContent { AlertGridDetails() }
                datesCompose.setContent { AlertGridDates() }
                locationsCompose.setContent { AlertGridLocations() }
            }
            .also { binding = it }
            .root
            .apply(::setContentView)
        // setupContent runs after the binding is assigned, because every binder reads it.
        setupContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Delivered on the main thread because loadVideo changes views and LiveData.observe must be
     * called on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: InitialisableEvent) {
        // Other InitialisableEvent messages are ignored.
        if (event.message == "vt_lookup_data_manager_initialised") {
            loadVideo()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here pairs with the unregister in onStop, so events posted while the
        // activity is stopped are not received.
        registerEventBus(this)
        // This covers initialisation that finished while unregistered; videoRequested prevents a
        // second load after later restarts.
        if (!videoRequested && VtLookupManager.getInstance().isInitialised) {
            loadVideo()
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    /**
     * The view parameter is unused but needed for the click listener signature.
     */
    private fun finishOnClick(view: View) {
        finish()
    }

    companion object {
        /**
         * Passed to VideoPlayerFragment.newInstance as its third argument.
         */
        private const val VT_ALERT_BOTTOM_SHEET_COMMENTS_OWNER = "alerts_comments_bottom_sheet_video"
    }
}
