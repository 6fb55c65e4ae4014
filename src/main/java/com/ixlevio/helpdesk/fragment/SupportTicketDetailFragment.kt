/*
 * Shows one support ticket's details, fetched by the ticket id in the fragment arguments, and
 * binds them into a view-bound layout. onViewReady2 sets the title, observes the ticket view
 * model's results and then requests the ticket. Each result holding SupportTicketIssueDetails goes
 * through bindDetails, which fills the status, latest comment, issue rows, attachments and reopen
 * button, and then the loader is hidden. An EventBus message received on the main thread while the
 * fragment is started repeats the fetch. The comment and reopen flows open bottom sheets keyed by
 * the same ticket id.
 */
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
import app.attachments.Attachment2 as Attachment
import app.attachments.PdfUtils
import app.base.BaseNavigationFragment
import app.base.ImagePickerActivity as BaseAttachmentActivity
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentFragment
import com.ixlevio.helpdesk.models.IssueAttachment
import com.ixlevio.helpdesk.models.IssueCommentModel
import com.ixlevio.helpdesk.models.SupportTicketIssueDetails
import databinding.SupportTicketDetailBinding
import app.injection2.AppComponentHolder
import com.ixlevio.common.eventbus.BaseEvent
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setTextOrDefault
import app.ui.extensions.setTextOrHide
import app.ui.extensions.StringExtensionsKt.takeFirstTwoChars
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import app.common.DateFormats
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ixlevio.R
import app.config2.ResultHolder
import helpdesk.TicketStatusHelper
import app.util.ThemeColors
import app.binding.setters.IssueTicketViewModel
import app.binding.setters.TicketFilterViewModel
import javax.inject.Inject

/**
 * Field injection runs in the initializer, so activityNavigator and defaultDispatcher are set when
 * the instance is constructed, before any lifecycle callback uses them.
 */
