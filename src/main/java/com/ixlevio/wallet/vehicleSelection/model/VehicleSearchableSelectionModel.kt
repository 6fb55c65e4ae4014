/*
 * Wraps one vehicle number and its selection flag as a searchable list item. Search is a
 * case-insensitive substring test, and equality and hashing cover both fields.
 */
package com.ixlevio.wallet.vehicleSelection.model

import app.base.SearchStateProvider as SearchableItem
import app.ui.extensions.toLowerCaseLocalized

data class VehicleSearchableSelectionModel(
    var vehicleNumber: String? = null,
    var isSelected: Boolean? = false
) : SearchableItem {

    /**
     * Lowercases both sides and tests containment, ignoring case. subSequence(0, length) keeps the
     * whole query, and a null query becomes "", which every non-null number contains. A null
     * vehicleNumber never matches. Example: number "AB12" with query "b1" gives true.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        return vehicleNumber?.toLowerCaseLocalized()?.contains(
            query?.toLowerCaseLocalized()?.subSequence(
                0,
                query.length
            ) ?: "", true
        ) ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VehicleSearchableSelectionModel

        if (vehicleNumber != other.vehicleNumber) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Combines both fields with factor 31, counting null as 0, to match equals. Because the fields
     * are var, changing isSelected changes the hash.
     */
    override fun hashCode(): Int {
        var result = vehicleNumber?.hashCode() ?: 0
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }
}
