/*
 * Picks and starts a navigation graph for the document flows, then stays open to deeplink events.
 * In onCreate it sets the theme, inflates the layout, sets up the toolbar and registers on the
 * event bus before it reads the intent. A data URI with a host goes to DeeplinkHandler, and
 * anything else goes through navigateToEntryDestination. A later document_detail event rewrites
 * the intent extras and runs the same navigation again, so the intent's extras are the state both
 * paths read. Back and the toolbar home button both go to the topmost fragment in the nav host.
 */
package com.ixlevio.documents

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import app.base.ImagePickerActivity
import app.binding.DocumentNavigationBinding
import app.image.LayoutIds2
import app.image.NavigationResources
import app.image.ResourceIds
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import deeplink.DeeplinkEvent
import deeplink.DeeplinkHandler.INSTANCE as DeeplinkHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the document navigation flows.
 *
 * The `nav_graph_res` extra passed via intent determines which navigation
 * graph to load, and the `entry_source` extra determines its start destination.
 */

class DocumentNavigationActivity : ImagePickerActivity() {

    /**
     * Lazily retrieve the NavController from the NavHostFragment.
     */

    private fun findNavController(activity: DocumentNavigationActivity) = (activity.supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment).navController

    /**
     * Resolved on first use, so it must not be touched before setContentView has added the nav
     * host fragment in onCreate.
     */
    private val navController: NavController by lazy { findNavController(this) }

    lateinit var binding: DocumentNavigationBinding

    /**
     * Navigates to the proper destination in the correct NavGraph.
     * Reads:
     * - nav_graph_res → which root graph to load
     * - entry_source → which fragment the flow should open at
     */
    private fun navigateToEntryDestination() {

        // Falls back to the default graph both when the extra is missing and when the intent or
        // its extras are null.
        val navGraphResIdKey = intent?.extras?.getInt(
            "nav_graph_res",
            NavigationResources.navGraphDefault
        )?: NavigationResources.navGraphDefault

        val navGraphRes = navController.navInflater.inflate(navGraphResIdKey)

        /**
         * Determine which fragment to open first based on entry_source
         */

        val entrySource = intent.extras?.getString("entry_source")

        // Several sources share a destination, and an unknown or missing entry_source opens
        // vehicle selection; for example driver_profile and document_sheet_other both start at the
        // driver profile.
        val destination = when (entrySource) {
            "dashboard_document_list" -> ResourceIds.documentListDestination

            "driver_profile"         -> ResourceIds.driverProfileDestination
            "document_sheet_other"   -> ResourceIds.driverProfileDestination

            "vehicle_details_to_doc_details" -> ResourceIds.documentListDestination
            "vehicle_details_to_per_template" -> ResourceIds.perTemplateDestination

            "document_sheet"         -> ResourceIds.selectVehicleDestination

            //Document Reminder
            "source_document_reminder" -> ResourceIds.reminderDestination

            "select_service_record_vehicle" -> ResourceIds.selectVehicleDestination

            else -> ResourceIds.selectVehicleDestination
        }

        // The start destination is set on the inflated graph before setGraph, because setGraph
        // opens the start destination at once; the intent extras become that destination's
        // arguments.
        navGraphRes.setStartDestination(destination)
        navController.setGraph(navGraphRes,intent.extras) // initialize with start destination
    }

    // -------------------------------------------------------------------------
    // Deep Link + Default Intent Handling
    // -------------------------------------------------------------------------

    /**
     * Handles entry when the activity is launched via deep link.
     * If `uri.host` is present → delegate to DeeplinkHandler.
     * Otherwise → normal navigation.
     */
    private fun handleIntent() {
        val uri = intent.data

        // A URI without a host, or no URI at all, takes the ordinary extra-driven path.
        if (uri?.host != null) {
            DeeplinkHandler.openDocumentDetail(intent)
        } else {
            navigateToEntryDestination()
        }
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment
        // When the nav host holds fragments, only the last one is asked to finish, and if it is
        // not a BaseNavigationFragment the press does nothing; only an empty host falls back to
        // the default back handling.
        val fragment = navHostFragment.childFragmentManager.fragments
        if(fragment.isEmpty()){
            super.onBackPressed()
        }else{
            (fragment.last() as? BaseNavigationFragment)?.finishIfNoBackStack()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated below.
        setTheme(LayoutIds2.documentTheme)
        super.onCreate(savedInstanceState)
        binding = DocumentNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeChildActivityToolbar()
        // Paired with unregisterEventBus in onDestroy, so deeplink events reach this activity for
        // its whole created lifetime.
        registerEventBus(this)
        handleIntent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkReceived(eventBus: DeeplinkEvent) {
        // Only document_detail events act. The payload is cast to Uri, and its document_id query
        // value is passed on, or null if it is absent. The extras are written into the activity's
        // own intent, so navigateToEntryDestination and setGraph read them as if the activity had
        // been launched with them.
        if (eventBus.message == "document_detail") {
            val uri = eventBus.`object` as Uri
            val id = uri.getQueryParameter("document_id")
            intent.putExtra(
                "nav_graph_res",
                NavigationResources.navGraphDocumentDetail
            )
            intent.putExtra(
                "entry_source",
                "dashboard_document_list",
            )
            intent.putExtra("document_id", id)
            intent.putExtra(
                "open_details_type",
                "show_document"
            )
            navigateToEntryDestination()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button is handled the same way as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
