/*
 * Saves the notification sound chosen for an alert kind and reports the result. The request goes
 * through the injected NotificationSyncManager. On success, the plain sound name is posted to
 * status. On a failure, a toast shows the error text, and on an API error a toast shows the string
 * resource for its code.
 */
package binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.SingleEventLiveData
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.notification.NotificationSyncManager
import app.util.ToastUtils
import com.ixlevio.notification.model.NotificationSoundUtil
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationSoundViewModel : ViewModel() {

    @Inject
    lateinit var fcmHttpApiService: Lazy<NotificationSyncManager>

    init {
        // Injection must run here, before any saveSound call reads the lateinit field. The Lazy
        // wrapper only builds the manager on its first get().
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    private val statusSource: MutableLiveData<String> = SingleEventLiveData()
    val status: LiveData<String> = statusSource


    fun saveSound(soundName: String, selectedAlertKind: String) {
        viewModelScope.launch {
            // The sound name sent in the request is formatted with the true flag, but on success
            // status receives the unformatted name.
            val response1 = fcmHttpApiService.get().updateNotificationSound(
                selectedAlertKind,
                NotificationSoundUtil.getFormattedSoundName(soundName, true)
            )
            (response1 as? ApiResult.ResourceSuccess)?.let {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                statusSource.value = soundName
            }
            (response1 as? ApiResult.Failure)?.let {
                (it.errorMessage ?: ErrorParser.extractErrorMessage(it.error)).apply {
                    ToastUtils.showShortToast(this)
                }
            }
            (response1 as? ApiResult.ApiError)?.let {
                val code = it.code
                // An ApiError without a code shows no toast, so the user sees nothing for it.
                if (code != null) {
                    ToastUtils.showShortToastRes(code)
                }
            }

        }
    }

}
