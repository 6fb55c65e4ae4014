/*
 * Lets the user choose whether a service schedule repeats or runs only once, and build its
 * conditions with a ScheduleConditionsBuilder. onViewReady2 disables the continue button, creates
 * the builder from the activity-scoped view model's schedule and shows one of the two sections.
 * The builder reports validity through continueEnabledCallback. Both continue and back copy the
 * collected condition groups into viewModel.serviceSchedule, tell the StepListener activity and
 * then navigate. When isLoaderShown is true, the screen and the builder are read-only.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.callback.ResponseListener
import com.google.android.material.datepicker.DateValidatorPointForward
import app.base.BaseActivity
import kotlinx.coroutines.launch
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum
import app.reminder.conditions.ScheduleConditionsBuilder
import databinding.FragmentAddScheduleSetScheduleBinding
import app.common.DateFormats
import app.dialog2.MessageDialogFragment
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toMillisLong
import app.util.DatePickerHelper
import app.image.AppResourceIds
import app.image.ResourceIds
import app.stepper.StepListener
import app.maintenance2.MaintenanceReminderViewModel
import java.util.Calendar
import java.util.Date

class AddScheduleSetScheduleFragment : BaseServiceScheduleFragment() {

    lateinit var binding: FragmentAddScheduleSetScheduleBinding

    /**
     * Stays null until initConditionsSection creates it, so every use goes through a safe call.
     */
    var conditionsView: ScheduleConditionsBuilder? = null

    private val viewModel: MaintenanceReminderViewModel by activityViewModels()

    private val continueClickListener = View.OnClickListener { saveAndNavigate() }

    private val onlyOnceClickListener = View.OnClickListener { showNonRecurringSection() }

    /**
     * A first group is added only when the recurring container reports it is empty, so repeated
     * taps don't stack groups. A null binding list adds nothing.
     */
    private val addConditionClickListener = View.OnClickListener {
        lifecycleScope.launch {
            showRecurringSection()
            if (conditionsView?.getRecurringConditionsViewBinding()?.isEmpty() == true) {
                conditionsView?.addConditionGroup(binding.recurringLayout.conditionLl)
            }
        }
    }

    /**
     * Fed by the builder, and also called directly: with false at start-up, and with the one-time
     * child count when that section is shown.
     */
    private val continueEnabledCallback = ResponseListener<Boolean> {
        binding.continueBtn.setEnabledAndListen(it, continueClickListener)
    }

    override fun getScreenName(): String = "Add Schedule Schedule fragment"

    override fun getScreenTitle(): String {
        return "Add Schedule set Schedule fragment"
    }

    override fun onViewReady2() {
        initScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddScheduleSetScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun showConditionInfoDialog(rcke: ReminderConditionKindEnum) {
        // The when covers the three enum kinds, and each kind gives its own title and message
        // pair.
        val (title, message) = when (rcke) {
            ReminderConditionKindEnum.BY_ENGINE_RUNNING ->
                getString(AppResourceIds.engineConditionInfoTitle) to getString(AppResourceIds.engineConditionInfoMessage)
            ReminderConditionKindEnum.BY_MILEAGE ->
                getString(AppResourceIds.mileageConditionInfoTitle) to getString(AppResourceIds.mileageConditionInfoMessage)
            ReminderConditionKindEnum.BY_TIME ->
                getString(AppResourceIds.timeConditionInfoTitle) to getString(AppResourceIds.timeConditionInfoMessage)
        }

        MessageDialogFragment.newInstance(title, message).show(
            childFragmentManager,
            "Service Schedule info dialog"
        )
    }

    /**
     * The StepListener is told about the next step before the conditions are saved. The recipients
     * screen gets the editable flag from isLoaderShown.
     */
    private fun saveAndNavigate() {
        (requireActivity() as? StepListener)?.onNextStep()
        // Null groups are dropped and the rest are copied into a new ArrayList.
        viewModel.serviceSchedule?.conditions = conditionsView?.collectConditionGroups()?.filterNotNull()?.let { ArrayList(it) }
        val screen = ResourceIds.selectRecipientsAction
        navigateTo(screen, Bundle().apply {
            putString("entry_source", "SOURCE_SERVICE_SCHEDULE_SET_SCHEDULE")
            putBoolean("is_select_recipient_editable", viewModel.isLoaderShown)
        })
    }

    private fun initScreen() {
        showStatusMessage(viewModel.isLoaderShown)
        // Keeps continue disabled until a section or the builder reports valid conditions.
        continueEnabledCallback.onResponse(false)
        initConditionsSection()
        viewModel.editableLiveData.postValue(true)
        // Bound to viewLifecycleOwner, so the callback is removed with the view. Back saves the
        // conditions the same way as continue does, then goes to the previous step.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.serviceSchedule?.conditions = conditionsView?.collectConditionGroups()?.filterNotNull()?.let { ArrayList(it) }
                    (requireActivity() as? StepListener)?.onPreviousStep()
                    navigateTo(ResourceIds.previousStepAction, Bundle())
                }
            }
        )
    }

    private fun showStartDatePicker() {
        // The picker opens on today, and DateValidatorPointForward.now() blocks earlier dates. The
        // chosen milliseconds are shown as a long date and stored in seconds.
        val calendar = Calendar.getInstance()

        val supportFragmentManager = (binding.root.context as BaseActivity).supportFragmentManager
        DatePickerHelper.INSTANCE.showDatePicker(
            supportFragmentManager,
            calendar.timeInMillis,
            arrayListOf(DateValidatorPointForward.now())
        ) { selectedDate ->
            binding.recurringLayout.startDateEt.setText(DateFormats.INSTANCE.longDate.format(Date(selectedDate)))
            viewModel.serviceSchedule?.startDate = selectedDate.millisToSeconds()
        }
    }

    private fun initConditionsSection() {
        lifecycleScope.launch {
            // In read-only mode the editable controls are hidden and only a text describing the
            // schedule type is shown.
            binding.editableGroup.setVisibilityOrHide(!viewModel.isLoaderShown)
            binding.nonEditableTv.setVisibilityOrHide(viewModel.isLoaderShown)

            if (viewModel.serviceSchedule?.recurring == true) {
                binding.nonEditableTv.text = getString(AppResourceIds.recurringScheduleText)
            } else {
                binding.nonEditableTv.text = getString(AppResourceIds.oneTimeScheduleText)
            }
            // The schedule and the read-only flag are set on the builder before renderConditions
            // runs below.
            conditionsView = ScheduleConditionsBuilder(
                viewModel.distanceUnit,
                layoutInflater,
                continueEnabledCallback
            ) { showConditionInfoDialog(it) }.apply {
                setSchedule(viewModel.serviceSchedule)
                setReadOnly(viewModel.isLoaderShown)
            }
            // Only an explicit false picks the one-time section. If the schedule or its flag is
            // null, the recurring section is shown, while the text above says one-time because it
            // tests for true.
            if (viewModel.serviceSchedule?.recurring == false) {
                showNonRecurringSection()
            } else {
                showRecurringSection()
            }
            // Runs after a show*Section call, so the conditions render into the container that
            // call chose.
            conditionsView?.renderConditions()
            binding.recurringOption.setOnClickListener(addConditionClickListener)
            binding.recurringLabel.setOnClickListener(addConditionClickListener)
            binding.onlyOnceOption.setOnClickListener(onlyOnceClickListener)
            binding.onlyOnceLabel.setOnClickListener(onlyOnceClickListener)
            // Unlike the recurring option, this button always adds another group.
            binding.onlyOnceLayout.addConditionBtn.setOnClickListener {
                lifecycleScope.launch {
                    conditionsView?.addConditionGroup(binding.onlyOnceLayout.conditionLl)
                }
            }
        }
    }

    private fun showNonRecurringSection() {
        // The builder is pointed at this section's container before the mode changes, so later
        // groups land here.
        conditionsView?.setConditionsContainer(binding.onlyOnceLayout.conditionLl)
        viewModel.serviceSchedule?.recurring = false
        conditionsView?.setRecurring(false)
        binding.recurringOption.isSelected = false
        binding.onlyOnceOption.isSelected = true
        binding.onlyOnceLayout.root.makeVisible()
        binding.recurringLayout.root.setGone()
        // Continue is enabled only if the one-time container already has a group. An empty
        // container leaves it disabled.
        continueEnabledCallback.onResponse(binding.onlyOnceLayout.conditionLl.childCount > 0)
    }

    private fun showRecurringSection() {
        conditionsView?.setConditionsContainer(binding.recurringLayout.conditionLl)
        viewModel.serviceSchedule?.recurring = true
        conditionsView?.setRecurring(true)
        binding.recurringOption.isSelected = true
        binding.onlyOnceOption.isSelected = false
        binding.onlyOnceLayout.root.setGone()
        binding.recurringLayout.root.makeVisible()
        // Reuse start date from service schedule or default to now
        val startDate = viewModel.serviceSchedule?.startDate
        val dateMs = if (startDate != null) startDate.toMillisLong() else Calendar.getInstance().timeInMillis
        binding.recurringLayout.startDateEt.setText(DateFormats.INSTANCE.longDate.format(Date(dateMs)))
        viewModel.serviceSchedule?.startDate = dateMs.millisToSeconds()
        binding.recurringLayout.startDateTil.hint = getString(AppResourceIds.startDateHint)

        // Reassigned each time the section is shown, which replaces the earlier listener instead
        // of adding one.
        binding.recurringLayout.startDateEt.setOnClickListener {
            showStartDatePicker()
        }
    }

    companion object
}
