/*
 * Describes one file option of a KYC document; Gson maps the JSON keys label, key, val and
 * mandatory onto the longer property names.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName

data class KycDocumentFileOptions(
    @SerializedName("label")
    val kycDocumentFileLabel: String? = null,
    @SerializedName("key")
    val kycDocumentFileKind: String? = null,
    @SerializedName("val")
    val kycDocumentFileValue: Int? = null,
    @SerializedName("mandatory")
    val isKycFileMandatory: Boolean? = null
)
