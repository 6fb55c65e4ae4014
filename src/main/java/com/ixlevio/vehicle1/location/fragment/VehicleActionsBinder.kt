/*
 * Builds the action panel for one VehicleDataModel. Share appears only when the vehicle's
 * permissions allow it, and ETA and nearest-vehicle appear only when their feature flags are on.
 * Each shown button gets a dialog or navigation listener, and a hidden button is set to gone.
 * Locate keeps its layout visibility and fetches fresh vehicle data before opening the map. The
 * navigator and dispatcher those listeners use are injected when the object is constructed.
 */
package com.ixlevio.vehicle1.location.fragment

import accesscontrol.NavigationPermissionsManager
import accesscontrol.VehiclePermission
import kotlinx.coroutines.MainCoroutineDispatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import databinding.VehicleActionsBinding
import app.dashboard.feature.FeatureGatingManager
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.provider.ActivityNavigator
import vehicle.sharelocation.ShareLocationFragment
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.injection6.VehicleManager

class VehicleActionsBinder(val vehicle: VehicleDataModel) {
    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    fun inflateView(fragmentActivity: FragmentActivity) = VehicleActionsBinding.inflate(LayoutInflater.from(fragmentActivity)).also {
            // Share is gated by a vehicle permission, while ETA and nearest-vehicle below are
            // gated by feature flags through setClickIfPermitted.
            if (NavigationPermissionsManager.hasPermission(VehiclePermission.SHARE_PERMISSION, vehicle.vehiclePermissions)) {
                it.shareLocation.makeVisible()
                it.shareLocation.setOnClickListener({
                    ShareLocationFragment.newInstance(vehicle.uniqueId.toLong())
                        .show(fragmentActivity.supportFragmentManager, "share_location_dialog_tag")
                })
            } else {
                it.shareLocation.setGone()
            }

            setClickIfPermitted("vehicle_eta", it.eta) {
                activityNavigator.openPlacePicker(fragmentActivity)
            }

            setClickIfPermitted("general_nearest_asset_locator", it.nearestVehicle) {
                activityNavigator.openNearestVehicle(fragmentActivity, vehicle.uniqueId.toLong())
            }

            it.locate.setOnClickListener {
                CoroutineScope(mainDispatcher).launch {
                    // Reloads the vehicle by unique id on the main dispatcher; if no vehicle or no
                    // coordinate is found, the click does nothing.
                    VehicleManager.getInstance().getVehicleDataByUniqueId(vehicle.uniqueId).await()?.let {
                        it.location?.latLng?.let { activityNavigator.openMap(fragmentActivity, it) }
                    }
                }
            }
    }

    /**
     * Fills the lateinit mainDispatcher and activityNavigator at construction, before any click
     * listener can read them.
     */
    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    private fun setClickIfPermitted(feature: String, view: View, listener: View.OnClickListener) {
        if (FeatureGatingManager.getInstance().isFeatureEnabled(feature)) {
            view.makeVisible()
            view.setOnClickListener(listener)
        } else {
            view.setGone()
        }
    }
}
