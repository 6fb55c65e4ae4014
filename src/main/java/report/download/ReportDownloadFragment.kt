package report.download

import android.widget.TextView
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import app.provider.ActivityNavigator
import com.ixlevio.R

/**
 * A generated report's file types as a sheet: picking one downloads the report in that type
 * through the report download service.
 */
class ReportDownloadFragment : BaseBottomSheetFragment() {

    override fun getLayoutResId(): Int = R.layout.report_download_sheet

    override fun initViews() {
        super.initViews()
        val root = rootView ?: return
        root.findViewById<TextView>(R.id.report_download_title).text = requireArguments().getString("report_name")
        mapOf(R.id.download_pdf to "pdf", R.id.download_csv to "csv", R.id.download_xlsx to "xlsx").forEach { (id, type) ->
            root.findViewById<TextView>(id).setOnClickListener {
                ActivityNavigator.startReportDownload(requireContext(), requireArguments().getString("report_token"), type, false, null)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(reportToken: String?, reportName: String?) = ReportDownloadFragment().apply {
            arguments = bundleOf("report_token" to reportToken, "report_name" to reportName)
        }
    }
}
