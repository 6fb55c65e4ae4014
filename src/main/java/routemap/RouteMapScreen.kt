package routemap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.Refreshable
import app.binding.InputCardBinding
import com.ixlevio.reports.inputcard.InputPagerFragmentController

/**
 * The input page of a vehicle's reports tab (TicketTabsAdapter's second page, "Input" to the reports tab): the input
 * report cards and the OBD fuel card, which its InputPagerFragmentController asks for when the page is shown.
 */
class RouteMapScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        InputCardBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = InputPagerFragmentController(InputCardBinding.bind(view), requireArguments().getLong("vehicle_id")) {
            (parentFragment as? Refreshable)?.refresh()
        }
        viewLifecycleOwner.lifecycle.addObserver(controller)
        controller.fetchCards()
    }

    companion object INSTANCE {
        fun newInstance(vehicleId: Long) = RouteMapScreen().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }
}
