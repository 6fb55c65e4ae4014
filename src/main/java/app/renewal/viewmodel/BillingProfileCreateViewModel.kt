/*
 * Builds a multipart request that creates a billing profile from form fields and KYC attachments,
 * sends it, then polls the repository until the created profile can be published on
 * billingCreateResult. The flow runs createBillingProfile, then submitBillingProfile, then the
 * enqueue callback, then startBillingPoll. Every failure along the way posts a BillingProfileEvent
 * on the default EventBus, and some also show a toast. The poll coroutine is kept in coroutineJob,
 * which startBillingPoll and cancelPolling share, and the loop ends once isBusy is set.
 * Separately, fetchKycDocumentTypes fills kycDocumentTypes, or sets it to null on any error.
 */
package app.renewal.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiResult
import events.BillingProfileEvent
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.network.RetryingCallback
import app.ui.extensions.getAppString
import app.ui.extensions.parseString
import app.util.FileUploadHelper
import app.util.ToastUtils
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel as BillingProfileZohoMapping
import com.ixlevio.renewSubscription.dataModels.CreateBillingRequestSuccessModelResponse
import com.ixlevio.renewSubscription.dataModels.GeoSelectionModel
import com.ixlevio.renewSubscription.dataModels.KycDocumentModel
import com.ixlevio.renewSubscription.dataModels.KycDocumentTypeResponse
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import ordersummary.KycDocumentAttachment
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import subscription.renewal.SubscriptionRepository

class BillingProfileCreateViewModel : ViewModel() {

    /**
     * Must be assigned before any network method runs; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var renewSubscriptionRepository: SubscriptionRepository

    /**
     * Becomes true when the poll gets a usable profile or any error, and the poll loop condition
     * then stops further attempts.
     */
    private var isBusy: Boolean = false
    private val billingCreateResultMutable: MutableLiveData<BillingProfileZohoMapping?> =
        MutableLiveData<BillingProfileZohoMapping?>()
    val billingCreateResult: MutableLiveData<BillingProfileZohoMapping?> = billingCreateResultMutable
    private val kycDocumentTypeResultMutable: MutableLiveData<KycDocumentTypeResponse?> =
        MutableLiveData<KycDocumentTypeResponse?>()
    val kycDocumentTypes: LiveData<KycDocumentTypeResponse?> = kycDocumentTypeResultMutable
    var kycDocument: KycDocumentModel? = null
    var kycDocumentList: List<KycDocumentModel>? = null
    /**
     * Starts as a plain Job so that cancelPolling and startBillingPoll can call cancel before any
     * poll has been launched.
     */
    private var coroutineJob: Job = Job()

