/*
 * Builds a new support ticket as a multipart upload and loads contact info for the form.
 * submitTicket only hands the request to the repository. The outcome arrives later on the
 * repository's responseFlow, which init starts collecting and turns into true or false on
 * submitStatus, so observers of submitStatus learn the result rather than the caller.
 * fetchContactInfo runs on the injected default dispatcher, which is why it posts with postValue.
 */
package app.binding.setters

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachments.Attachment2
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.network.SubmitResult
import app.ui.extensions.parseString
import app.util.FileUploadHelper
import app.util.ToastUtils
import com.ixlevio.helpdesk.models.ContactInfoResponseModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import support.tickets.SupportTicketRepository

class SupportTicketViewModel : ViewModel() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportTicketRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    // Request body keys and the created_via value
    private val attachmentsKey = "attachments[]"
    private val categoryIdKey = "category_id"
    private val phoneNumberKey = "phone_number"
    private val countryCodeKey = "country_code"
    private val truckIdKey = "truck_id"
    private val androidAppKey = "android_app"
    private val createdViaKey = "created_via"
    private val descriptionKey = "description"

    /**
     * Injection has to run first because observeSubmitResults collects from the injected
     * repository; the collector lives until viewModelScope is cancelled.
     */
    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        observeSubmitResults()
    }

    private val mutableContactInfo = MutableLiveData<ContactInfoResponseModel>()
    val contactInfo: LiveData<ContactInfoResponseModel> = mutableContactInfo

    private val mutableSubmitStatus = MutableLiveData<Boolean>()
    val submitStatus: LiveData<Boolean> = mutableSubmitStatus

    private fun observeSubmitResults() {
        viewModelScope.launch {
            // Success posts true without forwarding its data, Error posts false and toasts its
            // message, and any other result type is ignored.
            helpdeskSupportRepository.responseFlow.collect { result ->
                when (result) {
                    is SubmitResult.Success -> {
                        val response = result.data
                        mutableSubmitStatus.postValue(true)
                    }

                    is SubmitResult.Error -> {
                        val errorMessage = result.message
                        val errorCode = result.code
                        mutableSubmitStatus.postValue(false)
                        ToastUtils.showShortToast(errorMessage)
                    }

                    else -> {}
                }
            }
        }
    }

    fun submitTicket(
        description: String?,
        truckId: String?,
        categoryId: Int?,
        attachments: List<Attachment2>?,
        phoneNumber: String?,
        countryCode: String?
    ) {
        // An attachment whose file part cannot be built is skipped silently, so the upload may
        // carry fewer parts than attachments given; a null list sends no parts.
        val attachmentParts = ArrayList<MultipartBody.Part>()
        attachments?.forEach { attachment ->
            FileUploadHelper.instance
                .buildFilePart(attachmentsKey, Uri.parse(attachment.url))?.let { part ->
                    attachmentParts.add(part)
                }
        }

        // Category and created_via are always sent, and the other fields only when they are
        // non-null; a null categoryId is interpolated as the text "null". For example, categoryId
        // 7 with only phoneNumber given yields three keys: category_id "7", created_via
        // "android_app" and phone_number.
        val bodyMap = HashMap<String, RequestBody>().apply {
            put(categoryIdKey, "$categoryId".parseString())
            put(createdViaKey, androidAppKey.parseString())
            phoneNumber?.let { put(phoneNumberKey, it.parseString()) }
            countryCode?.let { put(countryCodeKey, it.parseString()) }
            description?.let { put(descriptionKey, it.parseString()) }
            truckId?.let {
                put(truckIdKey, it.parseString())
            }
        }
        helpdeskSupportRepository.uploadAttachments(bodyMap, attachmentParts)
    }

    fun fetchContactInfo() {
        viewModelScope.launch(
            defaultDispatcher
        ) {
            val result = helpdeskSupportRepository.fetchIssueCategories()
            if (result is ApiResult.ResourceSuccess) {
                val response = result.data
                mutableContactInfo.postValue(response)
            }
            // An ApiError without a message resource id shows nothing, unlike Failure, which falls
            // back to a message extracted from the error.
            if (result is ApiResult.ApiError) {
                result.messageResId?.let {
                    ToastUtils.showShortToastRes(it)
                }
            }
            if (result is ApiResult.Failure) {
                val errorMessage = result.message
                    ?: ErrorParser.extractErrorMessage(result.error)
                ToastUtils.showShortToast(errorMessage)

            }
        }
    }

}
