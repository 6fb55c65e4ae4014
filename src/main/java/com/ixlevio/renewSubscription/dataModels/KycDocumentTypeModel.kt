/*
 * Top-level KYC response holding the document types listed under kyc_document_types.
 */
package com.ixlevio.renewSubscription.dataModels

import com.google.gson.annotations.SerializedName

data class KycDocumentTypeModel(
    @SerializedName("kyc_document_types")
    val kycDocumentTypes: List<KycDocumentModel>? = null
)
