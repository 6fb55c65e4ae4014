package documents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config2.ResultHolder
import app.injection2.AppComponentHolder
import app.valravex.viewmodel.ValraVexRepository
import com.ixlevio.valraVex.models.ValraVex

/**
 * The documents screen's reminder, shared by its screens (activity scope): the reminder set on the reminder
 * screen for a document not saved yet, saved under the document's id once the document is added.
 */
class ParentReminderViewModel : ViewModel() {
    var reminder: ValraVex? = null

    /** Saves the pending reminder for the document just added; null when there is none. */
    fun loadReminder(documentId: Int?): LiveData<ResultHolder<ValraVex>>? {
        val pending = reminder ?: return null
        if (documentId == null) return null
        return ValraVexRepository(AppComponentHolder.getInstance().commonComponent.partnerApi()).createReminder(documentId, pending)
    }
}
