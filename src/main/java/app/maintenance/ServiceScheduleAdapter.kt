/*
 * Shows one schedule card for the adapter's `schedule` property, which must be set before binding.
 * onBindViewHolder passes it to the holder only when it is non-null. setData then starts a
 * main-thread coroutine that awaits the vehicle lookup and fills the registration, frequency label
 * and renewal banner. It also binds the conditions layout through the shared tasksHolder, then
 * builds the task chips. loadTaskChips reads the adapter's `schedule` property, not the item
 * handed to setData.
 */
package app.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ServiceScheduleBinding
import app.dashboard.feature.FeatureGatingManager
import app.injection.MaintenanceDataManager
import app.injection6.VehicleManager
import app.reminder.conditions.ReminderConditionBinder
import app.recycler.holders.BaseViewHolder
import app.ui.extensions.getAppString
import app.ui.extensions.setVisibilityOrHide
import app.util.LogoutManager as UserUtil
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.maintenanceReminders.ChipGroupController
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceScheduleAdapter(val renewSubscriptionListener: (Boolean) -> Unit,
    val editScheduleListener: (Boolean) -> Unit,) : BaseRecyclerAdapter<ServiceScheduleAdapter.ServiceScheduleViewHolder>() {

    /**
     * One binder shared by every holder this adapter creates.
     */
    val tasksHolder = ReminderConditionBinder()

    /**
     * While null, onBindViewHolder binds nothing, though getItemCount still reports one row.
     */
    var schedule: ServiceSchedule? = null

    inner class ServiceScheduleViewHolder(val binding: ServiceScheduleBinding) :
        BaseViewHolder(binding.root) {
        override fun setData(item: Any?) {
            val schedule = item as ServiceSchedule
            // Each setData call starts a fresh scope on the main dispatcher, so the await suspends
            // without blocking and views are updated on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                val vehicleManager = VehicleManager.getInstance()
                // A null vehicle leaves the registration text null and hides the renewal layout.
                val vehicle = vehicleManager.getVehicleDataByUniqueId(schedule.truckId.toString()).await()
                binding.vehicleRegistrationNumber.text = vehicle?.vehicleNumber
                binding.scheduleFrequency.text =
                    getAppString(if (schedule.recurring == true) R.string.runs_every else R.string.scheduled_on)
                // Visible only when both flags are true, so a false, null or missing vehicle hides
                // it.
                binding.subscriptionExpired.renewLayout.setVisibilityOrHide(vehicle?.isGpsInstalled == true && vehicle?.isExpired == true)
                binding.subscriptionExpired.editScheduleButton.setOnClickListener { editScheduleListener(true) }

                tasksHolder.bindSchedule(binding.layoutConditions, schedule)
                bindViews()

                val chipGroupController = ChipGroupController(binding.tasksChipGroupLayout)
                chipGroupController.initialize()
                loadTaskChips(chipGroupController)
            }
        }

        override fun setListeners() {
        }

        private fun bindViews() {
            // The admin wording applies only when FMS subscriptions exist and billing is disabled.
            binding.subscriptionExpired.renewSubscriptionTv.text =
                binding.root.context.getString(if((UserUtil.hasFmsSubscriptions() && !UserUtil.isBillingEnabled()))  R.string.renew_admin_subscriptions else R.string.renew_your_subscriptions)
            binding.subscriptionExpired.renewSubscriptionTv.setVisibilityOrHide(
                FeatureGatingManager.getInstance().isFeatureEnabled("general_vehicle_renewal") || UserUtil.hasFmsSubscriptions())

            binding.subscriptionExpired.renewSubscriptionTv.setOnClickListener { renewSubscriptionListener(true) }
        }

    }

    fun loadTaskChips(chipGroupController: ChipGroupController) {
        // Launched separately, so chips are filled after this coroutine runs, not inline within
        // setData.
        CoroutineScope(Dispatchers.Main).launch {
            val taskNames = arrayListOf<String>()
            val currentSchedule = schedule

            // Handle null schedule
            if (currentSchedule == null) {
                // Gets an empty list when there is no schedule.
                chipGroupController.setChips(taskNames)
                return@launch // Stop if schedule is missing
            }

            // Handle missing task IDs
            val taskIds = currentSchedule.taskIds ?: run {
                chipGroupController.setChips(taskNames)
                return@launch // Stop if no task IDs exist
            }

            // Convert IDs to names
            for (taskId in taskIds) {
                // Each ID is converted to Int, and IDs without a name are dropped. For example,
                // IDs [3, 7] where only 3 has a name give one chip.
                val taskName = MaintenanceDataManager.getInstance().getServiceTaskName(taskId.toInt())
                if (taskName != null) taskNames.add(taskName)
            }
            chipGroupController.setChips(taskNames)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceScheduleViewHolder {
        val binding = ServiceScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceScheduleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed at one row, whether or not a schedule is set.
        return 1
    }

    override fun onBindViewHolder(holder: ServiceScheduleViewHolder, position: Int) {
        schedule?.let {
            holder.setData(it)
        }
    }
}
