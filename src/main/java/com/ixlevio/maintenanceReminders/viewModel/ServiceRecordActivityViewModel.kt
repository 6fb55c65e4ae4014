/*
 * Holds the state of the service record screen and turns it into multipart requests for the
 * maintenance repository. The screen fills serviceRecord, attachments, dropAttachments and
 * modeLiveData. saveServiceRecord then builds form fields, task id parts and file parts on the IO
 * dispatcher, and it calls update in RECORD_EDIT mode or create in any other mode. Vendor and
 * service task lists are refreshed through MaintenanceDataManager and published through LiveData.
 * Every request method raises showLoaderLiveData, but only loadVendors, loadServiceRecords and
 * loadServiceTasks lower it again here.
 */
package com.ixlevio.maintenanceReminders.viewModel

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import app.config2.ResultHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachments.Attachment2 as Attachment
import app.injection.MaintenanceDataManager
import app.injection.ServiceRepository
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.di.SharedPrefs
import app.ui.extensions.parseString
import app.util.FileUploadHelper
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest
import com.ixlevio.maintenanceReminders.models.AddVendorRequest
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceRecordScreenMode
import com.ixlevio.maintenanceReminders.models.ServiceTask
import okhttp3.RequestBody
import com.ixlevio.maintenanceReminders.models.VendorModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class ServiceRecordActivityViewModel : ViewModel(), LifecycleObserver {

    /**
     * The init block injects these fields before any method can run, so they can be declared
     * lateinit.
     */
    @Inject
    lateinit var maintenanceReminderRepository: ServiceRepository
    @Inject
    lateinit var sharedPref: SharedPrefs
    var hasChanges: Boolean = false
    var attachments: List<Attachment>? = null

    val vendorsLiveData = MutableLiveData<List<VendorModel>>()
    val serviceRecordsLiveData = MutableLiveData<List<ServiceTask>?>()
    val modeLiveData = MutableLiveData<ServiceRecordScreenMode>()
    val statusLiveData = MutableLiveData<Any>()
    val showLoaderLiveData = MutableLiveData<Boolean>()
    val vehicleLiveData = MutableLiveData<VehicleDataModel>()
    var serviceRecord: ServiceRecordModel? = ServiceRecordModel()
    /**
     * Only the keys are read, and they are sent as drop_attachments[] entries with an update. The
     * values are never used in this class.
     */
    var dropAttachments = HashMap<String, String?>()

    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun addServiceTask(title: String) =
        maintenanceReminderRepository.createServiceTask(AddServiceTaskRequest(title))

    fun addVendor(addVendorRequest: AddVendorRequest) =
        maintenanceReminderRepository.createVendor(addVendorRequest)

    /**
     * Call this on the main thread, because it sets showLoaderLiveData.value directly. In
     * RECORD_EDIT mode a null record id returns null and sends nothing. Dropped attachments go
     * only with the update, never with the create.
     */
    suspend fun saveServiceRecord(): LiveData<ResultHolder<ServiceRecordModel>>? {
        showLoaderLiveData.value = true
        if (modeLiveData.value == ServiceRecordScreenMode.RECORD_EDIT) {
            return serviceRecord?.id?.let {
                maintenanceReminderRepository.updateServiceRecord(
                    it.toInt(),
                    buildServiceRecordFields(),
                    buildTaskIdParts(),
                    buildDropAttachmentParts(),
                    buildAttachmentParts()
                )
            }
        }
        return maintenanceReminderRepository.createServiceRecord(
            buildServiceRecordFields(),
            buildTaskIdParts(),
            buildAttachmentParts()
        )
    }

    /**
     * Raises the loader and returns whatever the repository call returns; the loader is not
     * lowered here.
     */
    fun deleteServiceRecord(id: Int) = run {
        showLoaderLiveData.value = true
        maintenanceReminderRepository.deleteServiceReminder(id)
    }

    fun fetchServiceRecord(id: Int) = run {
        showLoaderLiveData.value = true
        maintenanceReminderRepository.getServiceRecord(id)
    }

    fun fetchServiceTasks(id: Int) = run {
        showLoaderLiveData.value = true
        maintenanceReminderRepository.getServiceReminder(id)
    }

    // Local (non-web) attachments are uploaded as file parts
    private suspend fun buildAttachmentParts(): List<MultipartBody.Part> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Collects one attachments[] part for each local file that still needs uploading.
            val parts = mutableListOf<MultipartBody.Part>()
            attachments?.forEach { attachment ->
                val url = attachment.url
                // A url that matches Patterns.WEB_URL, such as an https link, counts as already
                // stored and is skipped. Any other url is parsed as a local Uri, and it is left
                // out without notice if buildFilePart returns null.
                if (url != null && !Patterns.WEB_URL.matcher(url).matches()) {
                    FileUploadHelper.instance.buildFilePart(
                        "attachments[]", Uri.parse(url)
                    )?.let {
                        parts.add(it)
                    }
                }
            }
            return@withContext parts
        }

    private suspend fun buildDropAttachmentParts(): List<MultipartBody.Part> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val parts = mutableListOf<MultipartBody.Part>()
            // HashMap key order decides the order of the parts, so it may differ from the order in
            // which entries were added.
            for (key in dropAttachments.keys) {

                parts.add(
                    MultipartBody.Part.createFormData(
                        "drop_attachments[]",
                        key
                    )
                )
            }
            return@withContext parts
        }

    private suspend fun buildServiceRecordFields(): HashMap<String, RequestBody> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Only non-null properties become fields, so a missing value is left out of the
            // request rather than sent as an empty string.
            val fields = HashMap<String, RequestBody>()


            serviceRecord?.title?.let {
                fields["title"] = it.parseString()
            }
            serviceRecord?.truckId?.let {
                fields["truck_id"] = it.toString().parseString()
            }
            serviceRecord?.servicedOn?.let {
                fields["serviced_on"] = it.toString().parseString()
            }
            serviceRecord?.odometerReading?.let {
                // Converted with toInt first, so the server gets a whole-number string instead of
                // a decimal form.
                fields["odometer_reading"] = it.toInt().toString().parseString()
            }
            serviceRecord?.originalServiceDate?.let {
                fields["original_service_date"] = it.toString().parseString()
            }
            serviceRecord?.vendorId?.let {
                fields["vendor_id"] = it.toString().parseString()
            }
            serviceRecord?.daysTaken?.let {
                // daysTaken goes out under the time_taken key. Like the odometer reading, it is
                // sent as a whole number.
                fields["time_taken"] = it.toInt().toString().parseString()
            }
            serviceRecord?.totalCost?.let {
                fields["total_cost"] = it.toString().parseString()
            }
            serviceRecord?.remarks?.let {
                fields["remarks"] = it.parseString()
            }
            serviceRecord?.reminderId?.let {
                fields["reminder_id"] = it.toString().parseString()
            }

            return@withContext fields
        }

    private suspend fun buildTaskIdParts(): List<MultipartBody.Part> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val parts = mutableListOf<MultipartBody.Part>()
            // Each task id becomes its own task_ids[] part. A null or empty taskIds list sends no
            // parts.
            serviceRecord?.taskIds?.forEach {
                parts.add(
                    MultipartBody.Part.createFormData(
                        "task_ids[]",
                        it.toInt().toString()
                    )
                )
            }
            return@withContext parts
        }

    /**
     * Returns a Deferred holding every vehicle. The loader is lowered only after the await
     * finishes, and this method never raises it.
     */
    fun loadServiceTasks() = viewModelScope.async {
        val vehicles = VehicleManager.getInstance().getAllVehiclesAsync().await()
        showLoaderLiveData.value = false
        vehicles
    }

    fun loadVendors() {
        showLoaderLiveData.value = true
        // refreshVendors reports through a callback. The loader is lowered on both success and
        // failure, but the vendor list is replaced only on success, so a failed refresh keeps the
        // previous list.
        viewModelScope.launch(Dispatchers.Main) {
            MaintenanceDataManager.getInstance().refreshVendors { success ->
                showLoaderLiveData.value = false
                if (success) {
                    vendorsLiveData.value =
                        MaintenanceDataManager.getInstance().getVendor()
                }
            }
        }
    }

    fun loadServiceRecords() {
        showLoaderLiveData.value = true
        viewModelScope.launch(Dispatchers.Main) {
            // Follows the same pattern as loadVendors, but for service tasks: a failed refresh
            // leaves serviceRecordsLiveData unchanged.
            MaintenanceDataManager.getInstance().refreshServiceTasks { success ->
                showLoaderLiveData.value = false
                if (success) {
                    serviceRecordsLiveData.value =
                        MaintenanceDataManager.getInstance().getAllServiceTasks()
                }
            }
        }
    }
    var isEnabled: Boolean = true

    /** Attachments can be added or removed while the record is being added, edited or marked done. */
    fun attachmentsAllowed() = modeLiveData.value.let { it != null && it != ServiceRecordScreenMode.RECORD_DETAILS }

    companion object
}
