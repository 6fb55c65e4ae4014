package app.documents

import com.ixlevio.valraVex.models.ValraVexListItem
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import app.cache.expiry.IdentifiedDataStore
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.injection2.AppComponentHolder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the fetched Document records in an IdentifiedDataStore, fills it by paging through
 * documentsRepository, and posts DocumentMessageEvent notices on the default EventBus whenever the
 * set changes.
 */
class DocumentManager : IdentifiedDataStore<Document>() {
    /**
     * Page size used both to work out the page count and as the per-page step of offset and limit.
     */
    private val PAGE_SIZE_LIMIT : Int = 100
    @Inject
    lateinit var documentsRepository: DocumentRepository
    var fetchJob: Job? = null
        private set
    override fun isImmediateInit(): Boolean {
        return true
    }

    override fun createChildren(): List<Initialisable> {
        return emptyList()
    }

    override fun createInitialisedEvent(): InitialisableEvent {
        return InitialisableEvent("document_data_manager_initialised",this)
    }

    init {
        // Injection runs in init, so documentsRepository is set before any reload can touch it.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    private fun fetchDocumentPages(documentCount: DocumentCount) {
        val totalDocuments =
            documentCount.Vehicle + documentCount.Company + documentCount.Driver + documentCount.Others + documentCount.User
        // Pages are rounded up: for 250 documents, 250 / 100 gives 2, the remainder of 50 adds
        // one, so 3 pages. A total of 0 gives 0 pages, the loop is skipped and an empty list is
        // handed on.
        var totalPages: Int = totalDocuments / PAGE_SIZE_LIMIT
        if (totalDocuments % PAGE_SIZE_LIMIT != 0) {
            totalPages++
        }
        val offset = 0
        val limit = PAGE_SIZE_LIMIT
        var currentOffset = offset
        var currentLimit = limit
        val documentList = ArrayList<Document>()
        // The job is kept in fetchJob so reloadDocuments, isDocumentsLoading and release can see
        // or cancel the fetch in progress.
        fetchJob = CoroutineScope(Dispatchers.IO).launch {
            for (page in 1..totalPages) {
                // Stop paging once this fetch has been cancelled.
                if (!isActive) {
                    break
                }
                // Results arrive through the callback and accumulate in documentList. The store
                // itself is not touched until every page has been requested.
                documentsRepository.fetchDocumentsSync(
                    currentOffset,
                    currentLimit
                ) { documentResponse ->
                    if (documentResponse != null) {
                        documentList.addAll(documentResponse)
                    } else {
                        // A null page cancels the whole fetch. The next loop check then breaks,
                        // and the isActive test after the loop skips handing on the partial list,
                        // so the store keeps its previous contents.
                        fetchJob?.cancel()
                    }
                }
                // For 3 pages, the offsets run 0, 100, 200 and currentLimit runs 100, 200, 300.
                currentOffset += PAGE_SIZE_LIMIT
                currentLimit += PAGE_SIZE_LIMIT
            }
            // The loaded list is only handed on if the fetch was not cancelled by a null page or
            // by release.
            if (isActive) handleDocumentsLoaded(documentList)
        }


    }

    private fun handleDocumentsLoaded(documents:Collection<Document>?) {
        // The full accumulated list goes to replaceAll in one call, and only after the last page.
        replaceAll(documents as MutableCollection<Document>?)
        val messageEvent =
            DocumentMessageEvent("doc_list_fetched")
        EventBus.getDefault().post(messageEvent)
        startIfNeeded()
    }



    /**
     *
     * Removes a document from the store and asks the document list to refresh.
     */
    fun evictDocument(documentId: String) {
        // The event below is posted whether or not the id was present.
        if(getDataMap().containsKey(documentId)){
            getDataMap().remove(documentId)
        }
        val messageEvent = DocumentMessageEvent("refresh_document_list")
        EventBus.getDefault().post(messageEvent)
    }

    override fun release() {
        // Clearing the singleton makes the next getInstance build a fresh manager. The cancel
        // stops an in-flight fetch from later writing its result into this released instance.
        instance = null
        fetchJob?.cancel()

    }


    /**
     * This is false both before any fetch and after a fetch finishes or is cancelled.
     */
    fun isDocumentsLoading(): Boolean = fetchJob?.isActive == true

    fun isDocumentsLoaded(): Boolean = isInitialised()

    fun reloadDocuments() {
        // Prevents a second, overlapping page fetch while one is running. A finished or cancelled
        // job allows a new reload.
        if (fetchJob?.isActive == true) {
            return
        }

        // A null count starts no fetch, leaving the store and fetchJob as they were.
        documentsRepository.loadDocumentCount { documentCount ->
            if (documentCount != null) {
                // Fetch the documents for the fetched document count.
                fetchDocumentPages(documentCount)
            }
        }

    }

