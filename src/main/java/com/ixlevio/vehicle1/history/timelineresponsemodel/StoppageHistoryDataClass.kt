package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.android.gms.maps.model.LatLng

/** One numbered stop on the history map: where, what the vehicle was doing, when and how long. */
data class StoppageHistoryDataClass(
    var latlong: LatLng? = null,
    var movementStatus: String? = null,
    var stoppageDate: String? = null,
    var stoppageTimeDifference: String? = null,
    var locationAddress: String? = null
)
