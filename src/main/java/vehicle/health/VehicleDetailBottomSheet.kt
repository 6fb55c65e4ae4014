package vehicle.health

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetFragment
import app.devicehealth.SectionDetailAdapter
import com.ixlevio.R
import com.ixlevio.vehicle1.deviceHealth.model.SectionDetailData

/** The vehicle's and its device's detail sections, one row per section. */
class VehicleDetailBottomSheet(private val sections: List<SectionDetailData>? = null) : BaseBottomSheetFragment() {

    /** Re-created by the system (rotation, restore), it has no sections, so it closes; the screen shows its kept sections in a new one. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun getLayoutResId(): Int = R.layout.vehicle_detail_bottom_sheet

    override fun initViews() {
        super.initViews()
        view?.findViewById<RecyclerView>(R.id.section_details_rv)?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SectionDetailAdapter(sections)
        }
    }
}
