/*
 * Holds one charging record that Gson reads from snake_case JSON keys. Every field defaults to
 * null, so a key missing from the JSON leaves its field null.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
@Keep
data class SocDetails(
    @SerializedName("start_time")
    val startTime:String?=null,
    @SerializedName("end_time")
    val endTime:String?=null,
    @SerializedName("state")
    val chargingState:String?=null,
    @SerializedName("charge_speed")
    val chargingSpeed:String?=null,
    @SerializedName("start_soc")
    val startSoc: Int?=null,
    @SerializedName("end_soc")
    val endSoc:Int?=null,
    @SerializedName("time_to_full")
    val timeToFill: EvValueUnitClass?=null,
    @SerializedName("soc")
    val soc: EvValueUnitClass?=null,
    @SerializedName("range")
    val range: EvValueUnitClass?=null

)
