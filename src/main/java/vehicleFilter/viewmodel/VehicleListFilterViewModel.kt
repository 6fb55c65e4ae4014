package vehicleFilter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.vehicleFilter.model.AutoCompleteEntityDataModel
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import com.ixlevio.vehicleFilter.model.VehicleModel
import vehiclefilter.constants.AutoCompleteFilter

/** The vehicle list's filter: sub users, then their vehicle groups, then the groups' vehicles, each list as it loads. */
class VehicleListFilterViewModel : AutoCompleteFilterViewModel() {
    val subUsers = MutableLiveData<List<SubUserValuesModel>>()
    val vehicleGroups = MutableLiveData<List<VehicleGroupModel>>()
    val vehicles = MutableLiveData<List<VehicleModel>>()

    init {
        AutoCompleteFilter.values().forEach { autoCompleteModels.add(AutoCompleteEntityDataModel(it.autoCompleteKey)) }
    }

    override fun onSubUserFilterLoaded(
        model: AutoCompleteEntityDataModel,
        subUserResponseModel: FilterAutoCompleteWithEntityModel<SubUserValuesModel>
    ) {
        subUsers.value = subUserResponseModel.list.orEmpty()
    }

    override fun onVehicleGroupFilterLoaded(
        model: AutoCompleteEntityDataModel,
        vehicleGroupResponseModel: FilterAutoCompleteWithEntityModel<VehicleGroupModel>
    ) {
        vehicleGroups.value = vehicleGroupResponseModel.list.orEmpty()
    }

    override fun onVehicleFilterLoaded(
        model: AutoCompleteEntityDataModel,
        vehicleResponseModel: FilterAutoCompleteWithEntityModel<*>
    ) {
        vehicles.value = vehicleResponseModel.list.orEmpty().filterIsInstance<VehicleModel>()
    }
}
