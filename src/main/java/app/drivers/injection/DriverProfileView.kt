/*
 * Fills a driver profile header from a DriverModel and turns its taps into actions gated by the
 * current driver and document permissions. Construction injects dependencies and wires listeners
 * once, and each bindDriver call stores the driver, then refreshes text, the vehicle section and
 * the document badge. Calls, vehicle selection and editing are posted as events on the default
 * EventBus with a string key and payload, while the document icon opens the documents screen
 * directly. Listeners read the stored driver when tapped, so they use whichever driver was bound
 * last.
 */
package app.drivers.injection

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.View
import app.binding.HeaderBinding
import app.documents.DocumentManager
import app.dashboard.feature.FeatureGatingManager
import app.exception.MessageException
import com.ixlevio.R
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.menu.ViewVersionCache
import app.provider.ActivityNavigator
import app.ui.extensions.makeVisible
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import app.ui.extensions.setVisibility
import app.util.ToastUtils
import accesscontrol.NavigationPermissionsManager
import com.ixlevio.drivers.model.base.DriverModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverProfileView(val binding: HeaderBinding) {

    /**
     * Stays null until bindDriver is called, so every handler reads it null-safely and posts or
     * passes null fields if tapped first.
     */
    private var driver: DriverModel? = null

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private val context = binding.root.context

    /**
     * One shared instance, set both at construction and again when no vehicle is assigned.
     */
    private val assignVehicleClickListener by lazy {
        View.OnClickListener {
            onSelectVehicleClick()
        }
    }

    init {
        // Injection runs before listeners are wired so activityNavigator is set by the time the
        // document icon can be tapped.
        AppComponentHolder.instance.appComponent.inject(this)
        bindClickListeners()
    }

    private fun onSelectVehicleClick() {
        if (NavigationPermissionsManager.getDriverPermissions()?.isAssignable == true) {
            EventBus.getDefault()
                .post(MessageException("open_select_vehicle", driver?.vehicleId))
        } else {
            ToastUtils.showShortToast(context.resources.getString(R.string.unauthorised_action))
        }
    }

    private fun bindClickListeners() {
        binding.phoneNumberLl.setOnClickListener {
            makeCall()
        }
        binding.assignVehicleTv.setOnClickListener(assignVehicleClickListener)

        // Visibility is decided once here from the permissions at construction, while the click
        // handler below checks again on each tap.
        binding.editDetailIv.setVisibility(
            NavigationPermissionsManager.getDriverPermissions()?.isWritable == true
        )
        binding.editDetailIv.setOnClickListener {
            if (NavigationPermissionsManager.getDriverPermissions()?.isWritable == true) {
                EventBus.getDefault()
                    .post(MessageException("open_add_driver", driver))
            } else {
                ToastUtils.showShortToast(context.resources.getString(R.string.unauthorised_action))
            }
        }
        binding.showDocumentFl.setVisibility(
            (NavigationPermissionsManager.getDocumentPermissions()?.isReadable == true &&
                    FeatureGatingManager.getInstance().isFeatureEnabled("manage_documents_v2"))
        )

        binding.documentIcon.setOnClickListener {
            ViewVersionCache.getInstance()
                .markViewed("MANAGE_DRIVER_DOCUMENT_ICON", 1)
            // Refreshes the badge after marking the icon viewed, so the dot check in
            // loadDocumentCount runs again after the view is recorded.
            loadDocumentCount()
            activityNavigator.navigateToDocuments(context, Bundle().apply {
                putString("category", context.getString(R.string.driver_documents))
                putString("entity_type", "driver")
                // Driver fields may be null here, in which case the bundle carries null values.
                putString("entity_id", driver?.uniqueId)
                putString("entity_heading", context.getString(R.string.drivers))
                putString("entity_value", driver?.name)
                putString("entry_source", "driver_profile")
                putInt("nav_graph_res", R.xml.documents_nav_graph)
            })
        }
    }

    private fun makeCall() {
        EventBus.getDefault()
            .post(MessageException("make_a_call", driver?.phoneNumber))
    }

    private fun updateVehicleSection(driverModel: DriverModel?) {
        // With a vehicle assigned the button reads as dissociate and is shown only to users who
        // may assign; otherwise the else branch labels it associate or add vehicle.
        if (driverModel?.vehicleId != null) {
            val vehicleNumber =
                VehicleManager.getInstance().getVehicleNumber2(driverModel.vehicleId)
            binding.assignVehicleTv.setVisibility(
                NavigationPermissionsManager.getDriverPermissions()?.isAssignable == true
            )
            binding.assignVehicleTv.text = context.getString(R.string.dissociate)
            // Falls back to the not-assigned text when the lookup returns no number.
            binding.assignedVehicle.text = vehicleNumber ?: context.getString(R.string.not_assigned)
        } else {
            binding.assignVehicleTv.setEnabledAndListen(
                NavigationPermissionsManager.getDriverPermissions()?.isAssignable == true,
                assignVehicleClickListener
            )
            binding.assignedVehicle.text = context.getString(R.string.vehicle_not_assigned)
            // Users with assign permission see associate; for the rest the button is made visible
            // and reads add vehicle.
            binding.assignVehicleTv.apply {
                text =
                    if (NavigationPermissionsManager.getDriverPermissions()?.isAssignable == true) context.getString(R.string.associate)
                    else {
                        makeVisible()
                        context.getString(R.string.add_vehicle)
                    }
            }

        }
    }

    private fun bindDriverDetails() {
        binding.driverName.text = driver?.name
        binding.driverPhoneNumber.text = driver?.phoneNumber
        binding.driverLicense.text = driver?.licenseNumber
        binding.guarantorName.setDownText(driver?.guarantorName)
        binding.guarantorPhoneNumber.setDownText(driver?.guarantorPhoneNumebr)
        loadDocumentCount()
        updateVehicleSection(driver)
    }

    private fun loadDocumentCount() {
        // Returns early, leaving the badge as it was, when no driver or id is bound.
        val driverId = driver?.uniqueId?.toInt() ?: return
        CoroutineScope(Dispatchers.Main).launch {
            val docList = DocumentManager.getInstance().getDocumentsForEntity(driverId)
            // Until the documents icon has been opened, a dot is shown instead of the count
            if (ViewVersionCache.getInstance().needsUpdate("MANAGE_DRIVER_DOCUMENT_ICON")) {
                binding.documentsCountTv.setGone()
                binding.documentsDotTv.makeVisible()
            } else if (docList.isNullOrEmpty()) {
                binding.documentsCountTv.setGone()
                binding.documentsDotTv.setGone()
            } else {
                binding.documentsDotTv.setGone()
                binding.documentsCountTv.makeVisible()
                binding.documentsCountTv.text = docList.size.toString()
            }
        }
    }

    /**
     * Public entry point; each call re-reads permissions for the vehicle section and starts a new
     * document count load.
     */
    fun bindDriver(driverModel: DriverModel?) {
        driver = driverModel
        bindDriverDetails()
    }
}
