/*
 * Fills a condition layout with its time, mileage and engine-hours rows, a status label and a
 * GPS-expired notice, from either a service reminder or a service schedule. bindReminder launches
 * its own main-thread coroutine for each layout root and records it in pendingBinds, so a rebind
 * cancels the earlier one. bindSchedule suspends in the caller's coroutine instead. Both first
 * await the vehicle data for the truck id, hide the condition rows, then show one row per
 * condition kind, keeping only time rows when GPS is installed but expired. Two private helpers
 * turn a value and unit into text and apply due or overdue colour and message to a row.
 */
package app.reminder.conditions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.ConditionLayoutBinding
import databinding.ConditionRowBinding
import app.image.AppResourceIds
import app.image.ColorRes
import app.ui.extensions.getAppString
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toLowerCaseLocalized
import app.ui.extensions.toMillisLong
import app.ui.extensions.updateVisibility
import app.common.DateFormats
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.injection6.VehicleManager
import java.util.Date
import java.util.WeakHashMap

/** The bind coroutine currently running for each layout root. */
private val pendingBinds = WeakHashMap<View, Job>()

/**
 * Holds no state of its own; the only shared state is the file-level pendingBinds map, keyed
 * weakly by layout root so an entry does not by itself keep a discarded view alive.
 */
class ReminderConditionBinder {

    // Returns an empty string when either the value or the unit is null. Otherwise it fills the
    // valueWithUnit pattern with the number and the label getUnitLabel gives for the unit. For
    // example, value 500 with unit 3 yields the pattern filled with 500 and the label for 3, and
    // value 500 with a null unit yields "".
    private fun formatCondition(
        context: Context,
        value: Long?,
        unit: Int?
    ): String {
        return if (value != null && unit != null) {
            String.format(
                context.getString(AppResourceIds.valueWithUnit),
                value,
                ReminderTextProvider.INSTANCE.getUnitLabel(unit)
            )
        } else ""
    }

    // Styles one row as overdue only when the reminder's overdueCausedKind equals this row's kind,
    // and as due otherwise. A null value leaves the row's current text untouched, so callers can
    // set the text themselves.
    private fun bindConditionRow(
        kind: Int?,
        conditionKind: ReminderConditionKindEnum,
        row: ConditionRowBinding,
        value: String?
    ) {
        // For example, if overdueCausedKind equals BY_MILEAGE.enumValue, the mileage row takes the
        // overdue colour and message while the time and engine rows passed here take the default
        // colour and the due message.
        if (kind == conditionKind.enumValue) {
            // The overdue value is wrapped in the overdueValue pattern rather than shown bare as
            // in the due branch.
            value?.let { row.conditionValueTv.text = String.format(row.root.context.getString(AppResourceIds.overdueValue), it) }

            row.conditionValueTv.setTextColor(
                ContextCompat.getColor(
                    row.root.context,
                    ColorRes.overdueValueColor
                )
            )

            row.conditionMessageTv.text =
                getAppString(AppResourceIds.overdueMessage)

        } else {
            value?.let { row.conditionValueTv.text = it }

            row.conditionValueTv.setTextColor(
                ContextCompat.getColor(
                    row.root.context,
                    ColorRes.defaultValueColor
                )
            )

            row.conditionMessageTv.text =
                getAppString(AppResourceIds.dueMessage)
        }
    }

    // The colour comes from getStatusLabel, given the ReminderStatus resolved from the raw code.
    // The text comes from getStatusLabelFromCode, given the raw code directly.
    private fun applyStatusStyle(
        view: TextView,
        status: Int
    ) {
        view.setTextColor(
            ReminderTextProvider.INSTANCE.getStatusLabel(
                ReminderStatus.fromStatus(status)
            )
        )

        view.text = ReminderTextProvider.INSTANCE.getStatusLabelFromCode(status)
    }

