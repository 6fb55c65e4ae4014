/*
 * Submits a DVR request built from the selections stored in this view model and reports only
 * whether it succeeded. The screen sets selectedVehicle, lookupModel and deviceId before calling
 * submitDvrRequest, and any left null go out as null fields. The call runs in viewModelScope, so
 * it is dropped if the view model is cleared, and its outcome reaches observers through result.
 */
package app.dvr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.millisToSeconds
import com.ixlevio.vt.dvr.data.DvrRequestModel
import com.ixlevio.vt.model.VTLookupDataBottomSheetModel
import dvr.repository.DvrRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class DvrSubmitViewModel : ViewModel() {
    init {
        // Injection runs in init so dvrRepository is set before any call; reading it earlier
        // throws UninitializedPropertyAccessException.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }
    var selectedVehicle: VTLookupDataBottomSheetModel? = null
    var deviceId: Long? = null
    var lookupModel: VTLookupDataBottomSheetModel? = null


    @Inject
    lateinit var dvrRepository: DvrRepository

    private val resultLiveData = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> get() = resultLiveData

    fun submitDvrRequest(orgId: Long, vehicleType: Int?) {
        viewModelScope.launch {
            // Only the value fields of the two selections are sent, deviceId is passed through
            // millisToSeconds, and the last argument is always true.
            val model = DvrRequestModel(
                selectedVehicle?.value,
                lookupModel?.value,
                vehicleType, deviceId?.millisToSeconds(),true
            )

            when (val res = dvrRepository.submitDvrRequest(orgId, model)) {
                is ApiResult.ResourceSuccess -> {
                    val response = res.data
                    resultLiveData.value = true
                }

                is ApiResult.Failure -> {
                    val errorMessage = res.message ?:ErrorParser.extractErrorMessage(res.body)
                    // Failure and ApiError both post false, so observers cannot tell the two
                    // apart.
                    resultLiveData.value = false
                }

                is ApiResult.ApiError -> {
                    val err = res.error
                    resultLiveData.value = false

                }
            }
        }
    }
}
