/*
 * Shows a bottom sheet where the user picks a country, state or city, with the mode chosen by the
 * fragment tag it was shown under. A fragment-scoped GeoSelectionPagingSource holds the paged
 * list, the search text and the in-sheet selection, while a GeoSelectionViewModel scoped to the
 * renewal nav graph holds the choices shared with other screens. When the view is created, the
 * shared choices are copied into the paging source before the list is built, observers tie its
 * LiveData to progress, list and empty views, and a refresh loads the first page. Confirming
 * copies the sheet's selection back into the shared model and dismisses.
 */
package com.ixlevio.renewSubscription.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DateRangeFragmentBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.image.AppResourceIds
import app.image.LayoutIds2
import app.image.ResourceIds
import app.orders.GeoSelectionAdapter
import app.renewal.viewmodel.GeoSelectionPagingSource
import app.renewal.viewmodel.GeoSelectionViewModel
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import com.ixlevio.common.controller.SearchController
import com.ixlevio.renewSubscription.dataModels.GeoSelectionModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GeoSelectionFragment : BaseBottomSheetFragment() {

    companion object Factory {
        /**
         * Takes no arguments, because the mode is read from the tag passed when the sheet is
         * shown.
         */
        fun create(): GeoSelectionFragment {
            val fragment = GeoSelectionFragment()
            return fragment
        }
    }

    /**
     * Nulled in onDestroyView, so every later access goes through a safe call and does nothing
     * once the view is gone.
     */
    private var binding: DateRangeFragmentBinding? = null
    /**
     * Holds the pending debounced search, so each new query can cancel the previous one.
     */
    private var searchJob: Job? = null

    /**
     * Scoped to this fragment, while locationViewModel below outlives the sheet for the whole nav
     * graph.
     */
    private val geoViewModel: GeoSelectionPagingSource by viewModels()
    private val locationViewModel: GeoSelectionViewModel by navGraphViewModels(ResourceIds.renewSubscriptionNavGraph)

    override fun getLayoutResId() = 0

    override fun getLayoutId(): Int = LayoutIds2.geoSelectionSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater argument, and passes
        // the root to the base class through setRootView.
        binding = DateRangeFragmentBinding.inflate(layoutInflater)
        setRootView(binding?.root)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets paging and the tag so the next opening starts clean, and cancels any pending
        // search so no refresh fires after dismissal.
        geoViewModel.resetPaging()
        geoViewModel.currentTag = null
        searchJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
        observeConfirm()
        observeProgress()
        // Must run before setupRecyclerView, which reads currentTag and the selected models to
        // preselect an adapter item.
        pushSelectionState()
        observeListVisibility()
        observeEmptyState()
        observeEmptyMessage()
        setupRecyclerView()
        setupSearch()
        // Runs last, after the scroll listener and search are in place.
        geoViewModel.refresh()
    }

    /**
     * Updates the title text based on the current tag.
     */
    private fun updateTitle() {
        val titleView = binding?.titleText ?: return
        // Any tag other than the state or country tag, null included, falls through to the city
        // label; for example, "SELECT_CITY_TAG" shows the city title.
        val tagText = when (tag) {
            "SELECT_STATE_TAG" -> getString(AppResourceIds.stateLabel)
            "SELECT_COUNTRY_TAG" -> getString(AppResourceIds.countryLabel)
            else -> getString(AppResourceIds.cityLabel)
        }
        titleView.text = getString(AppResourceIds.selectTitleFormat, tagText)
    }

    /**
     * Sets up the RecyclerView with adapter, layout manager and scroll listener.
     */
    private fun setupRecyclerView() {
        val context = binding?.root?.context
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.let { recyclerView ->
            geoViewModel.getAdapter().also { adapter ->
                if (adapter is GeoSelectionAdapter) {
                    // Which stored selection is preselected depends on currentTag, which
                    // pushSelectionState has just set from the tag.
                    val selectedModel = when (geoViewModel.currentTag) {
                        "SELECT_COUNTRY_TAG" -> geoViewModel.getSelectedState()
                        "SELECT_STATE_TAG" -> geoViewModel.getSelectedCity()
                        else -> geoViewModel.getSelectedCountry()
                    }
                    adapter.setSelectedModel(selectedModel)
                }
                recyclerView.adapter = adapter
            }
        }
        // Uses the same layoutManager as the list, so the listener measures scrolling on that
        // list.
        binding?.recyclerView?.addOnScrollListener(geoViewModel.createScrollListener(layoutManager))
    }

    /**
     * Sets up the search view and attaches the search controller.
     */
    private fun setupSearch() {
        binding?.searchView?.makeVisible()
        SearchController<Any> { handleSearchQuery(it) }.apply {
            attachSearchView(binding?.searchView, true)
            clearSearch()
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    /**
     * Handles search query text with debounce.
     */
    private fun handleSearchQuery(text: String?) {
        text?.let {
            // Null text is ignored, and each new query cancels the previous job; typing "a" then
            // "ab" within 500 ms applies only "ab".
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                delay(500)
                // lifecycleScope follows the fragment, not its view, so after the view is
                // destroyed parentCode is still set, but the focus check fails and no refresh
                // runs.
                geoViewModel.parentCode = text
                if (binding?.searchView?.hasFocus() == true) {
                    geoViewModel.refresh()
                }
            }
        }
    }

    /**
     * Syncs the progress indicator visibility with the ViewModel's progress data.
     */
    private fun observeProgress() {
        // Attaches only if nothing observes yet, so a still-registered observer is not doubled;
        // observers bound to viewLifecycleOwner are removed with the view and added again on the
        // next view.
        geoViewModel.initialLoading.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) {
            updateProgressVisibility(it)
        }
    }

    /**
     * Syncs the list visibility with the [GeoSelectionPagingSource] refreshing state.
     */
    private fun observeListVisibility() {
        geoViewModel.refreshing.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) {
            updateListVisibility(it)
        }
    }

    /**
     * Observes confirmation events from the ViewModel.
     */
    private fun observeConfirm() {
        geoViewModel.selectBooleanDataLiveData.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) {
            confirmSelection(it)
        }
    }

    /**
     * Observes the empty state from the ViewModel's geo selection data.
     */
    private fun observeEmptyState() {
        geoViewModel.empty.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) {
            applyEmptyState(it)
        }
    }

    /**
     * Observes the empty flag from the ViewModel.
     */
    private fun observeEmptyMessage() {
        // Both this source and empty feed updateEmptyState, so whichever emits last decides what
        // is shown.
        geoViewModel.getEmpty().takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { isEmpty ->
            applyEmptyMessage(isEmpty)
        }
    }

    /**
     * Syncs the current tag and the selected state, district and city into the ViewModel when the fragment opens.
     */
    private fun pushSelectionState() {
        geoViewModel.currentTag = tag
        // A null value passes through as null, while a value of any other type throws
        // ClassCastException.
        geoViewModel.setSelectedState(locationViewModel.getRegionSelection().value as GeoSelectionModel?)
        geoViewModel.setSelectedDistrict(locationViewModel.getZoneSelection().value as GeoSelectionModel?)
        geoViewModel.setSelectandSaveAction(locationViewModel.getCitySelection().value as GeoSelectionModel?)
    }

    /**
     * Writes the current selection into the shared ViewModel for the current tag and dismisses.
     */
    private fun confirmSelection(isConfirmed: Boolean) {
        // Tags other than these three write nothing, but the sheet is still dismissed.
        when (tag) {
            "SELECT_CITY_TAG" -> locationViewModel.setCitySelection(geoViewModel.getSelectedDistrict())
            "SELECT_COUNTRY_TAG" -> locationViewModel.setRegionSelection(geoViewModel.getSelectedDistrict())
            "SELECT_STATE_TAG" -> locationViewModel.setZoneSelection(geoViewModel.getSelectedDistrict())
        }
        dismiss()
    }

    /**
     * Updates progress visibility.
     */
    private fun updateProgressVisibility(showProgress: Boolean) {
        binding?.progressBar?.let {
            it.setVisibilityOrHide(showProgress)
        }
    }

    /**
     * Shows the loading layout and hides the list while refreshing.
     */
    private fun updateListVisibility(refreshing: Boolean) {
        binding?.loadingLayout?.setVisibilityOrHide(refreshing)
        binding?.recyclerView?.setVisibilityOrHide(!refreshing)
    }

    /**
     * Applies the empty state.
     */
    private fun applyEmptyState(isEmpty: Boolean) = updateEmptyState(isEmpty)

    /**
     * Applies the empty state.
     */
    private fun applyEmptyMessage(isEmpty: Boolean) = updateEmptyState(isEmpty)

    /**
     * Shows the empty view with its message instead of the list when empty.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding?.emptyView?.let { emptyBinding ->
            if (isEmpty) {
                // The message is set only when empty; it names the kind of place, such as the
                // state label, through getTagTitle.
                emptyBinding.emptyText.text = getString(AppResourceIds.noResultsFormat, getTagTitle())
            }
            emptyBinding.root.setVisibilityOrHide(isEmpty)
            // The loading layout is hidden whenever an empty emission arrives, so it overrides a
            // loading view shown by updateListVisibility.
            binding?.loadingLayout?.setGone()
        }
        // The list is shown only when not empty, the opposite of the empty view.
        binding?.recyclerView?.setVisibilityOrHide(!isEmpty)
    }

    /**
     * Returns the tag-specific title for empty state.
     */
    private fun getTagTitle() = getString(
        when (tag) {
            "SELECT_STATE_TAG" -> AppResourceIds.stateLabel
            "SELECT_COUNTRY_TAG" -> AppResourceIds.countryLabel
            else -> AppResourceIds.cityLabel
        }
    )
}
