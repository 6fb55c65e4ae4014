/*
 * Hosts the report screens in a navigation host and picks which one opens first. onCreate sets the
 * layout and then builds the report graph, whose start destination comes from the
 * "report_destination" intent extra. The NavController is looked up lazily, once the layout
 * holding the host fragment exists.
 */
package com.ixlevio.newReports

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.BottomSheetListener
import app.image.NavigationResources
import app.image.ResourceIds
import app.base.BaseActivity2
import androidx.navigation.NavController

class ReportNavigationActivity : BaseActivity2() {

    private var binding: BottomSheetListener? = null
    private val navControllerLazy = lazy { findNavController() }

    private val navController: NavController
        get() = navControllerLazy.value

    // Inflates the report graph and picks its start destination from the intent extras
    private fun navigateToDestination() {
        val graph =
            navController.navInflater.inflate(NavigationResources.reportNavigation).apply {
                // A missing extras bundle or an unknown value falls back to reportsFragment; for
                // example, "generate_report_destination" opens generateReportFragment.
                val startDestination =
                    when (intent.extras?.getString("report_destination")) {
                        "report_email_destination" -> ResourceIds.reportEmailFragment
                        "generate_report_destination" -> ResourceIds.generateReportFragment
                        else -> ResourceIds.reportsFragment
                    }
                setStartDestination(startDestination)
            }
        // The intent extras become the start destination's arguments, so the first screen gets
        // whatever the launching intent carried.
        navController.setGraph(graph, intent.extras)
    }

    private fun findNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment
        return navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            BottomSheetListener.inflate(this.layoutInflater)
        setContentView(binding?.root)
        initializeChildActivityToolbar()
        // This must run after setContentView, because the first navController access casts the
        // host fragment found in that layout.
        navigateToDestination()
    }

    companion object
}
