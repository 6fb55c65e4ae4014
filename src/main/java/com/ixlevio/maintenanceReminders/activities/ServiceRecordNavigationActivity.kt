/*
 * Hosts the service record navigation flow and keeps the view model's serviceRecord in step with
 * selections posted on the event bus. onCreate inflates the layout and registers for events, then
 * builds the graph, because the lazy navController finds its host fragment in that layout.
 * Handlers run on the main thread and overwrite record fields, and onDestroy unregisters.
 */
package com.ixlevio.maintenanceReminders.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.ImagePickerActivity
import app.binding.ActivityServiceRecordNavigationBinding
import app.image.AppResourceIds
import app.image.NavigationResources
import app.image.ResourceIds
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.VendorModel
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceRecordNavigationActivity : ImagePickerActivity() {

    companion object {}

    lateinit var binding: ActivityServiceRecordNavigationBinding
    /**
     * Activity-scoped, so it survives configuration changes; the event handlers below write into
     * its serviceRecord.
     */
    val viewModel: ServiceRecordActivityViewModel by viewModels()
    /**
     * Resolved on first use from the inflated layout, so it must not be read before setContentView
     * in onCreate.
     */
    private val navController: NavController by lazy {
        supportFragmentManager
            .findFragmentById(ResourceIds.serviceRecordNavHost)
            .let { it as NavHostFragment }.navController
    }

    private fun setupNavGraph() {
        val inflater = navController.navInflater
        // getInt returns the default when the key is absent, and the elvis covers a launch with no
        // extras at all.
        val navGraphId = intent?.extras?.getInt("nav_graph_res", NavigationResources.serviceRecordNavGraph)
            ?: NavigationResources.serviceRecordNavGraph

        val navGraph = inflater.inflate(navGraphId)


        val sourceType = intent?.extras?.getString("entry_source")
        // Only this exact value switches the start; any other value, or none, uses the regular
        // start destination.
        val startDestinationResId = if (sourceType == "SOURCE_SELECT_TASK_FROM_FILTERS") {
            ResourceIds.selectTaskFromFiltersDestination
        } else {
            ResourceIds.serviceRecordStartDestination
        }

        navGraph.setStartDestination(startDestinationResId)
        // The intent extras become the start destination's arguments; null extras are allowed.
        navController.setGraph(navGraph, intent.extras)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun maintenanceEventReceived(event: MaintenanceReminderEvent) {
        // Unlisted messages are ignored. A payload of the wrong type casts to null and clears the
        // field, and nothing is written while serviceRecord is null.
        when (event.message) {
            "SELECTED_VENDOR_RECEIVED" -> {
                val selectedVendor = event.`object` as? VendorModel
                viewModel.serviceRecord?.vendorId = selectedVendor?.id
            }
            "SELECTED_VEHICLE_RECEIVED" -> {
                val selectedVehicle = event.`object` as? VehicleDataModel
                // A uniqueId such as "42" becomes 42L; a non-numeric one becomes null.
                viewModel.serviceRecord?.truckId = selectedVehicle?.uniqueId?.toLongOrNull()
            }
            "SERVICE_TASK_SELECTED_LIST_RECEIVED" -> {
                val selectedList = event.`object`
                // Generics are erased, so this checks only that the payload is an ArrayList, not
                // that its elements are Int.
                val taskIds = selectedList as? ArrayList<Int>
                viewModel.serviceRecord?.taskIds = taskIds
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceRecordNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerEventBus(this)
        val title: String = getString(AppResourceIds.serviceRecordTitle)
        initializeChildActivityToolbar(title, true)
        setupNavGraph()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so no events reach a destroyed activity.
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(events: VehicleManagerNotifier) {
        when (events.message) {
            "notify_single_vehicle_updated_success" -> {
                val currentVehicle = events.`object` as? VehicleDataModel
                // Sets truckId as SELECTED_VEHICLE_RECEIVED does; assigning value directly is
                // valid because MAIN mode delivers on the main thread.
                viewModel.serviceRecord?.apply {
                    truckId = currentVehicle?.uniqueId?.toLongOrNull()
                }
                viewModel.vehicleLiveData.value = currentVehicle
            }
        }
    }

}
