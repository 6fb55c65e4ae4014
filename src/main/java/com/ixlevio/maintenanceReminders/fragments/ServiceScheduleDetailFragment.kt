/*
 * Shows one service schedule's detail screen, using the schedule id from the fragment arguments to
 * load the schedule and its reminders through ServiceRemindersViewModel. LiveData observers drive
 * the view: a loading flag toggles the loader, the loaded schedule sets the title, menu and list,
 * and other flags open renewal, edit or reminder screens. EventBus events feed incoming reminder
 * pages into the view model and trigger reloads. The toolbar's delete item opens a popup with edit
 * and delete choices, and delete asks for confirmation before the request is sent.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServiceScheduleDetailBinding
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import app.maintenance2.ServiceRemindersViewModel
import app.menu.CustomMenuItem
import app.menu.CustomMenuItemList
import app.provider.ActivityNavigator
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setVisibility
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.util.DeviceUtils
import app.util.LogoutManager
import app.util.ToastUtils
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import app.image.AppResourceIds
import app.image.MenuRes
import app.image.ResourceIds
import renewal.banner.RenewalBannerFragment
import accesscontrol.NavigationPermissionsManager
import app.base.BaseNavigationFragment
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu
import app.base.PaginatedResponseModel
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ScheduleDetailEvent
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment
import popup.OnItemActionListener
import popup.PopupStyle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceScheduleDetailFragment : BaseNavigationFragment() {

    private val viewModel by viewModels<ServiceRemindersViewModel>()
    /**
     * Assigned in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ServiceScheduleDetailBinding
    /**
     * Must be set before navigateToEditSchedule or openServiceRecord runs, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Lazy because building it reads editOption and deleteOption, which call getString and
     * requireContext, so it must not be created before the fragment is attached.
     */
    private val powerMenu by lazy { createPowerMenu() }
    private var menuItem: MenuItem? = null
    /**
     * Kept so that setupRecyclerView can detach the previous listener when the schedule is loaded
     * again, instead of stacking listeners.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private val deleteOption by lazy { createDeleteOption() }
    private val editOption by lazy { createEditOption() }

    init {
        AppComponentHolder.instance.commonComponent.inject(this)
        AppComponentHolder.instance.appComponent.inject(this)
    }

    override fun getScreenTitle() = "Service Schedule Detail Fragment"

    /**
     * loadSchedule sets the loading flag to true before observeLoading subscribes; LiveData hands
     * a new observer its current value, so the loader still appears.
     */
    override fun onViewReady2() {
        loadSchedule()
        observeLoading()
    }

    /**
     * Called only after onScheduleLoaded enables the options menu for an active schedule, and the
     * item is added only when the permission group exists and is writable.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val permissionGroup = NavigationPermissionsManager.getMaintenancePermissions()
        if (permissionGroup?.isWritable == true) {
            inflater.inflate(MenuRes.menu_delete_schedule, menu)
            menuItem = menu.findItem(ResourceIds.item_delete_schedule)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ServiceScheduleDetailBinding.inflate(inflater, container, false)
        powerMenu.setOnItemClickListener(itemClickListener)
        // getInt returns 0 when "schedule_id" is absent, and requireArguments throws if the
        // fragment has no arguments.
        viewModel.setSelectedId(requireArguments().getInt("schedule_id"))
        observeRenewalRequest()
        observeReminders()
        observeEditRequest()
        // Registration here is paired with unregistration in onDestroyView; a matching sticky
        // event is delivered as soon as this call subscribes.
        registerEventBus(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        powerMenu.dismiss()
        unregisterEventBus(this)
    }

    /**
     * Sticky, so a reload request posted while this view did not exist is handled once it is
     * registered. Removing the event after handling keeps it from replaying on the next view
     * creation; events with another message or source stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        val eventMessage = event.message
        val eventSource = event.source
        if (eventMessage == "update_reminder_list" && eventSource == MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS) {
            viewModel.listAdapter.clearItems()
            loadSchedule()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Requires the event object to be a non-null PaginatedResponseModel; because generics are
     * erased, the cast checks only the outer type and not the element type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        val eventMessage = event.message
        val eventSource = event.source
        val eventObject = event.`object`
        if (eventMessage == "reminder_list_received" && eventSource == MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS) {
            val paginatedResponseModel =
                eventObject as PaginatedResponseModel<ServiceReminder>
            viewModel.onDataLoaded(paginatedResponseModel.responseList)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Consumed without any navigation of its own.
            android.R.id.home -> true
            ResourceIds.item_delete_schedule -> {
                // The popup is anchored to the toolbar item's view, looked up in the activity by
                // the same id.
                powerMenu.showDropDown(requireActivity().findViewById(ResourceIds.item_delete_schedule))
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadSchedule() {
        // The loader is hidden in onScheduleLoaded once any result arrives.
        viewModel.dataLiveDataAlt.value = true
        viewModel.refresh()

        val scheduleId = requireArguments().getInt("schedule_id", 0)
        val responseLiveData = viewModel.fetchReminders(scheduleId)
        // Observers from an earlier view are removed when that view's lifecycle ends, so this
        // guard attaches again after view recreation but avoids a duplicate observer on repeated
        // reloads of the same LiveData.
        if (!responseLiveData.hasObservers()) {
            responseLiveData.observe(viewLifecycleOwner, ::onScheduleLoaded)
        }
    }

    private fun observeReminders() {
        // Unlike the other observers this has no hasObservers guard; it is only called from
        // onCreateView, once per view.
        viewModel.selectedReminderLiveData.observe(viewLifecycleOwner, ::handleReminderClick)
    }

    private fun observeLoading() {
        val loadingLiveData = viewModel.dataLiveDataAlt
        if (!loadingLiveData.hasObservers()) {
            loadingLiveData.observe(viewLifecycleOwner, ::showLoader)
        }
    }

    private fun showLoader(loading: Boolean?) {
        // Throws on a null value; the shown code only ever sets this flag to true or false.
        binding.layoutLoader.llLoader.setVisibility(loading!!)
    }

    private fun observeRenewalRequest() {
        val renewalLiveData = viewModel.dataLiveData
        if (!renewalLiveData.hasObservers()) {
            renewalLiveData.observe(viewLifecycleOwner, ::handleRenewalFlag)
        }
    }

    private fun observeEditRequest() {
        val editLiveData = viewModel.editRefreshLiveData
        if (!editLiveData.hasObservers()) {
            editLiveData.observe(viewLifecycleOwner, ::onEditRequested)
        }
    }

    /**
     * Shows the loader and sends the request; onScheduleDeleted hides it again and closes the
     * screen.
     */
    private fun requestDeleteSchedule() {
        viewModel.dataLiveDataAlt.value = true

        val scheduleId = requireArguments().getInt("schedule_id", 0)
        val liveData = viewModel.getReminderLiveData(scheduleId)

        if (!liveData.hasObservers()) {
            liveData.observe(viewLifecycleOwner, ::onScheduleDeleted)
        }
    }

    private fun setupRecyclerView(schedule: ServiceSchedule) {
        // A new layout manager is created on each load, and the scroll listener is built from that
        // same manager so that both refer to the list's current layout.
        val manager = LinearLayoutManager(binding.root.context)
        binding.serviceScheduleRv.layoutManager = manager
        binding.serviceScheduleRv.makeVisible()
        binding.serviceScheduleRv.adapter = viewModel.concatAdapter
        // Removing the old listener first leaves exactly one scroll listener on the list after any
        // number of reloads.
        scrollListener?.let { binding.serviceScheduleRv.removeOnScrollListener(it) }
        scrollListener = viewModel.createScrollListener(manager).also {
            binding.serviceScheduleRv.addOnScrollListener(it)
        }
        viewModel.updateSchedule(schedule)
    }

    private fun showDeleteConfirmation() {
        // Title is empty and cancelling does nothing; only confirming starts the delete request.
        ConfirmDialog(
            requireContext(),
            "",
            getString(AppResourceIds.s_delete_schedule_msg),
            getString(AppResourceIds.s_delete),
            getString(AppResourceIds.s_cancel).toUpperCaseLocalized(),
            object : ConfirmDialogListener {
                override fun onCancel() {}

                override fun onConfirm() {
                    requestDeleteSchedule()
                }
            },
        )
    }

    private fun navigateToEditSchedule() {
        activityNavigator.openServiceScheduleForm(
            requireActivity(),
            Bundle().also {
                it.putString(
                    "category",
                    getString(AppResourceIds.s_service_reminders),
                )
                it.putString(
                    "entry_source",
                    "SOURCE_SERVICE_SCHEDULE_EDIT_SCHEDULE",
                )
                it.putInt("schedule_id", requireArguments().getInt("schedule_id", 0))
            },
        )
    }

    private fun showRenewalDialog() {
        // Read as a Long; the subscription dialog receives it truncated with toInt, while the
        // banner keeps the full Long.
        val vehId = requireArguments().getLong("truck_id")
        if (LogoutManager.isLoggedIn()) {
            RenewSubscriptionFragment.newInstance(vehId.toInt()).show(
                childFragmentManager,
                "ORDER_SUMMARY_TAG",
            )
        } else {
            RenewalBannerFragment.newInstance(
                Bundle().apply {
                    putLong("VEH_ID", vehId)
                    putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
                },
            ).show(
                childFragmentManager,
                "RENEWAL_DIALOG",
            )
        }
    }

    private fun openServiceRecord(serviceRecordId: Int, action: String) {
        // Passes the nullable context, unlike the bundle line, which uses requireContext and
        // throws when detached.
        activityNavigator.openServiceReminderDetails(
            context,
            Bundle().also {
                it.putString("category", requireContext().getString(AppResourceIds.s_service))
                it.putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
                it.putString("KEY_ACTION", action)
                it.putInt("KEY_SERVICE_RECORD", serviceRecordId)
            },
        )
    }

    private fun createPowerMenu(): CustomPowerMenu<*, *> {
        // Edit is added before delete, and the width is half the display width, for example 1080
        // px gives 540 px.
        return CustomPowerMenu.PowerMenuBuilder(
            requireContext(),
            CustomMenuItemList(),
        )
            .addItem(editOption)
            .addItem(deleteOption)
            .setMenuWidth(DeviceUtils.getDisplayWidthFloat(requireContext()).toInt() / 2)
            .setShowBackground(false)
            .setAnimationType(PopupStyle.SHOWUP_TOP_RIGHT)
            .setCornerRadius(10f)
            .setElevation(10f)
            .build()
    }

    private fun createDeleteOption() = CustomMenuItem(
        null,
        getString(AppResourceIds.s_delete).capitalizeFirst(), null, null, null,
    )

    private fun createEditOption() = CustomMenuItem(
        null,
        getString(AppResourceIds.s_edit).capitalizeFirst(), null, null, null,
    )

    private val itemClickListener = OnItemActionListener { position, item ->
        onOptionSelected(position, item as CustomMenuItem)
    }

    /**
     * Chooses the action by comparing the item title with freshly built localized strings, so the
     * two titles must differ; the position is ignored.
     */
    private fun onOptionSelected(position: Int, item: CustomMenuItem) {
        powerMenu.dismiss()
        when (item.title) {
            getString(AppResourceIds.s_edit).capitalizeFirst() -> navigateToEditSchedule()
            getString(AppResourceIds.s_delete).capitalizeFirst() -> showDeleteConfirmation()
        }
    }

    private fun onScheduleLoaded(holder: ResultHolder<ServiceSchedule>?) {
        val schedule = holder?.value
        schedule?.apply {
            // The localized format string gets the schedule title as its argument.
            setActivityTitle(getString(AppResourceIds.s_msg_schedule_details_title).format(title))
            // Inactive schedules or schedules with isActive null get no options menu, so edit and
            // delete are not offered for them.
            setHasOptionsMenu(isActive == true)
            setupRecyclerView(this)
        }
        // Hidden for every result, including a null holder or an error without a schedule; a
        // holder can carry both a value and an error.
        viewModel.dataLiveDataAlt.value = false
        holder?.error?.also {
            ToastUtils.showShortToast(it.message)
        }
    }

    private fun onScheduleDeleted(holder: ResultHolder<ServiceSchedule>?) {
        viewModel.dataLiveDataAlt.value = false
        // Lists are refreshed and the screen is closed whatever the result; an error is shown as a toast.
        EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
        // Its source is MAINTENANCE_FRAGMENT, so this fragment's own subscribers, which accept
        // only SCHEDULE_DETAILS, ignore it.
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "update_reminder_list",
                null,
                MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT,
            ),
        )
        requireActivity().onBackPressed()
        // A null holder throws here, after the events have already been posted and the back press
        // has run.
        holder!!.error?.also {
            ToastUtils.showShortToast(it.message)
        }
    }

    /**
     * Every emitted value, including false or null, opens the edit form.
     */
    private fun onEditRequested(editRequest: Boolean?) {
        navigateToEditSchedule()
    }

    private fun handleReminderClick(reminder: ServiceReminder) {
        // Reminders that are not completed open the reminder dialog; completed ones open their
        // service record, and only when both the record and its id are non-null.
        if (reminder.status != ReminderStatus.COMPLETED.value) {
            ServiceReminderFragment.newInstance(
                reminder,
                "source_schedule_detail",
            ).show(
                childFragmentManager,
                "SERVICE_REMINDER_DIALOG",
            )
        } else {
            reminder.serviceRecord?.id?.toInt()?.apply {
                openServiceRecord(
                    this,
                    "ACTION_VIEW_DETAILS",
                )
            }
        }
    }

    private fun handleRenewalFlag(value: Boolean?) {
        // False and null are ignored; only true opens a renewal dialog.
        if (value == true) showRenewalDialog()
    }
}
