/*
 * Hosts a device installation guide in a navigation graph whose start screen depends on the
 * "entry_source" intent extra, and passes back presses on to the nav host's top child fragment.
 * onCreate must set the content view before startInitialDestination, because the lazy
 * navController looks up the nav host fragment inside that layout. The binding is cleared in
 * onDestroy.
 */
package com.ixlevio.syleTia.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.base.BaseNavigationFragment
import binding.DeviceInstallationGuideBinding
import app.image.NavigationResources
import app.image.ResourceIds

class DeviceInstallationGuideActivity : BaseActivity() {
    private var binding: DeviceInstallationGuideBinding? = null
    /**
     * Resolved on first use, so it must not be read before setContentView has added the nav host;
     * the cast in findNavController throws if that fragment is absent.
     */
    private val navController: NavController by lazy {
        findNavController()
    }

    companion object

    private fun findNavController(): NavController {
        val navHostFragment =
            (supportFragmentManager.findFragmentById(ResourceIds.installationGuideNavHost) as NavHostFragment)
        return navHostFragment.navController
    }

    private fun startInitialDestination() {
        val graph = navController.navInflater.inflate(NavigationResources.deviceInstallationGuideGraph)
        // Missing extras or a missing key both give null here, which selects the default start
        // below.
        val entryPoint = intent?.extras?.getString("entry_source")
        // The match is exact: "select device fragment" starts at selectDeviceGuideStart, while
        // null or any other text, such as "Select device fragment", starts at defaultGuideStart.
        graph.setStartDestination(
            if (entryPoint == "select device fragment") {
                ResourceIds.selectDeviceGuideStart
            } else {
                ResourceIds.defaultGuideStart
            }
        )
        // The intent extras become the start destination's arguments, so the first guide screen
        // receives the same bundle.
        navController.setGraph(graph, intent.extras)
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val navHostFragment = fragmentManager.findFragmentById(ResourceIds.installationGuideNavHost) as NavHostFragment
        val fragments = navHostFragment.childFragmentManager.fragments
        if (fragments.isEmpty()) {
            super.onBackPressed()
            return
        }

        // The visible fragment of the nav host handles the back press
        val activeFragment = fragments.last()
        // A top fragment of any other type leaves the press unhandled, and the activity stays
        // open.
        if (activeFragment is BaseNavigationFragment) {
            activeFragment.finishIfNoBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceInstallationGuideBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        startInitialDestination()
        val toolbar = binding?.includeToolbar?.toolbar
        initializeChildActivityToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
