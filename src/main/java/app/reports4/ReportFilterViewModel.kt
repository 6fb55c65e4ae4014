/*
 * Drives a report's filter screen: it loads the report's filter definitions, loads autocomplete
 * options for sub-user, vehicle-group and vehicle filters, and submits a generate request built
 * from the user's selections. Each network result arrives through a repository flow. A coroutine
 * in viewModelScope collects that flow and turns each result into a one-shot LiveData value or a
 * toast. Selections live in selectedFilters, keyed by filter id. generateReport first checks them
 * against reportFilters, then splits them into a time-range map and a map of every other
 * parameter. subUserFilter and vehicleGroupFilter narrow the autocomplete requests, so they should
 * be set before loadAutoCompleteValues is called.
 */
package app.reports4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.AlertSourceFilter
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import app.network.SubmitResult
import app.reports3.ReportViewModel
import app.ui.extensions.millisToSeconds
import app.util.ToastUtils
import com.google.gson.Gson
import com.ixlevio.newReports.model.FilterAutoCompleteWithEntityModel
import com.ixlevio.newReports.model.FilterResponse
import com.ixlevio.newReports.model.GenerateReportRequestModel
import com.ixlevio.newReports.model.GenerateRequestResponse
import com.ixlevio.newReports.model.ReportFiltersModel
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.SubUserValuesModel
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel
import com.ixlevio.vehicleFilter.model.VehicleGroupModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import report.filter.ReportFilterType
import vehiclefilter.repository.VehicleFilterRepository

/**
 * Keeps one collector job per result flow. observeFilters and observeGenerateReport reuse a job
 * that is still active. loadAutoCompleteValues cancels and replaces its job on every call.
 */
class ReportFilterViewModel : ViewModel() {
    @Inject
    lateinit var reportRepository: ReportViewModel
    @Inject lateinit var vehicleFilterRepository: VehicleFilterRepository

    /**
     * Keys of the time-range map that buildDateTimeParams produces for the generate request.
     */
    private val startTimeKey = "start_time"
    private val endTimeKey = "end_time"

    /**
     * Each stream is created as SingleEventLiveData but exposed as read-only LiveData. The class
     * writes to it by casting back to MutableLiveData.
     */
    val filtersLiveData: LiveData<List<ReportFiltersModel>> = SingleEventLiveData()
    val vehicleLiveData: LiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>> = SingleEventLiveData()
    val vehicleGroupLiveData: LiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>> = SingleEventLiveData()
    val subUserLiveData: LiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>> = SingleEventLiveData()
    /**
     * Receives the filters that failed validation. They are posted from an IO coroutine, which is
     * why postValue is used instead of value.
     */
    val missingFiltersLiveData: LiveData<List<ReportFiltersModel>> = SingleEventLiveData()
    /**
     * Holds the response after a successful generate and null after a Failure, so observers must
     * treat null as a failed request.
     */
    val generateReportLiveData: LiveData<GenerateRequestResponse?> = SingleEventLiveData()
    /**
     * The definitions that validateRequiredFilters checks against. Filters parsed in
     * observeFilters are only published to filtersLiveData and are not stored in this list.
     */
    val reportFilters = arrayListOf<ReportFiltersModel>()
    /**
     * User selections keyed by filter id. A key that is present counts as selected, even when its
     * value is null. The date-time entry must hold an AlertSourceFilter. All other entries are
     * sent unchanged as report parameters.
     */
    val selectedFilters = mutableMapOf<String?, Any?>()
    var vehicleFilterList: List<BaseAutoCompleteValuesModel>? = null
    var subUserList: List<SubUserValuesModel>? = null
    var vehicleList: List<BaseAutoCompleteValuesModel>? = null
    /**
     * Current sub-user and vehicle-group choices. loadAutoCompleteValues turns each one into a
     * one-element id list that narrows the next request, or leaves that list null when the choice
     * is unset.
     */
    var subUserFilter: SubUserValuesModel? = null
    var vehicleGroupFilter: VehicleGroupModel? = null
    var vehicleFilter: BaseAutoCompleteValuesModel? = null
    var autoCompleteFilter: BaseAutoCompleteValuesModel? = null
    private var filtersJob: Job? = null
    private var generateJob: Job? = null
    private var subUserJob: Job? = null
    private var vehiclesJob: Job? = null
    private var vehicleGroupJob: Job? = null

