/*
 * Hosts the device navigation graph and turns scanned codes into a device lookup. On create it
 * sets the theme, inflates the layout, picks the graph's start destination from the intent's
 * "entry_source" extra, and observes the view model's scan state. Scan results go to the view
 * model. A found device opens the vehicle flow and closes this activity, while an error turns the
 * scanner back on.
 */
package com.ixlevio.device

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity2
import app.base.BaseNavigationFragment
import binding.ActivityDeviceNavigationBinding
import com.ixlevio.common.deviceScanner.DeviceCodeScannerFragment
import app.config2.ResultHolder
import devices.DeviceScanViewModel
import app.image.LayoutIds2
import app.image.NavigationResources
import app.image.ResourceIds
import scanner.ScanListener

class DeviceNavigationActivity : BaseActivity2(), ScanListener {
    private var binding: ActivityDeviceNavigationBinding? = null
    private val viewModel : DeviceScanViewModel by viewModels()

    /**
     * Lazy so the nav host is looked up only after setContentView; earlier, findFragmentById would
     * return null and the cast would throw.
     */
    private val navController by lazy { findNavController(this) }

    private fun findNavController(activity: DeviceNavigationActivity): NavController {
        val nav = activity.supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment
        return nav.navController
    }

    private fun setStartDestination() {
        // Inflate NavGraph
        val inflater = navController.navInflater
        val graph = inflater.inflate(NavigationResources.graph)

        val args = intent.extras
        val entrySource = args?.getString("entry_source")
        // A missing or unknown entry_source falls back to the default destination.
        graph.setStartDestination(when(entrySource) {
            "source_select_vehicle" -> ResourceIds.selectVehicleDestination
            "source_details" -> ResourceIds.detailsDestination
            else -> ResourceIds.defaultDestination
        })

        // The start destination gets the same extras the activity was started with, as its
        // arguments.
        navController.setGraph(graph, intent.extras)
    }

    override fun onScanResult(scanCodeResultText: String) {
        viewModel.submitScanCode(scanCodeResultText)
    }

    override fun onScanCleared() {}

    private fun observeScanState() {
        val scanState = viewModel.scanState()
        // Keeps a second observer from being added, which would handle each result twice.
        if (!scanState.hasObservers()) {
            scanState.observe(this) {
                handleScanState(it)
            }
        }
    }

    private fun handleScanState(data: ResultHolder<*>) {
        android.support.v4.media.session.b_2.a(data.value)

        // An error result turns the scanner back on so another code can be scanned. A device found
        // leads on to the vehicle it goes in, as a list row's assign does.
        val device = data.value as? Map<*, *>
        // Only an error-free result whose value is a map counts as a found device; "id" is read as
        // any Number and narrowed to Int.
        if (data.error == null && device != null) {
            getActivityNavigator().navigate(this, (device["id"] as Number).toInt(), device["serial_number"] as String?, "source_select_vehicle")
            // Finishing means Back from the next screen does not return to the scanner.
            finish()
        }
        // A success returns here, so the scanner is re-enabled only after an error.
        data.error ?: return
        getScannerFragment()?.setScannerActive(true)
    }

    private fun getScannerFragment(): DeviceCodeScannerFragment? {
        val navHost = supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment
        val fragments = navHost.childFragmentManager.fragments

        // Only the first child of the nav host is checked; if it is another fragment, nothing is
        // re-enabled.
        return fragments.firstOrNull() as? DeviceCodeScannerFragment
    }

    override fun onBackPressed() {
        val nav = supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment
        val fragments = nav.childFragmentManager.fragments

        // With no child fragments the default back handling runs; otherwise the last child
        // decides, and a child that is not a BaseNavigationFragment makes the press do nothing.
        if (fragments.isEmpty()) {
            super.onBackPressed()
        } else {
            val f = fragments.last() as? BaseNavigationFragment

            f?.finishIfNoBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(LayoutIds2.deviceNavigationTheme)
        super.onCreate(savedInstanceState)

        this.binding = ActivityDeviceNavigationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initializeChildActivityToolbar()

        setStartDestination()
        observeScanState()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow takes the same path as the system Back button.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
