/*
 * Shows a list of document form fields in a RecyclerView and picks a holder from each field's
 * inputType: a text or number box, a dropdown spinner, or a date or date-time picker. When the
 * user edits a field, the holder writes the new value onto the field object and passes it to
 * putFieldValue together with the shared fieldValues map, which getFieldValueMap hands out.
 * Holders read the enabled flag while binding, so a change to it shows only after a rebind. The
 * date holder for the "expiry_date" key also shows reminder controls and stores its position in
 * pendingPosition, so setting reminder later redraws that row.
 */
package app.documents.ui

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.ImagePickerActivity
import app.binding.DocumentFieldBinding
import app.binding.SpinnerFieldBinding
import app.callbacks2.TrackingCallback
import app.common.DateFormats
import app.documents.DocumentFieldViewHolder
import app.documents.DocumentManager
import app.image.AppResourceIds
import app.image.LayoutIds
import app.ui.extensions.getAppString
import app.ui.extensions.hideKeyboard
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.setGone
import app.util.DatePickerHelper
import com.google.android.material.timepicker.MaterialTimePicker
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.valraVex.models.ValraVexListItem
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentValueObject
import com.ixlevio.documents.models.FieldTypes
import java.util.Calendar
import java.util.Date

/**
 * Holders index into fields with absoluteAdapterPosition, so any change to the fields list must be
 * matched by the adapter's notify calls, or edits land on the wrong field.
 */
