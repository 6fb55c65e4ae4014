/*
 * Runs the account and billing-profile requests of a subscription-renewal screen and drives a
 * 30-second countdown animation. Each request method launches a coroutine in viewModelScope, calls
 * one SubscriptionRepository method and turns the ApiResult into a LiveData value. Success posts
 * the returned model or true. Failure and ApiError post a false model or false, plus a toast when
 * a message is available. The animator is shared by startAnimation and onCleared, and onCleared
 * detaches its listeners before cancelling it.
 */
package app.renewal.viewmodel

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import dagger.Lazy
import app.storage.PrefsStore
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.renewSubscription.dataModels.AllBillingProfilesResponseModel
import com.ixlevio.renewSubscription.dataModels.MapBillingProfileAccountResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import subscription.renewal.SubscriptionRepository

class RenewSubscriptionViewModel : ViewModel() {
    @Inject
    lateinit var sharedPrefDeleting: Lazy<PrefsStore>

    @Inject
    lateinit var renewSubscriptionRepository: SubscriptionRepository
    /**
     * Counts from 30 down to 0. With the 30000 ms duration and linear interpolator set in
     * startAnimation, the value drops by about one per second, so at 15000 ms it reads 15.
     */
    private val progressValueAnimator: ValueAnimator = ValueAnimator.ofInt(30, 0)

    private val deletedAccount = MutableLiveData<Boolean>()
    val isDeletedAccount: LiveData<Boolean>
        get() {
            return deletedAccount
        }

    private val verifiedOtp = MutableLiveData<Boolean>()
    val isVerifiedOtp: LiveData<Boolean>
        get() {
            return verifiedOtp
        }

    private val allBillingProfiles = MutableLiveData<AllBillingProfilesResponseModel>()
    val isAllBillingProfiles: LiveData<AllBillingProfilesResponseModel>
        get() {
            return allBillingProfiles
        }

    private val mapBillingProfileAccountResponse =
        MutableLiveData<MapBillingProfileAccountResponse>()
    val isMapBillingProfileAccountResponse: LiveData<MapBillingProfileAccountResponse>
        get() {
            return mapBillingProfileAccountResponse
        }

