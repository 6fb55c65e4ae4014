/*
 * Shared base for login screens. A subclass hands it a user record, and it caches that record,
 * submits consent and routes the consent result through sign-up or login steps. Those steps end
 * with loginStatusLiveData set to true or a message in errorLiveData. Dependencies are
 * field-injected in init, again after user data is saved, and again when ServerConfig
 * re-initializes after applySocketConfig. On success the sign-up path first fetches the user list
 * and stores it as regions; both paths then fetch feature gating, then partner preferences, and
 * only then call onLoginSuccess. The LiveData fields are exposed read-only and written by casting
 * back to MutableLiveData.
 */
package login2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ReInitializeComponentListener
import app.config2.ResultHolder
import app.config2.ServerConfig
import app.dashboard.DashboardViewModel
import app.event.ConsentAgreementService
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.storage.PrefsStore
import app.ui.extensions.getAppString
import app.user.sync.CacheManager
import app.user.sync.ConnectionUrls as ClusterInfo
import app.user.sync.UserRepository
import app.util.LogoutManager
import com.ixlevio.consentAgreement.model.BasicSuccessResponse
import com.ixlevio.user.data.model.UserDataResponse
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import login.LoginRepository

abstract class BaseLoginViewModel: ViewModel() {
    val loginStatusLiveData: LiveData<Boolean> = MutableLiveData()
    val errorLiveData: LiveData<String> = MutableLiveData()
    val loadingLiveData: LiveData<Boolean> = MutableLiveData()

    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    /**
     * SupportContactViewModel reads cached contacts from sharedPref and writes the chosen contact
     * into this store.
     */
    @Inject
    lateinit var nonDeletingSharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var consentAgreementRepository: Lazy<ConsentAgreementService>

    @Inject
    lateinit var userHttpApiService: Lazy<UserRepository>

    @Inject
    lateinit var dashboardHttpService: Lazy<DashboardViewModel>

    /**
     * Injected directly rather than Lazy, so init must inject before any subclass method uses it.
     */
    @Inject
    lateinit var loginHttpApiService: LoginRepository
    abstract val isSignUpFlow: Boolean

    /**
     * Runs before subclass property initializers, so nothing injected here can depend on subclass
     * state.
     */
    init {
        injectDependencies()
    }

    abstract fun onLoginIdSubmitted(loginId: String)

    /**
     * Caches the user with the current sign-up flag, so subclasses set that flag before calling
     * fetchConsentAgreement. Without a loginId, the username is not stored and the subclass hook
     * is skipped.
     */
    private fun saveUserData(userDataResponse: UserDataResponse) {
        CacheManager.cacheUser(userDataResponse, isSignUpFlow)
        userDataResponse.loginId?.let {
            LogoutManager.storeUsername(it)
            onLoginIdSubmitted(it)
        }
    }

    /**
     * Both checks run independently: a holder with a success value and an error would both
     * continue login and show an error. A non-null value of another type makes the cast throw.
     */
    fun handleResponse(dataWrapper: ResultHolder<Any?>) {
        (dataWrapper.value as BasicSuccessResponse?)?.let {
            handleLoginSuccess()
        }
        dataWrapper.error?.let {
            showError(it.message ?: getAppString(AppResourceIds.generic_error))
        }
    }

    /**
     * Example: sign-up goes fetchSupportRegions, saveRegions, scheduleDashboardLoad,
     * loadDashboardData, onLoginSuccess; plain login starts at scheduleDashboardLoad.
     */
    private fun handleLoginSuccess() {
        if (isSignUpFlow) {
            fetchSupportRegions()
        } else {
            scheduleDashboardLoad()
        }
    }

    private fun scheduleDashboardLoad() {
        // loadDashboardData is only called from this callback, so preferences are requested only
        // after feature gating returns.
        dashboardHttpService.get().fetchFeatureGating { loadDashboardData() }
    }

    private fun loadDashboardData() {
        viewModelScope.launch {
            dashboardHttpService.get().fetchPartnerPreferences { onLoginSuccess() }
        }
    }

    private fun fetchSupportRegions() {
        // The callback result is cast unchecked to ResultHolder<Any?> before saveRegions reads it.
        userHttpApiService.get().fetchUserList { saveRegions(it as ResultHolder<Any?>) }
    }

    private fun fetchRegionsLiveData(): LiveData<ResultHolder<UserDataResponse>> =
        userHttpApiService.get().fetchUserData()

    /**
     * Saves the user data and starts the consent-agreement request, returning the flow
     * that receives its result.
     */
    suspend fun fetchConsentAgreement(userDataResponse: UserDataResponse): MutableStateFlow<ResultHolder<Any?>> {
        saveUserData(userDataResponse)
        // Re-inject dependencies now that the user data is saved.
        injectDependencies()
        // The flow comes back holding its initial holder; the consent result arrives later from
        // the network callback.
        return consentAgreementRepository.get().loadConsentAgreement()
    }

    /**
     * Applies the cluster configuration, stores the auth token and requests the user's data.
     */
    fun login(authToken: String, clusterInfo: ClusterInfo?): LiveData<ResultHolder<UserDataResponse>> {
        // The cluster configuration is applied before the token is saved and the user-data request
        // is made.
        applySocketConfig(clusterInfo)
        LogoutManager.setAuthToken(authToken)
        return fetchRegionsLiveData()
    }

    /**
     * Loading is cleared before the message is set, so every error ends the loading state.
     */
    protected fun showError(message: String) {
        (loadingLiveData as MutableLiveData<Boolean>).value = false
        (errorLiveData as MutableLiveData<String>).value = message
    }

    /**
     * A null clusterInfo sets baseServerEndpoint to null, while webSocketUrl and vahaanWebUrl keep
     * their old values when absent. clusterListener is initialized after init, but is only read
     * here after construction.
     */
    fun applySocketConfig(userClusterResponse: ClusterInfo?) {
        ServerConfig.getInstance().apply {
            baseServerEndpoint = userClusterResponse?.clusterUrl
            userClusterResponse?.webSocketUrl?.let { webSocketUrl = it }
            userClusterResponse?.vahaanWebUrl?.let { vahaanWebUrl = it }
        }.reInitialize(clusterListener)
    }

    private fun injectDependencies() {
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    /**
     * Injection replaces every injected field of this ViewModel each time ServerConfig
     * re-initializes.
     */
    private val clusterListener: ReInitializeComponentListener = object : ReInitializeComponentListener {
        override fun onReInitialize() {
            injectDependencies()
        }
    }

    protected fun onLoginSuccess() {
        Thread.currentThread().name
        (loadingLiveData as MutableLiveData<Boolean>).value = false
        (loginStatusLiveData as MutableLiveData<Boolean>).value = true
    }

    /**
     * A non-null list, even an empty one, is stored under KEY_REGIONS before the dashboard load
     * starts; a value that is not a List throws on the cast.
     */
    private fun saveRegions(listDataWrapper: ResultHolder<Any?>) {
        (listDataWrapper.value as List<*>?)?.let { regions ->
            sharedPref.get().putObject(regions, "KEY_REGIONS")
            scheduleDashboardLoad()
        }
        listDataWrapper.error?.let {
            showError(it.message ?: getAppString(AppResourceIds.generic_error))
        }
    }
}
