/*
 * Builds and reads back the editable rows of reminder conditions for a service schedule, where
 * each row holds a time block, a mileage block and an engine-hours block. renderConditions or
 * addConditionGroup inflate rows, and addConditionRow binds the three blocks, wires text watchers,
 * checkboxes and spinners to validateCondition, and appends a ScheduleConditionsGroup whose list
 * index matches the row's binding index. validateCondition reports a Boolean through
 * resultCallback as the user edits, and collectConditionGroups later copies the widget values back
 * into those groups. The recurring flag picks between two parallel pairs of group and binding
 * lists and changes labels, spinners and removal rules, so it must be settled before rows are
 * built.
 */
package app.reminder.conditions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ConditionBinding
import app.binding.ConditionRowBinding
import app.callback.ResponseListener
import app.common.DateFormats
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.injection6.VehicleManager
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.setChildrenEnabled
import app.ui.extensions.setConstraintBias
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import app.ui.extensions.setInputError
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toMillisLong
import app.util.DatePickerHelper
import app.util.DateTimeUtils
import app.util.DeviceUtils
import com.google.android.material.datepicker.DateValidatorPointForward
import app.base.BaseActivity
import com.ixlevio.common.widget.LocoSpinner
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum
import com.ixlevio.maintenanceReminders.models.ReminderConditionUnitEnum
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ScheduleCondition
import com.ixlevio.maintenanceReminders.models.ScheduleConditionsGroup
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Holds all builder state for one screen. The setters below configure it and must run before
 * renderConditions, since rows read the schedule, the container and isRecurring while they are
 * built. distanceUnit is the fixed unit for mileage values and labels, and showInfoDialog receives
 * a block's kind when that block's title is tapped.
 */
