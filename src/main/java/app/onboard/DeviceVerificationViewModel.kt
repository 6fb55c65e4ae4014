/*
 * Verifies a device by serial number and always posts an outcome to result, pairing the caller's
 * verified flag with a response model. A success forwards the repository data unchanged. Both
 * kinds of failure build a DeviceVerificationResponseModel with success set to false, so observers
 * get every error through the same LiveData and no toast is shown. Injection happens in init,
 * before any call to verifyDevice.
 */
package app.onboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.getAppString
import com.ixlevio.common.model.BaseErrorListResponseModel
import com.ixlevio.syleTia.model.DeviceVerificationResponseModel
import contact.SyleTiaRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeviceVerificationViewModel : ViewModel() {
    var serialNumber: String? = null
    var verified: Boolean? = null
    var message: String? = null
    var loading: Boolean? = false
    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        loading = false
    }

    // Inject from common module
    @Inject lateinit var repository: SyleTiaRepository

    /**
     * The Boolean in the Pair is the verified argument given to verifyDevice, passed back
     * unchanged next to the response.
     */
    private val mutableResult = MutableLiveData<Pair<Boolean, DeviceVerificationResponseModel>>()

    val result : LiveData<Pair<Boolean,DeviceVerificationResponseModel>> = mutableResult

    fun verifyDevice(verified: Boolean, serialNumber: String){
        // viewModelScope runs on the main dispatcher by default, and the coroutine is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            val response = repository.verifyDevice(serialNumber)
            when(response) {
                is ApiResult.ResourceSuccess -> {
                    mutableResult.postValue(Pair(verified, response.data))
                }

                is ApiResult.Failure -> {
                    val errorMessage = response.message ?: ErrorParser.extractErrorMessage(response.body)
                    response.report()
                    // Only the first entry of errorDataList supplies message and fieldName, and
                    // the deeplink comes from errorMetaData; each becomes null if any link in its
                    // chain is null.
                    val  error = BaseErrorListResponseModel
                        .parseErrorBodyToBaseErrorListResponseModel(response.body)
                    mutableResult.postValue(Pair(verified, DeviceVerificationResponseModel(
                        success = false , message = error.data?.errorDataList?.firstOrNull()?.message, fieldName = error.data?.errorDataList?.firstOrNull()?.fieldName, deeplink = error.data?.errorMetaData?.deeplink)))
                }

                is ApiResult.ApiError -> {
                    val code = response.code
                    // The message comes from a fixed app string whatever the code is, and only
                    // success and message are passed to the model.
                    mutableResult.postValue(Pair(verified, DeviceVerificationResponseModel(success = false , message = getAppString(AppResourceIds.rf))))
                }
            }
        }
    }










}
