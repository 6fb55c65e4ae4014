/*
 * Shows one alert in a bottom sheet: a grid of its data rows, a paged list of its comments, a
 * comment input and, when enabled, a video. onViewCreated reads the cached AlertDetail by the
 * ITEM_UNIQUE_ID argument, then wires the input, lists and LiveData observers. Comments and video
 * are requested through updateCommentsState only after VtLookupManager is initialised, either
 * directly or through the EventBus event. Results from AlertDetailViewModel go to handler methods
 * that update the views. The local comment count is written back into the cached detail on
 * dismiss, and the selected position is posted to the activity-scoped view model.
 */
package alerts.comments

import alerts.subscriptions.AlertDetailViewModel
import alerts.subscriptions.AlertFiltersViewModel
import alerts.ui.adapters.AlertCommentsAdapter
import alerts.ui.adapters.AlertDataAdapter
import analytics.AnalyticsLogger
import analytics.EventParams
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts.AlertDetailDataManager
import app.base.BaseActivity
import app.base.PaginatedResponseModel
import app.binding.AlertCommentsBinding
import app.binding.CommentInputBinding
import app.bottomsheet.FloatingBottomSheetFragment
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.util.KeyboardUtils
import app.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertData
import com.ixlevio.alertsAndSubscriptions.model.AlertDetail
import com.ixlevio.alertsAndSubscriptions.model.AlertDetailCommentsModel
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import com.ixlevio.common.controller.VideoPlayerViewController
import com.ixlevio.common.newWidgets.videoComponentWithStates.VideoComponentWithStates
import app.cache.expiry.InitialisableEvent
import injection.wiring.VtLookupManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.VideoUploadStatus
import videoCache.VideoPlayerFragment
import kotlinx.coroutines.launch

class AlertCommentsFragment : FloatingBottomSheetFragment() {

    /**
     * Scoped to this fragment, while alertsViewModel is scoped to the activity, so only the latter
     * still exists for whoever reads selectedPosition after the sheet is gone.
     */
    private val commentViewModel: AlertDetailViewModel by viewModels()
    private val alertsViewModel: AlertFiltersViewModel by activityViewModels()

