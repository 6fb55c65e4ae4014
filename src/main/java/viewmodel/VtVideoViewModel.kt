package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection2.AppComponentHolder
import app.network.ApiResult
import com.ixlevio.alertsAndSubscriptions.model.AlertVideoResponseModel
import kotlinx.coroutines.launch

/** The video of one alert (video telematics): its upload status and URL, fetched by alert id and kind. */
class VtVideoViewModel : ViewModel() {
    private val repository = AppComponentHolder.getInstance().commonComponent.alertsRepository()
    private val video = MutableLiveData<AlertVideoResponseModel>()
    val videoLiveData: LiveData<AlertVideoResponseModel> = video

    fun fetchAlertVideo(alertId: Int, alertType: String) {
        viewModelScope.launch {
            val result = repository.fetchAlertCounts(alertId.toString(), alertType)
            if (result is ApiResult.ResourceSuccess) result.data?.let { video.value = it }
        }
    }
}
