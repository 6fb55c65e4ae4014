/*
 * Hosts a nested navigation graph for the home tab, picks its start screen from the vehicle state,
 * and moves to the tracking dashboard when the vehicle list changes. onViewCreated registers on
 * the event bus, looks up the child NavHostFragment and its NavController, and inflates the
 * landing graph with a start destination chosen in updateStartDestination. onDestroyView
 * unregisters and drops those references, so the main-thread bus callbacks that read navController
 * act only between those two calls. isEnabled asks the topmost VehicleListFragment to handle a
 * back press, and a swipe refresh reloads vehicles through VehicleManager.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import app.base2.TrackedFragment
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import databinding.HomeBinding
import app.devices2.ResetDeviceDialog
import app.events.MessageEvent
import app.provider.ActivityNavigator
import app.ui.extensions.registerEventBus
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.landing.Toggleable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.DeviceUtils
import app.injection6.VehicleManager

/**
 * Fragment that acts as the list-container for the home page
 */
class HomeFragment : TrackedFragment(), Toggleable {
    // view binding
    private var binding: HomeBinding? = null

    /**
     * Both are set in bindNavHostFragment and cleared in onDestroyView, so they are null before
     * the view exists and after it is destroyed; every use goes through a safe call or an early
     * return.
     */
    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null

    override fun onRefresh() {
        // Per-device state kept in ResetDeviceDialog is emptied first, so the reload starts
        // without it.
        ResetDeviceDialog.stateMap.clear()
        VehicleManager.getInstance().reloadVehicles()
    }

    /**
     * @return SwipeRefreshLayout
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    /**
     * @return name of the analytics event logged for this tab
     */
    override fun getAnalyticsEventName(): String {
        val gpsStr = getString(R.string.gps_caps)
        // The GPS label is upper-cased and placed between the fixed prefix and suffix; a label of
        // "Gps", for example, yields App_Home_GPSTab_click.
        return String.format("App_Home_%1\$sTab_click", gpsStr.toUpperCaseLocalized())
    }

    fun getVehicleListFragment(): VehicleListFragment? {
        val inNavHost = navHostFragment ?: return null
        if (!isFragmentActive()) return null
        val children = inNavHost.childFragmentManager.fragments
        // The empty check is needed because last() throws on an empty list.
        if (children.isEmpty()) return null
        // Only the last child of the nav host's fragment manager is examined; any other fragment
        // type on top also gives null.
        val topFragment = inNavHost.childFragmentManager.fragments.last()
        return if (topFragment is VehicleListFragment) topFragment else null
    }

    /**
     * Invokes [callback] with whether the nav host currently shows the home tab.
     */
    fun callbackAfterTrackFragmentInitialization(callback: (onHomeFragment: Boolean) -> Unit) {
        // launchWhenStarted holds the block until the lifecycle reaches STARTED, which comes after
        // onViewCreated has bound navController, so the destination check sees the inflated graph.
        lifecycleScope.launchWhenStarted {
            callback(isOnHomeDestination())
        }
    }

    override fun isEnabled(): Boolean {
        // True only when a VehicleListFragment is on top and its handleBackPress returns true;
        // with no such fragment the result is false.
        return getVehicleListFragment()?.handleBackPress() ?: false
    }

    override fun getScreenClass(): String = "Home"


    override fun getScreenName(): String = "App_TRACKING_Mainpage"


    /**
     * Reacts to vehicle list updates posted on the event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeVehicleListChanges(dataManagerEvent: DataManagerEvent) {
        // Only the VEHICLE_LIST_UPDATED message is handled; after refresh(), the view moves to the
        // dashboard only when a GPS vehicle now exists and the home tab is still the current
        // destination, so other screens are not navigated away from.
        if ("VEHICLE_LIST_UPDATED" == dataManagerEvent.message) {
            refresh()
            if (VehicleManager.getInstance().hasGpsVehicle()) {
                if (isOnHomeDestination()) {
                    navigateToDashboard()
                }
            }
        }
    }

    /**
     * A row of the vehicle list was tapped: the vehicle's detail screen opens (it shows the no-GPS
     * or expired page itself for such a vehicle).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openVehicle(event: MessageEvent) {
        // A payload that is not a Long is ignored; all three messages open the same details
        // launcher with that id, and other messages do nothing.
        val vehicleId = event.`object` as? Long ?: return
        when (event.message) {
            "open_vehicle_detail_fragment", "open_no_gps_fragment", "open_veh_expired_fragment" ->
                ActivityNavigator.alertDetailsLauncher.open(requireContext(), vehicleId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeBinding.inflate(layoutInflater)
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistering here pairs with the registration in onViewCreated, so bus events stop
        // before navHostFragment, navController and binding are cleared.
        unregisterEventBus(this)
        navHostFragment = null
        navController = null
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        registerEventBus(this)
        bindNavHostFragment()
        // Must follow bindNavHostFragment, since updateStartDestination returns early while
        // navController is null.
        updateStartDestination()
    }

    private fun isOnHomeDestination(): Boolean {
        return navController?.currentDestination?.id == R.id.homeTabFragment
    }

    private fun navigateToDashboard() {
        // The tracking tab flag is set to false before navigating, as in the branch of
        // updateStartDestination that starts on the vehicle list.
        navigationActivity?.updateTrackingTab(false)
        navController?.navigate(R.id.action_homeTabFragment_to_trackingMainFragment)
    }

    private fun updateStartDestination() {
        val inNavHost = navController ?: return
        val navGraph = inNavHost.navInflater.inflate(R.xml.navigation_landing)
        // The home tab is the start only when there is no GPS vehicle and
        // DeviceUtils.isSupported() is false, with the tracking tab flag true; in the other three
        // cases the vehicle list starts and the flag is false.
        val startDestination = if (!VehicleManager.getInstance().hasGpsVehicle() && !DeviceUtils.isSupported()) {
            navigationActivity?.updateTrackingTab(true)
            R.id.homeTabFragment
        } else {
            navigationActivity?.updateTrackingTab(false)
            R.id.vehicleListFragment
        }
        navGraph.setStartDestination(startDestination)
        // setGraph installs the graph and navigates to its start destination, replacing whatever
        // the controller was showing.
        inNavHost.setGraph(navGraph)
    }

    private fun bindNavHostFragment() {
        val navHostView = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // A missing fragment, or one of another type, leaves both fields null, and later
        // navigation calls then do nothing.
        navHostFragment = navHostView as? NavHostFragment
        navController = navHostFragment?.navController
    }

    companion object {

        /**
         * @return HomeFragment instance
         */
        fun createInstance(): HomeFragment {
            return HomeFragment()
        }

    }

}
