/*
 * Builds and runs a working-days editor made of a row of week-day chips and one row per selected
 * day, where each day row holds start/end time drop-down pairs; a checkbox switches to a single
 * "all days" row whose ranges apply to every day. The constructor reads the view model's checkbox
 * state and then calls reloadDays, which fills dayRanges from savedData or a default Monday entry,
 * derives selectedDays from its keys, rebuilds the day rows in week order, wires the checkbox and
 * finally draws the chips. After that, chip clicks add or remove day rows, and each drop-down or
 * add/remove icon revalidates its own day row and reports the result through callBack.
 * collectDayRanges reads the visible rows back into 24-hour strings keyed by day label; in
 * checkbox mode it copies the first row's ranges to all seven days and stores them in the view
 * model.
 */
package com.ixlevio.alertsAndSubscriptions.controller

import alerts.subscriptions.AlertSubscriptionViewModel
import alerts.subscriptions.SubscriptionFieldUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixlevio.R
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevio.alertsAndSubscriptions.model.DayWiseTimeRangeModel
import com.ixlevio.alertsAndSubscriptions.model.LabelAndValueModel
import com.ixlevio.alertsAndSubscriptions.model.TimeRange
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.newWidgets.LocoTextView
import app.common.DateFormats
import app.binding.DayWiseTimeRangeBinding
import app.binding.DropDownPairBinding
import app.binding.TextPairBinding
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * savedData is any object Gson can serialise into a map of day label to a list of
 * startTime/endTime maps. With a null viewModel, checkbox mode starts off and nothing is written
 * back. callBackForValidation is called many times per validation pass, so the last call is the
 * one that counts.
 */