    init {
        // Repository and prefs are lateinit, so injection has to finish before any request method
        // runs.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun fetchAllBillingProfiles(email: String) {
        viewModelScope.launch {
            val responseApi = renewSubscriptionRepository.getSubscriptionById(email)
            // viewModelScope runs on the main thread, so assigning LiveData.value directly in
            // these branches is allowed.
            when (responseApi) {
                is ApiResult.ResourceSuccess -> {
                    // A success whose data is null posts nothing, so observers see no update at
                    // all.
                    responseApi.data?.let {
                        allBillingProfiles.value = it
                    }
                }
                is ApiResult.Failure -> {
                    // The response message is preferred. Otherwise a message is parsed from the
                    // error body. If both are null, the false model is still posted but no toast
                    // appears.
                    val errorMsg =
                        responseApi.message ?: ErrorParser.extractErrorMessage(responseApi.errorBody)
                    // Observers get a model built with false instead of nothing, so the screen can
                    // leave its waiting state.
                    allBillingProfiles.value = AllBillingProfilesResponseModel(false)
                    if (errorMsg != null) {
                        ToastUtils.showShortToast(errorMsg)
                    }
                }
                is ApiResult.ApiError -> {
                    // Here the message goes through getAppString before being shown, unlike the
                    // Failure branch, which toasts it as it is.
                    allBillingProfiles.value = AllBillingProfilesResponseModel(false)
                    responseApi.message?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
                else -> {}
            }
        }
    }

    fun fetchMapBillingProfileAccount(uniqueId: String?) {
        viewModelScope.launch {
            // The stored "parentId" should be a decimal integer. Anything else, including the ""
            // default used when the key is absent, gives a null parentId.
            val parentId = sharedPrefDeleting.get().getString("parentId", "")?.toIntOrNull()
            val responseApi =
                renewSubscriptionRepository.updateSubscriptionItems(uniqueId, parentId)
            when (responseApi) {
                is ApiResult.ResourceSuccess -> {
                    responseApi.data?.let {
                        mapBillingProfileAccountResponse.value = it
                    }
                }
                is ApiResult.Failure -> {
                    val errorMsg =
                        responseApi.message ?: ErrorParser.extractErrorMessage(responseApi.errorBody)
                    mapBillingProfileAccountResponse.value =
                        MapBillingProfileAccountResponse(false)
                    if (errorMsg != null) {
                        ToastUtils.showShortToast(errorMsg)
                    }
                }
                is ApiResult.ApiError -> {
                    mapBillingProfileAccountResponse.value =
                        MapBillingProfileAccountResponse(false)
                    responseApi.message?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
                else -> {}
            }
        }
    }

    fun deleteAccount(uniqueId: String?) {
        viewModelScope.launch {
            // The result of sendBillingEmailOtp alone decides the value posted to
            // isDeletedAccount.
            val responseApi = renewSubscriptionRepository.sendBillingEmailOtp(uniqueId)
            when (responseApi) {
                is ApiResult.ResourceSuccess -> {
                    responseApi.data?.let {
                        // The content of the data is ignored. Any non-null payload counts as
                        // success.
                        deletedAccount.value = true
                    }
                }
                is ApiResult.Failure -> {
                    val errorMsg =
                        responseApi.message ?: ErrorParser.extractErrorMessage(responseApi.errorBody)
                    deletedAccount.value = false
                    if (errorMsg != null) {
                        ToastUtils.showShortToast(errorMsg)
                    }
                }
                is ApiResult.ApiError -> {
                    deletedAccount.value = false
                    responseApi.message?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Listeners are replaced, not added. Each call removes the earlier pair from the animator
     * before adding the new one.
     */
    fun startAnimation(
        animationListener: Animator.AnimatorListener,
        animatorUpdateListener: ValueAnimator.AnimatorUpdateListener
    ) {
        // Duration and interpolator are set again on every call, so each start runs the full
        // 30-to-0 countdown.
        progressValueAnimator.duration = 30000
        progressValueAnimator.interpolator = LinearInterpolator()
        progressValueAnimator.removeAllListeners()
        progressValueAnimator.removeAllUpdateListeners()
        progressValueAnimator.addListener(animationListener)
        progressValueAnimator.addUpdateListener(animatorUpdateListener)
        // The listeners receive every animated value and the lifecycle events of this run.
        progressValueAnimator.start()
    }

    override fun onCleared() {
        // Listeners are removed before cancel so that cancelling does not call onAnimationCancel
        // or onAnimationEnd on a screen that is going away.
        progressValueAnimator.removeAllListeners()
        progressValueAnimator.removeAllUpdateListeners()
        progressValueAnimator.cancel()
        super.onCleared()
    }

    fun verifyOtp(email: String, otp: String) {
        viewModelScope.launch {
            // Uses the same result mapping as deleteAccount. A success with non-null data posts
            // true, and Failure or ApiError posts false.
            val responseApi = renewSubscriptionRepository.verifyBillingEmailOtp(email, otp)
            when (responseApi) {
                is ApiResult.ResourceSuccess -> {
                    responseApi.data?.let {
                        verifiedOtp.value = true
                    }
                }
                is ApiResult.Failure -> {
                    val errorMsg =
                        responseApi.message ?: ErrorParser.extractErrorMessage(responseApi.errorBody)
                    verifiedOtp.value = false
                    if (errorMsg != null) {
                        ToastUtils.showShortToast(errorMsg)
                    }
                }
                is ApiResult.ApiError -> {
                    verifiedOtp.value = false
                    responseApi.message?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
                else -> {}
            }
        }
    }
}
