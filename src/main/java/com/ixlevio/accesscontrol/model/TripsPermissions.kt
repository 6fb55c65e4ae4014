/*
 * Holds the trip permission flags that Gson reads from the JSON keys named in each SerializedName
 * annotation.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName
/**
 * Every flag is a nullable Boolean that defaults to false, so readers must handle null as well as
 * true and false.
 */
data class TripsPermissions(
        @SerializedName("read")
        val isReadable: Boolean? = false,
        @SerializedName("write")
        val isWritable: Boolean? = false,
        @SerializedName("track")
        val track: Boolean? = false,
        @SerializedName("write_document")
        val writeDocument: Boolean? = false,
        @SerializedName("share_trip")
        val shareTrip: Boolean? = false,
        @SerializedName("trip_schedule")
        val tripSchedule: Boolean? = false,
        @SerializedName("trip_route")
        val tripRoute: Boolean? = false
)
