/*
 * Shows service schedules in a paginated list. Each view holder sets the title at once, then waits
 * for the vehicle lookup in a main-thread coroutine before it fills the vehicle number and the
 * recurrence label and hands the conditions layout to ReminderConditionBinder. Tapping a row
 * passes the schedule at the holder's current position to scheduleClickListener.
 */
package app.maintenance

import app.base.PaginatedAdapter
import app.binding.ServiceScheduleItemBinding
import app.image.AppResourceIds
import app.image.LayoutIds
import app.injection6.VehicleManager
import app.recycler.holders.BaseViewHolder
import app.reminder.conditions.ReminderConditionBinder
import app.ui.extensions.getAppString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ServiceScheduleListAdapter(
    private var scheduleClickListener: (ServiceSchedule) -> Unit,
) : PaginatedAdapter() {

    val conditionsHelper = ReminderConditionBinder()

    override fun createViewHolder(
        itemViewType: Int,
        viewType: View,
        parent: ViewGroup
    ): BaseViewHolder {
        return ServiceScheduleViewHolder(
            ServiceScheduleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemLayoutId(position: Int) = LayoutIds.serviceScheduleItem

    /**
     * The cast holds because createViewHolder only creates ServiceScheduleViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ServiceScheduleViewHolder).setData(getItem(position))
    }

    inner class ServiceScheduleViewHolder(val binding: ServiceScheduleItemBinding) :
        BaseViewHolder(binding.root) {

        private var bindJob: Job? = null

        /**
         * The listener is set once per holder. It reads the item when tapped, so it stays correct
         * after the holder is recycled.
         */
        init {
            binding.root.setOnClickListener {
                onItemClicked(it)
            }
        }

        private fun onItemClicked(it: View) {
            scheduleClickListener(getItem(bindingAdapterPosition) as ServiceSchedule)
        }

        override fun setData(item: Any?) {
            val t = item as ServiceSchedule
            // Cancelling the earlier job stops an old lookup from writing over a newly bound
            // schedule.
            bindJob?.cancel()
            bindJob = CoroutineScope(Dispatchers.Main).launch {
                // The title is written before the suspension, so it appears at once. The fields
                // after the await wait for the lookup.
                binding.tvTitle.text = t.title
                val vehicleData = VehicleManager.getInstance().getVehicleDataByUniqueId(t.truckId.toString()).await()
                binding.tvVehicleNumber.text = vehicleData?.vehicleNumber
                // Both null and false show the non-recurring label.
                binding.tvRecurrence.text = getAppString(
                    if (t.recurring == true) AppResourceIds.recurring else AppResourceIds.nonRecurring
                )

                conditionsHelper.bindSchedule(binding.layoutConditions, t)
            }
        }

        override fun setListeners() {}
    }
}
