/*
 * Top-level response envelope holding a success flag and the wrapped geographic values.
 */
package com.ixlevio.renewSubscription.dataModels

data class GeoSelectionResponse(
    var success: Boolean? = null,
    var data: GeoSelectionValuesResponse? = null,
)
