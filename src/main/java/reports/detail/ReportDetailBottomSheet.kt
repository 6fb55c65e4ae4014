/*
 * Shows one report in a bottom sheet: its title and description come from the ReportData set
 * before the view exists, and its labels come from a detail fetch on the view model. The labels
 * can arrive through the view model's LiveData or its result flow, and either path fills the same
 * list. When the dialog is shown, the sheet is sized and the action button is placed at the bottom
 * edge of the peeked area. A slide callback then moves the button toward the bottom of the
 * expanded sheet as it is dragged open. Tapping the button passes the report data to the caller's
 * listener and then dismisses the sheet.
 */
package reports.detail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StickyButtonListBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.image.LayoutIds2
import app.reports.generated.ConfigAdapter
import app.reports4.ReportDetailViewModel
import app.network.SubmitResult
import app.ui.extensions.setGone
import app.util.DeviceUtils
import app.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixlevio.newReports.model.ReportData
import com.ixlevio.newReports.model.ReportDetailModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * BottomSheet that shows the labels for a report.
 */
class ReportDetailBottomSheet : BaseBottomSheetFragment() {
	/**
	 * Set in onCreateView and cleared in onDestroy, so every use goes through a safe call.
	 */
	private var binding: StickyButtonListBinding? = null
	private var generateReportClickListener: ((ReportData?) -> Unit)? = null
	private var reportData: ReportData? = null
	/**
	 * Set in configureBottomSheet when the dialog is shown and read later by onSlide, so the slide
	 * math depends on the sheet having been configured first.
	 */
	private var expandedHeight = 0
	private var collapsedTopMargin = 0
	private var contentHeight = 0
	/**
	 * The action button's own params object is kept here and changed in place on each slide, then
	 * assigned back to the button.
	 */
	private var sheetLayoutParams: ConstraintLayout.LayoutParams? = null
	private val viewModel: ReportDetailViewModel by viewModels()

	override fun getLayoutResId(): Int = LayoutIds2.reportDetailSheet

	fun setGenerateReportClickListener(generateReportClickListener: (ReportData?) -> Unit) {
		this.generateReportClickListener = generateReportClickListener
	}

	/**
	 * Must be called before onViewCreated, because that is where the text is bound and the detail
	 * fetch reads the id.
	 */
	fun setReportData(reportData: ReportData) {
		this.reportData = reportData
	}

	private fun bindReportData() {
		// If no report data was set, both views get null text.
		binding?.emptyText?.text = reportData?.title
		binding?.titleText?.text = reportData?.itemDescription
	}

	private fun configureBottomSheet(bottomSheet: BottomSheetDialog) {
		// If the sheet container is not found, nothing is configured and the geometry fields stay
		// 0.
		val bottomSheetView = bottomSheet.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
			?: return

		// The action button must sit in a ConstraintLayout for this cast to succeed.
		sheetLayoutParams = binding?.actionButton?.layoutParams as ConstraintLayout.LayoutParams

		BottomSheetBehavior.from(bottomSheetView).state =
			BottomSheetBehavior.STATE_COLLAPSED

		val layoutParams = bottomSheetView.layoutParams
		// The sheet is given a fixed height of 90% of the screen, and the peek height is 60%.
		layoutParams.height =
			DeviceUtils.percentOfScreenHeight(SCREEN_HEIGHT_PERCENTAGE_EXPANDED)
		expandedHeight = layoutParams.height

		val peekHeight =
			DeviceUtils.percentOfScreenHeight(SCREEN_HEIGHT_PERCENTAGE_PEEKED)

		bottomSheetView.layoutParams = layoutParams

		val behavior = BottomSheetBehavior.from(bottomSheetView)
		behavior.apply {
			isHideable = false
			this.peekHeight = peekHeight
			isFitToContents = true
		}

		applyTopMargin(peekHeight)
		adjustBottomMargin()
	}

	private fun bindClickListeners() {
		binding?.actionButton?.setOnClickListener {
			onCloseClicked()
		}
	}

	private fun onCloseClicked() {
		// The listener gets reportData even when it is null, and it runs before dismiss.
		generateReportClickListener?.invoke(reportData)
		dismiss()
	}

	private fun applyTopMargin(peekHeight: Int) {
		binding?.actionButton?.run {
			// The button height plus 120 is the space kept for it. For example, a button 80 high
			// gives 200.
			contentHeight = height + SHEET_HEIGHT_SPACING_AMT
		}

		// If the peek height is 1200 and contentHeight is 200, the button's top margin becomes
		// 1000, which puts its bottom 120 above the peek line.
		collapsedTopMargin = peekHeight - contentHeight

		sheetLayoutParams?.topMargin = collapsedTopMargin
		binding?.actionButton?.layoutParams = sheetLayoutParams
	}

