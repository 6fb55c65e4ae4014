/*
 * Sends a device-install request and reports the outcome through vehicleLiveDataView. Errors, and
 * successes while logged out, are posted at once. A logged-in success starts two coroutines in
 * viewModelScope: one polls the vehicle repository, and the other collects its update channel
 * through VehicleStatusCollector. The collector posts success once an update carries expiresAt, or
 * failure after maxRetries updates without it, and cancels both jobs in either case. refreshJob,
 * collectJob and retryCount are shared by installDevice, the collector and onCleared.
 */
package app.onboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.ui.extensions.getAppString
import app.util.LogoutManager
import app.util.ToastUtils
import com.ixlevio.R
import com.ixlevio.common.model.BaseErrorListResponseModel
import com.ixlevio.syleTia.model.DeviceOnBoardingSuccessResponse
import com.ixlevio.syleTia.model.InstallDeviceRequestModel
import com.ixlevio.syleTia.model.PostDeviceInstallationData
import com.ixlevio.syleTia.model.VehicleData
import com.ixlevio.syleTia.model.VehicleIconDeviceModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import contact2.ContactRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import vehicles.live.VehicleSocketRepository

class DeviceInstallViewModel : ViewModel() {

    @Inject
    lateinit var repository: ContactRepository

    @Inject
    lateinit var vehiclesRepository: VehicleSocketRepository

    private var refreshJob: Job? = null
    private var collectJob: Job? = null
    private var retryCount = 0
    private val maxRetries = 5
    private val retryDelayMillis = 5000L

    init {
        // Injection runs in init, so repository and vehiclesRepository are set before
        // installDevice can touch them.
        AppComponentHolder.instance.getCommonComponent().inject(this)
    }

    /**
     * Calls fetchAndPublishVehicle maxRetries times, with a delay after each call. With 5 calls
     * and 5000 ms the poll lasts about 25 seconds unless it is cancelled, and it never stops early
     * on its own.
     */
    private fun startRefreshJob(vehicleId: Long?) =
        viewModelScope.launch {
            repeat(maxRetries) {
                vehiclesRepository.fetchAndPublishVehicle(vehicleId)
                delay(retryDelayMillis) // Wait 5 seconds before retrying
            }
        }

    private fun collectVehicleData(vehicleData: VehicleData?) {
        collectJob?.cancel()
        // The collector increments this same field, so resetting it here gives each install a
        // fresh budget of maxRetries updates.
        retryCount = 0
        collectJob = viewModelScope.launch {
            // The collection lives in viewModelScope and ends on a result, on a new install or
            // when the ViewModel is cleared. Its own scope is passed in for string lookup.
            vehiclesRepository.getUpdateChannel().collect(VehicleStatusCollector(vehicleData, this))
        }
    }

    private fun replaceRefreshJob(vehicleId: Long?) {
        // Cancelling first keeps at most one poll running when installDevice succeeds again.
        refreshJob?.cancel()
        refreshJob = startRefreshJob(vehicleId)
    }

    override fun onCleared() {
        super.onCleared()
        refreshJob?.cancel()
        refreshJob = null
    }

