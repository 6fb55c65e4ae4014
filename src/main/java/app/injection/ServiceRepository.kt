package app.injection

import androidx.lifecycle.A_2
import androidx.lifecycle.LiveData
import app.api.PartnerApi
import app.config2.ResultHolder
import app.network.RetryingCallback
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest
import com.ixlevio.maintenanceReminders.models.AddVendorRequest
import com.ixlevio.maintenanceReminders.models.RemindersCountModel
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel
import java.io.IOException
import Nf.d_2
import Nf.I_2

/**
 * Wraps PartnerApi calls. Single-item methods return their result holder at once and fill it from
 * the callback. List fetchers report through the lambda they are given. An instance keeps the last
 * reminder and schedule calls, so cancelling in one fetch affects any caller sharing this
 * repository.
 */
class ServiceRepository constructor(private val httpApiService: PartnerApi) {

    /**
     * Paging starts from pageOffset, which this class never changes, so every full fetch starts at
     * 0.
     */
    private var pageOffset = 0
    private val pageSize = 50

    fun createServiceTask(addServiceTaskRequest: AddServiceTaskRequest): LiveData<ResultHolder<ServiceTask>> {
        val result = A_2<ResultHolder<ServiceTask>>()
        val data = ResultHolder<ServiceTask>()
        val call = httpApiService.createServiceTask(addServiceTaskRequest)

        call.o1(object : RetryingCallback<ServiceTask>() {
            override fun handleError(call: d_2<ServiceTask>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceTask>, response: I_2<ServiceTask>?) {
                // A success with no body leaves result without a value; createVendor behaves the
                // same. Most other methods here publish a null value instead.
                response?.a()?.let {
                    data.value = it
                    result.n(data)
                }
            }
        })
        return result
    }

    fun createVendor(addVendorRequest: AddVendorRequest): A_2<ResultHolder<VendorModel>> {
        val result = A_2<ResultHolder<VendorModel>>()
        val data = ResultHolder<VendorModel>()
        val call = httpApiService.createVendor(addVendorRequest)

        call.o1(object : RetryingCallback<VendorModel>() {
            override fun handleError(call: d_2<VendorModel>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<VendorModel>, response: I_2<VendorModel>?) {
                response?.a()?.let {
                    data.value = it
                    result.n(data)
                }
            }
        })
        return result
    }

