package documents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.PaginatedAdapter
import app.base.PaginatedViewModel
import app.callbacks2.TrackingCallback
import app.config2.SingleEventLiveData
import app.documents.DocumentRepository
import app.documents.ui.TemplateDocumentAdapter
import app.injection2.AppComponentHolder
import com.ixlevio.documents.models.TemplateDocument

/**
 * The documents of one template (document type) that one entity holds, a page at a time. A tap on
 * a row asks for its details; a tap on its reminder asks for the reminder screen.
 */
class TemplateDocumentsViewModel : PaginatedViewModel(), TrackingCallback {

    lateinit var documentRepository: DocumentRepository

    var entityId: String? = null
    var entityType: String? = null
    var documentTypeId: String? = null
    private var lastPageSize = 0

    private val documentsMutable = MutableLiveData<List<TemplateDocument>>()
    val documentsLiveData: LiveData<List<TemplateDocument>> = documentsMutable

    /** ("show_document", document id) for the row tapped. */
    val detailsLiveData: LiveData<Pair<String, Int?>> = SingleEventLiveData()

    /** (whether the reminder is overdue, document id) for the reminder tapped. */
    val reminderLiveData: LiveData<Pair<Boolean?, Int>> = SingleEventLiveData()

    val templateAdapter = TemplateDocumentAdapter(this)

    val listAdapter: RecyclerView.Adapter<*>
        get() = templateAdapter

    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    override fun getAdapter(): PaginatedAdapter = templateAdapter

    override fun getPageSize(): Int = 20

    override fun hasMorePages(): Boolean = lastPageSize >= pageSize

    override fun fetchPage(start: Int, end: Int, isRefresh: Boolean) {
        if (isRefresh) templateAdapter.clearItems()
        documentRepository.searchDocuments(entityType, entityId, documentTypeId, start, end) { documents ->
            lastPageSize = documents?.size ?: 0
            documentsMutable.value = documents ?: emptyList()
        }
    }

    override fun onTrackEvent(event: String?, detail: String?, value: Long?, extraValue: Long?, flag: Boolean?) {
    }

    override fun onTrackState(state: Int?, visible: Boolean?, enabled: Boolean?) {
        val documentId = state ?: return
        if (visible == true) {
            (reminderLiveData as MutableLiveData).value = Pair(enabled, documentId)
        } else {
            (detailsLiveData as MutableLiveData).value = Pair("show_document", documentId)
        }
    }
}
