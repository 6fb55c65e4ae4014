/*
 * Loads the user's billing profiles through the repository and publishes the list on
 * billingProfilesLive, while also keeping a copy in billingProfileList for direct reads. An API
 * error or failure sets the LiveData to null and shows a toast when a message or code is
 * available. The repository is injected from the app component in init, and it must be set before
 * fetchBillingProfiles is called.
 */
package app.renewal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import subscription.renewal.SubscriptionRepository

class BillingProfileListViewModel : ViewModel() {

    @Inject
    lateinit var renewSubscriptionRepository: SubscriptionRepository
    /**
     * Updated only on success and left unchanged on error, so it can still hold an earlier list
     * after the LiveData has been set to null.
     */
    var billingProfileList: List<BillingAddressModel>? = null
    private val billingProfilesResultMutable: MutableLiveData<List<BillingAddressModel>?> =
        MutableLiveData<List<BillingAddressModel>?>()
    val billingProfilesLive: LiveData<List<BillingAddressModel>?> = billingProfilesResultMutable

    init {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    fun fetchBillingProfiles() {
        // Runs on the main dispatcher, so the LiveData is set directly with .value.
        viewModelScope.launch {
            val apiResult = renewSubscriptionRepository.fetchAddOnCatalog()
            when (apiResult) {
                is ApiResult.ResourceSuccess -> {
                    val something = apiResult.data
                    // When the response body is null, nothing is published, and observers keep
                    // their previous value.
                    something?.let {
                        billingProfileList = something.data?.billingProfileList
                        billingProfilesResultMutable.value = something.data?.billingProfileList
                    }

                }

                is ApiResult.ApiError -> {
                    val error = apiResult.code?.toInt()
                    // An ApiError with a null code neither clears the LiveData nor shows a toast.
                    // A Failure, by contrast, always clears it.
                    error?.let {
                        billingProfilesResultMutable.value = null
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }

                is ApiResult.Failure -> {
                    val message =
                        apiResult.message ?: ErrorParser.extractErrorMessage(apiResult.errorBody)
                    billingProfilesResultMutable.value = null
                    message?.let {
                        ToastUtils.showShortToast(it)
                    }
                }
            }
        }
    }
}
