/*
 * Keeps one shared copy of two permission sets, the navigation-tab permissions and the full
 * permissions model, and reports itself initialised only once both have arrived. Initialisation
 * through isImmediateInit clears the received flags and asks the repository to fetch both sets.
 * The answers come back as PermissionsEvent posts, which onPermissionsReceived stores and counts.
 * The companion's static getters read straight through the singleton, so they yield null until an
 * instance exists and the full model has been received. reset drops the singleton and its
 * event-bus registration, so the next getOrCreate starts over.
 */
package accesscontrol

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.accesscontrol.PermissionsSyncManager
import app.cache.expiry.Initialisable
import app.cache.expiry.InitialisableEvent
import app.error.MessageException
import app.injection2.AppComponentHolder
import app.ui.extensions.registerEventBus
import com.ixlevio.accesscontrol.model.Installations
import com.ixlevio.accesscontrol.model.ManagePermissions
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.OrderManagementPermissions
import com.ixlevio.accesscontrol.model.PasswordPermissions
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.accesscontrol.model.ReadOnlyPermissions
import com.ixlevio.accesscontrol.model.ReadWriteAssignPermissions
import com.ixlevio.accesscontrol.model.ReadWritePermissions
import events.PermissionsEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NavigationPermissionsManager : Initialisable() {
    private var allPermissionsReceived: Boolean = false
    private var navTabsReceived: Boolean = false

    companion object {
        @Volatile
        private var instance : NavigationPermissionsManager? = null

        fun getOrCreate(): NavigationPermissionsManager{
            return instance ?: synchronized(NavigationPermissionsManager::class.java){
                instance ?: NavigationPermissionsManager().also{
                    instance = it
                }
            }
        }

        /**
         * True only when every bit of the permission's code is set in the mask. For code 4, a mask
         * of 6 gives 6 and 4 = 4, so true, while a mask of 3 gives 0, so false. A null mask makes
         * the left side null, which never equals the code, so it yields false.
         */
        fun hasPermission(whichPermission: VehiclePermission, permissionsMask: Long?): Boolean {
            return permissionsMask?.and(whichPermission.code) == whichPermission.code
        }

        fun getAlertsReadable(): Boolean? {return instance?.permissionsModel?.allPermissions?.alerts?.isReadable}

        fun getConsignerPermissions(): ReadWriteAssignPermissions? {return instance?.permissionsModel?.allPermissions?.consigners}

        fun getDeviceInstallations(): Installations? {return instance?.permissionsModel?.allPermissions?.deviceInstallation}

        fun getDocumentPermissions(): ReadWritePermissions? {return instance?.permissionsModel?.allPermissions?.documents}

        fun getDriverPermissions(): ReadWriteAssignPermissions? {return instance?.permissionsModel?.allPermissions?.drivers}

        /**
         * Reads the same supportIssues field as getSupportIssuePermissions.
         */
        fun getIssuePermissions(): ManagePermissions? {return instance?.permissionsModel?.allPermissions?.supportIssues}

        val geofencePermissions: ReadWritePermissions? get() = instance?.permissionsModel?.allPermissions?.geofences

        fun getMaintenancePermissions(): ReadWritePermissions? {return instance?.permissionsModel?.allPermissions?.maintenance}

        fun getOrderManagementPermissions(): OrderManagementPermissions? {return instance?.permissionsModel?.allPermissions?.orderManagement}

        fun getPasswordPermissions(): PasswordPermissions? {return instance?.permissionsModel?.allPermissions?.password}

        fun getReportPermissions(): ReadOnlyPermissions? {return instance?.permissionsModel?.allPermissions?.reports}

        fun getSupportIssuePermissions(): ManagePermissions? {return instance?.permissionsModel?.allPermissions?.supportIssues}

        fun getUserPermissions(): ReadWritePermissions? {return instance?.permissionsModel?.allPermissions?.users}
    }

    var navigationTabsPermissions: NavigationTabsPermissionsModel? = null
        private set

    var permissionsModel: PermissionsModel? = null
        private set

    @Inject
    lateinit var permissionsRepository: PermissionsSyncManager

    /**
     * Injection here fills permissionsRepository, which isImmediateInit and resetState rely on.
     */
    init {
        registerEventBus()
        AppComponentHolder.instance.commonComponent.injectNavigationPermissionsManager(this)
    }

    /**
     * Always returns false, so completion is signalled later from onPermissionsReceived. When the
     * repository reports the required permissions, a database load starts on the default
     * dispatcher and is skipped if initialisation has already finished by the time it runs. The
     * fetches in resetState run either way.
     */
    override fun isImmediateInit(): Boolean {
        if (permissionsRepository.hasRequiredPermissions()) {
            CoroutineScope(Dispatchers.Default).launch {
                if (!isInitialised()) permissionsRepository.loadPermissionsFromDb()
            }
        }
        resetState()
        return false
    }

    override fun createChildren(): List<Initialisable> {
        return emptyList()
    }

    override fun createInitialisedEvent(): InitialisableEvent = InitialisableEvent(
        "nav_bar_permissions_manager_initialised",
        this@NavigationPermissionsManager
    )

    /**
     * Runs on a background thread. An event with any other message changes no state but still
     * re-evaluates initialisation and can post the update. A failed cast stores null yet still
     * marks that set as received.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPermissionsReceived(event: PermissionsEvent) {
        if (event.message == "nav_bar_permissions_received_success") {
            navigationTabsPermissions = event.`object` as? NavigationTabsPermissionsModel
            navTabsReceived = true
        } else if (event.message == "all_permissions_received_success") {
            permissionsModel = event.`object` as? PermissionsModel
            allPermissionsReceived = true
        }
        // Initialised only once both permission sets have arrived
        onInitialisationFinished((allPermissionsReceived && navTabsReceived))
        // Example: if the tabs arrive first, false is passed. When the full model arrives later,
        // true is passed. Once initialised, every further event posts the language-change message
        // again.
        if (this.isInitialised()) {
            EventBus.getDefault()
                .post(MessageException("permission_update_on_language_change"))
        }
    }

    /**
     * After this, the static getters return null until getOrCreate builds a new manager, which
     * registers and injects again.
     */
    fun reset() {
        this.unregister()
        instance = null
    }

    /**
     * Clearing the flags first means both sets must be received again before initialisation is
     * reported as finished.
     */
    fun resetState() {
        navTabsReceived = false
        allPermissionsReceived = false
        permissionsRepository.fetchNavBarPermissions()
        permissionsRepository.fetchAllPermissions()
    }
}
