package com.ixlevio.helpdesk.fragment

import support.ticket.SupportTicketAction
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import attachments.Attachment
import app.attachments.PdfUtils
import app.base.BaseNavigationFragment
import com.ixlevio.common.newWidgets.uploadAttachments.BaseAttachmentActivity
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentFragment
import com.ixlevio.helpdesk.models.IssueAttachment
import com.ixlevio.helpdesk.models.IssueCommentModel
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import databinding.SupportTicketDetailBinding
import app.injection2.AppComponentHolder
import com.ixlevio.common.eventbus.BaseEvent
import extensions.expandView
import extensions.registerEventBus
import extensions.setGone
import extensions.setTextOrDefault
import extensions.setTextOrHide
import extensions.takeFirstTwoChars
import extensions.toMillisLong
import extensions.unregisterEventBus
import app.common.DateFormats
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resources.R
import app.config2.ResultHolder
import helpdesk.TicketStatusHelper
import app.util.ThemeColors
import app.binding.setters.IssueTicketViewModel
import app.binding.setters.TicketFilterViewModel
import javax.inject.Inject

class SupportTicketDetailFragment : BaseNavigationFragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    private var binding: SupportTicketDetailBinding? = null
    private var uploadAttachmentFragment: UploadAttachmentFragment? = null

    private val ticketViewModel: IssueTicketViewModel by viewModels()
    /**
     * This view model is scoped to helpdesk_nav_graph and shared with the other destinations in
     * that graph. Here it is only used for status labels.
     */
    private val commentViewModel: TicketFilterViewModel by navGraphViewModels(R.id.helpdesk_nav_graph)

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun getScreenTitle(): String {
        return "Support Ticket Detail Fragment"
    }

    override fun onViewReady2() {
        setActivityTitle(requireArguments().getString(ARG_TICKET_NAME))
        observeTicketDetails()
        fetchTicketDetails()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SupportTicketDetailBinding.inflate(inflater)
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every view access goes through binding?., so callbacks that arrive after the view is
        // gone do nothing.
        binding = null
        uploadAttachmentFragment = null
        finishIfNoBackStack()
    }

    private fun onAttachmentsSelected(
        attachments: ArrayList<Attachment>,
        uri: Uri,
        attachment: Attachment,
        position: Int,
    ) {
        (requireActivity() as? BaseAttachmentActivity)?.showAttachments(
            attachments, false, position
        )
    }

    /* eventBus observer */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRefreshDetailsEvent(supportTicketListEvents: BaseEvent) {
        // Only this exact message triggers a refetch. The sender must post the same string.
        if (supportTicketListEvents.getMessage() == "refresh_support_details") {
            fetchTicketDetails()
        }
    }

    /**
     * The bus is registered only between onStart and onStop, so refresh events posted while the
     * screen is stopped do not reach this fragment.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    private fun fetchTicketDetails() {
        // The loader is hidden only in handleTicketDetails, and only when the result carries a
        // value.
        binding?.loadingView?.loaderLayout?.expandView()
        // Bundle.getInt returns 0 when ARG_KEY is absent.
        getTicketViewModel().fetch(requireArguments().getInt(ARG_KEY))
    }

    private fun getTicketViewModel() = ticketViewModel

    private fun getCommentViewModel() = commentViewModel

    /**
     * The observer is tied to viewLifecycleOwner and is removed when the view is destroyed. The
     * guard stops a second observer from being added while the same view is alive, which would
     * bind every result twice.
     */
    private fun observeTicketDetails() {
        val results = getTicketViewModel().getResults()
        val owner = viewLifecycleOwner
        // Register the observer only once
        if (!results.hasObservers()) {
            results.observe(owner) {
                handleTicketDetails(it)
            }
        }
    }

    private fun attachUploadFragment() {
        val activityWithAttachment = requireActivity() as? BaseAttachmentActivity
        uploadAttachmentFragment = activityWithAttachment?.attachFragment(
            childFragmentManager, getString(R.string.attachments)
        )
    }
    /**
     * No closed state is passed here, so only actionAllowed decides whether commenting is allowed.
     */
    private fun canComment(actionAllowed: Boolean?) =
        SupportTicketAction.isAllowed(SupportTicketAction.COMMENT, null, actionAllowed)

    private fun bindLatestComment(commentModel: IssueCommentModel?, actionAllowed: Boolean?) {
        val count = commentModel?.getCount()
        // A model whose count is null still falls through and shows the comments card.
        if (commentModel == null || count == 0) {
            binding?.commentsCard?.setGone()
            if (canComment(actionAllowed)) {
                binding?.addCommentButton?.expandView()
                binding?.addCommentButton?.setOnClickListener { onReopenActionClick(actionAllowed , it) }
            } else {
                binding?.addCommentButton?.setGone()
            }
            return
        }
        binding?.commentsCard?.expandView()
        binding?.addCommentButton?.setGone()
        binding?.latestComment?.commentBody?.setTextOrHide(commentModel.getLatestComment()?.getCommentBody())
        binding?.latestComment?.authorName?.setTextOrHide(commentModel.getLatestComment()?.getAuthor())
        binding?.latestComment?.commentTime?.setTextOrHide(DateFormats.timeOnly.format(commentModel.getLatestComment()?.getCreatedAt()?.toMillisLong()))
        // The initials are the first two characters of the author name.
        binding?.latestComment?.authorInitials?.setTextOrDefault(commentModel.getLatestComment()?.getAuthor()?.takeFirstTwoChars())
        binding?.viewCommentsButton?.setLabelWithIcon(
            getString(R.string.comments),
            R.drawable.ic_comment
        )
        binding?.viewCommentsButton?.setOnClickListener {
            onCommentActionClick(actionAllowed , it)
        }

    }

    private fun onCommentActionClick(actionAllowed: Boolean?, it: View) {
        showActionSheet(canComment(actionAllowed))
    }
    private fun onReopenActionClick(actionAllowed: Boolean?, it: View) {
        showActionSheet(canComment(actionAllowed))
    }

    private fun showActionSheet(
        isComment: Boolean
    ) {
        var ticketId = requireArguments().getInt(ARG_KEY)
        val sheet = CommentBottomSheet.newInstance(ticketId, isComment)
        // Both the comment sheet and the reopen sheet use the same tag in childFragmentManager.
        sheet.show(childFragmentManager, "Support Detail Bottom Sheet Dialog")
    }

    private fun bindIssueInfo(data: SupportTicketIssueDetails) {
        bindVehicleNumber(data.getVehicleDisplayNumber(), data.getVehicleNumberDeeplink())
        binding?.mobileNumberRow?.label?.text = getString(R.string.label_format, getString(R.string.mobile_number))
        binding?.mobileNumberRow?.value?.setTextOrHide(data.getMobileNumber())
        binding?.categoryRow?.label?.text = getString(R.string.label_format, getString(R.string.category))
        binding?.categoryRow?.value?.setTextOrHide(data.getCategory())
        binding?.subCategoryRow?.label?.text = getString(R.string.label_format, getString(R.string.sub_category))
        binding?.subCategoryRow?.value?.setTextOrHide(data.getSubCategory())
    }

    private fun bindDetails(data: SupportTicketIssueDetails) {
        binding?.descriptionText?.setTextOrHide(data.getDescription())
        bindStatus(data.getMaskedStatus())
        bindLatestComment(data.getComments(), data.getActionAllowed())
        bindIssueInfo(data)
        updateAttachments(data.getAttachments())
        val canReopen = SupportTicketAction.isAllowed(
            SupportTicketAction.REOPEN,
            data.isIssueClosed(),
            data.getActionAllowed()
        )
        updateReopenButton(canReopen)
    }

    private fun bindVehicleNumber(vehicleNumber: String?, vehicleNumberDeeplink: String?) {
        binding?.vehicleNumberRow?.label?.text = getString(R.string.label_format, getString(R.string.vehicle_number))
        binding?.vehicleNumberRow?.value?.setTextOrHide(vehicleNumber)

        // The row is styled as a link and made clickable only when both the number and the
        // deeplink are non-blank. Otherwise it stays plain text.
        if (vehicleNumber.isNullOrBlank() || vehicleNumberDeeplink.isNullOrBlank()) return

        binding?.vehicleNumberRow?.value?.let {
            TextViewCompat.setTextAppearance(it, R.style.LinkTextAppearance)
            it.setTextColor(ThemeColors.getPrimaryColor())
            it.setOnClickListener { view -> openVehicleDeeplink(vehicleNumberDeeplink , view) }
        }
    }

    private fun openVehicleDeeplink(vehicleNumberDeeplink: String, it: View) {
        activityNavigator.openDeeplink(requireContext(), vehicleNumberDeeplink, false)
    }

    private fun updateAttachments(attachments: ArrayList<IssueAttachment>?) {
        if (attachments == null) {
            binding?.attachmentsCard?.setGone()
            return
        }
        if (attachments.isEmpty()) {
            binding?.attachmentsCard?.setGone()
        } else {
            binding?.attachmentsCard?.expandView()
            // The upload fragment is attached before the coroutine starts, so
            // uploadAttachmentFragment is already set when setAttachments runs.
            attachUploadFragment()

            lifecycleScope.launch {
                // The mapping runs on defaultDispatcher. The result is then applied back on
                // lifecycleScope's main dispatcher.
                val mappedAttachments = withContext(defaultDispatcher) {
                    attachments.map { attachment ->
                        Attachment(
                            url = attachment.getUrl(),
                            type = if (PdfUtils.isPdf(attachment.getUrl())) "pdf" else "jpg",
                            name = attachment.getName(),
                            createdAt = attachment.getUploadedAt()?.toMillisLong()
                        )
                    }
                }
                // The mapped List is copied into an ArrayList because setAttachments and
                // showAttachments take ArrayList.
                setAttachments(ArrayList(mappedAttachments))
            }
        }
    }

    private fun setAttachments(attachments: ArrayList<Attachment>) {
        uploadAttachmentFragment?.setAttachments(attachments, false)
        // The full list and the tapped position are both passed on, so the activity can open the
        // viewer at that item within all attachments.
        uploadAttachmentFragment?.setItemListener { uri, attachment, position ->
            onAttachmentsSelected(attachments, uri, attachment, position)
        }
    }

    private fun updateReopenButton(canReopen: Boolean) {
        if (canReopen) {
            binding?.reopenButton?.expandView()
            binding?.reopenButton?.setOnClickListener { showReopenSheet(it) }
        } else {
            binding?.reopenButton?.setGone()
        }
    }

    private fun showReopenSheet(view: View) {
        val ticketId = requireArguments().getInt(ARG_KEY)
        val sheet = ReopenTicketBottomSheet.newInstance(ticketId)
        sheet.show(childFragmentManager, "Support Detail Bottom Sheet Dialog")
    }

    private fun handleTicketDetails(resultHolder: ResultHolder<SupportTicketIssueDetails>) {
        resultHolder.getValue()?.let {
            bindDetails(it)
            binding?.loadingView?.loaderLayout?.setGone()
        }
    }

    private fun bindStatus(status: String?) {
        val context = binding?.root?.context ?: return
        val label = getCommentViewModel().getFilterLabel(status)
        val statusColor = TicketStatusHelper.statusColor(status)
        // mutate() gives this view its own drawable state, so setColor does not tint every other
        // view that uses bg_status. The alpha 51 of 255 is about 20% opacity over the status
        // color.
        val background = (ContextCompat.getDrawable(context, R.drawable.bg_status)?.mutate() as? GradientDrawable)?.apply {
            setColor(
                ThemeColors.withAlpha(
                    ContextCompat.getColor(context, TicketStatusHelper.statusColor(status)), 51
                )
            )
        }
        defineActionLabel(label, statusColor, R.style.StatusTextAppearance, background)
    }

    companion object {

        private const val ARG_KEY = "ticket_id"
        private const val ARG_TICKET_NAME = "ticket_name"
    }
}
