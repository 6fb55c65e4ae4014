/*
 * Keeps a shared, in-memory and database copy of alerts, each with a count fetched in batches from
 * the repository. Initialisation starts collecting the repository's alerts flow and then requests
 * alerts for the saved time range. Each successful list is split into batches whose count requests
 * run concurrently. Once all finish, counts are copied onto matching alerts, the list is stored
 * and initialisation is reported finished.
 */
package alerts

import app.cache.expiry.IdentifiedDataStore
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.db.DaoProvider
import app.injection2.AppComponentHolder
import app.network.ApiResult
import app.network.ErrorParser
import app.network.SubmitResult
import app.ui.extensions.getAppString
import app.util.ToastUtils
import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.alertsAndSubscriptions.model.AlertCountResponseDataModel
import com.ixlevio.alertsAndSubscriptions.model.AlertsResponseModel
import com.ixlevio.alertsAndSubscriptions.model.BatchAlertCountDataRequestModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertDataManager : IdentifiedDataStore<Alert>() {

    companion object {
        private const val BATCH_SIZE = 3
        @Volatile
        private var instance: AlertDataManager? = null
        var savedStartTime: Long? = null
        var savedEndTime: Long? = null

        /**
         * Double-checked locking on the class object so that only one instance is built. The time
         * range is saved only when the instance is first created, so arguments from later calls
         * are ignored.
         */
        fun getOrCreate(startTime: Long?, endTime: Long?): AlertDataManager {
            val current = instance
            if (current == null) {
                synchronized(AlertDataManager::class.java) {
                    var created = instance
                    if (created == null) {
                        created = AlertDataManager()
                        savedStartTime = startTime
                        savedEndTime = endTime
                        instance = created
                    }
                    return created
                }
            }
            return current
        }
    }

    @Inject
    lateinit var alertListRepository: AlertsRepository

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher
    /**
     * Shared by every batch request built afterwards, so changing it also changes requests already
     * built.
     */
    private val requestParams = HashMap<String, Long?>()
    private val pendingBatches =
        ArrayList<Deferred<ApiResult<AlertCountResponseDataModel>?>>()
    /**
     * Last list received from the flow. updateAlertCounts writes counts into these objects before
     * saving them.
     */
    private var alerts: List<Alert>? = null

    fun refreshAlerts(startTime: Long?, endTime: Long?) {
        updateRequestParams(startTime, endTime)
        alertListRepository.loadAlerts()
    }

    private fun updateRequestParams(startTime: Long?, endTime: Long?) {
        // If either bound is null, the map keeps its earlier values, or stays empty on the first
        // call.
        if (startTime != null && endTime != null) {
            requestParams["start_time"] = startTime
            requestParams["end_time"] = endTime
        }
    }

    private fun saveAlertsToDb(listOfAlerts: List<Alert>) {
        // The in-memory store and the table are both filled from this copy. The table is cleared
        // first, so it holds only the latest list.
        val copiedList = ArrayList(listOfAlerts)
        replaceAll(copiedList)
        val dao = DaoProvider.INSTANCE.alertsDao
        dao.deleteAllData()
        dao.insertAllData(copiedList)
    }


    private fun collectAlerts() {
        // Starts a new scope each time it is called, so every call adds another collector.
        CoroutineScope(ioDispatcher).launch {
            alertListRepository.alertsFlow.collect { result ->
                if (result is SubmitResult.Success<AlertsResponseModel?>) {
                    result.data?.alertList?.let {
                        alerts = it
                        sendBatches(it)
                    }
                }

                if (result is SubmitResult.Error) {
                    val (message, code) = result
                    ToastUtils.showShortToast(message)
                }
                if (result is SubmitResult.ErrorRes) {
                    result.resId?.let {
                        ToastUtils.showShortToastRes(it)
                    }
                }
            }
        }
    }

    // Queues one count request per batch of BATCH_SIZE alerts, then applies all results.
    private suspend fun sendBatches(
        alertsList: List<Alert>,
    ): Unit = withContext(ioDispatcher) {
        // With seven alerts, this runs as batches of 3, 3 and 1, then an empty list, which awaits
        // all three.
        val remainingAlerts = alertsList.toMutableList()
        if (remainingAlerts.isNotEmpty()) {
            val currentBatch = remainingAlerts.take(BATCH_SIZE)
            pendingBatches.add(async {
                alertListRepository.fetchBatchAlertCount(buildBatchRequest(currentBatch))
            })
            // Removes every element equal to one in the batch, not only the first three positions.
            remainingAlerts.removeAll(currentBatch)
            sendBatches(remainingAlerts)
        } else {
            // An empty list from the start sends no requests and goes straight to saving.
            updateAlertCounts()
        }
    }

    private fun buildBatchRequest(batch: List<Alert>?): BatchAlertCountDataRequestModel {
        val list = batch?.map { it.alertId }.orEmpty()
        return BatchAlertCountDataRequestModel(list, requestParams)
    }

    private suspend fun updateAlertCounts() {
        // The list is cleared after awaiting so the next refresh starts with no stale requests.
        val batchResultList = pendingBatches.awaitAll()
        pendingBatches.clear()
        var errorMessage: String? = null
        batchResultList.forEach {
            if (it is ApiResult.ResourceSuccess) {
                // An id with no matching alert is skipped; for duplicate ids, only the first alert
                // gets the count.
                it.data?.alertCountList?.forEach { alertCount ->
                    alerts?.firstOrNull { it.alertId == alertCount.id }?.alertCount =
                        alertCount.count
                }
                // A later success clears an earlier error, so only the outcome of the last failing
                // or successful result decides the toast.
                errorMessage = null
            }
            if (it is ApiResult.Failure) {
                errorMessage = it.message ?: ErrorParser.extractErrorMessage(it.body)
            }
            if (it is ApiResult.ApiError) {
                errorMessage = it.code?.let { code -> getAppString(code) }
            }
        }
        alerts?.let {
            saveAlertsToDb(it)
            // Reported as finished with true even when some batches failed.
            onInitialisationFinished(true)
        }
        errorMessage
            ?.takeIf { err -> err.isNotEmpty() }
            ?.let { err ->
                ToastUtils.showShortToast(err)
            }
    }

    /**
     * Has no dependent initialisables.
     */
    override fun createChildren() = emptyList<Initialisable>()

    override fun isImmediateInit(): Boolean {
        // The alerts flow drops results nobody collects, so collecting starts before the request.
        collectAlerts()
        refreshAlerts(savedStartTime, savedEndTime)
        // Returning false defers initialisation until updateAlertCounts calls onInitialisationFinished.
        return false
    }

    override fun createInitialisedEvent() = InitialisableEvent(
        "alert_data_manager_initialised",
        this
    )

    init {
        // Runs during construction, so the injected repository and dispatcher are set before
        // isImmediateInit uses them.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

}
