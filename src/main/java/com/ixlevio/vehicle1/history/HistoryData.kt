/*
 * Gson fills the coordinates, distance and time fields from JSON, and a caller then hands a
 * location list to invalidateAndSetPolyLineDataList, which rebuilds polyLineDataList with one
 * PolyLineData per location, in the same order.
 */
package com.ixlevio.vehicle1.history

import app.history.PolyLineData
import com.ixlevio.reports.model.ReportLocation
import com.google.gson.annotations.SerializedName

data class HistoryData(


    @SerializedName("coordinates")
    var locationList: List<ReportLocation>? = null,
    @SerializedName("distance")
    var distance: Float = 0f,
    @SerializedName("time")
    var timeStamp: Long = 0

) {
    /**
     * Declared in the class body, so the data class's equals, hashCode, copy and toString ignore
     * it.
     */
    val polyLineDataList = arrayListOf<PolyLineData>();

    fun invalidateAndSetPolyLineDataList(locationList: List<ReportLocation>) {
        val arrayLength = locationList.size

        // Clearing first makes each call replace the list instead of appending to it.
        if (polyLineDataList.isNotEmpty()) {
            polyLineDataList.clear()
        }
        for (item in 0 until arrayLength) {
            val polyLineData = PolyLineData().apply {
                latitude = locationList[item].latitude
                longitude = locationList[item].longitude
                orientation = locationList[item].orientation
                speed = locationList[item].speed
                var ts = locationList[item].receivedTs
                // A null receivedTs leaves time unset, and integer division truncates, so 12345 ms
                // gives 12.
                if (ts != null) {
                    // received timestamp is in milliseconds, stored in seconds
                    time = (ts.toLong()) / 1000
                }
            }
            polyLineDataList.add(polyLineData)
        }
    }
}
