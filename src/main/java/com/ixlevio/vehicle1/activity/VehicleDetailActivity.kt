package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.base.BaseSearchFragment
import app.injection2.AppComponentHolder
import com.ixlevio.common.eventbus.PlainEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import deeplink.DeeplinkEvent
import deeplink.DeeplinkHandler
import kotlinx.coroutines.launch
import events.VehicleEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vehicle.viewmodel.VehicleDetailViewModel

/**
 * One vehicle's screen: a bottom bar of tabs (live view, history, reports, documents), each shown
 * in the container by its fragment key, with the vehicle's number as the title. The tab loaders
 * (LocationTabLoader, HistoryTabLoader, ...) decide per tab whether the tab itself, the expired
 * or the no-GPS fragment is shown.
 */
class VehicleDetailActivity : BaseActivity() {

    private val viewModel: VehicleDetailViewModel by ViewModelLazy(
        VehicleDetailViewModel::class,
        VehicleDetailViewModelStoreProvider(this),
        DefaultViewModelFactoryGetter(this)
    )

    private var vehicleData: VehicleDataModel? = null

    /** The fragment whose sheet the tab drives (the tab's own fragment, even under another one). */
    private var slidingSheetFragment: Fragment? = null

    private lateinit var bottomNavigationView: BottomNavigationView

