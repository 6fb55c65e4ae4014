/*
 * Runs a driver list screen: it binds a recycler list to the drivers held by DriverManager,
 * filters it from a search view, shows a profile header for the tapped driver and sends vehicle
 * assign or unassign requests through the injected API client. Results come back as EventBus
 * events handled on the main thread. Those handlers refresh the list, dismiss the progress dialog,
 * or show a toast or snackbar on failure. The constructor registers on the bus, so unregister must
 * be called when the screen is torn down. createProgressDialog must run before assignVehicle if a
 * dialog is wanted, since progressDialog starts null and every use of it is null-safe.
 */
package com.ixlevio.drivers.controller

import android.util.Pair
import android.content.Context
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.CoordinatorBinding
import app.binding.HeaderBinding
import app.binding.ListContainerBinding
import app.dialog2.IndeterminateProgressDialog
import app.driver.manager.DriverApiClient
import app.driver.ui.DriverListAdapter
import app.drivers.injection.DriverProfileView
import app.exception.MessageException
import app.image.AppResourceIds
import app.image.DrawableIds
import app.injection2.AppComponentHolder
import app.injection5.DriverManager
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils

import accesscontrol.NavigationPermissionsManager

import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.initlializer.notify.DriverManagerNotifier

import db.SnackbarWrapper

import driver.sort.DriverNameSorterType

import app.network.NetworkUtils
import androidx.core.content.ContextCompat

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * stopRefreshingCallback is invoked when a refresh yields a non-empty list and again when a
 * refresh fails, so the owner can stop its pull-to-refresh spinner.
 */
