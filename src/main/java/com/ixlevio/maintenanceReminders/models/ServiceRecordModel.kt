package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName as c_2
import java.util.ArrayList

/**
 * daysTaken is keyed "time_taken", and all fields default to null, so any key left out stays null.
 * Attachments are listed as objects, while dropAttachments holds plain Int values.
 */
data class ServiceRecordModel(

    @c_2("id")
    var id: Int? = null,

    @c_2("title")
    var title: String?= null,

    @c_2("truck_id")
    var truckId: Long?=null,

    @c_2("reminder_id")
    var reminderId: Long?=null,

    @c_2("serviced_on")
    var servicedOn: Long?=null,

    @c_2("odometer_reading")
    var odometerReading: Int?=null,

    @c_2("original_service_date")
    var originalServiceDate: Long?=null,

    @c_2("task_ids")
    var taskIds: ArrayList<Int>?=null,

    @c_2("vendor_id")
    var vendorId: Long? =null,

    @c_2("time_taken")
    var daysTaken: Int? =null,

    @c_2("total_cost")
    var totalCost: Float?= null,

    @c_2("remarks")
    var remarks: String?=null,

    @c_2("attachments")
    var attachments: List<ServiceRecordAttachment>?=null,

    @c_2("drop_attachments")
    var dropAttachments: ArrayList<Int>?=null
    )
