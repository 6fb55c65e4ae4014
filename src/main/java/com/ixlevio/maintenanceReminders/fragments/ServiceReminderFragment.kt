/*
 * Shows one service reminder in a bottom sheet: its title, vehicle number, service task chips and
 * conditions. The reminder comes from one of two places. It is either a parcelable argument, or it
 * is fetched by id through the activity-scoped view model. Both paths end in loadReminderDetails.
 * onCreateView inflates the layout with a themed inflater and starts the chip controller, and
 * onViewCreated then expands the sheet, wires the buttons and loader, and only then reads the
 * arguments. The confirm button appears only with writable maintenance permissions, and each
 * button dismisses the sheet before navigating.
 */
package com.ixlevio.maintenanceReminders.fragments

import accesscontrol.NavigationPermissionsManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ServiceReminderBinding
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.StyleIds
import app.injection.MaintenanceDataManager
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.provider.ActivityNavigator
import app.reminder.conditions.ReminderConditionBinder
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.widgets.BaseBottomSheetDialogFragment
import app.util.KeyboardUtils
import app.util.ToastUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.maintenanceReminders.ChipGroupController
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import javax.inject.Inject
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

class ServiceReminderFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: ServiceReminderBinding
    /**
     * Scoped to the hosting activity, so the loader flag and the fetch state are shared with the
     * activity rather than owned by this sheet.
     */
    private val viewModel by activityViewModels<ServiceRecordActivityViewModel>()

    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Stays null until the arguments are read or the fetch returns; the button handlers read it at
     * click time, so a tap before loading opens nothing.
     */
    var reminder: ServiceReminder? = null
        private set
    private val conditionsBinder = ReminderConditionBinder()
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var localInflater: LayoutInflater

    /**
     * Null until onCreateView, and while it is null buildTaskNameList sets no chips.
     */
    private var chipGroupController: ChipGroupController? = null

    /**
     * Injection runs during construction, so activityNavigator is set before any lifecycle
     * callback.
     */
    init {
        AppComponentHolder.getInstance().getCommonComponent()
            .inject(this)
    }

    companion object {

        /**
         * Absent values are simply not put, so a null reminder leaves the bundle without a
         * reminder key and the sheet loads nothing.
         */
        fun newInstance(
            reminder: ServiceReminder?,
            source: String? = null
        ) = ServiceReminderFragment().apply {
            arguments = Bundle().apply {
                reminder?.let {
                    putParcelable("key_service_reminder", it)
                }
                source?.let {
                    putString("source", it)
                }
            }
        }

        /**
         * A null id gives an empty bundle, so loadFromArguments takes the parcelable path and
         * finds no reminder.
         */
        fun newInstanceById(id: Int?) = ServiceReminderFragment().apply {
            arguments = Bundle().apply {
                id?.let { putInt("key_service_reminder_id", it) }
            }
        }
    }

    /**
     * Ids with no task name are dropped, so ids [3, 7, 9] where 7 has no name give two chips.
     */
    private suspend fun buildTaskNameList(taskIds: List<Int>) {
        taskIds.mapNotNull {
            MaintenanceDataManager.getInstance().getServiceTaskName(it)
        }.let {
            chipGroupController?.setChips(ArrayList(it))
        }
    }

    override fun getTheme() = StyleIds.bottomSheetDialogTheme

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wraps the activity in the content theme so views inflated from the binding use that
        // theme rather than the dialog theme.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), StyleIds.contentTheme)
        localInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = ServiceReminderBinding.inflate(localInflater)
        setRootView(binding.root)
        val controller = ChipGroupController(binding.entityChipGroupLayout)
        // Registered before initialize, so the controller follows the fragment lifecycle from the
        // start.
        lifecycle.addObserver(controller)
        chipGroupController = controller
        controller.initialize()
        initViews()
        return view
    }

    override fun initViews() {
        // Set up the window to enable adjust resize for the keyboard
        dialog?.window?.let { KeyboardUtils.setAdjustResize(it) }
        applyBackground(DrawableIds.bottomSheetBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet content sits inside the bottom sheet container, so BottomSheetBehavior.from
        // works on the parent; the cast throws if the view has no parent.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opens fully expanded instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupViews()
        // Runs after setupViews, so the loader observer and the buttons exist before any reminder
        // arrives.
        arguments?.let {
            loadFromArguments(it)
        }
    }

    private fun loadFromArguments(bundle: Bundle) {
        // The id key wins when both keys are present, since requireArguments is the same bundle
        // passed in.
        if (requireArguments().containsKey("key_service_reminder_id")) {
            loadReminderById(requireArguments().getInt("key_service_reminder_id"))
        } else {
            reminder = bundle.getParcelable("key_service_reminder")
            loadReminderDetails()
        }
    }

    private fun loadReminderById(id: Int) {
        // Observed with viewLifecycleOwner, so delivery stops when the sheet's view is destroyed.
        // Result and error are checked separately, so one emission can both bind and toast.
        viewModel.fetchServiceTasks(id).observe(viewLifecycleOwner) {
            // Hides the loader on every emission, success or failure.
            viewModel.showLoaderLiveData.value = false
            val result = it.value
            if (result != null) {
                reminder = result
                loadReminderDetails()
            }
            val error = it.error
            if (error != null) {
                ToastUtils.showLongToast(error.message)
            }
        }
    }

    private fun setupViews() {
        setupCloseButton()
        setupConfirmButton()
        observeLoading()
    }

    private fun observeLoading() {
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
            binding.loader.llLoader.setVisibilityOrHide(it)
        }
    }

    /**
     * The service record id takes precedence over the reminder id. For example, record 12 and
     * reminder 5 put only KEY_SERVICE_RECORD=12, and with neither present only the three strings
     * are sent.
     */
    private fun openServiceDetails() {
        activityNavigator.openServiceReminderDetails(
            context,
            Bundle().apply {
                putString("category", requireContext().getString(AppResourceIds.serviceReminderCategory))
                putString(
                    "entry_source",
                    "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM"
                )
                putString(
                    "KEY_ACTION",
                    "ACTION_SERVICE_REMINDER_DETAILS"
                )
                when {
                    reminder?.serviceRecord?.id != null -> {
                        putInt(
                            "KEY_SERVICE_RECORD",
                            reminder?.serviceRecord?.id?.toInt() ?: 0
                        )
                    }

                    reminder?.id != null -> {
                        putInt(
                            "key_service_reminder_id",
                            reminder?.id?.toInt() ?: 0
                        )
                    }
                }
            }
        )
    }

    private fun openServiceRecordDetails(id: Int, truckId: Long) {
        activityNavigator.openServiceRecord(
            requireContext(),
            Bundle().apply {
                putString("category", context?.getString(AppResourceIds.serviceRecordCategory))
                putString(
                    "entry_source",
                    "SOURCE_DASHBOARD_SERVICE_RECORD_DETAILS"
                )
                putInt("schedule_id", id)
                putLong("truck_id", truckId)
            }
        )
    }

    private fun setupConfirmButton() {
        binding.actions.btnSchedule.apply {
            setText(AppResourceIds.scheduleDetailsLabel)
            setOnClickListener {
                dismiss()
                // When opened from a schedule detail, the button only closes the sheet.
                if (requireArguments().getString("source") != "source_schedule_detail") {
                    // Needs both a schedule id and a truck id; if either is missing, the tap just
                    // dismisses.
                    reminder?.serviceScheduleId?.let { scheduleId ->
                        reminder?.truckId?.toLong()?.let {
                            openServiceRecordDetails(
                                scheduleId.toInt(),
                                it
                            )
                        }
                    }
                }
            }
        }

        val readWritePermissions =
            NavigationPermissionsManager.getMaintenancePermissions()

        // Null permissions count as not writable, so the confirm button is hidden.
        if (readWritePermissions?.isWritable == true) {
            binding.actions.tvConfirm.apply {
                makeVisible()
                setText(AppResourceIds.confirmLabel)
                isAllCaps = false
                setOnClickListener {
                    dismiss()
                    openServiceDetails()
                }
            }
        } else {
            binding.actions.tvConfirm.setGone()
        }
    }

    private fun applyBackground(drawableRes: Int) {
        // Does nothing without a view or a context.
        if (view != null && context != null) {
            requireView().background =
                ContextCompat.getDrawable(requireContext(), drawableRes)
        }
    }

    private fun setupCloseButton() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun loadReminderDetails() {
        // Runs on the fragment's lifecycle scope. The vehicle lookup is awaited first, so chips
        // and conditions bind only after it finishes; a missing vehicle leaves the number empty.
        lifecycleScope.launch {
            reminder?.let { reminder ->
                binding.run {
                    title.text = reminder.title
                    vehicleNumber.text =
                        VehicleManager.getInstance().getVehicleDataByUniqueId(
                            reminder.truckId.toString()
                        ).await()?.vehicleNumber
                    reminder.serviceTaskIds?.let {
                        buildTaskNameList(it)
                    }
                    // Bound last, after the task chips have been set.
                    conditionsBinder.bindReminder(binding.layoutConditions, reminder)
                }
            }
        }
    }
}
