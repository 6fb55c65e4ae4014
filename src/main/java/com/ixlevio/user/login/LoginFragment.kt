/*
 * Shows a password sign-in screen, routes every button through one click handler, and reacts to
 * login outcomes that arrive as EventBus events. In onCreate the fragment joins the bus and
 * watches the view model's error, loading and login-status LiveData. The view is bound in
 * onRootViewCreated, and onViewReady then builds the progress dialog, listeners, language text and
 * background. Pressing login hands the typed credentials to the view model; a later success event
 * passes the response back into the view model's login call, whose result this fragment observes.
 * A true login status sends the user onward and closes the activity, and onDestroy leaves the bus.
 */
package com.ixlevio.user.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseFragment
import app.binding.LoginBinding
import app.config2.ResultHolder
import app.dialog2.IndeterminateProgressDialog
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.storage.PrefsStore
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import app.util.OnboardingNavigator
import app.util.ToastUtils
import analytics.AnalyticsLogger
import analytics.EventParams
import com.ixlevio.R
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.LoginResponseData
import dagger.Lazy
import dialogs.ResetPasswordDialog
import javax.inject.Inject
import login.LoginEvent
import login2.PasswordLoginViewModel
import app.network.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : BaseFragment(), View.OnClickListener {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    lateinit var binding: LoginBinding

    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var sharedPrefNonDeleting: Lazy<PrefsStore>
    private lateinit var dialog: IndeterminateProgressDialog
    /**
     * Created lazily on first access and scoped to this fragment, so it outlives view recreation
     * just as the onCreate observers do.
     */
    private val viewModelDelegate: PasswordLoginViewModel by viewModels()


    companion object {

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_login
    }

    override fun initViews() {
        // The @Inject fields are filled here, so activityNavigator and both prefs holders are
        // unusable until this has run.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onViewReady() {
        setupDialog()
        setClickListeners()
        setLanguageText()
        applyBackground()
    }

    override fun onRootViewCreated(view: View) {
        binding = LoginBinding.bind(view)
    }

    private fun setupDialog() {
        // dialog is assigned only here, via onViewReady, so this must have run before toggleDialog
        // reads the lateinit field.
        dialog = IndeterminateProgressDialog(context)
        dialog.setMessage(getString(R.string.login_email_validation_progress))
        // Not cancelable, so the user cannot close it by hand; only a false loading value hides
        // it.
        dialog.setCancelable(false)
    }

    private fun observeToast() {
        viewModelDelegate.errorLiveData.observe(this) { showMessage(it) }
    }

    private fun showMessage(message: String) {
        ToastUtils.showLongToast(message)
    }

    private fun observeLoading() {
        viewModelDelegate.loadingLiveData.observe(this) { toggleDialog(it) }
    }

    private fun toggleDialog(loading: Boolean) {
        if (loading)
            dialog.show()
        else
            dialog.dismiss()
    }

    private fun observeLogout() {
        viewModelDelegate.loginStatusLiveData.observe(this) { checkRootAndExit(it) }
    }

    /**
     * A false value does nothing. A true value first lets the onboarding navigator claim the
     * activity; if it returns true, nothing else happens, otherwise home opens and this activity
     * finishes.
     */
    private fun checkRootAndExit(redirectToLogin: Boolean) {
        if (redirectToLogin) {
            val onboardingNavigator = OnboardingNavigator.instance
            if (onboardingNavigator.routeOnboarding(requireActivity())) return
            activityNavigator.openHome(requireActivity())
            requireActivity().finish()
        }
    }

    private fun applyBackground() {
        // If the drawable cannot be loaded, the catch falls back to a plain white background.
        try {
            binding.loginRoot.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_ixlevio_beta_bg)
        } catch (e: Exception) {
            binding.loginRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }



    private fun setClickListeners() {
        binding.loginButton.setOnClickListener(this)
        binding.ssoLoginButton.setOnClickListener(this)
        binding.passwordToggle.setOnClickListener(this)
        binding.forgotPassword.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.footer.faqButton.setOnClickListener(this)
    }


    private fun setLanguageText() {
        // The stored language name fills the format string, with "English" used when no name has
        // been saved.
        binding.footer.languageText.text = String.format(
            getString(R.string.policy_language_change_title),
            sharedPrefNonDeleting.get().getString("user_language_name", "English")
        )
        refreshContactView()
    }


    private fun togglePasswordVisibility() {
        // A null transformation means the password is showing, so this branch masks it; any other
        // value unmasks it. Each branch also swaps the toggle icon.
        when (binding.passwordInput.transformationMethod) {
            null -> {
                binding.passwordInput.transformationMethod = PasswordTransformationMethod()
                binding.passwordToggleIcon.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_password_show)

            }
            else -> {
                binding.passwordInput.transformationMethod = null
                binding.passwordToggleIcon.background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_password_hide)
            }
        }
        // Swapping the transformation can move the cursor, so it is put back at the end; for 8
        // typed characters the selection becomes 8.
        binding.passwordInput.text?.length?.let { binding.passwordInput.setSelection(it) }
    }


    private fun refreshContactView() {
        binding.contactView.refreshContacts()
    }


    /**
     * MAIN delivery lets the handler touch views and set LiveData values directly. Events are
     * matched by message string, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLoginResponse(loginEvent: LoginEvent) {
        when (loginEvent.message) {
            "on_login_success" -> {
                // If the payload is not LoginResponseData, the cast yields null, the login call is
                // skipped, but the success event is still logged below.
                val response = loginEvent.`object` as? LoginResponseData

                val clusterUrl = response?.clusterUrl
                val authToken = response?.dataBody?.user?.authenticationToken
                // Both a cluster URL and a token must be present, though only the token and the
                // whole response are passed on.
                if (clusterUrl != null && authToken != null)
                    handleLoginResult(
                        viewModelDelegate.login(
                            authToken,
                            response
                        ) as LiveData<ResultHolder<UserDataResponse>>
                    )
                AnalyticsLogger.INSTANCE.logEvent(
                    "login_success",
                    EventParams().putString("Source", "Login_id"),
                    AnalyticsLogger.AnalyticsService.FIREBASE
                )
            }
            "on_login_failure" -> {
                ToastUtils.showShortToast(loginEvent.`object` as? String)
                (viewModelDelegate.loadingLiveData as MutableLiveData<Boolean>).value = false
                AnalyticsLogger.INSTANCE.logEvent(
                    "login_failed",
                    EventParams().putString("Source", "Login_id"),
                    AnalyticsLogger.AnalyticsService.FIREBASE
                )
            }
            "logout_from_other_accounts" -> {
                // commitAllowingStateLoss lets the dialog be added even after state has been
                // saved, at the cost of possibly losing it on restore.
                childFragmentManager.beginTransaction()
                    .add(ResetPasswordDialog(), "logout_change_password_dialog_tag")
                    .commitAllowingStateLoss()
            }
            "global_contact_fetched_at_login" -> refreshContactView()
        }
    }

    private fun handleLoginResult(liveData: LiveData<ResultHolder<UserDataResponse>>) {
        val owner = viewLifecycleOwner
        // Only one observer is attached to the login result
        if (liveData.hasActiveObservers()) {
            return
        }

        // Tied to the view lifecycle, so the observer goes away with the view. A holder may carry
        // both an error and a value, and each part is then handled: the error shows a toast and
        // clears loading, and the value goes to handleUserData.
        liveData.observe(owner) { result ->
            result.error?.let {
                ToastUtils.showShortToast(it.message)
                (viewModelDelegate.loadingLiveData as MutableLiveData<Boolean>).value = false
            }

            result.value?.let { value ->
                viewModelDelegate.handleUserData(value)
            }

        }
    }



    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_forgot_password -> {
                view.visibility = View.VISIBLE
                activityNavigator.openDeepLink(
                    requireActivity(),
                    "forgot_password",
                    Bundle().apply { putString("source", "login") }
                )
            }

            R.id.btn_login -> {
                // Offline taps stop here, before the view model is touched, so no loading state is
                // started.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShortToastRes(R.string.loc_connectivity_is_required_to_fetch_beta_versions)
                    return
                }
                viewModelDelegate.submitCredentials(
                    binding.usernameInput.text?.toString(),
                    binding.passwordInput.text?.toString()
                )
            }

            R.id.tv_sso_login -> {
                // the single sign-on page takes the sign-in's place: it opens the home itself
                activityNavigator.openSsoLogin(requireActivity(), false)
                requireActivity().finish()
            }
            R.id.iv_passward_toggle ->
                togglePasswordVisibility()
            R.id.tv_faq ->
                activityNavigator.openFaq(requireContext(), "login")
            R.id.ll_cancel_btn -> {
                // Opens the landing screen and then finishes the host only while the fragment is
                // still attached.
                ActivityNavigator.openLanding(requireActivity())
                if (activity != null) {
                    appCompatActivity.finish()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps events arriving across view
        // recreation for as long as this fragment instance lives. The three observers use the
        // fragment as owner, so they also stay until destruction.
        registerEventBus(this)
        observeToast()
        observeLoading()
        observeLogout()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }
}
