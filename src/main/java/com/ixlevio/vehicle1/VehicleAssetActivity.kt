/*
 * Shows one of three screens for a vehicle inside a single fragment container, picked from the
 * launching intent's extras. onCreate applies the theme, then in a coroutine sets the content
 * view, loads the vehicle number and uses it as the toolbar title. onContentViewReady calls
 * setupTabs, which registers a factory per tag and shows the entry FragmentTabManager finds for
 * the intent. vehicleId and activeTag are written there. Activity results are passed on to every
 * attached fragment.
 */
package com.ixlevio.vehicle1

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.image.LayoutIds
import app.image.LayoutIds2
import app.image.ResourceIds
import app.injection6.VehicleManager
import app.ui.FragmentTabManager
import app.ui.extensions.setActivityTheme
import app.vehicle.eta.VehicleEtaFragment
import app.driverselect.DriverNameListDialog
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import vehicledetail.VehicleDetailFragment

class VehicleAssetActivity : BaseActivity2() {

    private var fragmentTabs: FragmentTabManager? = null
    private var vehicleId: Long = 0L
    /**
     * Starts on the detail tag and is replaced in setupTabs by the tag of the entry found for the
     * intent.
     */
    private var activeTag = "vehicle_detail_nal"

    /**
     * Loads the vehicle number for the vehicle id passed in the intent extras,
     * or an empty string when there is none.
     */
    private suspend fun fetchVehicleNumber(): String {
        val vehicleManager = VehicleManager.getInstance()
        val intent = this.intent
        // The "eta_fragment" id is checked before "vehicle_detail_nal", so it wins when both are
        // set, and 0 counts as absent. Example: eta_fragment=0 and vehicle_detail_nal=42 loads
        // vehicle 42.
        val vehicleData: VehicleDataModel? = when {
            intent == null -> null

            intent.getLongExtra("eta_fragment", 0L)
                != 0L -> vehicleManager
                .getVehicleDataById(intent.getLongExtra("eta_fragment", 0L)).await()

            intent.getLongExtra(
                "vehicle_detail_nal",
                0L
            ) != 0L -> vehicleManager
                .getVehicleDataById(intent.getLongExtra("vehicle_detail_nal", 0L)).await()

            else -> null
        }
        // A vehicle that is not found, or one with no number, gives an empty title.
        val vehicleNum = vehicleData?.vehicleNumber
        return vehicleNum ?: ""
    }

    private fun setupTabs(intent: Intent) {
        val activity = this@VehicleAssetActivity
        // Keeps the current vehicleId, which starts at 0, when the extra is missing.
        vehicleId = intent.getLongExtra("vehicle_detail_nal", vehicleId)

        fragmentTabs = FragmentTabManager(
            supportFragmentManager, "vehicle_detail_nal"
        )

        // Each factory reads the intent only when it runs, with vehicleId as the fallback id.
        fragmentTabs?.register("vehicle_detail_nal", 1) {
            VehicleDetailFragment.newInstance(
                intent.getLongExtra("vehicle_detail_nal", activity.vehicleId)
            )
        }

        fragmentTabs?.register("eta_fragment", 1) {
            val selectedVehicleId = intent.getLongExtra("eta_fragment", activity.vehicleId)
            // The safe cast gives null when the "place" extra is some other Parcelable type.
            val locoplace = intent.getParcelableExtra<Parcelable>("place") as? LocoPlace
            val iconDetail = intent.getParcelableExtra<VehicleIconDetail>("vehicle_icon_details")

            VehicleEtaFragment.newInstance(selectedVehicleId, locoplace, iconDetail)
        }

        fragmentTabs?.register("driver_name_list", 1) {
            // Defaults to 0, not to vehicleId as the other two tags do.
            val driverVehicleId = intent.getLongExtra("driver_name_list", 0L)
            val isUnselect = intent.getBooleanExtra("add_unselect_driver", false)

            DriverNameListDialog.newInstance(driverVehicleId, isUnselect)
        }
        // Activate initial tab
        val initialEntry = fragmentTabs?.findByIntent(intent)
        // When no entry matches, the detail tag is recorded, but show is skipped because
        // initialEntry is null.
        activeTag = initialEntry?.tag ?: "vehicle_detail_nal"
        initialEntry?.show(ResourceIds.fragmentContainer, allowBackStack = false)
    }

    override fun onContentViewReady(view: View) {
        val intent = intent
        setupTabs(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment in the manager receives each result, whatever its requestCode.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityTheme(LayoutIds2.activityTheme)
        // The content view is set before the suspending fetch, so the title is applied only after
        // the vehicle lookup completes.
        lifecycleScope.launchWhenCreated {
            setupContentView(LayoutIds.activityVehicleAsset, ResourceIds.contentContainer)
            val title = fetchVehicleNumber()
            initializeChildActivityToolbar(title, true)
        }
    }

    /**
     * Only calls super.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
