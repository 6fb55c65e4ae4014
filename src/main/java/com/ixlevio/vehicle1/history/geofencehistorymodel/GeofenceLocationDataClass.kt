/*
 * Bundles an optional map coordinate, address text and time value, each defaulting to null.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.android.gms.maps.model.LatLng

data class GeofenceLocationDataClass(var latLng: LatLng? = null,
                                var address: String? = null, val time: Long? = null)
