/*
 * Turns three autocomplete requests on PartnerApi into results published on shared flows. Each
 * load method enqueues a Retrofit call with a RetryingCallback. That callback's handlers launch a
 * coroutine on defaultDispatcher, which emits a SubmitResult of Error, Success or Empty to the
 * method's own flow. Callers subscribe to the public flow first and then call the load method,
 * since results arrive asynchronously and are never returned.
 */
package vehiclefilter.repository

import app.api.PartnerApi
import app.network.RetryingCallback
import app.network.SubmitResult
import com.ixlevio.vehicleFilter.model.FilterSubUserResponse
import com.ixlevio.vehicleFilter.model.FilterVehicleGroupResponse
import com.ixlevio.vehicleFilter.model.FilterVehiclesResponse
import com.ixlevio.vehicleFilter.model.VehicleFiltersRequestModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Call

class VehicleFilterRepository(private var httpApiService: PartnerApi, val defaultDispatcher: CoroutineDispatcher) {
    /**
     * Created with MutableSharedFlow defaults, so nothing is replayed or buffered. An emission
     * made while no collector is subscribed is lost, and emit suspends until every current
     * collector has taken the value.
     */
    private val _subUserFlow: MutableSharedFlow<SubmitResult<FilterSubUserResponse>> = MutableSharedFlow()
    val subUserFlow: SharedFlow<SubmitResult<FilterSubUserResponse>> = _subUserFlow

    private val _vehicleGroupFlow: MutableSharedFlow<SubmitResult<FilterVehicleGroupResponse>> = MutableSharedFlow()
    val vehicleGroupFlow: SharedFlow<SubmitResult<FilterVehicleGroupResponse>> = _vehicleGroupFlow

    private val _vehiclesFlow: MutableSharedFlow<SubmitResult<FilterVehiclesResponse>> = MutableSharedFlow()
    val vehiclesFlow: SharedFlow<SubmitResult<FilterVehiclesResponse>> = _vehiclesFlow


    /**
     * Results of overlapping calls all go to subUserFlow with nothing tying them to their request.
     * Because each handler launches its own coroutine, their order on the flow is not fixed.
     */
    fun loadSubUsers(id: Int, autoCompleteEntity: String, filtersRequest: VehicleFiltersRequestModel){
        httpApiService.getSubUserFilterAutoComplete(id,autoCompleteEntity,filtersRequest).enqueue(object : RetryingCallback<FilterSubUserResponse>() {
            override fun handleError(call: Call<FilterSubUserResponse>?, t: Throwable?) {
                // A coroutine is needed because emit suspends. A fresh scope is built for every
                // result, so nothing here can cancel these launches.
                CoroutineScope(defaultDispatcher).launch {
                    // The message may be null, for example when t itself is null.
                    _subUserFlow.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(call: Call<FilterSubUserResponse>?, response: Response<FilterSubUserResponse>?) {
                CoroutineScope(defaultDispatcher).launch {
                    // Both a null response and a null body end in Empty, never in Error.
                    // Retrofit's body() is null for a response without a successful status.
                    val idResponseBody = response?.body()
                    if (idResponseBody != null) {
                        _subUserFlow.emit(SubmitResult.Success(idResponseBody))
                    } else {
                        _subUserFlow.emit(SubmitResult.Empty())
                    }
                }
            }
        })
    }

    /**
     * Same pattern as loadSubUsers, with getVehicleGroupAutoComplete results emitted on
     * vehicleGroupFlow.
     */
    fun loadVehicleGroups(id: Int, autoCompleteEntity: String, filtersRequest: VehicleFiltersRequestModel){
        httpApiService.getVehicleGroupAutoComplete(id,autoCompleteEntity,filtersRequest).enqueue(object : RetryingCallback<FilterVehicleGroupResponse>() {
            override fun handleError(call: Call<FilterVehicleGroupResponse>?, t: Throwable?) {
                CoroutineScope(defaultDispatcher).launch {
                    _vehicleGroupFlow.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(call: Call<FilterVehicleGroupResponse>?, response: Response<FilterVehicleGroupResponse>?) {
                CoroutineScope(defaultDispatcher).launch {
                    val idResponseBody = response?.body()
                    if (idResponseBody != null) {
                        _vehicleGroupFlow.emit(SubmitResult.Success(idResponseBody))
                    } else {
                        _vehicleGroupFlow.emit(SubmitResult.Empty())
                    }
                }
            }
        })
    }

    /**
     * Same pattern again for getVehicleAutoComplete, publishing to vehiclesFlow. The id,
     * autocomplete text and filter model are passed through unchanged.
     */
    fun loadVehicles(id: Int, autoCompleteEntity: String, filtersRequest: VehicleFiltersRequestModel){
        httpApiService.getVehicleAutoComplete(id,autoCompleteEntity,filtersRequest).enqueue(object : RetryingCallback<FilterVehiclesResponse>() {
            override fun handleError(call: Call<FilterVehiclesResponse>?, t: Throwable?) {
                CoroutineScope(defaultDispatcher).launch {
                    _vehiclesFlow.emit(SubmitResult.Error(t?.message))
                }
            }

            override fun handleSuccess(call: Call<FilterVehiclesResponse>?, response: Response<FilterVehiclesResponse>?) {
                CoroutineScope(defaultDispatcher).launch {
                    val idResponseBody = response?.body()
                    if (idResponseBody != null) {
                        _vehiclesFlow.emit(SubmitResult.Success(idResponseBody))
                    } else {
                        _vehiclesFlow.emit(SubmitResult.Empty())
                    }
                }
            }
        })
    }

}
