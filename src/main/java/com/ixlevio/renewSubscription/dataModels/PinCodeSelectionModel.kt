/*
 * Wraps one pin code as a SelectableItem so it can be listed and searched, with the pin code
 * itself serving as both title and unique id.
 */
package com.ixlevio.renewSubscription.dataModels

import app.bottomsheet.SelectableItem

import app.ui.extensions.toLowerCaseLocalized

data class PinCodeSelectionModel(var pinCode: String? = null) : SelectableItem() {

    override fun getTitle(): String? {
        return pinCode
    }

    // A missing query never matches
    override fun doesSearchPresent(searchQuery: String?): Boolean {
        if (searchQuery == null) {
            return false
        }
        // Case-insensitive substring match; a null pinCode yields false.
        return pinCode?.toLowerCaseLocalized()?.contains(searchQuery.toLowerCaseLocalized())
                ?: false
    }

    override fun getUniqueId(): String {
        // A null pin code maps to an empty id, so all null entries share one id.
        return pinCode ?: ""
    }
}
