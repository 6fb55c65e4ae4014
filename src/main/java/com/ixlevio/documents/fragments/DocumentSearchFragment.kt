/*
 * Shows a searchable list of one kind of entity (drivers, users, vehicles or companies), picked by
 * the "entity_type" argument, and sends the user on to a details screen or an add screen.
 * onViewReady2 stores the settings for that entity kind, then observeEntities asks the view model
 * for the list. An empty list with write permission jumps straight to the add screen; any other
 * list builds a SearchResultAdapter and a SearchController bound to the search view. The adapter's
 * callbacks toggle a layout, show an "add new" prompt or open details, and both navigation
 * callbacks clear the search afterwards. The binding and controller exist only between
 * onCreateView and onDestroyView.
 */
package com.ixlevio.documents.fragments

import accesscontrol.NavigationPermissionsManager
import app.documents.ui.SearchResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNavigationFragment
import com.ixlevio.common.controller.SearchController
import com.ixlevio.documents.models.DocumentSearch
import app.base.SearchStateProvider
import app.config2.ResultHolder
import app.config2.ToggleListener
import databinding.DocumentSearchBinding
import app.documents.EntityLabelProvider
import app.ui.extensions.animateVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.image.AppResourceIds
import app.image.ResourceIds
import viewmodel.DocumentSearchViewModel

/**
 * Fragment for searching and selecting entities like companies, vehicles, drivers, and users.
 */