class DayWiseTimeRangeViewController(
    dayWiseTimeRangeItemBinding: DayWiseTimeRangeBinding,
    private val savedData: Any?,
    private val fragmentManager: FragmentManager,
    private val viewModel: AlertSubscriptionViewModel?,
    callBackForValidation: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    /*██████████████████████████████████████████████████████████████████████████████
    █  Initialisation                                                           █
    ██████████████████████████████████████████████████████████████████████████████*/

    private val binding = dayWiseTimeRangeItemBinding

    private val callBack = callBackForValidation

    /**
     * Used for inflating rows and for looking up strings, colours and drawables.
     */
    private val context: Context = binding.root.context

    /**
     * Labels of the days whose chip is selected. collectSelectedDays appends without clearing, so
     * the paths that need a fresh list clear it first.
     */
    private val selectedDays: ArrayList<String?> = arrayListOf()

    private val defaultStartTime = "09:00"
    private val defaultEndTime = "17:00"

    /**
     * label is the key used in dayRanges and in view tags, and value is the chip text. The list
     * order sets row order through dayIndex, from monday = 0 to sunday = 6.
     */
    private val weekDays = listOf(
        LabelAndValueModel("monday", "M"),
        LabelAndValueModel("tuesday", "T"),
        LabelAndValueModel("wednesday", "W"),
        LabelAndValueModel("thursday", "T"),
        LabelAndValueModel("friday", "F"),
        LabelAndValueModel("saturday", "S"),
        LabelAndValueModel("sunday", "S")
    )

    /**
     * Stored in 24-hour form. Every arrayListOf(defaultRange) holds this same map instance, so
     * changing it would change every list built from it.
     */
    private val defaultRange: HashMap<String, String?> = hashMapOf(
        "startTime" to "09:00",
        "endTime" to "17:00"
    )

    /**
     * Upper limit on time-range rows inside one day row; once a row holds this many, the add icon
     * does nothing.
     */
    private val maxRows = 12

    /**
     * Maps a day label to its list of {startTime, endTime} maps in 24-hour form. It stays null
     * until prepareDayRanges runs.
     */
    private var dayRanges: HashMap<String, ArrayList<HashMap<String, String?>>>? = null

    /**
     * Mirrors the checkbox toggle; when true, a single "all days" row stands for every week day.
     */
    private var subscriptionEnabled = false

    /**
     * Ranges of the all-days row. They come from the view model at start, from the first day row
     * when the checkbox is switched on, and from buildDayRangesFromViews.
     */
    private var savedRanges: ArrayList<HashMap<String, String?>>? = null

    /**
     * The view model state must be read before reloadDays so that rebuildDayRows sees
     * subscriptionEnabled and savedRanges. The checkbox's isSelected, not isChecked, serves as its
     * toggle state.
     */
    init {
        if (viewModel != null) {
            if (viewModel.isSubscriptionEnabled) {
                subscriptionEnabled = true
                savedRanges = viewModel.subscriptionFieldValues
                binding.checkBox.isSelected = true
            }
        }
        // Posts the build to the main dispatcher, so the rows and chips are created after the
        // constructor has returned.
        reloadDays()
    }


    /**
     * Turns a stored 24-hour string into the timeOnly display form; null or blank input gives
     * null.
     */
    private fun toDisplayTime(time: String?): String? =
        time?.takeIf(String::isNotBlank)
            ?.let { DateFormats.INSTANCE.get24HourTime().parse(it) }
            ?.let(DateFormats.INSTANCE.timeOnly::format)

    /**
     * The inverse of toDisplayTime, used when reading drop-down text back for storage.
     */
    private fun toStorageTime(time: String?): String? =
        time?.takeIf(String::isNotBlank)
            ?.let { DateFormats.INSTANCE.timeOnly.parse(it) }
            ?.let(DateFormats.INSTANCE.get24HourTime()::format)

    /**
     * In checkbox mode this builds only the all-days row. Otherwise it walks a shallow copy of
     * dayRanges in HashMap order and inserts each day at its week position. Example: if the map
     * yields friday, monday, wednesday, then friday goes to row 0, monday (0 < 4) is inserted at
     * row 0, and wednesday (2 < 4) at row 1, giving monday, wednesday, friday.
     */
    private fun rebuildDayRows() {
        if (subscriptionEnabled) {
            addInitialDayLayout(savedRanges)
        } else {

            val rangeData = dayRanges?.let { HashMap(it) }

            rangeData?.forEach { (dayKey, ranges) ->
                val newDayIndex = dayIndex(dayKey)

                // With no rows yet there is nothing to compare against, so the first day goes at
                // row 0.
                if (dayRowCount() == 0) {
                    // The Gson round trip turns ranges into a fresh ArrayList of HashMap. When
                    // dayRanges came from parsing savedData, its inner values are Gson's generic
                    // list and map types rather than these.
                    addDayLayout(
                        context,
                        0,
                        dayKey,
                        Gson().fromJson<ArrayList<HashMap<String, String?>>>(
                            Gson().toJsonTree(ranges).toString(),
                            object : TypeToken<ArrayList<HashMap<String, String?>>>() {}.type
                        )
                    )
                    // Acts as "continue" for this day only.
                    return@forEach
                }

                // Insert the day row before the first row of a later week day, else at the end
                for ((row, dayRow) in binding.dayLayoutLl.children.withIndex()) {
                    // A row whose tag is null or not a week-day label gets -1, so a new day is
                    // never placed before it.
                    val existingDayIndex =
                        dayIndex(dayRow.tag?.toString())
                    if (newDayIndex < existingDayIndex) {
                        addDayLayout(
                            context,
                            row,
                            dayKey,
                            Gson().fromJson<ArrayList<HashMap<String, String?>>>(
                                Gson().toJsonTree(ranges).toString(),
                                object : TypeToken<ArrayList<HashMap<String, String?>>>() {}.type
                            )
                        )
                        break
                    }

                    // Reached only when no earlier row belongs to a later day, so the new day is
                    // appended at the end.
                    if (row == dayRowCount() - 1) {
                        addDayLayout(
                            context,
                            dayRowCount(),
                            dayKey,
                            Gson().fromJson<ArrayList<HashMap<String, String?>>>(
                                Gson().toJsonTree(ranges).toString(),
                                object : TypeToken<ArrayList<HashMap<String, String?>>>() {}.type
                            )
                        )
                        break
                    }
                }
            }
        }
    }

    /**
     * Called on every refresh. setOnClickListener replaces the earlier listener, so a click is
     * handled once. isChecked is synced from isSelected only here.
     */
    private fun bindCheckBox() = binding.checkBox.run {
        isChecked = isSelected

        setOnClickListener {
            isSelected = !isSelected

            // On switching off, rows, chips and selections are cleared, and every week day gets
            // the all-days ranges (or the default). After reloadDays(true), all seven chips come
            // back selected, each with its own row.
            if (!isSelected) {
                binding.dayLayoutLl.removeAllViews()
                dayRanges?.clear()
                selectedDays.clear()
                binding.dayChipsLayout.removeAllViews()

                weekDays.forEach { weekDay ->
                    weekDay.label?.let { day ->
                        dayRanges?.put(day, savedRanges ?: arrayListOf(defaultRange))
                    }
                }
            } else {

                // On switching on, only the first day row's ranges are kept and copied to every
                // day; the other days' ranges are dropped. With no rows, dayRanges is left as it
                // is.
                binding.dayLayoutLl.children.firstOrNull()?.tag?.toString()?.let { firstDay ->
                    savedRanges = readRowRanges(binding.dayLayoutLl.getChildAt(0))
                    dayRanges?.clear()
                    binding.dayLayoutLl.removeAllViews()

                    weekDays.forEach { weekDay ->
                        weekDay.label?.let { day ->
                            savedRanges?.let { ranges ->
                                dayRanges?.put(day, ranges)
                            }
                        }
                    }
                }
            }

            subscriptionEnabled = isSelected
            // true stops prepareDayRanges from reloading savedData over the map built just above.
            reloadDays(true)
        }
    }

    private fun collectSelectedDays() {
        dayRanges?.keys?.forEach { day ->
            selectedDays.add(day)
        }
    }

    /**
     * The chips are drawn after the rows so their colours reflect the selectedDays filled during
     * refreshDayViews.
     */
    private fun reloadDays(saved: Boolean? = false) {
        CoroutineScope(Dispatchers.Main).launch {
            prepareDayRanges(saved)
            addDayChips(weekDays)
        }
    }

    /**
     * Reads one day row's drop-downs into storage maps, skipping any pair with null text.
     */
    private fun readRowRanges(dayRow: View): ArrayList<HashMap<String, String?>> =
        dayRow.findViewById<LinearLayoutCompat>(R.id.textPairContainer).children
            .mapNotNull { rowView ->
                val first = rowView.findViewById<LocoDropDown>(R.id.left_drop_down).editTextView.text?.toString()
                val second = rowView.findViewById<LocoDropDown>(R.id.right_drop_down).editTextView.text?.toString()
                if (first != null && second != null) {
                    hashMapOf("startTime" to toStorageTime(first), "endTime" to toStorageTime(second))
                } else null
            }.toCollection(ArrayList())

    /**
     * Formats the hour with the default time zone. For example, 09:30 gives 9 and counts as
     * morning, while 13:00 gives 13 and does not.
     */
    private fun isMorningTime(date: Date): Boolean {
        val hour = SimpleDateFormat("HH").format(date).toInt()
        return hour in 0..11
    }

    /**
     * The refresh lambda is passed as the picker's trailing callback. The rows use it to
     * revalidate their day.
     */
    private fun bindDropDownClick(
        dropDown: LocoDropDown,
        refresh: () -> Unit
    ) {
        dropDown.setOnClickListener {
            SubscriptionFieldUtils.INSTANCE.showDatePicker(
                dropDown.editTextView,
                fragmentManager,
                DateFormats.INSTANCE.timeOnly
            ) {
                refresh()
            }
        }
    }

    /**
     * The chip's tag is its day label. If the click leaves all-days mode,
     * clearSubscriptionSelection has already rebuilt the rows, so insertDayRow is skipped.
     * toggleDayChip then runs a second time. Example: clicking Monday in all-days mode gives the
     * other six days a row each and leaves Monday deselected.
     */
    private fun bindDayChipClick(view: LocoTextView) = view.setOnClickListener { current ->
        val machine = view.tag.toString()
        val swapStatus = clearSubscriptionSelection(machine, view, current)

        if (!swapStatus) insertDayRow(view, current)
        toggleDayChip(view, current)

        // The time section, the error text and the callback all follow whether at least one day is
        // selected.
        binding.timeSelectionLayoutGroup.setVisibilityOrHide(selectedDays.isNotEmpty())

        binding.workingDaysErrorTv.setVisibilityOrHide(selectedDays.isEmpty())

        callBack(
            selectedDays.isNotEmpty()
        )
    }

    /**
     * The chip's tag is set to the day label, which the click handlers and dayIndex rely on.
     */
    private fun bindDayChip(
        view: LocoTextView,
        model: LabelAndValueModel?
    ) = view.apply {
        text = model?.value
        background =
            if (selectedDays.contains(model?.label)) ContextCompat.getDrawable(context, R.drawable.bg_day_chip_selected)
            else ContextCompat.getDrawable(context, R.drawable.bg_day_chip_unselected)
        setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedDays.contains(model?.label)) R.color.colorPrimary
                else R.color.colorBlack
            )
        )
        tag = model?.label
    }

    /**
     * With saved == false, savedData is parsed again on every call and wins. Without it, a missing
     * map or one not holding all seven days is replaced by Monday alone at 09:00–17:00; at
     * construction dayRanges is null, so that branch applies.
     */
    private fun prepareDayRanges(saved: Boolean?) {
        if (saved == false) {
            if (savedData != null) {
                // The as? cast checks only that the result is a HashMap, not what it holds inside.
                dayRanges = Gson().fromJson(Gson().toJsonTree(savedData).toString(), HashMap::class.java) as? HashMap<String, ArrayList<HashMap<String, String?>>>
            } else if (dayRanges === null || dayRanges?.size != weekDays.size) {
                dayRanges = HashMap<String, ArrayList<HashMap<String, String?>>>()
                    .apply { put("monday", arrayListOf(defaultRange)) }
            }
        }
        refreshDayViews()
    }

    /**
     * Existing chips are removed first, so repeated reloads do not stack duplicates.
     */
    private fun addDayChips(dayModel: List<LabelAndValueModel>?) {
        binding.dayChipsLayout.removeAllViews()
        dayModel?.forEach { model ->
            val chip = LocoTextView(context, null).apply {
                setPaddingRelative(
                    resources.getDimension(R.dimen.day_chip_padding_horizontal).toInt(),
                    resources.getDimension(R.dimen.day_chip_padding_vertical).toInt(),
                    resources.getDimension(R.dimen.day_chip_padding_horizontal).toInt(),
                    resources.getDimension(R.dimen.day_chip_padding_vertical).toInt()
                )
                TextViewCompat.setTextAppearance(this, R.style.DayChipText)
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMinWidth(resources.getDimension(R.dimen.day_chip_size).toInt())
                    this@apply.setMargins(
                        context.resources.getDimensionPixelSize(R.dimen.day_chip_margin_start_bottom),
                        context.resources.getDimensionPixelSize(R.dimen.day_chip_margin_top_end),
                        context.resources.getDimensionPixelSize(R.dimen.day_chip_margin_top_end),
                        context.resources.getDimensionPixelSize(R.dimen.day_chip_margin_start_bottom)
                    )
                }
            }

            bindDayChip(chip, model)
            bindDayChipClick(chip)

            binding.dayChipsLayout.addView(chip)
        }
    }

    /**
     * The order is: selection from dayRanges keys, then rows, then checkbox wiring. The chips are
     * drawn separately by reloadDays.
     */
    private fun refreshDayViews() {
        collectSelectedDays()
        rebuildDayRows()
        bindCheckBox()
    }

    /**
     * This always clears the checkbox toggle. It returns true only when it has just left all-days
     * mode, after giving every week day except the clicked one (machine) the all-days ranges and
     * rebuilding. bindCheckBox inside refreshDayViews then syncs isChecked to false.
     */
    private fun clearSubscriptionSelection(
        machine: String,
        view: LocoTextView,
        current: View
    ): Boolean {
        binding.checkBox.isSelected = false
        return if (subscriptionEnabled) {
            subscriptionEnabled = false
            binding.dayLayoutLl.removeAllViews()
            dayRanges?.clear()
            selectedDays.clear()

            weekDays.forEach { weekDay ->
                weekDay.label?.let { day ->
                    if (machine != day)
                        dayRanges?.put(day, savedRanges ?: arrayListOf(defaultRange))
                }
            }

            toggleDayChip(view, current)
            refreshDayViews()

            true
        } else {
            false
        }
    }

    /**
     * The colour and background are chosen from the state before the flip. For example, an
     * unselected Tuesday is drawn as selected and is then added to selectedDays.
     */
    private fun toggleDayChip(view: LocoTextView, current: View) {
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                if (selectedDays.contains(current.tag)) R.color.colorBlack else R.color.colorPrimary
            )
        )
        view.background =
            if (selectedDays.contains(current.tag)) ContextCompat.getDrawable(view.context, R.drawable.bg_day_chip_unselected)
            else ContextCompat.getDrawable(view.context, R.drawable.bg_day_chip_selected)

        // remove drops only the first matching entry.
        if (selectedDays.contains(current.tag)) selectedDays.remove(current.tag)
        else selectedDays.add(current.tag?.toString())
    }

    /**
     * Stops at the first range that is blank or out of order, shows end_time_validation and
     * reports false. Only when every range is accepted do the ranges go through the overlap check.
     */
    private fun validateRows(row: TextPairBinding) {
        // Ranges that pass the per-range checks and are passed on to checkOverlaps.
        val checkOverlaps = arrayListOf<Pair<Date?, Date?>>()

        for (view in row.container.children) {

            val startLabel =
                view.findViewById<LocoDropDown>(R.id.left_drop_down).editTextView.text?.toString()

            val endLabel =
                view.findViewById<LocoDropDown>(R.id.right_drop_down).editTextView.text?.toString()


            if (startLabel.isNullOrBlank() || endLabel.isNullOrBlank()) {
                row.secondText.makeVisible()
                row.secondText.text = context.getString(R.string.end_time_validation)
                callBack(false)
                return
            } else {
                // This reports true for each range that is filled in, but a later rejection or the
                // overlap result overrides it. Results cover this day row only, not other days.
                callBack(true)
                row.secondText.setGone()
            }

            if (startLabel.isNullOrEmpty() || endLabel.isNullOrEmpty()) continue

            val startDate = DateFormats.INSTANCE.timeOnly.parse(startLabel)
            val endDate = DateFormats.INSTANCE.timeOnly.parse(endLabel)

            if (startDate == null || endDate == null) continue

            // Example: 09:00–17:00 passes, since 9 < 17 and the start is in the morning.
            // 14:00–10:00 fails because the start is not before the end.
            if (startDate < endDate && (isMorningTime(startDate) || !isMorningTime(endDate))) {

                callBack(true)
                row.secondText.setGone()

                checkOverlaps.add(
                    Pair(
                        startDate,
                        endDate
                    )
                )

            } else {
                row.secondText.makeVisible()
                row.secondText.text = context.getString(R.string.end_time_validation)
                callBack(false)
                return
            }
        }
        checkOverlaps(checkOverlaps, row)
    }

    /**
     * If the day already has a row, that row is removed; otherwise a row with the default range is
     * inserted after the rows of earlier days. Example with rows [monday, thursday]: tuesday is
     * inserted at 1, friday is appended at 2, and thursday removes its own row.
     */
    private fun insertDayRow(
        view: LocoTextView,
        current: View?
    ) {
        when (dayRowCount()) {
            0 -> addDayLayout(
                view.context,
                0, current?.tag as? String, arrayListOf(defaultRange)
            )


            else -> {
                var dayIndex = 0

                // Rows are kept in week day order; a day that already has a row is removed
                for (dayRow in binding.dayLayoutLl.children) {
                    val newDayIndex = dayIndex(
                        day =
                        current?.tag?.toString()
                    )

                    val existingDayIndex = dayIndex(
                        day =
                        dayRow.tag?.toString()
                    )

                    // Counts the rows of earlier days; once every row is earlier, the new day is
                    // appended.
                    if (newDayIndex > existingDayIndex) {
                        dayIndex++
                        if (dayIndex >= dayRowCount()) {
                            addDayLayout(
                                view.context,
                                dayIndex, current?.tag as? String, arrayListOf(defaultRange)
                            )
                            return
                        }
                    } else if (newDayIndex < existingDayIndex) {
                        addDayLayout(
                            view.context,
                            dayIndex, current?.tag as? String, arrayListOf(defaultRange)
                        )
                        return
                    } else {
                        binding.dayLayoutLl.removeView(dayRow)
                        return
                    }
                }
            }
        }
    }

    /**
     * Inserts a row tagged with the day and builds one time-range row per stored range, or one
     * blank row for a null or empty list. It validates at once, so the error text and callback
     * match the loaded data. row must be between 0 and the current child count, or
     * ViewGroup.addView throws.
     */
    private fun addDayLayout(
        context: Context,
        row: Int,
        day: String?,
        rows: ArrayList<HashMap<String, String?>>?
    ) {
        val dayRow = TextPairBinding.inflate(
            LayoutInflater.from(context)
        )

        dayRow.root.tag = day

        dayRow.firstText.text = day?.capitalizeFirst()

        rows?.takeIf { list ->
            list.isNotEmpty()
        }?.let { list ->
            list.indices.forEach {
                val timeRange = DayWiseTimeRangeModel.getTimeRangeFromHashMap(
                    list[it]
                )
                dayRow.container.addView(
                    createTimeRangeRow(
                        dayRow,
                        timeRange, list.size
                    )
                )
            }

        } ?: dayRow.container.addView(
            createTimeRangeRow(
                dayRow
            )
        )
        binding.dayLayoutLl.addView(
            dayRow.root, row
        )
        validateRows(dayRow)
    }

    /**
     * Like addDayLayout, except the row has no tag, is labelled "all days" and always goes at the
     * top.
     */
    private fun addInitialDayLayout(
        savedRanges: ArrayList<HashMap<String, String?>>?
    ) {
        val dayRow = TextPairBinding.inflate(
            LayoutInflater.from(context)
        )

        dayRow.firstText.text = context.getString(R.string.all_days)

        savedRanges?.takeIf { list ->
            list.isNotEmpty()
        }?.let { ranges ->
            ranges.indices.forEach {
                val timeRange = DayWiseTimeRangeModel.getTimeRangeFromHashMap(
                    ranges[it]
                )
                dayRow.container.addView(
                    createTimeRangeRow(
                        dayRow,
                        timeRange, ranges.size
                    )
                )
            }
        } ?: dayRow.container.addView(
            createTimeRangeRow(
                dayRow
            )
        )
        binding.dayLayoutLl.addView(
            dayRow.root, 0
        )
        validateRows(dayRow)
    }

    /**
     * Sorts the ranges by start and flags a conflict when a start falls before the previous
     * range's end. Touching ranges are allowed. Example: 09:00–12:00 and 11:00–13:00 conflict,
     * while 09:00–12:00 and 12:00–14:00 do not. An empty list leaves the message and callback
     * unchanged.
     */
    private fun checkOverlaps(
        checkOverlaps: ArrayList<Pair<Date?, Date?>>,
        row: TextPairBinding
    ) {
        if (checkOverlaps.isNotEmpty()) {
            if (checkOverlaps.size > 1)
                checkOverlaps.sortWith(TimeRangeComparator())

            var conflictTime = false

            for (i in 1 until checkOverlaps.size) {
                val nextStartTime = checkOverlaps[i].first
                val previousEndTime = checkOverlaps[i - 1].second

                if (nextStartTime != null && previousEndTime != null) {
                    if (nextStartTime < previousEndTime) {
                        conflictTime = true
                    }
                }
            }

            if (conflictTime) {
                callBack(false)
                row.secondText.makeVisible()
                row.secondText.text = context.getString(R.string.time_conflict_validation)
            } else {
                callBack(true)
                row.secondText.setGone()
            }
        }
    }

    /**
     * Used in checkbox mode: only the first row is read, and the result becomes both the view
     * model value and the field savedRanges, which the local variable shadows. The method returns
     * null if dayRanges was never set.
     */
    private fun buildDayRangesFromViews(): HashMap<String, ArrayList<HashMap<String, String?>>>? {
        val savedRanges = arrayListOf<HashMap<String, String?>>()
        dayRanges?.clear()

        val firstDayRow = binding.dayLayoutLl.children.firstOrNull()
        firstDayRow?.let { dayRow ->
            dayRow.findViewById<LinearLayoutCompat>(R.id.textPairContainer)
                .children.forEach { rowView ->
                    val first = rowView
                        .findViewById<LocoDropDown>(R.id.left_drop_down)
                        .editTextView.text?.toString()

                    val second = rowView
                        .findViewById<LocoDropDown>(R.id.right_drop_down)
                        .editTextView.text?.toString()

                    if (first != null && second != null) {
                        savedRanges.add(
                            hashMapOf(
                                "startTime" to toStorageTime(first),
                                "endTime" to toStorageTime(second)
                            )
                        )
                    }
                }
        }

        // All seven days hold the same list instance.
        weekDays.forEach { weekDay ->
            weekDay.label?.let { day ->
                dayRanges?.put(day, savedRanges)
            }
        }

        viewModel?.subscriptionFieldValues = savedRanges
        this.savedRanges = savedRanges

        return dayRanges
    }

    private fun dayRowCount(): Int = binding.dayLayoutLl.childCount
    /**
     * Gives -1 for null or an unknown label; for example, "wednesday" gives 2.
     */
    private fun dayIndex(day: String?): Int =
        weekDays.indexOf(weekDays.find { day == it.label })

    /**
     * For a stored range, childCount + 1 is the position this row will take once added. With
     * rangeSize 3, rows 1 and 2 show the remove icon (rightIcon) and row 3 shows the add icon
     * (leftIcon). Blank rows keep the layout's default icon visibility.
     */
    private fun createTimeRangeRow(
        parentHolder: TextPairBinding,
        rangeModel: TimeRange? = null,
        rangeSize: Int? = null
    ): View {
        val rangeRow = DropDownPairBinding.inflate(
            LayoutInflater.from(context)
        )

        if (rangeModel !== null) {
            rangeRow.leftDropDown.setText(toDisplayTime(rangeModel.startTime))
            rangeRow.rightDropDown.setText(toDisplayTime(rangeModel.endTime))

            rangeRow.leftIcon.setVisibilityOrHide(rangeSize != null && parentHolder.container.childCount + 1 == rangeSize)
            rangeRow.rightIcon.setVisibilityOrHide(rangeSize == null || parentHolder.container.childCount + 1 != rangeSize)
        }

        bindDropDownClick(rangeRow.leftDropDown) {
            validateRows(
                parentHolder
            )
        }

        bindDropDownClick(rangeRow.rightDropDown) {
            validateRows(
                parentHolder
            )
        }



        // Hides its own add icon, shows remove and appends a blank row. The new row is not
        // validated until one of its drop-downs is used.
        rangeRow.leftIcon.setOnClickListener {
            if (parentHolder.container.childCount < maxRows) {
                it.setGone()
                rangeRow.rightIcon.makeVisible()
                parentHolder.container.addView(
                    createTimeRangeRow(
                        parentHolder
                    )
                )
            }
        }

        // Removes this range and revalidates the remaining ranges of the same day.
        rangeRow.rightIcon.setOnClickListener {
            parentHolder.container.removeView(
                rangeRow.root
            )
            validateRows(parentHolder)
        }
        return rangeRow.root
    }


    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }


    /**
     * The public read-out. It first stores the mode in the view model. Outside checkbox mode it
     * rebuilds dayRanges from every row keyed by its tag, and it returns null if dayRanges was
     * never set.
     */
    fun collectDayRanges(): HashMap<String, ArrayList<HashMap<String, String?>>>? {
        viewModel?.isSubscriptionEnabled = subscriptionEnabled

        return if (subscriptionEnabled) {
            buildDayRangesFromViews()
        } else {

            dayRanges?.clear()
            binding.dayLayoutLl.children.forEach { dayRow ->
                dayRow.findViewById<LinearLayoutCompat>(R.id.textPairContainer)
                    .children.let { rows ->
                        val savedRanges = arrayListOf<HashMap<String, String?>>()

                        rows.forEach { rowView ->

                            val first = rowView
                                .findViewById<LocoDropDown>(R.id.left_drop_down)
                                .editTextView.text?.toString()

                            val second = rowView
                                .findViewById<LocoDropDown>(R.id.right_drop_down)
                                .editTextView.text?.toString()

                            if (first != null && second != null) {
                                savedRanges.add(
                                    hashMapOf(
                                        "startTime" to toStorageTime(first),
                                        "endTime" to toStorageTime(second)
                                    )
                                )
                                // The same list is put again for each readable range. A day whose
                                // pairs all have null text gets no entry.
                                dayRanges?.put(dayRow.tag.toString(), savedRanges)
                            }
                        }
                    }
            }
            dayRanges
        }
    }
}
