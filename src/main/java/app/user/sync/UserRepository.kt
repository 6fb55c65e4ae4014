/*
 * Wraps the partner API for user account work: deactivating the account, listing regions, fetching
 * and changing the timezone and distance unit, and fetching and updating the user profile. Results
 * reach callers in three ways: UserPropertyEvent or LoginEvent posts on the default EventBus, a
 * ResponseListener callback, or a LiveData. Each LiveData method creates a fresh MutableLiveData,
 * enqueues the request, returns at once, and sets the value only when the callback runs, so
 * observers see nothing while the call is pending. deleteAccount instead suspends on ApiExecutor
 * and branches on the ApiResult it returns.
 */
package app.user.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PartnerApi
import app.callback.Action
import app.callback.ResponseListener
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.network.ApiResult
import app.network.ErrorParser
import app.network.ApiExecutor
import app.network.RetryingCallback
import app.ui.extensions.getAppString
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.user.data.model.RegionsModel
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UnitChangeRequest
import com.ixlevio.user.data.model.UnitChangeResponse
import com.ixlevio.user.data.model.UnitsListModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.data.model.UserUpdateResponse
import login.LoginEvent
import org.greenrobot.eventbus.EventBus
import prefs.PrefsManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the API service, so every method call issues a new, independent request.
 */
class UserRepository(val httpApiService: PartnerApi) {
    suspend fun deleteAccount() {
        // The when handles the three ApiResult cases shown, and each case maps to success or
        // failure events under the "delete_account_" names.
        when (val response = ApiExecutor.execute { httpApiService.deactivateUser() }) {
            is ApiResult.ResourceSuccess -> {
                // Only an explicit false counts as failure. Null data, or a null success flag,
                // falls through to the success event.
                if (response.data?.success == false) {
                    EventBus.getDefault().post(
                        UserPropertyEvent(
                            "delete_account_failure", response.getAppString(AppResourceIds.deleteAccountFailed)
                        )
                    )
                } else {
                    EventBus.getDefault().post(UserPropertyEvent("delete_account_success"))
                }
            }

            is ApiResult.ApiError -> response.code?.let {
                // This runs only when the error carries a code. An ApiError with a null code posts
                // no event at all.
                EventBus.getDefault()
                    .post(
                        UserPropertyEvent(
                            "delete_account_failure",
                            response.getAppString(it)
                        )
                    )
            }

            is ApiResult.Failure -> {
                (response.message ?: ErrorParser.extractErrorMessage(response.errorBody))
                    .also {
                        // The fallback message comes from the parsed error body when
                        // response.message is null, and the failure is reported before the event
                        // is posted.
                        response.report()
                        EventBus.getDefault()
                            .post(UserPropertyEvent("delete_account_failure", it))
                    }
            }
        }
    }

    /**
     * Despite the name, this requests regions and passes exactly one new ResultHolder to the
     * listener per request. On a transport failure that holder carries only the throwable.
     */
    fun fetchUserList(callback: ResponseListener<ResultHolder<List<RegionsModel>>>) {
        httpApiService.getRegions().enqueue(object : Callback<List<RegionsModel>?> {
            override fun onFailure(call: Call<List<RegionsModel>?>, t: Throwable) {
                callback.onResponse(ResultHolder<List<RegionsModel>>().apply { setError(t) })
            }

            override fun onResponse(
                call: Call<List<RegionsModel>?>,
                response: Response<List<RegionsModel>?>
            ) {
                // A non-2xx response reaches the callback with its error message; a 2xx one without a
                // body as a holder on which neither setValue nor setError was called.
                val regionsList = ResultHolder<List<RegionsModel>>()
                // Retrofit leaves body() null for non-2xx responses, so for those only the error
                // branch below fills the holder.
                val body = response.body()
                body?.let {
                    regionsList.setValue(it)
                }
                if (!response.isSuccessful) regionsList.setError(Throwable(ErrorParser.extractErrorMessage(response.errorBody())))
                callback.onResponse(regionsList)
            }
        })
    }

    /** fetchUserList's result as LiveData, for callers that observe it. */
    @Suppress("UNCHECKED_CAST")
    fun fetchUserListLiveData(): LiveData<ResultHolder<Any?>> {
        val regionsLiveData = MutableLiveData<ResultHolder<Any?>>()
        // The unchecked cast only retypes the generic parameter; the same holder instance is
        // stored. The returned LiveData stays empty until the callback fires.
        fetchUserList { regionsLiveData.value = it as ResultHolder<Any?> }
        return regionsLiveData
    }

    /**
     * Observers get null on error. A success with a null body leaves the LiveData unset, which
     * looks the same as a request that is still pending.
     */
    fun fetchTimezone(): LiveData<TimezoneModel?> {
        val timezoneLiveData = MutableLiveData<TimezoneModel?>()
        httpApiService.getTimezones().enqueue(object : RetryingCallback<TimezoneModel>() {
            override fun handleError(call: Call<TimezoneModel>?, t: Throwable?) {
                timezoneLiveData.value = null
            }

            override fun handleSuccess(
                call: Call<TimezoneModel>?, response: Response<TimezoneModel>?
            ) {
                val body = response?.body()
                body?.let {
                    timezoneLiveData.value = it
                }
            }
        })
        return timezoneLiveData
    }

