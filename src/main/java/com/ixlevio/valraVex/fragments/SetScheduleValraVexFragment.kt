/*
 * Lets the user choose how many days before a reminder's due date it should fire, with one
 * editable row per condition, and keeps the user on this step until every live condition is valid.
 * The conditions belong to the reminder of a view model shared across the reminder navigation
 * graph. Each row that is added also appends its condition to that reminder's list, and edits
 * write straight back into that condition object. Every text change or removal revalidates all
 * rows in the container, which sets each condition's isCurrentlyValid and error text, and then
 * recomputes the next button's state from those flags. The next button clears empty conditions,
 * advances the enclosing stepper and opens recipient selection.
 */
package com.ixlevio.valraVex.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.binding.ConditionRowBinding
import app.binding.FragmentSetScheduleBinding
import app.valravex.ValraVexViewModel
import app.image.AppResourceIds
import app.image.ResourceIds
import app.stepper.StepListener
import app.ui.extensions.isNullOrFalse as isFalseOrNull
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setInputError
import app.ui.extensions.setVisibility as setViewVisible
import app.util.DateTimeUtils
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout
import com.ixlevio.valraVex.models.ValraVexCondition
import com.ixlevio.valraVex.models.ValraVexConditionKindEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SetScheduleValraVexFragment : ValraVexBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe call
     * and does nothing once the view is gone.
     */
    private var binding: FragmentSetScheduleBinding? = null
    /**
     * Records that the first in-advance row, the one with the add-more control, has been built
     * during this load; loadConditions resets it.
     */
    private var inAdvanceShown = false
    private var hasPendingCheck = false

    /**
     * Lazy because the nav controller can only be found once the fragment is attached to its
     * navigation host.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(ResourceIds.document_reminder_graph)
    }

    /**
     * Scoped to the reminder graph's back-stack entry rather than to this fragment, so the other
     * screens of that graph see the same reminder and its conditions.
     */
    private val viewModel: ValraVexViewModel by createViewModelLazy(
        ValraVexViewModel::class,
        { navBackStackEntry.viewModelStore },
        { navBackStackEntry.defaultViewModelCreationExtras },
        { navBackStackEntry.defaultViewModelProviderFactory }
    )

    override fun getScreenTitle(): String {
        return "Document Reminder Set Schedule Fragment"
    }

    override fun onViewReady2() {
        val reminder = viewModel.reminder

        // The current list is read before loadConditions replaces it, so its items can be added
        // back one by one.
        loadConditions(reminder?.reminderConditions)

        // The same listener is passed again on every refresh of the button state.
        binding?.nextButton?.setOnClickListener(nextClickListener)
    }

    /**
     * Resets the stored conditions, then adds a row for each given condition,
     * or a single first row if there are none. Refreshes the next button state
     * after loading existing conditions.
     */
    private fun loadConditions(conditions: List<ValraVexCondition>?) {
        inAdvanceShown = false
        hasPendingCheck = false
        // A fresh list is installed because each row added afterwards appends its condition
        // through saveCondition; keeping the old list would hold every restored condition twice.
        viewModel.reminder?.reminderConditions = ArrayList()
        lifecycleScope.launch {
            // Empty or null input still yields one row, prefilled through addConditionRow's
            // default with the days left until the due date. Setting its text fires the row's
            // watcher, which validates it and refreshes the button.
            if (conditions.isNullOrEmpty()) {
                addConditionRow(binding?.inAdvanceContainer, true)
            } else {
                applyConditions(conditions)
                refreshAddButtonState()
            }
        }
    }

    /**
     * A null validity counts as valid and destroyed conditions are ignored, so a missing reminder
     * or an empty list gives true.
     */
    private suspend fun checkConditionsValid(): Boolean = lifecycleScope.async(Dispatchers.Default) {
        viewModel.reminder?.reminderConditions?.none { condition ->
            isNotDestroyed(condition.isDestroy) && condition.isCurrentlyValid == false
        } ?: true
    }.await()

    private fun onConditionChanged(condition: ValraVexCondition?, container: LinearLayoutCompat?) {
        lifecycleScope.launch {
            validateRows(condition, container)
            refreshAddButtonState()
        }
    }

    private suspend fun validateRows(condition: ValraVexCondition?, container: LinearLayoutCompat?) {
        if (container == null) return
        // Every row is revalidated, not just the edited one, because changing one value can create
        // or clear a duplicate on another row.
        for (i in 0 until container.childCount) {
            val row = container.getChildAt(i) as? ConstraintLayout
            val inputLayout = row?.getChildAt(0) as? LocoTextInputLayout
            val editText = inputLayout?.editText as? LocoTextInputEditText
            val rowValue = editText?.text?.toString().orEmpty().toIntOrNull()
            // Rows are matched to conditions by the number in their field. The changed condition
            // is used when its value equals the row's number, which includes both being null for
            // an empty field. Otherwise the first live condition of the same kind with that number
            // is used.
            val rowCondition = if (condition?.value == rowValue) condition
            else viewModel.reminder?.reminderConditions?.firstOrNull {
                it.kind == condition?.kind && isNotDestroyed(it.isDestroy) && it.value == rowValue
            }

            validateCondition(
                editable = editText?.text,
                inputLayout = inputLayout,
                condition = rowCondition
            )
        }
    }

    private suspend fun validateCondition(
        editable: Editable?,
        inputLayout: LocoTextInputLayout?,
        condition: ValraVexCondition?
    ) {
        // A row with no matching condition is left as it is, keeping whatever error it already
        // showed.
        if (condition == null) return
        when (condition.kind) {
            ValraVexConditionKindEnum.IN_ADVANCE.enumValue -> {
                // Without a due date an in-advance value cannot be checked, so it keeps its
                // previous validity.
                val dueDate = viewModel.reminder?.dueDate ?: return

                val isValid = isValidDays(editable, dueDate.toLong())
                val isDuplicate = hasDuplicateCondition(editable, condition)
                condition.isCurrentlyValid = isValid && !isDuplicate
                updateValidity(editable, condition)

                // When a value is both a duplicate and too early, the duplicate error is the one
                // shown.
                when {
                    isValid && !isDuplicate -> {
                        inputLayout?.isErrorEnabled = false
                    }

                    isDuplicate -> {
                        inputLayout?.setInputError(getString(AppResourceIds.duplicate_reminder_error))
                    }

                    else -> {
                        inputLayout?.setInputError(getString(AppResourceIds.reminder_date_too_early_error))
                    }
                }
            }

            // After-due-date values have no date limit, so only a repeated value makes them
            // invalid.
            ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue -> {
                val isDuplicate = hasDuplicateCondition(editable, condition)
                condition.isCurrentlyValid = !isDuplicate
                updateValidity(editable, condition)

                if (!isDuplicate) inputLayout?.isErrorEnabled = false
                else inputLayout?.setInputError(getString(AppResourceIds.duplicate_reminder_error))
            }
        }
    }

    /**
     * Only in-advance conditions get a row, through addRowForCondition. isFirst is left null
     * there, so the first live in-advance condition reached becomes the first row.
     */
    private suspend fun applyConditions(conditions: List<ValraVexCondition>) {
        var inAdvanceExists = false

        conditions.forEach { condition ->
            addRowForCondition(condition)
            if (condition.kind == ValraVexConditionKindEnum.IN_ADVANCE.enumValue
                && !inAdvanceExists && isNotDestroyed(condition.isDestroy)
            ) {
                inAdvanceExists = true
            }
        }

        // If none of the restored in-advance conditions is live, a fresh first row is added so
        // there is always one row to edit.
        if (!inAdvanceExists) {
            addConditionRow(binding?.inAdvanceContainer, true)
        }
    }

    private fun isNotDestroyed(value: Boolean?): Boolean = isFalseOrNull(value)

    /**
     * Returns true once per load, for the first in-advance condition it is asked about. Every
     * later call returns false until loadConditions resets the flag.
     */
    private fun isFirstInAdvanceCheck(condition: ValraVexCondition?): Boolean {
        if (condition?.kind != ValraVexConditionKindEnum.IN_ADVANCE.enumValue) return false
        if (!inAdvanceShown) {
            inAdvanceShown = true
            return true
        }
        return false
    }

    private val nextClickListener = View.OnClickListener {
        viewModel.removeEmptyConditions()

        // The stepper is looked up as the parent of the NavHostFragment that hosts this screen. If
        // either cast fails, the step is not advanced but navigation still happens.
        val stepListener =
            (((requireParentFragment() as? NavHostFragment)?.requireParentFragment()) as? StepListener)
        stepListener?.onNextStep()

        val args = Bundle().apply {
            val isEditable = viewModel.flag
            // When the flag is null, the key is left out of the arguments entirely.
            isEditable?.let { putBoolean("is_select_recipient_editable", it) }
        }
        navigateTo(ResourceIds.selectRecipientFragment, args)
    }

    private suspend fun refreshAddButtonState() {
        binding?.nextButton?.setEnabledAndListen(checkConditionsValid(), nextClickListener)
    }

    /**
     * Example: a due date 45 days away gives 30, and one 10.5 days away gives 10 because toDays
     * truncates. A due date in the past gives a negative count.
     */
    private fun daysUntilDue(dueDateMillis: Long): Int {
        val now = Calendar.getInstance().timeInMillis
        val diff = dueDateMillis - now
        // Whole days until the due date, capped at 30
        return TimeUnit.MILLISECONDS.toDays(diff)
            .let { days ->
                if (days >= 30L) 30 else days.toInt()
            }
    }

    private fun saveCondition(container: LinearLayoutCompat?, condition: ValraVexCondition?) {
        // The container decides the kind: the in-advance container gives IN_ADVANCE, and any other
        // container gives AFTER_DUE_DATE.
        condition?.kind = when (container) {
            binding?.inAdvanceContainer -> ValraVexConditionKindEnum.IN_ADVANCE.enumValue
            else -> ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue
        }

        // For a reminder without an id, condition ids are cleared, so removing such a row later
        // deletes the condition from the list instead of flagging it.
        if (viewModel.reminder?.id == null) {
            condition?.id = null
        }
        // Destroyed conditions are appended as well, so they stay in the reminder even though no
        // row is built for them.
        condition?.let { viewModel.reminder?.reminderConditions?.add(it) }
    }

    private suspend fun updateRowValues(
        row: ConditionRowBinding,
        condition: ValraVexCondition?,
        isFirst: Boolean,
        parentContainer: LinearLayoutCompat?
    ) {
        // Only a first row offers add-more, and it gets no remove control, so it cannot be
        // deleted.
        row.addMoreTv.setViewVisible(isFirst)
        row.removeTv.setViewVisible(!isFirst)

        val value = condition?.value
        if (condition != null && value != null) {
            // setText fires the watcher attached in bindConditionRow, which also validates and
            // refreshes the button. validateRows then checks the whole container against this
            // condition.
            row.timeIntervalEt.setText(value.toString())
            validateRows(condition, parentContainer)
        } else {
            row.timeIntervalEt.text?.clear()
        }
    }

    private suspend fun hasDuplicateCondition(
        s: Editable?,
        condition: ValraVexCondition?
    ): Boolean {
        // The condition being checked is itself in the list with the typed value. A count of 1 is
        // just itself, so only a count above 1 means another live condition of that kind repeats
        // the number. Example: two live in-advance rows both showing 7 give a count of 2. An empty
        // field counts nothing.
        val matchCount = lifecycleScope.async {
            val reminderConditions = viewModel.reminder?.reminderConditions
            var count = 0
            reminderConditions?.forEach { conditions ->
                if (conditions.kind == condition?.kind && !s.isNullOrEmpty()) {
                    if (isNotDestroyed(conditions.isDestroy) && conditions.value == s.toString()
                            .toInt()
                    ) {
                        count++
                    }
                }
            }
            count
        }.await()

        return matchCount > 1
    }

    private fun updateValidity(s: Editable?, condition: ValraVexCondition?) {
        run {
            // The result is copied to every live condition of the same kind and value, so both
            // halves of a duplicate pair are marked invalid together. This runs in place, before
            // the caller goes on.
            viewModel.reminder?.reminderConditions?.forEach { conditions ->
                if (conditions.kind == condition?.kind && !s.isNullOrEmpty()) {
                    if (isNotDestroyed(conditions.isDestroy) && conditions.value == s.toString()
                            .toInt()
                    ) {
                        conditions.isCurrentlyValid = condition?.isCurrentlyValid
                    }
                }
            }
        }
    }

    private fun isValidDays(s: Editable?, dueDate: Long): Boolean {
        // Empty input counts as valid, so a blank row never shows the too-early error. Otherwise
        // the typed days go to DateTimeUtils.startOfDayOffset as a negative offset from the due
        // date, and the result must not fall before DateTimeUtils.startOfTomorrow.
        val isEmptyInput = s != null && s.isEmpty()
        return isEmptyInput ||
            DateTimeUtils.startOfDayOffset(dueDate, -s.toString().toInt()) >= DateTimeUtils.startOfTomorrow()
    }

    private suspend fun addRowForCondition(condition: ValraVexCondition?) {
        if (condition?.kind == ValraVexConditionKindEnum.IN_ADVANCE.enumValue) {
            addConditionRow(binding?.inAdvanceContainer, null, condition)
        }
    }

    private suspend fun addConditionRow(
        container: LinearLayoutCompat?,
        isFirst: Boolean?,
        // A first row starts with the days left until the due date
        condition: ValraVexCondition? = ValraVexCondition(
            value = if (isFirst == true) {
                viewModel.reminder?.dueDate?.let { daysUntilDue(it.toLong()) }
            } else {
                null
            }
        )
    ) {
        // Runs on the main thread because the row is inflated and attached to the view tree here.
        withContext(Dispatchers.Main) {
            // Saving first puts the condition in the list before any validation, so duplicate
            // counting and updateValidity already see it.
            saveCondition(container, condition)
            // Destroyed conditions stay in the list but get no row.
            if (isNotDestroyed(condition?.isDestroy)) {
                // An explicit isFirst takes precedence; restored rows pass null and let
                // isFirstInAdvanceCheck decide.
                val first = isFirst ?: isFirstInAdvanceCheck(condition)
                val row = ConditionRowBinding.inflate(layoutInflater)
                // Listeners are attached and the row is added to the container before its value is
                // set. Setting the text therefore triggers the watcher, and validateRows finds the
                // new row among the container's children.
                bindConditionRow(row, condition, container)
                container?.addView(row.root)
                updateRowValues(row, condition, first, container)
            }
        }
    }

    private fun bindConditionRow(
        row: ConditionRowBinding,
        condition: ValraVexCondition?,
        container: LinearLayoutCompat?
    ) {
        row.addMoreTv.setOnClickListener {
            lifecycleScope.launch {
                // Rows added this way are never first and start empty.
                addConditionRow(container, false)
            }
        }
        row.removeTv.setOnClickListener {
            // A condition with an id is only flagged as destroyed and stays in the list; one
            // without an id is dropped from it. Either way it stops counting toward duplicates and
            // validity, so the remaining rows are revalidated.
            if (condition?.id != null) condition.isDestroy = true
            else viewModel.reminder?.reminderConditions?.remove(condition)
            onConditionChanged(condition, container)
            container?.removeView(row.root)
        }
        row.timeIntervalEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty field stores null as the value; validation then pairs this condition
                // with rows whose field is also empty.
                condition?.value = if (s.isNullOrEmpty()) null else s.toString().toInt()
                onConditionChanged(condition, container)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSetScheduleBinding.inflate(inflater)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding dropped, later calls from pending coroutines or listeners find no views
        // and do nothing.
        this.binding = null
    }
}
