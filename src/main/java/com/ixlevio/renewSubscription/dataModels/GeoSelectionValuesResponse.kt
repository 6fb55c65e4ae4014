/*
 * Carries the list of geographic options nested inside a geographic selection response.
 */
package com.ixlevio.renewSubscription.dataModels

data class GeoSelectionValuesResponse(
    var values: List<GeoSelectionModel>? = null
)
