package report

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.TodayReport
import databinding.ReportLayoutBinding
import utils.TimeUtils

/** The live view's "today" card: distance, running and stoppage time of the day so far. */
class TodayReportViewBuilder(private val report: TodayReport) {
    fun build(inflater: LayoutInflater, resources: Resources): View {
        val binding = ReportLayoutBinding.bind(inflater.inflate(R.layout.report_layout_databinding, null, false))
        binding.tvReportTitle.text = resources.getString(R.string.today_label)
        binding.tvDistance.text = report.distance?.getValueUptoOneDecimalWithUnit() ?: resources.getString(R.string.zero_distance)
        binding.tvRunningTime.text = TimeUtils.formatDuration(report.runningTime?.let { it * 1000 }, resources)
        binding.tvStoppageTime.text = TimeUtils.formatDuration(report.stoppageTime?.let { it * 1000 }, resources)
        return binding.root
    }
}
