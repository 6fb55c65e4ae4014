/*
 * Loads a chain of autocomplete filters, one entry of autoCompleteModels at a time. For each
 * entry, loadModel starts a collector on the repository flow that matches the entry's key, then
 * asks the repository to load. Each collector wraps a successful response in a
 * FilterAutoCompleteWithEntityModel and passes it to one of three abstract callbacks that a
 * subclass implements. For sub user and vehicle group results it also stores the returned ids, and
 * those ids become the id filter of the next vehicle group or vehicles request. When
 * loadAllFilters is set, every successful sub user or vehicle group result starts the next entry,
 * so the list loads one entry after another; otherwise getAllVehicleFilters requests every entry
 * from the start index at once. Error results become toasts, and idle, selectedIndex and the
 * stored ids are state shared by the public methods and every live collector.
 */
package vehicleFilter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.network.SubmitResult
import app.util.ToastUtils
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.vehicleFilter.model.AutoCompleteEntityDataModel
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vehiclefilter.constants.AutoCompleteFilter
import vehiclefilter.repository.VehicleFilterRepository

/**
 * All collectors run in viewModelScope, so they are cancelled when the ViewModel is cleared. The
 * order of autoCompleteModels decides which filter loads after which.
 */
abstract class AutoCompleteFilterViewModel : ViewModel() {

    /**
     * Set by the inject call in init, which runs in this base constructor before any subclass
     * initializer and before any load can use it.
     */
    @Inject
    lateinit var vehicleFilterRepository: VehicleFilterRepository
    /**
     * The position of each entry is its load order: in the chained mode, entry i+1 is loaded after
     * entry i succeeds. The key of each entry picks the repository flow and the request that serve
     * it.
     */
    val autoCompleteModels = arrayListOf<AutoCompleteEntityDataModel>()

    /**
     * False from the first in-range loadModel call until a collector handles an emission while
     * selectedIndex is at or past the last model.
     */
    var idle = true
    /**
     * Index of the entry whose load was started last. Collectors read this value when a result
     * arrives, not the index they were launched for, so the chain step and the idle check follow
     * the latest loadModel call.
     */
    var selectedIndex = 0
        private set
    /**
     * Passed unchanged into every repository load. It is overwritten by each getAllVehicleFilters
     * call, so a chained load started later by an older collector sends the new value.
     */
    private var filterPosition = 0
    /**
     * Holds the ids from the latest sub user result or storeSelectedIds call. It is null before
     * that and after clearSelectedIds, and null entries are dropped only when a request is built.
     */
    private var selectedSubUserIds: List<Int?>? = null
    private var selectedVehicleGroupIds: List<Int?>? = null
    /**
     * Holds at most one collector job per autoCompleteKey; a null key is a valid map key here as
     * well.
     */
    private val collectorJobs = mutableMapOf<String?, Job>()
    /**
     * Collectors read this property when a result arrives. A later getAllVehicleFilters call
     * therefore also changes whether collectors that are still running go on to the next entry.
     */
    var loadAllFilters = false
        private set

