/*
 * Fetches dashboard data from the partner API and hands each result to the UI through a Flow, a
 * LiveData or a callback. Most card loaders enqueue an asynchronous call, wrap the body or the
 * error in a new ResultHolder, and emit it from a coroutine in the shared Main scope. Vehicle
 * search results all go to one shared LiveData, and each new search cancels the call still in
 * flight. The suspend loaders for partner preferences and user restrictions run through
 * ApiCallHandler and branch on the ApiResult subtype. Feature gates, preferences, notifications
 * and restrictions are also handed to their manager singletons.
 */
package app.dashboard

import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import retrofit2.Call
import accesscontrol.PartnerPreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.api.PartnerApi
import app.callback.Action
import com.ixlevio.common.model.PartnerPreferencesResponseModel
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import com.ixlevio.landing.landingdashboard.model.BannerListResponse
import com.ixlevio.userRestriction.UserRestrictionResponseModel
import app.common.error.MessageException
import dagger.Lazy
import app.dashboard.feature.FeatureGatingManager
import app.dashboard.feature.InAppNotificationManager
import app.config2.ResultHolder
import app.image.ImageHelper
import app.zalvavik.DeactivateZalvaVikRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.network.ApiExecutor as ApiCallHandler
import app.network.ErrorParser
import app.network.RetryingCallback
import app.performance.model.TruckMileage
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import app.network.ApiResult
import user.restriction.UserRestrictionManager
import app.storage.PrefsStore

/**
 * httpApiService makes every request in this class; each method builds its own call object from
 * it, apart from the search call kept in currentCall.
 */
class DashboardViewModel(val httpApiService: PartnerApi, private val defaultDispatcher: CoroutineDispatcher) {
    /**
     * Holds the latest vehicle search call, so the next searchItems can cancel it before starting
     * a new one.
     */
    private var currentCall:Call<List<TruckMileage>>? = null
    /**
     * The Main dispatcher runs emits on the UI thread. The SupervisorJob keeps one failed launched
     * coroutine from cancelling the others in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main) + SupervisorJob()
    /**
     * Every searchItems call posts its ResultHolder here, success or error, so observers of
     * liveData see only one stream of search results.
     */
    private val mutableLiveData = MutableLiveData<Any>()
    val liveData: LiveData<Any> = mutableLiveData
    /**
     * Must be assigned before fetchUserRestriction reaches a successful result; reading a lateinit
     * property before assignment throws.
     */
    lateinit var sharedPref: Lazy<PrefsStore>
    /**
     * Sends the campaign update for the given type with DeactivateZalvaVikRequest(false); both
     * callbacks are empty, so the caller is never told the outcome.
     */
    fun fetchByType(type: Int) {
        httpApiService.updateCampaign(type, DeactivateZalvaVikRequest(false)).enqueue(object :
            RetryingCallback<SuccessMessageResponse>() {
            override fun handleSuccess(call: Call<SuccessMessageResponse>, response: Response<SuccessMessageResponse>?) {}

            override fun handleError(call: Call<SuccessMessageResponse>, error: Throwable) {}

        })
    }
    /**
     * Whether the request succeeds or fails, callback runs once the response or error comes back.
     * Features are saved only when the body is non-null.
     */
    fun fetchFeatureGating(callback: Action?) {
        httpApiService.getFeatureGates().enqueue(
            object : RetryingCallback<FeatureGatingResponse>() {
                override fun handleSuccess(call: Call<FeatureGatingResponse>, response: Response<FeatureGatingResponse>?) {
                    if (response?.body() as FeatureGatingResponse? != null && response?.body() != null) {
                        val featureGateResponse = response.body() as FeatureGatingResponse
                        FeatureGatingManager.getInstance().saveFeatures(featureGateResponse)
                        featureGateResponse.toString()
                    }
                    callback?.perform()
                }

                override fun handleError(call: Call<FeatureGatingResponse>, error: Throwable) {
                    callback?.perform()
                }
            }
        )
    }
    /**
     * Suspends until ApiCallHandler.execute returns an ApiResult; callback runs in each of the
     * three handled branches below.
     */
    suspend fun fetchPartnerPreferences(callback: Action?) {
        val result = ApiCallHandler.execute {
            httpApiService.getPartnerPreferences()
        }
        if (result is ApiResult.ResourceSuccess) {
            // The body is cast to a nullable model and passed to savePreferences even when it is
            // null.
            val data = result.data as PartnerPreferencesResponseModel?
            PartnerPreferencesManager.getOrCreate().savePreferences(data)
            callback?.perform()
        }
        // On an API error the error value is read but not passed on; the caller only gets the
        // callback.
        if (result is ApiResult.ApiError) {
            val error = result.error
            callback?.perform()
        }
        // For a Failure, errorMessage is used when present, otherwise ErrorParser extracts a
        // message from the exception; the string is not passed to the callback.
        if (result is ApiResult.Failure) {
            var errorString = ""
            if (result.errorMessage != null && result.errorMessage!= null) {
                errorString = result.errorMessage.toString()
            } else {
                val error = result.exception
                errorString = ErrorParser.extractErrorMessage(error)
            }
            callback?.perform()
        }
    }

