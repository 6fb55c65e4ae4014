package devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import device.data.DeviceRepository
import device.status.BaseDeviceStatusSheet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The vehicles a portable device can be installed in: the device's pick-vehicle step. */
class DeviceVehicleSearchViewModel : ViewModel() {
    private val vehicleList = MutableLiveData<ResultHolder<MutableList<BaseDeviceStatusSheet>>>()
    val vehicles: LiveData<ResultHolder<MutableList<BaseDeviceStatusSheet>>> = vehicleList

    init {
        AppComponentHolder.getInstance().appComponent.partnerApi().getPortableInstallationVehicles()
            .enqueue(object : Callback<List<BaseDeviceStatusSheet>> {
                override fun onResponse(call: Call<List<BaseDeviceStatusSheet>>, response: Response<List<BaseDeviceStatusSheet>>) {
                    vehicleList.value = ResultHolder<MutableList<BaseDeviceStatusSheet>>().apply {
                        if (response.isSuccessful) value = response.body().orEmpty().toMutableList()
                        else error = Exception(response.errorBody()?.string() ?: response.message())
                    }
                }

                override fun onFailure(call: Call<List<BaseDeviceStatusSheet>>, t: Throwable) {
                    vehicleList.value = ResultHolder<MutableList<BaseDeviceStatusSheet>>().apply { error = t }
                }
            })
    }

    /** Installs the device on the vehicle chosen from the list. */
    fun install(deviceId: Int, vehicleId: Int) =
        DeviceRepository(AppComponentHolder.getInstance().appComponent.partnerApi()).installDevice(deviceId, vehicleId)
}