    fun bindReminder(
        conditionLayoutBinding: ConditionLayoutBinding,
        reminder: ServiceReminder
    ) {
        // Launches on a fresh scope with no parent job, so this returns before any view is
        // touched. A second call on the same binding cancels the earlier coroutine, so only the
        // latest reminder leaves its state on the views.
        val root = conditionLayoutBinding.root
        // Cancels any coroutine still binding this same root before starting a new one. Without
        // this, a slower earlier bind could finish after this one and overwrite its views.
        pendingBinds.remove(root)?.cancel()
        // The Main dispatcher keeps every view update below on the UI thread.
        val job = CoroutineScope(Dispatchers.Main).launch {
            val conditions = reminder.conditions
            // Suspends until the vehicle lookup completes. A cancellation from a newer bind takes
            // effect at this point, before any view is changed.
            val vehicleDataModel = VehicleManager.getInstance()
                .getVehicleDataByUniqueId(
                    reminder.truckId.toString()
                )
                .await()

            // Rows are hidden first so that rows shown by an earlier bind on a reused layout do
            // not stay visible when this reminder lacks that condition.
            conditionLayoutBinding.instancesTv.setGone()
            conditionLayoutBinding.reminderConditionByTime.root.setGone()
            conditionLayoutBinding.reminderConditionByMileage.root.setGone()
            conditionLayoutBinding.reminderConditionByEngineHours.root.setGone()

            /* ---------- Completed state ---------- */
            if (reminder.status == ReminderStatus.COMPLETED.value) {
                // A completed reminder ignores its conditions and shows the service record's date
                // and odometer reading instead. If there is no service record, every row stays
                // hidden.
                reminder.serviceRecord?.let { serviceRecord ->
                    serviceRecord.serviceDate?.let { date ->
                        conditionLayoutBinding.reminderConditionByTime.conditionValueTv.text =
                            DateFormats.INSTANCE.dayMonthYear.format(Date(date.toMillisLong()))
                        conditionLayoutBinding.reminderConditionByTime.root.makeVisible()
                        conditionLayoutBinding.reminderConditionByTime.conditionNameTv.setGone()
                        conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.setGone()
                        conditionLayoutBinding.reminderConditionByTime.conditionValueTv.setTextColor(
                            ContextCompat.getColor(
                                conditionLayoutBinding.root.context,
                                ColorRes.defaultValueColor
                            )
                        )
                    }
                    // The odometer unit goes into the pattern as is, not through getUnitLabel as
                    // formatCondition does.
                    serviceRecord.odometerReading?.let {
                        val mileageCondition = String.format(
                            conditionLayoutBinding.root.context.getString(AppResourceIds.valueWithUnit),
                            serviceRecord.odometerReading,
                            serviceRecord.odometerUnit
                        )
                        conditionLayoutBinding.reminderConditionByMileage.root.makeVisible()
                        conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.setGone()
                        conditionLayoutBinding.reminderConditionByMileage.conditionValueTv.text = mileageCondition
                        conditionLayoutBinding.reminderConditionByMileage.conditionMessageTv.text =
                            getAppString(AppResourceIds.serviceOdometerMessage)
                        conditionLayoutBinding.reminderConditionByMileage.conditionValueTv.setTextColor(
                            ContextCompat.getColor(
                                conditionLayoutBinding.root.context,
                                ColorRes.defaultValueColor
                            )
                        )
                    }
                    // Completed rows stand alone, so neither shows its "or" separator.
                    conditionLayoutBinding.reminderConditionByTime.orTv.setGone()
                    conditionLayoutBinding.reminderConditionByMileage.orTv.setGone()
                }
            } else {
                // A null conditions list shows no rows. Time conditions always pass the filter
                // below. Mileage and engine conditions are dropped only when isGpsInstalled and
                // isExpired are both true: for example, an installed but expired GPS keeps just
                // the time row, and a missing vehicle model keeps all rows.
                conditions?.forEach {
                    val conditionText =
                        formatCondition(conditionLayoutBinding.root.context, it.elapsedDiff, it.unit)
                    // While GPS is installed but expired, only time based conditions are shown
                    if (it.kind == ReminderConditionKindEnum.BY_TIME.enumValue ||
                        vehicleDataModel?.isGpsInstalled != true ||
                        vehicleDataModel.isExpired != true
                    ) {
                        // Condition kinds that match none of these three branches are skipped and
                        // leave no row visible.
                        when (it.kind) {

                            ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                                conditionLayoutBinding.reminderConditionByEngineHours.root.makeVisible()
                                conditionLayoutBinding.reminderConditionByEngineHours.conditionNameTv.text =
                                    getAppString(
                                        AppResourceIds.engineHours
                                    )
                                bindConditionRow(
                                    reminder.overdueCausedKind,
                                    ReminderConditionKindEnum.BY_ENGINE_RUNNING,
                                    conditionLayoutBinding.reminderConditionByEngineHours,
                                    conditionText
                                )
                                conditionLayoutBinding.reminderConditionByEngineHours.orTv.setGone()
                            }

                            ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                                conditionLayoutBinding.reminderConditionByMileage.root.makeVisible()
                                conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.text =
                                    getAppString(
                                        AppResourceIds.mileage
                                    )
                                bindConditionRow(
                                    reminder.overdueCausedKind,
                                    ReminderConditionKindEnum.BY_MILEAGE,
                                    conditionLayoutBinding.reminderConditionByMileage,
                                    conditionText
                                )
                                conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.makeVisible()
                                conditionLayoutBinding.reminderConditionByMileage.orTv.setGone()
                            }

                            ReminderConditionKindEnum.BY_TIME.enumValue -> {
                                conditionLayoutBinding.reminderConditionByTime.root.makeVisible()
                                // Whether the name label shows depends on whether the reminder has
                                // fewer than two conditions.
                                conditionLayoutBinding.reminderConditionByTime.conditionNameTv.updateVisibility(
                                    false,
                                    conditions.size < 2
                                )
                                // With no date value the row's text is cleared; its overdue
                                // styling is set either way.
                                conditionLayoutBinding.reminderConditionByTime.conditionValueTv.text = ""
                                // Passing null leaves the text to the date set below and changes
                                // only its colour and message.
                                bindConditionRow(
                                    reminder.overdueCausedKind,
                                    ReminderConditionKindEnum.BY_TIME,
                                    conditionLayoutBinding.reminderConditionByTime,
                                    null
                                )
                                // The time condition shows its raw value as a formatted date, not
                                // the elapsedDiff text the other rows use. A null value leaves the
                                // text empty.
                                it.value?.let { value ->
                                    conditionLayoutBinding.reminderConditionByTime.conditionValueTv.text =
                                        DateFormats.INSTANCE.dayMonthYear.format(Date(value.toMillisLong()))
                                }
                                conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.setGone()
                                conditionLayoutBinding.reminderConditionByTime.orTv.setGone()
                            }
                        }
                    }
                }
            }

