/*
 * Shows a paginated list of recent reports, using one of three row layouts per item based on its
 * generation type: finished, in progress or failed. getItemViewType reads the type from each
 * model, getItemLayoutId and createViewHolder map it to a layout and holder, and onBindViewHolder
 * passes the item to the holder's setData, which casts and binds it. Only finished rows have
 * actions (open, delete, share and a format popup), and one lazily built popup is shared by all
 * rows, with selectedReport recording which row opened it. Selected report ids live in a
 * companion-level set shared by every adapter instance; selectItem adds an id and rebinds the row,
 * and opening a selected report removes it.
 */
package app.reports.generated

import app.base.PaginatedAdapter
import app.binding.GeneratedReportDoneBinding
import app.binding.GeneratedReportFailedBinding
import app.binding.GeneratedReportInProgressBinding
import app.common.DateFormats.INSTANCE as DateFormats
import app.image.AnimationIds
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.menu.CustomMenuItem
import app.menu.CustomMenuItemList
import app.recycler.holders.BaseViewHolder
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.getAppString
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.toMillisLong
import app.ui.extensions.tintWithPrimary
import app.util.getDisplayWidthFloat
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu
import com.ixlevio.common.newWidgets.LocoTextView
import com.ixlevio.newReports.model.GeneratedReportDateRange
import com.ixlevio.newReports.model.RecentGeneratedReportModel
import com.ixlevio.newReports.model.ReportGenerationType
import popup.OnItemActionListener
import popup.PopupStyle
import reports.recent.RecentReportActionListener
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import java.util.Date

/**
 * Adapter to show the user's recent reports: generated, in progress and failed ones
 * @param onIconMenuItemClickListener handles clicks on the download format popup menu
 * @param generatedReportsNavigationListener handles report clicks and report actions
 */
