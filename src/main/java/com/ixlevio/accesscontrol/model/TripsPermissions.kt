package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName as c_2
/**
 * Every flag is nullable even though it defaults to false, so a permission check has to treat null
 * like false.
 */
data class TripsPermissions(
        @c_2("read")
        val isReadable: Boolean? = false,
        @c_2("write")
        val isWritable: Boolean? = false,
        @c_2("track")
        val track: Boolean? = false,
        @c_2("write_document")
        val writeDocument: Boolean? = false,
        @c_2("share_trip")
        val shareTrip: Boolean? = false,
        @c_2("trip_schedule")
        val tripSchedule: Boolean? = false,
        @c_2("trip_route")
        val tripRoute: Boolean? = false
)
