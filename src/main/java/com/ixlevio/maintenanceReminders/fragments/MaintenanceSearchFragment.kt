/*
 * Lets the user search for and pick a service task, vehicle or vendor for the maintenance screens,
 * with the behaviour chosen by the "entry_source" argument. onViewReady2 runs configuration,
 * adapter creation, list wiring and data loading in that order, because each step reads state set
 * by the one before: setConfig fills the hint, button label and destination, and the adapters must
 * exist before they are attached to the list and the SearchController. Task lists and vendors
 * arrive through LiveData on the activity-scoped view model, while vehicles are awaited from
 * loadServiceTasks in a coroutine. Picks leave the screen either as MaintenanceReminderEvent posts
 * on the EventBus followed by navigation, or, for tasks, as a list of selected ids posted when the
 * done button is tapped.
 */
package com.ixlevio.maintenanceReminders.fragments

import org.greenrobot.eventbus.EventBus
import app.documents.ui.SearchResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ResponseListener
import com.ixlevio.common.controller.SearchController
import com.ixlevio.documents.fragments.DocumentSearchFragment
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import databinding.SearchBinding
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import kotlinx.coroutines.launch
import app.config2.ToggleListener
import app.base.SearchStateProvider
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.ResourceIds
import app.util.ToastUtils

/**
 * Every setup step reads requireArguments, so the fragment must be created with an arguments
 * Bundle or it throws on the first call.
 */
class MaintenanceSearchFragment : DocumentSearchFragment(), ToggleListener {

    companion object

    /**
     * Non-null only between onCreateView and onDestroyView; all view access goes through ?. so
     * callbacks that run after the view is gone skip the UI update.
     */
    private var binding: SearchBinding? = null
    /**
     * Set only by setConfig, so for an entry_source outside the six handled ones it stays
     * uninitialized and reading it would throw.
     */
    private lateinit var searchHint: String
    private lateinit var addNewText: String
    private var searchController: SearchController<String>? = null
    /**
     * Only the adapter matching entry_source is created; vehicleAdapter is filled in later, once
     * the coroutine in setupSelectionMode finishes.
     */
    private var taskAdapter: SearchResultAdapter? = null
    private var vendorAdapter: SearchResultAdapter? = null
    private var vehicleAdapter: SearchResultAdapter? = null
    private val serviceRecordActivityViewModel: ServiceRecordActivityViewModel by activityViewModels()

    override fun onViewReady2() {
        setupConfig()
        setupSelectionMode()
        setupRecyclerView()
        loadInitialData()
        setActivityTitle(requireArguments().getString("category"))
    }

