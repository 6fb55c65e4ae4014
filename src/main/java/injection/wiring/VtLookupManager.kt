/*
 * Keeps the VT lookup data for the process in one shared instance and fetches it through
 * VtRepository, starting a new coroutine for each request. Initialisation starts a lookup and
 * reports itself finished only after a successful answer. That answer is also pushed to the video
 * and live-stream state holders. Failures only show a toast. A separate fetch fills
 * pendingLookupData and leaves those states alone.
 */
package injection.wiring

import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.network.ApiResult
import app.ui.extensions.getAppString
import app.util.ToastUtils
import app.vt.livestream.LiveStreamState
import app.vt.video.VideoState
import com.ixlevio.vt.model.VTLookupData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VtLookupManager : Initialisable() {

    companion object {
        @Volatile
        private var instance: VtLookupManager? = null

        fun getInstance(): VtLookupManager =
            instance ?: synchronized(VtLookupManager::class.java) {
                // The second check inside the lock means two threads that both pass the first null
                // check still build only one manager.
                instance ?: VtLookupManager().also { instance = it }
            }
    }

    // --- Injected dependencies ---
    lateinit var vtRepository: VtRepository
    /**
     * Each fetch opens a new CoroutineScope on this dispatcher, so its job is tied to no lifecycle
     * and nothing here cancels it.
     */
    lateinit var defaultDispatcher: CoroutineDispatcher

    // --- Internal state ---
    var lookupData: VTLookupData? = null
    /**
     * Written only by fetchLiveStreamStatus; unlike lookupData it never reaches VideoState or
     * LiveStreamState.
     */
    var pendingLookupData: VTLookupData? = null

    init {
        // Injection runs during construction, so both lateinit fields are set before getInstance
        // hands the object out.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    fun fetchLiveStreamStatus() {
        CoroutineScope(defaultDispatcher).launch {
            // Sends the fixed value "livestream" as the device number, while the lookup in
            // isImmediateInit sends none.
            when (val response = vtRepository.fetchLiveStreamStatus("livestream")) {
                is ApiResult.ResourceSuccess -> {
                    pendingLookupData = response.data as VTLookupData
                }

                is ApiResult.Failure -> {
                    ToastUtils.showShortToast(response.message ?: ErrorParser.extractErrorMessage(response.body))
                }

                is ApiResult.ApiError -> {
                    // An ApiError whose code is null shows no message at all.
                    response.code?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
    }

    /**
     * Returns false at once, and readiness is reported later through onInitialisationFinished. Any
     * failure leaves the manager uninitialised with only a toast, and nothing here retries.
     */
    override fun isImmediateInit(): Boolean {
        CoroutineScope(defaultDispatcher).launch {
            when (val response = vtRepository.fetchLiveStreamStatus()) {
                is ApiResult.ResourceSuccess -> {
                    lookupData = response.data as VTLookupData
                    VideoState.update(lookupData?.videoStatus)
                    LiveStreamState.update(lookupData?.liveStreamStatus)
                    // The guard keeps a repeated lookup from reporting the end of initialisation a
                    // second time.
                    if (!isInitialised()) {
                        onInitialisationFinished(true)
                    }
                }

                is ApiResult.Failure -> {
                    ToastUtils.showShortToast(response.message ?: ErrorParser.extractErrorMessage(response.body))
                }

                is ApiResult.ApiError -> {
                    response.code?.let {
                        ToastUtils.showShortToast(getAppString(it))
                    }
                }
            }
        }
        return false
    }

    override fun createChildren(): List<Initialisable?> = arrayListOf()

    override fun createInitialisedEvent(): InitialisableEvent =
        InitialisableEvent("vt_lookup_data_manager_initialised", this)

    /**
     * Clears the singleton instance so the next getInstance() creates a fresh one.
     */
    fun clearInstance() {
        // Only the shared reference is dropped; the old object and any coroutine it launched keep
        // running, and the next getInstance builds and injects a new manager.
        instance = null
    }
}
