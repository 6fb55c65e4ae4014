/*
 * Serves partner preferences, chiefly whether B2C device addition is enabled, from an in-memory
 * copy backed by JSON in the preferences store. Initialisation starts a server fetch through the
 * dashboard service. At the same time it reports immediate readiness when a parseable copy is
 * already stored, and the fetch's callback marks the manager initialised if it was not already.
 * savePreferences writes new values to both the store and the cache, and isDeviceAdditionEnabled
 * fills the cache from the store on demand.
 */
package accesscontrol

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.callback.Action
import app.dashboard.DashboardViewModel
import app.injection2.AppComponentHolder
import app.storage.PrefsStore
import com.ixlevio.common.model.PartnerPreferencesResponseModel
import dagger.Lazy
import javax.inject.Inject

class PartnerPreferencesManager : Initialisable() {
    companion object {
        @Volatile
        private var instance: PartnerPreferencesManager? = null

        fun getOrCreate(): PartnerPreferencesManager {
            return instance ?: synchronized(
                PartnerPreferencesManager::class.java
            ) {
                instance ?: PartnerPreferencesManager().also { instance = it }
            }
        }
    }

    private var partnerPreferences: PartnerPreferencesResponseModel? = null

    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var dashboardHttpService: DashboardViewModel

    init {
        AppComponentHolder.instance.commonComponent.injectPartnerPreferencesManager(this)
    }

    /**
     * Reads the store only while the cache is null. If nothing parseable is stored, the cache
     * stays null and each call reads again. Returns true only when the flag is exactly true, so a
     * missing model or a null flag gives false.
     */
    fun isDeviceAdditionEnabled(): Boolean {
        if (partnerPreferences == null) {
            val prefs = sharedPref.get()
            val json = prefs.getStringValue("partner_preferences_access_control", "")
            // Stored JSON that cannot be parsed counts as no preferences
            partnerPreferences = try {
                prefs.getGson().fromJson(json, PartnerPreferencesResponseModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return partnerPreferences?.isDeviceAdditionB2CEnabled == true
    }

    /**
     * A null model is ignored, leaving both the stored copy and the cache unchanged. Otherwise the
     * store is written before the cache is replaced.
     */
    fun savePreferences(partnerPreferencesResponseModel: PartnerPreferencesResponseModel?) {
        if (partnerPreferencesResponseModel != null) {
            sharedPref.get().putObject(partnerPreferencesResponseModel, "partner_preferences_access_control")
            partnerPreferences = partnerPreferencesResponseModel
        }
    }

    override fun isImmediateInit(): Boolean {
        // code to load data preferences from server
        CoroutineScope(defaultDispatcher).launch {
            dashboardHttpService.fetchPartnerPreferences(callback = Action {
                if (!isInitialised()) onInitialisationFinished(true)
            })
        }
        val prefs = sharedPref.get()
        val json = prefs.getStringValue("partner_preferences_access_control", "")
        val restored = try {
            prefs.getGson().fromJson(json, PartnerPreferencesResponseModel::class.java)
        } catch (e: Exception) {
            null
        }
        // Unlike isDeviceAdditionEnabled, this parse does not fill the cache. It only decides
        // whether initialisation counts as immediate.
        return restored != null
    }

    override fun createChildren(): List<Initialisable> {
        return arrayListOf<Initialisable>()
    }

    override fun createInitialisedEvent(): InitialisableEvent = InitialisableEvent(
        "partner_preferences_manager_initialised",
        this@PartnerPreferencesManager
    )

    /**
     * Clears the cached copy but not the stored JSON, so a new manager can still restore it.
     */
    fun reset() {
        instance = null
        partnerPreferences = null
    }
}