    init {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    /**
     * A null field is left out of the form rather than sent empty, and parseString turns each
     * present value into a RequestBody. The KYC parts take one of two shapes, depending on whether
     * a GST number applies.
     */
    fun createBillingProfile(
        name: String?,
        email: String?,
        phoneNumber: String?,
        countryCode: String?,
        addressOne: String?,
        addressTwo: String?,
        pinCode: String?,
        geoSelection: GeoSelectionModel?,
        gstNumber: String?,
        gstinAvailable: Boolean?,
        attachments: List<KycDocumentAttachment>,
        kycDocument: KycDocumentModel?,
        kycNumber: String?
    ) {
        val parts: ArrayList<MultipartBody.Part> = ArrayList()
        val data: HashMap<String, RequestBody> = HashMap()

        name?.let {
            data["name"] = name.parseString()
        }
        email?.let {
            data["email"] = email.parseString()
        }
        countryCode?.let {
            data["country_code"] = countryCode.parseString()
        }
        phoneNumber?.let {
            data["phone_number"] = phoneNumber.parseString()
        }
        addressOne?.let {
            data["address_line_1"] = addressOne.parseString()
        }
        addressTwo?.let {
            data["address_line_2"] = addressTwo.parseString()
        }
        pinCode?.let {
            data["pincode"] = pinCode.parseString()
        }
        // city_id is sent only when the selection has a non-null, non-empty uniqueId.
        geoSelection?.let {
            it.uniqueId?.takeIf { id -> id.isNotEmpty() }?.let { id ->
                data["city_id"] = id.parseString()
            }
        }
        // The Boolean is sent as the text "true" or "false".
        gstinAvailable?.let {
            data["gstin_available"] = it.toString().parseString()
        }
        // GST branch: the document type goes once as a plain form field, and every attachment goes
        // as a file under the same array key. For example, gstinAvailable=true with gstNumber="  "
        // is blank, so the else branch runs instead.
        if ((gstinAvailable == true) && !gstNumber.isNullOrBlank()) {
            data["kyc_documents[][document_type]"] = "gst_certificate".parseString()
            data["kyc_document_identification_number"] = gstNumber.parseString()
            attachments.forEach {
                val filePart = FileUploadHelper.instance.buildFilePart(
                    "kyc_documents[][file]",
                    Uri.parse(it.attachment?.url)
                )
                // An attachment whose file part cannot be built is silently dropped.
                filePart?.let { parts.add(it) }
            }
        } else {
            attachments.forEach {
                val filePart = FileUploadHelper.instance.buildFilePart(
                    "kyc_documents[][file]",
                    Uri.parse(it.attachment?.url)
                )
                // Each file part is followed at once by a document_type part taken from its tag,
                // so files and types alternate in order. An attachment that yields no file part
                // adds neither.
                if (filePart != null) {
                    parts.add(filePart)
                    parts.add(
                        MultipartBody.Part.createFormData(
                            "kyc_documents[][document_type]",
                            it.tag.toString()
                        )
                    )
                }
            }

            // The kycDocument parameter shadows the property of the same name, so only the
            // argument is checked here.
            kycDocument?.let {
                if (kycDocument.kycAdditionalDetails != null && !kycNumber.isNullOrBlank()) {
                    val key = "kyc_document_identification_number"
                    data[key] = kycNumber.parseString()
                }
            }
        }
        submitBillingProfile(data, parts)
    }

    private fun submitBillingProfile(
        data: HashMap<String, RequestBody>,
        parts: ArrayList<MultipartBody.Part>
    ) {
        // Call.enqueue returns at once, so this coroutine ends before any response arrives. The
        // outcome comes back through handleSuccess or handleError.
        viewModelScope.launch(Dispatchers.IO) {
            renewSubscriptionRepository.sendEmail(data, parts)
                .enqueue(object : RetryingCallback<CreateBillingRequestSuccessModelResponse>() {
                    override fun handleSuccess(call: Call<CreateBillingRequestSuccessModelResponse>, response: Response<CreateBillingRequestSuccessModelResponse>?) {
                        // Polling starts only for an HTTP success with a non-null body whose
                        // success flag is true. A null id is still passed on to the poll.
                        if (response?.isSuccessful() == true) {
                            val createBillingResponse =
                                response.body() as CreateBillingRequestSuccessModelResponse?
                            if (createBillingResponse != null && createBillingResponse.success == true) {
                                val billingProfileId = createBillingResponse.data?.id
                                startBillingPoll(billingProfileId)
                            } else {
                                postBillingCreationFailure()
                            }
                        } else {
                            postBillingCreationFailure()
                        }
                    }

                    override fun handleError(call: Call<CreateBillingRequestSuccessModelResponse>, t: Throwable?) {
                        postBillingCreationFailure()
                        // The toast text may be null when the throwable has no message.
                        ToastUtils.showShortToast(t?.message)
                    }
                })
        }
    }

    // Polls the billing profile mapping every 5 seconds until a result arrives, for at most 13 attempts.
    private fun startBillingPoll(billingProfileId: String?) {
        // Cancels any earlier poll first, so a second call does not leave two loops writing to the
        // same LiveData.
        coroutineJob.cancel()
        coroutineJob =
            viewModelScope.launch(Dispatchers.IO) {
                var counter = 0
                while (!isBusy && counter <= 12) {
                    counter++
                    val apiResult =
                        renewSubscriptionRepository.createBillingRequest(billingProfileId)
                    coroutineJob.cancel()
                    when (apiResult) {
                        is ApiResult.ResourceSuccess -> {
                            val billingProfile = apiResult.data
                            // A success response with success not true, or with null data, leaves
                            // isBusy false, so the loop waits and tries again.
                            if (billingProfile?.success == true && billingProfile.data != null) {
                                // postValue is used because this code runs on the IO dispatcher,
                                // and LiveData.setValue must be called on the main thread.
                                billingCreateResultMutable.postValue(billingProfile.data)
                                isBusy = true
                            }

                        }

                        is ApiResult.ApiError -> {
                            // The code is converted to Int and passed to getAppString to build the
                            // toast text. A null code skips the toast, but the failure event is
                            // still posted.
                            val error = apiResult.code?.toInt()
                            isBusy = true
                            postBillingCreationFailure()
                            error?.let {
                                ToastUtils.showShortToast(getAppString(it))
                            }
                        }

                        is ApiResult.Failure -> {
                            val message =
                                apiResult.message ?: ErrorParser.extractErrorMessage(apiResult.errorBody)
                            apiResult.finish()
                            // Each error branch sets isBusy, so a single error ends the poll and
                            // emits the failure event only once.
                            isBusy = true
                            postBillingCreationFailure()
                            message?.let {
                                ToastUtils.showShortToast(it)
                            }
                        }
                    }
                    // The delay also runs after a final outcome, and the loop then exits at the
                    // isBusy check. Because delay is cancellable, cancelPolling can also stop the
                    // loop during this wait.
                    delay(5000)
                }
            }
    }

    fun fetchKycDocumentTypes() {
        // viewModelScope uses the main dispatcher by default, which is why setting .value directly
        // is allowed here.
        viewModelScope.launch {
            when (val apiResult = renewSubscriptionRepository.fetchRenewalStatus()) {
                is ApiResult.ResourceSuccess -> {
                    kycDocumentTypeResultMutable.value = apiResult.data
                }

                is ApiResult.ApiError -> {
                    val error = apiResult.code
                    // Both error branches only clear the LiveData and show no toast, so observers
                    // see null as the failure signal.
                    kycDocumentTypeResultMutable.value = null
                }

                is ApiResult.Failure -> {
                    val message = apiResult.message
                        ?: ErrorParser.extractErrorMessage(apiResult.errorBody)
                    apiResult.finish()
                    kycDocumentTypeResultMutable.value = null
                }
            }
        }
    }

    fun cancelPolling() {
        // Stops the current poll coroutine. It does not reset isBusy.
        coroutineJob.cancel()
    }

    fun postBillingCreationFailure() {
        // Observers tell this failure apart by the fixed string passed in the event.
        EventBus.getDefault()
            .post(BillingProfileEvent("ON_BILLING_PROFILE_CREATION_FAILURE"))
    }
}
