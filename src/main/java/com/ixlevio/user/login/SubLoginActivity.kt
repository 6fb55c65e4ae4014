/*
 * Shows one of two login fragments, chosen by the "sub_login_fragments" intent extra, both when
 * the activity is created and when it gets a new intent. It observes the activity-scoped
 * SupportContactViewModel to toggle the loader, toast errors and leave the screen when the session
 * ends. EventBus subscribers restart the activity on a language change, handle a sticky update
 * event and take Truecaller login results. A successful Truecaller result is passed to
 * viewModel.login, and the result it returns ends in viewModel.handleSignIn. The EventBus and
 * AppUpdateManager registrations made in onCreate are undone in onDestroy.
 */
package com.ixlevio.user.login

import analytics.AnalyticsLogger
import analytics.EventParams
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.binding.UserUtil
import app.config2.ResultHolder
import app.error.MessageException
import app.injection2.AppComponentHolder
import app.image.AppResourceIds
import app.image.ResourceIds
import app.ui.FragmentTabManager
import app.ui.extensions.animateVisibility
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.update.AppUpdateManager
import app.util.DeviceUtils
import app.util.OnboardingNavigator
import app.util.ToastUtils
import com.google.android.material.snackbar.Snackbar
import com.ixlevio.common.eventbus.SimpleEvent
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.LoginResponseData
import javax.inject.Inject
import login.LoginEvent
import login2.SupportContactViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SubLoginActivity : BaseActivity() {
    /**
     * Set in onCreate; reading it before then throws, as with any lateinit property.
     */
    private lateinit var viewBinding: UserUtil

    @JvmField
    @Inject
    var deviceUtils: DeviceUtils? = null

    private val viewModel by viewModels<SupportContactViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any other setup step, so deviceUtils is filled before it can be
        // used.
        injectDependencies()
        // Registering delivers any pending sticky SimpleEvent at once, so
        // listenUpdateCompleteStatus can run here, before the binding is inflated.
        registerEventBus(this)
        viewBinding = UserUtil.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // This follows setContentView so the frame the fragment is shown in already exists.
        showInitialFragment()
        observeErrorMessages()
        observeLogoutState()
        observeLoginState()
        AppUpdateManager.getInstance().registerListener(this)

    }


    fun showInitialFragment() {
        showLoginFragment(intent.getStringExtra("sub_login_fragments"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        AppUpdateManager.getInstance().unregisterListener(this)

    }

    private fun observeLoginState() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            handleLoaderState(isLoading)
        }
    }

    private fun showLoader(show: Boolean) {
        viewBinding.include.llLoader.animateVisibility(show)

    }

    private fun observeLogoutState() {
        viewModel.loginStatusLiveData.observe(this) { sessionEnded ->
            handleSessionEnd(sessionEnded)
        }
    }

    private fun observeErrorMessages() {
        viewModel.errorLiveData.observe(this) { errorMessage ->
            showErrorMessage(errorMessage)
        }
    }

    private fun showLoginFragment(fragmentIdentifier: String?) {
        // With no identifier, whatever fragment is already shown stays.
        if (fragmentIdentifier == null) return

        // Both tags are registered on every call. Only the tag equal to the identifier is shown,
        // so "number_login" shows NumberLoginFragment. An unknown tag gives null from findByTag,
        // and nothing is shown.
        val fragmentTabManager = FragmentTabManager(supportFragmentManager, "sub_login_fragments")
        fragmentTabManager.register("username_login", ResourceIds.fragment_tab_management_fragment_container) {
            createUsernameLoginFragment()
        }
        fragmentTabManager.register("number_login", ResourceIds.fragment_tab_management_fragment_container) {
            createNumberLoginFragment()
        }
        fragmentTabManager.findByTag(fragmentIdentifier)
            ?.show(AppResourceIds.sub_login_fragment_frame, allowBackStack = false)
    }

    private fun createUsernameLoginFragment(): Fragment {
        return LoginFragment.newInstance()
    }

    private fun createNumberLoginFragment(): Fragment {
        return NumberLoginFragment.newInstance()
    }

    private fun injectDependencies() {
        val commonComponent = AppComponentHolder.getInstance().commonComponent
        commonComponent.inject(this)
    }

    public override fun showSnackbar(snackBarTitle: String, resId: Int, actionCallback: () -> Unit) {
        // The snackbar waits until the lifecycle is at least CREATED. Because it is
        // LENGTH_INDEFINITE, it stays until it is dismissed or replaced.
        lifecycleScope.launchWhenCreated {
            Snackbar.make(
                viewBinding.root,
                snackBarTitle,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(resId) { actionCallback() }
                .show()
        }
    }

    // Relaunches this activity without a transition animation
    private fun restartActivity(){
        // Relaunching with the current intent shows the same "sub_login_fragments" choice again.
        val intent = intent
        startActivity(intent)
        finish()
        overridePendingTransition(0,0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: MessageException) {
        // Both language messages restart the activity, and any other message is ignored.
        if (event.message == "language_changed_from_palette"){
            restartActivity()
            return
        }

        if (event.message == "language_changed_from_dialog"){
            restartActivity()
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent's extra is used, but setIntent is not called, so restartActivity still
        // relaunches with the intent the activity was created with.
        showLoginFragment(intent.getStringExtra("sub_login_fragments"))
    }



    @Subscribe(sticky = true)
    fun listenUpdateCompleteStatus(event: SimpleEvent?) {
        // Removing the sticky event stops it from being delivered again at the next registration,
        // for example after a restart.
        if (event != null && event.message.equals("DO_UPDATE")) {
            onFlexibleUpdateDownloaded()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrueCallerLoginEvent(event: LoginEvent) {
        when (event.message) {
            "TRUECALLER_LOGIN_SUCCESS" -> {
                // If the object is not a LoginResponseData, the cast gives null and login is
                // skipped, but the success event is still logged below.
                val loginResponse = event.`object` as? LoginResponseData
                val cluster = loginResponse?.clusterUrl
                val publicTokenJwt = loginResponse?.dataBody?.user?.authenticationToken
                if (cluster != null && publicTokenJwt != null) {
                    val response = viewModel.login(publicTokenJwt, loginResponse)
                    // An observer is attached only when the returned LiveData has no active
                    // observers, so one that is already observed does not get a second.
                    if (!response.hasActiveObservers()) {
                        response.observe(this) {
                            handleUserDataResult(loginResponse, it)
                        }
                    }
                }
                AnalyticsLogger.INSTANCE.logEvent(
                    "login_success",
                    EventParams().putString("Source", "Truecaller"),
                    AnalyticsLogger.AnalyticsService.FIREBASE
                )
            }

            "TRUECALLER_LOGIN_FAILURE" -> {
                // The toast is shown and the loader hidden only when the object is a String.
                // Otherwise only the failure event is logged.
                val errorMessage = event.`object` as? String
                errorMessage?.let {
                    showErrorMessage(it)
                    showLoader(false)
                }
                AnalyticsLogger.INSTANCE.logEvent(
                    "login_failed",
                    EventParams().putString("Source", "Truecaller"),
                    AnalyticsLogger.AnalyticsService.FIREBASE
                )
            }

            else -> Unit
        }
    }

    private fun showErrorMessage(errorMessage: String?) {
        ToastUtils.showShortToast(errorMessage)
    }

    private fun handleSessionEnd(sessionEnded: Boolean) {
        if (sessionEnded) {
            // The login screen is launched and this activity finished only when routeOnboarding
            // returns false. When it returns true, this activity stays open.
            if (!OnboardingNavigator.instance.routeOnboarding(this)){
                activityNavigator.launchLogin(this)
                finish()
            }
        }
    }

    private fun handleLoaderState(isLoading: Boolean) {
        showLoader(isLoading)
    }

    private fun handleUserDataResult(
        loginResponse: LoginResponseData?,
        result: ResultHolder<*>
    ) {
        // An error and a value are checked on their own, so a result can toast an error and still
        // sign in. Only the error path hides the loader.
        val errorResponse = result.error
        if (errorResponse != null) {
            showErrorMessage(errorResponse.message)
            showLoader(false)
        }
        // This cast throws if the value is non-null and of another type.
        val userDataResponse = result.value as UserDataResponse?
        if (userDataResponse != null) {
            viewModel.handleSignIn(
                userDataResponse,
                loginResponse?.dataBody?.isSignUp ?: false
            )
        }
    }

    companion object
}
