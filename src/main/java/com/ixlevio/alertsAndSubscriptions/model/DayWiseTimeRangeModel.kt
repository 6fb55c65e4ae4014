/*
 * Holds Gson-parsed day_wise_time_range data, where each day key maps to a list of string maps.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
data class DayWiseTimeRangeModel(
    @SerializedName("day_wise_time_range")
    var dayWiseTimeRangeModel: HashMap<String, ArrayList<HashMap<String, String>>>? = null
) {
    companion object {
        fun getTimeRangeFromHashMap(data: Map<String, String?>): TimeRange {
            // Round-trips the map through JSON so Gson can fill a TimeRange, so the map keys must
            // match its serialized field names.
            val jsonString = Gson().toJson(data).toString()
            return Gson().fromJson(
                jsonString,
                TimeRange::class.java
            )
        }
    }
}