    fun fetchUnitsList(): LiveData<ResultHolder<UnitsListModel>> {
        val unitLiveData = MutableLiveData<ResultHolder<UnitsListModel>>()
        // One holder is created before enqueueing and mutated by whichever callback runs, then
        // stored in the LiveData.
        val unitList = ResultHolder<UnitsListModel>()
        httpApiService.getDistanceUnits().enqueue(object : RetryingCallback<UnitsListModel>() {
            override fun handleError(call: Call<UnitsListModel>, t: Throwable) {
                unitList.setError(t)
                unitLiveData.value = unitList
            }

            override fun handleSuccess(
                call: Call<UnitsListModel>, response: Response<UnitsListModel>
            ) {
                val body = response.body()
                // A successful response with no body sets neither the holder nor the LiveData.
                body?.let {
                    unitList.setValue(it)
                    unitLiveData.value = unitList
                }
            }
        })
        return unitLiveData
    }

    /**
     * Unlike its siblings, this returns MutableLiveData, so callers can also write to it. The
     * optional action runs only on success.
     */
    fun fetchUserData(action: Action? = null): MutableLiveData<ResultHolder<UserDataResponse>> {
        val userLiveData = MutableLiveData<ResultHolder<UserDataResponse>>()
        val user = ResultHolder<UserDataResponse>()
        httpApiService.getUser().enqueue(object : RetryingCallback<UserDataResponse>() {

            override fun handleError(call: Call<UserDataResponse>, t: Throwable) {
                user.setError(t)
                userLiveData.value = user
            }

            override fun handleSuccess(
                call: Call<UserDataResponse>, response: Response<UserDataResponse>
            ) {

                // The body is cached even when it is null, and caching happens before the LiveData
                // and event updates, so anything reacting to them already sees the cached user.
                CacheManager.saveUser(response.body(), false)
                user.setValue(response.body())
                userLiveData.value = user

                // The event carries the body just stored in the holder. The action runs last,
                // after both the LiveData update and the event post.
                EventBus.getDefault().post(LoginEvent("sso_login_success", user.value))
                action?.perform()
            }
        })
        return userLiveData
    }

    /**
     * Only the region id is sent to the API. The listener gets false for a transport failure and
     * the status-based result otherwise.
     */
    fun updateRegion(regionsModel: RegionsModel, parameterCallback: ResponseListener<Boolean>) {
        httpApiService.updateUserRegion(regionsModel.id).enqueue(object : Callback<SuccessMessageResponse> {
            override fun onFailure(call: Call<SuccessMessageResponse>, t: Throwable) {
                parameterCallback.onResponse(false)
            }

            // Only a successful status code stores the region name and reports true.
            override fun onResponse(call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>) {
                if (response.isSuccessful) PrefsManager.getInstance().putString("USER_REGION_NAME", regionsModel.name)
                parameterCallback.onResponse(response.isSuccessful)
            }
        })
    }

    /**
     * The raw unit integer is wrapped in UnitChangeRequest. Success and error then fill one shared
     * holder, as in fetchUnitsList.
     */
    fun changeUnit(unit: Int): LiveData<ResultHolder<UnitChangeResponse>> {
        val unitChangeLiveData = MutableLiveData<ResultHolder<UnitChangeResponse>>()
        val unitChange = ResultHolder<UnitChangeResponse>()
        httpApiService.updateDistanceUnit(UnitChangeRequest(unit))
            .enqueue(object : RetryingCallback<UnitChangeResponse>() {
                override fun handleError(call: Call<UnitChangeResponse>, t: Throwable) {
                    unitChange.setError(t)
                    unitChangeLiveData.value = unitChange
                }

                override fun handleSuccess(
                    call: Call<UnitChangeResponse>,
                    response: Response<UnitChangeResponse>
                ) {
                    val body = response.body()
                    body?.let {
                        unitChange.setValue(it)
                        unitChangeLiveData.value = unitChange
                    }

                }

            })
        return unitChangeLiveData

    }

    /**
     * The parameter named response is the outgoing payload, and it may be null. The outcome is
     * reported only through EventBus, never through a return value.
     */
    fun updateUserData(response: UserDataResponse?) {
        httpApiService.updateUser(response)
            .enqueue(object : RetryingCallback<UserUpdateResponse>() {

                override fun handleError(call: Call<UserUpdateResponse>, t: Throwable) {
                    // The event text is the throwable's message, which can be null.
                    EventBus.getDefault().post(UserPropertyEvent("on_update_failure", t.message))
                }

                // The response body is ignored, so any call that reaches handleSuccess posts the
                // success event.
                override fun handleSuccess(call: Call<UserUpdateResponse>, response: Response<UserUpdateResponse>) {
                    EventBus.getDefault()
                        .post(UserPropertyEvent("on_update_success"))

                }
            })
    }


    /**
     * The timezone string goes to the API as is. The LiveData gets null on error and stays unset
     * when a success has no body.
     */
    fun updateTimezone(timezone: String): LiveData<SuccessMessageResponse?> {
        val updateTimezoneResponse = MutableLiveData<SuccessMessageResponse?>()
        httpApiService.updateTimezone(timezone)
            .enqueue(object : RetryingCallback<SuccessMessageResponse>() {
                override fun handleError(call: Call<SuccessMessageResponse>?, t: Throwable?) {
                    updateTimezoneResponse.value = null
                }

                override fun handleSuccess(
                    call: Call<SuccessMessageResponse>?,
                    response: Response<SuccessMessageResponse>?
                ) {
                    val body = response?.body()
                    body?.let {
                        updateTimezoneResponse.value = it
                    }
                }

            })
        return updateTimezoneResponse
    }
}