    /*
     *
     * Returns Company documents
     */
    suspend fun getCompanyDocuments(): MutableList<Document> {
        // Filtering runs on the Default dispatcher over a snapshot, matching entityType against
        // the exact lowercase string.
        return withContext(Dispatchers.Default) {
            val list: MutableList<Document> = mutableListOf()
            getDocumentsSnapshot().forEach { document ->
                if (document.entityType == "company") {
                    list.add(document)
                }

            }
            return@withContext list
        }
    }

    /*
     *
     * Returns Documents for an entity.
     */
    suspend fun getDocumentsForEntity(entityId: Int): MutableList<Document> {
        // Matches entityId exactly and ignores entityType, so documents of different types that
        // share an id are all returned.
        return withContext(Dispatchers.Default) {
            val list: MutableList<Document> = mutableListOf()
            getDocumentsSnapshot().forEach { document ->
                if (document.entityId == entityId) {
                    list.add(document)
                }
            }
            return@withContext list
        }
    }

    /*
     *
     * Returns driver documents
     */
    suspend fun getDriverDocuments(): MutableList<Document> {
        return withContext(Dispatchers.Default) {
            val drivers: MutableList<Document> = mutableListOf()
            getDocumentsSnapshot().forEach { document ->
                if (document.entityType == "driver") {
                    drivers.add(document)
                }
            }

            return@withContext drivers
        }
    }

    /*
     *
     * Returns unique document object
     */
    fun getDocument(uniqueId: String): Document? {
        // Returns null when no document is stored under that id.
        return getByUniqueId(uniqueId) as Document?
    }

    /*
     *
     * Returns all the documents in the form of snap shot.
     */
    fun getDocumentsSnapshot(): MutableList<Document> {
        // A new list is built on each call, so callers can filter or modify it without affecting
        // which documents the store holds.
        val list: MutableList<Document> =  mutableListOf()
        list.addAll(getAllValues() as Collection<Document>)
        return list
    }

    /*
     *
     * Returns other documents
     */
    suspend fun getOtherDocuments(): MutableList<Document> {
        return withContext(Dispatchers.Default) {
            val others: MutableList<Document> = mutableListOf()
            getDocumentsSnapshot().forEach { document ->
                if (document.entityType == "others") {
                    others.add(document)
                }
            }
            return@withContext others
        }
    }

    /*
     *
     * Returns user documents
     */
    suspend fun getUserDocuments(): MutableList<Document> {
    return withContext(Dispatchers.Default) {
        val others: MutableList<Document> = mutableListOf()
        getDocumentsSnapshot().forEach { document ->
            if (document.entityType == "user") {
                others.add(document)
            }
        }
        return@withContext others
    }
    }

    /*
     *
     * Returns vehicle documents
     */
    suspend fun getVehicleDocuments(): MutableList<Document> {
        return withContext(Dispatchers.Default) {

            val vehicles: MutableList<Document> = mutableListOf()
            getDocumentsSnapshot().forEach { document ->
                if (document.entityType == "vehicle") {
                    vehicles.add(document)
                }
            }
            return@withContext vehicles
        }
    }


    /*
    *
    *
    * Updates the document reminder which has been passed to it inside the document manager.
    */
    fun updateReminder(documentId: Int, reminder: ValraVexListItem? = null) {
        // The replacement Document is built from the stored one, so the other fields carry over
        // and only the reminder is set. A null reminder, the default, clears it.
        val documentNew = Document.getNewDocumentToUpdateInDocumentManager(
            getDocument(
                documentId.toString()
            )
        )
        documentNew.reminder = reminder
        // Goes through saveDocument, so the list refresh event is posted as well.
        saveDocument(documentNew)
    }

    /*
    *
    *
    * Saves the document which has been passed to it inside the document manager.
    */
    fun saveDocument(document: Document) {
        addOrUpdate(document)
        // Posted after every save, whether the document was added or updated.
        val messageEvent = DocumentMessageEvent("refresh_document_list")
        EventBus.getDefault().post(messageEvent)
    }

    companion object {
        @Volatile
        private var instance: DocumentManager? = null

        /**
         * Uses double-checked locking. The volatile field is read once without a lock, then read
         * again inside synchronized, so two threads racing on a null instance still end up with a
         * single DocumentManager.
         */
        fun getInstance(): DocumentManager {
            val current = instance
            if (current == null) {
                val created: DocumentManager
                synchronized(DocumentManager::class.java) {
                    var existing = instance
                    if (existing == null) {
                        existing = DocumentManager()
                        instance = existing
                    }
                    created = existing
                }
                return created
            }
            return current
        }
    }

}