    /**
     * Inflated lazily and kept for the whole fragment instance rather than the view, unlike
     * binding; createContentView hands its root to the base sheet.
     */
    private val commentBinding: CommentInputBinding by lazy {
        CommentInputBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a null-safe
     * call.
     */
    private var binding: AlertCommentsBinding? = null
    /**
     * Seeded from the cached detail in loadAlertDetail and incremented on each successful post;
     * updateCommentsState uses it to choose between fetching comments and showing the empty text.
     */
    private var commentCount = 0
    private var alertId: Int? = null
    private var alertClass: String? = null
    private var alertDetail: AlertDetail? = null
    /**
     * Stays -1 unless a comment is posted in this session, when it becomes 1; onDismiss posts
     * whichever value it holds.
     */
    private var selectedPosition = -1

    /**
     * The paginator is held by the view model, so the list adapter and its items outlive a
     * recreated view; handleCommentsLoaded clears it through the same object.
     */
    private val detailAdapter: AlertCommentsAdapter
        get() = commentViewModel.paginator

    override fun getThemeResId(): Int = R.style.CommentsBottomSheetTheme

    override fun getLayoutResId(): Int = R.layout.alert_comments

    override fun getPeekHeight(): Int = 0

    override fun getContentContainer(): ViewGroup? = binding?.root

    override fun createContentView(): View = commentBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val commentsBinding = AlertCommentsBinding.inflate(inflater)
        binding = commentsBinding

        // Runs after binding is assigned because it reaches composeView through binding.
        setupEmptyStateView()

        setRootView(commentsBinding.root)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stores the detail back with the count kept here, so a later read from
        // AlertDetailDataManager includes comments posted in this sheet.
        alertDetail?.let {
            it.commentCount = commentCount
            AlertDetailDataManager.get().putAlertDetail(it)
        }
        alertsViewModel.selectedPositionLiveData.postValue(selectedPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: InitialisableEvent) {
        // Any other InitialisableEvent message is ignored.
        if (event.message == "vt_lookup_data_manager_initialised") {
            updateCommentsState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first because buildCommentAdapter reads alertDetail and updateCommentCountText
        // reads commentCount, both set here.
        loadAlertDetail()
        setupCommentInput()
        setupRecyclerViews()
        observeProgress()
        updateCommentCountText()
        observeViewModel()
        scheduleLayoutRequest()
        setupShareClick()
        commentViewModel.observeCommentAdded()
        // Comments and video load only once the lookup manager is ready. If it is ready now they
        // load immediately; otherwise the initialised event triggers them: the sheet subscribes
        // before starting the lookup, which may answer before onStart.
        if (VtLookupManager.getInstance().isInitialised) {
            updateCommentsState()
        } else {
            registerEventBus()
            VtLookupManager.getInstance().startIfNeeded()
        }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    /**
     * With commentCount 3 the loader is shown and the first page is requested; with 0 only
     * noCommentsTv is shown and no request is made. The video is requested only when SUPPORT_VT is
     * true and both ITEM_UNIQUE_ID and ALERT_TYPE are non-empty; in every other case with
     * arguments present the video container is hidden.
     */
    private fun updateCommentsState() {
        if (commentCount > 0) {
            binding?.loaderLl?.makeVisible()
            commentViewModel.refresh()
        } else {
            binding?.noCommentsTv?.makeVisible()
        }

        arguments?.let {
            if (it.getBoolean("SUPPORT_VT")) {
                val itemUniqueId = it.getString("ITEM_UNIQUE_ID", "")
                val alertType = it.getString("ALERT_TYPE", "")
                if (!itemUniqueId.isNullOrEmpty() && !alertType.isNullOrEmpty()) {
                    binding?.videoPlayerStates?.showState(VideoComponentWithStates.VideoState.VIDEO_LOADING)
                    // Reads the same two keys again with the same defaults, so the values equal
                    // itemUniqueId and alertType checked above.
                    commentViewModel.loadAlertVideo(
                        it.getString("ITEM_UNIQUE_ID", ""),
                        it.getString("ALERT_TYPE", "")
                    )
                } else {
                    binding?.videoContainer?.setGone()
                }
            } else {
                binding?.videoContainer?.setGone()
            }
        }
    }

    private fun setupRecyclerViews() {
        binding?.alertDataRv?.apply {
            adapter = buildCommentAdapter()
            // Alert data rows are laid out two per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        binding?.commentsRv?.apply {
            adapter = detailAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Scroll changes of the nested scroll view go to the listener the view model creates,
        // which is where further comment pages are requested.
        binding?.nestedScrollView?.setOnScrollChangeListener(commentViewModel.createLoadMoreCallback())
    }

    /**
     * Builds the grid from a copy of alertDataList with its first entry dropped, since
     * loadAlertDetail shows that entry in alertValueTv, then appends a reason row if both heading
     * and type exist and a condition row if conditionConfigs is non-null. Example: [A, B, C] with
     * both present gives [B, C, reason, condition]. If alertDataList is null, setData is not
     * called and the adapter keeps whatever it held.
     */
    private fun buildCommentAdapter(): AlertDataAdapter {
        val adapter = commentViewModel.comments
        alertDetail?.alertDataList?.let { originalList ->
            val list = originalList.toMutableList()
            // Clearing the one-element subList removes the first item from the copy only;
            // toMutableList leaves the cached list unchanged.
            if (list.isNotEmpty()) list.subList(0, 1).clear()
            val reasonText = alertDetail?.alertCreationReason?.alertReasonHeading
            val reasonType = alertDetail?.alertCreationReason?.alertReasonType
            if (reasonText != null && reasonType != null) {
                list.add(AlertData(getString(R.string.alert_reason), reasonText, alertReasonType = reasonType))
            }
            alertDetail?.alertCreationReason?.conditionConfigs?.let {
                list.add(AlertData(getString(R.string.condition), it))
            }
            adapter.setData(list)
        }
        return adapter
    }

    private fun setupCommentInput() {
        setupBackground()
        setupCommentListeners(commentBinding)
    }

    private fun setupBackground() {
        commentBinding.commentLoaderLa.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_alert_comment_wrapper)
    }

    private fun setupCommentListeners(binding: CommentInputBinding) {
        binding.sendIv.setOnClickListener { onSendClicked(binding, it) }
        binding.commentEt.setTextWatcher { validateComment(binding, it) }
    }

    /**
     * Analytics is logged on every tap, even when the text is then rejected; only trimmed text of
     * 1 to 250 characters is sent, and the input stays disabled until handleCommentPosted resets
     * it.
     */
    private fun onSendClicked(binding: CommentInputBinding, view: View) {
        trackCommentPublish()
        val text = binding.commentEt.text.trim().toString()
        if (text.isNotEmpty() && text.length <= 250) {
            setSendingState(true)
            commentViewModel.addComment(text)
            hideKeyboard()
        }
    }

    /**
     * Text longer than 250 characters is cut to 250 with a toast; setText fires the watcher again
     * with exactly 250 characters, which passes this check and stops there.
     */
    private fun validateComment(binding: CommentInputBinding, text: String?) {
        if (text.isNullOrEmpty()) return
        if (text.length > 250) {
            ToastUtils.showShortToast(requireContext().getString(R.string.comment_length_exceeded))
            binding.commentEt.setText(text.substring(0, 250))
            binding.commentEt.moveCursorToEnd()
        }
    }

    private fun setSendingState(sending: Boolean) {
        val binding = commentBinding
        binding.sendIv.setVisibilityOrHide(!sending, false)
        binding.commentLoaderLa.setVisibilityOrHide(sending)
        binding.commentEt.setEnabled(!sending)
    }

    private fun trackCommentPublish() {
        AnalyticsLogger.INSTANCE.logEvent(
            "App_Alert_Data_Comment_Publish",
            EventParams().apply {
                putString("Platform", "Android")
                putString("Alert_Name", alertsViewModel.alertName)
            },
            AnalyticsLogger.AnalyticsService.FIREBASE
        )
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(binding?.root, requireContext())
    }

    private fun observeProgress() {
        val progressData = commentViewModel.loadingMore
        val owner = viewLifecycleOwner
        // Observers are bound to viewLifecycleOwner and dropped when the view is destroyed, so a
        // recreated view registers again; the check only skips registering while one is still
        // attached.
        if (!progressData.hasObservers()) {
            progressData.observe(owner) {
                updateProgress(it)
            }
        }
    }

    /**
     * Switches the list's bottom padding between two dimension values and toggles the progress bar
     * while another page is loading.
     */
    private fun updateProgress(progress: Boolean) {
        binding?.commentsRv?.setPaddingRelative(
            0,
            0,
            0,
            requireContext().resources.getDimensionPixelSize(
                if (progress) R.dimen.comments_list_padding_loading else R.dimen.comments_list_padding
            )
        )
        binding?.progressBar?.setVisibilityOrHide(progress)
    }

    private fun setupEmptyStateView() {
        binding?.composeView?.setContent(
            AlertCommentsContent.content
        )
    }

    private fun updateCommentCountText() {
        // Zero uses a separate format string with a label; any other count uses the plural
        // resource, passing the count both to select the form and as the format argument, so 1
        // picks the singular form.
        binding?.commentCountTv?.text = if (commentCount == 0) String.format(
            getString(R.string.comments_count_format),
            getString(R.string.zero_comments_label)
        ) else binding?.root?.context?.resources?.getQuantityString(
            R.plurals.comments_count,
            commentCount,
            commentCount
        )
    }

    private fun observeViewModel() {
        val commentsData = commentViewModel.commentsList
        val commentsOwner = viewLifecycleOwner
        if (!commentsData.hasObservers()) {
            commentsData.observe(commentsOwner) {
                handleCommentsLoaded(it)
            }
        }

        val postedData = commentViewModel.commentAdded
        val postedOwner = viewLifecycleOwner
        if (!postedData.hasObservers()) {
            postedData.observe(postedOwner) {
                handleCommentPosted(it)
            }
        }

        val videoData = commentViewModel.videoLiveData
        val videoOwner = viewLifecycleOwner
        if (!videoData.hasObservers()) {
            videoData.observe(videoOwner) {
                handleVideoResponse(it)
            }
        }
    }

    private fun handleCommentsLoaded(response: PaginatedResponseModel<AlertDetailCommentsModel>) {
        // A first-page response, such as after refresh, empties the paginator so the page replaces
        // the list instead of being appended.
        if (response.isFirstCall == true) commentViewModel.paginator.clearItems()

        commentViewModel.onDataLoaded(response.responseList)

        binding?.let {
            it.loaderLl.setGone()
            // The empty text follows whether this response's list is empty.
            it.noCommentsTv.setVisibilityOrHide(response.responseList.isEmpty())
        }
    }

    private fun handleCommentPosted(posted: Boolean) {
        // On success the count rises by one, selectedPosition becomes 1, the input is cleared and
        // the list reloads from its first page; on failure the error shows on the input. Either
        // way the input is re-enabled.
        if (posted) {
            commentCount++
            updateCommentCountText()
            selectedPosition = 1
            commentBinding.commentEt.setText("")
            commentViewModel.refresh()
        } else {
            commentBinding.commentEt.setError(requireContext().getString(R.string.comment_post_failed))
        }
        setSendingState(false)
    }

    private fun handleVideoResponse(response: AlertVideoResponseModel) =
        showVideoState(response.videoStatus, response.videoDetail?.videoUrl)

    private fun setupShareClick() {
        binding?.viewVehicleBtn?.setOnClickListener {
            // Navigation happens only when the host is a BaseActivity; vehicleId is passed even if
            // null.
            if (requireActivity() is BaseActivity) {
                (requireActivity() as BaseActivity).activityNavigator?.openVehicleDetails(
                    requireActivity(), alertDetail?.vehicleId
                )
            }
        }
    }

    private fun showVideoState(status: String?, url: String?) {
        // PENDING shows the upload-pending state; FAILED and any unrecognised status show
        // not-available; UPLOADED hides the state view and shows the video card.
        when (VideoUploadStatus.fromString(status)) {
            VideoUploadStatus.PENDING -> {
                binding?.let {
                    it.locoPromoVideoCard.setGone()
                    it.videoPlayerStates.makeVisible()
                    it.videoPlayerStates.showState(VideoComponentWithStates.VideoState.VIDEO_UPLOAD_PENDING)
                }
            }

            VideoUploadStatus.FAILED -> {
                binding?.let {
                    it.locoPromoVideoCard.setGone()
                    it.videoPlayerStates.makeVisible()
                    it.videoPlayerStates.showState(VideoComponentWithStates.VideoState.VIDEO_NOT_AVAILABLE)
                }
            }

            VideoUploadStatus.UPLOADED -> {
                binding?.let {
                    it.videoPlayerStates.setGone()
                    it.locoPromoVideoCard.makeVisible()
                    // With a null url the card is shown but no player fragment is added.
                    url?.let { link -> showVideoPlayer(link) } ?: return
                }
            }

            else -> {
                binding?.let {
                    it.locoPromoVideoCard.setGone()
                    it.videoPlayerStates.makeVisible()
                    it.videoPlayerStates.showState(VideoComponentWithStates.VideoState.VIDEO_NOT_AVAILABLE)
                }
            }
        }
    }

    private fun loadAlertDetail() {
        arguments?.let {
            // The unique id from the arguments is the cache key; a missing argument becomes "".
            alertDetail = AlertDetailDataManager.get()
                .getAlertDetailById(it.getString("ITEM_UNIQUE_ID", ""))
        }

        alertDetail?.let { detail ->
            detail.alertDataList?.takeIf { it.isNotEmpty() }?.let { dataList ->
                binding?.alertValueTv?.text = dataList.first().alertValue
            }
            // A null count in the cache leaves commentCount at its current value, 0 on first load.
            commentCount = detail.commentCount ?: commentCount
            alertId = detail.id
            alertClass = detail.alertClass
        }

        // The view model is told which item to comment on only when both id and class are known;
        // otherwise it gets no target.
        alertId?.let { id ->
            alertClass?.let { clazz ->
                commentViewModel.setCommentable(id, clazz)
            }
        }
    }

    private fun scheduleLayoutRequest() {
        binding?.let { currentBinding ->
            // Once: a layout request from every global layout would lay the sheet out again on
            // every frame.
            currentBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing itself first makes the request run on the first global layout only.
                    currentBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    currentBinding.requestRootLayout()
                }
            })
        }
    }

