/*
 * Holds a searched string with its place ID, area and address, all mutable.
 */
package com.ixlevio.googlePlaces.model

data class PlaceAutocomplete(
    var searchedString: String, var placeId: CharSequence, var area: CharSequence, var address: CharSequence
)
