/*
 * Billing address record that works as a selectable item: it is shown by name, found by name
 * search and identified by its client code.
 */
package com.ixlevio.renewSubscription.dataModels

import app.bottomsheet.SelectableItem
import app.ui.extensions.toLowerCaseLocalized
import com.google.gson.annotations.SerializedName
data class BillingAddressModel(
    val name: String? = null,
    val email: String? = null,
    val address: String? = null,
    val gstin: String? = null,
    @SerializedName("client_code")
    val clientCode: String? = null
) : SelectableItem() {
    /**
     * Case-insensitive substring match on name. A null query or a null name gives false, and an
     * empty query matches any non-null name.
     */
    override fun doesSearchPresent(searchQuery: String?): Boolean = searchQuery != null &&
        (name?.toLowerCaseLocalized()?.contains(searchQuery.toLowerCaseLocalized()) ?: false)

    override fun getTitle(): String? = name

    /**
     * A null client code becomes an empty id, so all such items share the same id.
     */
    override fun getUniqueId(): String = clientCode.orEmpty()
}