    init {
        // Injection runs at construction, so both lateinit repositories are ready before any
        // method of this class can be called.
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    private fun observeGenerateReport() {
        // Keeps a single collector alive across repeated generate calls. Without this check, each
        // call would add another collector, and every result would be delivered and toasted once
        // per collector.
        if (generateJob?.isActive == true) return
        // This is called from an IO coroutine, but viewModelScope launches on the main dispatcher,
        // so the collector can set value directly.
        generateJob = viewModelScope.launch {
            reportRepository.generateFlow.collect {
                when (it) {
                    is SubmitResult.Success<*> -> {
                        (generateReportLiveData as MutableLiveData<GenerateRequestResponse?>).value =
                            (it.data as GenerateRequestResponse?)
                    }

                    is SubmitResult.Failure<*> -> {
                        val message = it.message
                        it.finish()
                        (generateReportLiveData as MutableLiveData<GenerateRequestResponse?>).value = null
                        message?.let { msg -> ToastUtils.showLongToast(msg) }
                    }

                    is SubmitResult.ErrorRes<*> -> {
                        val msgRes = it.messageRes
                        msgRes?.let { msg -> ToastUtils.showShortToastRes(msg) }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun observeFilters() {
        if (filtersJob?.isActive == true) return
        filtersJob = viewModelScope.launch {
            reportRepository.filterFlow.collect {
                when (it) {
                    is SubmitResult.Success<*> -> {
                        // The payload must be a FilterResponse whose data prints as a JSON object.
                        // Any other payload type throws ClassCastException, and text that is not a
                        // JSON object makes JSONObject throw JSONException.
                        val response = it.data as FilterResponse
                        (filtersLiveData as MutableLiveData<List<ReportFiltersModel>>).value =
                            parseFilters(JSONObject(response.data.toString()))
                    }

                    is SubmitResult.Failure<*> -> {
                        val message = it.message
                        it.finish()
                        ToastUtils.showShortToast(message)
                    }

                    is SubmitResult.ErrorRes<*> -> {
                        val msgRes = it.messageRes
                        msgRes?.let { msg -> ToastUtils.showShortToastRes(msg) }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Starts the filter collector if it is not already running, then asks the repository to load.
     * The parsed list arrives later on filtersLiveData.
     */
    fun fetchFilters(reportId: Int) {
        observeFilters()
        reportRepository.fetchFilters(reportId)
    }

    /**
     * Everything runs on Dispatchers.IO. When validation fails, the method stops and reports the
     * problem only through missingFiltersLiveData, without sending a request.
     */
    fun generateReport(reportId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!validateRequiredFilters()) return@launch
            // The collector is started only after validation passes, and always before the request
            // is sent.
            observeGenerateReport()
            reportRepository.generateReport(
                GenerateReportRequestModel(
                    reportId = reportId,
                    timeFilter = buildDateTimeParams() as HashMap<String, Any>,
                    reportParams = buildOtherFilters() as HashMap<String, Any>
                )
            )
        }
    }


    /**
     * Returns true when nothing is missing. Autocomplete filters are always needed, whatever their
     * required flag. Other filters are needed only when required is true, and the date-time filter
     * is exempt from that required check. Example: definitions A (autocomplete, not required), B
     * (required text) and C (not required), with selectedFilters holding only B, yield missing
     * [A]. That list is posted and the method returns false.
     */
    private fun validateRequiredFilters(): Boolean {
        val missingFilters = arrayListOf<ReportFiltersModel>()
        reportFilters.forEach { filter ->
            when {
                filter.input == ReportFilterType.AUTOCOMPLETE.filterKey && !selectedFilters.containsKey(
                    filter.id
                ) -> {
                    missingFilters.add(filter)
                }

                filter.id != ReportFilterType.DATE_TIME_FILTER.filterKey &&
                        filter.required == true &&
                        !selectedFilters.containsKey(filter.id) -> {
                    missingFilters.add(filter)
                }
            }
        }
        if (missingFilters.isNotEmpty()) {
            (missingFiltersLiveData as MutableLiveData<List<ReportFiltersModel>>).postValue(missingFilters)
            return false
        }
        return true
    }

    /**
     * Converts a JSON object of filter definitions into models, one per top-level key. The key
     * becomes the model id and overwrites any id Gson read from the value. Example: an object with
     * keys "a" and "b" yields two models with ids "a" and "b".
     */
    private suspend fun parseFilters(json: JSONObject): List<ReportFiltersModel> =
        withContext(Dispatchers.IO) {
            val list = arrayListOf<ReportFiltersModel>()
            val gson = Gson()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.get(key)
                val item =
                    gson.fromJson(value.toString(), ReportFiltersModel::class.java)
                // Entries that Gson parses to null, such as a JSON null value, are skipped.
                item?.let {
                    it.id = key
                    list.add(it)
                }
            }
            list
        }

    /**
     * Builds the time range from the date-time selection. Start and end are each converted with
     * millisToSeconds when stored as a Long, and otherwise mapped to null. Without a date-time
     * selection, the result is an empty map.
     */
    private fun buildDateTimeParams(): java.util.HashMap<String, Long?> {
        val params = mutableMapOf<String, Long?>()
        if (selectedFilters.containsKey(ReportFilterType.DATE_TIME_FILTER.filterKey)) {
            val filter =
                selectedFilters[ReportFilterType.DATE_TIME_FILTER.filterKey] as AlertSourceFilter
            params[startTimeKey] = (filter.first as? Long)?.millisToSeconds()
            params[endTimeKey] = (filter.second as? Long)?.millisToSeconds()
        }
        return HashMap(params)
    }

    /**
     * Copies every selection except the date-time one, null values included, so no entry appears
     * in both maps of the request.
     */
    private fun buildOtherFilters(): HashMap<String?, Any?> {
        val params = mutableMapOf<String?, Any?>()
        selectedFilters.forEach { (k, v) ->
            if (k != ReportFilterType.DATE_TIME_FILTER.filterKey)
                params[k] = v
        }
        return HashMap(params)
    }

    /**
     * Loads autocomplete options for one filter entity. Sub-user and vehicle-group entities use
     * their own flow and load call; every other entity string goes to the vehicles flow and
     * loadVehicles. Each branch restarts its collector before requesting, so the response is
     * handled by a collector tagged with this call's entity.
     */
    fun loadAutoCompleteValues(reportId: Int, autocompleteEntity: String) {
        // Built before branching and shared by all three loads. When no sub-user or group is
        // chosen, the matching id list is null.
        val request = VehicleFiltersRequestModel(
            subUserIds = subUserFilter?.subUserId?.toInt()?.let { arrayListOf(it) },
            vehicleGroupIds = vehicleGroupFilter?.vehicleGroupId?.toInt()?.let { arrayListOf(it) }
        )

        when (autocompleteEntity) {
            ReportFilterType.SUB_USER_FILTER.filterKey -> {
                val flow = vehicleFilterRepository.subUserFlow
                // Cancelling the previous collector matters because each collector captures the
                // entity string of its own call. A collector left running would deliver results a
                // second time, tagged with an outdated entity.
                subUserJob?.cancel()
                subUserJob = viewModelScope.launch {
                    flow.collect {
                        when (it) {
                            is SubmitResult.Success<*> -> {
                                // Routing depends on the payload's type, not on the branch, so
                                // whichever of the three response types arrives goes to its
                                // matching LiveData. Any other payload type is ignored.
                                when (val result = it.data) {
                                    is FilterSubUserResponse -> {
                                        (subUserLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>>).value =
                                            FilterAutoCompleteWithEntityModel(
                                                autocompleteEntity,
                                                result.data
                                            )
                                    }

                                    is FilterVehicleGroupResponse -> {
                                        (vehicleGroupLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>>).value =
                                            FilterAutoCompleteWithEntityModel(
                                                autocompleteEntity,
                                                result.data
                                            )
                                    }

                                    is FilterVehiclesResponse -> {
                                        (vehicleLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>>).value = FilterAutoCompleteWithEntityModel(
                                            autocompleteEntity,
                                            result.data
                                        )
                                    }
                                }
                            }

                            is SubmitResult.Failure<*> -> {
                                val message = it.message
                                it.finish()
                                ToastUtils.showShortToast(message)
                            }

                            is SubmitResult.ErrorRes<*> -> {
                                val msgRes = it.messageRes
                                msgRes?.let { messageRes ->
                                    ToastUtils.showShortToastRes(
                                        messageRes
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
                // The load is requested only after the collector has been launched.
                vehicleFilterRepository.loadSubUsers(reportId, autocompleteEntity, request)
            }

            ReportFilterType.VEHICLE_GROUP_FILTER.filterKey -> {
                val flow = vehicleFilterRepository.vehicleGroupFlow
                // Same cancel-and-relaunch pattern as the sub-user branch, applied to the
                // vehicle-group flow.
                vehicleGroupJob?.cancel()
                vehicleGroupJob = viewModelScope.launch {
                    flow.collect {
                        when (it) {
                            is SubmitResult.Success<*> -> {
                                when (val result = it.data) {
                                    is FilterSubUserResponse -> {
                                        (subUserLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>>).value =
                                            FilterAutoCompleteWithEntityModel(
                                                autocompleteEntity,
                                                result.data
                                            )
                                    }

                                    is FilterVehicleGroupResponse -> {
                                        (vehicleGroupLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>>).value =
                                            FilterAutoCompleteWithEntityModel(
                                                autocompleteEntity,
                                                result.data
                                            )
                                    }

                                    is FilterVehiclesResponse -> {
                                        (vehicleLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>>).value = FilterAutoCompleteWithEntityModel(
                                            autocompleteEntity,
                                            result.data
                                        )
                                    }
                                }
                            }

                            is SubmitResult.Failure<*> -> {
                                val message = it.message
                                it.finish()
                                ToastUtils.showShortToast(message)
                            }

                            is SubmitResult.ErrorRes<*> -> {
                                val msgRes = it.messageRes
                                msgRes?.let { messageRes ->
                                    ToastUtils.showShortToastRes(
                                        messageRes
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
                // As in the other branches, the request goes out after the new collector is in
                // place.
                vehicleFilterRepository.loadVehicleGroups(reportId, autocompleteEntity, request)

            }

            else -> {
                // Fallback for any entity that is neither the sub-user nor the vehicle-group key,
                // including unrecognized keys.
                val flow = vehicleFilterRepository.vehiclesFlow
                // Replaces the vehicles collector so that only one collector, tagged with the
                // latest entity, handles the response.
                vehiclesJob?.cancel()
                vehiclesJob = viewModelScope.launch {
                    flow.collect {
                        when (it) {
                            is SubmitResult.Success<*> -> {
                                when (val result = it.data) {
                                    is FilterSubUserResponse -> {
                                        (subUserLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<SubUserValuesModel>>).value =
                                            FilterAutoCompleteWithEntityModel(
                                                autocompleteEntity,
                                                result.data
                                            )
                                    }

                                    is FilterVehicleGroupResponse -> {
                                        (vehicleGroupLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<VehicleGroupModel>>).value =
                                            FilterAutoCompleteWithEntityModel(
                                                autocompleteEntity,
                                                result.data
                                            )
                                    }

                                    is FilterVehiclesResponse -> {
                                        (vehicleLiveData as MutableLiveData<FilterAutoCompleteWithEntityModel<BaseAutoCompleteValuesModel>>).value = FilterAutoCompleteWithEntityModel(
                                            autocompleteEntity,
                                            result.data
                                        )
                                    }
                                }
                            }

                            is SubmitResult.Failure<*> -> {
                                val message = it.message
                                it.finish()
                                ToastUtils.showShortToast(message)
                            }

                            is SubmitResult.ErrorRes<*> -> {
                                val msgRes = it.messageRes
                                msgRes?.let { messageRes ->
                                    ToastUtils.showShortToastRes(
                                        messageRes
                                    )
                                }
                            }

                            else -> {}
                        }
                    }
                }
                // Sends the vehicles request, narrowed by the same sub-user and group ids as the
                // other loads.
                vehicleFilterRepository.loadVehicles(reportId, autocompleteEntity, request)
            }
        }
    }
}
