/*
 * Runs the landing screen's background work. It fetches contact details and writes a product link,
 * a care number and a care email into shared preferences. It turns completed submissions from the
 * contact repository into null events, and it polls the repository's device-status call for a
 * notification count every 20 seconds. When its feature flag is on, it also fetches the consent
 * agreement. onStart starts the event collector before asking the repository for contact info, and
 * fetch errors surface as toasts rather than LiveData events.
 */
package landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.SingleEventLiveData
import app.dashboard.feature.FeatureGatingManager
import app.event.ConsentAgreementService
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.network.ApiResult
import app.network.SubmitResult
import app.util.ToastUtils
import com.ixlevio.newNavigation.landing.models.AmazonLinkAndCustomerCareNumberResponseModel
import com.ixlevio.notificationCentre.model.NotificationCountResponse
import contact2.ContactRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.di.SharedPrefs

class LandingViewModel : ViewModel() {
    @Inject
    lateinit var sharedPref : SharedPrefs
    @Inject
    lateinit var landingHttpApiService: ContactRepository
    @Inject
    lateinit var consentAgreementRepository: ConsentAgreementService

    /**
     * Carries only null values, sent when a submission completes, so observers react to the event
     * itself and not to its value.
     */
    private val mutableEvents = SingleEventLiveData<Any?>()
    val events: LiveData<Any?> get() = mutableEvents

    /**
     * Delay between notification-count polls: 20000 ms, which is 20 seconds.
     */
    private val timeoutMillis = 20000L

    /**
     * Set from inside fetchNotificationCount to that call's own Job, so cancelFetch stops the loop
     * that was started most recently.
     */
    private var pollingJob: Job? = null

    /**
     * Kept so observeLinkEvents can tell whether a collector is already running.
     */
    private var linkEventsJob: Job? = null

    private val mutableNotificationCount = SingleEventLiveData<Int?>()
    val notificationCount: LiveData<Int?>
        get() = mutableNotificationCount


    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    /**
     * Values are written as given, nulls included, under three fixed keys.
     */
    private fun saveLinksToPref(
        amazonLink: String?,
        customerCareNumber: String?,
        customerCareEmail: String?
    ) {
        val sharedPrefEditor = sharedPref.get()
        sharedPrefEditor.putString("AMAZON_LINK_FOR_IXLEVIO_PRODUCTS", amazonLink)
        sharedPrefEditor.putString(
            "CUSTOMER_CARE_NUMBER",
            customerCareNumber
        )
        sharedPrefEditor.putString(
            "CUSTOMER_CARE_EMAIL",
            customerCareEmail
        )
    }

    private fun observeLinkEvents() {
        // Skips launching while an earlier collector is still active, so repeated onStart calls
        // don't stack collectors; a finished or cancelled one is replaced.
        if (linkEventsJob?.isActive == true) return
        linkEventsJob = viewModelScope.launch {
            landingHttpApiService.events.collect { event ->
                when (event) {
                    is SubmitResult.Completed -> {
                        // setValue is allowed here because viewModelScope runs on the main
                        // dispatcher; event types other than Completed are ignored.
                        mutableEvents.setValue(null)
                    }

                    else -> null
                }
            }
        }


    }

    fun fetchAmazonLinks() {
        viewModelScope.launch {
            val state = landingHttpApiService.fetchContactInfo()
            // Only a success result is read; its data is cast to the response model, and a null
            // body or a null inner payload means nothing is saved.
            if (state is ApiResult.ResourceSuccess<*>) {
                val amazonLinkAndCustomerCareNumberData =
                    state.data as AmazonLinkAndCustomerCareNumberResponseModel?
                if (amazonLinkAndCustomerCareNumberData != null) {
                    amazonLinkAndCustomerCareNumberData.let {
                        val data = it.amazonLinkAndCustomerCareNumberData
                        data?.let {
                            saveLinksToPref(
                                data.amazonLink,
                                data.customerCareNumber,
                                data.customerCareEmail
                            )
                        }
                    }

                }
            }
            // An API error shows its resource message only when a code is present; a failure shows
            // its own message, falling back to one parsed from the error.
            if (state is ApiResult.ApiError) {
                state.code?.let { ToastUtils.showShortToastRes(it) }
            } else if (state is ApiResult.Failure) {
                ToastUtils.showShortToast(
                    state.message ?: ErrorParser.extractErrorMessage(state.error)
                )

            }
        }


    }

    // Polls the notification count until the scope is no longer active.
    fun fetchNotificationCount() = viewModelScope.launch {
        if (!isActive) return@launch
        // Captures this coroutine's Job so that cancelFetch can stop the loop from outside.
        pollingJob = coroutineContext[Job]
        // The first fetch runs at once; each later one follows the 20-second delay.
        var state = landingHttpApiService.fetchDeviceStatus()
        while (true) {
            // A null result shows nothing, but the loop still waits and fetches again.
            state?.let {
                if (it is ApiResult.ResourceSuccess<*>) {
                    val data = it.data
                    // Assigned directly because this code runs on the main dispatcher; a null body
                    // yields a null count.
                    mutableNotificationCount.value =
                        (data as NotificationCountResponse?)?.count
                }
                if (it is ApiResult.ApiError) {
                    it.code?.let { it1 -> ToastUtils.showShortToastRes(it1) }
                }
                if (it is ApiResult.Failure) {
                    ToastUtils.showShortToast(
                        it.message ?: ErrorParser.extractErrorMessage(it.error)
                    )
                }
            }
            // Cancellation during the delay throws and ends the loop; the isActive check below
            // covers cancellation that arrives after the delay returns.
            delay(timeoutMillis)
            if (!isActive) {
                break
            }
            state = landingHttpApiService.fetchDeviceStatus()
        }
    }

    fun cancelFetch() {
        pollingJob?.cancel()
    }


    fun onStart() {
        observeLinkEvents()
        landingHttpApiService.requestContactInfo()
    }

    fun checkConsentAgreement() {
        // When the flag is off, nothing is fetched.
        if (FeatureGatingManager.getInstance().isFeatureEnabled("agreements_consent")) {
            consentAgreementRepository.fetchAgreement()
        }
    }


}
