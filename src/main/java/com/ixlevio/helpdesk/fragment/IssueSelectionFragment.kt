/*
 * Shows a bottom sheet where the user picks an issue category, a sub-category or a vehicle, with
 * the mode set by the fragment's tag. On view creation it copies the current selections from the
 * nav-graph-scoped TicketFilterViewModel into a fragment-scoped TicketListViewModel, attaches
 * observers and fills the list. Vehicle mode awaits an adapter from loadJob and adds a search box.
 * The category modes reload tickets, whose pages arrive through the event bus. Each emission of
 * loading posts the chosen values back to the shared view model and dismisses the sheet, and
 * dismissal resets the adapter and category tag.
 */
package com.ixlevio.helpdesk.fragment

import app.helpdesk.ui.IssueCategoryAdapter
import app.helpdesk.ui.VehicleListAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.BaseBottomSheetFragment
import app.base.PaginatedResponseModel
import com.ixlevio.common.controller.SearchController
import com.ixlevio.helpdesk.models.IssueCategoryModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import app.binding.DateRangeFragmentBinding
import errors.AppException
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.image.AppResourceIds
import app.image.LayoutIds2
import app.image.ResourceIds
import app.util.ToastUtils
import app.binding.setters.TicketFilterViewModel
import app.binding.setters.TicketListViewModel

class IssueSelectionFragment : BaseBottomSheetFragment() {
    //region stateVariables
    private val issueViewModel by viewModels<TicketListViewModel>()
    /**
     * Scoped to helpdeskNavGraph, so the selections outlive this sheet and are shared with other
     * destinations in that graph.
     */
    private val selectionViewModel by navGraphViewModels<TicketFilterViewModel>(ResourceIds.helpdeskNavGraph)

    /**
     * Set to null in onDestroyView, and every use is null-safe, so late callbacks do nothing.
     */
    private var binding: DateRangeFragmentBinding? = null

    //endregion

    //    region LiveDataObservers

    private fun observeSelectionFlag() {
        val liveData = issueViewModel.loading
        val lifecycleOwner = viewLifecycleOwner
        // The check stops a second observer from being added while one is still attached.
        // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view can
        // attach again.
        if (!liveData.hasObservers()) {
            liveData.observe(lifecycleOwner) { loading ->
                postSelectionValues(loading)
            }
        }
    }

    /**
     * Runs for any emitted value, true or false. In vehicle mode only the vehicle is posted;
     * otherwise both category and sub-category are posted. A LiveData that is not a
     * MutableLiveData is skipped by the safe cast.
     */
    private fun postSelectionValues(loading: Boolean) {
        if (tag == "SELECT_ISSUE_VEHICLE_TAG")
            (selectionViewModel.vehicleDataLiveData as? MutableLiveData<VehicleDataModel?>)
                ?.postValue(issueViewModel.vehicleData)
        else {
            (selectionViewModel.filterLiveData as? MutableLiveData<IssueCategoryModel?>)
                ?.postValue(issueViewModel.selectedCategory)
            (selectionViewModel.ticketListLiveData as? MutableLiveData<IssueCategoryModel?>)
                ?.postValue(issueViewModel.selectedSubCategory)
        }
        // Dismissal also triggers onDismiss, which clears the list adapter and categoryTag.
        dismiss()
    }

    private fun observeLoading() {
        val liveData = issueViewModel.loadingMore
        val lifecycleOwner = viewLifecycleOwner
        if (!liveData.hasObservers()) {
            liveData.observe(lifecycleOwner) { loading ->
                binding?.progressBar?.setVisibilityOrHide(loading)
            }
        }
    }

    private fun observeEmptyState() {
        val liveData = issueViewModel.hasMore
        val lifecycleOwner = viewLifecycleOwner
        if (!liveData.hasObservers()) {
            liveData.observe(lifecycleOwner) { hasData ->
                toggleEmptyView(hasData)
            }
        }
    }

    private fun observeVehicleSelected() {
        val liveData = issueViewModel.initialLoading
        val lifecycleOwner = viewLifecycleOwner
        if (!liveData.hasObservers()) {
            liveData.observe(lifecycleOwner) { show ->
                binding?.placeholderLayout?.setVisibilityOrHide(show)
                // True shows the placeholder and hides the list; false does the reverse.
                binding?.recyclerView?.setVisibilityOrHide(!show)
            }
        }
    }

    private fun observeSubmitting() {
        val liveData = issueViewModel.empty
        val lifecycleOwner = viewLifecycleOwner
        if (!liveData.hasObservers()) {
            liveData.observe(lifecycleOwner) { submitting ->
                toggleEmptyView(submitting)
            }
        }
    }

    //endregion

    companion object {
        fun newInstance() = IssueSelectionFragment()
    }

    /**
     * The layout is inflated through DateRangeFragmentBinding in onCreateView rather than from
     * this id.
     */
    override fun getLayoutResId(): Int = 0
    override fun getTheme(): Int = LayoutIds2.bottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DateRangeFragmentBinding.inflate(layoutInflater)
        rootView = binding?.root
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Paired with registerEventBus in onViewCreated, so registration follows the view's
        // lifecycle.
        unregisterEventBus(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resetting here keeps the list and tag from carrying over into the next selection.
        issueViewModel.clearAdapter()
        issueViewModel.categoryTag = null
    }

