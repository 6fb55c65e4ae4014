package app.ui.singletons

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetFragment
import com.ixlevio.R
import vehicle.viewmodel.BmsMobilizationViewModel

/** A vehicle's battery (BMS) charging and discharging requests, newest first, as BmsMobilizationViewModel loads them. */
class ChargingHistorySheet : BaseBottomSheetFragment() {

    private val viewModel by viewModels<BmsMobilizationViewModel>()

    override fun getLayoutResId() = R.layout.bms_history_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.bms_history_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = viewModel.bmsHelper
        }
        viewModel.status.observe(viewLifecycleOwner) { viewModel.bmsHelper.setData(it.data.orEmpty()) }
        viewModel.loadBmsStatus(requireArguments().getLong("vehicle_id"))
    }

    companion object FACTORY {
        fun create(vehicleId: Long?) = ChargingHistorySheet().apply {
            arguments = bundleOf("vehicle_id" to (vehicleId ?: -1L))
        }
    }
}