    init {
        // the navigator that the picked place's ETA screen is opened through (handlePlaceResult)
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    fun getViewModelFor(): VehicleDetailViewModel = viewModel

    fun getVehicleId(): Long = viewModel.selectedVehicleId

    fun getVehicleData(): VehicleDataModel? = vehicleData

    fun setVehicleData(vehicle: VehicleDataModel?) {
        vehicleData = vehicle
        invalidateOptionsMenu()
    }

    fun setSlidingSheetFragment(fragment: Fragment?) {
        slidingSheetFragment = fragment
    }

    fun getBottomNavigationView(): BottomNavigationView = bottomNavigationView

    fun getLocationMenuItem(): MenuItem? = bottomNavigationView.menu.findItem(R.id.vehicle_tab_live_view)

    fun getHistoryMenuItem(): MenuItem? = bottomNavigationView.menu.findItem(R.id.vehicle_tab_history)

    fun getReportMenuItem(): MenuItem? = bottomNavigationView.menu.findItem(R.id.vehicle_tab_reports)

    fun getFilters(): String? = intent.getStringExtra(filtersKey)

    fun getReportTab(): Int? = if (intent.hasExtra(reportTabKey)) intent.getIntExtra(reportTabKey, 0) else null

    /**
     * Shows the fragment kept under the key in the container (an unknown key shows nothing), added
     * once and then shown again with its view, while the others are hidden; the other tabs stop
     * following the selected vehicle and this one starts.
     */
    fun showFragment(key: String) {
        val fragment = viewModel.getFragment(key) ?: return
        EventBus.getDefault().post(PlainEvent(key))
        supportFragmentManager.executePendingTransactions()
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it !== fragment && it.id == R.id.vehicle_detail_container }.forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.vehicle_detail_container, fragment, key)
        transaction.commitAllowingStateLoss()
        (fragment as? BaseSearchFragment)?.startObserving()
    }

    fun getTabIdForFragment(key: String?): Int = when (key) {
        "History" -> R.id.vehicle_tab_history
        "Reports" -> R.id.vehicle_tab_reports
        "Documents" -> R.id.vehicle_tab_documents
        else -> R.id.vehicle_tab_live_view
    }

    fun selectTabFromActivity(itemId: Int) {
        bottomNavigationView.selectedItemId = itemId
    }

    /**
     * The vehicle's details (display number, icon, device), whose result onActivityResult reads; the mobilize sheet,
     * offered when the vehicle can be immobilized (its device, the user's permission, not expired).
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val vehicle = vehicleData ?: return true
        menu.add(Menu.NONE, R.id.vehicle_details_menu, Menu.NONE, R.string.vehicle_details_menu)
        // the DVR page (its requested clips, and a new request) for a vehicle with a camera
        if (vehicle.isVtSupported == true) menu.add(Menu.NONE, R.id.vehicle_dvr_menu, Menu.NONE, R.string.dvr_label)
        if (landing.report.canImmobilize(vehicle.isUsesImmobilization, vehicle.vehiclePermissions, vehicle.isExpired)) {
            menu.add(Menu.NONE, R.id.vehicle_mobilize_menu, Menu.NONE, R.string.mobilize_logs_title)
        }
        // an electric vehicle whose battery (BMS) takes commands: its charging/discharging sheet
        if (vehicle.isElectricVehicle == true && vehicle.usesBmsImmobilization == true) {
            menu.add(Menu.NONE, R.id.vehicle_battery_menu, Menu.NONE, R.string.battery_charging_menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.vehicle_details_menu) {
            startActivityForResult(Intent().setClassName(this, VEHICLE_ICON_DETAIL).putExtra(vehicleIdKey, getVehicleId()), 0)
            return true
        }
        if (item.itemId == R.id.vehicle_dvr_menu) {
            showFragment("DVR")
            return true
        }
        if (item.itemId == R.id.vehicle_battery_menu) {
            app.ui.singletons.BatteryChargingFragment.Companion6.newInstance(getVehicleId(), vehicleData?.vehicleNumber)
                .show(supportFragmentManager, "vehicle_battery")
            return true
        }
        if (item.itemId != R.id.vehicle_mobilize_menu) return super.onOptionsItemSelected(item)
        app.vehicle.mobilize.VehicleMobilizeFragment.newInstance(getVehicleId()).show(supportFragmentManager, "vehicle_mobilize")
        return true
    }

    /** The vehicle's details as the live view receives them (BaseActivity registers the screen on the bus): the bar's actions follow them. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleDataReceived(event: VehicleEvent) {
        val vehicle = event.`object` as? VehicleDataModel ?: return
        if (event.message == "vehicle_data_received" && vehicle.uniqueId == getVehicleId().toString()) setVehicleData(vehicle)
    }

    /** The mobilization state the live view reports, shown under the title. */
    fun updateMobilizationStatus(text: Int) {
        viewModel.subtitle = getString(text)
        supportActionBar?.subtitle = viewModel.subtitle
    }

    fun updateBottomMenuAsync() = lifecycleScope.launch {
        setVehicleData(viewModel.fetchVehicleDetails().await())
    }

    fun updateVehicleActionsAsync() = lifecycleScope.launch {
        viewModel.refreshLocationFragment()
    }

    fun loadVehicleIconAsync() = lifecycleScope.launch {
        viewModel.resetLocationFragment()
    }

    private fun onTabSelected(item: MenuItem): Boolean {
        viewModel.tabType = item.itemId
        lifecycleScope.launch {
            when (item.itemId) {
                R.id.vehicle_tab_live_view -> loadLocationTab(this@VehicleDetailActivity)
                R.id.vehicle_tab_history -> loadHistoryTab(this@VehicleDetailActivity, item)
                R.id.vehicle_tab_reports -> loadReportsTab(this@VehicleDetailActivity)
                R.id.vehicle_tab_documents -> {
                    val wasDocuments = "Documents".equals(viewModel.pendingTabKey, true)
                    loadDocumentsTab(true, this@VehicleDetailActivity)
                    viewModel.pendingTabKey = "Documents"
                    if (!wasDocuments && vehicleData?.isGpsInstalled != false && vehicleData?.isExpired != true) {
                        showFragment("Documents")
                    }
                }
            }
            viewModel.logTabView()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_detail)
        initializeChildActivityToolbar("", true)
        bottomNavigationView = findViewById(R.id.vehicle_detail_bottom_navigation)

        // A link carries only its URI: the link handler hands it back ("vehicle_detail") before the id is read.
        if (intent.data?.host != null) DeeplinkHandler.INSTANCE.openVehicleDetail(intent)
        viewModel.selectedVehicleId = intent.getLongExtra(vehicleIdKey, 0L)
        viewModel.setVehicleId(viewModel.selectedVehicleId)
        viewModel.createFragments(getFilters(), getReportTab())
        viewModel.tabSelection.observe(this, FunctionObserver<String> { tab -> selectTabFromActivity(getTabIdForFragment(tab)) })

        lifecycleScope.launch {
            setToolbarTitle(viewModel.fetchVehicleStatusText().await())
        }
        bottomNavigationView.setOnItemSelectedListener { onTabSelected(it) }
        val tab = intent.getStringExtra(tabKey) ?: viewModel.locationFragmentKey
        selectTabFromActivity(getTabIdForFragment(tab))
        lifecycleScope.launch { refreshTab(intent.hasExtra(tabKey), tab, this@VehicleDetailActivity) }
    }

    /** A link's vehicle, named by its vehicle_id, becomes the screen's vehicle extra. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkReceived(event: DeeplinkEvent) {
        if (event.message == "vehicle_detail") {
            intent.putExtra(vehicleIdKey, (event.`object` as? Uri)?.getQueryParameter("vehicle_id")?.toLongOrNull() ?: 0L)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        lifecycleScope.launch {
            handlePlaceResult(resultCode, data, this@VehicleDetailActivity)
            if (resultCode == RESULT_OK && data?.hasExtra(iconKindKey) == true) {
                refreshVehicleData(this@VehicleDetailActivity)
            }
            // the name or number saved in the vehicle's details becomes the title
            if (resultCode == RESULT_OK) data?.getStringExtra(displayNameKey)?.let { setToolbarTitle(it) }
        }
    }

    companion object {
        const val vehicleIdKey = "vehicle_id"
        const val tabKey = "vehicle_detail_tab"
        const val filtersKey = "filters"
        const val reportTabKey = "report_tab"
        const val iconKindKey = "icon_kind"
        const val displayNameKey = "display_name"
        private const val VEHICLE_ICON_DETAIL = "com.ixlevio.vehicle1.activity.VehicleIconDetailActivity"

        /** Puts every tab's icon back to its plain form; the tab being opened then marks its own. */
        @JvmStatic
        fun refreshMenuIcons(activity: VehicleDetailActivity) {
            val menu = activity.bottomNavigationView.menu
            menu.findItem(R.id.vehicle_tab_live_view)?.setIcon(R.drawable.ic_vehicle_tab_location)
            menu.findItem(R.id.vehicle_tab_history)?.setIcon(R.drawable.ic_vehicle_tab_history)
            menu.findItem(R.id.vehicle_tab_reports)?.setIcon(R.drawable.ic_vehicle_tab_report)
        }
    }
}