class ScheduleConditionsBuilder(
    private val distanceUnit: ReminderConditionUnitEnum,
    private val layoutInflater: LayoutInflater,
    private val resultCallback: ResponseListener<Boolean>?,
    private val showInfoDialog: (ReminderConditionKindEnum) -> Unit,
) {
    /**
     * Source of the stored conditions and of the truck id used for the vehicle lookup. With no
     * schedule, renderConditions builds at most one blank recurring row.
     */
    private var schedule: ServiceSchedule? = null
    /**
     * Rows are added to and removed from this layout. When it is null, renderConditions adds
     * nothing and removeConditionRow returns at once.
     */
    private var viewContainer: LinearLayout? = null
    /**
     * Read only by the mileage and engine-hours collectors. When set, an unchecked block is
     * flagged isDestroy instead of being dropped from its group.
     */
    private var readOnly = false
    /**
     * Chooses which list pair is used. renderConditions overwrites it with the schedule's own
     * recurring flag when that flag is non-null.
     */
    private var isRecurring: Boolean = true
    /**
     * Index i holds the group of the one-time row at index i in nonRecurringConditionsViewBinding.
     * Groups of removed rows sit after all of them.
     */
    private var nonRecurringGroupsCondition: ArrayList<ScheduleConditionsGroup?>? = ArrayList()
    /**
     * Appended in step with recurringConditionsViewBinding, so the same index pairs a group with
     * its row.
     */
    private var recurringGroupsCondition: ArrayList<ScheduleConditionsGroup?>? = ArrayList()
    private val nonRecurringConditionsViewBinding = ArrayList<ConditionRowBinding>()
    private val recurringConditionsViewBinding = ArrayList<ConditionRowBinding>()
    /**
     * Checkboxes of blocks that were checked and had a condition value when validateCondition last
     * saw them. After a block is unchecked, a non-empty set still yields true.
     */
    private val checkedCheckboxes = HashSet<CompoundButton>()

    /**
     * Returns the live list, not a copy, so callers also see rows added later.
     */
    fun getRecurringConditionsViewBinding(): ArrayList<ConditionRowBinding> =
        recurringConditionsViewBinding

    fun setConditionsContainer(container: LinearLayout?) { viewContainer = container }
    fun setReadOnly(ro: Boolean) { readOnly = ro }
    /**
     * Set before any rows are built; rows already built keep the labels and spinners of the
     * earlier mode.
     */
    fun setRecurring(r: Boolean) { isRecurring = r }
    fun setSchedule(s: ServiceSchedule?) { schedule = s }

    /**
     * Approximates a count in the given unit code as days: years count 365, months 31 and weeks 7,
     * and any other code leaves the count unchanged. For example, 2 under the months code gives
     * 62.
     */
    private fun convertToDays(value: Long, unit: Int): Long {
        return when (unit) {
            ReminderConditionUnitEnum.YEARS.enumValue -> value * 365
            ReminderConditionUnitEnum.MONTHS.enumValue -> value * 31
            ReminderConditionUnitEnum.WEEKS.enumValue -> value * 7
            else -> value
        }
    }

    /**
     * Tells renderConditions to skip a stored one-time group when none of its conditions has
     * isDestroy exactly false. An empty list or all-null flags therefore also count as empty.
     * Recurring groups are never skipped.
     */
    private fun isConditionGroupEmpty(groupValues: List<ScheduleCondition>): Boolean {
        if (isRecurring) return false
        for (condition in groupValues) {
            if (condition.isDestroy == false) return false
        }
        return true
    }

    /**
     * Checks one block and reports to resultCallback. If both the condition value and the remind
     * value parse, the remind value must be below the condition value for recurring schedules, or
     * not above it for one-time ones (equal is allowed there only for time). A failure shows the
     * remind error and reports false, leaving checkedCheckboxes unchanged. Otherwise the checkbox
     * decides: checked with text reports true and records the box, checked without text reports
     * false, and unchecked reports whether any other recorded box remains.
     */
    internal fun validateCondition(
        mainBinding: ConditionBinding,
        conditionType: ReminderConditionKindEnum,
    ) {
        // A one-time time condition stores the due date (seconds) in the tag; compare in days from tomorrow.
        val value = if (!isRecurring && conditionType == ReminderConditionKindEnum.BY_TIME) {
            // The tag holds epoch seconds. Subtracting the start of tomorrow in seconds and
            // truncating to whole days gives, for example, 1 for a date a day and a half later. A
            // missing or non-numeric tag gives null.
            mainBinding.conditionItem.etCondition.tag?.toString()?.toLongOrNull()?.let {
                val midnight = DateTimeUtils.startOfTomorrow()
                TimeUnit.SECONDS.toDays(it - midnight.millisToSeconds())
            }
        } else {
            // Empty or non-numeric text gives null, which skips the comparison and clears the
            // remind error.
            mainBinding.conditionItem.etCondition.text.toString().toLongOrNull()
        }
        val nextValue = mainBinding.remindItem.etCondition.text.toString().toLongOrNull()
        if (value != null && nextValue != null) {
            // Only time blocks convert by unit; mileage and engine hours compare raw numbers,
            // whatever position their spinners report.
            fun Long.toDays(unit: Int): Long =
                if (conditionType == ReminderConditionKindEnum.BY_TIME) {
                    convertToDays(this, unit)
                } else {
                    this
                }

            // The spinner position plus one is taken as the unit code; bindCondition applies the
            // inverse when it restores a selection.
            val actualValue =
                value.toDays(mainBinding.conditionItem.spinnerTimeInterval.selectedItemPosition + 1)
            val actualNext =
                nextValue.toDays(mainBinding.remindItem.spinnerTimeInterval.selectedItemPosition + 1)
            if (isRecurring) {
                // For example, every 3 under the months code is 93 days. A remind of 14 under the
                // weeks code (98 days) fails because 98 >= 93, while 4 weeks (28 days) passes.
                if (actualNext >= actualValue) {
                    mainBinding.remindItem.inputCondition.setInputError(
                        mainBinding.root.context.getString(AppResourceIds.remind_value_error),
                    )
                    resultCallback?.onResponse(false)
                    return
                }
                mainBinding.remindItem.inputCondition.isErrorEnabled = false
            } else {
                // A one-time remind above the due value fails; for example, mileage due at 5000
                // with a remind of 5200 is rejected.
                if (actualNext > actualValue) {
                    mainBinding.remindItem.inputCondition.setInputError(
                        mainBinding.root.context.getString(AppResourceIds.remind_value_error),
                    )
                    resultCallback?.onResponse(false)
                    return
                }
                // Equal values fail for mileage and engine hours (5000 and 5000), but pass for
                // time, where a remind equal to the day count is accepted.
                if (actualNext == actualValue &&
                    conditionType != ReminderConditionKindEnum.BY_TIME
                ) {
                    mainBinding.remindItem.inputCondition.setInputError(
                        mainBinding.root.context.getString(AppResourceIds.remind_value_error),
                    )
                    resultCallback?.onResponse(false)
                    return
                }
                mainBinding.remindItem.inputCondition.isErrorEnabled = false
            }
        } else {
            // With either value missing there is nothing to compare, so any earlier remind error
            // is cleared.
            mainBinding.remindItem.inputCondition.isErrorEnabled = false
        }
        // Reaching here means the comparison passed or was skipped.
        if (mainBinding.conditionCheckbox.isChecked) {
            // For one-time time blocks this text is the formatted date, so it is non-empty once a
            // date is shown.
            if (!mainBinding.conditionItem.etCondition.text.isNullOrEmpty()) {
                resultCallback?.onResponse(true)
                checkedCheckboxes.add(mainBinding.conditionCheckbox)
            } else {
                resultCallback?.onResponse(false)
                checkedCheckboxes.remove(mainBinding.conditionCheckbox)
            }
        } else {
            // Covers a block that was recorded earlier and is now unchecked; the answer then
            // depends only on the other recorded blocks.
            if (checkedCheckboxes.contains(mainBinding.conditionCheckbox)) {
                checkedCheckboxes.remove(mainBinding.conditionCheckbox)
            }
            resultCallback?.onResponse(checkedCheckboxes.isNotEmpty())
        }
    }

    /**
     * Removes a one-time row from the screen. Its group stays in nonRecurringGroupsCondition,
     * moved after the groups of shown rows, with every condition flagged isDestroy and its remind
     * value cleared; only the row binding is dropped from its list.
     */
    private fun removeConditionRow(conditionBinding: ConditionRowBinding) {
        // Reached only from the remove control, which addConditionRow and applyStatus wire for
        // one-time rows; recurring rows hide that control.
        val container = viewContainer ?: return
        container.removeView(conditionBinding.root)
        // All three checkboxes leave the set, so a removed row can no longer make the answer true.
        checkedCheckboxes.remove(conditionBinding.conditionByTime.conditionCheckbox)
        checkedCheckboxes.remove(conditionBinding.conditionByMileage.conditionCheckbox)
        checkedCheckboxes.remove(conditionBinding.conditionByEngineHours.conditionCheckbox)
        // The index is read before the binding is removed, while rows and groups still line up.
        if (nonRecurringConditionsViewBinding.contains(conditionBinding)) {
            val rowIndex = nonRecurringConditionsViewBinding.indexOf(conditionBinding)
            val groupingEntry = nonRecurringGroupsCondition
                ?.get(rowIndex)
            groupingEntry?.values?.forEach { setValue ->
                setValue.remindValue = null
                setValue.isDestroy = true
            }
            nonRecurringConditionsViewBinding.remove(conditionBinding)
            // Moving the group to the end keeps the remaining groups aligned with their rows. For
            // example, removing row A from bindings [A, B] with groups [gA, gB] leaves bindings
            // [B] and groups [gB, gA]. collectConditionGroups walks only shown rows, so the moved
            // group keeps its isDestroy flags.
            nonRecurringGroupsCondition?.let { it.add(it.removeAt(rowIndex)) }
        }
        // Reports false once the container has no rows left.
        resultCallback?.onResponse(container.childCount > 0)
    }

    /**
     * Fills one block from a stored condition. The block's listeners are already attached, so
     * setting the checkbox and the texts runs validateCondition and the visibility toggle as each
     * value lands.
     */
    private fun bindCondition(mainBinding: ConditionBinding, condition: ScheduleCondition?) {
        // A null isDestroy leaves the box unchecked, as does a missing value.
        val shouldCheck = condition?.value != null && condition.isDestroy == false
        mainBinding.conditionCheckbox.isChecked = shouldCheck
        // One-time time values are epoch seconds. The field shows the formatted date, while the
        // tag keeps the raw seconds for validation and collection.
        if (!isRecurring && condition != null &&
            condition.kind == ReminderConditionKindEnum.BY_TIME.enumValue
        ) {
            condition.value?.also {
                val timeInMillis = it.toMillisLong()
                setDateText(mainBinding.conditionItem.etCondition, timeInMillis)
                mainBinding.conditionItem.etCondition.tag = it
            }
            condition.remindUnit?.also {
                // Unit codes are stored as position plus one, so subtracting one restores the
                // spinner position; for example, code 3 selects position 2.
                mainBinding.remindItem.spinnerTimeInterval.setSelection(it.toInt() - 1)
            }
        } else {
            // Recurring time values and all mileage and engine values are shown as plain numbers.
            condition?.value?.also {
                mainBinding.conditionItem.etCondition.setText(it.toString())
            }
            condition?.unit?.also {
                mainBinding.conditionItem.spinnerTimeInterval.setSelection(it.toInt() - 1)
            }
        }
        // Remind fields are filled after the checkbox and the condition value, so the remind
        // watcher's validation sees the condition value already in place.
        condition?.remindValue?.also {
            mainBinding.remindItem.etCondition.setText(it.toString())
        }
        condition?.remindUnit?.also {
            mainBinding.remindItem.spinnerTimeInterval.setSelection(it.toInt() - 1)
        }
    }

    /**
     * Completed and overdue rows get a colored dashed outline on the status label, and all three
     * blocks and the remove control are disabled. Any other status hides the label, asks for the
     * blocks to be enabled and passes a removal callback to the remove control.
     */
    private fun applyStatus(conditionBinding: ConditionRowBinding, status: Int) {
        val ctx = conditionBinding.root.context
        val colorId: Int? = when {
            status == ReminderStatus.COMPLETED.value -> {
                conditionBinding.conditionStatusTv.text = ctx.getString(AppResourceIds.completed)
                ContextCompat.getColor(ctx, ColorRes.reminder_completed)
            }
            status == ReminderStatus.OVERDUE.value -> {
                conditionBinding.conditionStatusTv.text = ctx.getString(AppResourceIds.overdue)
                ContextCompat.getColor(ctx, ColorRes.reminder_overdue)
            }
            else -> null
        }
        colorId?.let {
            // The label's background must be a GradientDrawable, or this cast throws. The stroke
            // is 2 px wide, with 15 px dashes and 5 px gaps.
            val mDrawable = conditionBinding.conditionStatusTv.background as GradientDrawable
            mDrawable.setStroke(2, it, 15f, 5f)
            conditionBinding.conditionStatusTv.setTextColor(it)
            // Clears any remind error on the time block and disables its remind spinner.
            conditionBinding.conditionByTime.remindItem.inputCondition.isErrorEnabled = false
            conditionBinding.conditionByTime.remindItem.spinnerTimeInterval.isEnabled = false
        }
        val isEnabled = colorId == null
        conditionBinding.conditionStatusTv.setVisibilityOrHide(!isEnabled)
        // setConditionRowEnabled skips blocks that are already disabled, so a block turned off
        // earlier by loadVehicleData stays off even when isEnabled is true here.
        setConditionRowEnabled(conditionBinding.conditionByTime, isEnabled)
        setConditionRowEnabled(conditionBinding.conditionByMileage, isEnabled)
        setConditionRowEnabled(conditionBinding.conditionByEngineHours, isEnabled)
        if (isEnabled) {
            conditionBinding.removeConditionFl.setEnabledAndListen(true) {
                removeConditionRow(conditionBinding)
            }
        } else {
            conditionBinding.removeConditionFl.setEnabledAndListen(false, null)
        }
    }

    /**
     * The input layout and the bottom line are toggled in opposite directions: checked blocks show
     * their inputs, and unchecked ones show the separator line.
     */
    private fun setConditionVisible(binding: ConditionBinding, visible: Boolean) {
        binding.addConditionLayout.setVisibilityOrHide(visible)
        binding.bottomLineView.setVisibilityOrHide(!visible)
    }

    /**
     * Disabling is one-way. Once a block's root is disabled, later calls return early and cannot
     * enable it again.
     */
    private fun setConditionRowEnabled(
        binding: ConditionBinding,
        isEnabled: Boolean,
    ) {
        if (!binding.root.isEnabled) return
        binding.root.setEnabledAndListen(isEnabled, null)
        binding.root.setChildrenEnabled(isEnabled)
        binding.conditionItem.root.setChildrenEnabled(isEnabled)
        binding.remindItem.root.setChildrenEnabled(isEnabled)
    }

    /**
     * Suspends because loadVehicleData awaits the vehicle lookup. Binds the three blocks,
     * overwrites them with stored conditions, builds a group of exactly three conditions in time,
     * mileage and engine order, and then records the group and the binding together. Returns the
     * row root for the caller to add to the layout.
     */
    private suspend fun addConditionRow(
        conditionBinding: ConditionRowBinding,
        value: List<ScheduleCondition>?,
        status: Int?,
    ): ConstraintLayout {
        val conditions = ArrayList<ScheduleCondition>()
        // Each kind starts as a new empty condition and is replaced by a stored one of the same
        // kind, so every group ends with all three kinds.
        var timeCondition = ScheduleCondition(
            kind = ReminderConditionKindEnum.BY_TIME.enumValue,
        )
        var mileageCondition = ScheduleCondition(
            kind = ReminderConditionKindEnum.BY_MILEAGE.enumValue,
        )
        var engineCondition = ScheduleCondition(
            kind = ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue,
        )
        // Block binding must come before bindCondition below, so the listeners exist when values
        // are restored.
        if (isRecurring) {
            conditionBinding.conditionByEngineHours.bottomLineView.makeVisible()
            conditionBinding.removeConditionFl.setGone()
            bindTimeRecurringCondition(conditionBinding)
        } else {
            bindTimeCondition(conditionBinding)
        }
        bindMileageCondition(conditionBinding)
        bindEngineHourCondition(conditionBinding)
        // Conditions of other kinds are ignored. If a kind appears twice, both are bound in turn
        // and the later one is kept in the group.
        value?.let { listValue ->
            listValue.forEach { condition ->
                when (condition.kind) {
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        bindCondition(conditionBinding.conditionByTime, condition)
                        timeCondition = condition
                    }
                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        bindCondition(conditionBinding.conditionByMileage, condition)
                        mileageCondition = condition
                    }
                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        bindCondition(conditionBinding.conditionByEngineHours, condition)
                        engineCondition = condition
                    }
                }
            }
        }
        conditions.add(timeCondition)
        conditions.add(mileageCondition)
        conditions.add(engineCondition)
        if (isRecurring) {
            // The second argument is the list size before adding plus one, for example 3 when two
            // groups exist. Recurring groups get a null first argument.
            recurringGroupsCondition?.add(
                ScheduleConditionsGroup(
                    null,
                    recurringGroupsCondition?.size?.plus(1),
                    conditions,
                ),
            )
            loadVehicleData(conditionBinding)
            recurringConditionsViewBinding.add(conditionBinding)
        } else {
            conditionBinding.conditionByEngineHours.bottomLineView.setGone()
            conditionBinding.root.setBackground(
                ContextCompat.getDrawable(
                    conditionBinding.root.context,
                    DrawableIds.bg_condition_group,
                ),
            )
            conditionBinding.removeConditionFl.makeVisible()
            conditionBinding.removeConditionFl.setOnClickListener {
                removeConditionRow(conditionBinding)
            }
            // Inserting at the number of shown rows puts the new group before the groups of
            // removed rows, which keeps index alignment with the binding appended below.
            nonRecurringGroupsCondition?.add(
                nonRecurringConditionsViewBinding.size,
                ScheduleConditionsGroup(
                    status,
                    nonRecurringGroupsCondition?.size?.plus(1),
                    conditions,
                ),
            )
            loadVehicleData(conditionBinding)
            // applyStatus runs after loadVehicleData, so a block disabled for missing GPS stays
            // disabled even for a status that enables the others.
            status?.let { applyStatus(conditionBinding, it) }
            // The binding is appended at the same index its group was inserted at.
            nonRecurringConditionsViewBinding.add(conditionBinding)
        }
        return conditionBinding.root
    }

    /**
     * Shows the date in the app's long date format; the raw value lives in the field's tag.
     */
    private fun setDateText(text: EditText, timeInMillis: Long) {
        val formatter = DateFormats.INSTANCE.longDate
        text.setText(formatter.format(Date(timeInMillis)))
    }

    /**
     * This order (days, weeks, months, years) is what the position-plus-one unit codes index.
     */
    private fun getIntervalLabels(context: Context): List<String> = listOf(
        context.getString(AppResourceIds.days).trim().capitalizeFirst(),
        context.getString(AppResourceIds.weeks).trim().capitalizeFirst(),
        context.getString(AppResourceIds.months).trim().capitalizeFirst(),
        context.getString(AppResourceIds.years).trim().capitalizeFirst(),
    )

    /**
     * Each interval spinner gets a new listener tied to its block, so any pick re-validates that
     * block.
     */
    private fun setupIntervalSpinner(spinner: LocoSpinner, row: ConditionBinding) {
        spinner.adapter = ArrayAdapter(
            spinner.context,
            LayoutIds.item_spinner_text,
            getIntervalLabels(spinner.context),
        )
        spinner.onItemSelectedListener = IntervalSpinnerListener(row, this)
    }

    /**
     * Sets up the one-time time block: a date field that opens a picker, with only the remind part
     * holding an interval spinner and a text watcher.
     */
    private fun bindTimeCondition(conditionBinding: ConditionRowBinding) {
        conditionBinding.conditionByTime.conditionTitleTv.text =
            conditionBinding.root.context.getString(AppResourceIds.time_condition_title)
        conditionBinding.conditionByTime.conditionItem.conditionLabelTv.text =
            conditionBinding.root.context.getString(AppResourceIds.due_on_label)
        conditionBinding.conditionByTime.conditionItem.inputCondition.hint =
            conditionBinding.root.context.getString(AppResourceIds.select_date_hint)
        conditionBinding.conditionByTime.conditionTitleTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_TIME)
        }
        val calendarIcon = ContextCompat.getDrawable(
            conditionBinding.root.context,
            DrawableIds.ic_calendar,
        )
        conditionBinding.conditionByTime.conditionItem.etCondition
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                calendarIcon,
                null,
            )
        conditionBinding.conditionByTime.conditionItem.itemConditionCl
            .setConstraintBias(ResourceIds.condition_field, 0.8f)
        conditionBinding.conditionByTime.conditionItem.conditionSpinnerCv.setGone()
        // Not focusable, so the date cannot be typed and comes only from the picker opened by the
        // click.
        conditionBinding.conditionByTime.conditionItem.etCondition.isFocusable = false
        conditionBinding.conditionByTime.conditionItem.etCondition.setOnClickListener {
            val currentDate = Calendar.getInstance()
            // The row's context must be a BaseActivity, or the cast throws; that context comes
            // from the layoutInflater given to the builder.
            val supportFragmentManager = conditionBinding.root.context
                .let { context -> (context as BaseActivity).supportFragmentManager }
            // The forward validator blocks dates before the start of tomorrow, so a chosen due
            // date gives a day count of zero or more in validateCondition.
            val today = DateTimeUtils.endOfDayOffset(currentDate.timeInMillis, 1)
            DatePickerHelper.INSTANCE.showDatePicker(
                supportFragmentManager,
                today,
                arrayListOf(DateValidatorPointForward.from(DateTimeUtils.startOfTomorrow())),
            ) { onDateSelected(conditionBinding, it) }
        }
        conditionBinding.conditionByTime.remindItem.conditionLabelTv.text =
            conditionBinding.root.context.getString(AppResourceIds.remind_before_label)
        conditionBinding.conditionByTime.remindItem.inputCondition.hint =
            conditionBinding.root.context.getString(AppResourceIds.time_interval_hint)
        setupIntervalSpinner(
            conditionBinding.conditionByTime.remindItem.spinnerTimeInterval,
            conditionBinding.conditionByTime,
        )
        conditionBinding.conditionByTime.remindItem.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }
        })
        setConditionVisible(conditionBinding.conditionByTime, false)
        // Validation runs before the visibility toggle here, while the other blocks toggle first;
        // both read the new checked state.
        conditionBinding.conditionByTime.conditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            validateCondition(conditionBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            setConditionVisible(conditionBinding.conditionByTime, isChecked)
        }
    }

    /**
     * Recurring time block: both the interval part and the remind part have an interval spinner
     * and a text watcher, and a change in either re-validates the block.
     */
    private fun bindTimeRecurringCondition(conditionBinding: ConditionRowBinding) {
        conditionBinding.conditionByTime.conditionTitleTv.text =
            conditionBinding.root.context.getString(AppResourceIds.recurring_time_condition_title)
        conditionBinding.conditionByTime.conditionItem.conditionLabelTv.text =
            conditionBinding.root.context.getString(AppResourceIds.every_label)
        conditionBinding.conditionByTime.conditionItem.inputCondition.hint =
            conditionBinding.root.context.getString(AppResourceIds.time_interval_hint)
        setupIntervalSpinner(
            conditionBinding.conditionByTime.conditionItem.spinnerTimeInterval,
            conditionBinding.conditionByTime,
        )
        conditionBinding.conditionByTime.conditionItem.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }
        })
        conditionBinding.conditionByTime.remindItem.conditionLabelTv.text =
            conditionBinding.root.context.getString(AppResourceIds.remind_before_label)
        conditionBinding.conditionByTime.remindItem.inputCondition.hint =
            conditionBinding.root.context.getString(AppResourceIds.time_interval_hint)
        conditionBinding.conditionByTime.conditionTitleTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_TIME)
        }
        setupIntervalSpinner(
            conditionBinding.conditionByTime.remindItem.spinnerTimeInterval,
            conditionBinding.conditionByTime,
        )
        conditionBinding.conditionByTime.remindItem.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateCondition(conditionBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
            }
        })
        setConditionVisible(conditionBinding.conditionByTime, false)
        conditionBinding.conditionByTime.conditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            setConditionVisible(conditionBinding.conditionByTime, isChecked)
            validateCondition(
                conditionBinding.conditionByTime,
                ReminderConditionKindEnum.BY_TIME,
            )
        }
    }

    /**
     * The tag is set before validating because validateCondition and collectTimeValues read the
     * seconds from the tag, not from the shown date.
     */
    private fun onDateSelected(conditionBinding: ConditionRowBinding, timeInMillis: Long) {
        setDateText(conditionBinding.conditionByTime.conditionItem.etCondition, timeInMillis)
        conditionBinding.conditionByTime.conditionItem.etCondition.tag = timeInMillis.millisToSeconds()
        validateCondition(conditionBinding.conditionByTime, ReminderConditionKindEnum.BY_TIME)
    }

    /**
     * Mileage block: both fields take plain numbers in distanceUnit, so their spinners are hidden
     * and the values are compared without conversion.
     */
    private fun bindMileageCondition(conditionBinding: ConditionRowBinding) {
        conditionBinding.conditionByMileage.conditionTitleTv.text =
            conditionBinding.root.context.getString(AppResourceIds.mileage_condition_title)
        // The label follows isRecurring as it stands when the row is built.
        conditionBinding.conditionByMileage.conditionItem.conditionLabelTv.text = if (isRecurring) {
            conditionBinding.root.context.getString(AppResourceIds.every_label)
        } else {
            conditionBinding.root.context.getString(AppResourceIds.due_at_label)
        }
        conditionBinding.conditionByMileage.conditionItem.inputCondition.hint =
            conditionBinding.root.context.getString(
                AppResourceIds.value_in_unit_hint,
                ReminderTextProvider.INSTANCE.getUnitLabel(distanceUnit.enumValue),
            )
        conditionBinding.conditionByMileage.conditionItem.conditionSpinnerCv.setGone()
        conditionBinding.conditionByMileage.conditionItem.itemConditionCl
            .setConstraintBias(ResourceIds.condition_field, 0.2f)
        conditionBinding.conditionByMileage.remindItem.conditionLabelTv.text =
            conditionBinding.root.context.getString(AppResourceIds.remind_before_label)
        conditionBinding.conditionByMileage.remindItem.inputCondition.hint =
            conditionBinding.root.context.getString(
                AppResourceIds.value_in_unit_hint,
                ReminderTextProvider.INSTANCE.getUnitLabel(distanceUnit.enumValue),
            )
        conditionBinding.conditionByMileage.conditionTitleTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_MILEAGE)
        }
        conditionBinding.conditionByMileage.remindItem.conditionSpinnerCv.setGone()
        conditionBinding.conditionByMileage.remindItem.itemConditionCl
            .setConstraintBias(ResourceIds.condition_field, 0.2f)
        conditionBinding.conditionByMileage.conditionItem.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateCondition(
                    conditionBinding.conditionByMileage,
                    ReminderConditionKindEnum.BY_MILEAGE,
                )
            }
        })
        conditionBinding.conditionByMileage.remindItem.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateCondition(
                    conditionBinding.conditionByMileage,
                    ReminderConditionKindEnum.BY_MILEAGE,
                )
            }
        })
        setConditionVisible(conditionBinding.conditionByMileage, false)
        conditionBinding.conditionByMileage.conditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            setConditionVisible(conditionBinding.conditionByMileage, isChecked)
            validateCondition(
                conditionBinding.conditionByMileage,
                ReminderConditionKindEnum.BY_MILEAGE,
            )
        }
    }

    /**
     * Engine-hours block: hour values with hidden spinners and the due-at label in both modes.
     */
    private fun bindEngineHourCondition(conditionBinding: ConditionRowBinding) {
        conditionBinding.conditionByEngineHours.root.makeVisible()
        conditionBinding.conditionByEngineHours.conditionTitleTv.text =
            conditionBinding.root.context.getString(AppResourceIds.engine_hours_condition_title)
        conditionBinding.conditionByEngineHours.conditionItem.conditionLabelTv.text =
            conditionBinding.root.context.getString(AppResourceIds.due_at_label)
        conditionBinding.conditionByEngineHours.conditionItem.inputCondition.hint =
            conditionBinding.root.context.getString(
                AppResourceIds.value_in_unit_hint,
                conditionBinding.root.context.getString(AppResourceIds.hours).trim().capitalizeFirst(),
            )
        conditionBinding.conditionByEngineHours.conditionItem.conditionSpinnerCv.setGone()
        conditionBinding.conditionByEngineHours.conditionItem.itemConditionCl
            .setConstraintBias(ResourceIds.condition_field, 0.2f)
        conditionBinding.conditionByEngineHours.remindItem.conditionLabelTv.text =
            conditionBinding.root.context.getString(AppResourceIds.remind_before_label)
        conditionBinding.conditionByEngineHours.remindItem.inputCondition.hint =
            conditionBinding.root.context.getString(
                AppResourceIds.value_in_unit_hint,
                conditionBinding.root.context.getString(AppResourceIds.hours).capitalizeFirst(),
            )
        conditionBinding.conditionByEngineHours.conditionTitleTv.setOnClickListener {
            showInfoDialog(ReminderConditionKindEnum.BY_ENGINE_RUNNING)
        }
        conditionBinding.conditionByEngineHours.remindItem.conditionSpinnerCv.setGone()
        conditionBinding.conditionByEngineHours.remindItem.itemConditionCl
            .setConstraintBias(ResourceIds.condition_field, 0.2f)
        conditionBinding.conditionByEngineHours.conditionItem.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateCondition(
                    conditionBinding.conditionByEngineHours,
                    ReminderConditionKindEnum.BY_ENGINE_RUNNING,
                )
            }
        })
        conditionBinding.conditionByEngineHours.remindItem.etCondition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                validateCondition(
                    conditionBinding.conditionByEngineHours,
                    ReminderConditionKindEnum.BY_ENGINE_RUNNING,
                )
            }
        })
        setConditionVisible(conditionBinding.conditionByEngineHours, false)
        conditionBinding.conditionByEngineHours.conditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            setConditionVisible(conditionBinding.conditionByEngineHours, isChecked)
            validateCondition(
                conditionBinding.conditionByEngineHours,
                ReminderConditionKindEnum.BY_ENGINE_RUNNING,
            )
        }
    }

    /**
     * Enables the mileage and engine blocks only when the vehicle found by the schedule's truck id
     * has GPS installed and is not expired; null flags count as not. A null lookup result changes
     * nothing.
     */
    private suspend fun loadVehicleData(binding: ConditionRowBinding) {
        val vehicleData = VehicleManager.getInstance()
            .getVehicleDataByUniqueId("${schedule?.truckId}")
            .await()
        vehicleData?.let {
            // Mileage and engine-hour conditions need an active GPS device.
            val ui = it.isGpsInstalled == true && it.isExpired == false
            setConditionRowEnabled(binding.conditionByMileage, ui)
            setConditionRowEnabled(binding.conditionByEngineHours, ui)
            if (!ui) {
                // Unchecking fires each block's listener, which hides its inputs and re-validates
                // with the box off.
                binding.conditionByMileage.conditionCheckbox.isChecked = false
                binding.conditionByEngineHours.conditionCheckbox.isChecked = false
            }
            binding.noGpsText.setVisibilityOrHide(!ui)
            // Only one message is set, and the missing-GPS text takes precedence over the expired
            // text.
            when {
                it.isGpsInstalled == false -> {
                    binding.noGpsText.text =
                        binding.root.context.getString(AppResourceIds.gps_not_installed)
                }
                it.isExpired == true -> {
                    binding.noGpsText.text =
                        binding.root.context.getString(AppResourceIds.vehicle_expired)
                }
            }
        }
    }

    /**
     * Copies the time block into its condition. An unchecked box only sets isDestroy, so the
     * condition stays in the group, unlike unchecked mileage or engine blocks outside read-only
     * mode.
     */
    private fun collectTimeValues(row: ConditionRowBinding, condition: ScheduleCondition) {
        val timeBinding = row.conditionByTime
        if (!timeBinding.conditionCheckbox.isChecked) {
            condition.isDestroy = true
            return
        }
        condition.isDestroy = false
        condition.kind = ReminderConditionKindEnum.BY_TIME.enumValue
        timeBinding.conditionItem.etCondition.text?.also {
            // An empty recurring field keeps whatever value and unit the condition already had.
            if (isRecurring) {
                if (it.length > 0) {
                    condition.value = it.toString().toLong()
                    condition.unit = timeBinding.conditionItem.spinnerTimeInterval.selectedItemPosition + 1
                }
            } else {
                // A one-time value is the epoch seconds from the tag, or null if no date was
                // picked, and the unit is cleared.
                condition.value = timeBinding.conditionItem.etCondition.tag?.toString()?.toLong()
                condition.unit = null
            }
        }
        // An empty remind field clears both remind fields; a filled one takes the spinner position
        // plus one as its unit.
        timeBinding.remindItem.etCondition.text?.also {
            if (it.length > 0) {
                condition.remindUnit = timeBinding.remindItem.spinnerTimeInterval.selectedItemPosition + 1
                condition.remindValue = it.toString().toLong()
            } else {
                condition.remindUnit = null
                condition.remindValue = null
            }
        }
    }

    /** Returns false when the remind value exceeds the mileage value. */
    private fun collectMileageValues(
        row: ConditionRowBinding,
        condition: ScheduleCondition,
        toRemove: ArrayList<ScheduleCondition>,
    ): Boolean {
        val mileageBinding = row.conditionByMileage
        // When unchecked, read-only mode marks the condition isDestroy; otherwise the condition is
        // queued for the caller to remove after its loop. Both cases count as valid.
        if (!mileageBinding.conditionCheckbox.isChecked) {
            if (readOnly) {
                condition.isDestroy = true
            } else {
                toRemove.add(condition)
            }
            return true
        }
        condition.isDestroy = false
        val mileageValue = mileageBinding.conditionItem.etCondition.text.toString().toLongOrNull()
        val remindMileage = mileageBinding.remindItem.etCondition.text.toString().toLongOrNull()
        // Equal values pass here (5000 and 5000), while a higher remind such as 5200 sets an error
        // on the field and stops before anything is copied.
        if (mileageValue != null && remindMileage != null && remindMileage > mileageValue) {
            mileageBinding.remindItem.etCondition.setError(
                row.root.context.getString(AppResourceIds.remind_value_error),
            )
            return false
        }
        // Kind and unit are set only after the check, so a failed check leaves them as they were,
        // apart from isDestroy.
        condition.kind = ReminderConditionKindEnum.BY_MILEAGE.enumValue
        condition.unit = distanceUnit.enumValue
        // Empty text keeps the earlier value.
        mileageBinding.conditionItem.etCondition.text?.also {
            if (it.length > 0) {
                condition.value = it.toString().toLong()
            }
        }
        mileageBinding.remindItem.etCondition.text?.also {
            if (it.toString().length > 0) {
                condition.remindValue = it.toString().toLong()
                condition.remindUnit = distanceUnit.enumValue
            } else {
                condition.remindUnit = null
                condition.remindValue = null
            }
        }
        return true
    }

    /**
     * Handles an unchecked box the same way as the mileage collector, but makes no comparison.
     * Both units are fixed to hours, and remindUnit stays hours even when the remind field is
     * empty.
     */
    private fun collectEngineHourValues(
        row: ConditionRowBinding,
        condition: ScheduleCondition,
        toRemove: ArrayList<ScheduleCondition>,
    ) {
        val engineBinding = row.conditionByEngineHours
        if (!engineBinding.conditionCheckbox.isChecked) {
            if (readOnly) {
                condition.isDestroy = true
            } else {
                toRemove.add(condition)
            }
            return
        }
        condition.isDestroy = false
        condition.kind = ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue
        condition.unit = ReminderConditionUnitEnum.HOURS.enumValue
        condition.remindUnit = ReminderConditionUnitEnum.HOURS.enumValue
        engineBinding.conditionItem.etCondition.text?.also {
            if (it.toString().length > 0) {
                condition.value = it.toString().toLong()
            }
        }
        engineBinding.remindItem.etCondition.text?.also {
            if (it.toString().length > 0) {
                condition.remindValue = it.toString().toLong()
            } else {
                condition.remindValue = null
            }
        }
    }

    /**
     * Copies widget values into the groups of shown rows and returns the whole list for the
     * current mode, including the groups of removed one-time rows after them. Row i pairs with
     * group i, and a null group skips its row.
     */
    fun collectConditionGroups(): ArrayList<ScheduleConditionsGroup?>? {
        val anyRows = if (isRecurring) {
            recurringConditionsViewBinding
        } else {
            nonRecurringConditionsViewBinding
        }
        val groups = if (isRecurring) {
            recurringGroupsCondition
        } else {
            nonRecurringGroupsCondition
        }
        anyRows.forEachIndexed { index, row ->
            val group = groups?.get(index) ?: return@forEachIndexed
            val toRemove = ArrayList<ScheduleCondition>()
            // Values are visited in the order addConditionRow stored them: time, mileage, engine
            // hours.
            group.values?.forEach { value ->
                when (value.kind) {
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        collectTimeValues(row, value)
                    }
                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        // An invalid mileage stops collecting this group and keeps its conditions.
                        if (!collectMileageValues(row, value, toRemove)) return@forEachIndexed
                    }
                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        collectEngineHourValues(row, value, toRemove)
                    }
                }
            }
            // Removal waits until the loop ends, because removing from the list while forEach
            // walks it would throw.
            group.values?.removeAll(toRemove)
        }
        Objects.toString(groups)
        // Returns the same list object the builder keeps, so later calls collect into it again.
        return groups
    }

    /**
     * Builds rows from the schedule set earlier; the schedule's recurring flag, when present,
     * first replaces isRecurring. Without a schedule or stored conditions, recurring mode gets one
     * blank row and one-time mode gets none. Otherwise each group with values becomes a row,
     * skipping one-time groups with no live condition.
     */
    suspend fun renderConditions() {
        // The local copy lets the compiler smart-cast the nullable property after the null check.
        val schedule = schedule
        schedule?.recurring?.also {
            isRecurring = it
        }
        val existingConditionGroup = schedule?.conditions
        if (schedule == null || existingConditionGroup == null) {
            if (isRecurring) {
                viewContainer?.let { addConditionGroup(it) }
            }
            return
        }
        existingConditionGroup.forEach { group ->
            group.values?.also { values ->
                if (isConditionGroupEmpty(values)) return@forEach
                viewContainer?.let {
                    addConditionGroup(
                        it,
                        values,
                        group.status,
                    )
                }
            }
        }
    }

    /**
     * Inflates a fresh row without a parent, builds it through addConditionRow and adds it at the
     * end of layoutParent; with no values it makes a blank row. One-time rows get a 15 dp top
     * margin, converted to pixels for this context.
     */
    suspend fun addConditionGroup(
        layoutParent: LinearLayout,
        value: List<ScheduleCondition>? = null,
        status: Int? = null,
    ) {
        val conditionBinding = ConditionRowBinding.inflate(layoutInflater)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        )
        if (!isRecurring) {
            layoutParams.setMargins(
                0,
                DeviceUtils.dpToPx(
                    15f,
                    conditionBinding.root.context,
                ).toInt(),
                0,
                0,
            )
        }
        addConditionRow(conditionBinding, value, status).also {
            layoutParent.addView(it, layoutParams)
        }
    }
}
