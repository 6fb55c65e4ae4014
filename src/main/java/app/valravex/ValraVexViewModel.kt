/*
 * Holds one reminder being edited and turns changes to it into repository calls that return
 * LiveData results. The repository is injected in init from the application component, and every
 * method that uses it depends on that injection. Update and delete need both the reminder's
 * documentId and id, and they return null instead of a LiveData when either is missing or no
 * reminder is set. addDueDateConditions and removeEmptyConditions change the reminder's condition
 * list in place before it is sent.
 */
package app.valravex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.valravex.viewmodel.ValraVexRepository
import app.config2.ResultHolder
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.valraVex.models.ValraVex
import com.ixlevio.valraVex.models.ValraVexCondition
import com.ixlevio.valraVex.models.ValraVexConditionKindEnum
import com.ixlevio.valraVex.models.ValraVexNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.injection2.AppComponentHolder
import javax.inject.Inject

class ValraVexViewModel : ViewModel() {

    var flag: Boolean? = false

    init {
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    /**
     * The caller must set this before any update, create, delete or condition call, since each
     * returns null or does nothing while it is null.
     */
    var reminder: ValraVex? = null

    @Inject
    lateinit var valraVexRepository: ValraVexRepository

    /**
     * The LiveData's value type is not fixed, so callers must cast what it emits.
     */
    fun fetchDocumentReminders(documentId: Int, vehicleId: Int): LiveData<*> {
        return valraVexRepository.fetchReminder(documentId, vehicleId)
    }

    fun updateReminder(): LiveData<ResultHolder<ValraVex>>? {
        val reminder = reminder
        return if (reminder != null) {
            val documentId = reminder.documentId
            val id = reminder.id
            if (documentId != null && id != null) {
                // The repository takes Int ids, so both values are narrowed with toInt.
                valraVexRepository.updateReminder(documentId.toInt(), id.toInt(), reminder)
            } else {
                null
            }
        } else {
            null
        }
    }

    fun addDueDateConditions(documentId: Int?): LiveData<ResultHolder<ValraVex>>? {
        val currentReminder = reminder
        return if (documentId != null && currentReminder != null) {
            // Two AFTER_DUE_DATE conditions are appended, at offsets 0 and 7 days. A second call
            // appends another two, and if reminderConditions is null nothing is added but the
            // reminder is still created.
            currentReminder.reminderConditions?.add(
                ValraVexCondition(
                    kind = ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue,
                    daysOffsetDueDate = 0
                )
            )
            currentReminder.reminderConditions?.add(
                ValraVexCondition(
                    kind = ValraVexConditionKindEnum.AFTER_DUE_DATE.enumValue,
                    daysOffsetDueDate = 7
                )
            )
            valraVexRepository.createReminder(documentId, currentReminder)
        } else {
            null
        }
    }

    fun deleteReminder(): LiveData<ResultHolder<SuccessMessageResponse>>? {
        val documentId = reminder?.documentId
        val reminderId = reminder?.id
        return if (documentId != null && reminderId != null) {
            // Without a reminder both ids are null, so this path is never reached and null is
            // returned.
            valraVexRepository.deleteReminder(documentId.toInt(), reminderId.toInt())
        } else {
            null
        }
    }

    /**
     * Example: [saved with value, saved without value, new without value, new with value] becomes
     * [saved, saved with destroy = true, new with value]. This runs on the main thread and, when
     * called from it, reminderConditions is replaced before this returns.
     */
    fun removeEmptyConditions() {
        viewModelScope.launch(Dispatchers.Main.immediate) {
            val finalConditionsList: ArrayList<ValraVexCondition> = arrayListOf()
            reminder?.reminderConditions?.forEach {
                // A condition that is already saved is kept even with no value, marked isDestroy,
                // while an unsaved one with no value is left out.
                if (it.id != null) {
                    if (it.value != null) {
                        finalConditionsList.add(it)
                    } else {
                        it.isDestroy = true
                        finalConditionsList.add(it)
                    }
                } else if (it.value != null) {
                    finalConditionsList.add(it)
                }
            }
            reminder?.reminderConditions = finalConditionsList
        }
    }

    fun setNotifications(notificationMediumsList: ArrayList<ValraVexNotification?>?) {
        // The whole list is replaced, null included; nothing happens when no reminder is set.
        reminder?.reminderNotifications = notificationMediumsList
    }
}