    /**
     * The message string tells success from failure. The success cast is unchecked, while the
     * failure cast yields null when the object is not a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportTicketListEventReceived(appException: AppException) {
        if (appException.message == "support_issue_category_received_success") {
            (appException.`object` as PaginatedResponseModel<IssueCategoryModel>).let {
                issueViewModel.onTicketsLoaded(it.responseList, it.isFirstCall)
            }
        } else if (appException.message == "support_issue_category_received_failed") {
            ToastUtils.showShortToast(appException.`object` as? String)
        }
    }


    /**
     * Any other tag, including the vehicle tag or null, falls through to the vehicle title.
     */
    private fun setTitleForTag() {
        binding?.titleTextView?.text = getString(when (tag) {
            "SELECT_ISSUE_CATEGORY_TAG" -> AppResourceIds.selectIssueCategoryTitle
            "SELECT_ISSUE_SUB_CATEGORY_TAG" -> AppResourceIds.selectIssueSubCategoryTitle
            else -> AppResourceIds.selectVehicleTitle
        })
    }

    private fun getTitleForTag(): String {
        return getString(when (tag) {
            "SELECT_ISSUE_CATEGORY_TAG" -> AppResourceIds.categoryLabel
            "SELECT_ISSUE_SUB_CATEGORY_TAG" -> AppResourceIds.subCategoryLabel
            else -> AppResourceIds.vehicleLabel
        })
    }

    /**
     * Must run before loadIssueList, which reads categoryTag, both categories and vehicleData from
     * issueViewModel.
     */
    private fun pushSelectionToViewModel() {
        issueViewModel.categoryTag = tag
        issueViewModel.selectedCategory =
            selectionViewModel.filterLiveData.value
        issueViewModel.selectedSubCategory =
            selectionViewModel.ticketListLiveData.value
        issueViewModel.vehicleData = selectionViewModel.vehicleDataLiveData.value
    }

    private fun loadIssueList() {
        // The block waits until the lifecycle is at least CREATED. Awaiting loadJob suspends
        // without blocking the main thread.
        lifecycleScope.launchWhenCreated {
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(
                    binding?.root?.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
            // Stops if the view, and with it the binding, is already gone.
            val recyclerView = binding?.recyclerView ?: return@launchWhenCreated
            when (tag) {
                "SELECT_ISSUE_VEHICLE_TAG" -> {
                    // The awaited adapter is a VehicleListAdapter. It is preselected with the
                    // current vehicle before being shown.
                    issueViewModel.loadJob
                        .await().apply {
                            this.selectVehicle(issueViewModel.vehicleData)
                            showSearchView(this)
                            recyclerView.adapter = this
                        }
                }
                else -> {
                    // Highlights selectedCategory when categoryTag is the category tag, and
                    // selectedSubCategory otherwise. Other adapter types are attached without a
                    // highlight.
                    val adapter = issueViewModel.adapter
                    (adapter as? IssueCategoryAdapter)?.setIssueCategory(
                        if (issueViewModel.categoryTag == "SELECT_ISSUE_CATEGORY_TAG")
                            issueViewModel.selectedCategory else issueViewModel.selectedSubCategory
                    )
                    recyclerView.adapter = adapter
                }
            }
        }
        // Runs right after the coroutine is launched, so in vehicle mode the list is shown before
        // the adapter may be attached.
        if (tag == "SELECT_ISSUE_VEHICLE_TAG") {
            binding?.placeholderLayout?.setGone()
            binding?.recyclerView?.makeVisible()
        }
    }

    /**
     * For example, isEmpty true with tag SELECT_ISSUE_SUB_CATEGORY_TAG formats the message with
     * the sub-category label, shows the empty view and hides the list. The placeholder is hidden
     * whenever the empty view exists, whatever the flag.
     */
    private fun toggleEmptyView(isEmpty: Boolean) {
        binding?.emptyView?.let {
            if (isEmpty) it.emptyText.text =
                getString(AppResourceIds.emptyListMessage, getTitleForTag())
            it.root.setVisibilityOrHide(isEmpty)
            binding?.placeholderLayout?.setGone()
        }
        binding?.recyclerView?.setVisibilityOrHide(!isEmpty)
    }

    private fun showSearchView(vehicleListAdapter: VehicleListAdapter) {
        binding?.searchView?.makeVisible()
        // Non-null text turns on filtering and sets the query; null text is ignored.
        val searchContoller = SearchController<String> { text: String? ->
            text?.let {
                vehicleListAdapter.setFiltering(true)
                vehicleListAdapter.setSearchQuery(it)
            }
        }
        searchContoller.attachSearchView(binding?.searchView, false)
        searchContoller.setSearchHint(getString(AppResourceIds.searchHint))
        // Starts each sheet with an empty search box.
        searchContoller.clearSearch()
        // Lets the controller follow the view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(searchContoller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before reloadTickets lets the sheet receive the response events.
        registerEventBus(this)
        setTitleForTag()
        observeSelectionFlag()
        observeLoading()
        pushSelectionToViewModel()
        observeVehicleSelected()
        observeEmptyState()
        observeSubmitting()
        loadIssueList()
        // Only the category modes reload, because vehicle mode takes its adapter from loadJob.
        if (tag != "SELECT_ISSUE_VEHICLE_TAG")
            issueViewModel.reloadTickets()
    }
}