	private fun adjustBottomMargin() {
		val layoutParams = binding?.itemList?.layoutParams
			as? ConstraintLayout.LayoutParams
		// Multiplying by contentHeight gives about contentHeight − 100. With contentHeight 200,
		// the multiplier is 0.5 and the bottom margin is 100.
		val multiplier = (contentHeight - ITEM_SPACING_AMT).toFloat() / contentHeight
		val bottomMargin = (multiplier * contentHeight).toInt()
		layoutParams?.bottomMargin = bottomMargin
		binding?.itemList?.layoutParams = layoutParams
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// Configuration waits until the dialog is shown, so that the sheet container view exists
		// and can be found.
		dialog.setOnShowListener { di ->
			val bottomSheet = di as? BottomSheetDialog
			if (bottomSheet != null) {
				configureBottomSheet(bottomSheet)
			}
		}

		if (dialog is BottomSheetDialog) {
			val behavior = dialog.behavior
			behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
				override fun onStateChanged(bottomSheet: View, newState: Int) {
				}

				override fun onSlide(bottomSheet: View, slideOffset: Float) {
					if (slideOffset > 0) {
						sheetLayoutParams?.apply {
							run {
								// diff is the distance the button travels from peek to full
								// expansion. With expanded 1800, content 200 and collapsed 1000,
								// diff is 600, so an offset of 0.5 gives a margin of 1300 and an
								// offset of 1 gives 1600.
								val diff = expandedHeight - contentHeight - collapsedTopMargin
								topMargin = (
										collapsedTopMargin + diff * slideOffset
										).toInt()
							}
						}
					} else sheetLayoutParams?.apply {
						// Offsets at or below the peek state pin the button back to its collapsed
						// margin.
						topMargin = collapsedTopMargin
					}
					binding?.actionButton?.layoutParams = sheetLayoutParams
				}
			})
		}

		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = StickyButtonListBinding.inflate(inflater)
		setRootView(binding?.root)
		initViews()
		return view
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		bindReportData()
		bindClickListeners()
		observeReportDetail()
		// The fetch runs only when both the report and its id are non-null. The id is converted to
		// Int.
		reportData?.id?.toInt()?.let { viewModel.fetchDetail(it) }
	}

	// ─── Private helpers ───────────────────────────────────────────────────────

	private fun createLabelAdapter(labels: ArrayList<String>?): ConfigAdapter =
		ConfigAdapter().apply {
			// Null labels leave the adapter with no data.
			labels?.let { setData(it) }
		}

	private fun observeReportDetail() {
		viewModel.detailView.observe(
			this,
		) { resp ->
			renderReportDetail(resp)
		}

		// Flow results arrive alongside the LiveData observed above, and both paths rebuild the
		// label list.
		lifecycleScope.launchWhenCreated {
			viewModel.getResultFlow().collect(ReportDetailCollector(this@ReportDetailBottomSheet))
		}
	}

	/*
	* flow collector for 'ReportDetailBottomSheet'
	* */

	private class ReportDetailCollector(
		private val bottomSheet: ReportDetailBottomSheet,
	) : FlowCollector<Any> {
		override suspend fun emit(value: Any) {
			// The button bar is hidden for every emitted value, including errors.
			bottomSheet.binding?.buttonBar?.setGone()
			if (value is SubmitResult.Success<*>) {
				val resp = value.data as ReportDetailModel
				// The list is built only when the response reports success and has at least one
				// label.
				if (resp.success == true && !resp.data?.reportLabelList.isNullOrEmpty()) {
					bottomSheet.binding?.itemList?.run {
						layoutManager = LinearLayoutManager(context)
						adapter = bottomSheet.createLabelAdapter(resp.data?.reportLabelList);
						setHasFixedSize(true);
						bottomSheet.binding?.buttonBar?.setGone();
					}
				}
			}

			if (value is SubmitResult.Error) {
				val errMsg = value.message
				// The message is read before clearError so the toast still shows it.
				value.clearError()
				ToastUtils.showShortToast(errMsg)
			}

			if (value is SubmitResult.ErrorRes<*>) {
				// An ErrorRes with no resource id ends emit without a toast.
				val msgRes = value.resId ?: return
				ToastUtils.showShortToastRes(msgRes)
			}

		}
	}

	private fun renderReportDetail(resp: ReportDetailModel) {
		binding?.buttonBar?.setGone();
		binding?.itemList?.run {
			layoutManager = LinearLayoutManager(context)
			// Unlike the flow path, this path has no success or empty check, so null labels still
			// install an empty adapter.
			adapter = createLabelAdapter(resp.data?.reportLabelList);
			setHasFixedSize(true);
			binding?.buttonBar?.setGone();
		}
	}

	companion object {
		/**
		 * These are pixel amounts added to or subtracted from view heights.
		 */
		private const val SHEET_HEIGHT_SPACING_AMT = 120
		private const val ITEM_SPACING_AMT = 100

		private const val SCREEN_HEIGHT_PERCENTAGE_EXPANDED = 90
		private const val SCREEN_HEIGHT_PERCENTAGE_PEEKED = 60
	}
}