open class DocumentSearchFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks reach views through safe
     * calls and do nothing once the view is gone.
     */
    private var binding: DocumentSearchBinding? = null
    private val viewModel: DocumentSearchViewModel by viewModels()
    /**
     * Replaced by setupSearchController each time a non-empty or read-only result arrives; only
     * clearSearch is called through it here.
     */
    private var searchController: SearchController<*>? = null
    /**
     * Add-screen destination; stays 0 when entity_type matches none of the four cases.
     */
    private var destinationId = 0
    /**
     * These three are assigned only in setEntityConfig, so an entity_type outside the four handled
     * values leaves them unset and the first read of searchEntity in observeEntities throws.
     */
    private lateinit var addNewText: String
    private lateinit var searchHint: String
    private lateinit var searchEntity: String

    override fun getScreenTitle(): String = "Document Search Fragment"

    override fun onViewReady2() {
        // Configure search parameters based on entity type argument
        requireArguments().getString("entity_type")?.let { entityType ->
            when (entityType) {
                "driver" -> setEntityConfig(
                    ResourceIds.addDriver,
                    getString(AppResourceIds.searchDriverHint),
                    "drivers",
                    getString(AppResourceIds.addNewDriver)
                )

                "user" -> setEntityConfig(
                    ResourceIds.addUser,
                    getString(AppResourceIds.searchUserHint),
                    "users",
                    getString(AppResourceIds.addNewUser)
                )

                "vehicle" -> setEntityConfig(
                    ResourceIds.addVehicle,
                    getString(AppResourceIds.searchVehicleHint),
                    "vehicles",
                    getString(AppResourceIds.addNewVehicle)
                )

                "company" -> setEntityConfig(
                    ResourceIds.addCompany,
                    getString(AppResourceIds.searchCompanyHint),
                    "companies",
                    getString(AppResourceIds.addNewCompany)
                )
            }
        }

        // Must follow the when block, because the query key searchEntity is set there.
        observeEntities()
        setActivityTitle(requireArguments().getString("category"))
    }

    /**
     * Configures entity-specific settings.
     */
    private fun setEntityConfig(dest: Int, hint: String, entity: String, addNew: String) {
        destinationId = dest
        searchHint = hint
        searchEntity = entity
        addNewText = addNew
    }

    /**
     * Clears the active search, if a search controller is set up.
     */
    private fun closeSearchController() {
        searchController?.clearSearch()
    }

    /**
     * Checks if the user has permission to add a new entity.
     */
    private fun hasWritePermission(): Boolean {
        // Matches the plural keys stored by setEntityConfig, not the raw argument; a null
        // permission object gives false through the == true comparison.
        return when (searchEntity) {
            "drivers" -> NavigationPermissionsManager.getDriverPermissions()?.isWritable == true
            "companies" -> NavigationPermissionsManager.getConsignerPermissions()?.isWritable == true
            "users" -> NavigationPermissionsManager.getUserPermissions()?.isWritable == true
            "vehicles" -> searchEntity == "vehicles"
            else -> false
        }
    }

    /**
     * Creates and returns a configured SearchResultAdapter.
     */
    private fun createSearchAdapter(data: List<*>) = SearchResultAdapter(
        data.filterIsInstance<SearchStateProvider>(),
        object : ToggleListener {
            override fun onToggle(isToggleOn: Boolean) {
                binding?.toggleLayout?.animateVisibility(isToggleOn)
            }
        },
        { showNew: Any?, text: Any? ->
            updateAddNewButton(showNew as Boolean, text as String)
        },
        { search: Any? ->
            navigateToDetails(search as DocumentSearch)
            // Runs after navigation starts, so the query is cleared on the way out.
            closeSearchController() // Close search controller on item click
        },
        null, false, emptyList(), null
    )

    /**
     * Observes and handles entity list updates.
     */
    private fun observeEntities() {
        val entities = viewModel.getEntities(searchEntity)
        // Registers a handler only when none is attached, so a repeated call that gets back the
        // same observable adds no second handler.
        if (!entities.hasObservers()) {
            entities.observe(viewLifecycleOwner, ::handleEntitiesLoaded)
        }
    }

    /**
     * Shows the loaded entities, or opens the add screen when none exist and the user may add one.
     */
    private fun handleEntitiesLoaded(result: ResultHolder<*>) {
        (result.value as List<*>?)?.let { entities ->

            if (entities.isEmpty() && hasWritePermission()) {
                navigateToAddEntity() // Navigate if no result & has permission
            } else {
                // Items that are not SearchStateProvider are dropped inside createSearchAdapter.
                createSearchAdapter(entities).let { adapter ->
                    binding?.resultsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
                    binding?.resultsRecyclerView?.adapter = adapter
                    setupSearchController(adapter)
                }
            }
        }
    }

    /**
     * Navigates to the screen for adding a new entity.
     */
    private fun navigateToAddEntity(value: String? = null) {
        navigateTo(destinationId, Bundle().apply {
            putString("entity_value", value)
            putString("entity_type", requireArguments().getString("entity_type"))
            // navigateToAddEntity() sends "add_new_entity_from_add_document";
            // navigateToAddEntity("Smith") forwards the incoming entry_source instead.
            putString("entry_source", if (value == null) "add_new_entity_from_add_document" else (requireArguments().getString("entry_source")))
        })
    }

    /**
     * Navigates to the document details screen for the given entity.
     */
    private fun navigateToDetails(search: DocumentSearch) {
        val bundle = Bundle().apply {
            putString("entity_type", requireArguments().getString("entity_type"))
            // The id is sent as a string and valuePoint1 as the display value.
            putString("entity_id", search.id.toString())
            putString("entity_value", search.valuePoint1)
            // The heading comes from the raw entity_type argument, not the plural searchEntity.
            putString("entity_heading", EntityLabelProvider.INSTANCE.getEntityName(requireArguments().getString("entity_type")))
        }
        navigateTo(ResourceIds.entityDetails, bundle)
    }

    /**
     * Updates the "Add New" button visibility and text.
     */
    private fun updateAddNewButton(showNew: Boolean, value: String) {
        // Runs the view updates on the main dispatcher, whichever thread the adapter calls from.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.apply {
                addNewContainer.animateVisibility(showNew)
                // The prompt and the result list are shown as alternatives, never both.
                resultsRecyclerView.animateVisibility(!showNew)

                // Without write permission the container still shows, but its title, button text
                // and click listener are left as they were.
                if (showNew && hasWritePermission()) {
                    addNewTitle.text = value
                    addNewButton.text = addNewText
                    addNewButton.setOnClickListener {
                        // Passes the unmatched search text as entity_value, so the add screen
                        // receives what the user typed.
                        navigateToAddEntity(value)
                        closeSearchController()
                    }
                }
            }
        }
    }

    /**
     * Sets up the search controller for filtering results.
     */
    private fun setupSearchController(adapter: SearchResultAdapter) {
        searchController = SearchController<String> { query ->
            query?.let {
                adapter.setFiltering(true)
                adapter.setSearchQuery(it)
            }
        }.apply {
            attachSearchView(binding?.searchView, true)
            setSearchHint(searchHint)
            // Ties the controller to the view lifecycle rather than the fragment's, matching when
            // the binding exists.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DocumentSearchBinding.inflate(inflater)
        // Cannot be null here, because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drops the controller along with the binding so neither outlives the destroyed view.
        searchController = null
    }
}