            // The notice appears only in the same case that the filter above uses to drop non-time
            // rows. It is set for completed reminders too.
            conditionLayoutBinding.gpsExpiredTv.setVisibilityOrHide(
                vehicleDataModel?.isGpsInstalled == true && vehicleDataModel.isExpired == true
            )

            /* ---------- Reminder status ---------- */
            reminder.status?.let { status ->
                if (conditionLayoutBinding.reminderStatusTv != null) {
                    // A null status skips this block and leaves the status view as it was.
                    conditionLayoutBinding.reminderStatusTv.makeVisible()
                    applyStatusStyle(conditionLayoutBinding.reminderStatusTv, status)
                }
            }
        }
        // The job is recorded after launch returns; the Main dispatcher normally queues the body,
        // so the entry is usually in place before the body first runs.
        pendingBinds[root] = job
        // Removes the entry only if it still points at this job. A cancelled older job completes
        // after its replacement was stored, and without this check it would drop the newer job
        // from the map, so a third bind could no longer cancel it.
        job.invokeOnCompletion { if (pendingBinds[root] === job) pendingBinds.remove(root) }
    }


    // Unlike bindReminder, this suspends in the caller's coroutine and does no cancellation
    // bookkeeping, so overlapping calls on one binding are up to the caller. The status label is
    // hidden before the vehicle lookup suspends.
    suspend fun bindSchedule(
        binding: ConditionLayoutBinding,
        schedule: ServiceSchedule
    ) {
        binding.reminderStatusTv.setGone()

        val vehicleDataModel = VehicleManager.getInstance()
            .getVehicleDataByUniqueId(schedule.truckId.toString())
            .await()

        binding.gpsExpiredTv.setVisibilityOrHide(
            vehicleDataModel?.isGpsInstalled == true && vehicleDataModel.isExpired == true
        )
        binding.reminderConditionByTime.root.setGone()
        binding.reminderConditionByMileage.root.setGone()
        binding.reminderConditionByEngineHours.root.setGone()
        /* ---------- Schedule UI ---------- */
        if (schedule.recurring == true) {
            binding.conditionsLl.makeVisible()
            binding.instancesTv.setGone()

            if (schedule.conditions?.isNotEmpty() == true) {
                // Only the first condition group's values are shown; any further groups are
                // ignored.
                schedule.conditions?.firstOrNull()?.values?.forEachIndexed { index, it ->
                    // While GPS is installed but expired, only time based conditions are shown
                    if (it.kind == ReminderConditionKindEnum.BY_TIME.enumValue ||
                        vehicleDataModel?.isGpsInstalled != true ||
                        vehicleDataModel.isExpired != true
                    ) {
                        val conditionText =
                            formatCondition(binding.root.context, it.value, it.unit)
                        when (it.kind) {

                            ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                                binding.reminderConditionByEngineHours.root.makeVisible()
                                // The "or" separators depend on which rows are already visible, so
                                // each branch also updates the rows that may have been shown
                                // before it. With values ordered engine then time, the engine
                                // separator starts hidden and the time branch turns it on. With
                                // time, mileage then engine, each later row sees time visible and
                                // shows its separator.
                                binding.reminderConditionByEngineHours.orTv.setVisibilityOrHide(
                                    binding.reminderConditionByTime.root.isVisible || binding.reminderConditionByMileage.root.isVisible
                                )
                                // Lowercasing the separator's own current text gives the same
                                // result when the row is rebound.
                                binding.reminderConditionByEngineHours.orTv.text =
                                    binding.reminderConditionByEngineHours.orTv.text.toString()
                                        .toLowerCaseLocalized()
                                // In schedule rows the kind name goes in the message view and the
                                // shared scheduleConditionName goes in the name view, unlike
                                // reminder rows.
                                binding.reminderConditionByEngineHours.conditionMessageTv.text =
                                    getAppString(
                                        AppResourceIds.engineHours
                                    )
                                binding.reminderConditionByEngineHours.conditionNameTv.text =
                                    getAppString(
                                        AppResourceIds.scheduleConditionName
                                    )
                                binding.reminderConditionByEngineHours.conditionValueTv.text =
                                    conditionText

                            }

                            ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                                binding.reminderConditionByMileage.root.makeVisible()
                                binding.reminderConditionByMileage.orTv.setVisibilityOrHide(
                                    binding.reminderConditionByTime.root.isVisible
                                )
                                binding.reminderConditionByMileage.orTv.text =
                                    binding.reminderConditionByMileage.orTv.text.toString()
                                        .toLowerCaseLocalized()
                                binding.reminderConditionByMileage.conditionMessageTv.text =
                                    getAppString(
                                        AppResourceIds.mileage
                                    )
                                binding.reminderConditionByMileage.conditionNameTv.text =
                                    getAppString(
                                        AppResourceIds.scheduleConditionName
                                    )
                                binding.reminderConditionByMileage.conditionValueTv.text =
                                    conditionText
                                // The engine separator is set again here in case the engine row
                                // was shown before mileage.
                                binding.reminderConditionByEngineHours.orTv.setVisibilityOrHide(
                                    binding.reminderConditionByEngineHours.root.isVisible
                                )
                            }

                            // The time row never shows its own separator. Instead it turns on the
                            // separators of the mileage and engine rows if they were shown
                            // earlier.
                            ReminderConditionKindEnum.BY_TIME.enumValue -> {
                                binding.reminderConditionByTime.root.makeVisible()
                                binding.reminderConditionByTime.conditionMessageTv.setGone()
                                binding.reminderConditionByTime.conditionNameTv.text =
                                    getAppString(
                                        AppResourceIds.scheduleConditionName
                                    )
                                binding.reminderConditionByTime.conditionValueTv.text =
                                    conditionText
                                binding.reminderConditionByTime.orTv.setGone()
                                binding.reminderConditionByMileage.orTv.setVisibilityOrHide(
                                    binding.reminderConditionByMileage.root.isVisible
                                )
                                binding.reminderConditionByEngineHours.orTv.setVisibilityOrHide(
                                    binding.reminderConditionByEngineHours.root.isVisible
                                )
                            }

                        }
                    }
                }
            }
        } else {
            // Non-recurring schedules hide the condition list and show a count in its place. The
            // count is the number of condition groups, not the values inside the first group.
            binding.conditionsLl.setGone()
            binding.instancesTv.makeVisible()
            binding.instancesTv.text =
                "${String.format(
                    getAppString(
                        AppResourceIds.instancesCount
                    ), schedule.conditions?.size
                )}"
        }
    }
}
