package app.devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import com.ixlevio.device.models.Device
import device.data.DeviceRepository

/** One device for the details screen: its load, and its unassignment from the vehicle. */
class DeviceDetailsViewModel : ViewModel() {

    private val repository = DeviceRepository(AppComponentHolder.getInstance().appComponent.partnerApi())

    fun loadDevice(deviceId: Int): LiveData<ResultHolder<Device>> = repository.getDevice(deviceId)

    fun refreshDevice(deviceId: Int): LiveData<ResultHolder<Any>> = repository.unassignDevice(deviceId)
}
