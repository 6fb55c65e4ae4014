/*
 * Describes one vehicle icon choice: custom and selected flags, icon kind, numeric id and service
 * URL.
 */
package com.ixlevio.syleTia.model

import androidx.annotation.Keep

@Keep
data class VehicleIconDeviceModel(
    var isCustom: Boolean? = false,
    var serviceUrl:String?=null,
    var isSelected:Boolean?=false,
    var iconKind:String?=null,
    var vehicleIconId:Int?=null
)
