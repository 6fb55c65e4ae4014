/*
 * Hosts the drivers screen: it waits until the driver manager is initialised, then builds a
 * controller from the layout binding and the current search view, and routes refresh, search, menu
 * and bus events to it. onCreateView injects dependencies, registers on the bus and inflates the
 * binding. onCustomViewInflated then builds the controller at once, or shows the container and
 * starts the manager, so that the "notify_driver_data_initialised" event builds it later. Bus
 * messages that carry driver, vehicle or phone data become navigator calls, and onDestroyView
 * detaches and drops the controller and unregisters from the bus.
 */
package app.drivers.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import app.base2.TrackedFragment
import app.binding.CoordinatorBinding
import app.dashboard.feature.FeatureGatingManager
import app.exception.MessageException
import app.image.AppResourceIds
import app.image.LayoutIds
import app.image.MenuRes
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import app.injection5.DriverManager
import app.provider.ActivityNavigator
import app.ui.extensions.applyActionBarBackground
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setActionBarColor
import app.ui.extensions.setGone
import app.ui.extensions.ThemeExtensionsKt.setupSearchView
import app.ui.extensions.styleSearchText
import app.ui.extensions.unregisterEventBus
import app.util.UserUtil
import com.ixlevio.drivers.controller.DriversFragmentController
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import accesscontrol.NavigationPermissionsManager
import vehicles.VehicleNameListEventBus
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriversTabFragment : TrackedFragment(), MenuItem.OnActionExpandListener {

    companion object Factory {
        /**
         * Access needs driver permissions that are present and readable, and a user who is not
         * restricted; a null permissions object gives false.
         */
        private val hasDriverAccess get() = NavigationPermissionsManager.getDriverPermissions()?.isReadable == true
            && UserUtil.isRestrictedUser().not()

        val isDriverAccessEnabled: Boolean
            get() = DriversTabFragment.hasDriverAccess


        @JvmStatic
        fun newInstance(title: String?) = DriversTabFragment().apply {
            arguments = Bundle().apply { putString("title", title) }
        }
    }

    /**
     * Kept so that a controller built after the menu is inflated still receives the search view
     * from setupDriversController.
     */
    private var searchView: SearchView? = null
    /**
     * Null before driver data is initialised and after onDestroyView; every use is null-safe, so
     * refresh, search and bus events that arrive before setup do nothing.
     */
    private var driversController: DriversFragmentController? = null
    private lateinit var binding: CoordinatorBinding
    @Inject
    lateinit var activityNavigator : ActivityNavigator

    /**
     * Forwards the view only if a controller already exists; otherwise the stored reference is
     * passed in when setupDriversController builds one.
     */
    override fun onSearchView(searchView: SearchView) {
        this.searchView = searchView
        driversController?.attachSearchView(searchView)
    }

    override fun onCustomViewInflated(v: View) {
        setActionBarTitle(getString(AppResourceIds.drivers_title))
        // If data is already initialised, the controller is built now; otherwise the manager is
        // started and the build waits for the initialised bus event.
        if (DriverManager.getOrCreate().isInitialised()){
            setupDriversController()
        } else {
            binding.container.makeVisible()
            DriverManager.getOrCreate().startIfNeeded()
        }
    }

    override fun getCustomView(): View = binding.root

    override fun getSwipeRefreshLayout() = binding.refreshLayout

    override fun onRefresh() {
        driversController?.onDriversChanged()
    }

    override fun getAnalyticsEventName() = "App_SideDraw_DriverTab_click"

    override fun getScreenName(): String = "App_MANAGEDRIVER_Mainpage"
    override fun getScreenClass() = "Home"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Injection must run before any menu or bus handler uses activityNavigator, which is
        // lateinit and would throw if read unset.
        AppComponentHolder
            .getInstance()
            .appComponent
            .inject(this)
        setHasOptionsMenu(true)
        registerEventBus()
        // binding is lateinit and is read by getCustomView, getSwipeRefreshLayout and
        // onCustomViewInflated, so it must be set before any of them runs.
        binding = CoordinatorBinding.inflate(inflater)
        return inflateContentView(inflater, container, LayoutIds.fragment_drivers)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is taken off the lifecycle and the bus before it is dropped, so a
        // destroyed view's controller gets no further callbacks.
        driversController?.let { lifecycle.removeObserver(it) }
        driversController?.unregisterEventBus()
        driversController = null
        unregisterEventBus()
    }

    private fun setupDriversController() {
        // A repeated initialised event rebuilds the controller, so the old one is detached first;
        // this keeps two controllers from observing the lifecycle or the bus at once.
        driversController?.let { lifecycle.removeObserver(it); it.unregisterEventBus() }
        binding.container.setGone()
        // searchView may still be null here and is then attached later through onSearchView; the
        // lambda lets the controller start the fragment's refresh.
        driversController = DriversFragmentController(
            binding,
            searchView
        ) { refresh() }.also {
            lifecycle.addObserver(it)
            it.createProgressDialog(requireContext())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onEventReceived(driverManagerNotifier: DriverManagerNotifier) {
        // Only "notify_driver_data_initialised" is handled; any other message is ignored.
        when (driverManagerNotifier.message) {
            "notify_driver_data_initialised" -> {
                setupDriversController()
            }
        }
    }

    @Subscribe
    @Suppress("UNUSED")
    fun onEventReceivedFromFrag(vehicleNameListEventBus: VehicleNameListEventBus) {
        when(vehicleNameListEventBus.getMessage()){
            "vehicle_name_finalised" -> {
                // The payload is cast to a non-null Long, so a null or differently typed object
                // throws here.
                driversController?.assignVehicle(vehicleNameListEventBus.getObject() as Long)
            }
        }
    }

    private var menu: Menu? = null


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops repeated calls from stacking duplicate items.
        menu.clear()
        inflater.inflate(MenuRes.menu_drivers, menu)
        // The search item reports expand and collapse to this fragment, and its action view is
        // handed to onSearchView so the controller gets it.
        menu.findItem(ResourceIds.action_search)?.apply {
            setOnActionExpandListener(this@DriversTabFragment)
            (actionView as? SearchView)?.also { onSearchView(it) }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == ResourceIds.action_search -> (item.actionView as? SearchView)?.also {
                setupSearchView(
                    it,
                    getString(AppResourceIds.search_drivers_hint)
                )
            }
            item.itemId == ResourceIds.action_verify_driver -> {
                activityNavigator.openVerifyDriver(requireActivity(),
                    getString(AppResourceIds.verify_driver_title), getString(AppResourceIds.verify_driver_subtitle))
            }
        }
        // True is returned for every item, so even unmatched items are reported as handled.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The menu is cached so that the expand and collapse handlers can toggle items later.
        this.menu = menu
        menu.findItem(ResourceIds.action_verify_driver)
            ?.apply { isVisible = FeatureGatingManager.getInstance().isFeatureEnabled("general_verify_driver") }
        menu.findItem(ResourceIds.action_search)
            ?.run { isVisible = true }
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        requireActivity()
            .let { it as? AppCompatActivity }
            ?.setActionBarColor()
        // On collapse the controller's onDriversRemoved runs; the first item hidden on expand is
        // shown again, and the verify item's feature gate is applied again.
        driversController?.onDriversRemoved()
        // getItem(0) is chosen by position, not id, and it is the same item that
        // onMenuItemActionExpand hides.
        menu?.getItem(0)?.apply { isVisible = true }
        menu?.findItem(ResourceIds.action_verify_driver)
            ?.apply { isVisible = FeatureGatingManager.getInstance().isFeatureEnabled("general_verify_driver") }
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        requireActivity().let { it as? AppCompatActivity }?.applyActionBarBackground()
        (item.actionView as? SearchView)?.styleSearchText()
        // An empty filter string is applied as soon as search opens.
        driversController?.filterDrivers("")
        menu?.getItem(0)?.apply { isVisible = false }
        return true
    }


    @Subscribe
    @Suppress("UNUSED")
    fun onEventReceived(driversEventBus: MessageException) {
        // The payload casts are nullable, so a null object passes through, but an object of
        // another type throws. "open_verify_vehicle" opens the same verify-driver screen as the
        // menu item.
        when (driversEventBus.message) {
            "open_add_driver" -> activityNavigator.openAddDriver(requireActivity(),
                    driversEventBus.getObject() as DriverModel?)
            "open_select_vehicle" -> activityNavigator.openSelectVehicle(
                    requireActivity(),
                    driversEventBus.getObject() as Long?,
                    false
            )
            "make_a_call" -> activityNavigator.makeCall(
                    requireActivity(),
                    driversEventBus.getObject() as String?
            )
            "open_verify_vehicle" ->  activityNavigator.openVerifyDriver(requireActivity(),
                getString(AppResourceIds.verify_driver_title), getString(AppResourceIds.verify_driver_subtitle))
        }
    }
}
