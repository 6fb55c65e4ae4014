/*
 * Loads the DVR items for one selected id within a date range and publishes them through result.
 * Callers set dateRange and selectedId before calling loadDvrList; if start, end or selectedId is
 * null, the coroutine returns without making a request.
 */
package app.dvr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.AlertSourceFilter
import com.ixlevio.vt.dvr.data.DvrItemModel as DvrItem
import app.injection2.AppComponentHolder
import app.network.ApiResult
import dvr.repository.DvrRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class DvrViewModel : ViewModel() {
    init {
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }
    @Inject
    lateinit var dvrRepository: DvrRepository

    var dateRange :AlertSourceFilter? = null
    var selectedId : Long? = null
    private val resultLiveData = MutableLiveData<List<DvrItem>>()
    val result: LiveData<List<DvrItem>> get() = resultLiveData

    fun loadDvrList() {
        viewModelScope.launch {
            val start = dateRange?.start ?: return@launch
            val end = dateRange?.end ?: return@launch
            // The property is copied into a non-null local that shadows it, so the request uses
            // one stable value.
            val selectedId = this@DvrViewModel.selectedId?: return@launch
            when (val result = dvrRepository.fetchDvrItems(selectedId, start, end)) {
                is ApiResult.ResourceSuccess -> {
                    val body = result.data
                    // Only a successful, non-null body replaces the list; a null body or any other
                    // ApiResult leaves the previous list in place and sends observers nothing.
                    body?.let {
                        resultLiveData.value = (body)
                    }
                }

                else -> {}
            }
        }
    }
}
