/*
 * Shows a date-range button that opens a bottom sheet of range choices built by
 * DateRangeFilterViewModel, then posts the chosen range on EventBus as a DatePickerEvent. Settings
 * are read from XML attributes in onInflate, and saved state overrides them in onViewCreated
 * before the list is built. Once the fragment is resumed, the stored position is shown and, unless
 * auto-select is disabled, dispatched. Each choice goes through dispatchSelection, which routes on
 * the item's own index marker: -1 is a custom range, Int.MAX_VALUE opens
 * DateTimeRangePickerActivity, and any other value is a plain range. The activity's result is
 * stored on the custom item and dispatched again, so dateRangeItems and selectedPosition are the
 * state that every path shares.
 */
package com.ixlevio.common.widget.date_time_picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.DatePickerBinding
import app.callback.AlertSourceFilter
import app.dialogs.InfoDialogFragment
import app.image.DrawableIds
import app.image.StyleableRes
import app.injection2.AppComponentHolder
import app.util.DeviceUtils
import app.util.dates.DateRangeHolder
import app.util.dates.DateRangeProvider
import app.util.DateTimeUtils
import app.ui.extensions.setVisibilityOrHide
import com.ixlevio.datetimepicker.AppDetailsRequester
import com.ixlevio.datetimepicker.DateTimeRangePickerActivity
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel
import datefilter.DateRangeFilterViewModel
import datefilter.DateRangeFormatter
import datepicker.DateRangeFragment
import java.util.TimeZone
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class DatePickerFragment : Fragment() {
    /**
     * The host travels in the arguments as its ordinal, so reordering these entries changes which
     * host a stored ordinal maps back to.
     */
    enum class Host(val value: String) {
        HISTORY("History"),
        REPORTS("Reports"),
        MOVEMENTS("Movements"),
        PERFORMANCE("Mileage"),
        HOURLY_REPORTS("Hourly"),
        STOPPAGE_REPORTS("Stoppage"),
        SPEED_REPORT("Average_Speed"),
        INPUT_REPORTS("Input_Reports"),
        DOCUMENT_EDIT("Document_Edit"),
        DOCUMENT_ADD("Document_Add"),
        FUEL_STATISTICS("Fuel_Statistic"),
        FUEL_STATISTICS_TIME_INTERVAL("Fuel_Statistic_Time_Interval"),
        GENERATE_REPORTS("Generate_Reports"),
        ALERTS("Alerts"),
        ALERTS_FILTERS("Alerts_filters"),
        DVR_LIST("Dvr_List"),
        EV_STATISTIC("EV_STATISTIC")
    }

    @Inject
    lateinit var dateTimeFilterManager: DateRangeProvider

    companion object {
        private const val HOST_KEY = "HOST"
        private const val DATE_RANGES_KEY = "date_ranges"
        private const val SHOW_TIME_FILTER_KEY = "show_time_filter"
        private const val LAST_SELECTED_POSITION_KEY = "last_selected_position"
        private const val MAX_DAY_RANGE_KEY = "max_day_range"
        private const val SHOW_OUT_OF_ORDER_KEY = "show_out_of_order"
        private const val OUT_OF_ORDER_MESSAGE_KEY = "out_of_order_message"
    }
    private val outOfOrderNote =
        "Add out of order message in xml as attribute as showOutOfOrder is true"
    private val viewModel: DateRangeFilterViewModel by viewModels()
    private lateinit var binding: DatePickerBinding
    private val host: Host?
        get() {
            // A missing key or an explicit -1 means no host, and events then carry null.
            val ordinal = arguments?.getInt(HOST_KEY, -1) ?: -1
            return if (ordinal != -1) Host.values()[ordinal] else null
        }

    //dialog
    private var outOfOrderDialog: InfoDialogFragment? = null
    /**
     * Holds a drawable resource id applied as the button background, and not a colour value. The
     * buttonBackground attribute replaces it.
     */
    private var backgroundColor: Int = DrawableIds.datePickerBackground
    /**
     * These entries are replaced by a non-empty dateRanges attribute in onInflate or by the saved
     * array. They are handed as they are to buildDateRanges.
     */
    private var dateRanges: Array<out CharSequence> = arrayOf("0", "1", "2", "3", "4", "5")
    private var showTimeFilter: Boolean = false
    private var showOutOfOrder: Boolean = false
    private var outOfOrderMessageRes: Int = 0
    /**
     * Stays -1 until the defaultSelectedPosition attribute, saved state or a selection sets it.
     * Later steps use it as a list index.
     */
    var selectedPosition: Int = -1
        private set
    private var autoSelectDisabled: Boolean = false
    private var maxDayRange: Int = 30
    private var dateRangeItems: List<DateRangeHolder>? = null
    private var selectionCount = 0

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    // Helpers
    // Only a single custom entry counts; none or several give null
    private fun findCustomItem() = dateRangeItems?.singleOrNull {
        it.label == "Custom_Time" || it.label == "Custom_Date"
    }

    /**
     * Runs only on recreation and replaces the attribute values read in onInflate. A key that is
     * absent from the bundle reads back as 0 or false.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            dateRanges = it.getCharSequenceArray(DATE_RANGES_KEY) ?: dateRanges
            showTimeFilter = it.getBoolean(SHOW_TIME_FILTER_KEY)
            selectedPosition = it.getInt(LAST_SELECTED_POSITION_KEY)
            maxDayRange = it.getInt(MAX_DAY_RANGE_KEY)
            showOutOfOrder = it.getBoolean(SHOW_OUT_OF_ORDER_KEY)
            outOfOrderMessageRes = it.getInt(OUT_OF_ORDER_MESSAGE_KEY)
        }
    }

    private fun setupDateList() {
        // The list is rebuilt from dateRanges, so any range stored on an item earlier is lost.
        dateRangeItems = viewModel.buildDateRanges(dateRanges, binding.root.context)
        binding.dateRangeButton.setOnClickListener { showBottomSheet(it) }
    }

    private fun showBottomSheet(anchorView: View) {
        dateRangeItems?.let {
            DateRangeFragment(it, selectedPosition, { index, item ->
                onDateItemSelected(index, item)
            }).also { sheet ->
                sheet.show(
                    childFragmentManager,
                    "DATE_PICKER_BOTTOM_SHEET"
                )
            }
        }
    }

    private fun onDateItemSelected(index: Int, item: DateRangeHolder) {
        dispatchSelection(index, item)
    }

    /**
     * Routes on item.index, the item's marker, while index is its position in the list. For a
     * custom item (-1), the first tap posts its stored range and flips it to Int.MAX_VALUE. A
     * second tap then opens the picker activity.
     */
    private fun dispatchSelection(index: Int, item: DateRangeHolder) {
        when (item.index) {
            -1 -> onCustomSelected(item, index)
            Int.MAX_VALUE -> onExtremeRangeSelected(item)
            else -> onTimeSelected(item, index)
        }
    }

    private fun onTimeSelected(item: DateRangeHolder, index: Int) {
        updateSelectedPosition(index)
        EventBus.getDefault().post(
            DatePickerEvent(
                "time_selected",
                item.start,
                host,
                selectedPosition
            )
        )
        // The range end, not its start, is what decides whether the out-of-order icon shows.
        item.start?.end?.let { checkOutOfOrder(it) }
        selectionCount++ // Increment the count
    }

    private fun onCustomSelected(item: DateRangeHolder, index: Int) {
        // Set selected position and mark item index to max value as marker
        updateSelectedPosition(index)
        // After this flip, the next dispatch of this item goes to onExtremeRangeSelected.
        // handleCustomRangeResult sets it back to -1.
        item.index = Int.MAX_VALUE
        
        EventBus.getDefault().post(
            DatePickerEvent(
                "time_selected",
                item.start,
                host,
                selectedPosition
            )
        )
        item.start?.end?.let { checkOutOfOrder(it) }
    }

    private fun onExtremeRangeSelected(item: DateRangeHolder) {
        EventBus.getDefault().post(
            DatePickerEvent(
                "update_extreme_timestamps", host
            )
        )
        // item.start is the picker's default range and item.end is the allowed extreme range set
        // by updateExtremeRange. If either is null, the event has been posted but no picker opens.
        launchDateTimeRangePicker(item.start ?: return, item.end ?: return)
    }

    private fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        // position must be a valid index into dateRangeItems. The button text and title are taken
        // from that item.
        dateRangeItems?.let {
            setDisplayText(it[position].start, it[position].title)
        }
    }

    private fun checkOutOfOrder(startTime: Long) {
        // The icon is shown only when the given time is later than the cut-off that DateTimeUtils
        // derives from the current time with an offset of -4.
        val outOfOrderThreshold = DateTimeUtils.startOfDayOffset(System.currentTimeMillis(), -4)
        setOutOfOrderVisible(startTime > outOfOrderThreshold)
    }

    private fun setOutOfOrderVisible(visible: Boolean) {
        // showOutOfOrder gates the icon, so without the attribute it stays hidden whatever the
        // time.
        binding.outOfOrderIcon.setVisibilityOrHide(showOutOfOrder && visible)
        binding.outOfOrderIcon.setOnClickListener { showOutOfOrderDialog(it) }
    }

    private fun showOutOfOrderDialog(anchorView: View) {
        // One dialog instance is reused across taps and cleared in onDestroyView.
        outOfOrderDialog = outOfOrderDialog ?: InfoDialogFragment.newInstance(outOfOrderMessageRes)
        // Flushing pending transactions makes isAdded reflect a show that is still queued, so two
        // quick taps do not add the dialog twice.
        childFragmentManager.executePendingTransactions()
        outOfOrderDialog?.takeIf { !it.isAdded }
            ?.show(childFragmentManager, "Out of order dialog tag")
    }

    private fun setDisplayText(range: AlertSourceFilter?, title: String?) {
        binding.dateRangeText.text = DateRangeFormatter.INSTANCE.formatDateRange(range, dateTimeFilterManager)
        binding.dateRangeTitle.text = title
    }

    private fun applyButtonStyle() {
        binding.dateRangeButton.background = ContextCompat.getDrawable(requireContext(), backgroundColor)
        val dp = DeviceUtils.dpToPx(12f, requireContext()).toInt()
        binding.dateRangeButton.setPaddingRelative(dp, dp, dp, dp)
    }

    private fun scheduleInitialSelection() {
        // Waits until the fragment is resumed, so the first event goes out while the view is live.
        // The display is always refreshed, but the selection is dispatched only without
        // disableAutoSelect.
        lifecycleScope.launchWhenResumed {
            updateSelectedPosition(selectedPosition)
            if (autoSelectDisabled) {
                return@launchWhenResumed
            }

            dateRangeItems?.let {
                dispatchSelection(selectedPosition, it[selectedPosition])
            }
        }
    }

    private fun saveState(outState: Bundle) {
        outState.apply {
            putCharSequenceArray(DATE_RANGES_KEY, dateRanges)
            putBoolean(SHOW_TIME_FILTER_KEY, showTimeFilter)
            putInt(LAST_SELECTED_POSITION_KEY, selectedPosition)
            putInt(MAX_DAY_RANGE_KEY, maxDayRange)
            putBoolean(SHOW_OUT_OF_ORDER_KEY, showOutOfOrder)
            putInt(OUT_OF_ORDER_MESSAGE_KEY, outOfOrderMessageRes)
        }
    }

    // Lifecycle

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        val a = context.obtainStyledAttributes(attrs, StyleableRes.DatePickerFragment)

        // dateRanges is read before defaultSelectedPosition so that the bound check below uses the
        // array from XML.
        a.getTextArray(StyleableRes.DatePickerFragment_dateRanges)?.takeIf { it.isNotEmpty() }
            ?.let { dateRanges = it }

        if (a.hasValue(StyleableRes.DatePickerFragment_showTimeFilter))
            showTimeFilter =
                a.getBoolean(StyleableRes.DatePickerFragment_showTimeFilter, false)

        if (a.hasValue(StyleableRes.DatePickerFragment_defaultSelectedPosition)) {
            selectedPosition = a.getInteger(StyleableRes.DatePickerFragment_defaultSelectedPosition, 0)
            // Only the upper bound is checked. For example, six ranges with position 6 throws
            // here.
            if (selectedPosition >= dateRanges.size) {
                throw RuntimeException("Default selected position is not in bound")
            }
        }
        if (a.hasValue(StyleableRes.DatePickerFragment_maxDayRange))
            maxDayRange =
                a.getInteger(StyleableRes.DatePickerFragment_maxDayRange, 30)
        if (a.hasValue(StyleableRes.DatePickerFragment_showOutOfOrder))
            showOutOfOrder =
                a.getBoolean(StyleableRes.DatePickerFragment_showOutOfOrder, false)
        if (a.hasValue(StyleableRes.DatePickerFragment_outOfOrderMessage))
            outOfOrderMessageRes = a.getResourceId(StyleableRes.DatePickerFragment_outOfOrderMessage, 0)
        if (a.hasValue(StyleableRes.DatePickerFragment_disableAutoSelect)) {
            autoSelectDisabled = a.getBoolean(StyleableRes.DatePickerFragment_disableAutoSelect, false)
        }


        // Falls back to the current default drawable when the attribute is absent.
        backgroundColor = a.getResourceId(StyleableRes.DatePickerFragment_buttonBackground, backgroundColor)

        a.recycle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DatePickerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreState(savedInstanceState)
        applyButtonStyle()
        setupDateList()
        scheduleInitialSelection()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the dialog reference so that a new view creates a fresh dialog.
        outOfOrderDialog = null
    }

    // region Public API

    fun setCustomTimeRange(range: AlertSourceFilter) {
        // Does nothing unless exactly one custom item exists. Only the stored range changes, and
        // the display is not refreshed.
        val customItem = findCustomItem() ?: return
        customItem.start = range
    }

    fun setMaxDayRange(maxDayRange: Int) {
        // Takes effect at the next launch of the picker activity.
        this.maxDayRange = maxDayRange
    }

    fun setHost(host: Host) {
        // Fragment.setArguments throws once the fragment is added and its state is saved, so this
        // must be called before that.
        val args = arguments ?: Bundle()
        args.putInt(HOST_KEY, host.ordinal)
        arguments = args
    }

    /**
     * With a range, the item stores it and only the display is refreshed. Without one, the item is
     * also dispatched. For example, updateItemRange(2) posts item 2's range, while
     * updateItemRange(2, r) just shows r.
     */
    fun updateItemRange(index: Int, range: AlertSourceFilter? = null) {
        range?.let {
            dateRangeItems?.get(index)?.start = range
        }
        updateSelectedPosition(index)

        dateRangeItems?.let { items ->
            range ?: dispatchSelection(index, items[index])
        }
    }

    fun selectItemWithCallback(index: Int, onCustomDateTimeSelected: () -> Unit) {
        // Rebuilding here discards custom ranges and markers stored on the old items.
        dateRangeItems = viewModel.buildDateRanges(dateRanges, binding.root.context)
        val label = dateRangeItems?.get(index)?.label

        val isCustomRange = label == "Custom_Date" ||
                dateRangeItems?.get(index)?.label.equals("Custom_Time")

        // For a custom label only the callback runs, and selection and display stay unchanged.
        if (isCustomRange) {
            onCustomDateTimeSelected.invoke()
        } else {
            updateItemRange(index)
        }
    }

    fun updateExtremeRange(extremeRange: AlertSourceFilter) {
        val extremeStartTime = extremeRange.start ?: return
        val extremeEndtime = extremeRange.end ?: return

        val customItem = findCustomItem() ?: return
        // end on the custom item holds the allowed extreme range that is passed to the picker.
        customItem.end = extremeRange

        // A null stored start or end counts as 0. For example, with extremes 1000..5000 a stored
        // 500..2000 starts too early, so it resets to 1000..5000.
        if (customItem.start?.start ?: 0L < extremeStartTime ||
            (customItem.start?.end ?: 0L) > extremeEndtime) {
            // Current slected time is not in range, so reset
            customItem.start = extremeRange
        }
    }

    fun isCustomItem(index: Int): Boolean {
        // index must be within the list, since get throws otherwise. A null list gives false.
        val label = dateRangeItems?.get(index)?.label
        return label == "Custom_Date" || label == "Custom_Time"
    }

    fun launchDateTimeRangePicker(
        customDefaultRange: AlertSourceFilter,
        extremeRange: AlertSourceFilter
    ) {
        val context = requireContext()
        // Extract timezone from the application
        val userTimezone = (requireActivity().application as AppDetailsRequester).userTimezone
        // TimeZone.getTimeZone returns GMT for an id it does not recognise.
        val timeZone = TimeZone.getTimeZone(userTimezone)

        // Launch the activity with necessary data
        val intent = DateTimeRangePickerActivity.newIntent(
            context,
            timeZone,
            customDefaultRange.start,
            customDefaultRange.end,
            extremeRange.start ?: return,
            extremeRange.end ?: return,
            maxDayRange,
            showTimeFilter
        )

        // Start activity for result
        startActivityForResult(
            intent,
            555
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Check if the request code matches the custom date range picker request
        if (requestCode == 555 &&
            resultCode == Activity.RESULT_OK) {
            // Handle the result in a lifecycle-bound coroutine
            lifecycleScope.launchWhenResumed {
                // Deferred until resumed, because the handler updates the binding and posts
                // events.
                handleCustomRangeResult(requestCode, resultCode, data)
            }
        }
    }

    fun handleCustomRangeResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return
        // A missing extra reads as 0.
        val mStartTime = data.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, 0)
        val mEndTime = data.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, 0)

        val customItem = findCustomItem()
        customItem?.let {
            it.start = AlertSourceFilter(mStartTime, mEndTime)
            // Resetting the marker to -1 makes the dispatch below go through onCustomSelected,
            // which posts the new range and sets Int.MAX_VALUE again.
            it.index = -1
            dateRangeItems?.let { items ->
                val customPosition = items.indexOf(it) // Find the position of the custom item
                updateSelectedPosition(customPosition)
                dispatchSelection(selectedPosition, items[selectedPosition])
            }
        }
    }
    // endregion
}
