/*
 * Verifies a device serial number through ContactRepository and posts one
 * VerifiedDeviceInfoResponse to result for each outcome. A success posts the response body
 * unchanged, and an API error posts a bare failure. A Failure reports itself and then posts a
 * failure built from the first entry of its parsed error body. Other result kinds post nothing.
 */
package app.onboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import com.ixlevio.common.model.BaseErrorListResponseModel
import com.ixlevio.syleTia.model.VerifiedDeviceInfoResponse
import contact2.ContactRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeviceVerifyViewModel : ViewModel() {
    @Inject
    lateinit var repository: ContactRepository

    init {
        AppComponentHolder.instance.getCommonComponent().inject(this)
    }

    private val _result = MutableLiveData<VerifiedDeviceInfoResponse>()
    val result: LiveData<VerifiedDeviceInfoResponse> = _result

    fun verifySerialNumber(serialNumber: String) {
        // Each call launches its own coroutine, so overlapping calls post their results in the
        // order they complete.
        viewModelScope.launch {
            when (val response = repository.verifyDevice(serialNumber)) {
                is ApiResult.ResourceSuccess -> {

                    // A null body is posted as null, so observers of result must accept a null
                    // value.
                    _result.value = response.data as VerifiedDeviceInfoResponse?
                }

                is ApiResult.ApiError -> {
                    val error =
                        response.errorCode
                    // An API error posts only success = false, with no message, field name or
                    // deeplink.
                    _result.value =
                        VerifiedDeviceInfoResponse(success = false)

                }

                is ApiResult.Failure -> {
                    val responseMessage =
                        response.code?.toString()
                            ?: ErrorParser.extractErrorMessage(response.body)
                    response.report()
                    val errorResponseModel =
                        BaseErrorListResponseModel.parseErrorBodyToBaseErrorListResponseModel(
                            response.body
                        )
                    val errorMessage = errorResponseModel.data?.errorDataList?.firstOrNull()?.message
                    val keyName = errorResponseModel.data?.errorDataList?.firstOrNull()?.fieldName
                    val deeplink = errorResponseModel.data?.errorMetaData?.deeplink
                    // The arguments go by position: false for success, null for the second
                    // argument, then the message, field name and deeplink. An empty or missing
                    // error list leaves the message and field name null.
                    _result.value =
                        VerifiedDeviceInfoResponse(
                            false,
                            null,
                            errorMessage,
                            keyName,
                            deeplink
                        )

                }

                else -> {}
            }
        }
    }
}
