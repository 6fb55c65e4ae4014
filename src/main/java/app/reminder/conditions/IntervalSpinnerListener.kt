/*
 * Spinner listener that re-runs the builder's time-condition check for one condition block each
 * time an interval is picked.
 */
package app.reminder.conditions

import android.view.View
import android.widget.AdapterView
import app.binding.ConditionBinding
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum

class IntervalSpinnerListener(
    private val binding: ConditionBinding,
    private val builder: ScheduleConditionsBuilder,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // A pick on a disabled block, such as one in a completed or overdue row, triggers no
        // check.
        if (binding.root.isEnabled) {
            builder.validateCondition(binding, ReminderConditionKindEnum.BY_TIME)
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
