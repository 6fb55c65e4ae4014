/*
 * Builds a driver-and-duty panel from an inflated binding and keeps it in step with one vehicle's
 * assigned driver and active company. fetchVehicleDriver loads the vehicle, stores its first
 * driver id and active duty, then runs fetchDriverIfPossible, refreshDutyState and
 * updateDriverHint. Those methods show or hide the assign prompts and the active rows based on
 * NavigationPermissionsManager read and write flags. DutyController shares the same binding and
 * reports back through onDutyReady. EventBus handlers, registered in onCreate and unregistered in
 * onDestroy, update driverId, driverModel and the views when driver data loads, changes or is
 * removed.
 */
package com.ixlevio.vehicle1.controllers

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.driver.manager.DriverApiClient
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.vehicle1.duty.DutyController
import com.ixlevio.vehicle1.duty.model.Company
import databinding.DriverConsignerBinding
import app.injection5.DriverManager
import app.exception.MessageException
import app.ui.extensions.animateRotation
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import listeners.DutyListener
import app.provider.ActivityNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accesscontrol.NavigationPermissionsManager
import vehicle.history.repository.VehicleHistoryRepository
import com.ixlevio.R
import app.util.ToastUtils
import app.injection6.VehicleManager

/**
 * The inflater is used only to inflate the binding; onCreate and onDestroy run only once this
 * instance is added as an observer to a lifecycle.
 */