class GeneratedReportsAdapter(
    private val onIconMenuItemClickListener: OnItemActionListener,
    private val generatedReportsNavigationListener: RecentReportActionListener,
) : PaginatedAdapter() {

    /**
     * The three format options are built once, on first access, and handed to the shared popup
     * each time it opens, always in the order PDF, CSV, XLSX.
     */
    private val pdfOption: CustomMenuItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.pdf), "REPORT_PDF", null, null)
    }

    private val csvOption: CustomMenuItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.csv), "REPORT_CSV", null, null)
    }

    private val xlsxOption: CustomMenuItem by lazy {
        CustomMenuItem(null, getAppString(AppResourceIds.xlsx), "REPORT_XLSX", null, null)
    }

    /**
     * Built on first access with the application context, an empty item list and half the display
     * width (a 1080 px wide display gives 540), with clicks going to onIconMenuItemClickListener;
     * setMenuListener fills the items just before each showing.
     */
    private val powerMenu by lazy {
        CustomPowerMenu
            .PowerMenuBuilder(
                LocoApplication.getContext(),
                CustomMenuItemList()
            )
            .setMenuWidth(LocoApplication.getContext().getDisplayWidthFloat().toInt() / 2)
            .setShowBackground(false)
            .setAnimationType(PopupStyle.SHOWUP_TOP_RIGHT)
            .setItemClickListener(onIconMenuItemClickListener)
            .build()
    }

    /**
     * Set by setMenuListener just before the format popup is shown, so the menu's click listener
     * can learn which report the menu belongs to; nothing in this adapter clears it afterwards.
     */
    var selectedReport: RecentGeneratedReportModel? = null
        private set 

    companion object {
        /**
         * Being in the companion object, this set is shared by all instances of the adapter and
         * outlives any one of them; getSelectedIds returns the set itself, so callers can change
         * it.
         */
        private var selectedReportIds = hashSetOf<Int?>()
        fun getSelectedIds() = selectedReportIds
    }

    /**
     * Any type value other than the three known ones falls back to the finished-report layout,
     * matching the else branch of createViewHolder.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            ReportGenerationType.ALREADY_GENERATED.value -> LayoutIds.item_generated_report
            ReportGenerationType.IN_PROGRESS.value -> LayoutIds.item_report_in_progress
            ReportGenerationType.GENERATION_FAILED.value -> LayoutIds.item_report_failed
            else -> LayoutIds.item_generated_report
        }
    }

    /**
     * Assumes every item is a RecentGeneratedReportModel; any other item type makes this cast
     * throw.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as RecentGeneratedReportModel).getReportGenerationType()
    }

    /**
     * The View parameter is not used; each holder inflates its own binding from the parent's
     * context without attaching it to the parent, leaving that to the RecyclerView.
     */
    override fun createViewHolder(
        itemViewType: Int,
        viewType: View,
        parent: ViewGroup
    ): BaseViewHolder {
        return when (itemViewType) {
            ReportGenerationType.ALREADY_GENERATED.value -> {
                GeneratedReportViewHolder(
                    GeneratedReportDoneBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            ReportGenerationType.GENERATION_FAILED.value -> {
                FailedReportViewHolder(
                    GeneratedReportFailedBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            ReportGenerationType.IN_PROGRESS.value -> {
                InProgressReportViewHolder(
                    GeneratedReportInProgressBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                GeneratedReportViewHolder(
                    GeneratedReportDoneBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    /**
     * Binding relies on getItemViewType having picked a holder that matches the item, since each
     * holder's setData casts the item to the report model.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    /**
     * Row for finished reports: name, date range, generated date, selection tick, and the open,
     * delete, share and format-menu actions.
     */
    inner class GeneratedReportViewHolder(
        private val itemBinding: GeneratedReportDoneBinding
    ) : BaseViewHolder(itemBinding.root) {
        override fun setListeners() = Unit

        override fun setData(data: Any?) {
            bind(data as RecentGeneratedReportModel)
        }

        @Suppress("UNCHECKED_CAST")
        fun bind(item: RecentGeneratedReportModel) {
            with(itemBinding) {
                reportNameTv.text = item.reportName
                bindDateRange(item.dateRange)
                // Holders are recycled, so the tick is hidden and the plain background restored
                // before the selection check; without this a row could keep the tick of the report
                // it showed before.
                tickIv.setGone()
                bindGeneratedDate(item.generatedDate)
                applyTickBackground()
                setMenuListener()
                // Selected rows replay the tick animation on every bind, including the rebind that
                // selectItem triggers through notifyItemChanged.
                if (getSelectedIds().contains(item.id)) showTickAnimation()
                root.setOnClickListener {
                    // A negative position means the holder no longer maps to an adapter item, so
                    // the click is ignored.
                    if (bindingAdapterPosition < 0) return@setOnClickListener
                    // The item captured at bind time is opened only if it is of the finished type;
                    // deselectItem runs first, so the tick is cleared before the listener handles
                    // the click.
                    if (item.getReportGenerationType() == ReportGenerationType.ALREADY_GENERATED.value) {
                        deselectItem(bindingAdapterPosition)
                        generatedReportsNavigationListener.onReportClicked(item)
                    }
                }
                deleteIv.setOnClickListener {
                    generatedReportsNavigationListener.onReportDeleted(item)
                }
                shareIv.setOnClickListener {
                    generatedReportsNavigationListener.onReportShared(item)
                }
            }
        }
        /**
         * Both texts are cleared first so a recycled row never shows an earlier report's date; a
         * null timestamp leaves them empty, otherwise it goes through toMillisLong and the shared
         * dateTime format.
         */
        private fun bindGeneratedDate(timeStamp: Long?) {
            itemBinding.generatedDateTitleTv.text = ""
            itemBinding.generatedDateTv.text = ""
            timeStamp?.let {
                with(itemBinding) {
                    generatedDateTitleTv.text = String.format(
                        getAppString(AppResourceIds.label_format),
                        getAppString(AppResourceIds.generated_on)
                    )
                    generatedDateTv.text = DateFormats.dateTime.format(Date(it.toMillisLong()))
                }
            }
        }

        /**
         * Three outcomes: no range hides both the title and the dates; a range missing either end
         * shows the title but hides the date text; a full range shows both, with the joining word
         * in this holder's highlight color.
         */
        private fun bindDateRange(dateRange: GeneratedReportDateRange?) {
            if (dateRange != null) {
                with(itemBinding) {
                    dateRangeTitleTv.makeVisible()
                    dateRangeTitleTv.text = String.format(
                        getAppString(AppResourceIds.label_format),
                        getAppString(AppResourceIds.date_range)
                    )
                    val startDate = dateRange.startDate
                    val endDate = dateRange.endDate
                    if (startDate != null && endDate != null) {
                        val end = DateFormats.dateCommaTime.format(Date(endDate.toMillisLong()))
                        val start =
                            DateFormats.dateCommaTime.format(Date(startDate.toMillisLong()))
                        bindDateRangeText(
                            start,
                            end,
                            root.context,
                            dateTv,
                            ColorRes.generated_report_date_highlight
                        )
                    } else {
                        dateTv.setGone()
                    }
                }
            } else {
                itemBinding.dateRangeTitleTv.setGone()
                itemBinding.dateTv.setGone()
            }
        }

        /**
         * Reloads the selected background through ContextCompat and tints only its
         * tick_background_layer layer with the primary color; the cast throws if that drawable is
         * not a LayerDrawable.
         */
        private fun showTickAnimation() {
            with(itemBinding) {
                tickContainer.startAnimation(
                    AnimationUtils.loadAnimation(
                        root.context,
                        AnimationIds.tick_appear
                    )
                )
                val tickBackground =
                    (ContextCompat.getDrawable(
                        root.context,
                        DrawableIds.bg_report_status_selected
                    ) as LayerDrawable).also {
                        ((it.findDrawableByLayerId(ResourceIds.tick_background_layer)).tintWithPrimary())
                    }
                tickContainer.background = tickBackground
                tickIv.makeVisible()
            }

        }

        /**
         * Runs on every bind; for selected rows showTickAnimation then replaces this plain
         * background with the selected one.
         */
        private fun applyTickBackground() {
            itemBinding.tickContainer.background =
                ContextCompat.getDrawable(
                    itemBinding.root.context,
                    DrawableIds.bg_report_status
                )
        }

        /**
         * The with block makes items, selectedReport and powerMenu refer to the adapter; the
         * report is read from items at click time, at the holder's current position, rather than
         * captured at bind time.
         */
        private fun setMenuListener() {
            itemBinding.moreOptionsIv.setOnClickListener {
                with(this@GeneratedReportsAdapter) {
                    if (bindingAdapterPosition < 0) return@setOnClickListener
                    selectedReport = items[bindingAdapterPosition] as RecentGeneratedReportModel
                    // The popup is shared by all rows, so its items are cleared and set again
                    // before each showing, its list is laid out again, and it is anchored to this
                    // row's tick container.
                    powerMenu.apply {
                        clearItems()
                        setItems(listOf(pdfOption, csvOption, xlsxOption))
                        listView.requestLayout()
                        showDropDownAligned(itemBinding.tickContainer)
                    }
                }
            }
        }
    }

    /**
     * Row for failed reports: name, date range with the failed highlight color and requested date,
     * with no click listeners.
     */
    inner class FailedReportViewHolder(
        private val itemBinding: GeneratedReportFailedBinding
    ) : BaseViewHolder(itemBinding.root) {
        override fun setListeners() = Unit

        override fun setData(data: Any?) {
            bind(data as RecentGeneratedReportModel)
        }

        @Suppress("UNCHECKED_CAST")
        fun bind(item: RecentGeneratedReportModel) {
            with(itemBinding) {
                reportNameTv.text = item.reportName
                bindDateRange(item.dateRange)
                // Cleared first so a recycled row shows no stale date when the report has no
                // requested date.
                requestedDateTitleTv.text = ""
                requestedDateTv.text = ""
                item.requestedDate?.let {
                    with(itemBinding) {
                        requestedDateTitleTv.text = String.format(
                            getAppString(AppResourceIds.label_format),
                            getAppString(AppResourceIds.requested_on)
                        )
                        requestedDateTv.text = DateFormats.dateTime.format(Date(it.toMillisLong()))
                    }
                }
            }
        }

        /**
         * Same three-way date range handling as in the finished-report row; only the highlight
         * color differs.
         */
        private fun bindDateRange(dateRange: GeneratedReportDateRange?) {
            if (dateRange != null) {
                with(itemBinding) {
                    dateRangeTitleTv.makeVisible()
                    dateRangeTitleTv.text = String.format(
                        getAppString(AppResourceIds.label_format),
                        getAppString(AppResourceIds.date_range)
                    )
                    val startDate = dateRange.startDate
                    val endDate = dateRange.endDate
                    if (startDate != null && endDate != null) {
                        val end = DateFormats.dateCommaTime.format(Date(endDate.toMillisLong()))
                        val start =
                            DateFormats.dateCommaTime.format(Date(startDate.toMillisLong()))
                        bindDateRangeText(
                            start,
                            end,
                            root.context,
                            dateTv,
                            ColorRes.failed_report_date_highlight
                        )
                    } else {
                        dateTv.setGone()
                    }
                }

            } else {
                itemBinding.dateRangeTitleTv.setGone()
                itemBinding.dateTv.setGone()
            }
        }
    }

    /**
     * Row for reports still being generated: only the name and requested date, with no date range
     * and no actions.
     */
    inner class InProgressReportViewHolder(
        private val itemBinding: GeneratedReportInProgressBinding
    ) : BaseViewHolder(itemBinding.root) {
        override fun setListeners() = Unit

        override fun setData(data: Any?) {
            bind(data as RecentGeneratedReportModel)
        }

        @Suppress("UNCHECKED_CAST")
        fun bind(item: RecentGeneratedReportModel) {
            with(itemBinding) {
                reportNameTv.text = item.reportName
                // Cleared before the null check so recycled rows drop any earlier date.
                requestedDateTitleTv.text = ""
                requestedDateTv.text = ""
                item.requestedDate?.let {
                    with(itemBinding) {
                        requestedDateTitleTv.text = String.format(
                            getAppString(AppResourceIds.label_format),
                            getAppString(AppResourceIds.requested_on)
                        )
                        requestedDateTv.text = DateFormats.dateTime.format(Date(it.toMillisLong()))
                    }
                }
            }
        }
    }

    /**
     * Builds the text in three parts: date_range_start filled with start, then date_range_to with
     * its first letter capitalized and colored across its whole length, then date_range_end filled
     * with end. Both holders use it and pass their own highlight color.
     */
    private fun bindDateRangeText(
        start: String,
        end: String,
        context: Context,
        targetView: LocoTextView,
        colorRes: Int,
    ) {
        with(targetView) {
            makeVisible()
            text = context.getString(AppResourceIds.date_range_start, start)
            SpannableString(
                context.getString(AppResourceIds.date_range_to).capitalizeFirst()
            ).also {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the span, here the end
                // phrase, from taking on the highlight color.
                it.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, colorRes)
                    ),
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.also { append(it) }
            append(context.getString(AppResourceIds.date_range_end, end))
        }
    }

    /**
     * Rebinds the row, so it shows the report's current generation state.
     */
    fun refreshItem(itemPosition: Int) {
        notifyItemChanged(itemPosition)
    }

    /**
     * Adds the item's id to the shared set and rebinds the row, so a finished row plays the tick
     * animation; an id already in the set stays as is, but the row still rebinds.
     */
    fun selectItem(itemPosition: Int) {
        selectedReportIds.add((getItem(itemPosition) as RecentGeneratedReportModel).id)
        notifyItemChanged(itemPosition)
    }

    /**
     * Rebinds only when the id was actually selected, so opening an unselected report does not
     * redraw its row.
     */
    private fun deselectItem(itemPosition: Int) {
        if (selectedReportIds.contains((getItem(itemPosition) as RecentGeneratedReportModel).id)) {
            selectedReportIds.remove((getItem(itemPosition) as RecentGeneratedReportModel).id)
            notifyItemChanged(itemPosition)
        }
    }

    /**
     * Since powerMenu is lazy, calling this before the menu was ever shown builds it first and
     * then dismisses it.
     */
    fun dismissPowerMenu() {
        powerMenu.apply {
            dismiss()
        }
    }
}
