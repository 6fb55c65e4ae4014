/*
 * Hosts the service schedule navigation flow, inflating the graph named by the launch intent or a
 * default one. The start destination is chosen only when the intent carries extras; without extras
 * the graph keeps its own. A matching result from a started activity pops the current destination
 * off the back stack.
 */
package com.ixlevio.maintenanceReminders.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.ImagePickerActivity
import app.binding.ActivityServiceScheduleNavigationBinding
import app.image.AppResourceIds
import app.image.NavigationResources
import app.image.ResourceIds

class ServiceScheduleNavigationActivity : ImagePickerActivity() {
    companion object {}

    lateinit var binding: ActivityServiceScheduleNavigationBinding
    /**
     * The lookup needs the inflated layout, so setupNavGraph runs only after setContentView.
     */
    private val navController: NavController by lazy {
        supportFragmentManager
            .findFragmentById(ResourceIds.serviceScheduleNavHost)
            .let { it as NavHostFragment }.navController
    }

    private fun setupNavGraph() {
        val inflater = navController.navInflater
        val navGraphId = intent?.extras?.getInt("nav_graph_res", NavigationResources.serviceScheduleNavGraph)
            ?: NavigationResources.serviceScheduleNavGraph
        val graph =
            inflater.inflate(navGraphId)

        // Any entry_source other than the dashboard record list value, including a missing one,
        // starts at the schedule start destination.
        intent?.extras?.let {
            val entrySource = it.getString("entry_source")
            if (entrySource == "SOURCE_DASHBOARD_SERVICE_RECORD_LIST") {
                graph.setStartDestination(ResourceIds.serviceRecordListDestination)
            } else {
                graph.setStartDestination(ResourceIds.serviceScheduleStartDestination)
            }
        }

        navController.setGraph(graph, intent.extras)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; any other result only reaches the base handler.
        if (requestCode == 2000 && resultCode == 100) {
            navController.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceScheduleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title: String = getString(AppResourceIds.serviceScheduleTitle)
        initializeChildActivityToolbar(title, true)
        setupNavGraph()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like back, and the event is consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