    private val _vehicleLiveData = MutableLiveData<PostDeviceInstallationData>()
    val vehicleLiveDataView: LiveData<PostDeviceInstallationData> = _vehicleLiveData
    fun installDevice(
        deviceId: String?,
        vehicleNumber: String?,
        simNumber: String?,
        isAgreedToTerms: Boolean,
        selectedIcon: VehicleIconDeviceModel?
    ) {
        // An icon kind wins over a vehicle icon id. With neither, or with no icon at all, the
        // method returns without sending a request or updating the LiveData.
        val requestModel = when {
            selectedIcon?.iconKind != null -> {
                InstallDeviceRequestModel(
                    deviceId,
                    vehicleNumber,
                    simNumber,
                    isAgreedToTerms,
                    iconKind = selectedIcon.iconKind
                )
            }

            selectedIcon?.vehicleIconId != null -> {
                InstallDeviceRequestModel(
                    deviceId,
                    vehicleNumber,
                    simNumber,
                    isAgreedToTerms,
                    vehicleIconId = selectedIcon.vehicleIconId
                )
            }

            else -> {
                return
            }
        }
        viewModelScope.launch {
            when (val response = repository.installDevice(requestModel)) {
                is ApiResult.ResourceSuccess -> {
                    // The nullable cast passes a null body through as null, but a body of any
                    // other type would throw.
                    val vehicleData =
                        response.data as DeviceOnBoardingSuccessResponse?
                    if (LogoutManager.isLoggedIn()) {
                        collectVehicleData(vehicleData?.data)
                        // The poll fetches the vehicle id from the response, which may be null.
                        replaceRefreshJob(vehicleData?.data?.vehicleId)
                    } else {
                        _vehicleLiveData.value = PostDeviceInstallationData(
                            success = true,
                            showInstallInstructionButton = vehicleData?.data?.shouldShowInstallInstructions,
                            successBottomSheetText = vehicleData?.data?.subscriptionText
                        )
                    }
                }

                is ApiResult.ApiError -> {
                    val error =
                        response.errorCode
                    _vehicleLiveData.value =
                        PostDeviceInstallationData(success = false)
                    // The error code is converted with toInt and used as a string resource id. A
                    // null code passes null to the toast.
                    ToastUtils.showShortToast(error?.let { this.getAppString(it.toInt()) })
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
                    // Only the first entry of the parsed error list supplies the message and field
                    // name. An empty or missing list leaves both null.
                    val errorMessage = errorResponseModel.data?.errorDataList?.firstOrNull()?.message
                    val keyName = errorResponseModel.data?.errorDataList?.firstOrNull()?.fieldName
                    val deeplink = errorResponseModel.data?.errorMetaData?.deeplink
                    _vehicleLiveData.value =
                        PostDeviceInstallationData(
                            success = false,
                            errorMessage = errorMessage,
                            fieldName = keyName,
                            deeplink = deeplink
                        )
                }

                else -> {}
            }
        }
    }

    /**
     * Because the class is inner, it reads and cancels the ViewModel's jobs and retryCount
     * directly. Its scope parameter shadows the viewModelScope property and holds the collecting
     * coroutine's own scope.
     */
    private inner class VehicleStatusCollector(
        private val vehicleData: VehicleData?,
        private val viewModelScope: CoroutineScope
    ) :
        FlowCollector<ResultHolder<VehicleDataModel>> {

        override suspend fun emit(value: ResultHolder<VehicleDataModel>) {
            // Every emission counts, whatever it contains, so maxRetries limits the number of
            // updates received, not the number of poll calls.
            retryCount++
            val model = value.value
            // A non-null expiresAt on the published vehicle counts as a finished install. The
            // success texts come from the install response captured at construction, not from this
            // update.
            if (model?.expiresAt != null) {
                refreshJob?.cancel()
                // This cancels the collection that is running this very emit. The LiveData
                // assignment below still runs, because cancellation only takes effect at a later
                // suspension point.
                collectJob?.cancel()
                _vehicleLiveData.value = PostDeviceInstallationData(
                    success = true,
                    showInstallInstructionButton = vehicleData?.shouldShowInstallInstructions,
                    successBottomSheetText = vehicleData?.subscriptionText
                )
            } else {
                // Example: with maxRetries 5, the fifth update that lacks expiresAt posts failure,
                // and the four before it post nothing.
                if (retryCount >= maxRetries) {
                    refreshJob?.cancel()
                    collectJob?.cancel()
                    _vehicleLiveData.value = PostDeviceInstallationData(
                        success = false,
                        errorMessage = viewModelScope.getAppString(R.string.A077),
                        fieldName = null,
                        deeplink = "https://www.fleetapp.example/hometab?screen=dashboard"
                    )
                }
            }
        }
    }
}
