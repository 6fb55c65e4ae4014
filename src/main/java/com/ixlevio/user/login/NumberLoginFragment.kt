/*
 * A login screen that takes a phone number, checks it through PhoneNumberController and asks
 * PhoneLoginHandler to send an OTP. The result arrives later as a LoginEvent on the EventBus,
 * which opens OTP verification or shows an error. The numberRequested flag and the visible
 * progress bar together mark a request in flight: requestCountryCode sets both, and the success,
 * failure and onStop paths clear both. onViewReady relies on binding, which is assigned only in
 * onRootViewCreated. Country codes picked by the user, or re-read after support contacts are
 * fetched, go to the activity-shared SupportContactViewModel so the support links refresh.
 */
package com.ixlevio.user.login

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.binding.FragmentLoginBinding
import com.ixlevio.R
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.storage.PrefsStore
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.network.NetworkUtils
import app.util.ToastUtils
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.data.model.ValidateNumberResponse
import login.LoginEvent
import login2.PhoneLoginHandler
import login2.SupportContactViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NumberLoginFragment : BaseFragment() {
    lateinit var binding: FragmentLoginBinding
    /**
     * Blocks duplicate OTP requests; true from the sendOtpToPhone call until a result event or
     * onStop.
     */
    private var numberRequested = false
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Wrapped in dagger.Lazy, so the PrefsStore is only obtained on the first get() call, in
     * setLanguageText.
     */
    lateinit var sharedPrefNonDeleting: dagger.Lazy<PrefsStore>

    private val loginViewModel: PhoneLoginHandler by viewModels()
    private val contactViewModel: SupportContactViewModel by activityViewModels()
    private var phoneNumberController: PhoneNumberController? = null

    companion object {
        fun newInstance() = NumberLoginFragment()
    }

    init {
        // Injection runs in the constructor, so the lateinit navigator and prefs are filled before
        // any lifecycle callback reads them.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    private fun requestCountryCode() {
        // A request is already in flight
        if (numberRequested) return

        phoneNumberController?.also { c ->
            c.getValidatedPhone(false)?.apply {
                // A null result or a false first sends nothing and leaves numberRequested false,
                // so the user can simply press Continue again.
                if (first) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastUtils.showShortToastRes(R.string.err_check_your_connection)
                        return
                    }

                    binding.progressBar.visibility = View.VISIBLE
                    // A null second or a null country_code is sent as an empty country code rather
                    // than stopping the request.
                    loginViewModel.sendOtpToPhone(
                        second?.country_code ?: "",
                        third
                    )
                    // Set only after the call is issued, so an early return on a missing
                    // connection leaves the flag false.
                    numberRequested = true
                }
            }
        }
    }


    private fun setLoginBackground() {
        // If the drawable cannot be loaded, the catch branch paints a plain brand colour instead.
        try {
            val backgroundDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_background_login)
            binding.ivBackground.background = backgroundDrawable
        } catch (e: Exception) {
            // Fallback when image not loaded
            val color = ContextCompat.getColor(requireContext(), R.color.ixlevioBestYellow)
            binding.ivBackground.setBackgroundColor(color)
        }
    }


    private fun setClickListeners() {
        binding.btnContinue.setOnClickListener(::onContinueClicked)
        binding.support.setOnClickListener(::onHelpClicked)
        binding.includePleaseRegister.tvSignUp.setOnClickListener(::onLoginNavigateClicked)
    }

    private fun onContinueClicked(view: View) {
        // Connectivity is checked here and again inside requestCountryCode, so either path alone
        // stops an offline request.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShortToastRes(R.string.err_check_your_connection)
            return
        }
        requestCountryCode()
    }



    private fun onHelpClicked(view: View) {
        ActivityNavigator.openSupportScreen(activity)
    }

    private fun onLoginNavigateClicked(view: View) {
        activityNavigator.openRegistration(requireContext(), "login")
    }

    @SuppressLint("StringFormatInvalid")
    private fun setLanguageText() {
        // The stored language name fills the format string, with "English" used when the
        // preference key is absent.
        binding.includePleaseRegister.tvRegisterOrLog.text = String.format(getString(R.string.login_language_selected),
                sharedPrefNonDeleting.get().getString("user_language_name", "English"))
    }

    override fun initViews() {

    }

    override fun onViewReady() {
        setLanguageText()
        setClickListeners()
        setupPhoneNumberController()
        setLoginBackground()

    }

    private fun setupPhoneNumberController() {
        // May be null; it is passed to the controller unchanged.
        val manager = supportFragmentManagerOrNull

        // The controller observes this fragment's lifecycle, and each onViewReady call creates and
        // registers a new one.
        phoneNumberController = PhoneNumberController(
            fragmentManager = manager,
            countryCode = null,
            phoneNumber = null,
            hintRes = R.string.hint_phone,
            binding = binding.etPhone,
            countryCodeListener = ::handleCountryCodeSelected
        ).also { controller ->
            lifecycle.addObserver(controller)
        }
    }

    private fun handleCountryCodeSelected(countryCode: String?) {
        onCountryCodeSelected(countryCode)
    }

    /**
     * Used both by the country picker callback and by the contact-fetched event, so both paths
     * refresh the support links the same way.
     */
    private fun onCountryCodeSelected(countryCode: String?) {
        contactViewModel.selectContactForCountry(countryCode)
        binding.layoutSupportLinks.refreshContacts()
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_number_login
    }

    override fun onRootViewCreated(view: View) {
        DataBindingUtil.bind<FragmentLoginBinding>(
            requireView()
        )?.also { binding = it }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
        // A reply to a pending request is not received while stopped, so allow a new request.
        if (numberRequested) {
            numberRequested = false
            binding.progressBar.setGone()
        }
    }

    /**
     * Delivered on the main thread so views can be touched, and only between onStart and onStop
     * while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: LoginEvent) {

        // Any message not listed here is ignored.
        when (events.message) {
            "number_received_success" -> {
                binding.progressBar.setGone()
                numberRequested = false
                // A safe cast, so an object of another type yields null, and the message, number
                // and phoneId passed on are then null too.
                val validateNumberResponse = events.`object` as? ValidateNumberResponse
                loginViewModel.setValidateNumberResponse(validateNumberResponse)
                ToastUtils.showShortToast(validateNumberResponse?.validateNumberData?.message)

                val userMobileNumber = validateNumberResponse?.validateNumberData?.number
                val userPhoneId = validateNumberResponse?.validateNumberData?.phoneId
                activityNavigator.openOtpVerification(
                    requireActivity(), userMobileNumber,
                    userPhoneId, "sign_in"
                )
            }
            "number_received_failure" -> {
                val error = events.`object` as String
                ToastUtils.showShortToast(error)
                binding.progressBar.setGone()
                numberRequested = false
            }

            "global_contact_fetched_at_login" -> {
                // fetched support details at login
                phoneNumberController?.also { controller ->
                    controller.getValidatedPhone(false)?.apply {
                        // The country code is re-applied only when the current input validates,
                        // e.g. after support contacts arrive while a valid number is already
                        // typed.
                        if (first) {
                            onCountryCodeSelected(second?.country_code)
                        }
                    }
                }
            }
        }
    }
}