    private fun AlertCommentsBinding.requestRootLayout() {
        root.requestLayout()
    }

    private fun showVideoPlayer(url: String) {
        // Launched in the fragment's lifecycleScope, not the view's; each call adds another
        // VideoPlayerFragment to the container.
        lifecycleScope.launch {
            val videoPlayerFragment = VideoPlayerFragment.newInstance(url, 0, "alerts_comments_bottom_sheet_video")

            videoPlayerFragment.setVideoPlayCallback(
                object : VideoPlayerViewController.PlaybackCallback {
                    override fun onPlaybackReady() {
                        // nudges the enclosing bottom sheet once playback is ready
                        val behavior = BottomSheetBehavior.from(view?.parent as View)
                        // Lowering peekHeight by one assigns a value different from the current
                        // one.
                        behavior.peekHeight = behavior.peekHeight - 1
                    }
                })

            val fragment = childFragmentManager.beginTransaction()
            fragment.add(
                R.id.alerts_comments_bottomsheet_video_container,
                videoPlayerFragment
            )
            // Runs the add synchronously and is allowed even after state has been saved, so the
            // player appears without waiting for the next frame.
            fragment.commitNowAllowingStateLoss()
        }
    }

    companion object {
        /**
         * A null supportVideos is stored as false. Null strings are stored as null, which
         * getString with a default reads back as "", so updateCommentsState then hides the video.
         */
        fun newInstance(
            itemUniqueId: String?,
            supportVideos: Boolean?,
            alertType: String?
        ): AlertCommentsFragment {
            return AlertCommentsFragment().apply {
                arguments = Bundle().apply {
                    putString("ITEM_UNIQUE_ID", itemUniqueId)
                    putBoolean("SUPPORT_VT", supportVideos ?: false)
                    putString("ALERT_TYPE", alertType)
                }
            }
        }
    }
}