    /**
     * Returns a SharedFlow that gets one ResultHolder once the callback fires. With no replay, a
     * value emitted while nothing is collecting is not kept, so collectors must subscribe before
     * the response arrives.
     */
    fun fetchPerformanceCard(): Flow<ResultHolder<Any>> {
        val  data = ResultHolder<Any>()
        val channel = MutableSharedFlow<ResultHolder<Any>>()
            httpApiService.getDynamicCards().enqueue(object : RetryingCallback<DashboardDynamicCardsModel>() {
                override fun handleSuccess(call: Call<DashboardDynamicCardsModel>, response: Response<DashboardDynamicCardsModel>) {
                    // emit is a suspend function and the Retrofit callback is not, so the emit is
                    // launched in scope.
                    scope.launch {
                        data.setValue(response.body())
                        channel.emit(data)
                        // The EventBus message goes out after the emit, so flow collectors get the
                        // result before event subscribers.
                        EventBus.getDefault().post(MessageException("dashboard_performance_card_received", response.body()))
                    }
                }

                override fun handleError(call: Call<DashboardDynamicCardsModel>, error: Throwable) {
                    scope.launch {
                        data.setError(error)
                        channel.emit(data)
                        EventBus.getDefault().post(MessageException("dashboard_performance_card_rdeclined", error.message))
                    }
                }
            })
        return channel
    }
    /**
     * Emits the banner result the same way as the other cards, then preloads the first banner's
     * image.
     */
    fun fetchBanners(): Flow<ResultHolder<Any>> {
        val  data = ResultHolder<Any>()
        val channel = MutableSharedFlow<ResultHolder<Any>>()
        httpApiService.getBanners().enqueue(object : RetryingCallback<BannerListResponse>() {
            override fun handleSuccess(call: Call<BannerListResponse>, response: Response<BannerListResponse>) {
                scope.launch {
                    data.setValue(response.body())
                    channel.emit(data)
                    // A null body is still emitted as the value; the early return skips only the
                    // image preload.
                    val bannerListResponse = response.body() ?: return@launch
                    // With three banners, the first one's imagePath is preloaded. With an empty or
                    // null list, takeIf or the safe call gives null and nothing is preloaded.
                    val path = bannerListResponse.bannerList?.takeIf { it.isNotEmpty() }?.first()?.imagePath
                    path?.let { ImageHelper.preloadImage(it) }
                }
            }

            override fun handleError(call: Call<BannerListResponse>, error: Throwable) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }

    /**
     * The body list is cast to List<*> so it fits the ResultHolder<Any> value.
     */
    fun fetchCardList(): Flow<ResultHolder<Any>> {
        val  data = ResultHolder<Any>()
        val channel = MutableSharedFlow<ResultHolder<Any>>()
        httpApiService.getProductCards().enqueue(object : RetryingCallback<List<DashboardMarketPlaceCardResponse>>() {
            override fun handleSuccess(call: Call<List<DashboardMarketPlaceCardResponse>>?, response: Response<List<DashboardMarketPlaceCardResponse>>?) {
                scope.launch {
                    data.setValue(response?.body() as List<*>?)
                    channel.emit(data)
                }
            }

            override fun handleError(call: Call<List<DashboardMarketPlaceCardResponse>>?, error: Throwable?) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }
    /**
     * Each call returns a new LiveData. postValue lets the callback publish from any thread.
     */
    fun fetchInAppNotification(): LiveData<Any> {
        val data = ResultHolder<Any>()
        val liveData = MutableLiveData<Any>()
         httpApiService.getActiveCampaign().enqueue(object : RetryingCallback<InAppNotifResponse>() {
                override fun handleSuccess(call: Call<InAppNotifResponse>, response: Response<InAppNotifResponse>?) {
                    if (response?.body() as InAppNotifResponse? != null && response?.body() != null) {
                        val data1 = response.body() as InAppNotifResponse
                        val inAppNotificationManager = InAppNotificationManager.INSTANCE
                        // A successful response is posted only when shouldShow accepts it.
                        // Otherwise the returned LiveData never gets a value.
                        if (inAppNotificationManager.shouldShow(data1)) {
                            inAppNotificationManager.setCurrentNotification(data1)
                            data1.imagePath?.let { ImageHelper.preloadImage(it) }
                            data.setValue(response.body())
                            liveData.postValue(data)
                        }
                    }
                }

                override fun handleError(call: Call<InAppNotifResponse>, error: Throwable) {
                    data.setError(error)
                    liveData.postValue(data)
                }
            })
        return liveData
    }

    /**
     * Loads the benefits card from getProductVideo and emits the body or the error to a new
     * SharedFlow.
     */
    fun fetchBenefitsCard(): Flow<ResultHolder<Any>> {
        val  data = ResultHolder<Any>()
        val channel = MutableSharedFlow<ResultHolder<Any>>()
        httpApiService.getProductVideo().enqueue(object : RetryingCallback<DashboardIxlevioBenefitsCardResponse>() {
            override fun handleSuccess(call: Call<DashboardIxlevioBenefitsCardResponse>?, response: Response<DashboardIxlevioBenefitsCardResponse>?) {
                scope.launch {
                    data.setValue(response?.body() as DashboardIxlevioBenefitsCardResponse?)
                    channel.emit(data)
                }
            }

            override fun handleError(call: Call<DashboardIxlevioBenefitsCardResponse>?, error: Throwable?) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }
    /**
     * Results are not returned; they arrive through the shared liveData field.
     */
    fun searchItems(
        webappVersion: Int,
        search: String?,
        sortKey: String,
        startIndex: Int,
        vehicleStatus: String?,
        offset: Int,
        limit: Int,
        startTime: Long,
        endTime: Long
    ) {
        val data = ResultHolder<Any>()
        currentCall?.cancel()

        val newCall = httpApiService.getDashboardVehicleCards(
            webappVersion,
            search,
            startTime,
            endTime,
            sortKey,
            startIndex,
            vehicleStatus,
            offset,
            limit
        )

        // Unlike the card loaders, these callbacks post straight to LiveData and do not launch a
        // coroutine.
        newCall.enqueue(object : RetryingCallback<List<TruckMileage>>() {
            override fun handleSuccess(call: Call<List<TruckMileage>>, response: Response<List<TruckMileage>>) {
                data.setValue(response.body())
                mutableLiveData.postValue(data)
            }

            override fun handleError(call: Call<List<TruckMileage>>, error: Throwable) {
                data.setError(error)
                mutableLiveData.postValue(data)
            }
        })
        currentCall = newCall
    }

    /**
     * Loads whether to show the installation card and emits the body or the error to a new
     * SharedFlow.
     */
    fun fetchInstallationCard(): Flow<ResultHolder<Any>> {
        val data = ResultHolder<Any>()
        val channel = MutableSharedFlow<ResultHolder<Any>>()
        httpApiService.getShowInstallationCard().enqueue(object : RetryingCallback<ShowInstallationCardResponseModel>() {
            override fun handleSuccess(call: Call<ShowInstallationCardResponseModel>?, response: Response<ShowInstallationCardResponseModel>?) {
                scope.launch {
                    data.setValue(response?.body() as ShowInstallationCardResponseModel?)
                    channel.emit(data)
                }
            }

            override fun handleError(call: Call<ShowInstallationCardResponseModel>?, error: Throwable?) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }

    /**
     * callback gets the restriction data stored in preferences, or null on API error or failure.
     * The fetched data goes only to UserRestrictionManager.
     */
    suspend fun fetchUserRestriction(callback: (restrictionResponse: UserRestrictionResponseModel?) -> Unit) {
        val result = ApiCallHandler.execute {
            httpApiService.getSelfRestrictions()
        }

        if (result is ApiResult.ResourceSuccess) {

            val data = result.data as UserRestrictionResponseModel?
            var savedOverAllData: UserRestrictionResponseModel? = null

            // get the restriction data stored in sharedPref
            sharedPref.get().apply {
                // The stored JSON is read before the new response is saved below, so callback sees
                // what was stored before this call.
                val savedData = this.getStringValue("user_restriction_access_control", "")
                savedOverAllData =
                    try {
                        // An empty or malformed stored string that makes fromJson throw gives null
                        // here instead of escaping.
                        gson.fromJson(savedData, UserRestrictionResponseModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
            }

            // The freshly fetched, possibly null, model goes to the manager singleton.
            UserRestrictionManager.getInstance().saveRestrictionResponse(data)

            callback(savedOverAllData)

        }
        // API errors and failures both give callback null, so a caller cannot tell them apart by
        // its argument.
        if (result is ApiResult.ApiError) {
            val error = result.error
            callback(null)
        }
        // The error string is built as in fetchPartnerPreferences and not passed on.
        if (result is ApiResult.Failure) {
            var errorString = ""
            if (result.errorMessage != null && result.errorMessage!= null) {
                errorString = result.errorMessage.toString()
            } else {
                val error = result.exception
                errorString = ErrorParser.extractErrorMessage(error)
            }
            callback(null)
        }
    }
}
