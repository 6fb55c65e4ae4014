package app.renewal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.renewSubscription.dataModels.GeoSelectionModel
import com.ixlevio.renewSubscription.dataModels.PinCodeSelectionModel

/**
 * The billing address being entered across the billing setup steps (shared through the setup
 * graph): the chosen region, zone and city, the pincode and the names the KYC step sends.
 */
class GeoSelectionViewModel : ViewModel() {
    private val regionSelection = MutableLiveData<GeoSelectionModel?>()
    private val zoneSelection = MutableLiveData<GeoSelectionModel?>()
    private val citySelection = MutableLiveData<GeoSelectionModel?>()

    var pinCodeSelection: PinCodeSelectionModel? = null
    var regionName: String? = null
    var zoneName: String? = null
    var talukaName: String? = null
    var countryName: String? = null
    var stateName: String? = null
    var cityName: String? = null
    var districtName: String? = null

    fun getRegionSelection(): LiveData<GeoSelectionModel?> = regionSelection

    fun getZoneSelection(): LiveData<GeoSelectionModel?> = zoneSelection

    fun getCitySelection(): LiveData<GeoSelectionModel?> = citySelection

    fun setRegionSelection(model: GeoSelectionModel?) {
        regionSelection.value = model
    }

    fun setZoneSelection(model: GeoSelectionModel?) {
        zoneSelection.value = model
    }

    fun setCitySelection(model: GeoSelectionModel?) {
        citySelection.value = model
    }
}
