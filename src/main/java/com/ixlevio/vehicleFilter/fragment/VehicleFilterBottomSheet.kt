package com.ixlevio.vehicleFilter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SearchableBottomSheet
import app.bottomsheet.SelectableItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlevio.R
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import com.ixlevio.vehicleFilter.model.VehicleModel
import vehicleFilter.viewmodel.VehicleListFilterViewModel
import vehiclefilter.constants.AutoCompleteFilter

/**
 * The vehicle list's filter: a sub user narrows the vehicle groups, a group narrows the vehicles, and Apply hands the
 * chosen vehicle's id, or else the ids of every vehicle the choices leave, to [onApply].
 */
class VehicleFilterBottomSheet(private val onApply: (Set<Long>) -> Unit = {}) : BottomSheetDialogFragment() {

    private val viewModel by viewModels<VehicleListFilterViewModel>()
    private var vehicle: VehicleModel? = null

    /** Re-created by the system (rotation, restore), it has no [onApply], so it closes; the list's filter opens it again. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.vehicle_filter_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subUser = view.findViewById<TextView>(R.id.sub_user_filter)
        val group = view.findViewById<TextView>(R.id.vehicle_group_filter)
        val number = view.findViewById<TextView>(R.id.vehicle_number_filter)
        subUser.setOnClickListener {
            choose(viewModel.subUsers.value, subUser) { picked ->
                group.setText(R.string.vehicle_group)
                pickedNarrows(AutoCompleteFilter.SUB_USER_FILTER, (picked as SubUserValuesModel).subUserId, number)
            }
        }
        group.setOnClickListener {
            choose(viewModel.vehicleGroups.value, group) { picked ->
                pickedNarrows(AutoCompleteFilter.VEHICLE_GROUP_FILTER, (picked as VehicleGroupModel).vehicleGroupId, number)
            }
        }
        number.setOnClickListener { choose(viewModel.vehicles.value, number) { picked -> vehicle = picked as VehicleModel } }
        view.findViewById<View>(R.id.apply_filter).setOnClickListener {
            val chosen = vehicle?.let { listOf(it) } ?: viewModel.vehicles.value.orEmpty()
            onApply(chosen.mapNotNull { it.vehicleId?.toLong() }.toSet())
            dismiss()
        }
        if (savedInstanceState == null) viewModel.getAllVehicleFilters(0, loadAllFilters = false)
    }

    /** A choice of sub user or group reloads the lists after it for just that choice. */
    private fun pickedNarrows(filter: AutoCompleteFilter, id: Int?, number: TextView) {
        vehicle = null
        number.setText(R.string.vehicle_number)
        viewModel.storeSelectedIds(filter.autoCompleteKey, listOf(id))
        viewModel.getAllVehicleFilters(0, filter.autoCompleteKey, loadAllFilters = true)
    }

    private fun choose(options: List<BaseAutoCompleteValuesModel>?, row: TextView, onPicked: (BaseAutoCompleteValuesModel) -> Unit) {
        SearchableBottomSheet(options, object : ItemSelectionListener {
            override fun onItemSelected(selectableItem: SelectableItem) {
                row.text = selectableItem.title
                onPicked(selectableItem as BaseAutoCompleteValuesModel)
            }
        }, null, row.text.toString()).show(childFragmentManager, "VEHICLE_FILTER_OPTIONS")
    }
}
