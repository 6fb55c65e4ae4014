/*
 * Lets the user pick a vehicle for a device and installs the device on it. When the view is ready,
 * the footer action starts disabled and the vehicle list is observed. When vehicles arrive, the
 * progress bar hides, an adapter is built and a SearchController is attached to the search view.
 * Queries flow from the controller into the adapter. The adapter calls back with whether anything
 * matched, which swaps the list for an empty state, and whether a vehicle is selected, which
 * enables the action. An empty search offers a link to device selection that carries the query.
 */
package com.ixlevio.device.fragments

import device.adapter.AddVehicleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNavigationFragment
import binding.DeviceVehicleSearchBinding
import com.ixlevio.common.controller.SearchController
import app.config2.ResultHolder
import app.util.ToastUtils
import app.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import devices.DeviceVehicleSearchViewModel
import app.ui.extensions.animateVisibility
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import device.status.BaseDeviceStatusSheet
import kotlinx.coroutines.launch
import app.image.AppResourceIds
import app.image.ResourceIds

class DeviceVehicleSearchFragment : BaseNavigationFragment() {

    private var binding: DeviceVehicleSearchBinding? = null

    private var searchController: SearchController<*>? = null

    override fun getScreenTitle(): String =
        "Device Vehicle Search Fragment"
    private var adapter: AddVehicleAdapter? = null

    override fun onViewReady2() {
        setActivityTitle(getString(AppResourceIds.deviceVehicleSearchTitle))
        // Disabled with no listener until the adapter reports a selection through
        // updateClearButton.
        binding?.footer?.actionButton?.setEnabledAndListen(false, null)
        observeVehicles()
        binding?.footer?.backButton?.text = getString(AppResourceIds.backButtonText)
        binding?.footer?.actionButton?.isAllCaps = false
        binding?.footer?.actionButton?.text = getString(AppResourceIds.actionButtonText).capitalizeFirst()
        binding?.footer?.backButton?.setOnClickListener(::onBackClicked)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DeviceVehicleSearchBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * The binding, the controller attached to the search view and the adapter bound to the list
     * are all dropped with the view. The view model outlives them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        searchController = null
        adapter = null
    }

    private val viewModel: DeviceVehicleSearchViewModel by viewModels()

    private fun clearSearchText(v: View?) {
        // Does nothing with no selection. The vehicle's uniqueId becomes an Int for the install.
        // requireArguments throws if the fragment has no arguments, and a missing "device_id"
        // reads as 0.
        val vehicle = adapter?.getSelectedVehicle() ?: return
        viewModel.install(requireArguments().getInt("device_id"), vehicle.uniqueId.toInt()).observe(viewLifecycleOwner) { result ->
            result.error?.let { ToastUtils.showShortToast(it.message) } ?: run {
                // the device list shows the device on its vehicle
                EventBus.getDefault().post(MessageEvent("notify_refresh_device_list", null))
                requireActivity().onBackPressed()
            }
        }
    }

    private val clearClickListener: View.OnClickListener =
        View.OnClickListener { v -> clearSearchText(v) }

    private fun observeVehicles() {
        val vehicles = viewModel.vehicles
        val lifecycleOwner = viewLifecycleOwner
        // Avoids adding a second observer while one is still attached.
        if (!vehicles.hasObservers()) {
            vehicles.observe(lifecycleOwner) { resultHolder ->
                onVehiclesLoaded(resultHolder)
            }
        }
    }

    private fun onVehiclesLoaded(resultHolder: ResultHolder<MutableList<BaseDeviceStatusSheet>>) {
        // A null value, as after a failed load, leaves the progress bar showing and builds
        // nothing.
        resultHolder.value?.let { vehicleList ->
            binding?.progress?.setGone()
            setupRecyclerView(vehicleList)
            createSearchController()
            // Must follow createSearchController, since both calls do nothing while
            // searchController is null.
            updateSearchController()
        }
    }

    private fun updateSearchController() {
        searchController?.attachSearchView(binding?.searchView, true)
        searchController?.setSearchHint(getString(AppResourceIds.searchHint))
    }

    private fun setupRecyclerView(list: MutableList<BaseDeviceStatusSheet>) {
        adapter = AddVehicleAdapter(
            list, ::onSearchTextChanged, ::updateClearButton
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
    }

    private fun onSearchTextChanged(noVehiclesFound: Boolean, query: String) {
        updateSearchUi(noVehiclesFound, query)
    }

    /**
     * The action stays enabled only while a vehicle is selected, and pressing it runs the install.
     */
    private fun updateClearButton(enabled: Boolean) {
        binding?.footer?.actionButton?.setEnabledAndListen(enabled, clearClickListener)
    }

    private fun updateSearchUi(noVehiclesFound: Boolean, query: String) {
        // The coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            binding?.header?.emptyContainer?.animateVisibility(noVehiclesFound)
            binding?.recyclerView?.animateVisibility(noVehiclesFound.not())
            if (noVehiclesFound) {
                // The unmatched query becomes the empty title. For example, typing "ABC123" with
                // no match shows "ABC123".
                binding?.header?.emptyTitle?.text = query
                binding?.header?.emptySubtitle?.text = getString(AppResourceIds.emptySubtitleText)
                // The listener is replaced on each empty result, so the link always carries the
                // latest query.
                bindSelectClick(query)
            }
        }
    }

    private fun bindSelectClick(query: String) {
        binding?.header?.emptySubtitle?.setOnClickListener {
            navigateToDeviceSelection(query, it)
        }
    }

    private fun navigateToDeviceSelection(query: String, v: View?) {
        searchController?.clearSearch()

        // Passes the unmatched query as a vehicle value to device selection, along with this
        // fragment's "device_id" and "device_number" arguments.
        navigateTo(ResourceIds.deviceSelectionDestination, Bundle().apply {
            putString("entity_value", query)
            putString("entity_type", "vehicle")
            putString("entry_source", "source_device_select_vehicle")
            putInt("device_id", requireArguments().getInt("device_id"))
            putString("device_number", requireArguments().getString("device_number"))
            putString("cta_text", this@DeviceVehicleSearchFragment.getString(AppResourceIds.ctaText))
        })
    }

    private fun onBackClicked(v: View) {
        requireActivity().onBackPressed()
    }

    private fun createSearchController() {
        searchController = SearchController<Any>(::filterVehicles).apply {
            // Registered on the view's lifecycle, so the controller follows the view rather than
            // the fragment.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    private fun filterVehicles(query: String?) {
        // A null query is ignored; any other string, including an empty one, turns filtering on.
        query ?: return

        adapter?.setFilterEnabled(true)
        adapter?.setSearchQuery(query)
    }
}
