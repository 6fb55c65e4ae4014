/*
 * Wraps the partner REST API for document templates, document entries and the entities they belong
 * to. Most methods build a Retrofit call, enqueue it with a RetryingCallback, and return a fresh
 * LiveData. That LiveData receives a ResultHolder carrying either the body or the Throwable.
 * loadEmptyState instead publishes through a shared flow, searchDocuments and loadDocumentCount
 * report through a lambda, and fetchDocumentsSync runs on the caller's thread. When the entity
 * name is the literal "others", several methods switch to endpoints that take no entity id.
 */
package app.documents

import app.api.PartnerApi
import app.config2.ResultHolder
import app.network.SubmitResult
import app.network.RetryingCallback
import app.util.LoggerHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.AddEntityRequestModel
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.AddVehicleRequest
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import com.ixlevio.documents.models.DocumentDetail
import com.ixlevio.documents.models.DocumentEmptyStateModel
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.models.Template
import com.ixlevio.documents.models.TemplateDocument
import com.ixlevio.documents.models.DocumentDetailsField as Field
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import java.io.IOException

/**
 * This class interacts with the REST api service for document management (documents)
 * And documents belonging to various entities(user,vehicle etc)
 */
class DocumentRepository(
    private val httpApiService: PartnerApi,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Created with the default MutableSharedFlow settings, so there is no replay and no buffer. A
     * result emitted while nobody collects is dropped, and emit suspends until every active
     * collector has taken the value.
     */
    private val mutableEvents: MutableSharedFlow<SubmitResult<Any>> = MutableSharedFlow()
    /**
     * Read-only view of mutableEvents for collectors; at present only loadEmptyState emits into
     * it.
     */
    val events: SharedFlow<SubmitResult<Any>> = mutableEvents
    /**
     * Exposes the injected dispatcher that the emitting coroutines in loadEmptyState run on.
     */
    fun getDispatcher() = defaultDispatcher

    /**
     * Fetches the empty-state model and reports it only through events, never through a return
     * value. A body becomes Success, a null body becomes Failure, and an error becomes Error
     * carrying the throwable's message.
     */
    fun loadEmptyState() {
        httpApiService.getDocumentEmptyState()
            .enqueue(object : RetryingCallback<DocumentEmptyStateModel>() {
                override fun handleSuccess(
                    call: Call<DocumentEmptyStateModel>,
                    response: Response<DocumentEmptyStateModel>
                ) {
                    // A new CoroutineScope is built for each emission because emit is a suspend
                    // function and this callback is not. Nothing keeps or cancels that scope.
                    CoroutineScope(getDispatcher()).launch {
                        // The elvis operator runs the Failure emission when the body is null.
                        response.body()?.let {
                            mutableEvents.emit(SubmitResult.Success(it))
                        } ?: mutableEvents.emit(SubmitResult.Failure())
                    }
                }

                // Only the message is passed on, and that message may be null.
                override fun handleError(call: Call<DocumentEmptyStateModel>, t: Throwable) {
                    CoroutineScope(getDispatcher()).launch {
                        mutableEvents.emit(SubmitResult.Error(t.message))
                    }
                }
            })

    }

    /**
     * Loads the templates for an entity type and id. Each call returns its own LiveData, whose
     * single ResultHolder is filled once.
     */
    fun getEntityDocuments(
        entityName: String,
        entityId: String
    ): LiveData<ResultHolder<List<Template?>?>> {
        val entityLiveData = MutableLiveData<ResultHolder<List<Template?>?>>()
        val resultBroker: ResultHolder<List<Template?>?> =
            ResultHolder()
        // For "others" the id is ignored and the type-level template endpoint is used. Any other
        // name hits the endpoint keyed by both name and id.
        val apiCall: Call<List<Template?>?> = if (entityName == "others") httpApiService.getEntityTemplates(entityName) else httpApiService.getEntityTemplatesById(entityName,entityId)
        apiCall.enqueue(object : RetryingCallback<List<Template?>?>() {
            override fun handleSuccess(
                call: Call<List<Template?>?>,
                response: Response<List<Template?>?>
            ) {
                // A successful response with a null body sets nothing, so observers of the
                // returned LiveData never receive a value.
                response?.body()?.let {
                    resultBroker.setValue(it)
                    // Assigning value rather than posting requires this callback to run on the
                    // main thread, as LiveData enforces.
                    entityLiveData.value = resultBroker
                }
            }
            // The same holder instance is published, now carrying the error instead of a value.
            override fun handleError(call: Call<List<Template?>?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })
        return entityLiveData
    }


    /**
     * Sends the attachment and detail multipart parts as one upload and returns the created
     * DocumentDetail through LiveData.
     */
    fun uploadDocument(
        entityName: String,
        entityId: String,
        attachmentParts: ArrayList<MultipartBody.Part>,
        docDetailsParts: ArrayList<MultipartBody.Part>,
    ): LiveData<ResultHolder<DocumentDetail>> {
        val entityLiveData = MutableLiveData<ResultHolder<DocumentDetail>>()
        val resultBroker: ResultHolder<DocumentDetail> =
            ResultHolder()
        // For "others", entityId is not sent and the document is uploaded against the entity type
        // alone.
        val apiCall: Call<DocumentDetail> = if (entityName == "others")httpApiService.uploadEntityDocument(entityName, attachmentParts, docDetailsParts) else
        httpApiService.uploadDocument(entityName,entityId,attachmentParts, docDetailsParts)
        apiCall.enqueue(object : RetryingCallback<DocumentDetail?>() {
            override fun handleSuccess(
                call: Call<DocumentDetail?>,
                response: Response<DocumentDetail?>
            ) {
                // As elsewhere, a null body on success leaves the LiveData unset.
                response?.body()?.let {
                    resultBroker.setValue(it)
                    entityLiveData.value = resultBroker
                }
            }
            override fun handleError(call: Call<DocumentDetail?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })
        return entityLiveData
    }
    /**
     * Replaces the parts of an existing document identified by documentId. The result flows
     * through the same holder-and-LiveData path as uploadDocument.
     */
    fun updateDocument(
        entityName: String,
        entityId: String,
        documentId: String,
        attachmentParts: ArrayList<MultipartBody.Part>,
        docDetailsParts: ArrayList<MultipartBody.Part>,
    ): LiveData<ResultHolder<DocumentDetail>> {
        val entityLiveData = MutableLiveData<ResultHolder<DocumentDetail>>()
        val resultBroker: ResultHolder<DocumentDetail> =
            ResultHolder()
        // Both branches carry documentId, but only the non-"others" branch also carries entityId.
        val apiCall: Call<DocumentDetail> = if (entityName == "others")httpApiService.updateDocumentDetails(entityName, documentId,attachmentParts, docDetailsParts) else
        httpApiService.updateDocumentEntry(entityName,entityId,documentId,attachmentParts, docDetailsParts)
        apiCall.enqueue(object : RetryingCallback<DocumentDetail?>() {
            override fun handleSuccess(
                call: Call<DocumentDetail?>,
                response: Response<DocumentDetail?>
            ) {
                response?.body()?.let {
                    resultBroker.setValue(it)
                    entityLiveData.value = resultBroker
                }
            }

            override fun handleError(call: Call<DocumentDetail?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })
        return entityLiveData
    }
    /**
     * Reads a single document's details, either by entity name and document id for "others" or by
     * name, entity id and document id.
     */
    fun getEntityDocumentDetail(
        entityName: String,
        entityId: String,
        documentId: String
    ): LiveData<ResultHolder<DocumentDetail>> {
        val entityLiveData = MutableLiveData<ResultHolder<DocumentDetail>>()
        val resultBroker: ResultHolder<DocumentDetail> =
            ResultHolder()
        val apiCall: Call<DocumentDetail> = if (entityName == "others")httpApiService.getDocumentDetails(entityName, documentId) else
        httpApiService.getDocumentEntry(entityName,entityId,documentId)
        apiCall.enqueue(object : RetryingCallback<DocumentDetail?>() {
            override fun handleSuccess(
                call: Call<DocumentDetail?>,
                response: Response<DocumentDetail?>
            ) {
                response?.body()?.let {
                    resultBroker.setValue(it)
                    entityLiveData.value = resultBroker
                }
            }
            override fun handleError(call: Call<DocumentDetail?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })
        return entityLiveData
    }
    /**
     * Despite its name, this method issues delete calls. It returns the response body as the
     * DocumentDetail result.
     */
    fun getDocumentDetail(
        entityName: String,
        entityId: String,
        documentId: String
    ): LiveData<ResultHolder<DocumentDetail>> {
        val entityLiveData = MutableLiveData<ResultHolder<DocumentDetail>>()
        val resultBroker: ResultHolder<DocumentDetail> =
            ResultHolder()
        // For "others" the delete is addressed by entity name and document id only; otherwise
        // entityId is included as well.
        val apiCall: Call<DocumentDetail> = if (entityName == "others")httpApiService.deleteDocument(entityName, documentId) else
        httpApiService.deleteDocumentEntry(entityName,entityId,documentId)
        apiCall.enqueue(object : RetryingCallback<DocumentDetail?>() {
            override fun handleSuccess(
                call: Call<DocumentDetail?>,
                response: Response<DocumentDetail?>
            ) {
                response?.body()?.let {
                    resultBroker.setValue(it)
                    // The local copy is evicted only after a success that has a body. It happens
                    // before observers are notified, so they see the cache already updated.
                    DocumentManager.getInstance().evictDocument(documentId)
                    entityLiveData.value = resultBroker
                }
            }

            override fun handleError(call: Call<DocumentDetail?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })
        return entityLiveData
    }
    /**
     * Pages through template documents filtered by entity types. It reports through the lambda
     * instead of LiveData, and any of the three entity arguments may be null.
     */
    fun searchDocuments(
        entityName: String?,
        entityId: String?,
        entityTypes: String?,
        perPage: Int,
        indexPage: Int,
        documentListResponseCallback: (response: List<TemplateDocument>?) -> Unit
    ) {
        // A null entityName does not equal "others", so it goes to the entity-scoped endpoint with
        // the nulls passed through.
        val apiCall: Call<List<TemplateDocument>> = if (entityName == "others")httpApiService.getDocumentsByEntityType(entityName, entityTypes, perPage, indexPage) else
        httpApiService.getEntityTemplateDocuments(entityName,entityId,entityTypes, perPage, indexPage)

        apiCall.enqueue(object : RetryingCallback<List<TemplateDocument>>() {
            override fun handleSuccess(
                call: Call<List<TemplateDocument>?>,
                response: Response<List<TemplateDocument>?>
            ) {
                // The lambda is not called on a success with a null body, so callers waiting on it
                // get no signal in that case.
                response?.body()?.let {
                   documentListResponseCallback(it)
                }
            }

            // Errors reach the caller as a null list, and the throwable itself is discarded.
            override fun handleError(call: Call<List<TemplateDocument>?>?, e: Throwable) {
                documentListResponseCallback(null)
            }
        })
    }

    /**
     * Fetches the detail field definitions for one document id and delivers them through the usual
     * ResultHolder LiveData.
     */
    fun getDocumentsFor(documentId: String): LiveData<ResultHolder<List<Field>>> {
        val entityLiveData = MutableLiveData<ResultHolder<List<Field>>>()
        val resultBroker = ResultHolder<List<Field>>()
        // Unlike the other methods, the call is enqueued directly rather than being held in a
        // local variable first.
        httpApiService.getDocumentFieldTypes(documentId).enqueue(object : RetryingCallback<List<Field>?>(){
            override fun handleSuccess(call: Call<List<Field>?>?, response: Response<List<Field>?>?) {
                response?.body()?.let {
                    resultBroker.setValue(it)
                    entityLiveData.value = resultBroker
                }
            }

            override fun handleError(call: Call<List<Field>?>?, t: Throwable?) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })

        return entityLiveData
    }

    /**
     * Creates an entity record and returns the server's DocumentSearch for it. The endpoint is
     * chosen by the runtime type of the request model.
     */
    fun addEntity(
        entity: String,
        addEntityRequest: AddEntityRequestModel
    ): LiveData<ResultHolder<DocumentSearch>> {
        val entityLiveData = MutableLiveData<ResultHolder<DocumentSearch>>()
        val resultBroker: ResultHolder<DocumentSearch> =
            ResultHolder()

        val apiCall: Call<DocumentSearch>
        // Each branch assigns apiCall exactly once, which is what lets the val be initialised
        // inside the when.
        when(addEntityRequest){
            is AddVehicleRequest -> {
                apiCall = httpApiService.createVehicleEntry(entity,addEntityRequest as AddVehicleRequest)
            }
            is AddDriverRequest -> {
                apiCall = httpApiService.createDriverEntry(entity,addEntityRequest as AddDriverRequest)
            }
            is AddConsignerRequest -> {
                apiCall = httpApiService.createConsignerEntry(entity,addEntityRequest as AddConsignerRequest)
            }
            else -> {
                // Any request that is not a vehicle, driver or consigner request is cast to
                // AddUserRequest. A different subtype would throw ClassCastException here, before
                // any call is made.
                apiCall = httpApiService.createEntity(entity,addEntityRequest as AddUserRequest)
            }

        }

        apiCall.enqueue(object : RetryingCallback<DocumentSearch?>() {
            override fun handleSuccess(
                call: Call<DocumentSearch?>,
                response: Response<DocumentSearch?>
            ) {
                response?.body()?.let {
                    resultBroker.setValue(it)
                    entityLiveData.value = resultBroker
                }
            }

            override fun handleError(call: Call<DocumentSearch?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })

        return entityLiveData
    }

    /**
     * Lists the entities of the given type. Both the list and its elements may be null in the
     * delivered holder.
     */
    fun getDocumentsByType(entity: String): LiveData<ResultHolder<List<DocumentSearch?>?>> {
        val entityLiveData = MutableLiveData<ResultHolder<List<DocumentSearch?>?>>()
        val resultBroker: ResultHolder<List<DocumentSearch?>?> =
            ResultHolder()
        val apiCall: Call<List<DocumentSearch?>?> = httpApiService.getDocumentEntities(entity)
        apiCall.enqueue(object : RetryingCallback<List<DocumentSearch?>?>() {
            override fun handleSuccess(
                call: Call<List<DocumentSearch?>?>,
                response: Response<List<DocumentSearch?>?>
            ) {
                response?.body()?.let {
                    resultBroker.setValue(it)
                    entityLiveData.value = resultBroker
                }
            }
            override fun handleError(call: Call<List<DocumentSearch?>?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }
        })
        return entityLiveData
    }

    /**
     * Loads one document by its numeric id and also stores it through DocumentManager.
     */
    fun getDocumentById(id: Int): LiveData<ResultHolder<Document>> {
        val entityLiveData = MutableLiveData<ResultHolder<Document>>()
        val resultBroker: ResultHolder<Document> =
            ResultHolder()
        val apiCall: Call<Document> = httpApiService.getDocument(id)
        apiCall.enqueue(object : RetryingCallback<Document?>() {
            override fun handleSuccess(
                call: Call<Document?>,
                response: Response<Document?>
            ) {
                response?.body()?.let {
                    resultBroker.setValue(it)
                    // The document is saved to the manager before the LiveData fires, so observers
                    // reading the manager see the fresh copy.
                    DocumentManager.getInstance().saveDocument(it)
                    entityLiveData.value = resultBroker
                }
            }
            override fun handleError(call: Call<Document?>?, t: Throwable) {
                resultBroker.setError(t)
                entityLiveData.value = resultBroker
            }

        })
        return entityLiveData
    }

    /**
     * Blocks the calling thread on execute(), so it must run off the Android main thread, where
     * network calls are rejected.
     */
    fun fetchDocumentsSync(
        perPage: Int,
        indexPage: Int,
        documentResponseCallback: (List<Document>?) -> Unit) {
        try {
            // Only IOException is caught. Any other exception thrown by the call or by the
            // callback propagates to the caller.
            val response = httpApiService.getDocuments(perPage, indexPage).execute()
            // A successful response with a null body invokes no callback. HTTP error codes report
            // null.
            if (response.isSuccessful) {
                response.body()?.let { documents ->
                    documentResponseCallback(documents)
                }
            } else {
              documentResponseCallback(null)
            }
        } catch (e: IOException) {
              // The callback runs before the log line, so an exception thrown inside the callback
              // would skip the logging.
              documentResponseCallback(null)
            LoggerHelper.INSTANCE.logInfo(e.message.toString())
        }
    }

    /**
     * Fetches the per-type document counts asynchronously. It passes the model to the callback on
     * success and null on error.
     */
    fun loadDocumentCount(documentCountResponseCallback:(DocumentCount?) -> Unit) {
        val call:Call<DocumentCount> = httpApiService.getDocumentTypeCounts()
        call.enqueue(object : RetryingCallback<DocumentCount>() {
            override fun handleSuccess(call: Call<DocumentCount>?, response: Response<DocumentCount>?) {
                // Both the response and its body are null-checked, and the callback is skipped
                // entirely when the body is missing.
                response?.let {
                    it.body()?.let {
                        documentCountResponseCallback(it)
                    }
                }
            }
            override fun handleError(call: Call<DocumentCount>, e: Throwable) {
                documentCountResponseCallback(null)
            }
        })
    }
}