class SupportTicketDetailFragment : BaseNavigationFragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    /**
     * Non-null only between onCreateView and onDestroyView. Later observer or coroutine callbacks
     * reach the views through safe calls, so they do nothing once the view is gone.
     */
    private var binding: SupportTicketDetailBinding? = null
    /**
     * Assigned by attachUploadFragment and cleared with the view. It stays null when the host
     * activity is not a BaseAttachmentActivity.
     */
    private var uploadAttachmentFragment: UploadAttachmentFragment? = null

    /**
     * Scoped to this fragment, while the comment view model is shared across the helpdesk
     * navigation graph and only supplies status labels here.
     */
    private val ticketViewModel: IssueTicketViewModel by viewModels()
    private val commentViewModel: TicketFilterViewModel by navGraphViewModels(R.id.helpdeskGraph)

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun getScreenTitle(): String {
        return "Support Ticket Detail Fragment"
    }

    override fun onViewReady2() {
        // The observer is registered before the fetch, so the result the fetch produces reaches
        // handleTicketDetails.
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
        binding = null
        uploadAttachmentFragment = null
        // the ticket's status label leaves the toolbar with the ticket (this takes the toolbar's label away)
        showActivityProgress()
    }

    /**
     * Opens the viewer over the whole mapped list at the tapped position; uri and attachment are
     * not used for this.
     */
    private fun onAttachmentsSelected(
        attachments: ArrayList<Attachment>,
        uri: Uri,
        attachment: Attachment,
        position: Int,
    ) {
        activityNavigator.showAttachments(
            attachments, position, false, requireActivity()
        )
    }

    /* eventBus observer */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveRefreshDetailsEvent(supportTicketListEvents: BaseEvent) {
        // Any other message is ignored; only an exact match with this string triggers a re-fetch.
        if (supportTicketListEvents.getMessage() == "refresh_support_details") {
            fetchTicketDetails()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so refresh events sent while the fragment is
        // stopped are not received.
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    private fun fetchTicketDetails() {
        // The loader is hidden only in handleTicketDetails when details arrive, so a result
        // without details leaves it showing.
        binding?.loadingView?.loaderLayout?.makeVisible()
        // Bundle.getInt returns 0 when ARG_KEY is absent, so a missing argument requests ticket 0.
        getTicketViewModel().observeTickets(requireArguments().getInt(ARG_KEY))
    }

    @JvmName("ticketViewModelOf")
    private fun getTicketViewModel() = ticketViewModel

    @JvmName("commentViewModelOf")
    private fun getCommentViewModel() = commentViewModel

    private fun observeTicketDetails() {
        val results = getTicketViewModel().results
        val owner = viewLifecycleOwner
        // Register the observer only once
        if (!results.hasObservers()) {
            results.observe(owner) {
                handleTicketDetails(it)
            }
        }
    }

    private fun attachUploadFragment() {
        // A safe cast: with any other activity type the reference becomes null and no attachment
        // list is shown.
        val activityWithAttachment = requireActivity() as? BaseAttachmentActivity
        uploadAttachmentFragment = activityWithAttachment?.attachFragment(
            childFragmentManager, getString(R.string.attachments)
        )
    }
    /**
     * Passes null for the closed state, so only actionAllowed is given to
     * SupportTicketAction.isAllowed for the comment check.
     */
    private fun canComment(actionAllowed: Boolean?) =
        SupportTicketAction.isAllowed(SupportTicketAction.COMMENT, null, actionAllowed)

    private fun bindLatestComment(commentModel: IssueCommentModel?, actionAllowed: Boolean?) {
        val count = commentModel?.count
        // The empty branch runs only for a null model or a count of exactly 0. A model with a null
        // count takes the filled branch.
        if (commentModel == null || count == 0) {
            binding?.commentsCard?.setGone()
            if (canComment(actionAllowed)) {
                binding?.addCommentButton?.makeVisible()
                // The add button opens the same sheet as viewCommentsButton, passing the same
                // permission flag.
                binding?.addCommentButton?.setOnClickListener { onReopenActionClick(actionAllowed , it) }
            } else {
                binding?.addCommentButton?.setGone()
            }
            return
        }
        binding?.commentsCard?.makeVisible()
        binding?.addCommentButton?.setGone()
        binding?.latestComment?.commentBody?.setTextOrHide(commentModel.latestComment?.commentBody)
        binding?.latestComment?.authorName?.setTextOrHide(commentModel.latestComment?.author)
        binding?.latestComment?.commentTime?.setTextOrHide(DateFormats.INSTANCE.timeOnly.format(commentModel.latestComment?.createdAt?.toMillisLong()))
        // Initials come from the first two characters of the author, and setTextOrDefault handles
        // a missing author.
        binding?.latestComment?.authorInitials?.setTextOrDefault(takeFirstTwoChars(commentModel.latestComment?.author))
        binding?.viewCommentsButton?.setLabelWithIcon(
            getString(R.string.comments),
            R.drawable.ic_comment
        )
        binding?.viewCommentsButton?.setOnClickListener {
            onCommentActionClick(actionAllowed , it)
        }

    }

    private fun onCommentActionClick(actionAllowed: Boolean?, it: View) {
        // Both click handlers recompute canComment and pass it as isComment, so the sheet's mode
        // follows actionAllowed at click time.
        showActionSheet(canComment(actionAllowed))
    }
    private fun onReopenActionClick(actionAllowed: Boolean?, it: View) {
        showActionSheet(canComment(actionAllowed))
    }

    private fun showActionSheet(
        isComment: Boolean
    ) {
        var ticketId = requireArguments().getInt(ARG_KEY)
        val sheet = CommentsFragment.FACTORY.newInstance(ticketId, isComment)
        // The comments sheet and the reopen sheet use this same tag in childFragmentManager.
        sheet.show(childFragmentManager, "Support Detail Bottom Sheet Dialog")
    }

    private fun bindIssueInfo(data: SupportTicketIssueDetails) {
        bindVehicleNumber(data.vehicleDisplayNumber, data.vehicleNumberDeeplink)
        // Each row label is built by inserting a string resource into label_format.
        binding?.mobileNumberRow?.label?.text = getString(R.string.label_format, getString(R.string.mobile_number))
        binding?.mobileNumberRow?.value?.setTextOrHide(data.mobileNumber)
        binding?.categoryRow?.label?.text = getString(R.string.label_format, getString(R.string.category))
        binding?.categoryRow?.value?.setTextOrHide(data.category)
        binding?.subCategoryRow?.label?.text = getString(R.string.label_format, getString(R.string.sub_category))
        binding?.subCategoryRow?.value?.setTextOrHide(data.subCategory)
    }

    private fun bindDetails(data: SupportTicketIssueDetails) {
        binding?.descriptionText?.setTextOrHide(data.description)
        bindStatus(data.maskedStatus)
        bindLatestComment(data.comments, data.actionAllowed)
        bindIssueInfo(data)
        updateAttachments(data.attachments)
        // Reopen is decided from both the closed state and actionAllowed, unlike commenting, which
        // ignores the closed state.
        val canReopen = SupportTicketAction.isAllowed(
            SupportTicketAction.REOPEN,
            data.isIssueClosed,
            data.actionAllowed
        )
        updateReopenButton(canReopen)
    }

    private fun bindVehicleNumber(vehicleNumber: String?, vehicleNumberDeeplink: String?) {
        binding?.vehicleNumberRow?.label?.text = getString(R.string.label_format, getString(R.string.vehicle_number))
        binding?.vehicleNumberRow?.value?.setTextOrHide(vehicleNumber)

        // The value stays plain text unless both the number and the deeplink are non-blank. Only
        // then is it styled as a link in the primary colour and made clickable.
        if (vehicleNumber.isNullOrBlank() || vehicleNumberDeeplink.isNullOrBlank()) return

        binding?.vehicleNumberRow?.value?.let {
            TextViewCompat.setTextAppearance(it, R.style.LinkTextAppearance)
            it.setTextColor(ThemeColors.INSTANCE.getPrimaryColor())
            it.setOnClickListener { view -> openVehicleDeeplink(vehicleNumberDeeplink , view) }
        }
    }

    private fun openVehicleDeeplink(vehicleNumberDeeplink: String, it: View) {
        activityNavigator.openDeeplink(requireContext(), vehicleNumberDeeplink, false)
    }

    private fun updateAttachments(attachments: ArrayList<IssueAttachment>?) {
        // Null and empty lists both hide the card. Only a non-empty list attaches the upload
        // fragment and starts mapping.
        if (attachments == null) {
            binding?.attachmentsCard?.setGone()
            return
        }
        if (attachments.isEmpty()) {
            binding?.attachmentsCard?.setGone()
        } else {
            binding?.attachmentsCard?.makeVisible()
            attachUploadFragment()

            lifecycleScope.launch {
                // Mapping runs on the injected dispatcher, and then lifecycleScope resumes to set
                // the attachments. If the view is destroyed meanwhile, uploadAttachmentFragment is
                // null and setAttachments does nothing. Each URL gets type "pdf" when PdfUtils
                // reports a PDF and "jpg" otherwise, so a list of one PDF and one photo maps to
                // "pdf" and "jpg".
                val mappedAttachments = withContext(defaultDispatcher) {
                    attachments.map { attachment ->
                        Attachment(
                            attachment.url,
                            if (PdfUtils.INSTANCE.isPdfFile(attachment.url)) "pdf" else "jpg",
                            null, null,
                            attachment.name,
                            attachment.uploadedAt?.toMillisLong()
                        )
                    }
                }
                setAttachments(ArrayList(mappedAttachments))
            }
        }
    }

    private fun setAttachments(attachments: ArrayList<Attachment>) {
        uploadAttachmentFragment?.setAttachments(attachments, false)
        // The listener's parameters arrive untyped and are cast before being forwarded with the
        // full list.
        uploadAttachmentFragment?.setItemListener { uri, attachment, position ->
            onAttachmentsSelected(attachments, uri as Uri, attachment as Attachment, position as Int)
        }
    }

    private fun updateReopenButton(canReopen: Boolean) {
        // Visibility and the click listener are set together, so a hidden button keeps any earlier
        // listener but cannot be tapped.
        if (canReopen) {
            binding?.reopenButton?.makeVisible()
            binding?.reopenButton?.setOnClickListener { showReopenSheet(it) }
        } else {
            binding?.reopenButton?.setGone()
        }
    }

    private fun showReopenSheet(view: View) {
        val ticketId = requireArguments().getInt(ARG_KEY)
        // Reopening uses a separate sheet built from the ticket id alone.
        val sheet = SupportIssueDetailsFragment.FACTORY.newInstance(ticketId)
        sheet.show(childFragmentManager, "Support Detail Bottom Sheet Dialog")
    }

    private fun handleTicketDetails(resultHolder: ResultHolder<*>?) {
        (resultHolder?.getValue() as? SupportTicketIssueDetails)?.let {
            bindDetails(it)
            binding?.loadingView?.loaderLayout?.setGone()
        }
    }

    private fun bindStatus(status: String?) {
        // Returns without touching the toolbar when the view is already gone.
        val context = binding?.root?.context ?: return
        val label = getCommentViewModel().getFilterLabel(status)
        val statusColor = TicketStatusHelper.statusColor(status)
        // mutate() gives this drawable its own state, so setColor does not recolour other users of
        // bg_status. The fill is the status colour passed through ThemeColors.withAlpha, while the
        // label uses statusColor directly.
        val background = (ContextCompat.getDrawable(context, R.drawable.bg_status)?.mutate() as? GradientDrawable)?.apply {
            setColor(
                ThemeColors.withAlpha(
                    ContextCompat.getColor(context, TicketStatusHelper.statusColor(status)), 51
                )
            )
        }
        setToolbarAction(label, statusColor, R.style.StatusTextAppearance, background)
    }

    companion object {

        /**
         * ARG_KEY and ARG_TICKET_NAME are read from requireArguments, so the fragment must be
         * created with an arguments bundle or those reads throw.
         */
        private const val ARG_KEY = "ticket_id"
        private const val ARG_TICKET_NAME = "ticket_name"
    }
}
