package renewal.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PartnerApi
import app.network.RetryingCallback
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.DistanceTravelledModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import retrofit2.Call
import retrofit2.Response

/**
 * The vehicles whose subscription has expired or expires within a week, and bulk renewal requests
 * for them. Each call asks the backend again and posts into the same live data.
 */
class VehicleRenewalRepository(private val partnerApi: PartnerApi) {

    private val expiredExpiringVehicles = MutableLiveData<ExpiredExpiringVehicleListModel>()

    fun getExpiredExpiringVehicles(): LiveData<ExpiredExpiringVehicleListModel> {
        partnerApi.getPendingRenewalVehicles().enqueue(object : RetryingCallback<ExpiredExpiringVehicleListModel>() {
            override fun handleSuccess(call: Call<ExpiredExpiringVehicleListModel>?, response: Response<ExpiredExpiringVehicleListModel>?) {
                response?.body()?.let { expiredExpiringVehicles.postValue(it) }
            }

            override fun handleError(call: Call<ExpiredExpiringVehicleListModel>?, t: Throwable?) {}
        })
        return expiredExpiringVehicles
    }

    /**
     * Posts (true, body) when the backend found nothing wrong with the request, else (false, body)
     * with the fields it refused (phone number, vehicles), or (false, null) when the call failed.
     */
    fun requestRenewal(userName: String, countryCode: String, phoneNumber: String, vehicleIds: List<Long>): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>> {
        val result = MutableLiveData<Pair<Boolean, MessageSuccessErrorModel?>>()
        partnerApi.createBulkRenewalRequests(vehicleIds, userName, phoneNumber, countryCode)
            .enqueue(object : RetryingCallback<MessageSuccessErrorModel>() {
                override fun handleSuccess(call: Call<MessageSuccessErrorModel>?, response: Response<MessageSuccessErrorModel>?) {
                    val body = response?.body()
                    val error = body?.message?.error
                    val refused = error != null && (!error.phone_number.isNullOrBlank() || !error.vehicle_ids.isNullOrEmpty())
                    result.postValue(Pair(body != null && !refused, body))
                }

                override fun handleError(call: Call<MessageSuccessErrorModel>?, t: Throwable?) {
                    result.postValue(Pair(false, null))
                }
            })
        return result
    }

    /** The distance the vehicle has run since its subscription expired. */
    fun getVehicleRenewalStatus(vehicleId: Long?): LiveData<UnitModel> {
        val distance = MutableLiveData<UnitModel>()
        partnerApi.getDistanceSinceExpiry(vehicleId.toString()).enqueue(object : RetryingCallback<DistanceTravelledModel>() {
            override fun handleSuccess(call: Call<DistanceTravelledModel>?, response: Response<DistanceTravelledModel>?) {
                response?.body()?.data?.distance_with_unit?.let { distance.postValue(it) }
            }

            override fun handleError(call: Call<DistanceTravelledModel>?, t: Throwable?) {}
        })
        return distance
    }
}
