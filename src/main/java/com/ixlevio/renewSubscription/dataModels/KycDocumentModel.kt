/*
 * Presents one KYC document kind, with its file options and additional details, as a searchable
 * selectable item whose label is both title and unique key.
 */
package com.ixlevio.renewSubscription.dataModels

import app.bottomsheet.SelectableItem
import com.google.gson.annotations.SerializedName
import app.ui.extensions.toLowerCaseLocalized as normalizeForSearch

data class KycDocumentModel(
    @SerializedName("label")
	val kycDocumentLabel: String? = null,
    @SerializedName("values")
	val kycDocumentFileOptions: List<KycDocumentFileOptions>? = null,
    @SerializedName("additional_details")
    val kycAdditionalDetails: AdditionalKycDetails? = null) : SelectableItem() {

	override fun getTitle(): String? {
		return kycDocumentLabel
	}

	/**
	 * Two documents with equal labels share this id, and a null label gives an empty string.
	 */
	override fun getUniqueId(): String {
		return kycDocumentLabel ?: ""
	}

	override fun doesSearchPresent(searchString: String?): Boolean {
		return searchString?.let { kycDocumentLabel?.normalizeForSearch()?.contains(it.normalizeForSearch()) } == true
	}
}
