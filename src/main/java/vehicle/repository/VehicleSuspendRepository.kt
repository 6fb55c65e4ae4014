/*
 * Runs mobilization and vehicle-model requests as suspend calls that report through ApiResult. Two
 * methods leave the wrapping to ApiExecutor.execute, while fetchVehicleModel maps the Response
 * itself.
 */
package vehicle.repository

import app.network.ApiResult
import app.api.PartnerApi
import app.image.AppResourceIds
import app.network.ApiExecutor
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.model.EvMobilizeRequestModel

class VehicleSuspendRepository(
    val httpApiService: PartnerApi
) {
    suspend fun fetchVehicleData(vehicleId: Long) =
        ApiExecutor.execute {
            httpApiService.getBmsMobilizationRequests(vehicleId)
        }

    suspend fun fetchVehicleModel(vehicleId: Long?): ApiResult<VehicleDataModel?>? {
        try {
            val result = httpApiService.getVehicleById(vehicleId)
            // A success with a body gives its vehicleDataModel, and a success without one gives an
            // ApiError with no message. An HTTP failure gives the error body, and any exception
            // gives an ApiError with the shared message id. A null response returns null.
            if (result != null) {
                return if (result.isSuccessful) {
                    result.body()?.let {
                        ApiResult.ResourceSuccess(it.vehicleDataModel)
                    } ?: ApiResult.ApiError()
                } else {
                    ApiResult.Failure(result.errorBody())
                }
            }
        } catch (e: Exception) {
            return ApiResult.ApiError(AppResourceIds.apiErrorMessage)
        }
        return null
    }

    suspend fun mobilizeEv(
        vehicleId: Long,
        request: EvMobilizeRequestModel
    ) = ApiExecutor.execute {
        httpApiService.requestEvMobilize(vehicleId,request)
    }


}
