/*
 * Presents a unit key and its display text as a SelectableItem that can be titled, searched and
 * identified.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.bottomsheet.SelectableItem
import app.ui.extensions.toLowerCaseLocalized

@Keep
data class UnitDataModel(
    val unitKey: String? = null,
    val unitText: String? = null,
) : SelectableItem() {
    override fun getTitle(): String? =
        unitText ?: ""

    /**
     * Does a case-insensitive substring match on unitText, and returns false when the query or
     * unitText is null.
     */
    override fun doesSearchPresent(string: String?) =
        string?.let {
            unitText?.toLowerCaseLocalized()?.contains(it.toLowerCaseLocalized())
        } ?: false

    /**
     * A null unitKey yields the string "null", not null.
     */
    override fun getUniqueId(): String? = unitKey.toString()
}
