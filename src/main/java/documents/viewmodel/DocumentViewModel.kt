/*
 * Builds the multipart bodies used to create and update a document attached to an entity, and
 * merges document field definitions with their stored values so they can be shown or edited. The
 * repository is injected in init, and every fetch, create or update call goes straight to it.
 * Create and update first await the attachment file parts, then the form parts, and hand both
 * lists to the repository. The field-mapping methods each return a Deferred that runs on the IO
 * dispatcher inside viewModelScope.
 */
package documents.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachments.Attachment2
import com.ixlevio.documents.models.DocumentDetailsField
import com.ixlevio.documents.models.DocumentDetailsFieldValues
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentDetailsRequest
import com.ixlevio.documents.models.DocumentValueObject
import app.injection2.AppComponentHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.MultipartBody
import app.documents.DocumentRepository
import app.util.FileUploadHelper

class DocumentViewModel : ViewModel() {

    /**
     * Assigned by the inject call in init; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentRepository: DocumentRepository

    private val attachmentsKey = "attachments[]"
    private val documentTypeKey = "document_type_id"
    /**
     * Each field adds a type part and then a value part under these keys, and update mode may add
     * an id part after them, so the order of parts within a field must be kept.
     */
    private val fieldTypeKey = "document_field_values[][document_field_type_id]"
    private val fieldValueKey = "document_field_values[][value]"
    private val fieldIdKey = "document_field_values[][id]"
    private val dropAttachmentsKey = "drop_attachments[]"

