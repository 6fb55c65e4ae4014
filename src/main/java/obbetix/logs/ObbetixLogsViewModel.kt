package obbetix.logs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.PaginatedAdapter
import app.base.PaginatedResponseModel
import app.base.PaginatedViewModel
import app.injection2.AppComponentHolder
import app.vehicle.mobilize.ObbetixRepository
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsModel
import app.network.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class ObbetixLogsViewModel : PaginatedViewModel() {

    private val _logs = MutableLiveData<PaginatedResponseModel<ObbetixLogsModel>?>()
    val logs: LiveData<PaginatedResponseModel<ObbetixLogsModel>?> = _logs

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /** False after a page fails to load: the sheet then offers a retry instead of its content. */
    private val _showContent = MutableLiveData<Boolean>()
    val showContent: LiveData<Boolean> = _showContent

    override fun getPageSize(): Int = 50
    var vehicleId: Long? = null

    @Inject
    lateinit var obbetixRepository: ObbetixRepository

    init {
        // Injection runs at construction so obbetixRepository is set before any fetchPage call.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    override fun getAdapter(): PaginatedAdapter {
        return logsAdapter
    }

    override fun hasMorePages(): Boolean {
        return getTotalItems() >= pageSize
    }

    /**
     * Nothing is requested until vehicleId is set, and non-success results or null data produce no
     * emission.
     */
    override fun fetchPage(startIndex: Int, endIndex: Int, isFirstCall: Boolean) {
        vehicleId?.let { vehicleId ->
            viewModelScope.launch {
                // The next page comes from the adapter count, for example 100 items with pageSize
                // 50 gives page 3.
                val pageNumber = (getAdapter().itemCount / pageSize) + 1
                _loading.value = true
                val response = obbetixRepository.fetchLogs(pageNumber, pageSize, vehicleId)
                _loading.value = false
                _showContent.value = response is ApiResult.ResourceSuccess
                if (response is ApiResult.ResourceSuccess) {
                    response.data?.data?.let { data ->
                        setTotalItems(data.size)
                        _logs.value = PaginatedResponseModel(isFirstCall, data)
                    }
                }
            }
        }
    }

    val logsAdapter by lazy {
        ObbetixLogsAdapter()
    }
}
