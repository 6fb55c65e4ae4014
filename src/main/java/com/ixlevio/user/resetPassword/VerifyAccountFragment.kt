/*
 * Collects a four-digit code sent by SMS, verifies it through SmsOtpViewModel and, on success,
 * opens the "reset_password" deep link with the source and user id. Every value comes from the
 * argument keys that createInstance sets: PHONE for display, email_id/country_code/phone_no for
 * resending, and USER_ID for verifying. When the view is created, the fragment wires its
 * listeners, starts the countdown and asks the view model to listen for the SMS. A "read_otp"
 * event fills the field, and its text watcher then submits the code. Event bus registration
 * follows onStart/onStop, so parseOTP only receives events while the fragment is started.
 */
package com.ixlevio.user.resetPassword

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.BaseActivity
import app.base.BaseFragment
import app.binding.VerifyAccountBinding
import androidx.core.content.ContextCompat
import app.config2.ResultHolder
import app.event.MessageEvent
import app.injection2.AppComponentHolder
import app.password.SmsOtpViewModel
import app.provider.ActivityNavigator
import app.image.AppResourceIds
import app.image.ColorRes
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyAccountFragment : BaseFragment() {

    init {
        // Injection runs at construction, so activityNavigator is set before any lifecycle
        // callback can use it.
        AppComponentHolder.getInstance().commonComponent.inject(this@VerifyAccountFragment)
    }

    companion object {

        /**
         * Each value is stored under its own key, and null values are kept. phoneNumb is only
         * displayed, while phoneNo, emailId and countryCode are what a resend request sends.
         */
        fun createInstance(
            source: String?,
            userId: String?,
            phoneNumb: String?,
            emailId: String?,
            phoneNo: String?,
            countryCode: String?
        ): VerifyAccountFragment {
            val fragment = VerifyAccountFragment()
            val args = bundleOf(
                Pair("source", source),
                Pair("USER_ID", userId),
                Pair("PHONE", phoneNumb),
                Pair("email_id", emailId),
                Pair("phone_no", phoneNo),
                Pair("country_code", countryCode)
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Counts resend taps, including taps whose request later fails, because the count goes up
     * before the request is made.
     */
    private var resendCount = 0

    private lateinit var binding: VerifyAccountBinding
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    private val viewModel: SmsOtpViewModel by viewModels()

    override fun initViews() {

    }

    fun setupListeners() {
        binding.verifyButton.setOnClickListener {
            onVerifyClicked(it)
        }

        binding.resendText.setOnClickListener {
            onResendClicked(it)
        }

        binding.backArrowIv.setOnClickListener {
            onBackClicked(it)
        }

        binding.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires only at exactly four characters, whether typed or set by parseOTP; for
                // example, setText("1234") verifies at once, but typing a fifth character does
                // not.
                if (s?.length == 4) {
                    verifyOtp()
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    override fun getScreenName(): String {
        return "Verify Password"
    }

    override fun getLayoutResId(): Int {
        // Returns 0 because the layout comes from VerifyAccountBinding in onCreateView.
        return 0
    }

    override fun onViewReady() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VerifyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        startResendTimer()
        startSmsRetriever()
        // A "profile" source lets the host activity title the screen and hides the in-fragment
        // back arrow and heading; because of the as? cast, a host that is not a BaseActivity
        // simply gets no title.
        if (arguments?.getString("source") == "profile") {
            (requireActivity() as? BaseActivity)?.setToolbarTitle(getString(AppResourceIds.verifyAccountTitle))
            binding.backArrowIv.setGone()
            binding.verifyAccHeading.setGone()
        }
        arguments?.getString("PHONE")?.let {
            binding.phoneText.text = String.format(getString(AppResourceIds.phoneTextFormat), it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(event: MessageEvent) {
        // Only "read_otp" is handled, and other messages are ignored. Setting the text triggers
        // the text watcher, which submits the code when it has four characters.
        when (event.message) {
            "read_otp" -> {
                val otp = event.`object` as String
                binding.etOtp.setText(otp)
            }
        }
    }

    private fun onVerifyClicked(view: View) {
        val otp = binding.etOtp.text
        if (otp?.length == 4) {
            verifyOtp()
        }
    }

    private fun onResendClicked(view: View) {

        resendCount = resendCount + 1

        binding.progressBar.makeVisible()
        val emailId = arguments?.getString("email_id")
        val countryCode = arguments?.getString("country_code")
        val phoneNo = arguments?.getString("phone_no")
        // submitRequest may return null, in which case nothing is observed.
        val liveData = viewModel.submitRequest(emailId, countryCode, phoneNo)

        liveData?.observe(viewLifecycleOwner, ::onOtpSent)

    }

    private fun onOtpSent(result: ResultHolder<ResetPasswordResponse>) {
        binding.progressBar.setGone()
        // Only a non-null value restarts the countdown and the SMS listener; on an error the
        // spinner hides and the resend link stays as it was.
        if (result.value != null) {
            startResendTimer()
            startSmsRetriever()
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun startResendTimer() {
        viewModel.startTimer(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {

            }

            // The link is disabled when the countdown ends rather than on the tap, so the
            // countdown after the second resend still runs before the link is greyed out.
            override fun onAnimationEnd(p0: Animator) {
                binding.otpTimer.setGone()
                binding.resendText.makeVisible()

                // After two resends the resend option is greyed out and disabled
                if (resendCount >= 2) {
                    binding.resendText.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.disabledResendColor))
                    binding.resendText.setOnClickListener(null)
                }
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {
                binding.resendText.setGone()
                binding.otpTimer.makeVisible()
            }

        }, ::updateTimerText)
    }

    private fun updateTimerText(animator: ValueAnimator) {
        // The text is set only while isViewReady() is true; animatedValue is formatted into the
        // otpTimerFormat string.
        if (isViewReady()) {
            val text = String.format(requireContext().getString(AppResourceIds.otpTimerFormat), animator.animatedValue)
            binding.otpTimer.text = text
        }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())

        viewModel.requestSmsCode(client)
    }

    private fun verifyOtp() {
        // USER_ID is stored as a string and parsed here, so "42" becomes 42. A non-numeric value
        // throws NumberFormatException, and a missing one makes the cast throw.
        val userId = arguments?.getString("USER_ID")?.toInt() as Int
        // The button stays disabled until onVerifyResponse re-enables it.
        binding.verifyButton.isEnabled = false
        binding.progressBar.makeVisible()
        viewModel.verifyOtp(userId, binding.etOtp.text.toString())
            .observe(viewLifecycleOwner, ::onVerifyResponse)
    }

    private fun onVerifyResponse(result: ResultHolder<ResetPasswordResponse>) {
        binding.verifyButton.isEnabled = true
        binding.progressBar.setGone()
        // A value takes priority over an error, and the return stops a toast from also appearing.
        // USER_ID is passed on as the original string.
        result.value?.let {
            activityNavigator.openDeepLink(
                requireActivity(), "reset_password", bundleOf(Pair("source", arguments?.getString("source")), Pair("USER_ID", arguments?.getString("USER_ID")))
            )
            return
        }
        result.error?.let {
            ToastUtils.showShortToast(it.message)
            return
        }
    }

}
