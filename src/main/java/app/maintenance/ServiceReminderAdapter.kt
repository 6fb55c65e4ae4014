/*
 * Shows service reminders in a paginated list and gives each row a popup menu whose entries depend
 * on the reminder's status and the user's maintenance write permission. Each view holder binds its
 * row in a main-thread coroutine: it waits for the vehicle lookup, fills the text fields, passes
 * the conditions layout to the shared ReminderConditionBinder, and then attaches the click
 * handlers. A menu-button tap reports the reminder, rebuilds the single shared powerMenu and shows
 * it anchored to the button. Picks from the menu go to onIconMenuItemClickListener.
 */
package app.maintenance

import accesscontrol.NavigationPermissionsManager
import app.base.PaginatedAdapter
import app.binding.ServiceReminderItemBinding
import app.image.AppResourceIds
import app.image.LayoutIds
import app.injection6.VehicleManager
import app.menu.CustomMenuItemList as CustomMenuAdapter
import app.menu.CustomMenuItem
import app.reminder.conditions.ReminderConditionBinder
import app.recycler.holders.BaseViewHolder
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.getAppString
import app.util.DeviceUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import popup.OnItemActionListener
import popup.PopupStyle

class ServiceReminderAdapter(
    private val onIconMenuItemClickListener: OnItemActionListener,
    private var reminderMenuOpenedListener: (ServiceReminder) -> Unit,
    private var reminderClickListener: (ServiceReminder) -> Unit,
    ) : PaginatedAdapter() {

    /**
     * One binder instance is shared by every row of this adapter.
     */
    private val conditionsHelper = ReminderConditionBinder()

    /**
     * These menu items are built once, on first use, and every row reuses them. removeItem is
     * given these same instances.
     */
    private val detailsItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.viewDetails), "SERVICE_REMINDER_VIEW_DETAILS", null, null)
    }
    private val editItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.edit).capitalizeFirst(), "SERVICE_REMINDER_EDIT", null, null)
    }
    private val deleteItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.delete).capitalizeFirst(), "SERVICE_REMINDER_DELETE", null, null)
    }

    private val scheduleItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.viewSchedule), "SERVICE_REMINDER_VIEW_SCHEDULE", null, null)
    }

    private val completeItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.markAsComplete), "SERVICE_REMINDER_MARK_AS_COMPLETE", null, null)
    }

    private val powerMenu by lazy {
        // The menu is half the display width, so a display 1080 px wide gives a 540 px menu.
        val metrices = DeviceUtils.getDisplayWidthFloat(LocoApplication.getInstance()).toInt() / 2
        CustomPowerMenu.PowerMenuBuilder(LocoApplication.getInstance(), CustomMenuAdapter())
            .setMenuWidth(metrices)
            .setShowBackground(false)
            .setAnimationType(PopupStyle.SHOWUP_TOP_RIGHT)
            .setItemClickListener(onIconMenuItemClickListener).build()
    }

    // Menu for completed reminders: details, plus edit and delete when writable
    private fun populateReminderMenu() {
        with(powerMenu) {
            clearItems()
            addItem(detailsItem)
            // A null permissions object fails the == true test, so it counts as read-only.
            if (NavigationPermissionsManager.getMaintenancePermissions()?.isWritable == true) {
                addItem(editItem)
                addItem(deleteItem)
            } else {
                removeItem(editItem)
                removeItem(deleteItem)
            }
        }
    }

    // Menu for pending reminders: details, mark as complete when writable, and schedule
    private fun populateScheduleMenu() {
        with(powerMenu) {
            clearItems()
            addItem(detailsItem)
            if (NavigationPermissionsManager.getMaintenancePermissions()?.isWritable == true) {
                addItem(completeItem)
            } else {
                removeItem(completeItem)
            }
            addItem(scheduleItem)
        }
    }

    override fun createViewHolder(
        itemViewType: Int,
        viewType: View,
        parent: ViewGroup
    ): BaseViewHolder {
        return ServiceReminderViewHolder(
            ServiceReminderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemLayoutId(position: Int) = LayoutIds.serviceReminderItem

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    inner class ServiceReminderViewHolder(val binding: ServiceReminderItemBinding) :
        BaseViewHolder(binding.root) {

        private var bindJob: Job? = null

        private fun bindClickListener() {
            binding.menuButton.setOnClickListener {
                onItemClicked(it)
            }
        }

        private fun onItemClicked(v: View) {
            // The item is read at the holder's current position when the tap happens, not taken
            // from the last bind. An item that is not a ServiceReminder makes the cast throw.
            val currentReminder = getItem(bindingAdapterPosition) as ServiceReminder
            reminderMenuOpenedListener(currentReminder)
            // Only the COMPLETED status value gets the reminder menu; every other status value,
            // null included, gets the schedule menu.
            when (currentReminder.status) {
                ReminderStatus.COMPLETED.value -> {
                    populateReminderMenu()
                }
                else -> {
                    populateScheduleMenu()
                }
            }
            // The item list has just been replaced, so the list view is laid out again before the
            // dropdown is shown.
            powerMenu.listView.requestLayout()
            powerMenu.showDropDown(v)
        }

        override fun setData(item: Any?) {
            val t = item as ServiceReminder
            // Cancelling the earlier job stops a slow lookup from a recycled row from finishing
            // later and writing an old reminder over the new one.
            bindJob?.cancel()
            bindJob = CoroutineScope(Dispatchers.Main).launch {
                // The coroutine suspends here, and no field is written until the lookup finishes.
                // Until then the row keeps whatever it showed before.
                val vehicleData = VehicleManager.getInstance().getVehicleDataByUniqueId(t.truckId.toString()).await()
                binding.tvTitle.text = t.title
                binding.tvVehicleNumber.text = vehicleData?.vehicleNumber
                binding.tvLabel.text = String.format(getAppString(AppResourceIds.labelFormat), getAppString(AppResourceIds.labelArgument))
                // When serviceTaskIds is null, the nullable size becomes the text "null" rather
                // than zero.
                binding.tvServiceTaskCount.text = t.serviceTaskIds?.size.toString()

                conditionsHelper.bindReminder(binding.layoutConditions, t)

                // Both click handlers are attached only after the bind finishes. The root handler
                // captures this bind's reminder, while the menu button looks the item up again by
                // position.
                bindClickListener()

                binding.root.setOnClickListener {
                    onReminderClicked(t, it)
                }
            }
        }

        /**
         * Left empty because setData attaches the listeners.
         */
        override fun setListeners() {}

        private fun onReminderClicked(data: ServiceReminder, it: View) {
            reminderClickListener(data)
        }
    }

    /**
     * Closes the shared menu. If the menu was never opened, this call first creates it through the
     * lazy delegate.
     */
    fun dismissPowerMenu() {
        powerMenu.dismiss()
    }
}
