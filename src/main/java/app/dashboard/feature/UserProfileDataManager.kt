/*
 * Provides one lazily created manager that takes part in the Initialisable start-up scheme for
 * user profile data. Its readiness check reports immediate readiness when a non-empty partner id
 * is stored. Whether or not one is stored, it starts a background user data fetch whose callback
 * marks initialisation finished if it is not already. It has no child initialisables.
 */
package app.dashboard.feature

import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.injection2.AppComponentHolder
import app.storage.PrefsStore
import app.user.sync.UserRepository
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserProfileDataManager : Initialisable() {
    init {
        // Injection runs during construction, so the lateinit fields are set before any caller of
        // getInstance can use them.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var userHttpApiService: UserRepository

    companion object {
        @Volatile
        private var instance: UserProfileDataManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second read inside the lock makes racing callers share one instance.
         */
        fun getInstance(): UserProfileDataManager { return when( val x = instance ) {
            null -> synchronized(UserProfileDataManager::class.java) {
                instance ?: UserProfileDataManager().also { instance = it }
            }
            else -> { x }
        } }
    }

    /**
     * The next getInstance call will build and inject a new manager.
     */
    fun clearInstance() {
        instance = null
    }

    // Ready at once when a partner id is stored; user data is still refreshed in the background
    override fun isImmediateInit(): Boolean {
        var partnerIdExists = sharedPref.get().getStringValue("partner_id", "").toString().isNotEmpty()
        // The fetch runs in a new scope on the injected dispatcher, and the isInitialised check
        // keeps a late callback from reporting completion a second time.
        CoroutineScope(defaultDispatcher).launch { userHttpApiService.fetchUserData { if (!isInitialised()) { onInitialisationFinished(true) } } }
        return partnerIdExists
    }

    override fun createInitialisedEvent(): InitialisableEvent =
        InitialisableEvent("user_profile_data_manager_initialised", this@UserProfileDataManager)

    override fun createChildren(): MutableList<Initialisable> = mutableListOf()
}
