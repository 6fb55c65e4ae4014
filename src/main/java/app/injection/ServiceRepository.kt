/*
 * Wraps a PartnerApi client so view code can create, read, update and delete service tasks,
 * vendors, schedules, reminders and service records without handling Retrofit calls itself. Most
 * single-item operations enqueue a call and return a new LiveData that receives one ResultHolder,
 * carrying either the response body or the Throwable, once the RetryingCallback reports back. List
 * and count requests instead pass results to a lambda supplied by the caller. The reminder and
 * schedule list fetches store their latest call in a field so that a later reset can cancel it.
 * The two suspend fetchers page synchronously through the whole vendor or task list using the
 * shared pageOffset and pageSize.
 */
package app.injection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.api.PartnerApi
import app.config2.ResultHolder
import app.network.RetryingCallback
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest
import com.ixlevio.maintenanceReminders.models.AddVendorRequest
import com.ixlevio.maintenanceReminders.models.DeleteRecordResponse
import com.ixlevio.maintenanceReminders.models.RemindersCountModel
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * Caches no fetched data. Its only mutable state is the paging start and the two last-issued list
 * calls, so every caller sharing one instance also shares those two cancellation slots.
 */
class ServiceRepository constructor(private val httpApiService: PartnerApi) {

    /**
     * Starting index for both paging loops. Each loop copies it into a local, so running a loop
     * never changes it.
     */
    private var pageOffset = 0
    /**
     * Number of items requested per page, and also the stop threshold: a page holding fewer items
     * than this is treated as the last one.
     */
    private val pageSize = 50

    fun createServiceTask(addServiceTaskRequest: AddServiceTaskRequest): LiveData<ResultHolder<ServiceTask>> {
        // A new LiveData for each call means each caller observes only the outcome of its own
        // request.
        val result = MutableLiveData<ResultHolder<ServiceTask>>()
        val data = ResultHolder<ServiceTask>()
        val call = httpApiService.createServiceTask(addServiceTaskRequest)

        call.enqueue(object : RetryingCallback<ServiceTask>() {
            override fun handleError(call: Call<ServiceTask>, t: Throwable) {
                data.error = t
                // setValue, unlike postValue, must run on the main thread, so every callback in
                // this class depends on being delivered there.
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceTask>, response: Response<ServiceTask>?) {
                // A successful response with a null body posts nothing, so observers see no value
                // at all rather than a holder with a null value. createVendor behaves the same
                // way.
                response?.body()?.let {
                    data.value = it
                    result.setValue(data)
                }
            }
        })
        return result
    }

    /**
     * Returns the mutable LiveData type, so callers can also push their own values into it.
     */
    fun createVendor(addVendorRequest: AddVendorRequest): MutableLiveData<ResultHolder<VendorModel>> {
        val result = MutableLiveData<ResultHolder<VendorModel>>()
        val data = ResultHolder<VendorModel>()
        val call = httpApiService.createVendor(addVendorRequest)

        call.enqueue(object : RetryingCallback<VendorModel>() {
            override fun handleError(call: Call<VendorModel>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<VendorModel>, response: Response<VendorModel>?) {
                response?.body()?.let {
                    data.value = it
                    result.setValue(data)
                }
            }
        })
        return result
    }

