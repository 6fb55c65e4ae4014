/*
 * Keeps the vehicle locations around a map point and zoom as LiveData. fetchLocations asks the
 * injected repository for a flow and copies each emitted result into the private MutableLiveData,
 * which observers read through locations. The repository field is filled by the injection in init,
 * which runs when the view model is constructed, before any fetch can be made.
 */
package app.dashboard2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ResultHolder as DataWrapper
import app.injection2.AppComponentHolder
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.assetlocator.model.VehicleLocation
import javax.inject.Inject
import kotlinx.coroutines.launch

class LocationViewModel : ViewModel() {

    private val _locations = MutableLiveData<DataWrapper<List<VehicleLocation>>>()
    val locations: LiveData<DataWrapper<List<VehicleLocation>>>
        get() = _locations

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    @Inject
    lateinit var nalHttpApiService: NalRepository

    fun fetchLocations(point: LatLng, zoom: Int) {
        viewModelScope.launch {
            val fetchVehicleLocations = nalHttpApiService.fetchVehicleLocations(
                point.latitude,
                point.longitude,
                zoom
            )
            fetchVehicleLocations?.collect {
                // Setting value needs the main thread, and it is safe here because viewModelScope
                // runs on the main dispatcher.
                _locations.value = it
            }
        }
    }
}
