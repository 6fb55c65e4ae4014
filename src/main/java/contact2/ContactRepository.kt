package contact2

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import contacts.Contact
import contacts.ContactError
import contacts.ContactUpload
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.network.ApiResult
import app.network.SubmitResult
import app.api.PartnerApi
import app.image.AppResourceIds
import app.network.ApiExecutor
import app.notifications.NotificationHelper
import app.util.DeviceUtils
import prefs.PrefsManager
import com.ixlevio.landing.landingdashboard.model.ContactInfo
import com.ixlevio.landing.landingdashboard.model.EntityBrandingResponse as SupportEntityBrandingResponse
import com.ixlevio.newNavigation.landing.models.AmazonLinkAndCustomerCareNumberResponseModel as BuyDeviceResponse
import com.ixlevio.notificationCentre.model.NotificationCountResponse as DeciceStatusResponse
import links.ThirdPartyLinksResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactRepository(
    val httpApiService: PartnerApi,
    val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<SubmitResult<Any?>>()
    val events: SharedFlow<SubmitResult<Any?>> = _events

    suspend fun fetchContactInfo(): ApiResult<BuyDeviceResponse> {
        return ApiExecutor.execute {
            httpApiService.getBuyDeviceLinks()
        }
    }

    suspend fun fetchContactInfoWithDefaults(): ApiResult<SupportEntityBrandingResponse> {
        return ApiExecutor.execute {
            httpApiService.getEntityBranding(1)
        }
    }

    suspend fun verifyDevice(serialNumber: String): ApiResult<com.ixlevio.syleTia.model.VerifiedDeviceInfoResponse> {
        return ApiExecutor.execute { httpApiService.getVerifiedDeviceInfo(serialNumber) }
    }

    suspend fun installDevice(requestModel: com.ixlevio.syleTia.model.InstallDeviceRequestModel): ApiResult<com.ixlevio.syleTia.model.DeviceOnBoardingSuccessResponse> {
        return ApiExecutor.execute { httpApiService.installDevice(requestModel) }
    }

    /**
     * Any exception from reading the device id or timestamp, or from the call itself, returns null
     * rather than an ApiResult, so callers must handle null as well as success and error.
     */
    suspend fun fetchDeviceStatus(): ApiResult<DeciceStatusResponse>? {
        return try {
            val deviceId = DeviceUtils.getDeviceId()
            val timestamp = NotificationHelper.getCountTimestamp()

            val response = httpApiService.getNotificationCount(deviceId, timestamp)

            // A null response gives ApiError with generic_error; a 2xx response with a null body
            // gives ApiError with no message.
            response?.let {
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        ApiResult.ResourceSuccess(body)
                    } ?: ApiResult.ApiError()
                } else {
                    ApiResult.Failure(it.errorBody())
                }
            } ?: ApiResult.ApiError(AppResourceIds.generic_error)
        } catch (e: Exception) {
            null
        }
    }

    fun requestContactInfo() {
        httpApiService.getThirdPartyLinks()
            .enqueue(object : Callback<ThirdPartyLinksResponse> {
                override fun onFailure(
                    call: Call<ThirdPartyLinksResponse>,
                    t: Throwable
                ) {
                    // Retrofit callbacks are not suspending, so emit runs in a new coroutine on
                    // defaultDispatcher that is not tied to any lifecycle.
                    CoroutineScope(defaultDispatcher).launch {
                        _events.emit(SubmitResult.Error(t.message))
                    }
                }

                override fun onResponse(
                    call: Call<ThirdPartyLinksResponse>,
                    response: Response<ThirdPartyLinksResponse>
                ) {
                    // Retrofit calls onResponse for every HTTP status, so non-2xx responses also
                    // emit Success here.
                    CoroutineScope(defaultDispatcher).launch {
                        // The body is read but not used; only success is reported.
                        response.body()
                        _events.emit(SubmitResult.Success())
                    }
                }
            })
    }

    /**
     * Sends the phone's contacts, each with its numbers and e-mail addresses, in one bulk upload
     * ordered by name; a failed upload is posted as a ContactError.
     */
    fun uploadContacts(resolver: ContentResolver) {
        val contacts = LinkedHashMap<Long, Contact>()
        fun read(uri: Uri, column: String, values: (Contact) -> ArrayList<Any?>) =
            resolver.query(uri, arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, column), null, null, null)?.use {
                while (it.moveToNext()) {
                    val contact = contacts.getOrPut(it.getLong(0)) { Contact(it.getLong(0)).apply { displayName = it.getString(1) ?: "" } }
                    it.getString(2)?.let { value -> values(contact).add(value) }
                }
            }
        read(Phone.CONTENT_URI, Phone.NUMBER) { it.numbers }
        read(Email.CONTENT_URI, Email.ADDRESS) { it.emails }
        if (contacts.isEmpty()) return
        httpApiService.uploadContactsBulk(ContactUpload().apply { setContacts(contacts.values.sorted()) })
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    EventBus.getDefault().post(ContactError(t.message ?: ""))
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (!response.isSuccessful) EventBus.getDefault().post(ContactError(response.message()))
                }
            })
    }

    fun requestPhoneAndEmail() {
        httpApiService.getContactInfo()
            .enqueue(ContactInfoCallback())
    }

    private class ContactInfoCallback : Callback<ContactInfo> {
        override fun onFailure(
            call: Call<ContactInfo>,
            t: Throwable
        ) {
        }

        override fun onResponse(
            call: Call<ContactInfo>,
            response: Response<ContactInfo>
        ) {
            val contactInfo = response.body()
            // When the call was not 2xx or the body is absent, null is passed for both keys.
            PrefsManager.getNonDeletingInstance()
                .putStringNonDeleting("phone_number", contactInfo?.phoneNumber)
            PrefsManager.getNonDeletingInstance()
                .putStringNonDeleting("email_id", contactInfo?.emailId)
        }
    }
}
