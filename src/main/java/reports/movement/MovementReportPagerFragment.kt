package reports.movement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.Refreshable
import app.binding.InputCardBinding
import com.ixlevio.reports.movementcard.MovementFragmentController

/**
 * The movement page of a vehicle's reports tab (TicketTabsAdapter's first page): the movement report cards, which
 * its MovementFragmentController asks for when the page is shown; an answer ends the tab's refresh.
 */
class MovementReportPagerFragment : Fragment() {
    private var controller: MovementFragmentController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        InputCardBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = MovementFragmentController(InputCardBinding.bind(view), requireArguments().getLong("vehicle_id")) {
            (parentFragment as? Refreshable)?.refresh()
        }.also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            it.requestReport()
        }
    }

    override fun onDestroyView() {
        controller?.unregister()
        controller = null
        super.onDestroyView()
    }

    companion object factory {
        fun newInstance(vehicleId: Long) = MovementReportPagerFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }
}
