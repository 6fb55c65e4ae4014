package vehicle.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import com.ixlevio.vehicle1.model.VehicleDtcFaultsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The vehicle's current DTC faults, read from the backend into one LiveData. */
class VehicleFaultViewModel : ViewModel() {
    private val partnerApi = AppComponentHolder.getInstance().commonComponent.partnerApi()
    private val faults = MutableLiveData<ResultHolder<VehicleDtcFaultsResponse>>()

    /** Asks for the faults again; each answer (or the failure) reaches the same LiveData. */
    fun getVehicleFault(vehicleId: Long): LiveData<ResultHolder<VehicleDtcFaultsResponse>> {
        partnerApi.getDtcFaultValues(vehicleId).enqueue(object : Callback<VehicleDtcFaultsResponse> {
            override fun onResponse(call: Call<VehicleDtcFaultsResponse>, response: Response<VehicleDtcFaultsResponse>) {
                val result = ResultHolder<VehicleDtcFaultsResponse>()
                if (response.isSuccessful) result.value = response.body()
                else result.error = Exception(ErrorParser.extractErrorMessage(response.errorBody()))
                faults.postValue(result)
            }

            override fun onFailure(call: Call<VehicleDtcFaultsResponse>, t: Throwable) {
                faults.postValue(ResultHolder<VehicleDtcFaultsResponse>().apply { error = t })
            }
        })
        return faults
    }
}
