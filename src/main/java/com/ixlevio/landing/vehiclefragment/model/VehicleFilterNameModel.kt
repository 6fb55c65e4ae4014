/*
 * Label/value option for a SelectableItem list: it is shown and searched by label and identified
 * by value.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.annotation.Keep
import app.ui.extensions.toLowerCaseLocalized
import app.bottomsheet.SelectableItem

@Keep
data class VehicleFilterNameModel(
    val label: String? = null,
    val value: String? = null
) : SelectableItem() {
    override fun getTitle(): String? {
        return label
    }

    /**
     * Case-insensitive substring match, so "tru" matches "Truck"; a null label or null query gives
     * false.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        label?.toLowerCaseLocalized()?.let {
            if (query != null) {
                if (it.contains(query.toLowerCaseLocalized(), false)) return true
            }
        }
        return false
    }

    /**
     * A null value yields the id "null".
     */
    override fun getUniqueId(): String {
        return value.toString()
    }
}