class DriverConsignerController(
    private val inflater: LayoutInflater
) : DefaultLifecycleObserver {

    /* ------------------------------------------------------------
     * Dependencies & Core State
     * ------------------------------------------------------------ */
    private val binding = DriverConsignerBinding.inflate(inflater)

    /**
     * Set through the setters or fetchVehicleDriver; driverId is also replaced by the EventBus
     * handlers.
     */
    private var vehicleId: Long? = null
    private var driverId: Long? = null
    private var driverModel: DriverModel? = null

    private var fetchJob: Job? = null
    private var activeCompany: Company? = null
    /**
     * Recomputed in loadDriverData; true only when an id is present and DriverManager returned a
     * model for it.
     */
    private var driverAssigned =  false

    /**
     * Assigned once in init.
     */
    private var dutyController: DutyController ? = null

    /* ------------------------------------------------------------
     * DI
     * ------------------------------------------------------------ */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var driversHttpApiService: DriverApiClient

    @Inject
    lateinit var settingsStore: VehicleHistoryRepository

    /* ------------------------------------------------------------
     * Init
     * ------------------------------------------------------------ */
    init {
        // Injection has to run before any lateinit field is read, including activityNavigator used
        // by the click listeners.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)


        // The DutyController writes into the same binding; when it reports a duty, the company is
        // stored, the duty rows are refreshed and the details layout is shown.
        dutyController = DutyController(
            binding,
            object : DutyListener {
                override fun onDutyReady(company: Company?) {
                    setActiveCompany(company)
                    refreshDutyState()
                    binding.clDriverConsignerLayout.animateVisibility(true)
                }
            }
        ).also { controller ->
            binding.root.let { view ->
                ViewTreeLifecycleOwner.get(view)?.lifecycle?.addObserver(controller)
            }
        }

        // Both assign sections start hidden, so no prompt shows before vehicle data or permissions
        // have been checked.
        setClickListeners()
        hideDriverAssignViews()
        hideDutyAssignViews()
    }

    /**
     * Hides the driver prompt and the active driver row; used at start, without driver read
     * permission, and when a driver update fails.
     */
    private fun hideDriverAssignViews(){
        binding.tvAssignDriverInactive.setGone()
        binding.rlAssignDriverActive.setGone()

    }

    /**
     * Hides the duty prompt, divider and active duty row together, so the divider never shows
     * without a duty row.
     */
    private fun hideDutyAssignViews() {
           binding.tvAssignDutyInactive.setGone()
           binding.viewDriverConsignerDivider.setGone()
           binding.rlAssignDutyActive.setGone()

    }


    /* ------------------------------------------------------------
     * Public API
     * ------------------------------------------------------------ */

    fun getRootView(): View = binding.root

    /**
     * Stores the id only; views change on the next fetch or event.
     */
    fun setVehicleId(id: Long?) {
        vehicleId = id
    }

    fun setDriverId(id: Long?) {
        driverId = id
    }

    /**
     * Runs on the main dispatcher so view updates after await stay on the UI thread. The job is
     * kept for onDestroy; a second call cancels the earlier job before replacing the reference.
     */
    fun fetchVehicleDriver(vehicleId: Long) {
        fetchJob?.cancel()
        fetchJob = CoroutineScope(mainCoroutineDispatcher).launch {
            // await suspends without blocking the main thread; a null vehicle leaves driverId and
            // activeCompany null, so both sections fall back to their prompt or hidden state.
            val vehicle = VehicleManager.getInstance()
                .getVehicleDataById(vehicleId).await()

            setVehicleId(vehicleId)
            // Only the first id of driverIdList is used; a null or empty list gives null.
            setDriverId(vehicle?.driverIdList?.firstOrNull())
            setActiveCompany(vehicle?.activeDuty)

            // Collapsing an open panel first returns the arrow to 0 so the rotation matches;
            // loadDriverData may expand it again when a driver is assigned.
            if (binding.clDriverConsignerLayout.isVisible) {
                collapseDetails()
            }


            // If DriverManager is not initialised yet, loading is deferred until the
            // "notify_driver_data_initialised" event.
            fetchDriverIfPossible()
            refreshDutyState()

            updateDriverHint()

        }
    }

    /**
     * Only stores the company; refreshDutyState reads it.
     */
    fun setActiveCompany(company: Company?) {
        activeCompany = company
    }

    /* ------------------------------------------------------------
     * Lifecycle
     * ------------------------------------------------------------ */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Paired with the unregister calls in onDestroy, so events stop arriving after the view's
        // lifecycle ends.
        registerEventBus()

        dutyController?.register()

    }

    override fun onDestroy (owner : LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels a pending fetch so it does not update views after destroy.
        fetchJob?.cancel()
        unregisterEventBus()

        dutyController?.unregister()
    }

    /* ------------------------------------------------------------
     * Click & UI Interaction
     * ------------------------------------------------------------ */
    private fun setClickListeners() {
        binding.run {
            // The arrow button and the hint text both toggle the same details panel.
            ibExpandCollapse.setOnClickListener { toggleDetails() }
            driverHint.setOnClickListener { toggleDetails() }

            callDriverButton.setOnClickListener { callDriver() }
            editDriverButton.setOnClickListener { editDriver() }
            endDutyTv.setOnClickListener { endDuty() }

            tvAssignDriverInactive.setOnClickListener { openDriverList() }
            tvAssignDutyInactive.setOnClickListener { openDutyList()}
        }


    }

    /**
     * The panel's current visibility is the only expanded/collapsed state; there is no separate
     * flag.
     */
    private fun toggleDetails() {
        binding.clDriverConsignerLayout.isVisible
                .let { visible ->
                    if (visible) collapseDetails() else expandDetails()
                }
    }

    private fun expandDetails() {
        // Opening rotates the arrow 0 to 180 and closing rotates it back, keeping the arrow
        // aligned with the panel.
        binding.clDriverConsignerLayout.animateVisibility(true)
        binding.ibExpandCollapse.animateRotation(startValue = 0f, endValue = 180f)
    }

    private fun collapseDetails() {
        binding.clDriverConsignerLayout.animateVisibility(false)
        binding.ibExpandCollapse.animateRotation(startValue = 180f, endValue = 0f)
    }

    private fun updateDriverHint(){

        binding.run{

            // Example: consigner and driver both readable gives assign_and_view; only consigner
            // readable gives view_only; consigner not readable gives see_consigner_details, even
            // when driver data is readable.
            driverHint.text = when{
                NavigationPermissionsManager.getConsignerPermissions()?.isReadable == true &&
                        NavigationPermissionsManager.getDriverPermissions()?.isReadable == true -> {
                    root.context.getString(R.string.assign_and_view)
                }
                NavigationPermissionsManager.getConsignerPermissions()?.isReadable == true -> {
                    root.context.getString(R.string.view_only)
                }
                else  -> {
                    root.context.getString(R.string.see_consigner_details)
                }
            }
        }
    }


    /* ------------------------------------------------------------
     * Driver Logic
     * ------------------------------------------------------------ */
    private fun loadDriverData() {
        // A null driverId skips the lookup and leaves driverModel null.
        driverModel = driverId?.let {
            DriverManager.getOrCreate().getDriverById(it)
        }

        driverAssigned = driverId != null && driverModel != null

        when{
            // Without driver read permission both driver rows stay hidden, whether or not a driver
            // is assigned.
            NavigationPermissionsManager.getDriverPermissions()?.isReadable == true -> {
                if(driverAssigned){
                    showActiveDriver()
                    // toggleDetails flips the current visibility; after fetchVehicleDriver has
                    // collapsed an open panel, this opens it.
                    toggleDetails()
                } else {
                    showAssignDriverPrompt()
                }
            }
           else ->{
                hideDriverAssignViews()
            }
        }

    }

    private fun showActiveDriver() {
        binding.tvAssignDriverInactive.setGone()
        binding.rlAssignDriverActive.makeVisible()
        // Shows the name from driverModel, which may be null.
        binding.driverName.text = driverModel?.name
    }

    private fun showAssignDriverPrompt(){
        binding.tvAssignDriverInactive.makeVisible()
        binding.rlAssignDriverActive.setGone()
    }

    private fun fetchDriverIfPossible() {
        when {
            // If DriverManager is initialised, the driver is read at once; otherwise startIfNeeded
            // is called and the initialised event later triggers loadDriverData.
            DriverManager.getOrCreate().isInitialised -> loadDriverData()
            else -> DriverManager.getOrCreate().startIfNeeded()
        }
    }

    private fun callDriver() {
        // The number comes from driverModel and is null when no driver has been loaded.
        activityNavigator.callNumber(
            binding.root.context,
            driverModel?.phoneNumber
        )
    }

    private fun editDriver() {
        // Editing needs driver write permission; otherwise only the no_permission toast is shown.
        if (NavigationPermissionsManager.getDriverPermissions()?.isWritable == true) {
            openDriverScreen(isEdit = true)
        } else {
            ToastUtils.showShortToast(
                binding.root.context.resources?.getString(R.string.no_permission)
            )
        }
    }

    private fun openDriverList() {
        openDriverScreen(isEdit = false)
    }

    private fun openDutyList() {
        dutyController?.assignDuty()
    }

    private fun openDriverScreen(isEdit: Boolean) {
        // Passes the current driverId, which is null when no driver is known.
        activityNavigator.openDriverAssignment(
            binding.root.context,
            isEdit,
            driverId
        )
    }
    /* ------------------------------------------------------------
 * Duty Logic
 * ------------------------------------------------------------ */

    private fun refreshDutyState() {
        // The duty controller receives the vehicle id on each refresh, but only once one has been
        // set.
        vehicleId?.let { dutyController?.setDutyId(it) }

        val hasDuty_perm   =
            NavigationPermissionsManager.getConsignerPermissions()?.isReadable == true

        // A missing company or a blank name both count as no active duty.
        val hasActiveDuty  = !activeCompany?.name.isNullOrBlank()

        // Example: read true with company "X" shows the active row; read and write true with no
        // company shows the prompt; read true and write false with no company hides everything;
        // read false hides everything.
        when  {
            hasDuty_perm  && hasActiveDuty  -> showActiveDuty()
            hasDuty_perm && NavigationPermissionsManager.getConsignerPermissions()?.isWritable ==true -> showAssignDutyPrompt()
                else -> hideDutyAssignViews()
        }
    }

    private fun showActiveDuty() {
        binding.run {
            tvAssignDutyInactive.setGone()
            viewDriverConsignerDivider.makeVisible()
            rlAssignDutyActive.makeVisible()
            showCompanyName()

            // The end-duty action is shown only with consigner write permission.
            if (NavigationPermissionsManager.getConsignerPermissions()?.isWritable == true) {
                endDutyTv.makeVisible()
            } else {
                endDutyTv.setGone()
            }
        }
    }

    /** Shows "Assign Duty" prompt */
    private fun showAssignDutyPrompt() {
        binding.run {
            tvAssignDutyInactive.makeVisible()
            rlAssignDutyActive.setGone()
        }
    }

    private fun showCompanyName() {
        binding.companyName.text = activeCompany?.name
    }

    /**
     * Ending is handled entirely by DutyController.
     */
    private fun endDuty() {
        dutyController?.endDuty()
    }
    /* ------------------------------------------------------------
     * Event Bus
     * ------------------------------------------------------------ */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDriversEvent(event: DriverManagerNotifier) {

        // Dispatch is by message string; any other message is ignored.
        when (event.message) {

            "notify_driver_data_initialised" -> {
                loadDriverData()
            }

            "notify_single_driver_updated_success" -> {

                // A null object clears driverModel and skips the id and view updates below.
                driverModel = event.`object` as DriverModel?

                driverModel?.let {
                    // uniqueId is converted to Long, so driverId follows the updated model.
                    driverId = it.uniqueId.toLong()
                    showActiveDriver()
                    binding.clDriverConsignerLayout.animateVisibility(true)
                }
            }

            "notify_single_driver_updated_failure" -> {
                // On failure both driver rows are hidden rather than left showing stale data.
                hideDriverAssignViews()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetDriverModel(driversEventBus: MessageException) {

        when (driversEventBus.message) {

            "change_vehicle_success" -> {
                // The new id is stored before refreshDriver is requested for it.
                driverId = driversEventBus.`object` as Long?
                driversHttpApiService.refreshDriver(driverId)
            }

            "remove_driver_success" -> {
                // After removal driverId becomes 0L rather than null, and the assign prompt is
                // shown with the panel opened.
                driverId = 0L
                showAssignDriverPrompt()
                binding.clDriverConsignerLayout.animateVisibility(true)
            }

            "remove_driver_failure" -> {
                // The failure payload is read as a String and shown as the toast text.
                ToastUtils.showShortToast(driversEventBus.`object` as String?)
            }

            "Select_driver" -> {
                // The payload -1L means remove the current driver; it uses driverModel's vehicleId
                // and uniqueId, which are null when no model is loaded.
                when (driversEventBus.`object` as Long?) {
                    -1L -> {
                        driversHttpApiService.removeDriver(
                            driverModel?.vehicleId,
                            ChangeDriverRequest(driverModel?.uniqueId?.toLong())
                        )
                    }
                else -> {
                        // With a loaded model the change targets the model's vehicleId; otherwise
                        // it targets this controller's vehicleId.
                        if (driverModel != null) {
                            driversHttpApiService.changeDriver(
                                driverModel?.vehicleId,
                                ChangeDriverRequest(driversEventBus.`object` as Long?)
                            )
                        } else {
                            driversHttpApiService.changeDriver(
                                vehicleId,
                                ChangeDriverRequest(driversEventBus.`object` as Long?)
                            )
                        }
                    }
                }
            }
        }
    }
}