    fun createServiceSchedule(serviceSchedule: ServiceSchedule): LiveData<ResultHolder<ServiceSchedule>> {
        val result = A_2<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.createServiceSchedule(serviceSchedule)

        call.o1(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: d_2<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceSchedule>, response: I_2<ServiceSchedule>?) {
                data.value = response?.a()
                result.n(data)
            }
        })
        return result
    }

    fun deleteServiceReminder(id: Int): LiveData<ResultHolder<Boolean>> {
        val result = A_2<ResultHolder<Boolean>>()
        val data = ResultHolder<Boolean>()
        val call = httpApiService.deleteServiceRecord(id)

        call.o1(object : RetryingCallback<Boolean>() {
            override fun handleError(call: d_2<Boolean>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<Boolean>, response: I_2<Boolean>?) {
                // Reports true on any success, whatever the body holds.
                data.value = true
                result.n(data)
            }

        })
        return result
    }

    fun getServiceSchedule(id: Int): A_2<ResultHolder<ServiceSchedule>> {
        val result = A_2<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.deleteServiceSchedule(id)

        call.o1(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: d_2<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceSchedule>, response: I_2<ServiceSchedule>?) {
                data.value = response?.a()
                result.n(data)
            }
        })
        return result
    }

    suspend fun fetchAllVendors(onCompletion: (ResultHolder<List<VendorModel?>>) -> Unit) {
        val allVendors = mutableListOf<VendorModel?>()
        val data = ResultHolder<List<VendorModel?>>()
        // With pageSize 50 the requests are (0, 50), (50, 100), (100, 150) and so on. Each start
        // is the previous end. Pages of 50, 50 and 12 give three requests and 112 vendors.
        var pageStart = pageOffset
        var pageEnd = pageStart + pageSize
        try {
            // Requests pages until one comes back shorter than pageSize.
            while (true) {
                val response = httpApiService.getVendors(pageStart, pageEnd).c()
                if (!response.e()) {
                    data.error = Throwable(response.f())
                    onCompletion(data)
                    break
                }
                allVendors.addAll(response.a() as List<VendorModel?>)
                // A page of exactly pageSize always triggers one more request. A final page that
                // comes back empty still ends the loop, since its size 0 is below pageSize.
                if ((response.a()?.size ?: 0) < pageSize)
                    break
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

    fun getServiceRecord(id: Int): LiveData<ResultHolder<ServiceRecordModel>> {
        val result = A_2<ResultHolder<ServiceRecordModel>>()
        val data = ResultHolder<ServiceRecordModel>()
        val call = httpApiService.getServiceRecord(id)

        call.o1(object : RetryingCallback<ServiceRecordModel>() {
            override fun handleError(call: d_2<ServiceRecordModel>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceRecordModel>, response: I_2<ServiceRecordModel>?) {
                data.value = response?.a()
                result.n(data)
            }
        })
        return result
    }

    fun getServiceReminder(id: Int): LiveData<ResultHolder<ServiceReminder>> {
        val result = A_2<ResultHolder<ServiceReminder>>()
        val data = ResultHolder<ServiceReminder>()
        val call = httpApiService.getServiceReminder(id)

        call.o1(object : RetryingCallback<ServiceReminder>() {
            override fun handleError(call: d_2<ServiceReminder>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceReminder>, response: I_2<ServiceReminder>?) {
                data.value = response?.a()
                result.n(data)
            }
        })
        return result
    }

    fun getRemindersCount(
        searchKey: String?, filterKeys: List<Any?>?, addOrderKeys: List<Any?>?,
        reminderCountListener: (RemindersCountModel) -> Unit,
    ) {
        // addOrderKeys is passed before filterKeys, the reverse of this method's parameter order.
        val call = httpApiService.getRemindersCount(searchKey, addOrderKeys, filterKeys)
        call.o1(object : RetryingCallback<RemindersCountModel>() {
            // A failed count request leaves the listener untouched.
            override fun handleError(call: d_2<RemindersCountModel>, t: Throwable) {}

            override fun handleSuccess(call: d_2<RemindersCountModel>, response: I_2<RemindersCountModel>?) {
                // A success with no body never calls the listener.
                response?.a()?.let { reminderCountListener(it) }
            }
        })
    }

    fun fetchReminders(
        vehicleImei: Int,
        page: Int,
        rpp: Int?,
        searchKey: String?,
        filterKeys: List<Any>?,
        addOrderKeys: List<Any>?,
        duration: Int?,
        resetCall: Boolean?,
        reminderResponseCallback: (List<ServiceReminder>?) -> Unit,
    ) {
        if (resetCall == null) {
            reminderCall?.cancel()
        }
        // A non-null rpp selects the unfiltered endpoint. searchKey, filterKeys, addOrderKeys and
        // duration are then ignored.
        val call = rpp?.let { httpApiService.getServiceReminders(vehicleImei, page, it) } ?: httpApiService.getFilteredServiceReminders(vehicleImei, page, searchKey, addOrderKeys, filterKeys, duration)
        // Stored so the next fetchReminders call can cancel this one before it delivers.
        reminderCall = call
        call?.o1(object : RetryingCallback<List<ServiceReminder>>() {
            override fun handleError(call: d_2<List<ServiceReminder>>, t: Throwable) {
                // Null tells the caller the request failed, as distinct from an empty list.
                reminderResponseCallback(null)
            }

            override fun handleSuccess(call: d_2<List<ServiceReminder>>, response: I_2<List<ServiceReminder>>?) {
                // A success with no body never calls the callback, so a caller waiting on it gets
                // nothing.
                response?.a()?.let { reminderResponseCallback(it) }
            }
        })
    }

    fun getServiceScheduleDetail(id: Int): A_2<ResultHolder<ServiceSchedule>> {
        val result = A_2<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.getServiceSchedule(id)

        call.o1(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: d_2<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceSchedule>, response: I_2<ServiceSchedule>?) {
                data.value = response?.a()
                result.n(data)
            }
        })
        return result
    }

    /**
     * Only the most recent call of each kind is tracked. Each fetch overwrites it, so only that
     * latest call can be cancelled later.
     */
    private var reminderCall: d_2<List<ServiceReminder>>? = null
    private var scheduleCall: d_2<List<ServiceSchedule?>>? = null

    fun fetchSchedules(
        vehicleImei: Int,
        page: Int,
        searchQuery: String,
        filterKeys: List<Any>?,
        addOrderKeys: List<Any>?,
        resetCall: Boolean,
        scheduleResponseCallback: (List<ServiceSchedule?>?) -> Unit,
    ) {
        // Without this cancel, an earlier in-flight request still calls its own callback, possibly
        // after the newer one.
        if (resetCall) {
            scheduleCall?.cancel()
        }

        val call = httpApiService.getServiceSchedules(vehicleImei, page, searchQuery, addOrderKeys, filterKeys)
        scheduleCall = call
        call?.o1(object : RetryingCallback<List<ServiceSchedule?>>() {
            override fun handleError(call: d_2<List<ServiceSchedule?>>, t: Throwable) {
                scheduleResponseCallback(null)
            }

            override fun handleSuccess(call: d_2<List<ServiceSchedule?>>, response: I_2<List<ServiceSchedule?>>?) {
                // A success with no body never calls the callback, while an error passes null.
                response?.a()?.let { scheduleResponseCallback(it) }
            }
        })
    }

    suspend fun fetchAllServiceTasks(onCompletion: (ResultHolder<MutableList<ServiceTask?>>) -> Unit) {
        val allTasks = mutableListOf<ServiceTask?>()
        val data = ResultHolder<MutableList<ServiceTask?>>()
        var pageStart = pageOffset
        var pageEnd = pageStart + pageSize
        try {
            // Requests pages until one comes back shorter than pageSize.
            while (true) {
                // Same paging as fetchAllVendors: windows of pageSize starting at pageOffset,
                // stopping after the first short page.
                val response = httpApiService.getServiceTasks(pageStart, pageEnd).c()
                if (!response.e()) {
                    data.error = Throwable(response.f())
                    onCompletion(data)
                    break
                }
                allTasks.addAll(response.a() as List<ServiceTask>)
                if ((response.a()?.size ?: 0) < pageSize)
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

    fun createServiceRecord(
        partMap: HashMap<String, Any?>,
        serviceRecordDetails: List<Any?>,
        attachmentPartsList: List<Any?>,
    ): LiveData<ResultHolder<ServiceRecordModel>> {
        val result = A_2<ResultHolder<ServiceRecordModel>>()
        val data = ResultHolder<ServiceRecordModel>()
        val call = httpApiService.createServiceRecord(partMap, serviceRecordDetails, attachmentPartsList)

        call.o1(object : RetryingCallback<ServiceRecordModel>() {
            override fun handleError(call: d_2<ServiceRecordModel>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceRecordModel>, response: I_2<ServiceRecordModel>?) {
                data.value = response?.a()
                result.n(data)
            }
        })
        return result
    }

    fun updateServiceRecord(
        id: Int,
        partMap: HashMap<String, Any?>,
        serviceRecordDetails: List<Any?>,
        dropAttachmentPartsList: List<Any?>,
        attachmentPartsList: List<Any?>,
    ): LiveData<ResultHolder<ServiceRecordModel>> {
        val result = A_2<ResultHolder<ServiceRecordModel>>()
        val data = ResultHolder<ServiceRecordModel>()
        // dropAttachmentPartsList is passed before attachmentPartsList, matching this method's
        // parameter order.
        val call = httpApiService.updateServiceRecord(id, partMap, serviceRecordDetails, dropAttachmentPartsList, attachmentPartsList)

        call.o1(object : RetryingCallback<ServiceRecordModel>() {
            override fun handleError(call: d_2<ServiceRecordModel>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceRecordModel>, response: I_2<ServiceRecordModel>?) {
                data.value = response?.a()
                result.n(data)
            }
        })
        return result
    }

    fun updateServiceSchedule(vehicleImei: Int, serviceSchedule: ServiceSchedule): LiveData<ResultHolder<ServiceSchedule>> {
        val result = A_2<ResultHolder<ServiceSchedule>>()
        val data = ResultHolder<ServiceSchedule>()
        val call = httpApiService.updateServiceSchedule(vehicleImei, serviceSchedule)

        call.o1(object : RetryingCallback<ServiceSchedule>() {
            override fun handleError(call: d_2<ServiceSchedule>, t: Throwable) {
                data.error = t
                result.n(data)
            }

            override fun handleSuccess(call: d_2<ServiceSchedule>, response: I_2<ServiceSchedule>?) {
                data.value = response?.a()
                result.n(data)
            }

        })
        return result
    }

}
