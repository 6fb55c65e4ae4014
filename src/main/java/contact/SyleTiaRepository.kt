package contact

import app.api.PartnerApi
import app.network.ApiExecutor
import app.network.ApiResult
import com.ixlevio.syleTia.model.DeviceCategoryListResponseModel
import com.ixlevio.syleTia.model.DeviceVerificationResponseModel
import com.ixlevio.syleTia.model.InstallDeviceGuideResponseModel

/** Device onboarding reads: the device categories, a category's installation guide and a device by its serial number. */
class SyleTiaRepository(private val httpApiService: PartnerApi) {

    suspend fun getDeviceCategories(): ApiResult<DeviceCategoryListResponseModel> =
        ApiExecutor.execute { httpApiService.getDeviceTypes() }

    suspend fun getInstallGuide(deviceCategory: String): ApiResult<InstallDeviceGuideResponseModel> =
        ApiExecutor.execute { httpApiService.getInstallationInstructions(deviceCategory) }

    suspend fun verifyDevice(serialNumber: String): ApiResult<DeviceVerificationResponseModel> =
        ApiExecutor.execute { httpApiService.getDeviceBySerialNumber(serialNumber) }
}
