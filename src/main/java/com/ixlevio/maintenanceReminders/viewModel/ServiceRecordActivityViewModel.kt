package com.ixlevio.maintenanceReminders.viewModel

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachments.Attachment
import app.injection.MaintenanceDataManager
import app.injection.ServiceRepository
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import app.di.SharedPrefs
import app.ui.extensions.parseString
import app.util.FileUploadHelper
import com.ixlevio.maintenanceReminders.models.AddServiceTaskRequest
import com.ixlevio.maintenanceReminders.models.AddVendorRequest
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceRecordScreenMode
import com.ixlevio.maintenanceReminders.models.VendorModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import http.body.y_2

class ServiceRecordActivityViewModel : ViewModel(), LifecycleObserver {

    @Inject
    lateinit var maintenanceReminderRepository: ServiceRepository
    @Inject
    lateinit var sharedPref: SharedPrefs
    var hasChanges: Boolean = false
    var attachments: MutableList<Attachment>? = null

    val vendorsLiveData = MutableLiveData<List<VendorModel>>()
    val serviceRecordsLiveData = MutableLiveData<List<ServiceRecordModel>>()
    val modeLiveData = MutableLiveData<ServiceRecordScreenMode>()
    val statusLiveData = MutableLiveData<Any>()
    val showLoaderLiveData = MutableLiveData<Boolean>()
    var serviceRecord: ServiceRecordModel? = ServiceRecordModel()
    var dropAttachments = HashMap<String, String>()

    init {
        // Fills the @Inject fields, which must be set before any repository call.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun addServiceTask(title: String) =
        maintenanceReminderRepository.addServiceTask(AddServiceTaskRequest(title))

    fun addVendor(addVendorRequest: AddVendorRequest) =
        maintenanceReminderRepository.addVendor(addVendorRequest)

    suspend fun saveServiceRecord(): Any? {
        showLoaderLiveData.value = true
        // In edit mode, a record without an id returns null and sends no request. Every other mode
        // creates a new record.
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
        // A create request has no drop-attachment parts.
        return maintenanceReminderRepository.createServiceRecord(
            buildServiceRecordFields(),
            buildTaskIdParts(),
            buildAttachmentParts()
        )
    }

    /**
     * This only shows the loader. Nothing in this class hides it after this call.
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
    private suspend fun buildAttachmentParts(): List<y_2.c_2> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val parts = mutableListOf<y_2.c_2>()
            attachments?.forEach { attachment ->
                val url = attachment.url
                if (url != null && !Patterns.WEB_URL.matcher(url).matches()) {
                    // An attachment whose file part cannot be built is skipped without error.
                    FileUploadHelper.buildFilePart(
                        "attachments[]", Uri.parse(url)
                    )?.let {
                        parts.add(it)
                    }
                }
            }
            return@withContext parts
        }

    private suspend fun buildDropAttachmentParts(): List<y_2.c_2> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val parts = mutableListOf<y_2.c_2>()
            // Only the keys are sent, one drop_attachments[] part per key. The map's values are
            // not read here.
            for (key in dropAttachments.keys) {

                parts.add(
                    y_2.c_2.b(
                        "drop_attachments[]",
                        key
                    )
                )
            }
            return@withContext parts
        }

    private suspend fun buildServiceRecordFields(): HashMap<String, String> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Null properties are left out of the map rather than sent as empty values.
            val fields = HashMap<String, String>()


            serviceRecord?.title?.let {
                fields["title"] = parseString(it)
            }
            serviceRecord?.truckId?.let {
                fields["truck_id"] = parseString(it.toString())
            }
            serviceRecord?.servicedOn?.let {
                fields["serviced_on"] = parseString(it.toString())
            }
            serviceRecord?.odometerReading?.let {
                // toInt() drops any fractional part, so a reading of 1234.9 is sent as "1234".
                fields["odometer_reading"] = parseString(it.toInt().toString())
            }
            serviceRecord?.originalServiceDate?.let {
                fields["original_service_date"] = parseString(it.toString())
            }
            serviceRecord?.vendorId?.let {
                fields["vendor_id"] = parseString(it.toString())
            }
            serviceRecord?.daysTaken?.let {
                // Days taken is sent under the key time_taken, as a whole number.
                fields["time_taken"] = parseString(it.toInt().toString())
            }
            serviceRecord?.totalCost?.let {
                fields["total_cost"] = parseString(it.toString())
            }
            serviceRecord?.remarks?.let {
                fields["remarks"] = parseString(it)
            }
            serviceRecord?.reminderId?.let {
                fields["reminder_id"] = parseString(it.toString())
            }

            return@withContext fields
        }

    private suspend fun buildTaskIdParts(): List<y_2.c_2> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            val parts = mutableListOf<y_2.c_2>()
            // Each task id becomes its own task_ids[] part, in list order. A null or empty list
            // sends none.
            serviceRecord?.taskIds?.forEach {
                parts.add(
                    y_2.c_2.b(
                        "task_ids[]",
                        it.toInt().toString()
                    )
                )
            }
            return@withContext parts
        }

    /**
     * Hides the loader once the vehicle list arrives, and returns that list through the Deferred.
     */
    fun loadServiceTasks() = viewModelScope.async {
        val vehicles = VehicleManager.getInstance().allVehicles().await()
        showLoaderLiveData.value = false
        vehicles
    }

    fun loadVendors() {
        showLoaderLiveData.value = true
        viewModelScope.launch(Dispatchers.Main) {
            MaintenanceDataManager.getInstance().refreshVendors { success ->
                if (success) {
                    showLoaderLiveData.value = false
                    vendorsLiveData.value =
                        MaintenanceDataManager.getInstance().getVendors()
                }
            }
        }
    }

    fun loadServiceRecords() {
        showLoaderLiveData.value = true
        viewModelScope.launch(Dispatchers.Main) {
            MaintenanceDataManager.getInstance().refreshServiceTasks { success ->
                if (success) {
                    showLoaderLiveData.value = false
                    serviceRecordsLiveData.value =
                        MaintenanceDataManager.getInstance().getServiceRecords()
                }
            }
        }
    }
    var enabled: Boolean = true

    companion object
}