    fun createServiceSchedule(serviceSchedule: ServiceSchedule): LiveData<ResultHolder<ServiceSchedule>> {
        val result = MutableLiveData<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.createServiceSchedule(serviceSchedule)

        call.enqueue(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: Call<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceSchedule>, response: Response<ServiceSchedule>?) {
                // Unlike createServiceTask, a null body still posts the holder, with value left
                // null and no error set.
                data.value = response?.body()
                result.setValue(data)
            }
        })
        return result
    }

    fun deleteServiceReminder(id: Int): LiveData<ResultHolder<Boolean>> {
        val result = MutableLiveData<ResultHolder<Boolean>>()
        val data = ResultHolder<Boolean>()
        val call = httpApiService.deleteServiceRecord(id)

        call.enqueue(object : RetryingCallback<DeleteRecordResponse>() {
            override fun handleError(call: Call<DeleteRecordResponse>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<DeleteRecordResponse>, response: Response<DeleteRecordResponse>?) {
                // Any successful callback counts as a deletion: the DeleteRecordResponse body is
                // never read, and value is always true.
                data.value = true
                result.setValue(data)
            }

        })
        return result
    }

    fun getServiceSchedule(id: Int): MutableLiveData<ResultHolder<ServiceSchedule>> {
        val result = MutableLiveData<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.deleteServiceSchedule(id)

        call.enqueue(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: Call<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceSchedule>, response: Response<ServiceSchedule>?) {
                data.value = response?.body()
                result.setValue(data)
            }
        })
        return result
    }

    /**
     * Collects every vendor page by page and reports through onCompletion with the full list, with
     * the HTTP message of the first unsuccessful page, or with a wrapped IOException. Any other
     * exception propagates without calling onCompletion.
     */
    suspend fun fetchAllVendors(onCompletion: (ResultHolder<List<VendorModel?>>) -> Unit) {
        val allVendors = mutableListOf<VendorModel?>()
        val data = ResultHolder<List<VendorModel?>>()
        var pageStart = pageOffset
        var pageEnd = pageStart + pageSize
        try {
            // Requests pages until one comes back shorter than pageSize.
            while (true) {
                // execute blocks the calling thread until the page arrives, so pages are fetched
                // one after another and never in parallel.
                val response = httpApiService.getVendors(pageStart, pageEnd).execute()
                if (!response.isSuccessful) {
                    // Vendors already gathered from earlier pages are dropped, and the holder
                    // carries only the error.
                    data.error = Throwable(response.message())
                    onCompletion(data)
                    return
                }
                allVendors.addAll(response.body() as List<VendorModel?>)
                // With pageSize 50 and 120 vendors, the requests are (0,50), (50,100) and
                // (100,150); the third returns 20 items and ends the loop. With exactly 100
                // vendors, a third request returns 0 items, so an exact multiple costs one extra
                // call.
                if ((response.body()?.size ?: 0) < pageSize)
                    break
                // Each new range starts where the previous one ended, so ranges follow each other
                // with no gap or overlap.
                pageStart = pageEnd
                pageEnd = pageStart + pageSize
            }
            data.value = allVendors
            onCompletion(data)
        } catch (ioException: IOException) {
            data.error = Throwable(ioException)
            onCompletion(data)
        }
    }

    /**
     * Follows the same one-shot LiveData pattern as createServiceSchedule, so a null body reaches
     * observers as a holder with neither value nor error.
     */
    fun getServiceRecord(id: Int): LiveData<ResultHolder<ServiceRecordModel>> {
        val result = MutableLiveData<ResultHolder<ServiceRecordModel>>()
        val data = ResultHolder<ServiceRecordModel>()
        val call = httpApiService.getServiceRecord(id)

        call.enqueue(object : RetryingCallback<ServiceRecordModel>() {
            override fun handleError(call: Call<ServiceRecordModel>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceRecordModel>, response: Response<ServiceRecordModel>?) {
                data.value = response?.body()
                result.setValue(data)
            }
        })
        return result
    }

    fun getServiceReminder(id: Int): LiveData<ResultHolder<ServiceReminder>> {
        val result = MutableLiveData<ResultHolder<ServiceReminder>>()
        val data = ResultHolder<ServiceReminder>()
        val call = httpApiService.getServiceReminder(id)

        call.enqueue(object : RetryingCallback<ServiceReminder>() {
            override fun handleError(call: Call<ServiceReminder>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceReminder>, response: Response<ServiceReminder>?) {
                data.value = response?.body()
                result.setValue(data)
            }
        })
        return result
    }

    fun getRemindersCount(
        searchKey: String?, filterKeys: List<Int>?, addOrderKeys: List<Int>?,
        reminderCountListener: (RemindersCountModel) -> Unit,
    ) {
        // The API receives addOrderKeys before filterKeys, which is the reverse of this method's
        // parameter order.
        val call = httpApiService.getRemindersCount(searchKey, addOrderKeys, filterKeys)
        call.enqueue(object : RetryingCallback<RemindersCountModel>() {
            // A failed count request leaves the listener untouched.
            override fun handleError(call: Call<RemindersCountModel>, t: Throwable) {}

            override fun handleSuccess(call: Call<RemindersCountModel>, response: Response<RemindersCountModel>?) {
                // A null body also skips the listener, so the listener is invoked only with an
                // actual count model.
                response?.body()?.let { reminderCountListener(it) }
            }
        })
    }

    /**
     * Loads one page of reminders for a vehicle and reports through the lambda: the list on
     * success, null on failure, and no call at all when a successful response has no body.
     */
    fun fetchReminders(
        vehicleImei: Int,
        page: Int,
        rpp: Int?,
        searchKey: String?,
        filterKeys: List<Int>?,
        addOrderKeys: List<Int>?,
        duration: Int?,
        resetCall: Boolean?,
        reminderResponseCallback: (List<ServiceReminder>?) -> Unit,
    ) {
        // Only an explicit true cancels the previous request. With null or false, both requests
        // keep running and both may call back.
        if (resetCall == true) {
            reminderCall?.cancel()
        }
        // A non-null rpp selects the plain paged endpoint and ignores searchKey, filters, ordering
        // and duration. A null rpp selects the filtered endpoint, which receives no page size.
        val call = rpp?.let { httpApiService.getServiceReminders(vehicleImei, page, it) } ?: httpApiService.getFilteredServiceReminders(vehicleImei, page, searchKey, addOrderKeys, filterKeys, duration)
        // The call is stored even without a reset, so the next reset cancels only this latest
        // request and not any older request still running.
        reminderCall = call
        call?.enqueue(object : RetryingCallback<List<ServiceReminder>>() {
            override fun handleError(call: Call<List<ServiceReminder>>, t: Throwable) {
                // Passing null lets the caller tell a failed request apart from an empty list.
                reminderResponseCallback(null)
            }

            override fun handleSuccess(call: Call<List<ServiceReminder>>, response: Response<List<ServiceReminder>>?) {
                response?.body()?.let { reminderResponseCallback(it) }
            }
        })
    }

    /**
     * Reads a schedule by id through the API's getServiceSchedule and posts one holder, as the
     * other single-item readers do.
     */
    fun getServiceScheduleDetail(id: Int): MutableLiveData<ResultHolder<ServiceSchedule>> {
        val result = MutableLiveData<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.getServiceSchedule(id)

        call.enqueue(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: Call<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceSchedule>, response: Response<ServiceSchedule>?) {
                data.value = response?.body()
                result.setValue(data)
            }
        })
        return result
    }

    /**
     * The latest list calls issued by fetchReminders and fetchSchedules, kept only so that a later
     * reset can cancel them.
     */
    private var reminderCall: Call<List<ServiceReminder>>? = null
    private var scheduleCall: Call<List<ServiceSchedule?>>? = null

    /**
     * Mirrors fetchReminders for schedules, but resetCall is non-nullable and every request goes
     * to one endpoint that always receives searchQuery.
     */
    fun fetchSchedules(
        vehicleImei: Int,
        page: Int,
        searchQuery: String,
        filterKeys: List<Int>?,
        addOrderKeys: List<Int>?,
        resetCall: Boolean,
        scheduleResponseCallback: (List<ServiceSchedule?>?) -> Unit,
    ) {
        if (resetCall) {
            scheduleCall?.cancel()
        }

        // As in the other list calls, addOrderKeys goes to the API before filterKeys.
        val call = httpApiService.getServiceSchedules(vehicleImei, page, searchQuery, addOrderKeys, filterKeys)
        scheduleCall = call
        call?.enqueue(object : RetryingCallback<List<ServiceSchedule?>>() {
            override fun handleError(call: Call<List<ServiceSchedule?>>, t: Throwable) {
                // null marks failure. A successful response with a null body invokes the callback
                // not at all.
                scheduleResponseCallback(null)
            }

            override fun handleSuccess(call: Call<List<ServiceSchedule?>>, response: Response<List<ServiceSchedule?>>?) {
                response?.body()?.let { scheduleResponseCallback(it) }
            }
        })
    }

    /**
     * Uses the same paging loop, stop rule and error handling as fetchAllVendors, collecting
     * service tasks into a mutable list.
     */
    suspend fun fetchAllServiceTasks(onCompletion: (ResultHolder<MutableList<ServiceTask?>>) -> Unit) {
        val allTasks = mutableListOf<ServiceTask?>()
        val data = ResultHolder<MutableList<ServiceTask?>>()
        var pageStart = pageOffset
        var pageEnd = pageStart + pageSize
        try {
            // Requests pages until one comes back shorter than pageSize.
            while (true) {
                val response = httpApiService.getServiceTasks(pageStart, pageEnd).execute()
                if (!response.isSuccessful) {
                    data.error = Throwable(response.message())
                    onCompletion(data)
                    return
                }
                allTasks.addAll(response.body() as List<ServiceTask>)
                if ((response.body()?.size ?: 0) < pageSize)
                    break

                pageStart = pageEnd
                pageEnd = pageStart + pageSize
            }
            data.value = allTasks
            onCompletion(data)
        } catch (ioException: java.io.IOException) {
            data.error = Throwable(ioException)
            onCompletion(data)
        }
    }

    /**
     * Sends one multipart request: partMap supplies named parts, and the two part lists carry the
     * record details and the attachments.
     */
    fun createServiceRecord(
        partMap: HashMap<String, RequestBody>,
        serviceRecordDetails: List<MultipartBody.Part>,
        attachmentPartsList: List<MultipartBody.Part>,
    ): LiveData<ResultHolder<ServiceRecordModel>> {
        val result = MutableLiveData<ResultHolder<ServiceRecordModel>>()
        val data = ResultHolder<ServiceRecordModel>()
        val call = httpApiService.createServiceRecord(partMap, serviceRecordDetails, attachmentPartsList)

        call.enqueue(object : RetryingCallback<ServiceRecordModel>() {
            override fun handleError(call: Call<ServiceRecordModel>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceRecordModel>, response: Response<ServiceRecordModel>?) {
                data.value = response?.body()
                result.setValue(data)
            }
        })
        return result
    }

    /**
     * Works like createServiceRecord but targets an existing id, with dropAttachmentPartsList sent
     * as its own part list ahead of the new attachments.
     */
    fun updateServiceRecord(
        id: Int,
        partMap: HashMap<String, RequestBody>,
        serviceRecordDetails: List<MultipartBody.Part>,
        dropAttachmentPartsList: List<MultipartBody.Part>,
        attachmentPartsList: List<MultipartBody.Part>,
    ): LiveData<ResultHolder<ServiceRecordModel>> {
        val result = MutableLiveData<ResultHolder<ServiceRecordModel>>()
        val data = ResultHolder<ServiceRecordModel>()
        val call = httpApiService.updateServiceRecord(id, partMap, serviceRecordDetails, dropAttachmentPartsList, attachmentPartsList)

        call.enqueue(object : RetryingCallback<ServiceRecordModel>() {
            override fun handleError(call: Call<ServiceRecordModel>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceRecordModel>, response: Response<ServiceRecordModel>?) {
                data.value = response?.body()
                result.setValue(data)
            }
        })
        return result
    }

    /**
     * vehicleImei is passed along with the schedule body. As with the other readers, a null
     * response body still posts a holder with a null value.
     */
    fun updateServiceSchedule(vehicleImei: Int, serviceSchedule: ServiceSchedule): LiveData<ResultHolder<ServiceSchedule>> {
        val result = MutableLiveData<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.updateServiceSchedule(vehicleImei, serviceSchedule)

        call.enqueue(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: Call<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.setValue(data)
            }

            override fun handleSuccess(call: Call<ServiceSchedule>, response: Response<ServiceSchedule>?) {
                data.value = response?.body()
                result.setValue(data)
            }

        })
        return result
    }

}
