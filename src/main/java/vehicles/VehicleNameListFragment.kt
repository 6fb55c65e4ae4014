package vehicles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLegacyFragment
import app.ui.extensions.registerEventBus
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.vehicle1.namelist.controller.VehicleNameListController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Picks one vehicle for the screen that opened it: the list of the account's vehicles with the
 * current one checked. Picking a row hands the vehicle id back and closes the picker.
 */
class VehicleNameListFragment : BaseLegacyFragment() {

    private var controller: VehicleNameListController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.vehicle_name_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyText = view.findViewById<TextView>(R.id.vehicle_name_list_empty)!!
        val list = view.findViewById<RecyclerView>(R.id.vehicle_name_list_rv)!!
        controller = VehicleNameListController(requireArguments().getLong(VEHICLE_ID), list, true) { isEmpty: Boolean ->
            emptyText.setVisibilityOrHide(isEmpty)
        }.also { viewLifecycleOwner.lifecycle.addObserver(it) }
        registerEventBus()
    }

    override fun onDestroyView() {
        unregisterEventBus()
        controller = null
        super.onDestroyView()
    }

    override fun getScreenName(): String = "Vehicle_Name_List"

    override fun onSearchView(searchView: SearchView) {
        controller?.bindSearchView(searchView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleSelected(event: VehicleNameListEventBus) {
        if (event.message == "vehicle_name_selected") {
            val message = if (requireArguments().getBoolean(FIRST_TIME_CREATION)) "vehicle_name_finalised_for_crud" else "vehicle_name_finalised"
            EventBus.getDefault().post(VehicleNameListEventBus(message, event.`object`))
            activity?.finish()
        }
    }

    companion object {
        private const val VEHICLE_ID = "vehicle_name_list_fragment"
        private const val FIRST_TIME_CREATION = "isFirstTimeCreation"

        @JvmStatic
        fun newInstance(vehicleId: Long, isFirstTimeCreation: Boolean): VehicleNameListFragment =
            VehicleNameListFragment().apply {
                arguments = Bundle().apply {
                    putLong(VEHICLE_ID, vehicleId)
                    putBoolean(FIRST_TIME_CREATION, isFirstTimeCreation)
                }
            }
    }
}