    init {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    /**
     * Example: with entries [sub user, vehicle group, vehicles] and the sub user key, indexOfFirst
     * gives 0, so startIndex is 1. With loadAllFilters, only entry 1 is requested and its result
     * chains on to entry 2; without it, entries 1 and 2 are both requested right away. A key that
     * matches no entry gives -1, so loading starts at 0.
     */
    fun getAllVehicleFilters(filterPosition: Int, autoCompleteKey: String? = null, loadAllFilters: Boolean) {

        this.filterPosition = filterPosition

        // Define the start index
        var startIndex = 0

        // Find the index of the model with the given key
        val index =
            autoCompleteModels.indexOfFirst { autoCompleteModel ->
                autoCompleteModel.autoCompleteKey == autoCompleteKey
            }

        // If the index is not -1, set start index to the next index
        if (index > -1) startIndex = index + 1

        // Stored before any load starts, because the collectors launched by loadModel check this
        // field to decide whether to chain.
        this.loadAllFilters = loadAllFilters

        // If load all filters, load model at start index only
        if (loadAllFilters) loadModel(startIndex)

        // If load all filters false, load model from start index to last index
        else for (i in startIndex..autoCompleteModels.lastIndex) loadModel(i)
    }


    /**
     * Each call starts a collector on the repository flow, replacing any earlier collector for the
     * same key. The collector is launched before the load request is sent. The ids stored
     * by one filter feed the next filter's request: sub user ids go into the vehicle group request
     * and vehicle group ids go into the vehicles request. This only works if autoCompleteModels
     * lists sub users before vehicle groups and vehicle groups before vehicles.
     */
    private fun loadModel(index: Int) {
        // If the index is greater than the last index of list, return
        if (index > autoCompleteModels.lastIndex) return
        // idle goes false only after the bounds check, so a call past the last index leaves it.
        idle = false
        // Updated before the collector is launched, so the first result that arrives is checked
        // against this index.
        selectedIndex = index
        /* Triggering the call to load the models of given key */
        val model = autoCompleteModels[index]
        // Only the sub user and vehicle group keys have their own branches; every other key, the
        // vehicle number key among them, is served by the vehicles flow.
        when (model.autoCompleteKey) {
            AutoCompleteFilter.SUB_USER_FILTER.autoCompleteKey -> {
                val autoCompleteKey = model.autoCompleteKey
                val subUserFlow = vehicleFilterRepository.subUserFlow
                collectorJobs[autoCompleteKey]?.cancel()
                // The job is kept in collectorJobs so the next load for the same key can cancel it
                // before starting a new collector.
                collectorJobs[autoCompleteKey] = viewModelScope.launch {
                    // The collector keeps running after its first result and handles every later
                    // emission of the flow until it is cancelled. The branch it takes depends on
                    // the type of the data, not on which flow emitted it.
                    subUserFlow.collect {
                        (it as? SubmitResult.Success)?.data?.let { data: Any ->
                            when (data) {
                                is FilterSubUserResponse -> {
                                    // Pairs the response list with this entry's key before passing
                                    // it to the subclass callback.
                                    val subUserResponseModel =
                                        FilterAutoCompleteWithEntityModel(
                                            autoCompleteKey,
                                            data.data
                                        )
                                    onSubUserFilterLoaded(
                                        model,
                                        subUserResponseModel
                                    )
                                    // These sub user ids become the filter of the next vehicle
                                    // group request; a null response list is stored as null.
                                    storeSelectedIds(
                                        model.autoCompleteKey,
                                        subUserResponseModel.list?.map { subUserModel ->
                                            subUserModel.subUserId
                                        })
                                    // Chains on to the entry after the current selectedIndex; past
                                    // the last index, loadModel returns without sending a request.
                                    if (loadAllFilters) loadModel(selectedIndex + 1)
                                }
                                is FilterVehicleGroupResponse -> {
                                    val vehicleGroupResponseModel =
                                        FilterAutoCompleteWithEntityModel(
                                            autoCompleteKey,
                                            data.data
                                        )
                                    onVehicleGroupFilterLoaded(
                                        model,
                                        vehicleGroupResponseModel
                                    )
                                    storeSelectedIds(
                                        model.autoCompleteKey,
                                        vehicleGroupResponseModel.list?.map { vehicleGroup ->
                                            vehicleGroup.vehicleGroupId
                                        })
                                    if (loadAllFilters) loadModel(selectedIndex + 1)
                                }
                                is FilterVehiclesResponse -> onVehicleFilterLoaded(
                                    model,
                                    FilterAutoCompleteWithEntityModel(
                                        autoCompleteKey,
                                        data.data
                                    )
                                )
                            }
                        }
                        (it as? SubmitResult.Error)?.let { error ->
                            val message = error.message
                            // The message is read into a local before clearError is called on the
                            // same result object.
                            error.clearError()
                            ToastUtils.showShortToast(message)
                        }
                        (it as? SubmitResult.ErrorRes)?.let { error ->
                            error.resId?.let { message ->
                                ToastUtils.showShortToastRes(message)
                            }
                        }

                        /* Mark as idle once the last filter has been handled */
                        if (selectedIndex >= autoCompleteModels.lastIndex)
                            // Runs after every emission, errors and unmatched data types included,
                            // so a failed load of the last entry also sets idle back to true.
                            idle = true
                    }
                }
                // Sub user requests carry an empty VehicleFiltersRequestModel, so they depend on
                // no earlier selection.
                vehicleFilterRepository.loadSubUsers(
                    filterPosition,
                    model.autoCompleteKey,
                    VehicleFiltersRequestModel()
                )
            }
            AutoCompleteFilter.VEHICLE_GROUP_FILTER.autoCompleteKey -> {
                val autoCompleteKey = model.autoCompleteKey
                val vehicleGroupFlow = vehicleFilterRepository.vehicleGroupFlow
                // Same collector handling as the sub user branch; only the flow and the request
                // that follows differ.
                collectorJobs[autoCompleteKey]?.cancel()
                collectorJobs[autoCompleteKey] = viewModelScope.launch {
                    vehicleGroupFlow.collect {
                        (it as? SubmitResult.Success)?.data?.let { data: Any ->
                            when (data) {
                                is FilterSubUserResponse -> {
                                    val subUserResponseModel =
                                        FilterAutoCompleteWithEntityModel(
                                            autoCompleteKey,
                                            data.data
                                        )
                                    onSubUserFilterLoaded(
                                        model,
                                        subUserResponseModel
                                    )
                                    storeSelectedIds(
                                        model.autoCompleteKey,
                                        subUserResponseModel.list?.map { subUserModel ->
                                            subUserModel.subUserId
                                        })
                                    if (loadAllFilters) loadModel(selectedIndex + 1)
                                }
                                is FilterVehicleGroupResponse -> {
                                    val vehicleGroupResponseModel =
                                        FilterAutoCompleteWithEntityModel(
                                            autoCompleteKey,
                                            data.data
                                        )
                                    onVehicleGroupFilterLoaded(
                                        model,
                                        vehicleGroupResponseModel
                                    )
                                    storeSelectedIds(
                                        model.autoCompleteKey,
                                        vehicleGroupResponseModel.list?.map { vehicleGroup ->
                                            vehicleGroup.vehicleGroupId
                                        })
                                    if (loadAllFilters) loadModel(selectedIndex + 1)
                                }
                                is FilterVehiclesResponse -> onVehicleFilterLoaded(
                                    model,
                                    FilterAutoCompleteWithEntityModel(
                                        autoCompleteKey,
                                        data.data
                                    )
                                )
                            }
                        }
                        (it as? SubmitResult.Error)?.let { error ->
                            val message = error.message
                            error.clearError()
                            ToastUtils.showShortToast(message)
                        }
                        (it as? SubmitResult.ErrorRes)?.let { error ->
                            error.resId?.let { message ->
                                ToastUtils.showShortToastRes(message)
                            }
                        }

                        /* Mark as idle once the last filter has been handled */
                        if (selectedIndex >= autoCompleteModels.lastIndex)
                            idle = true
                    }
                }
                // Sends the sub user ids stored at this moment. In the non-chained loop these may
                // come from an earlier round, because the loop does not wait for the sub user
                // result.
                vehicleFilterRepository.loadVehicleGroups(
                    filterPosition,
                    model.autoCompleteKey,
                    VehicleFiltersRequestModel(
                        selectedSubUserIds?.filterNotNull()
                    )
                )
            }
            else -> {
                val autoCompleteKey = model.autoCompleteKey
                val vehiclesFlow = vehicleFilterRepository.vehiclesFlow
                // Each key that falls into this branch gets its own job on the shared
                // vehiclesFlow, so one vehicles emission reaches every such live collector, each
                // passing its own entry to the callbacks.
                collectorJobs[autoCompleteKey]?.cancel()
                collectorJobs[autoCompleteKey] = viewModelScope.launch {
                    vehiclesFlow.collect {
                        (it as? SubmitResult.Success)?.data?.let { data: Any ->
                            when (data) {
                                is FilterSubUserResponse -> {
                                    val subUserResponseModel =
                                        FilterAutoCompleteWithEntityModel(
                                            autoCompleteKey,
                                            data.data
                                        )
                                    onSubUserFilterLoaded(
                                        model,
                                        subUserResponseModel
                                    )
                                    storeSelectedIds(
                                        model.autoCompleteKey,
                                        subUserResponseModel.list?.map { subUserModel ->
                                            subUserModel.subUserId
                                        })
                                    if (loadAllFilters) loadModel(selectedIndex + 1)
                                }
                                is FilterVehicleGroupResponse -> {
                                    val vehicleGroupResponseModel =
                                        FilterAutoCompleteWithEntityModel(
                                            autoCompleteKey,
                                            data.data
                                        )
                                    onVehicleGroupFilterLoaded(
                                        model,
                                        vehicleGroupResponseModel
                                    )
                                    storeSelectedIds(
                                        model.autoCompleteKey,
                                        vehicleGroupResponseModel.list?.map { vehicleGroup ->
                                            vehicleGroup.vehicleGroupId
                                        })
                                    if (loadAllFilters) loadModel(selectedIndex + 1)
                                }
                                is FilterVehiclesResponse -> onVehicleFilterLoaded(
                                    model,
                                    FilterAutoCompleteWithEntityModel(
                                        autoCompleteKey,
                                        data.data
                                    )
                                )
                            }
                        }
                        (it as? SubmitResult.Error)?.let { error ->
                            val message = error.message
                            error.clearError()
                            ToastUtils.showShortToast(message)
                        }
                        (it as? SubmitResult.ErrorRes)?.let { error ->
                            error.resId?.let { message ->
                                ToastUtils.showShortToastRes(message)
                            }
                        }

                        /* Mark as idle once the last filter has been handled */
                        if (selectedIndex >= autoCompleteModels.lastIndex)
                            idle = true
                    }
                }
                // Filters the request by the vehicle group ids from the latest group result. A
                // null key ends loadModel at this point, after its collector is already launched,
                // and no vehicles request is sent.
                vehicleFilterRepository.loadVehicles(
                    filterPosition,
                    model.autoCompleteKey ?: return,
                    VehicleFiltersRequestModel(
                        vehicleGroupIds = selectedVehicleGroupIds?.filterNotNull()
                    )
                )
            }
        }
    }

    /**
     * Returns true for the sub user, vehicle group and vehicle number keys; any other key gives
     * false.
     */
    fun isMultiSelectFilter(key: String?): Boolean {
        return when (key) {
            AutoCompleteFilter.SUB_USER_FILTER.autoCompleteKey,
            AutoCompleteFilter.VEHICLE_GROUP_FILTER.autoCompleteKey,
            AutoCompleteFilter.VEHICLE_NUMBER_FILTER.autoCompleteKey -> true
            else -> false
        }
    }

    /**
     * After this call, vehicle group and vehicles requests go out with null id lists until new ids
     * are stored.
     */
    fun clearSelectedIds() {
        selectedSubUserIds = null
        selectedVehicleGroupIds = null
    }

    /**
     * Public, so a caller can replace the ids that the next dependent request sends. Keys other
     * than sub user and vehicle group are ignored.
     */
    fun storeSelectedIds(key: String?, ids: List<Int?>?) {
        when (key) {
            AutoCompleteFilter.SUB_USER_FILTER.autoCompleteKey -> selectedSubUserIds = ids
            AutoCompleteFilter.VEHICLE_GROUP_FILTER.autoCompleteKey -> selectedVehicleGroupIds = ids
        }
    }

    /**
     * A method to handle the load of sub users, for given sub users response model
     */
    abstract fun onSubUserFilterLoaded(
        model: AutoCompleteEntityDataModel,
        subUserResponseModel: FilterAutoCompleteWithEntityModel<SubUserValuesModel>
    )

    /**
     * A method to handle the load of vehicle groups, for given vehicle group response model
     */
    abstract fun onVehicleGroupFilterLoaded(
        model: AutoCompleteEntityDataModel,
        vehicleGroupResponseModel: FilterAutoCompleteWithEntityModel<VehicleGroupModel>
    )

    /**
     * A method to handle the load of vehicle, for given vehicle response model
     */
    abstract fun onVehicleFilterLoaded(
        model: AutoCompleteEntityDataModel,
        vehicleResponseModel: FilterAutoCompleteWithEntityModel<*>
    )
}
