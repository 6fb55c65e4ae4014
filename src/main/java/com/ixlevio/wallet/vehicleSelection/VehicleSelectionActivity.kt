/*
 * Shows a searchable list of vehicle numbers the user can select, then posts the chosen set on the
 * default EventBus and closes. onCreate shows a loader, wires the filter button, reads the title
 * and preselected numbers from intent extras, observes the view model's list LiveData, and then
 * starts loading. Loading happens only when the source extra equals the maintenance-filter value.
 * It fills VehicleManager's vehicle number map before the view model refreshes, and onDestroy
 * clears that map again. Each list the view model emits builds a new adapter, and the layout's
 * search view sends its queries to that adapter.
 */
package com.ixlevio.wallet.vehicleSelection

import org.greenrobot.eventbus.EventBus
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import databinding.VehicleSelectionBinding
import app.common.error.MessageException
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import androidx.appcompat.R
import app.injection6.VehicleManager
import app.image.DrawableIds
import app.image.MenuRes
import app.image.ResourceIds
import app.vehicle.VehicleSelectionAdapter
import app.vehicle.VehicleSelectionViewModel

class VehicleSelectionActivity : BaseActivity2() {

    private val viewModel: VehicleSelectionViewModel by viewModels()

    /**
     * Intent extra keys the caller must use, plus VEHICLE_FILTER_KEY, which tags the posted
     * result.
     */
    companion object {
        private const val TOOLBAR_TITLE = "toolbar_title"
        private const val SELECTED_VEHICLE_LIST = "selected_vehicle_list"
        private const val IS_ALL_SELECTED = "is_all_selected"
        private const val SOURCE_SELECTION = "source_selection"
        private const val SOURCE_MAINTENANCE_FILTER = "source_maintenance_filter"
        private const val SEARCH_HINT = "search_hint"
        private const val VEHICLE_FILTER_KEY = "vehicle_filter_selected"
    }

    lateinit var binding: VehicleSelectionBinding

    /**
     * Null until the view model first emits a list, so search and filter-button calls do nothing
     * before then.
     */
    private var adapter: VehicleSelectionAdapter? = null

    /**
     * Preselected vehicle numbers from the intent. This is null when the extra is absent and is
     * handed to the view model to mark the initial selection.
     */
    private var selectedVehicles: List<String>? = null

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // populateVehicleList hides this loader. When the source is not the maintenance filter
        // nothing loads, so the loader stays visible.
        binding.vehicleSelectionLoaderLl.makeVisible()

        setupFilterClick()

        intent.getStringExtra(TOOLBAR_TITLE)?.let {
            initializeChildActivityToolbar(it, true)
        }

        selectedVehicles = intent.getStringArrayListExtra(SELECTED_VEHICLE_LIST)

        observeViewModel()

        loadVehicles()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuRes.search_menu, menu)
        // The search item is removed right after inflation, so the search UI is binding.searchView
        // from the layout, not a menu action view.
        menu?.removeItem(ResourceIds.search_item)
        setupSearchView(binding.searchView)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the map filled in loadVehicles so it does not outlive this screen.
        VehicleManager.getInstance().clearVehicleNumberMap()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> onBackPressed()
            ResourceIds.search_item -> {
                (menuItem.actionView as? SearchView)?.apply {
                    maxWidth = Integer.MAX_VALUE
                    val searchIcon = findViewById<AppCompatImageView>(R.id.search_button)

                    searchIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@VehicleSelectionActivity,
                            DrawableIds.searchIcon
                        )
                    )
                }
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Each keystroke filters the adapter directly. Only submit also stores the text in
     * searchQuery.
     */
    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            applySearchQuery(newText)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            searchQuery = query
            applySearchQuery(searchQuery)
            return true
        }
    }

    private var searchQuery: String? = null

    private val clickListener = View.OnClickListener {
        handleFilterClick(it)
    }

    /**
     * Marks the adapter active before setting the query. A null query only activates it and leaves
     * the current filter as it is.
     */
    fun applySearchQuery(query: String?) {
        adapter?.active = true
        query?.let { adapter?.searchQuery = it }
    }

    private fun attachSearchListener(searchView: SearchView?) {
        searchView?.setOnQueryTextListener(searchListener)
    }

    private fun handleFilterClick(v: View?) {
        // With no adapter yet (list not loaded), the click is ignored and the activity stays open.
        adapter?.let {
            // Takes a snapshot of the adapter's current selection and all-selected flag for the
            // posted result.
            val request = SelectionModel(it.getSelectedVehicleNumbers(), it.isAllSelected())
            EventBus.getDefault().post(MessageException(VEHICLE_FILTER_KEY, request))
            this.finish()
        }
    }

    private fun loadVehicles() {
        // Defaults to false when the caller omits the extra.
        val isAllSelected = intent.getBooleanExtra(IS_ALL_SELECTED, false)

        val source = intent.getStringExtra(SOURCE_SELECTION)
        // Any other source, or a missing extra, loads nothing.
        if(source == SOURCE_MAINTENANCE_FILTER){
            // The block is suspended while the activity is not started. The map is loaded first,
            // then the refreshed list is awaited and handed to the view model, which emits it
            // through vehicleListLiveData.
            lifecycleScope.launchWhenStarted {

                VehicleManager.getInstance().loadVehicleNumberMap()

                val vehicles = viewModel.refreshVehicles().await()
                viewModel.populateSearchableVehicles(vehicles, selectedVehicles, isAllSelected)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.vehicleListLiveData.observe(this, {
            updateVehicleList(it)
        })
    }

    /**
     * Every emission creates a new adapter and layout manager, so a search query set on the
     * previous adapter is not carried over.
     */
    private fun populateVehicleList(list: List<VehicleSearchableSelectionModel>?) {
        list?.let {
            val vehicleListLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.vehicleSelectionLoaderLl.setGone()
            adapter = VehicleSelectionAdapter(it, vehicleListLayoutManager)
            binding.vehicleRecyclerView.let {
                it.adapter = adapter
                it.layoutManager = vehicleListLayoutManager
                it.setHasFixedSize(true)
            }
        }
    }

    /**
     * Null emissions are ignored, leaving the loader and any existing adapter untouched.
     */
    private fun updateVehicleList(list: List<VehicleSearchableSelectionModel>?) {
        list?.let {
            populateVehicleList(it)
        }
    }

    private fun setupFilterClick() {
        binding.filterButton.setOnClickListener(clickListener)
    }

    private fun setupSearchView(searchView: SearchView?) {
        styleSearchView(searchView)
        attachSearchListener(searchView)
    }

    private fun styleSearchView(searchView: SearchView?) {
        searchView?.queryHint = intent.getStringExtra(SEARCH_HINT)
        // Walks the SearchView's internal layouts down to its text field to shrink the font.
        searchView?.getChildAt(0).let {
            // Child indices 0, 2, 1 and 0 follow the SearchView's internal layout. If the
            // hierarchy differs, an as? cast yields null and the text keeps its default size.
            val searchLinearLayout = it as? LinearLayout
            searchLinearLayout?.getChildAt(2).let {
                val secondLinearLayout = it as? LinearLayout
                secondLinearLayout?.getChildAt(1).let {
                    val thirdLinearLayout = it as? LinearLayout
                    val editText = thirdLinearLayout?.getChildAt(0) as? AutoCompleteTextView
                    editText?.setTextSize(14f)
                }
            }
        }
    }
}
