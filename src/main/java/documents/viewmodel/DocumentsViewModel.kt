package documents.viewmodel

import androidx.lifecycle.ViewModel
import app.actionable2.VehicleTabBuilder
import app.documents.DocumentManager
import app.injection2.AppComponentHolder
import app.network.SubmitResult
import com.ixlevio.common.model.ActionableTab
import kotlinx.coroutines.flow.SharedFlow

/** The documents home tab: its entity tabs with their counts, the documents' load and the empty-state content. */
class DocumentsViewModel : ViewModel() {
    private val repository = AppComponentHolder.getInstance().commonComponent.documentRepository()

    suspend fun fetchDocuments(): List<ActionableTab> = VehicleTabBuilder.loadTabs()

    fun startLoadingState() = DocumentManager.getInstance().reloadDocuments()

    fun fetchEmptyState() = repository.loadEmptyState()

    fun emptyStateFlow(): SharedFlow<SubmitResult<Any>> = repository.events
}
