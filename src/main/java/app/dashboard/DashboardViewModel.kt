package app.dashboard

import Hf.c_2
import Nf.I_2
import Nf.d_2
import accesscontrol.PartnerPreferencesManager
import af.F_2
import af.X_2
import af.w0_2
import androidx.lifecycle.A_2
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
import fe.a_2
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
import network.ApiCallHandler
import app.network.ErrorParser
import app.network.RetryingCallback
import app.performance.model.TruckMileage
import remote.ApiResult
import user.restriction.UserRestrictionManager
import app.storage.PrefsStore

/**
 * Hosts the dashboard requests. Most results are handed out as a Flow or LiveData of ResultHolder;
 * the vehicle card search posts to the shared liveData.
 */
class DashboardViewModel(val httpApiService: PartnerApi, private val defaultDispatcher: F_2) {
    /**
     * Holds the latest vehicle card search so the next search can cancel it.
     */
    private var currentCall:d_2<List<TruckMileage>>? = null
    val scope: CoroutineScope = CoroutineScope(X_2.c()) + w0_2.b(null, 1, null)
    private val mutableLiveData = A_2<Any>()
    /**
     * Read-only view of mutableLiveData; only searchItems posts to it.
     */
    val liveData: LiveData<Any> = mutableLiveData
    /**
     * Must be assigned before fetchUserRestriction succeeds, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: a_2<PrefsStore>
    /**
     * Both outcomes are ignored, so the caller never learns whether the update went through.
     */
    fun fetchByType(type: Int) {
        httpApiService.updateCampaign(type, DeactivateZalvaVikRequest(false)).o1(object :
            RetryingCallback() {
            override fun handleSuccess(call: d_2<*>, response: I_2<*>?) {}

            override fun handleError(call: d_2<*>, error: Throwable) {}

        })
    }
    /**
     * The callback runs on every outcome, including an empty body, so callers can rely on it to
     * continue. Features are saved only when a body is present.
     */
    fun fetchFeatureGating(callback: Action?) {
        httpApiService.getFeatureGates().o1(
            object : RetryingCallback() {
                override fun handleSuccess(call: d_2<*>, response: I_2<*>?) {
                    if (response?.a() as FeatureGatingResponse? != null && response?.a() != null) {
                        val featureGateResponse = response.a() as FeatureGatingResponse
                        FeatureGatingManager.getInstance().saveFeatures(featureGateResponse)
                        featureGateResponse.toString()
                    }
                    callback?.onComplete()
                }

                override fun handleError(call: d_2<*>, error: Throwable) {
                    callback?.onComplete()
                }
            }
        )
    }
    /**
     * Preferences are saved only on ResourceSuccess. The callback runs once for each of the three
     * result kinds.
     */
    suspend fun fetchPartnerPreferences(callback: Action?) {
        val result = ApiCallHandler.execute {
            httpApiService.getPartnerPreferences()
        }
        if (result is ApiResult.ResourceSuccess) {
            val data = result.data as PartnerPreferencesResponseModel?
            PartnerPreferencesManager.getInstance().savePreferences(data)
            callback?.onComplete()
        }
        if (result is ApiResult.ApiError) {
            val error = result.error
            callback?.onComplete()
        }
        if (result is ApiResult.Failure) {
            var errorString = ""
            if (result.errorMessage != null && result.errorMessage!= null) {
                errorString = result.errorMessage.toString()
            } else {
                val error = result.exception
                errorString = ErrorParser.extractErrorMessage(error)
            }
            callback?.onComplete()
        }
    }

