/*
 * Plain holder of a value with its id, title and mandatory flag.
 */
package com.ixlevio.documents.models

data class DocumentValueObject(
    val value: String? = null,
    val id: Int? = null,
    val title: String? = null,
    val isMandatory: Boolean? = null
)
