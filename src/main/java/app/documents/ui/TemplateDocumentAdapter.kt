package app.documents.ui

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.PaginatedAdapter
import app.binding.DocumentItemBinding
import app.callbacks2.TrackingCallback
import app.common.DateFormats.INSTANCE as DateFormats
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.image.LayoutIds
import app.recycler.holders.BaseViewHolder
import app.ui.extensions.getAppString
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.util.DateTimeUtils.formatDateTime
import app.util.DateTimeUtils.formatTime
import androidx.core.content.ContextCompat
import com.ixlevio.documents.models.TemplateDocument
import java.util.Date

class TemplateDocumentAdapter(val navigationListener: TrackingCallback) : PaginatedAdapter() {
    /**
     * Shared by every row: bind reads it for each holder, so applyTemplateName must run before the
     * first row is bound, or the lateinit read throws.
     */
    lateinit var templateName: String

    override fun createViewHolder(itemViewType: Int, viewType: View, parent: ViewGroup): BaseViewHolder {
        // The binding is inflated with attachToRoot false because the RecyclerView attaches the
        // row view itself.
        return TemplateDocumentViewHolder(
            DocumentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return LayoutIds.itemTemplateDocument
    }

    inner class TemplateDocumentViewHolder(private val binding: DocumentItemBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Each call resets every view it touches, because recycled holders keep the visibility,
         * text and constraints of the row they last showed.
         */
        fun bind(document: TemplateDocument) {
            binding.templateNameTv.text = templateName
            // The name and number detail views are hidden for every row of this type.
            binding.detailsNameTv.setGone()
            binding.detailsNumberTv.setGone()
            // The elvis branch runs only when expiryDate is null; the let block ends with
            // setExpiryStatus, which returns Unit, so it never falls through to setGone.
            document.expiryDate?.let { expiryDateTimeStamp ->
                binding.expiryDateTv.makeVisible()
                // The comparison is strict, so an expiry equal to the current time counts as
                // expired: with expiry 1000 and now 1000, the else branch runs.
                if (System.currentTimeMillis() < expiryDateTimeStamp) {
                    val drawable =
                        ContextCompat.getDrawable(binding.root.context, DrawableIds.bgValidExpiry)
                    val color =
                        ContextCompat.getColor(binding.root.context, ColorRes.validExpiryText)
                    val text = String.format(
                        getAppString(AppResourceIds.expiresOnFormat),
                        formatTime(expiryDateTimeStamp)
                    )
                    // The valid and expired cases differ only in background, text color and format
                    // string; both format the timestamp with formatTime.
                    setExpiryStatus(drawable, color, text)
                } else {
                    val drawable =
                        ContextCompat.getDrawable(binding.root.context, DrawableIds.bgExpired)
                    val color =
                        ContextCompat.getColor(binding.root.context, ColorRes.expiredText)
                    val text = String.format(
                        getAppString(AppResourceIds.expiredOnFormat),
                        formatTime(expiryDateTimeStamp)
                    )
                    setExpiryStatus(drawable, color, text)
                }
            } ?: binding.expiryDateTv.setGone()

            // The creation date uses formatDateTime, unlike the expiry label, which uses
            // formatTime.
            binding.creationDateTv.text = String.format(
                getAppString(AppResourceIds.createdOnFormat),
                formatDateTime(document.creationDate)
            )

            binding.root.setOnClickListener {
                onDocumentClick(document, this@TemplateDocumentAdapter, it)
            }

            // A missing reminder or a null overDueDate both lead to the active reminder state;
            // showOverdueReminder returns Unit, so it is never followed by showActiveReminder.
            document.reminder?.overDueDate?.let { timeStamp ->
                showOverdueReminder(document.id, timeStamp)
            } ?: showActiveReminder(document.id)
        }

        private fun onDocumentClick(
            document: TemplateDocument,
            adapter: TemplateDocumentAdapter,
            view: View
        ) {
            // A null id produces no callback; otherwise the id goes through toInt and onTrackState
            // gets false and null as its other arguments.
            document.id?.let {
                adapter.navigationListener.onTrackState(it.toInt(), false, null)
            }
        }

        private fun showActiveReminder(documentId: Int?) {
            // The due-date text is hidden here because a recycled holder may still show it from an
            // overdue row.
            binding.reminderValueTv.setGone()
            binding.setReminderTv.makeVisible()
            // Re-anchor the button to the reminder anchor view, clearing the opposite constraint
            (binding.setReminderTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = binding.reminderAnchor.id
                // The overdue branch sets the same two fields the other way round, so each branch
                // clears whatever the previous binding set. -1 is the ConstraintLayout unset
                // value.
                topToBottom = -1
            }
            binding.setReminderTv.text = getAppString(AppResourceIds.setReminder)
            binding.setReminderTv.setOnClickListener {
                onActiveReminderClick(documentId, this@TemplateDocumentAdapter, it)
            }
        }

        private fun onActiveReminderClick(
            documentId: Int?,
            adapter: TemplateDocumentAdapter,
            view: View
        ) {
            // Passes true and false, unlike the overdue click, which passes true and true.
            documentId?.let {
                adapter.navigationListener.onTrackState(it, true, false)
            }
        }

        private fun showOverdueReminder(documentId: Int?, overDueDate: Long) {
            binding.reminderValueTv.makeVisible()
            binding.setReminderTv.makeVisible()
            // Re-anchor the button to the reminder anchor view, clearing the opposite constraint
            (binding.setReminderTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.reminderAnchor.id
                topToTop = -1
            }
            binding.setReminderTv.text = getAppString(AppResourceIds.overdueReminderAction)
            // The overdue date is formatted with the dayMonthYear pattern rather than the
            // DateTimeUtils helpers used for the other dates.
            binding.reminderValueTv.text = String.format(
                getAppString(AppResourceIds.reminderDueDateFormat),
                DateFormats.dayMonthYear.format(Date(overDueDate))
            )
            binding.setReminderTv.setOnClickListener { view ->
                onOverdueReminderClick(documentId, this@TemplateDocumentAdapter, view)
            }
        }

        private fun onOverdueReminderClick(
            documentId: Int?,
            adapter: TemplateDocumentAdapter,
            view: View
        ) {
            documentId?.let {
                adapter.navigationListener.onTrackState(it, true, true)
            }
        }

        private fun setExpiryStatus(drawable: Drawable?, color: Int, text: String) {
            // Background, text color and text are all set together, so a recycled view never mixes
            // the valid and expired styles.
            binding.expiryDateTv.background = drawable
            binding.expiryDateTv.setTextColor(color)
            binding.expiryDateTv.text = text
        }

        override fun setListeners() {
        }

        override fun setData(`object`: Any?) {
            // The cast throws if the item is null or not a TemplateDocument.
            bind(`object` as TemplateDocument)
        }
    }

    fun applyTemplateName(title: String) {
        // Call this before any row is bound; it sets the single name shown on every row.
        templateName = title
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding goes through setData, so every item is cast and passed to bind.
        holder.setData(getItem(position))
    }
}
