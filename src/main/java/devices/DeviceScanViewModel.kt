package devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import device.data.DeviceRepository

/** Looks a scanned device code up on the backend. */
class DeviceScanViewModel : ViewModel() {
    private val repository = DeviceRepository(AppComponentHolder.getInstance().appComponent.partnerApi())
    private val state = MediatorLiveData<ResultHolder<*>>()

    fun scanState(): LiveData<ResultHolder<*>> = state

    fun submitScanCode(code: String) {
        val lookup = repository.searchDevice(code)
        state.addSource(lookup) {
            state.removeSource(lookup)
            state.value = it
        }
    }
}
