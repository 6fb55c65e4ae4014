/*
 * Shows a paged list of recently generated reports and lets the user view, share, email or export
 * each one. A paging view model supplies the adapter, scroll listener and LiveData streams, and
 * the observers attached in onViewCreated toggle placeholder views and route item actions to
 * viewPdf, sharePdf, sendReportByEmail and openReportFile. When a PDF is not yet on disk, the
 * chosen action and report are stored, a download is started through ActivityNavigator, and a
 * sticky EventBus event later either replays that action or refreshes the list. The event
 * subscription is active only between onResume and onPause.
 */
package com.ixlevio.newReports.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.ixlevio.common.eventbus.DataEvent
import com.ixlevio.newReports.model.RecentGeneratedReportModel
import databinding.RecentGeneratedReportBinding
import app.dialogs.InfoDialogFragment
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import app.ui.extensions.unregisterEventBus
import app.base2.Refreshable as AutoBaseFragment
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.PermissionHelper
import app.reports4.ReportsPagingSource
import app.image.AppResourceIds
import report.filter.ReportShareHelper

class RecentGeneratedReportFragment : BaseFragment() {

    private var binding: RecentGeneratedReportBinding? = null
    /**
     * Holds the action string for which a download was started, so handlePendingAction can replay
     * it once the download succeeds; each new download overwrites it.
     */
    private var pendingAction: String? = null
    private var pendingReport: RecentGeneratedReportModel? = null

    // Set when a finished download belongs to a pending report; consumed by the next page load
    private var refreshAfterDownload = false

    companion object {
        fun newInstance() = RecentGeneratedReportFragment()
        /**
         * Shared by every instance through the companion. A token listed here changes how download
         * events are handled: success refreshes the list instead of replaying the pending action,
         * and failure just drops the token. The private setter stops reassignment, but the list
         * itself stays mutable.
         */
        var pendingTokens = ArrayList<String>()
            private set
        /**
         * Exposed to Java as isScreenVisible; true from onResume until onPause, and also follows
         * onHiddenChanged.
         */
        @get:JvmName("isScreenVisible")
        var screenVisible = false
    }

    private val viewModel by viewModels<ReportsPagingSource>()

    /**
     * The layout comes from the view binding inflated in onCreateView rather than from a resource
     * id.
     */
    override fun getLayoutResId(): Int = 0

    override fun getScreenName(): String = "Recent Generated Report Fragment"

