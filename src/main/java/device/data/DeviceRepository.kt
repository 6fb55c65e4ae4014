package device.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PartnerApi
import app.config2.ResultHolder
import com.ixlevio.device.models.AllDeviceResponse
import com.ixlevio.device.models.Device
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Devices on the backend: one page of the list, filtered by status and searched by number, and one device by id. */
class DeviceRepository(private val partnerApi: PartnerApi) {

    fun fetchDevices(startIndex: Int, endIndex: Int, status: String, query: String,
                     onResult: (ResultHolder<AllDeviceResponse>) -> Unit) {
        partnerApi.getDevices(startIndex, endIndex, status, query).enqueue(resultCallback(onResult))
    }

    fun getDevice(deviceId: Int): LiveData<ResultHolder<Device>> = liveResult(partnerApi.getDevice(deviceId))

    /** The device with this serial number (a scanned code). */
    fun searchDevice(serialNumber: String): LiveData<ResultHolder<Any>> = liveResult(partnerApi.searchDevices(serialNumber))

    /** Ends the device's current installation on its vehicle. */
    fun unassignDevice(deviceId: Int): LiveData<ResultHolder<Any>> = liveResult(partnerApi.updateInstallation(deviceId))

    /** Installs the device on the vehicle. */
    fun installDevice(deviceId: Int, vehicleId: Int): LiveData<ResultHolder<Any>> = liveResult(partnerApi.createInstallation(deviceId, vehicleId))

    private fun <T> liveResult(call: Call<T>): LiveData<ResultHolder<T>> {
        val data = MutableLiveData<ResultHolder<T>>()
        call.enqueue(resultCallback { data.value = it })
        return data
    }

    private fun <T> resultCallback(onResult: (ResultHolder<T>) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val result = ResultHolder<T>()
            if (response.isSuccessful) result.value = response.body()
            else result.error = Exception(response.errorBody()?.string() ?: response.message())
            onResult(result)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            onResult(ResultHolder<T>().apply { error = t })
        }
    }
}