class DocumentFieldsAdapter(
    fieldsList: List<DocumentDetailsFieldsWithValues>,
    val documentId: String?,
    val navigationListener: TrackingCallback
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Only the row saved in pendingPosition is redrawn. If no expiry_date row has been bound yet,
     * the value is just stored, and the next bind of that row reads it.
     */
    var reminder: ValraVex? = null
        set(value) {
            field = value
            pendingPosition?.run {
                notifyItemChanged(this)
            }
        }
    var fields = fieldsList

    // Position of the expiry date field, refreshed when the reminder changes
    var pendingPosition: Int? = null
    /**
     * Within this adapter, entries come only from putFieldValue calls made after user edits, so it
     * starts empty and fields the user never touched are absent.
     */
    var fieldValues = HashMap<Int, DocumentValueObject>()
    var enabled: Boolean = false
    /**
     * Returns the live map rather than a copy, so edits made after the call also show up in a map
     * taken earlier.
     */
    fun getFieldValueMap(): Map<Int, DocumentValueObject> {
        return fieldValues
    }

    override fun getItemCount(): Int = fields.size

    /**
     * A field with no inputType gets -1, which falls to the else branch of onCreateViewHolder and
     * is shown as a text box.
     */
    override fun getItemViewType(position: Int): Int {
        return fields[position].inputType ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns DocumentFieldViewHolder
        // subclasses.
        bindHolder(holder as DocumentFieldViewHolder, position)
    }

    fun bindHolder(holder: DocumentFieldViewHolder, position: Int) {
        holder.setData(fields[position])
    }


    /**
     * For example, DROPDOWN gets a spinner and DATE or DATETIME gets the picker holder. TEXT,
     * INTEGER and any other type, including -1, get EditTextViewHolder with the raw viewType, and
     * only INTEGER changes its keyboard.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentFieldViewHolder {
        return when (viewType) {
            FieldTypes.TEXT.value, FieldTypes.INTEGER.value -> {
                val binding = DocumentFieldBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                EditTextViewHolder(binding, viewType)
            }
            FieldTypes.DROPDOWN.value -> {
                val binding = SpinnerFieldBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                SpinnerViewHolder(binding)
            }
            FieldTypes.DATETIME.value, FieldTypes.DATE.value -> {
                val binding = DocumentFieldBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                DateTimeViewHolder(binding, viewType)
            }
            else -> {
                val binding = DocumentFieldBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                EditTextViewHolder(binding, viewType)
            }
        }
    }

    inner class DateTimeViewHolder(
        private val binding: DocumentFieldBinding,
        private val type: Int
    ) : DocumentFieldViewHolder(binding.root) {

        private val clickListener by lazy { createClickListener() }
        private var key: String? = null

        init {
            // With touch focus turned off, a tap runs the click listener and opens the picker
            // instead of bringing up the keyboard.
            binding.inputEt.run {
                isFocusableInTouchMode = false
                setOnClickListener(clickListener)
            }
        }

        private fun createClickListener() = View.OnClickListener {
            onDateFieldClicked(it)
        }

        private fun onDateFieldClicked(it: View) {
            binding.root.hideKeyboard()
            openPicker()
        }

        private fun openPicker() {
            // The date picker always opens at the current time, not at the date the field already
            // holds.
            showDatePicker(Calendar.getInstance())
        }

        private fun showDatePicker(calendar: Calendar) {
            // The context is cast to ImagePickerActivity, so this holder only works inside that
            // activity.
            DatePickerHelper.INSTANCE.showDatePicker(
                (binding.root.context as ImagePickerActivity).supportFragmentManager,
                calendar.timeInMillis, null
            ) {
                onDatePicked(it)
            }
        }

        /**
         * A DATE field is finished here, while a DATETIME field goes on to ask for a time. The
         * field object keeps the value in milliseconds, but the map gets the value converted by
         * millisToSeconds.
         */
        private fun onDatePicked(millis: Long) {
            if (type == FieldTypes.DATETIME.value) {
                showTimePicker(millis)
            } else {
                val formattedDate =
                    DateFormats.INSTANCE.getDayMonthYear()
                        .format(Date(millis))
                binding.inputEt.setText(formattedDate)
                // The latest expiry date is kept so that reminder clicks report the date just
                // picked, not the one that was bound.
                if (key == "expiry_date") dateValue = millis
                fields[absoluteAdapterPosition].value = millis.toString()
                putFieldValue(
                    fieldValues,
                    fields[absoluteAdapterPosition],
                    millis.millisToSeconds().toString(),
                )
            }
        }

        private fun showTimePicker(millis: Long) {
            // The picker's first hour and minute come from the current clock and are read before
            // cal moves to the picked day. When the user confirms, only the hour and minute of
            // that day are replaced.
            val cal = Calendar.getInstance()
            val dialogHour = cal.get(Calendar.HOUR_OF_DAY)
            val dialogMinute = cal.get(Calendar.MINUTE)

            cal.timeInMillis = millis
            // In MaterialTimePicker, time format 0 is the 12-hour clock.
            val materialTimePicker: MaterialTimePicker =
                MaterialTimePicker.Builder()
                    .setTimeFormat(0)
                    .setHour(dialogHour)
                    .setMinute(dialogMinute)
                    .build()

            materialTimePicker.addOnPositiveButtonClickListener {
                val hours = materialTimePicker.hour
                val minutes = materialTimePicker.minute
                cal.set(Calendar.HOUR_OF_DAY, hours)
                cal.set(Calendar.MINUTE, minutes)
                val time: Long = cal.timeInMillis
                val format =
                    DateFormats.INSTANCE.getDateTime().format(Date(time))
                binding.inputEt.setText(format)
                if (key == "expiry_date") dateValue = time
                fields[absoluteAdapterPosition].value = time.toString()
                putFieldValue(
                    fieldValues,
                    fields[absoluteAdapterPosition],
                    time.millisToSeconds().toString(),
                )
            }
            materialTimePicker.show(
                (binding.root.context as ImagePickerActivity).supportFragmentManager,
                materialTimePicker.toString()
            )
        }

        /**
         * Starts at 0 and is set from the bound or picked expiry_date value. The reminder
         * callbacks report it as the document's expiry date.
         */
        private var dateValue: Long = 0

        /**
         * Used when a reminder date exists. Shows a right-aligned edit label and the reminder date
         * filled into the format string, and a click reports the existing reminder.
         */
        private fun bindReminder(documentId: String?, millis: Long, reminderId: String) {
            with(binding.setReminderTv) {
                makeVisible()
                gravity = Gravity.END
                text = getAppString(AppResourceIds.editReminderLabel)
                setOnClickListener {
                    onReminderClicked(documentId, reminderId, millis, it)
                }
            }
            with(binding.reminderValueTv) {
                makeVisible()
                val rawText = getAppString(AppResourceIds.reminderDateFormat)
                val format = DateFormats.INSTANCE.getDayMonthYear().format(Date(millis))
                text = String.format(rawText, format)
            }
        }

        private fun onReminderClicked(
            documentId: String?,
            reminderId: String,
            millis: Long,
            it: View
        ) {
            // The final true marks an existing reminder. The callback gets its id and date along
            // with the current expiry date.
            navigationListener.onTrackEvent(documentId, reminderId, dateValue, millis, true)

        }

        /**
         * Used when there is no reminder date. Hides the value text and shows a left-aligned add
         * label, and a click reports a null reminder id and date with the flag false.
         */
        private fun bindNoReminder(documentId: String?) {
            binding.reminderValueTv.setGone()
            with(binding.setReminderTv) {
                makeVisible()
                gravity = Gravity.START
                text = getAppString(AppResourceIds.addReminderLabel)
                setOnClickListener {

                    onNoReminderClicked(documentId, it)
                }
            }
        }

        private fun onNoReminderClicked(documentId: String?, it: View) {
            navigationListener.onTrackEvent(documentId, null, dateValue, null, false)
        }

        fun bind(t: DocumentDetailsFieldsWithValues) {

            binding.inputLayout.hint = getFieldTitle(t)
            key = t.key

            with(binding.inputEt) {
                // A disabled field loses its click listener, so it can't open a picker even if it
                // gets a click.
                isEnabled = enabled
                if (enabled)
                    setOnClickListener(clickListener)
                else setOnClickListener(null)
            }
            val ts = t.value
            // The stored value is a string of milliseconds. toLong throws if the value is not
            // numeric.
            when {
                ts != null -> {
                    if (t.key == "expiry_date") {
                        dateValue = ts.toLong()
                        // Saving this position lets the reminder setter redraw exactly this row.
                        pendingPosition = absoluteAdapterPosition
                    }
                    binding.inputEt.setText(
                        if (type == FieldTypes.DATETIME.value) DateFormats.INSTANCE.getDateTime()
                            .format(Date(ts.toLong())) else
                            DateFormats.INSTANCE.getDayMonthYear().format(Date(ts.toLong()))

                    )
                }
                else -> binding.inputEt.text?.clear()
            }
            // Help text is shown when present and hidden otherwise, because the views are
            // recycled.
            t.helpText?.run {
                binding.helpTextTv.makeVisible()
                binding.helpTextTv.text = t.helpText
            } ?: binding.helpTextTv.setGone()

            // With no documentId, the reminder comes from the reminder property; otherwise it is
            // looked up through DocumentManager. In the first case the wrapper is built even when
            // reminder is null, so its overDueDate decides which reminder view is bound.
            val valraVex =
                if (documentId.isNullOrEmpty()) ValraVexListItem(
                    reminder?.id,
                    reminder?.dueDate
                )
                else
                    DocumentManager.getInstance().getDocument(documentId)?.reminder

            // Only the expiry_date field shows reminder controls. Other rows hide both views,
            // because a recycled view may still show them from an earlier bind.
            if (t.key == "expiry_date") {
                if (valraVex != null) {
                    val overDueDate = valraVex.overDueDate
                    overDueDate?.run {
                        bindReminder(
                            documentId,
                            overDueDate.toLong(),
                            valraVex.id.toString()
                        )
                    } ?: bindNoReminder(documentId)

                } else {
                    bindNoReminder(documentId)
                }
            } else {
                binding.reminderValueTv.setGone()
                binding.setReminderTv.setGone()
            }

        }

        override fun setData(data: Any) {
            bind(data as DocumentDetailsFieldsWithValues)
        }
    }


    inner class EditTextViewHolder(
        private val binding: DocumentFieldBinding,
        private val type: Int
    ) : DocumentFieldViewHolder(binding.root) {

        init {
            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        // setText during a bind also fires this watcher. Only text typed while the
                        // box has focus is written back, so a bind never stores a value.
                        if (binding.inputEt.hasFocus()) {
                            fields[absoluteAdapterPosition].value = editable.toString()
                            putFieldValue(
                                fieldValues,
                                fields[absoluteAdapterPosition],
                                editable.toString()
                            )
                        }
                    }
                }
            })
        }

        fun bindEditText(t: DocumentDetailsFieldsWithValues) {
            // INTEGER fields get the number keyboard; every other type gets plain text.
            binding.inputEt.inputType =
                if (type == FieldTypes.INTEGER.value) InputType.TYPE_CLASS_NUMBER
                else InputType.TYPE_CLASS_TEXT
            binding.inputLayout.hint = getFieldTitle(t)
            t.helpText?.run {
                binding.helpTextTv.makeVisible()
                binding.helpTextTv.text = t.helpText
            } ?: binding.helpTextTv.setGone()
            binding.inputEt.isEnabled = enabled
            val ts = t.value
            // A null value clears the box, because a recycled view may still hold text from
            // another field.
            if (ts != null) {

                binding.inputEt.setText(ts)
            } else binding.inputEt.text?.clear()
        }

        override fun setData(data: Any) {
            bindEditText(data as DocumentDetailsFieldsWithValues)
        }
    }

    inner class SpinnerViewHolder(private val binding: SpinnerFieldBinding) :
        DocumentFieldViewHolder(binding.root) {

        private val listener by lazy { SpinnerItemListener() }

        init {
            binding.spinner.onItemSelectedListener = listener
        }

        /**
         * Returns 0 when there are no options or no value. If the value is not among the options,
         * indexOf returns -1: for options ["A","B"] and value "C", the result is -1.
         */
        private fun findSelectedIndex(options: List<String>?, value: String?): Int {
            return when {
                options.isNullOrEmpty() || value == null -> return 0
                else -> options.indexOf(value)
            }
        }

        fun bindSpinner(t: DocumentDetailsFieldsWithValues) {
            binding.titleTv.text = getFieldTitle(t)
            // The adapter is always replaced. With no options the recycled spinner gets an empty
            // adapter.
            binding.spinner.adapter = ArrayAdapter(
                binding.root.context,
                LayoutIds.spinnerItemLayout, t.options.orEmpty()
            )
            // The listener stays attached only while enabled, so a selection reported after this
            // call is written back only for editable fields.
            binding.spinner.setSelection(findSelectedIndex(t.options, t.value))
            binding.spinner.isEnabled = enabled
            if (enabled) binding.spinner.onItemSelectedListener = listener else
                binding.spinner.onItemSelectedListener = null
        }

        override fun setData(data: Any) {
            bindSpinner(data as DocumentDetailsFieldsWithValues)
        }

        inner class SpinnerItemListener : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The chosen item's string is written both onto the field object and, through
                // putFieldValue, into the shared map.
                binding.spinner.setSelection(position)
                fields[absoluteAdapterPosition].value =
                    binding.spinner.adapter.getItem(
                        position
                    ) as String
                putFieldValue(
                    fieldValues,
                    fields[absoluteAdapterPosition],
                    binding.spinner.adapter.getItem(
                        position
                    ) as String
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }
}