    private fun setupConfig() {
        // Each source maps to a destination id, a hint and an add-new label; a source not listed
        // here leaves all three unset, with sourceTitleRes staying 0.
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_SERVICE_TASK" -> {
                setConfig(
                    ResourceIds.add_entity_destination,
                    getString(AppResourceIds.task_search_hint),
                    getString(AppResourceIds.task_add_new_text)
                )
            }
            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                setConfig(
                    ResourceIds.add_schedule_vehicle_destination,
                    getString(AppResourceIds.vehicle_search_hint),
                    getString(AppResourceIds.vehicle_add_new_text)
                )
            }

            "SOURCE_SERVICE_RECORD_VEHICLE" -> {
                setConfig(
                    ResourceIds.add_entity_destination,
                    getString(AppResourceIds.vehicle_search_hint),
                    getString(AppResourceIds.vehicle_add_new_text)
                )
            }

            "SOURCE_SELECT_SERVICE_VENDOR" -> {
                setConfig(
                    ResourceIds.add_vendor_destination,
                    getString(AppResourceIds.vendor_search_hint),
                    getString(AppResourceIds.vendor_add_new_text)
                )
            }

            "SOURCE_SERVICE_SCHEDULE_TASKS" -> {
                setConfig(
                    ResourceIds.service_schedule_destination,
                    getString(AppResourceIds.task_search_hint),
                    getString(AppResourceIds.task_add_new_text)
                )
            }

            "SOURCE_SELECT_TASK_FROM_FILTERS" -> {
                 setConfig(
                    ResourceIds.add_entity_destination,
                    getString(AppResourceIds.task_search_hint),
                    getString(AppResourceIds.task_add_new_text)
                )
            }
        }
    }

    private fun setConfig(screenId: Int, placeholder: String, addNewBtn: String) {
        this.sourceTitleRes = screenId
        this.searchHint = placeholder
        this.addNewText = addNewBtn
    }


    /**
     * Holds a navigation destination id; navigateWithEntity navigates there for sources that do
     * not create tasks inline.
     */
    private var sourceTitleRes: Int = 0


    private fun setupSelectionMode() {
        // Passed to the task adapter as its starting selection; a missing list becomes empty.
        val selectedIds: ArrayList<Int>? = requireArguments().getIntegerArrayList("MULTIPLE_SELECTED_ITEM_LIST")
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SERVICE_SCHEDULE_TASKS",
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SELECT_TASK_FROM_FILTERS"->
                taskAdapter = SearchResultAdapter(
                    emptyList(),
                    this,
                    { isVisible: Any?, text: Any? ->
                        this@MaintenanceSearchFragment.updateAddNewButton(isVisible as Boolean, text as String)
                    },
                    { item: Any? ->
                        sendSelectionAndNavigate(item)
                    },
                    ServiceTask(null, getSelectionTitle()),
                    true,
                    selectedIds ?: emptyList(),
                    observer
                )

            "SOURCE_SERVICE_SCHEDULE_VEHICLE",
            "SOURCE_SERVICE_RECORD_VEHICLE" -> {
                // Tied to the view lifecycle, so the load is cancelled if the view is destroyed
                // before await returns. The adapter is wired here instead of in setupRecyclerView,
                // which finds no adapter for vehicle sources.
                viewLifecycleOwner.lifecycleScope.launch {
                    val vehicles = serviceRecordActivityViewModel.loadServiceTasks().await()
                    if (vehicles.isEmpty()) {
                        showEmptyMessage(
                            true,
                            getString(AppResourceIds.tasks),
                            DrawableIds.ic_placeholder_custom
                        )
                    } else {
                        showEmptyMessage(false)
                        // filterIsInstance drops any loaded item that is not a
                        // SearchStateProvider, so the list shown can be shorter than the loaded
                        // one.
                        val adapter = SearchResultAdapter(
                            vehicles.filterIsInstance<SearchStateProvider>(),
                            this@MaintenanceSearchFragment,
                            { isVisible: Any?, text: Any? ->
                                this@MaintenanceSearchFragment.updateAddNewButton(isVisible as Boolean, text as String)
                            },
                            { item: Any? ->
                                sendSelectionAndNavigate(item)
                            },
                            null, false, emptyList(), null
                        )
                        binding?.recyclerView?.adapter = adapter
                        this@MaintenanceSearchFragment.attachVehicleSearch(adapter)
                        vehicleAdapter = adapter
                    }
                }
            }
            "SOURCE_SELECT_SERVICE_VENDOR" ->
                vendorAdapter = SearchResultAdapter(
                    emptyList(),
                    this,
                    { isVisible: Any?, text: Any? ->
                        this@MaintenanceSearchFragment.updateAddNewButton(isVisible as Boolean, text as String)
                    },
                    { item: Any? ->
                        sendSelectionAndNavigate(item)
                    },
                    null, false, emptyList(), null
                )
        }
    }


    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.itemAnimator = null

        // Task sources get the done button, shown but disabled until observer reports a selection;
        // every other source goes to the else branch, where only the vendor source has an adapter
        // at this point.
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SERVICE_SCHEDULE_TASKS",
            "SOURCE_SELECT_TASK_FROM_FILTERS"-> {
                setupAddButton()
                taskAdapter?.let {
                    attachTaskSearch(it)
                    binding?.recyclerView?.adapter = it
                }
            }

            else -> {
                vendorAdapter?.let {
                    binding?.recyclerView?.adapter = it
                    attachVendorSearch(it)
                }
            }
        }
    }

    /**
     * Task sources read the task list; all others, including the vehicle sources, observe vendors,
     * whose callback ignores emissions unless the source is the vendor one.
     */
    private fun loadInitialData() {
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_SERVICE_TASK",
            "SOURCE_SERVICE_SCHEDULE_TASKS",
            "SOURCE_SELECT_TASK_FROM_FILTERS"-> observeTasks()
            else -> observeVehicles()
        }
    }

    /**
     * Called by the adapters when an item is picked. For vehicle and vendor sources the item is
     * posted only if it has the expected type, but navigation happens either way; for task sources
     * only the search is reset, since tasks leave through clickListener.
     */
    private fun sendSelectionAndNavigate(item: Any?) {
        closeSearchController()

        val bundle = Bundle()
        bundle.putString("entity_type", requireArguments().getString("entity_type"))

        when (requireArguments().getString("entry_source")) {
            "SOURCE_SERVICE_SCHEDULE_VEHICLE" -> {
                (item as? VehicleDataModel)?.let {
                    EventBus.getDefault().post(MaintenanceReminderEvent("SELECTED_VEHICLE_RECEIVED", it))
                }
                navigateTo(ResourceIds.service_schedule_destination, bundle)
            }

            "SOURCE_SERVICE_RECORD_VEHICLE" -> {
                (item as? VehicleDataModel)?.let {
                    EventBus.getDefault().post(MaintenanceReminderEvent("SELECTED_VEHICLE_RECEIVED", it))
                }
                navigateTo(ResourceIds.service_record_destination, bundle)
            }

            "SOURCE_SELECT_SERVICE_VENDOR" -> {
                (item as? VendorModel)?.let {
                    EventBus.getDefault().post(MaintenanceReminderEvent("SELECTED_VENDOR_RECEIVED", it))
                }
                navigateTo(ResourceIds.service_record_destination, bundle)
            }
        }
    }


    /**
     * SOURCE_SELECT_TASK_FROM_FILTERS takes the else branch. Example: from the empty state on
     * SOURCE_SELECT_SERVICE_VENDOR, entityValue is null, and the screen goes to
     * add_vendor_destination with entity_value null plus the current entry_source and entity_type.
     */
    private fun navigateWithEntity(entityValue: String?) {
        if (requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_TASK" || requireArguments().getString(
                "entry_source"
            ) == "SOURCE_SERVICE_SCHEDULE_TASKS"
        ) {
            // Creates the task on this screen instead of leaving it; with a null name, as from the
            // empty-state action, nothing happens.
            observeSearchResults(entityValue)
        } else {
            val bundle = Bundle().apply {
                putString("entity_value", entityValue)
                putString("entry_source", requireArguments().getString("entry_source"))
                putString("entity_type", requireArguments().getString("entity_type"))
            }
            navigateTo(sourceTitleRes, bundle)
        }
    }

    private fun closeSearchController() {
        searchController?.clearSearch()
    }


    /**
     * Done button handler. The selected ids, possibly null, are posted before any branch runs. The
     * filter source just goes back; SOURCE_SELECT_SERVICE_TASK goes to the service record screen
     * and any other source to the service schedule screen.
     */
    private val clickListener = View.OnClickListener {
        val selectedIds: MutableList<Int>? = taskAdapter?.selectedIdList
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "SERVICE_TASK_SELECTED_LIST_RECEIVED",
                selectedIds
            )
        )
        if (requireArguments().getString("entry_source") == "SOURCE_SELECT_TASK_FROM_FILTERS"){
            requireActivity().onBackPressed()
            return@OnClickListener
        }
        val destination =
            if (requireArguments().getString("entry_source") == "SOURCE_SELECT_SERVICE_TASK") ResourceIds.service_record_destination else ResourceIds.service_schedule_destination
        val bundle =
            Bundle().apply { putString("entity_type", requireArguments().getString("entity_type")) }
        navigateTo(destination, bundle)

    }

    /**
     * Handed to the task adapter and called from observeSearchResults; the value is cast to
     * Boolean? and then forced non-null in updateAddButton, so it must be a Boolean.
     */
    private val observer = ResponseListener<Any?> {
        updateAddButton(it as Boolean?)
    }


    private fun updateAddButton(isEnabled: Boolean?) {
        binding?.doneButton?.setEnabledAndListen(isEnabled!!, clickListener)
    }

    private fun setupAddButton() {
        binding?.doneButton?.makeVisible()
        binding?.doneButton?.setEnabledAndListen(false, clickListener)
    }


    private fun attachTaskSearch(adapter: SearchResultAdapter) {
        // Replaces any earlier controller. Null queries are ignored; any other query turns on
        // filtering and passes the text to the adapter. Adding it as an observer of the view
        // lifecycle lets the controller follow that lifecycle.
        searchController = SearchController<String> { query ->
            query?.let {
                adapter.setFiltering(true)
                adapter.setSearchQuery(it)
            }
        }.apply {
            attachSearchView(binding?.searchBar, true)
            setSearchHint(searchHint)
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun attachVehicleSearch(adapter: SearchResultAdapter) {
        // Same wiring as attachTaskSearch, bound to the adapter built after the vehicle load.
        searchController = SearchController<String> { query ->
            query?.let {
                adapter.setFiltering(true)
                adapter.setSearchQuery(it)
            }
        }.apply {
            attachSearchView(binding?.searchBar, true)
            setSearchHint(searchHint)
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun attachVendorSearch(adapter: SearchResultAdapter) {
        // Starts the vendor load; the result reaches vendorAdapter through vendorsLiveData, which
        // observeVehicles subscribes to right after this in onViewReady2.
        serviceRecordActivityViewModel.loadVendors()
        searchController = SearchController<String> { query ->
            query?.let {
                adapter.setFiltering(true)
                adapter.setSearchQuery(it)
            }
        }.apply {
            attachSearchView(binding?.searchBar, true)
            setSearchHint(searchHint)
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }


    private fun updateAddNewButton(isVisible: Boolean, addNewValue: String) {
        // Runs in the fragment's lifecycleScope, not the view's, so the binding may already be
        // null when it runs; hence the ?. on every view.
        lifecycleScope.launch {
            // The add-new panel and the list are toggled in opposite directions, so the panel
            // takes the list's place.
            binding?.addNewLayout?.animateVisibility(isVisible)
            binding?.recyclerView?.animateVisibility(!isVisible)
            if (isVisible) {
                // The filter source never offers to create a task, so the panel is hidden again
                // right after being shown.
                if (requireArguments().getString("entry_source") == "SOURCE_SELECT_TASK_FROM_FILTERS"){
                    binding?.addNewLayout?.setGone()
                } else {
                    binding?.addNewValueText?.text = addNewValue
                    binding?.addNewButton?.text = addNewText

                    // Example: if the adapter reports (true, "Brake pads") on
                    // SOURCE_SELECT_SERVICE_TASK, the panel shows that text, and tapping creates
                    // the task through navigateWithEntity; the search is cleared afterwards.
                    binding?.addNewButton?.setOnClickListener {
                        navigateWithEntity(addNewValue)
                        closeSearchController()
                    }
                }
            }
        }
    }

    private fun observeTasks() {
        // Requests a fresh load on each call, including the one made after a task is created.
        serviceRecordActivityViewModel.loadServiceRecords()
        val liveData = serviceRecordActivityViewModel.serviceRecordsLiveData
        val owner = viewLifecycleOwner
        // Registers only once, even when the task list is reloaded.
        if (!liveData.hasObservers()) {
            // Observes with the view lifecycle, so the observer is removed when the view is
            // destroyed and the check passes again for the next view; an observer from elsewhere
            // on the shared LiveData would also keep this one from being added.
            liveData.observe(owner) {
                if (it == null) return@observe
                // Null emissions are skipped without changing the screen.
                if (it.isEmpty()) showEmptyMessage(true, message = getString(AppResourceIds.service_task_redirection))
                else {
                    showEmptyMessage(false)
                    taskAdapter?.setPendingList(it)
                }
            }
        }
    }

    private fun observeVehicles() {
        // Adds a new observer on each call; only SOURCE_SELECT_SERVICE_VENDOR uses the data, so
        // for vehicle sources every emission is ignored.
        serviceRecordActivityViewModel.vendorsLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (requireArguments().getString("entry_source") != "SOURCE_SELECT_SERVICE_VENDOR") return@observe
            if (it.isEmpty()) showEmptyMessage(true, getString(AppResourceIds.vendor), DrawableIds.location_placeholder)
            else {
                showEmptyMessage(false)
                vendorAdapter?.setPendingList(it)
            }
        }
    }

    // Creates the task, selects it and reloads the task list.
    private fun observeSearchResults(inputName:String?) {
        inputName?.let {
            val liveData = serviceRecordActivityViewModel.addServiceTask(it)
            if (!liveData.hasObservers()) {
                // Observed with the fragment lifecycle, and only if the returned LiveData has no
                // observer yet. An error shows a toast and skips the reload. Example: a created
                // task with id 42 adds 42 to the adapter's selected ids and reports true to
                // observer, which enables the done button.
                liveData.observe(this) { response ->
                    response.error?.let {
                        ToastUtils.showShortToast(response.error?.message)
                        return@observe
                    }
                    response.value?.let { data ->
                        data.id?.toInt()?.let {
                            taskAdapter?.getSelectedIds()?.add(it)
                            observer.onResponse(taskAdapter?.getSelectedIds()?.isNotEmpty())
                        }
                    }
                    // Reloads the list; the observer already attached by observeTasks receives the
                    // new list.
                    observeTasks()
                }
            }
        }
    }

    /**
     * Title for the ServiceTask header item handed to the task adapter.
     */
    private fun getSelectionTitle() =
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SELECT_TASK_FROM_FILTERS" -> getString(AppResourceIds.filter_selection_title)
            else -> getString(AppResourceIds.task_selection_title)
        }



    /**
     * When shown, message fills both formatted texts; the image changes only when imageId is
     * given, otherwise the current one stays. The action runs navigateWithEntity(null).
     */
    private fun showEmptyMessage(isVisible: Boolean, message: String? = null, imageId: Int? = null) {
        binding?.emptyLayout?.root?.animateVisibility(isVisible)
        if (isVisible) {
            binding?.emptyLayout?.emptyTitleText?.text = getString(AppResourceIds.empty_state_title, message)
            imageId?.let { binding?.emptyLayout?.emptyImage?.setImageResource(it) }
            binding?.emptyLayout?.emptyActionText?.text = getString(AppResourceIds.empty_state_action, message)
            binding?.emptyLayout?.emptyActionText?.setOnClickListener { navigateWithEntity(null) }
        }
    }

    override fun onToggle(isShow: Boolean) {
        // The loader is hidden only when isShow is false and showLoaderLiveData holds exactly
        // false. Example: isShow false with a null value gives x false, so the loader stays
        // visible.
        val x = !isShow && false == serviceRecordActivityViewModel.showLoaderLiveData.value
        binding?.loaderLayout?.animateVisibility(!x)
    }

    /**
     * Fixed label, the same for every entry_source.
     */
    override fun getScreenTitle(): String {
        return "Document Search Fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for the view's lifetime and released in onDestroyView.
        return SearchBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references tied to the destroyed view; the vendor and vehicle adapters are
        // reassigned by setupSelectionMode when the next view is set up.
        binding = null
        taskAdapter = null
        searchController = null

    }
}