class DriversFragmentController(
    private val binding: CoordinatorBinding,
    searchView: SearchView?,
    private val stopRefreshingCallback: () -> Unit,
) : DefaultLifecycleObserver {

    private lateinit var contentBinding: ListContainerBinding
    private var searchView: SearchView? = null
    /**
     * Holds the latest snapshot from DriverManager and drives the empty-state check. It is
     * declared List<*> and cast to List<DriverModel> where the adapter needs it.
     */
    private var drivers: List<*> = ArrayList<DriverModel>()
    private var adapter: DriverListAdapter? = null
    private var progressDialog: IndeterminateProgressDialog? = null
    /**
     * Set only by the "driver_layout_selected" event. Assign and unassign requests read its id, so
     * a request sent before any selection carries a null id.
     */
    private var selectedDriver: DriverModel? = null
    private var driverIdCardController: DriverProfileView? = null
    private var snackBarHelper: SnackbarWrapper? = null
    private val context = binding.root.context

    @Inject
    lateinit var driversHttpApiService: DriverApiClient

    private var isSearchViewAttached = false
    private var searchQuery: String? = null

    /**
     * The order matters: contentBinding must be bound before the header and recycler setup use it,
     * and the snackbar must exist before configureMessageBar, whose calls are null-safe and would
     * otherwise do nothing.
     */
    init {
        registerEventBus()
        injectDependencies()
        contentBinding = ListContainerBinding.bind(binding.root)
        initDriverIdCard(contentBinding.header)
        initSnackBar()
        configureMessageBar()
        this.searchView = searchView
        // This runs before drivers is loaded from DriverManager, so the adapter starts with the
        // empty initial list. The refreshDrivers call below hands it the real list.
        setupRecyclerView()
        if (!isSearchViewAttached && searchView != null) {
            attachSearchView(searchView)
        }
        drivers = DriverManager.getOrCreate().drivers
        refreshDrivers()
        setupFab()
    }

    fun unregister() {
        unregisterEventBus()
    }

    fun onDriversChanged() {
        fetchDrivers()
    }

    fun onDriversRemoved() {
        fetchDrivers()
    }

    /**
     * Both this method and driverEvents subscribe to DriverManagerNotifier, so each receives every
     * such event. This one acts only on the success message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: DriverManagerNotifier) {
        when (event.message) {
            "notify_driver_manager_refreshed_success" -> {
                refreshDrivers()
            }
        }
    }

    private fun refreshDrivers() {
        // The safe cast only checks that the value is a List. If DriverManager returns something
        // else, the whole refresh is skipped.
        val freshDrivers = DriverManager.getOrCreate().drivers as? List<DriverModel>
        if (freshDrivers != null) {
            drivers = freshDrivers
            updateEmptyState()
            if (freshDrivers.isNotEmpty()) {
                adapter?.setPendingList(freshDrivers)
            }
            setFooterVisible(true)
            contentBinding.footer.makeVisible()
        }
    }

    private fun setFooterVisible(visible: Boolean) {
        adapter?.sortBy(Pair(DriverNameSorterType(), visible))
    }

    fun injectDependencies() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    private fun initDriverIdCard(header: HeaderBinding) {
        driverIdCardController = DriverProfileView(header)
    }

    private fun initSnackBar() {
        val parentView = binding.root
        val message = context.getString(AppResourceIds.snackbar_message)
        val actionText = context.getString(AppResourceIds.snackbar_description)
        val retryText = context.getString(AppResourceIds.snackbar_action)

        this.snackBarHelper =
            SnackbarWrapper(
                parentView,
                message,
                actionText,
                retryText
            )
    }

    private fun setupRecyclerView() {
        val sortedList = drivers as List<DriverModel>
        val adapterInternal = DriverListAdapter(sortedList)
        this.adapter = adapterInternal

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        contentBinding.itemList.apply {
            layoutManager = linearLayoutManager
            adapter = adapterInternal
        }
    }

    private fun attachSearchListener() {
        searchView?.setOnQueryTextListener(createQueryListener())
    }

    /**
     * Submit and change both store the query and filter at once, so the list narrows as the user
     * types. Returning true marks the event as handled, which stops SearchView's default submit
     * behaviour.
     */
    private fun createQueryListener() = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            searchQuery = query
            filterDrivers(query)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            searchQuery = newText
            searchQuery?.let {
                filterDrivers(it)
            }
            return true
        }
    }

    /**
     * An empty list shows the snackbar with its action. A non-empty list stops the refresh spinner
     * and hides the snackbar.
     */
    private fun updateEmptyState() {
        if (drivers.isEmpty()) {
            snackBarHelper?.show()
            snackBarHelper?.showAction()
        } else {
            stopRefreshingCallback()
            snackBarHelper?.hide()
        }
    }

    /**
     * The dialog is shown first and dismissed later by the result event, or immediately inside
     * updateDriverVehicle when there is nothing to send.
     */
    fun assignVehicle(vehicleId: Long) {
        progressDialog?.show()
        updateDriverVehicle(vehicleId)
    }

    /**
     * Any id other than -1 assigns the selected driver to that vehicle. For example, vehicleId 42
     * with a driver whose uniqueId converts to 7 sends changeDriver(42, ChangeDriverRequest(7)).
     */
    private fun updateDriverVehicle(vehicleId: Long) {
        if (vehicleId != -1L) {
            driversHttpApiService.changeDriver(
                vehicleId,
                ChangeDriverRequest(selectedDriver?.uniqueId?.toLong())
            )
        } else {
            // -1 unassigns the selected driver from its current vehicle
            if (selectedDriver?.vehicleId != null) {
                selectedDriver?.vehicleId?.toLong()?.let {
                    driversHttpApiService.removeDriver(
                        it,
                        ChangeDriverRequest(selectedDriver?.uniqueId?.toLong())
                    )
                }
            } else {
                // No request is sent here, so no result event will arrive. Without this dismiss,
                // the non-cancelable dialog would stay on screen.
                progressDialog?.dismiss()
            }
        }
    }

    fun filterDrivers(query: String) {
        adapter?.setFiltering(true)
        adapter?.setSearchQuery(query)
    }

    private fun fetchDrivers() {
        driversHttpApiService.refreshDrivers()
    }

    /**
     * MessageException serves as a generic bus message. The type of its object payload depends on
     * the message: a DriverModel for a selection, and a String error text for failures.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemClickEvent(driversEventBus: MessageException) {
        when (driversEventBus.message) {
            "driver_layout_selected" -> showDriverIdCard(driversEventBus.`object` as DriverModel)
            "change_vehicle_success", "update_driver_success", "remove_driver_success", "create_driver_success" -> {
                // Success only asks the API to refresh. The list itself is updated later, when the
                // manager posts its refreshed event to onEventReceived.
                onDriversChanged()
                progressDialog?.dismiss()
            }

            "change_vehicle_failure" -> {
                ToastUtils.showShortToast(driversEventBus.`object` as String)
                progressDialog?.dismiss()
            }
            "remove_driver_failure" -> {
                ToastUtils.showShortToast(driversEventBus.`object` as String)
                progressDialog?.dismiss()
            }
        }
    }

    private fun showDriverIdCard(driver: DriverModel?) {
        selectedDriver = driver
        driverIdCardController?.bindDriver(driver)
    }

    /**
     * The empty-list action label is filled only for users with write permission. Otherwise the
     * action text stays empty.
     */
    private fun configureMessageBar() {
        val permissions = NavigationPermissionsManager.getDriverPermissions()
        val actionName = if (permissions?.isWritable == true) {
            context.getString(AppResourceIds.empty_drivers_action)
        } else {
            ""
        }

        val message = context.getString(AppResourceIds.empty_drivers_message)
        val description = ""
        val actionText = actionName

        snackBarHelper?.setContent(message, description, actionText)
        snackBarHelper?.setBackgroundColor(ContextCompat.getColor(context, DrawableIds.snackbar_background))
        snackBarHelper?.hide()
    }

    /**
     * The add button is shown only with write permission. Its click hands off to whoever handles
     * "open_add_driver" on the bus.
     */
    private fun setupFab() {
        val permissions = NavigationPermissionsManager.getDriverPermissions()
        binding.includedHeader.fabButton.setVisible(permissions?.isWritable == true)

        binding.includedHeader.fabButton.setOnClickListener { openAddDriver(it) }
    }

    /**
     * On a refresh failure, a connected device gets the refresh-failure text with no action, and
     * an offline device gets the offline message with the retry text. The add button is then
     * hidden, and only setupFab, which runs in init, makes it visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun driverEvents(events: DriverManagerNotifier) {
        when (events.message) {
            "notify_driver_manager_refreshed_failure" -> {
                if (NetworkUtils.isConnected()) {
                    val description = context.getString(AppResourceIds.refresh_failure_message)
                    snackBarHelper?.setContent(description, "", "")
                } else {
                    val message = context.getString(AppResourceIds.snackbar_message)
                    val description = context.getString(AppResourceIds.snackbar_action)
                    snackBarHelper?.setContent(message, "", description)
                }
                snackBarHelper?.setBackgroundColor(ContextCompat.getColor(context, DrawableIds.snackbar_background))
                snackBarHelper?.show()
                stopRefreshingCallback()
                val fabButton = binding.includedHeader.fabButton
                fabButton.setGone()
            }
        }
    }

    /**
     * Non-cancelable, so the user cannot dismiss it while an assign or unassign request is
     * pending.
     */
    fun createProgressDialog(context: Context) {
        progressDialog =
            IndeterminateProgressDialog(context).apply {
                setMessage(context.getString(AppResourceIds.progress_dialog_message))
                setCancelable(false)
            }
    }

    /**
     * Public, so a search view created after construction can be hooked up. init calls it only
     * when a non-null view was passed in.
     */
    fun attachSearchView(searchView: SearchView) {
        this.searchView = searchView
        attachSearchListener()
        isSearchViewAttached = true
    }

    companion object {
        /**
         * The clicked view is not used. The method only posts the request for another subscriber
         * to open the add-driver screen.
         */
        private fun openAddDriver(view: View) {
            EventBus.getDefault().post(MessageException("open_add_driver"))
        }
    }
}