    /**
     * The SharedFlow has no replay. A value emitted before anyone collects is dropped, so collect
     * the returned Flow right away.
     */
    fun fetchPerformanceCard(): Flow<ResultHolder> {
        val  data = ResultHolder()
        val channel = MutableSharedFlow<ResultHolder>()
            httpApiService.getDynamicCards().o1(object : RetryingCallback() {
                override fun handleSuccess(call: d_2<*>, response: I_2<*>) {
                    // emit is a suspend call, so the Retrofit-style callback hands off to scope.
                    scope.launch {
                        data.setValue(response.a())
                        channel.emit(data)
                        c_2.c().l(MessageException("dashboard_performance_card_received", response.a()))
                    }
                }

                override fun handleError(call: d_2<*>, error: Throwable) {
                    scope.launch {
                        data.setError(error)
                        channel.emit(data)
                        c_2.c().l(MessageException("dashboard_performance_card_rdeclined", error.message))
                    }
                }
            })
        return channel
    }
    /**
     * Same delivery rule as fetchPerformanceCard: collect before the response arrives.
     */
    fun fetchBanners(): Flow<ResultHolder> {
        val  data = ResultHolder()
        val channel = MutableSharedFlow<ResultHolder>()
        httpApiService.getBanners().o1(object : RetryingCallback() {
            override fun handleSuccess(call: d_2<*>, response: I_2<*>) {
                scope.launch {
                    data.setValue(response.a())
                    channel.emit(data)
                    val bannerListResponse = response.a() as BannerListResponse
                    // Only the first banner's image is preloaded. A null or empty list skips
                    // preloading.
                    val path = bannerListResponse.bannerList?.takeIf { it.isNotEmpty() }?.first()?.imagePath
                    path?.let { ImageHelper.preloadImage(it) }
                }
            }

            override fun handleError(call: d_2<*>, error: Throwable) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }

    /**
     * A null body is emitted as a null value, not as an error.
     */
    fun fetchCardList(): Flow<ResultHolder> {
        val  data = ResultHolder()
        val channel = MutableSharedFlow<ResultHolder>()
        httpApiService.getProductCards().o1(object : RetryingCallback() {
            override fun handleSuccess(call: d_2<*>?, response: I_2<*>?) {
                scope.launch {
                    data.setValue(response?.a() as List<*>?)
                    channel.emit(data)
                }
            }

            override fun handleError(call: d_2<*>?, error: Throwable?) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }
    /**
     * Returns a new LiveData on each call instead of the shared one. Posts on success only when
     * shouldShow accepts the response; otherwise observers receive nothing.
     */
    fun fetchInAppNotification(): LiveData<Any> {
        val data = ResultHolder()
        val liveData = A_2<Any>()
         httpApiService.getActiveCampaign().o1(object : RetryingCallback() {
                override fun handleSuccess(call: d_2<*>, response: I_2<*>?) {
                    if (response?.a() as InAppNotifResponse? != null && response?.a() != null) {
                        val data1 = response.a() as InAppNotifResponse
                        val inAppNotificationManager = InAppNotificationManager
                        // The notification is recorded and its image preloaded before observers
                        // are told, so the image load is already started when the UI reacts.
                        if (inAppNotificationManager.shouldShow(data1)) {
                            inAppNotificationManager.setCurrentNotification(data1)
                            data1.imagePath?.let { ImageHelper.preloadImage(it) }
                            data.setValue(response.a())
                            liveData.n(data)
                        }
                    }
                }

                override fun handleError(call: d_2<*>, error: Throwable) {
                    data.setError(error)
                    liveData.n(data)
                }
            })
        return liveData
    }

    /**
     * Same delivery rule as fetchPerformanceCard. A null body is emitted as a null value.
     */
    fun fetchBenefitsCard(): Flow<ResultHolder> {
        val  data = ResultHolder()
        val channel = MutableSharedFlow<ResultHolder>()
        httpApiService.getProductVideo().o1(object : RetryingCallback() {
            override fun handleSuccess(call: d_2<*>?, response: I_2<*>?) {
                scope.launch {
                    data.setValue(response?.a() as DashboardIxlevioBenefitsCardResponse?)
                    channel.emit(data)
                }
            }

            override fun handleError(call: d_2<*>?, error: Throwable?) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }
    /**
     * Each new search supersedes the previous one. Results go to the shared liveData, not to a
     * returned object.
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
        val data = ResultHolder()
        // Cancels the previous search before a new one is made, so an older request cannot post
        // after a newer one.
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

        newCall.o1(object : RetryingCallback() {
            override fun handleSuccess(call: d_2<*>, response: I_2<*>) {
                data.setValue(response.a())
                mutableLiveData.n(data)
            }

            override fun handleError(call: d_2<*>, error: Throwable) {
                data.setError(error)
                mutableLiveData.n(data)
            }
        })
        // Stored after enqueueing, so the next searchItems call cancels this request.
        currentCall = newCall
    }

    /**
     * Same delivery rule as fetchPerformanceCard.
     */
    fun fetchInstallationCard(): Flow<ResultHolder> {
        val data = ResultHolder()
        val channel = MutableSharedFlow<ResultHolder>()
        httpApiService.getShowInstallationCard().o1(object : RetryingCallback() {
            override fun handleSuccess(call: d_2<*>?, response: I_2<*>?) {
                scope.launch {
                    data.setValue(response?.a() as ShowInstallationCardResponseModel?)
                    channel.emit(data)
                }
            }

            override fun handleError(call: d_2<*>?, error: Throwable?) {
                scope.launch {
                    data.setError(error)
                    channel.emit(data)
                }
            }
        })
        return channel
    }

    /**
     * On success the callback receives the restriction data stored earlier, not the freshly
     * fetched data. Errors and failures pass null.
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
                // Read before saveRestrictionResponse runs, so this holds the value from before
                // this fetch.
                val savedData = this.getStringValue("user_restriction_access_control", "")
                savedOverAllData =
                    try {
                        // Stored text that cannot be parsed yields null instead of throwing.
                        gson.fromJson(savedData, UserRestrictionResponseModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
            }

            // The fresh response goes only to UserRestrictionManager, which makes it available to
            // later reads.
            UserRestrictionManager.getInstance().saveRestrictionResponse(data)

            // Callers can compare this older value with what UserRestrictionManager now holds.
            callback(savedOverAllData)

        }
        if (result is ApiResult.ApiError) {
            val error = result.error
            callback(null)
        }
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
