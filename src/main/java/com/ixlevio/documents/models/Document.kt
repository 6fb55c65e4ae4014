package com.ixlevio.documents.models

import app.base.SearchStateProvider
import app.cache.CacheEntry
import app.ui.extensions.toLowerCaseLocalized
import com.ixlevio.valraVex.models.ValraVexListItem
import com.google.gson.annotations.SerializedName

/**
 * A data class representing a Document.
 *
 * @property id The unique identifier for the document.
 * @property documentTypeName The name of the document type.
 * @property entityId The unique identifier for the entity associated with the document.
 * @property documentTypeId The unique identifier for the document type.
 * @property entityType The type of entity associated with the document.
 * @property name The name of the document.
 * @property phoneNumber The phone number associated with the entity.
 * @property expiryDate The expiry date of the document.
 * @property lastModified The last modified timestamp of the document.
 * @property creationDate The creation timestamp of the document.
 * @property hasExpiry Indicates whether the document has an expiry date.
 * @property reminder The reminder associated with the document.
 */
data class Document(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("document_type_name")
    val documentTypeName: String? = null,
    @SerializedName(ENTITY_ID)
    val entityId: Int? = null,
    @SerializedName(DOCUMENT_TYPE_ID)
    val documentTypeId: Int? = null,
    @SerializedName(ENTITY_TYPE)
    val entityType: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("entity_phone_number")
    val phoneNumber: String? = null,
    @SerializedName(EXPIRY_DATE_KEY)
    val expiryDate: Long? = null,
    @SerializedName("updated_at")
    val lastModified: Long? = null,
    @SerializedName("created_at")
    val creationDate: Long? = null,
    @SerializedName("has_expiry")
    val hasExpiry: Boolean? = null,
    @SerializedName(REMINDER)
    var reminder: ValraVexListItem? = null,
) : CacheEntry(), SearchStateProvider {
    /**
     * Built from id alone. A null id becomes the string "null", so every document without an id
     * gets the same key.
     */
    override fun getUniqueId(): String {
        return id.toString()
    }

    companion object {
        const val OTHER = "others"
        const val CONSIGNER = "company"
        const val VEHICLE = "vehicle"
        const val DRIVER = "driver"
        const val USER = "user"
        const val ENTITY_USER = "users"
        const val ENTITY_DRIVER = "drivers"
        const val ENTITY_CONSIGNER = "companies"
        const val ENTITY_VEHICLE = "vehicles"
        /**
         * DOCUMENT_TYPE_ID, ENTITY_ID, ENTITY_TYPE, REMINDER and EXPIRY_DATE_KEY are also the
         * annotation arguments on the constructor fields above, so changing one of these values
         * changes those annotations too.
         */
        const val DOCUMENT_TYPE_ID = "document_type_id"
        const val DOCUMENT_ID = "document_id"
        const val ENTITY_ID = "entity_id"
        const val CATEGORY_TITLE = "category"
        const val ENTITY_VALUE = "entity_value"
        const val TEMPLATE_NAME = "template_name"
        const val ENTITY_HEADING = "entity_heading"
        const val ENTITY_TYPE = "entity_type"
        const val ENTRY_SOURCE = "entry_source"
        const val SOURCE_DASHBOARD_DOCUMENT_LIST = "dashboard_document_list"
        const val SOURCE_DOCUMENT_SHEET = "document_sheet"
        const val SOURCE_DOCUMENT_SHEET_OTHER = "document_sheet_other"
        const val SOURCE_DRIVER_PROFILE = "driver_profile"
        const val SOURCE_VEHICLE_DETAILS_TO_PER_TEMPLATE = "vehicle_details_to_per_template"
        const val SOURCE_VEHICLE_DETAILS_TO_DOC_DETAILS = "vehicle_details_to_doc_details"
        const val SOURCE_ADD_NEW_ENTITY_FROM_ADD_DOCUMENT = "add_new_entity_from_add_document"
        const val SOURCE_ADD_NEW_ENTITY = "add_new_entity"
        const val SOURCE_DOCUMENT_REMINDER = "source_document_reminder"
        const val SOURCE_SERVICE_RECORD_VEHICLE = "select_service_record_vehicle"
        const val NAV_GRAPH_RES = "nav_graph_res"
        const val IS_EDITABLE = "is_editable"
        const val ATTACHMENT_LIST = "attachment_list"
        const val ATTACHMENT_POSITION = "attachment_position"
        const val REMINDER = "reminder"
        const val EXPIRY_DATE_KEY = "expiry_date"

        /**
         * Returns a new Document carrying every field of the given one. When given null, it
         * returns one with all fields null. The reminder is passed by reference, so both instances
         * share the same reminder object.
         */
        fun getNewDocumentToUpdateInDocumentManager(document: Document?): Document {
            return Document(
                documentTypeName = document?.documentTypeName,
                entityId = document?.entityId,
                entityType = document?.entityType,
                name = document?.name,
                phoneNumber = document?.phoneNumber,
                lastModified = document?.lastModified,
                creationDate = document?.creationDate,
                documentTypeId = document?.documentTypeId,
                id = document?.id,
                expiryDate = document?.expiryDate,
                hasExpiry = document?.hasExpiry,
                reminder = document?.reminder
            )
        }
    }

    /**
     * True when the lowercased key is found in the lowercased type name, name or phone number.
     * These are checked in that order, stopping at the first hit. A null key always gives false,
     * and a null field never matches.
     */
    override fun doesSearchPresent(searchString: String?): Boolean {
        return searchString?.let { key ->
            documentTypeName?.let { it.toLowerCaseLocalized() }?.contains(
                key.toLowerCaseLocalized()
            ) == true ||
                    name?.let { it.toLowerCaseLocalized() }?.contains(
                        key.toLowerCaseLocalized()
                    ) == true ||
                    phoneNumber?.let { it.toLowerCaseLocalized() }?.contains(
                        key.toLowerCaseLocalized()
                    ) == true
        } ?: false

    }
}
