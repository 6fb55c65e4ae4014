/*
 * Full-screen picker that lets the user choose one day on a calendar and, optionally, a time of
 * day, then reports the result over the default EventBus. The launch extras go to
 * DateTimePickerViewModel, which holds the limits, the current value in defaultDate and the
 * validation, while the activity only connects views to it. Confirming a valid value posts a
 * date_selected event with epoch millis and closes the screen. Back or the navigation button posts
 * date_selected_cancel with no value instead.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.ixlevio.R
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import databinding.DateTimePickerBinding
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.squareup.timessquare.CalendarPickerView
import java.lang.reflect.Field
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class DateTimePickerActivity : BaseDateTimeActivity() {

    /**
     * Lazy, so setContentView and layout inflation happen on first access in onCreate, after the
     * theme has been set.
     */
    private val binding: DateTimePickerBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.date_time_picker)
    }

    /**
     * Built through the factory because the view model needs a time formatter, resources and the
     * user's time zone; the application must implement AppDetailsRequester or the cast throws.
     */
    val viewModel: DateTimePickerViewModel by viewModels {
        val timeFormatter  = TimeFormatter(applicationContext)
        val userTimeZone = (application as AppDetailsRequester).userTimezone
        DateTimePickerViewModelFactory(timeFormatter, resources, userTimeZone)
    }

    private val locale: Locale by lazy {
        (application as AppDetailsRequester).locale
    }

    private val isFpApp: Boolean by lazy {
        (application as AppDetailsRequester).isFpApp
    }

    /**
     * Cancelling with the back key notifies listeners the same way as the toolbar navigation
     * button does, with a null value.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(DateTimePickerEventBus("date_selected_cancel", null))
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied before binding is first touched, so the layout inflates with this theme.
        setTheme(R.style.LocoMaterialDateTimePickerTheme)
        // Without extras, nothing is bound or connected.
        intent?.extras?.let { bundle ->
            viewModel.handleArgs(bundle)
            binding.viewModel = viewModel
            // Null or empty messages are ignored, so clearing the error shows no toast.
            viewModel.errorMessage.observe(this, Observer { error ->
                if (!error.isNullOrEmpty()) {
                    Toast.makeText(baseContext, error, Toast.LENGTH_LONG).show()
                }
            })

            initToolbar()
            initCalender()
        }
    }

    private fun initCalender() {
        binding.calendarPickerView.run {
            // For the FP app, the calendar's private day background and day text colour resource
            // ids are overwritten through reflection, before init is called.
            if (isFpApp) {
                // to change the calender day background color and text color
                val fieldBackground: Field =
                    javaClass.getDeclaredField("dayBackgroundResId")
                fieldBackground.isAccessible = true
                fieldBackground[this] = R.drawable.day_background_wlp
                val textBackground: Field =
                    javaClass.getDeclaredField("dayTextColorResId")
                textBackground.isAccessible = true
                textBackground[this] = R.drawable.day_text_color_wlp
            }

            // The library treats maxDate as exclusive, so the start of the day after the maximum
            // is passed. For example, a maximum of 18:00 on some day becomes midnight of the next
            // day, which keeps that day selectable. Times are stripped because only days are
            // chosen on the calendar.
            init(
                viewModel.minDateTime.withTimeAtStartOfDay().toDate(),
                viewModel.maxDateTime.plusDays(1).withTimeAtStartOfDay().toDate(),
                locale
            )
                .inMode(CalendarPickerView.SelectionMode.SINGLE)

            // Preselects the view model's current value, if there is one, so the calendar opens on
            // it.
            val currentDateTime = viewModel.defaultDate.value
            currentDateTime?.let {
                selectDate(it.withTimeAtStartOfDay().toDate())
            }

            // Both callbacks pass the view's whole selectedDates list rather than the single date,
            // and the view model derives the new value from that list.
            setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    viewModel.updateSelectedDates(selectedDates)
                }

                override fun onDateUnselected(date: Date) {
                    viewModel.updateSelectedDates(selectedDates)
                }
            })
        }

        binding.timePickerButton.setOnClickListener {
            // Taps do nothing when the time picker is disabled or when no value has been set yet.
            if (viewModel.showTimePicker.value == true) {
                viewModel.defaultDate.value?.let {
                    showTimePicker(it)
                }
            }
        }
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            inflateMenu(R.menu.date_time_range_picker)

            setNavigationOnClickListener {
                EventBus.getDefault().post(DateTimePickerEventBus("date_selected_cancel", null))
                finish()
            }
            // Every menu item click is reported as handled.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.dateTimeRangePickerDoneItem -> {
                        val currentDateTime = viewModel.defaultDate.value
                        currentDateTime?.let {
                            // An invalid value keeps the screen open and posts nothing.
                            if (viewModel.validateDateTime(it)) {
                                EventBus.getDefault().post(
                                    DateTimePickerEventBus(
                                        "date_selected",
                                        it.millis
                                    )
                                )
                                finish()
                            }
                        }
                    }
                }
                true
            }
        }
    }

    private fun showTimePicker(currentDateTime: DateTime) {
        // The dial starts at the current hour and minute and is shown in 12-hour form.
        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(currentDateTime.hourOfDay)
            .setMinute(currentDateTime.minuteOfHour)
            .build()

        timePicker.run {
            addOnPositiveButtonClickListener {
                // Reads defaultDate again at confirm time and changes only the hour and minute.
                // For example, a value of 09:15 on the picked day plus a choice of 14:40 gives
                // 14:40 on that same day, which then goes through the view model's validation.
                viewModel.defaultDate.value?.let { oldDate ->
                    val newDate = oldDate
                        .withHourOfDay(timePicker.hour)
                        .withMinuteOfHour(timePicker.minute)

                    viewModel.validateAndSetDateTime(
                        viewModel.defaultDate,
                        newDate
                    )
                }
            }

            // The picker's own toString serves as the fragment tag.
            show(supportFragmentManager, timePicker.toString())
        }

    }

    companion object {
        const val RQC_PICK_DATE = 556
        const val DEFAULT_MINIMUM_DATE: Long = 1483209000000

        /**
         * Builds the launch intent. The time zone is passed as its id string, and the nullable
         * default and limits are stored as boxed values, so a null stays null in the extras.
         */
        @JvmStatic
        fun newDateTimePickerIntent(
            context: Context,
            timeZone: TimeZone,
            defaultDate: Long?,
            minDate: Long?,
            maxDate: Long?,
            showTimePicker: Boolean
        ): Intent {
            return Intent(context, DateTimePickerActivity::class.java).apply {
                putExtra(
                    DateTimePickerViewModel.KEY_DEFAULT_TIME_IN_MILLIS,
                    defaultDate
                )
                putExtra(
                    DateTimePickerViewModel.KEY_TIME_ZONE,
                    timeZone.id
                )
                putExtra(
                    DateTimePickerViewModel.KEY_MIN_DATE_IN_MILLIS,
                    minDate
                )
                putExtra(
                    DateTimePickerViewModel.KEY_MAX_DATE_IN_MILLIS,
                    maxDate
                )
                putExtra(
                    DateTimePickerViewModel.KEY_SHOW_TIME_PICKER,
                    showTimePicker
                )
            }
        }
    }
}
