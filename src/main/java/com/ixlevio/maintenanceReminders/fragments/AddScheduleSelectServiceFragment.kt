/*
 * Collects a service title, a vehicle and a set of service tasks into the schedule held by an
 * activity-scoped view model, then enables a continue button that advances the stepper and opens
 * the set-schedule screen. setupViews builds the task chips, fills the vehicle, task and title
 * views from viewModel.serviceSchedule, and wires the click and text listeners. Picking tasks or a
 * vehicle leaves through navigateTo, and the rebuilt view fills itself again from the same
 * schedule. In edit mode, loadScheduleForEdit fetches the schedule by id once and onScheduleLoaded
 * stores it and refreshes the views.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.AddScheduleSelectServiceBinding
import app.callback.ResponseListener
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.image.ResourceIds
import app.injection.MaintenanceDataManager
import app.injection6.VehicleManager
import app.maintenance2.MaintenanceReminderViewModel
import app.stepper.StepListener
import app.ui.extensions.animateVisibility
import app.ui.extensions.setEnabledAndListen
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.maintenanceReminders.ChipGroupController
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred

class AddScheduleSelectServiceFragment : BaseServiceScheduleFragment() {
    override fun getScreenTitle(): String = "Add Schedule select service fragment"
    override fun getScreenName(): String = "Add Schedule Schedule fragment"

    private val viewModel by activityViewModels<MaintenanceReminderViewModel>()
    lateinit var binding: AddScheduleSelectServiceBinding

    private var chipGroupController: ChipGroupController? = null

    /**
     * setupViews runs first so the chip controller exists before onScheduleLoaded can reach
     * loadTaskNames through loadVehicleInfo.
     */
    override fun onViewReady2() {
        setupViews()
        loadScheduleForEdit()
    }

    /**
     * A null result or null value is ignored, so the loader stays shown. Setting isLoaderShown to
     * true marks the schedule as loaded, so loadScheduleForEdit skips later fetches, and it
     * switches the vehicle views to the read-only selected-vehicle field.
     */
    private fun onScheduleLoaded(result: ResultHolder<ServiceSchedule>?) {
        result?.value?.let { schedule ->
            viewModel.showLoaderLiveData.postValue(false)
            viewModel.serviceSchedule = schedule
            schedule.toString()
            viewModel.isLoaderShown = true

            updateVehicleViews()
            loadVehicleInfo()
            updateContinueState()

            setHasOptionsMenu(viewModel.isLoaderShown)

            showStatusMessage(viewModel.isLoaderShown)
        }

    }

    /**
     * Every readiness check in updateContinueState goes through this listener to enable or disable
     * the button.
     */
    private val continueButtonCallback = ResponseListener<Boolean> { isReady ->
        updateContinueButton(isReady)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All other methods read binding, so it must be set here before any of them runs.
        binding = AddScheduleSelectServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews() {
        showStatusMessage(viewModel.isLoaderShown)


        // loadTaskNames reaches this controller through a safe call, so chips are only set once it
        // has been created here.
        chipGroupController = ChipGroupController(binding.tasksCg).apply {
            initialize()
        }



        // Fills the views from whatever schedule the view model already holds, so a rebuilt view
        // shows the earlier choices.
        updateVehicleViews()
        loadVehicleInfo()
        updateContinueState()

        observeVehicle()

        // Set back to false by onTasksClicked and onVehicleClicked just before they leave for a
        // picker.
        viewModel.editableLiveData.postValue(true)

        binding.tasksCard.setOnClickListener {
            onTasksClicked()
        }

        binding.vehicleSection.vehicleLayout.setOnClickListener {
            onVehicleClicked()
        }

        binding.etServiceTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the field leaves the old title in the schedule, but updateContinueState
            // reads the field, so the button is still disabled.
            override fun afterTextChanged(s: Editable?) {
                // Kept as typed: picking a task or vehicle rebuilds the view, which sets the title again.
                if (!s.isNullOrEmpty()) viewModel.serviceSchedule?.title = s.toString()
                updateContinueState()
            }
        })
    }

    private fun onTasksClicked() {
        viewModel.editableLiveData.postValue(false)

        navigateTo(
            ResourceIds.itemSelectionScreen,
            bundleOf(
                "category" to getString(AppResourceIds.scheduleCategory),
                "entry_source" to "SOURCE_SERVICE_SCHEDULE_TASKS"
            ).apply {
                // Passes the schedule's current task ids, or null when there is no schedule.
                putIntegerArrayList("MULTIPLE_SELECTED_ITEM_LIST", viewModel.serviceSchedule?.taskIds)
            }
        )
    }

    private fun onVehicleClicked() {
        viewModel.editableLiveData.postValue(false)

        navigateTo(
            ResourceIds.itemSelectionScreen,
            bundleOf(
                "category" to requireContext().getString(AppResourceIds.vehicleCategory),
                "entity_type" to "vehicle",
                "entry_source" to "SOURCE_SERVICE_SCHEDULE_VEHICLE"
            )
        )
    }

    /**
     * Observes LiveData of vehicle object and sets the vehicle view
     */
    private fun observeVehicle() {
        // Despite its name, this LiveData carries the VehicleDataModel shown in the vehicle views.
        val vehicleLiveData = viewModel.serviceRecordsLiveData
        // Register the observer only once
        if (!vehicleLiveData.hasObservers()) {
            vehicleLiveData.observe(viewLifecycleOwner) {
                vehicleDataModel -> showVehicleNumber(vehicleDataModel)
            }
        }
    }

    private fun showVehicleNumber(vehicleDataModel: VehicleDataModel) {
        // Both fields are written because updateVehicleViews decides which one is visible.
        binding.vehicleSection.vehicleText.setText(vehicleDataModel.vehicleNumber)
        binding.selectedVehicle.etSelectedVehicle.setText(vehicleDataModel.vehicleNumber)
    }

    private fun updateContinueButton(isReady: Boolean) {
        val continueBtn = binding.continueBtn
        continueBtn.setEnabledAndListen(isReady, onSetScheduleClickListener)
    }

    private fun loadVehicleInfo() {
        // Runs in the fragment's lifecycleScope. The title is set last, after loadTaskNames has
        // suspended; if the schedule has a title, that setText fires the TextWatcher, which runs
        // updateContinueState again once the vehicle text and chips are in place.
        lifecycleScope.launch {
            val schedule = viewModel.serviceSchedule
            val vehicle = VehicleManager.getInstance()
                .getVehicleDataById(schedule?.truckId)
                .await()

            // A null truckId or an unknown vehicle shows the no-vehicle text, which
            // updateContinueState treats as not ready.
            val vehicleNumber = vehicle?.vehicleNumber ?: getString(AppResourceIds.noVehicleSelected)
            binding.vehicleSection.vehicleText.setText(vehicleNumber)
            binding.selectedVehicle.etSelectedVehicle.setText(vehicleNumber)

            loadTaskNames()

            schedule?.title?.let {
                binding.etServiceTitle.setText(it)
            }
        }

        // Also saves the title when the field loses focus, but only if it is not empty.
        binding.etServiceTitle.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !binding.etServiceTitle.text.isNullOrEmpty()) {
                viewModel.serviceSchedule?.title = binding.etServiceTitle.text.toString()
            }
        }
    }

    private suspend fun loadTaskNames() {
        // Without a schedule or task ids, the chips are left as they are.
        val taskIds = viewModel.serviceSchedule?.taskIds ?: return
        // The task names are loaded here when the task search has not loaded them yet.
        if (MaintenanceDataManager.getInstance().getAllServiceTasks() == null) {
            // Turns the refresh callback into a suspension point. The Boolean passed back is not
            // checked, so names are looked up even after a failed refresh.
            val loaded = CompletableDeferred<Boolean>()
            MaintenanceDataManager.getInstance().refreshServiceTasks { loaded.complete(it) }
            loaded.await()
        }
        val taskNames = mutableListOf<String>()

        for (taskId in taskIds) {
            val taskName = MaintenanceDataManager.getInstance().getServiceTaskName(taskId)
            // Ids without a name are skipped. For example, ids [3, 7] with only 3 known give one
            // chip.
            taskName?.let { taskNames.add(it) }
        }

        chipGroupController?.setChips(ArrayList(taskNames))
    }

    private fun loadScheduleForEdit() {

        // Only the edit entry source loads anything; any other source keeps the schedule already
        // in the view model.
        when (requireArguments().getString("entry_source")) {
            "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE" -> {
                // Loaded once: a view made again (back from a picker) keeps the schedule being edited.
                if (viewModel.isLoaderShown) return
                viewModel.showLoaderLiveData.postValue(true)
                // A missing id falls back to 0.
                val scheduleId = requireArguments().getInt("schedule_id", 0)
                val scheduleLiveData = viewModel.getServiceRecords(scheduleId)
                // Register the observer only once
                if (!scheduleLiveData.hasObservers()) {
                    scheduleLiveData.observe(viewLifecycleOwner, ::onScheduleLoaded)
                }
            }
        }
    }

    private fun updateVehicleViews() {
        // Once an edited schedule is loaded, the clickable vehicle section is hidden and a
        // disabled field shows the vehicle instead.
        binding.vehicleSection.root.animateVisibility(!viewModel.isLoaderShown)
        binding.vehicleSection.serviceVehicleText.animateVisibility(!viewModel.isLoaderShown)


        binding.selectedVehicle.etSelectedVehicle.animateVisibility(viewModel.isLoaderShown)
        binding.selectedVehicle.etSelectedVehicle.setEnabledAndListen(false, null)
    }

    private fun updateContinueState() {
        // Checks run in order, and the first failing one disables the button; the button is
        // enabled only when the title is set, a vehicle is chosen and at least one chip exists.
        when {
            binding.etServiceTitle.text.isNullOrEmpty() ->
                continueButtonCallback.onResponse(false)

            binding.vehicleSection.vehicleText.text == getString(AppResourceIds.noVehicleSelected) ->
                continueButtonCallback.onResponse(false)

            binding.tasksCg.chipGroup.childCount == 0 ->
                continueButtonCallback.onResponse(false)

            else -> continueButtonCallback.onResponse(true)
        }
    }

    private val onSetScheduleClickListener = View.OnClickListener {
        navigateToSetSchedule()
    }

    private fun navigateToSetSchedule() {

        // If the activity is not a StepListener, the step is not advanced, but navigation still
        // happens.
        val stepListener = requireActivity() as? StepListener
        stepListener?.onNextStep()

        val category = getString(AppResourceIds.scheduleCategory)
        navigateTo(
            ResourceIds.setScheduleScreen,
            bundleOf(
                "category" to category,
                "entry_source" to "SOURCE_SERVICE_SCHEDULE_SET_SCHEDULE"
            )
        )
    }

    companion object
}
