/*
 * Gson-mapped form of a full service record, tying a truck, reminder, vendor and task ids to a
 * service time, odometer reading, cost, remarks and attachments.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every property defaults to null, so Gson leaves absent keys null. JSON "time_taken" lands in
 * daysTaken, and "drop_attachments" holds a list of ids kept apart from the attachment objects.
 */
data class ServiceRecordModel(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("title")
    var title: String?= null,

    @SerializedName("truck_id")
    var truckId: Long?=null,

    @SerializedName("reminder_id")
    var reminderId: Long?=null,

    @SerializedName("serviced_on")
    var servicedOn: Long?=null,

    @SerializedName("odometer_reading")
    var odometerReading: Int?=null,

    @SerializedName("original_service_date")
    var originalServiceDate: Long?=null,

    @SerializedName("task_ids")
    var taskIds: ArrayList<Int>?=null,

    @SerializedName("vendor_id")
    var vendorId: Long? =null,

    @SerializedName("time_taken")
    var daysTaken: Int? =null,

    @SerializedName("total_cost")
    var totalCost: Float?= null,

    @SerializedName("remarks")
    var remarks: String?=null,

    @SerializedName("attachments")
    var attachments: List<ServiceRecordAttachment>?=null,

    @SerializedName("drop_attachments")
    var dropAttachments: ArrayList<Int>?=null
    )
