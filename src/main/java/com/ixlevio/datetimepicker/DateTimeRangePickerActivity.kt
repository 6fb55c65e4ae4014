/*
 * Shows a range calendar and start and end time fields, and returns the chosen range to the caller
 * as a result Intent. newIntent packs the arguments as extras, and onCreate hands them to the view
 * model's handleArgs before anything reads the view model's bounds or start and end values. After
 * that, calendar selections, time-picker choices and the Done item all go through the view model,
 * which holds the start and end values and an errorMessage LiveData that this screen shows as a
 * Toast. The back key returns a canceled result, and Done returns RESULT_OK only when the view
 * model produces an intent.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import com.ixlevio.R
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.squareup.timessquare.CalendarPickerView
import app.datetimepicker.databinding.DateTimePickerBinding
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateTimeRangePickerActivity : BaseDateTimeActivity() {

    private val locale: Locale by lazy {
        (application as AppDetailsRequester).locale
    }

    private val isFpApp: Boolean by lazy {
        (application as AppDetailsRequester).isFpApp()
    }

    val viewModel: DateTimeRangePickerViewModel by lazy {
        DateTimeRangePickerViewModel(
            TimeFormatter(applicationContext),
            baseContext.resources,
            (application as AppDetailsRequester).getUserTimezone()
        )
    }

    override fun getDelegate(): AppCompatDelegate {
        return super.getDelegate()
    }

    /**
     * The layout is inflated and set as the content view on first access, which happens only
     * inside the extras branch of onCreate.
     */
    private val binding: DateTimePickerBinding by lazy {
        DataBindingUtil.setContentView<DateTimePickerBinding>(
            this,
            R.layout.date_time_range_picker
        )
    }

    /**
     * The result is set before finish so the caller sees RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED, null)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.LocoMaterialDateTimePickerTheme)
        // All setup depends on extras, so an intent with no extras leaves the screen without a
        // layout.
        intent?.extras?.let {
            // This must run first because the calendar bounds and preselected dates below come
            // from the view model.
            viewModel.handleArgs(it)

            binding.viewModel = viewModel
            // Null or empty messages are ignored.
            viewModel.errorMessage.observe(this, Observer { message ->
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(baseContext, message, Toast.LENGTH_LONG).show()
                }
            })

            binding.toolbar.apply {
                inflateMenu(R.menu.date_time_range_picker)
                setNavigationOnClickListener {
                    finish()
                }
                // Every menu click is reported as handled, and Done finishes only when
                // createResultIntent returns non-null.
                setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.dateTimeRangePickerDoneItem) {
                        val resultIntent = viewModel.createResultIntent()
                        resultIntent?.let {
                            setResult(RESULT_OK, it)
                            finish()
                        }
                    }
                    true
                }
            }


            val calendarPickerView = binding.calendarPickerView

            // Swap the calendar's day styling resources via reflection
            if (isFpApp) {
                // The private library fields are set through reflection, before init is called,
                // and getDeclaredField throws NoSuchFieldException if the field name does not
                // exist in the class.
                val dayBackgroundResId =
                    calendarPickerView.javaClass.getDeclaredField("dayBackgroundResId")
                dayBackgroundResId.isAccessible = true
                dayBackgroundResId.set(calendarPickerView, R.drawable.day_background_wlp)

                val dayTextColorResId =
                    calendarPickerView.javaClass.getDeclaredField("dayTextColorResId")
                dayTextColorResId.isAccessible = true
                dayTextColorResId.set(calendarPickerView, R.drawable.day_text_color_wlp)
            }

            // The upper bound is exclusive, so the max is moved to the start of the next day: a
            // max of 15 Mar 18:00 becomes 16 Mar 00:00, which keeps 15 Mar selectable.
            calendarPickerView.init(
                viewModel.getMinDateTime().withTimeAtStartOfDay().toDate(),
                viewModel.getMaxDateTime().plusDays(1).withTimeAtStartOfDay().toDate(),
                locale
            ).inMode(CalendarPickerView.SelectionMode.RANGE)


            viewModel.getStartDateTime().get()?.let {
                calendarPickerView.selectDate(it.withTimeAtStartOfDay().toDate())
            }

            // In range mode the second selectDate completes the range started by the start date.
            viewModel.getEndDateTime().get()?.let {
                calendarPickerView.selectDate(it.withTimeAtStartOfDay().toDate())
                // The scroll to the end date is posted 10 ms later, and only on API 28 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    calendarPickerView.postDelayed({
                        calendarPickerView.scrollToDate(it.withTimeAtStartOfDay().toDate())
                    }, 10)
                }
            }

            calendarPickerView.setOnDateSelectedListener(object :
                CalendarPickerView.OnDateSelectedListener {

                override fun onDateUnselected(date: Date) {
                    viewModel.updateSelectedDates(calendarPickerView.selectedDates)
                }

                override fun onDateSelected(date: Date) {
                    // In range mode selectedDates holds every day from first to last, so picking
                    // day 1 and then day 40 gives 40 entries; with a limit of 30, only the first
                    // day is selected again and passed to the view model as a one-item list.
                    if (calendarPickerView.selectedDates.size > viewModel.getMaxDayRange()) {
                        val message = String.format(
                            getString(R.string.max_day_range_error),
                            viewModel.getMaxDayRange()
                        )
                        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
                        calendarPickerView.selectDate(calendarPickerView.selectedDates[0])
                        viewModel.updateSelectedDates(
                            calendarPickerView.selectedDates.subList(
                                0,
                                1
                            )
                        )
                    } else {
                        viewModel.updateSelectedDates(calendarPickerView.selectedDates)
                    }
                }
            })

            binding.startDateContainer.setOnClickListener {
                viewModel.getStartDateTime().get()?.let { dateTime ->
                    showTimePicker(dateTime, true)
                }
            }

            binding.endDateContainer.setOnClickListener {
                viewModel.getEndDateTime().get()?.let { dateTime ->
                    showTimePicker(dateTime, false)
                }
            }
        }
    }

    /**
     * The clock is always 12-hour here, whatever the device setting is.
     */
    private fun showTimePicker(dateTime: DateTime, isStartTime: Boolean) {
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(dateTime.hourOfDay)
                .setMinute(dateTime.minuteOfHour)
                .build()
        picker.addOnPositiveButtonClickListener {
            // The current value is read again from the view model when the button is pressed, so
            // only the hour and minute come from the picker.
            var localDateTime: DateTime?
            if (isStartTime) {
                localDateTime = viewModel.getStartDateTime().get()
                localDateTime = localDateTime?.withHourOfDay(picker.hour)?.withMinuteOfHour(picker.minute)
                localDateTime?.let {
                    viewModel.validateAndSetDateTime(viewModel.getStartDateTime(), it)
                }
            } else {
                localDateTime = viewModel.getEndDateTime().get()
                localDateTime = localDateTime?.withHourOfDay(picker.hour)?.withMinuteOfHour(picker.minute)
                if (localDateTime == null) {
                    return@addOnPositiveButtonClickListener
                }

                // An end time later than now, in the view model's time zone, is rejected and not
                // stored; start times get no such check here.
                if (localDateTime.compareTo(
                        DateTime.
                        now(
                            DateTimeZone.
                            forTimeZone(viewModel.getTimeZone())
                        )
                    ) > 0
                ) {
                    viewModel.errorMessage.value = resources.getString(R.string.time_greater_error)
                    return@addOnPositiveButtonClickListener
                }

                localDateTime?.let {
                    viewModel.validateAndSetDateTime(viewModel.getEndDateTime(), it)
                }
            }
        }
        picker.show(supportFragmentManager, picker.toString())
    }

    companion object {
        internal const val DEFAULT_DATE_RANGE_MAX_DAY_INTERVAL = 30
        const val RQC_PICK_DATE_TIME_RANGE = 555

        /**
         * The start and end defaults are added only when non-null, and the time zone is passed as
         * its ID string.
         */
        fun newIntent(
            context: Context,
            timeZone: TimeZone,
            defaultStartTimeInMillis: Long?,
            defaultEndTimeInMillis: Long?,
            minDateInMillis: Long,
            maxDateInMillis: Long,
            maxDayRange: Int,
            showTimePicker: Boolean
        ): Intent {
            val intent = Intent(context, DateTimeRangePickerActivity::class.java)
            defaultStartTimeInMillis?.let {
                intent.putExtra(
                    DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS,
                    it
                )
            }
            defaultEndTimeInMillis?.let {
                intent.putExtra(
                    DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS,
                    it
                )
            }
            intent.putExtra(DateTimeRangePickerViewModel.KEY_TIME_ZONE, timeZone.id)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_MIN_DATE_IN_MILLIS, minDateInMillis)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_MAX_DATE_IN_MILLIS, maxDateInMillis)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_SHOW_TIME_PICKER, showTimePicker)
            intent.putExtra(DateTimeRangePickerViewModel.KEY_MAX_DAY_RANGE, maxDayRange)
            return intent
        }
    }
}
