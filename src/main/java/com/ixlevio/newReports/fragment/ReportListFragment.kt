/*
 * Shows a list of reports from a fragment-scoped view model and lets the user search it, open a
 * detail bottom sheet, or start report generation. onViewCreated first puts the screen into its
 * loading state and then collects the view model's status flow. Each successful, non-empty result
 * builds a fresh adapter and search controller; errors show a toast, and every result hides the
 * loader and asks a BaseListFragment parent to refresh. The generate action on a row and the one
 * in the bottom sheet both reach generateReport, which tracks the event and opens the generation
 * screen with the hosting tab's result launcher.
 */
package com.ixlevio.newReports.fragment

import app.reports.generated.ReportListAdapter
import report.filter.ReportShareHelper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.ixlevio.common.controller.SearchController
import com.ixlevio.newReports.model.ReportData
import com.ixlevio.newReports.model.ReportListModel
import databinding.ReportListBinding
import reports.detail.ReportDetailBottomSheet
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import app.ui.base.BaseListFragment
import app.provider.ActivityNavigator
import app.image.AppResourceIds
import app.image.LayoutIds
import app.network.SubmitResult
import app.util.ToastUtils
import app.reports4.ReportDetailViewModel

class ReportListFragment :
    BaseFragment(),
    ReportListAdapter.ReportActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so coroutines that run after the view
     * is gone find it null and their view updates do nothing.
     */
    private var binding: ReportListBinding? = null
    /**
     * Replaced on every successful non-empty result and dropped together with the view.
     */
    private var searchController: SearchController<String>? = null
    /**
     * viewModels() scopes this to the fragment rather than its view, so it survives view
     * recreation and is cleared only when the fragment itself goes away.
     */
    private val viewModelLazy by viewModels<ReportDetailViewModel>()

    companion object ReportListFragmentFactory {
        fun newInstance() = ReportListFragment()
    }

    override fun getLayoutResId(): Int = LayoutIds.fragment_report_list

    override fun initViews() = Unit

    override fun getScreenName(): String? = null

    override fun onReportSelected(reportData: ReportData) {
        showReportDetails(reportData)
    }

    override fun onSearchToggled(show: Boolean) {
        // launchWhenStarted holds the visibility change until the fragment is at least STARTED, so
        // a toggle that arrives while it is stopped is applied on return.
        lifecycleScope.launchWhenStarted {
            binding?.emptyView?.setVisible(show)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        searchController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader has to be shown before collection starts, because only the next emitted
        // result hides it again.
        clearViews()
        observeReportList()
    }

    /**
     * Shared with refreshReports: shows the loader, hides the list and then calls cancelFetch on
     * the view model.
     */
    private fun clearViews() {
        binding?.loadingLayout?.makeVisible()
        binding?.recyclerView?.setGone()
        viewModelLazy.cancelFetch()
    }

    // Result launcher owned by the hosting tab fragment, if any
    private fun getParentListener(): ActivityResultLauncher<Intent>? =
        (parentFragment as? ReportsTabFragment)?.getResultLauncher()

    private fun buildAdapter(data: ArrayList<ReportData>): ReportListAdapter {
        // `this` receives row selection and search toggles, while the trailing lambda is the
        // per-row generate action.
        return ReportListAdapter(data, this) { data ->
            handleGenerateClick(data)
        }
    }

    private fun handleGenerateClick(data: ReportData) {
        generateReport(data)
    }

    private fun trackGenerateReport(name: String?) {
        // Logged under a fixed event key together with the report title, which is null when
        // generateReport is given null data.
        ReportShareHelper.INSTANCE.trackReportEvent(
            name,
            null,
            "Report_GenerateReport",
            true
        )
    }

    private fun observeReportList() {
        // Tied to the view's lifecycle scope, so collection ends with the view, and a recreated
        // view starts a new collection.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModelLazy.getStatusFlow().collect { result ->
                if (result is SubmitResult.Success<*>) {
                    val data = result.data as ReportListModel
                    // For example, success == false or null, or a list that is null or empty, all
                    // lead to the empty view; only success == true with at least one item shows
                    // the list.
                    if (data.success == true && !data.data.isNullOrEmpty()) {
                        binding?.recyclerView?.apply {
                            val adapter = buildAdapter(data.data)
                            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                            this.adapter = adapter
                            setupSearch(adapter)
                        }
                        binding?.emptyView?.setGone()
                        binding?.recyclerView?.makeVisible()
                    } else {
                        binding?.emptyView?.makeVisible()
                        binding?.recyclerView?.setGone()
                    }
                }
                // Error and ErrorRes only show a toast; the list and empty views keep whatever
                // visibility they had before.
                if (result is SubmitResult.Error) {
                    ToastUtils.showShortToast(result.message)
                }
                if (result is SubmitResult.ErrorRes<*>) {
                    result.messageRes?.let { ToastUtils.showShortToastRes(it) }
                }
                // Runs for every emission of any kind, so the loader shown by clearViews is hidden
                // by the next result.
                binding?.loadingLayout?.setGone()
                (parentFragment as? BaseListFragment)?.refresh()
            }
        }
    }

    private fun generateReport(data: ReportData?) {
        trackGenerateReport(data?.title)
        // Null data passes a null id and title through to the navigator.
        ActivityNavigator.openGenerateReport(
            requireContext(),
            data?.id,
            data?.title,
            "generate_report_destination",
            resultLauncher = getParentListener()
        )
    }

    private fun showReportDetails(data: ReportData) {
        // Shown on childFragmentManager so the sheet belongs to this fragment; its generate button
        // takes the same path as a row's.
        ReportDetailBottomSheet().apply {
            setReportData(data)
            setGenerateReportClickListener { reportData ->
                handleDetailsGenerate(reportData)
            }
            show(
                this@ReportListFragment.childFragmentManager,
                "REPORT_DETAILS_BOTTOM_SHEET"
            )
        }
    }

    private fun handleDetailsGenerate(data: ReportData?) {
        generateReport(data)
    }

    private fun setupSearch(adapter: ReportListAdapter) {
        searchController = SearchController<String> { search ->
            search?.let {
                adapter.setFiltering(true)
                adapter.setSearchQuery(it)
            }
        }.apply {
            this.attachSearchView(binding?.searchView, true)
            val hint = resources.getString(AppResourceIds.search_reports_hint)
            setSearchHint(hint)
            // Registered with the view's lifecycle, matching the lifespan of the binding it is
            // attached to.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    /**
     * Called by the tab fragment on swipe refresh; once STARTED it returns to the loading state,
     * and the list stays hidden until the status flow emits again.
     */
    fun refreshReports() {
        lifecycleScope.launchWhenStarted {
            clearViews()
        }
    }
}
