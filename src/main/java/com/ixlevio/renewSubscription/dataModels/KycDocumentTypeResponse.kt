/*
 * Wraps a success flag and a KycDocumentTypeModel payload, both nullable.
 */
package com.ixlevio.renewSubscription.dataModels

data class KycDocumentTypeResponse(val success:Boolean?=null,val data:KycDocumentTypeModel?=null)
