package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField
@Keep
data class SocDetails(
    @JsonField("start_time")
    val startTime:String?=null,
    @JsonField("end_time")
    val endTime:String?=null,
    @JsonField("state")
    val chargingState:String?=null,
    @JsonField("charge_speed")
    val chargingSpeed:String?=null,
    @JsonField("start_soc")
    val startSoc: Int?=null,
    @JsonField("end_soc")
    val endSoc:Int?=null,
    @JsonField("time_to_full")
    val timeToFill: EvValueUnitClass?=null,
    @JsonField("soc")
    val soc: EvValueUnitClass?=null,
    @JsonField("range")
    val range: EvValueUnitClass?=null

)
