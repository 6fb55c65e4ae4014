package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import com.ixlevio.documents.models.DocumentSearch

/** The entities (vehicles, drivers, users, consigners) a new document can be added for. */
class DocumentSearchViewModel : ViewModel() {
    private val repository = AppComponentHolder.getInstance().commonComponent.documentRepository()

    fun getEntities(entity: String): LiveData<ResultHolder<List<DocumentSearch?>?>> = repository.getDocumentsByType(entity)
}