    override fun initViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecentGeneratedReportBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached before setupRecycler, because setupRecycler triggers the first
        // refresh and its results must be observed.
        observeViewModel()
        setupRecycler()
        setupOutOfOrderClick()
    }

    /**
     * Any other value, including null, does nothing. The replayed call checks for the file again,
     * so a report still missing on disk starts another download.
     */
    private fun handlePendingAction() {
        when (pendingAction) {
            "action_view_pdf" -> {
                viewPdf(pendingReport)
            }

            "action_share_pdf" -> {
                sharePdf(pendingReport)
            }
        }
    }

    fun refreshReports() {
        // Waits until the fragment is resumed, so a call made while paused runs only after the
        // next resume.
        lifecycleScope.launchWhenResumed {
            resetAndLoad()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        screenVisible = !hidden // hidden == false means fragment is visible
    }

    override fun onPause() {
        super.onPause()
        unregisterEventBus(this)
        screenVisible = false
    }

    override fun onResume() {
        super.onResume()
        registerEventBus(this)
        screenVisible = true
    }

    /**
     * The action and report are stored before the download starts, so the result event can replay
     * them. The overlay container shown here is hidden again when the result event arrives.
     */
    private fun startPdfDownload(reportModel: RecentGeneratedReportModel?, action: String?) {
        pendingAction = action
        pendingReport = reportModel
        binding?.include?.container?.makeVisible()
        requireContext().let {
            ActivityNavigator.startReportDownload(
                context = it,
                reportId = reportModel?.token,
                downloadType = "pdf",
                shouldFinish = true,
                parentTab = null
            )
        }
    }

    /**
     * Hides both the empty text and the list and shows the placeholder. The refreshing observer
     * later removes the placeholder, and the empty observer picks between the text and the list.
     */
    private fun resetAndLoad() {
        binding?.emptyText?.setGone()
        binding?.recycler?.setGone()
        binding?.emptyLayout?.makeVisible()
        viewModel.refresh()
    }

    private fun setupRecycler() {
        resetAndLoad()
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.recycler?.apply {
            this.layoutManager = layoutManager
            adapter = viewModel.getReportAdapter()
            addOnScrollListener(viewModel.createScrollListener(layoutManager))
        }
    }

    private fun sendReportByEmail(item: RecentGeneratedReportModel?) {
        ActivityNavigator.navigateToReport(
            context = requireContext(),
            reportId = item?.reportID,
            reportName = item?.reportName,
            destination = "report_email_destination",
            token = item?.token
        )
    }

    /**
     * Returns without doing anything when storage permission is missing. The file name is derived
     * from the token; if that file exists it is shared at once, otherwise it is downloaded and the
     * share is replayed afterwards.
     */
    private fun sharePdf(item: RecentGeneratedReportModel?) {
        if (!checkStoragePermission()) return

        val fileName =
            ReportShareHelper.INSTANCE.getShareMessage(item?.token, requireContext())
        val existingFile = ReportShareHelper.INSTANCE.getReportFile(fileName, requireContext())

        if (existingFile != null) {
            ReportShareHelper.INSTANCE.shareReportPdf(item?.token, requireContext(), item?.reportName)
        } else {
            startPdfDownload(item, "action_share_pdf")
        }
    }


    /**
     * Same flow as sharePdf, but it opens the viewer with the file's absolute path and passes
     * item.id, not reportID, as the report id.
     */
    private fun viewPdf(item: RecentGeneratedReportModel?) {
        if (!checkStoragePermission()) return

        val fileName =
            ReportShareHelper.INSTANCE.getShareMessage(item?.token, requireContext())
        val file = ReportShareHelper.INSTANCE.getReportFile(fileName, requireContext())
        if (file != null) {
            ActivityNavigator.navigateToReport(
                context = requireContext(),
                reportId = item?.id,
                reportName = item?.reportName,
                destination = "view_report_destination",
                token = item?.token,
                filePath = file.absolutePath
            )
        } else {
            startPdfDownload(item, "action_view_pdf")
        }
    }

    private fun setupOutOfOrderClick() {
        binding?.outOfOrderView?.setOnClickListener {
            handleOutOfOrderClick(it)
        }
    }

    private fun handleOutOfOrderClick(view: View?) {
        showOutOfOrderDialog()
    }

    // Each observer is attached only if the LiveData has none yet
    private fun observeViewModel() {
        val pageState = viewModel.pageState
        if (!pageState.hasObservers()) {
            pageState.observe(viewLifecycleOwner) {
                // A first-call page clears the adapter, so a refresh replaces the rows instead of
                // appending to them.
                if (it.isFirstCall == true) {
                    viewModel.getReportAdapter().clearItems()
                }
                viewModel.onDataLoaded(it.responseList)
                if (it.responseList.isNotEmpty()) {
                    // Only the first row of the page is checked. For example, a success event for
                    // pending token "A" sets the flag and refreshes; the first page then arrives
                    // with "A" on top, the token is removed and row 0 is redrawn.
                    if (pendingTokens.contains(it.responseList.first().token) && refreshAfterDownload) {
                        pendingTokens.remove(it.responseList.first().token)
                        viewModel.getReportAdapter().refreshItem(0)
                    }
                }
                // The flag is cleared after every page, so only the page that follows the download
                // event can trigger the row refresh.
                refreshAfterDownload = false
            }
        }

        val loadingMore = viewModel.loadingMore
        if (!loadingMore.hasObservers()) {
            loadingMore.observe(viewLifecycleOwner) {
                binding?.progressBar?.setVisible(it)
            }
        }

        val refreshing = viewModel.refreshing
        if (!refreshing.hasObservers()) {
            refreshing.observe(viewLifecycleOwner) {
                // Any emission, true or false, hides the loading placeholder.
                binding?.emptyLayout?.setGone()
            }
        }

        val empty = viewModel.empty
        if (!empty.hasObservers()) {
            empty.observe(viewLifecycleOwner) {
                // True shows the empty text and hides the list; false does the reverse.
                binding?.emptyText?.setVisible(it)
                binding?.recycler?.setVisible(!it)
            }
        }

        val initialLoading = viewModel.initialLoading
        if (!initialLoading.hasObservers()) {
            // Each emission asks the parent to refresh, but only when the parent implements the
            // Refreshable type imported under this alias.
            initialLoading.observe(viewLifecycleOwner) {
                (parentFragment as? AutoBaseFragment)?.refresh()
            }
        }

        val openView = viewModel.openView
        if (!openView.hasObservers()) {
            openView.observe(viewLifecycleOwner) {
                viewPdf(it)
            }
        }

        val shareView = viewModel.shareView
        if (!shareView.hasObservers()) {
            shareView.observe(viewLifecycleOwner) {
                sharePdf(it)
            }
        }

        val deleteView = viewModel.deleteView
        if (!deleteView.hasObservers()) {
            // Emissions here open the email destination for the report.
            deleteView.observe(viewLifecycleOwner) {
                sendReportByEmail(it)
            }
        }

        val exportView = viewModel.exportView
        if (!exportView.hasObservers()) {
            exportView.observe(viewLifecycleOwner) {
                // The pair carries the download type first and the report second; the report token
                // is passed as the file name.
                openReportFile(
                    filename = it.second.token,
                    reportName = it.second.reportName,
                    downloadType = it.first
                )
            }
        }
    }

    private fun showOutOfOrderDialog() {
        val dialog = InfoDialogFragment.newInstance(AppResourceIds.outOfOrderInfo)
        dialog.show(childFragmentManager, "Out of order dialog tag")
    }

    private fun openReportFile(filename: String?, reportName: String?, downloadType: String?) {
        if (checkStoragePermission()) {
            ReportShareHelper.INSTANCE.showDownloadReportDialog(filename, downloadType, requireContext(), reportName, childFragmentManager)
        }
    }

    private fun checkStoragePermission(): Boolean {
        // Without permission, a request is made with code 1003 and false is returned, so the
        // caller stops. The action is not retried here after the user grants permission.
        if (!PermissionHelper.hasStoragePermissions(requireContext())) {
            PermissionHelper.requestStoragePermissions(
                requireActivity(), 1003
            )
            return false
        }
        return true
    }

    // Handles the sticky report download result event
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun reportGenerationResult(locoDownloadEventBus: DataEvent) {
        // On success, a pending token only triggers a list refresh. Any other token hides the
        // overlay and replays the stored action.
        if (locoDownloadEventBus.message == "event_auto_report_download") {
            if (pendingTokens.contains(locoDownloadEventBus.`object` as? String)) {
                refreshAfterDownload = true
                viewModel.refresh()
            } else {
                binding?.include?.container?.setGone()
                handlePendingAction()
            }
            // Removing the sticky event stops it from being delivered again when the subscriber
            // re-registers in onResume.
            EventBus.getDefault().removeStickyEvent(locoDownloadEventBus)
        } else if (locoDownloadEventBus.message == "event_auto_report_download_failure") {
            // On failure, a pending token is simply dropped, while any other token hides the
            // overlay. Both paths reload the list.
            if (pendingTokens.contains(locoDownloadEventBus.`object` as? String)) {
                pendingTokens.remove(locoDownloadEventBus.`object` as? String)
            } else {
                binding?.include?.container?.setGone()
            }
            viewModel.refresh()
        }
    }
}