    init {
        // Must run before any method that touches documentRepository.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    // Only attachments without a type are turned into file parts.
    private fun uploadAttachments(
        fieldAttachments: List<Attachment2>?
    ): Deferred<ArrayList<MultipartBody.Part>> {
        // A null list yields an empty list, and an attachment whose buildFilePart result is null
        // is dropped without error.
        return viewModelScope.async(Dispatchers.IO) {
            val attachments = ArrayList<MultipartBody.Part>()
            fieldAttachments?.forEach { attachment ->
                if (attachment.type == null) {
                    FileUploadHelper.instance.buildFilePart(attachmentsKey, Uri.parse(attachment.url))
                        ?.let { part ->
                            attachments.add(part)
                        }
                }
            }
            return@async attachments
        }
    }

    private fun buildRequestParts(
        request: DocumentDetailsRequest,
        isCreateMode: Boolean
    ): Deferred<ArrayList<MultipartBody.Part>> {
        // Example: in create mode, documentTypeId 5 with two fields and one dropped id gives 1 + 4
        // + 1 = 6 parts, with the type part first.
        return viewModelScope.async(Dispatchers.IO) {
            val parts = ArrayList<MultipartBody.Part>()

            // For adding document Type.
            parts.add(MultipartBody.Part.createFormData(documentTypeKey, request.documentTypeId.toString()))

            // Form Fields.
            if (isCreateMode) {
                // Create mode never sends value ids, even if fields carry them.
                request.documentFieldsList?.forEach { field ->
                    parts.add(MultipartBody.Part.createFormData(fieldTypeKey, field.documentFieldTypeId.toString()))
                    // A null field value is sent as an empty text.
                    parts.add(MultipartBody.Part.createFormData(fieldValueKey, field.value?.toString() ?: ""))
                }
            } else {
                request.documentFieldsList?.forEach { field ->
                    parts.add(MultipartBody.Part.createFormData(fieldTypeKey, field.documentFieldTypeId.toString()))
                    parts.add(MultipartBody.Part.createFormData(fieldValueKey, field.value?.toString() ?: ""))
                    // In update mode a field with no valueId sends only its type and value, so
                    // that field gets two parts instead of three.
                    if (field.valueId != null) {
                        // This should be in case of Update operation only.
                        parts.add(MultipartBody.Part.createFormData(fieldIdKey, field.valueId.toString()))
                    }
                }
            }

            // Each dropped id becomes its own part under the drop key, after all field parts.
            request.droppedIdList?.forEach {
                parts.add(MultipartBody.Part.createFormData(dropAttachmentsKey, it.toString()))
            }

            return@async parts
        }
    }

    /**
     * Every field gets a null value and valueId, in input order, giving an empty form built from
     * the field definitions.
     */
    fun convertFields(documentFields: List<DocumentDetailsField>): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> {
        return viewModelScope.async(Dispatchers.IO) {
            val fields = ArrayList<DocumentDetailsFieldsWithValues>()
            for (field in documentFields) {
                fields.add(
                    DocumentDetailsFieldsWithValues(
                        valueId = null,
                        title = field.title,
                        helpText = field.helpText,
                        mandatory = field.mandatory,
                        inputType = field.inputType,
                        options = field.options,
                        value = null,
                        documentFieldTypeId = field.id,
                        key = field.key,
                    )
                )
            }
            return@async fields
        }
    }

    fun fetchDocumentType(documentTypeId: Int) =
        documentRepository.getDocumentById(documentTypeId)

    /**
     * Only values whose documentFieldTypeId matches a field id produce an entry, so fields without
     * a value are left out and values without a field are dropped.
     */
    fun mapFieldsWithValues(
        fields: MutableList<DocumentDetailsField>?,
        values: MutableList<DocumentDetailsFieldValues>?
    ): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> {
        return viewModelScope.async(Dispatchers.IO) {
            val result = ArrayList<DocumentDetailsFieldsWithValues>()
            // If two fields share an id, the later one replaces the earlier in the map.
            val fieldsHashMap = HashMap<Int?, DocumentDetailsField>()
            fields?.forEach { field ->
                fieldsHashMap[field.id] = field
            }
            // Output follows the order of values: values for types 3 and 9 with fields 3 and 4
            // give one entry, for type 3.
            values?.forEach { value ->
                fieldsHashMap[value.documentFieldTypeId]?.let {
                    result.add(
                        DocumentDetailsFieldsWithValues(
                            valueId = value.id,
                            title = it.title,
                            helpText = it.helpText,
                            mandatory = it.mandatory,
                            inputType = it.inputType,
                            options = it.options,
                            value = value.value,
                            documentFieldTypeId = value.documentFieldTypeId,
                            key = it.key
                        )
                    )
                }
            }
            return@async result
        }
    }

    /**
     * Unlike mapFieldsWithValues, every field yields an entry in field order, and a field without
     * a value gets null value and valueId.
     */
    fun mapValuesToFields(
        fields: MutableList<DocumentDetailsField>?,
        values: MutableList<DocumentDetailsFieldValues>?
    ): Deferred<ArrayList<DocumentDetailsFieldsWithValues>> {
        return viewModelScope.async(Dispatchers.IO) {
            val result = ArrayList<DocumentDetailsFieldsWithValues>()

            // Mapping Values with respect to their respective field.
            val fieldValues = HashMap<Int?, DocumentDetailsFieldValues>()
            // If two values share a documentFieldTypeId, the later one wins, so only one value per
            // field is kept.
            values?.forEach { value ->
                fieldValues[value.documentFieldTypeId] = value
            }

            // Mapping Fields with respect to their values.
            fields?.forEach { field ->
                val fieldValue = fieldValues[field.id]
                result.add(
                    DocumentDetailsFieldsWithValues(
                        valueId = fieldValue?.id,
                        title = field.title,
                        helpText = field.helpText,
                        mandatory = field.mandatory,
                        inputType = field.inputType,
                        options = field.options,
                        value = fieldValue?.value,
                        documentFieldTypeId = field.id,
                        key = field.key
                    )
                )
            }
            return@async result
        }
    }

    var fields: List<DocumentDetailsFieldsWithValues>? = null
    fun fetchEntityDocuments(entityName: String, entityId: String, documentId: String) =
        documentRepository.getDocumentDetail(entityName, entityId, documentId)

    fun fetchDocument(documentId: String) =
        documentRepository.getDocumentsFor(documentId)

    var fieldValuesMap: HashMap<Int, DocumentValueObject>? = null

    /**
     * The attachment await finishes before buildRequestParts is started, so the two run one after
     * the other; if either throws, await rethrows it and uploadDocument is not called.
     */
    suspend fun createDocument(
        entityName: String,
        entityId: String,
        request: DocumentDetailsRequest
    ) = documentRepository.uploadDocument(
        entityName,
        entityId,
        uploadAttachments(request.attachmentList).await(),
        buildRequestParts(request, true).await()
    )

    /**
     * Same as createDocument, but builds the parts with isCreateMode false, so fields with a
     * valueId also send their id part.
     */
    suspend fun updateDocument(
        entityName: String,
        entityId: String,
        documentId: String,
        request: DocumentDetailsRequest
    ) = documentRepository.updateDocument(
        entityName,
        entityId,
        documentId,
        uploadAttachments(request.attachmentList).await(),
        buildRequestParts(request, false).await()
    )

    fun fetchEntityDocumentsLive(entityName: String, entityId: String, documentId: String) =
        documentRepository.getEntityDocumentDetail(entityName, entityId, documentId)
}
