/*
 * Hosts a navigation graph for adding a service schedule, with a three-step progress stepper and a
 * view model shared with the graph's fragments. The activity also acts as the recipients screen's
 * view and the stepper's listener. EventBus is registered in onCreate and unregistered in
 * onDestroy. Between those points, events fill in the view model's serviceSchedule (task ids,
 * truck id) and finish the screen after a create or update succeeds. Saving happens on two paths:
 * choosing recipients saves and shows a confirmation dialog, and the confirm menu item asks for
 * confirmation before observing the schedule result, which finishes with result code 100.
 */
package com.ixlevio.maintenanceReminders.activities

import accesscontrol.NavigationPermissionsManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity2
import app.binding.AddServiceScheduleNavigationBinding
import app.config2.ResultHolder
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import app.image.AppResourceIds
import app.image.MenuRes
import app.image.NavigationResources
import app.image.ResourceIds
import app.maintenance2.MaintenanceReminderViewModel
import app.notifications2.SelectRecipientsView
import app.stepper.StepKey
import app.stepper.StepListener
import app.ui.extensions.registerEventBus
import app.ui.extensions.setVisibility
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils
import com.ixlevio.accesscontrol.model.ReadWritePermissions
import com.ixlevio.common.selectRecipient.SelectRecipientsFragment
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ScheduleDetailEvent
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.maintenanceReminders.models.ServiceScheduleEvent
import maintenance.fragments.ScheduleFormFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddServiceScheduleNavigationActivity : BaseActivity2() , SelectRecipientsView, StepListener {

    val viewModel: MaintenanceReminderViewModel by viewModels()
    /**
     * Lazy, so the NavHostFragment lookup runs on first use. That is in setupNavGraph, after
     * setContentView has added the host fragment.
     */
    private val navController: NavController by lazy { findNavController() }
    lateinit var binding: AddServiceScheduleNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddServiceScheduleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any step can post events; onDestroy unregisters it.
        registerEventBus(this)
        initializeChildActivityToolbar(getString(AppResourceIds.add_service_schedule_title), true)
        setupNavGraph()
        observeStepperVisibility()
        observeLoader()
        setupStepperItems()
    }

    private fun observeSchedule() {
        // The loader is raised before the result arrives. handleScheduleResult lowers it only when
        // the result holds a value or an error, so a result with neither leaves it showing.
        viewModel.showLoaderLiveData.value = true
        val scheduleData = viewModel.scheduleLiveData
        // The hasObservers guard keeps a repeated confirm from adding a second observer, though
        // the loader is still raised again.
        if (scheduleData != null && !scheduleData.hasObservers()) {
            scheduleData.observe(this) {
                handleScheduleResult(it)
            }
        }
    }

    private fun handleScheduleResult(result: ResultHolder<ServiceSchedule>) {
        result.value?.let { schedule ->

            viewModel.showLoaderLiveData.value = false
            EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
            // Result code 100 tells the launching screen that a schedule was saved before this
            // activity closes.
            setResult(100)
            finish()
        }

        result.error?.let { error ->
            viewModel.showLoaderLiveData.value = false
            ToastUtils.showShortToast(error.message)
        }
    }

    private fun setupStepperItems() {
        val firstStepName = getString(AppResourceIds.stepper_first_step)
        // Step indices 0, 1 and 2 give the stepper its order; nextStep and previousStep move
        // between them.
        val firstStep = StepKey(0, firstStepName)

        val secondStepName = getString(AppResourceIds.stepper_second_step)
        val secondStep = StepKey(1, secondStepName)

        val thirdStepName = getString(AppResourceIds.stepper_third_step)
        val thirdStep = StepKey(2, thirdStepName)

        val items = arrayListOf(firstStep, secondStep, thirdStep)
        binding.progressStepper.setList(items)
    }

    private fun findNavController(): NavController {
        // Throws ClassCastException if the container holds anything other than a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    private fun observeLoader() {
        val showLoader = viewModel.showLoaderLiveData
        // Guarded so that an observer already attached is not added a second time.
        if (!showLoader.hasObservers()) {
            showLoader.observe(this) {
                updateLoader(it)
            }
        }
    }

    private fun updateLoader(isVisible: Boolean) {
        binding.loader.llLoader.setVisibility(isVisible)
    }

    private fun observeStepperVisibility() {
        val editableData = viewModel.editableLiveData
        if (!editableData.hasObservers()) {
            editableData.observe(this) {
                updateStepperVisibility(it)
            }
        }
    }

    private fun updateStepperVisibility(isVisible: Boolean) {
        binding.progressStepper.setVisibility(isVisible)
    }

    private fun onScheduleCreated(result: ResultHolder<ServiceSchedule>) {
        viewModel.showLoaderLiveData.value = false
        result.value?.let {
            // On success, the created-schedule dialog receives the view model's isLoaderShown
            // flag. On failure, the toast shows the error's message, which may be null.
            ScheduleFormFragment.newInstance(viewModel.isLoaderShown)
                .show(supportFragmentManager, "service_schedule_created_dialog")
        } ?: run {
            ToastUtils.showShortToast(result.error?.message)
        }
    }

    private fun setupNavGraph() {
        val inflater = navController.navInflater
        // getInt already falls back to the default graph when the key is missing. The elvis covers
        // a null intent or null extras.
        val navGraphResId = intent?.extras?.getInt(
            "nav_graph_res",
            NavigationResources.default_nav_graph
        ) ?: NavigationResources.default_nav_graph
        val navGraph = inflater.inflate(navGraphResId)

            val normalFlow = ResourceIds.start_destination
            // The start destination is always overridden, whatever the chosen graph declares.
            navGraph.setStartDestination(normalFlow)


        // The intent extras become the start destination's arguments.
        navController.setGraph(navGraph, intent.extras)

    }

    fun setTitle(title: String) {
        setupToolbar(title, true)
    }

    override fun setRecipients(recipients: ArrayList<String>) {
        // Recipients are stored in the view model before saving, so the save includes them.
        setSelectedRecipients(recipients)
        val saveData = viewModel.saveSchedule()
        if (saveData != null && !saveData.hasObservers()) {
            saveData.observe(this) {
                onScheduleCreated(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun maintenanceEventReceived(event: MaintenanceReminderEvent) {
        when (event.getMessage()) {
            "SERVICE_TASK_SELECTED_LIST_RECEIVED" -> {
                // A list keeps only its Int elements: [3, "x", 5] becomes [3, 5]. A non-list
                // object sets taskIds to null.
                val taskIds = (event.getObject() as? List<*>)?.filterIsInstance<Int>()?.let { ArrayList(it) }
                viewModel.serviceSchedule?.taskIds = taskIds
            }
            "SELECTED_VEHICLE_RECEIVED" -> {
                val vehicleModel = event.getObject() as? VehicleDataModel
                // The vehicle's unique id is parsed as a Long. A missing model or a non-numeric id
                // clears truckId to null.
                viewModel.serviceSchedule?.truckId = vehicleModel?.getUniqueId()?.toLongOrNull()
            }
        }
    }

    override fun onBackPressed() {
        val navDestination = navController.currentDestination?.id



        // On the recipients step, apply the selection before stepping back
        if (navDestination == ResourceIds.select_recipients_destination) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment
            val fragments = navHostFragment.childFragmentManager.fragments
            val lastFragment = fragments.last()

            // If the top fragment is not the recipients fragment, the back press is consumed and
            // nothing happens.
            if (lastFragment is SelectRecipientsFragment) {
                val selectDestFragment = fragments.first() as SelectRecipientsFragment
                // launch returns at once, so the stepper steps back and navigation starts without
                // waiting for applySelectedRecipients to complete.
                selectDestFragment.lifecycleScope.launch {
                    selectDestFragment.applySelectedRecipients()
                }
                resetStepper()
                val firstFragment = fragments.first() as SelectRecipientsFragment
                firstFragment.navigateTo(ResourceIds.recipients_previous_destination)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun getNotifications(): ArrayList<String>? {
        @Suppress("UNCHECKED_CAST")
        return viewModel.serviceSchedule?.notifications as ArrayList<String>?
    }

    private fun resetStepper() {
        // Moves the stepper back one step; used both for the back press and for onPreviousStep.
        binding.progressStepper.previousStep()
    }

    override fun onPreviousStep() {
        resetStepper()
    }

    override fun onNextStep() {
        binding.progressStepper.nextStep()
    }

    fun getScreenTitle(): String {
        return getString(AppResourceIds.recipients_screen_title)
    }

    override fun getSubtitle(): String {
        return getString(AppResourceIds.recipients_screen_subtitle)
    }

    override fun hasPendingChanges(): Boolean {
        return false
    }

    override fun setSelectedRecipients(selectedRecipients: ArrayList<String>) {
        viewModel.setNotifications(selectedRecipients)
    }

    override fun getDefaultFlag(): Boolean {
        return false
    }

    override fun isEditable(): Boolean {
        return false
    }

    override fun setSelectAll(isSelectAll: Boolean) {
    }

    override fun clearSelection() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val permissions: ReadWritePermissions? = NavigationPermissionsManager.getMaintenancePermissions()
        // The schedule menu is inflated only when maintenance permissions are writable. A null
        // permission object counts as not writable.
        if (permissions?.isWritable == true) {
            menuInflater.inflate(MenuRes.schedule_menu, menu)
            menu?.removeItem(ResourceIds.hidden_menu_item)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow shares back-press handling, including the special step
                // back from the recipients step.
                onBackPressed()
                return true
            }
            ResourceIds.confirm_menu_item -> {
                showConfirmDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.removeItem(ResourceIds.hidden_menu_item)
        // The confirm item survives only while the view model reports isLoaderShown as true.
        if (!viewModel.isLoaderShown) {
            menu?.removeItem(ResourceIds.confirm_menu_item)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun showConfirmDialog() {
        // The listener object becomes the receiver of run, so the final this passed to
        // ConfirmDialog is the listener, while the first argument is the activity. Confirming
        // starts observing the schedule result; cancelling does nothing.
        object : ConfirmDialogListener {
            override fun onConfirm() {
                observeSchedule()
            }

            override fun onCancel() {}
        }.run {
            ConfirmDialog(
                this@AddServiceScheduleNavigationActivity,
                getString(AppResourceIds.confirm_dialog_title),
                getString(AppResourceIds.confirm_dialog_message),
                getString(AppResourceIds.confirm_dialog_positive).toUpperCaseLocalized(),
                getString(AppResourceIds.s_cancel).toUpperCaseLocalized(),
                this
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serviceScheduleEvent(event: ServiceScheduleEvent) {
        when (event.getMessage()) {
            "SCHEDULE_CREATED_SUCCESS" -> {
                EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
                EventBus.getDefault().post(MaintenanceReminderEvent("update_reminder_list",null,MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT))
                finish()
            }
            "SCHEDULE_UPDATED_SUCCESS" -> {
                // A successful update also refreshes reminders on the schedule details screen,
                // since that screen can show the edited schedule.
                EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
                EventBus.getDefault().post(MaintenanceReminderEvent("update_reminder_list",null,MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT))
                EventBus.getDefault().post(MaintenanceReminderEvent("update_reminder_list",null,MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS))
                finish()
            }
        }
    }
    /**
     * Main-thread delivery allows setting serviceRecordsLiveData.value directly, because LiveData
     * requires that setter on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(events: VehicleManagerNotifier) {
        when (events.getMessage()) {
            "notify_single_vehicle_updated_success" -> {
                val vehicleDataModel = events.getObject() as? VehicleDataModel
                // Same parsing as for a selected vehicle: a non-numeric or missing id leaves
                // truckId null.
                viewModel.serviceSchedule?.truckId = vehicleDataModel?.getUniqueId()?.toLongOrNull()

                viewModel.serviceRecordsLiveData.value = vehicleDataModel
            }
        }

    }

}
