/*
 * Runs the OTP entry screen, with a layout and behaviour chosen by the "source" argument. The view
 * model's error, loading and login-status LiveData are observed from onCreate. In onViewReady the
 * views are bound, and a text watcher sends the code for verification once it reaches four
 * characters. EventBus, registered only between onStart and onStop, delivers autofilled codes and
 * verification results. A resend fires a new request, restarts the SMS retriever and starts a
 * one-minute countdown that locks the resend button. The lateinit views and source are set in
 * onViewReady, so the click and event handlers that read them depend on it having run.
 */
package login

import com.ixlevio.R
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.base.FragmentReplaceActivity
import app.config2.ServerConfig
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.util.KeyboardUtils
import app.util.OnboardingNavigator
import app.util.ToastUtils
import analytics.AnalyticsLogger
import analytics.EventParams
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixlevio.user.login.model.SignInOtpResponse
import javax.inject.Inject
import login2.OtpLoginViewModel
import app.network.NetworkUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.di.SharedPrefs
import app.event.MessageEvent

class OtpFragment : BaseFragment() {
  private lateinit var  changeNumber: TextView
  private lateinit var  numberText: TextView
  private var rootLayout: ConstraintLayout? = null


    private val viewModel by viewModels<OtpLoginViewModel>()
    /**
     * Kotlin's equals on a nullable String returns false for null, so a missing source selects
     * fragment_otp rather than throwing.
     */
    override fun getLayoutResId(): Int {
        val source = arguments?.getString("source")
        return if (source.equals("sign_in") ||
            source.equals("forgot_sign_in")
        ){
                R.layout.fragment_sign_in_otp
            } else {
                 R.layout.fragment_otp
            }
    }

    override fun initViews() {}

    /**
     * Uses requireView(), so this must run after the view exists; the listeners set up later in
     * onViewReady rely on these lateinit fields.
     */
    private fun bindViews() {
        numberText = requireView().findViewById(R.id.number_text)
        etOtp = requireView().findViewById(R.id.et_otp)
        changeNumber = requireView().findViewById(R.id.change_number)
        progressBar = requireView().findViewById(R.id.progress_bar)
        resendSms = requireView().findViewById(R.id.resend_sms)
        time = requireView().findViewById(R.id.time)
        rootLayout = requireView().findViewById(R.id.root_layout)
    }

    private fun observeViewModel() {
        observeError()
        observeLoading()
        observeLogin()
    }

    private fun observeError() {
        // Observers are attached once in onCreate with the fragment itself as owner, not the view
        // lifecycle.
        viewModel.errorLiveData.observe(this) { error ->
            showMessage(error)
        }
    }

    private fun showMessage(message: String) {
        ToastUtils.showShortToast(message)
    }

    private fun observeLoading() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            toggleProgress(isLoading)
        }
    }

    private fun toggleProgress(visible: Boolean) {
        progressBar.animateVisibility(visible)
    }

    private fun observeLogin() {
        // Only a true value acts; false is ignored, so failures surface through the error stream
        // or the EventBus handler instead.
        viewModel.loginStatusLiveData.observe(this) { isLoggedIn ->
            if (isLoggedIn) {
                navigateAfterLogin()
            }
        }
    }

    /**
     * When routeOnboarding returns false, no onboarding route was taken, so home is opened and
     * this activity is finished to drop it from the back stack.
     */
    private fun navigateAfterLogin() {
        if (!OnboardingNavigator.instance.routeOnboarding(requireActivity())) {
            activityNavigator.openHome(requireActivity())
            requireActivity().finish()
        }
    }
    override fun getScreenName(): String? = null

    override fun onViewReady() {
        bindViews()
        applyHeaderBackground()

        // Falling back to an empty string makes a missing source take the same path as any source
        // other than sign_in and forgot_sign_in.
        source = requireArguments().getString("source") ?: ""

        setupChangeNumber()

        (requireActivity() as FragmentReplaceActivity)
            .setToolbarTitle(resources.getString(R.string.verify_otp))

        numberText.text = arguments?.getString("number")

        KeyboardUtils.focusAndShowKeyboard(context, etOtp)

        etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verify as soon as all four digits are entered
                if (s?.length == 4) {
                    progressBar.makeVisible()
                    viewModel.verifyOtp(
                        arguments?.getLong("phone_id"),
                        etOtp.text.toString()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Not used
            }
        })

        changeNumber.setOnClickListener { onChangeNumberClick(it) }
        resendSms.setOnClickListener { onResendClick(it) }
    }


    /* ---------------- Change Number ---------------- */

    private fun onChangeNumberClick(v: View) {
        // The sign_in flow returns to the previous screen and reinitialises server components;
        // every other source goes to login and closes this activity.
        if (source == "sign_in") {
            if (isViewReady) requireActivity().onBackPressed()
            ServerConfig.getInstance().reinitComponents()
        } else {
            activityNavigator.navigateToLogin(requireActivity())
            requireActivity().finish()
        }
    }

    /* ---------------- Resend OTP ---------------- */

    private fun onResendClick(v: View) {
        // Nothing is sent offline. Otherwise the request goes out first, then the retriever starts
        // listening for the SMS, and then the countdown locks the button.
        if (NetworkUtils.isNetworkAvailable()) {
            sendOtpRequest()
            startSmsRetriever()
            startCountdown()
        } else {
            ToastUtils.showShortToastRes(R.string.no_internet_connection)
        }
    }

    private fun sendOtpRequest() {
        // Only forgot_sign_in uses resendOtp; every other source, including an empty one, calls
        // sendOtp.
        val isForgotSignIn = source == "forgot_sign_in"
        val phoneId = arguments?.getLong("phone_id")
        if (isForgotSignIn) {
            viewModel.resendOtp(phoneId)
        } else {
            viewModel.sendOtp(phoneId)
        }
    }

    private fun applyHeaderBackground() {
        // If loading the drawable throws, the root falls back to a solid colour of the same
        // resource name.
        try {
            rootLayout?.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.header_background))
        } catch (e: Exception) {
            rootLayout?.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.header_background)
            )
        }
    }

    private fun setupChangeNumber() {
        // Forgot flow hides the option to change number, since the phone is already fixed.
        if (source == "forgot_sign_in") {
            changeNumber.setGone()
            numberText.text = arguments?.getString("number")
        }
    }

    /* ---------------- Resend OTP ---------------- */

    private fun startCountdown() {
        // Counts down from 0.60 to 0.00 over one minute
        ValueAnimator.ofFloat(0.6f, 0f).apply {
            // 60,000 ms with a linear interpolator makes the value fall evenly, e.g. after 30 s it
            // reads 0.30.
            duration = (1000 * 60).toLong()
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // The button stays disabled until onAnimationEnd, so a second resend cannot
                    // start while the timer shows.
                    resendSms.isEnabled = false
                    time.makeVisible()
                }

                override fun onAnimationEnd(animator: Animator) {
                    time.setGone()
                    resendSms.isEnabled = true
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addUpdateListener { updateCountdownText(it) }
            start()
        }
    }

    /**
     * animatedValue is untyped here, but the animator was built with ofFloat, so the %f format
     * receives a Float; 0.3f prints as 0.30.
     */
    private fun updateCountdownText(animator: ValueAnimator) {
        val seconds = animator.animatedValue
        time.text = String.format("%02.02f", seconds)
    }

    /* ---------------- OTP Autofill ---------------- */

    private fun startSmsRetriever() {
        // Starts Google's SMS Retriever so a matching OTP message can be captured without SMS
        // permission. Success needs no action and failures are only printed, so manual entry still
        // works.
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsRetriever()
            .addOnSuccessListener { }
            .addOnFailureListener { it.printStackTrace() }
    }

    /* ---------------- Lifecycle ---------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume so listening resumes after the screen returns from the
        // background.
        startSmsRetriever()
    }

    override fun onStart() {
        super.onStart()
        // Pairing register in onStart with unregister in onStop means OTP and login events reach
        // this fragment only while it is visible.
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    /* ---------------- EventBus Subscribers ---------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(event: MessageEvent) {
        if (event.message == "read_otp") {
            // Setting the text triggers the text watcher, so an autofilled four-character code is
            // verified without user input. The object must be a String or the cast throws.
            etOtp.setText(event.`object` as String)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: LoginEvent) {
        // On success, both sign-in sources pass the response to the view model, which drives
        // loginStatusLiveData; a response of another type is skipped by the safe cast. Other
        // sources just confirm and finish. Analytics is logged for both outcomes.
        when (events.message) {

            "otp_validation_success" -> {
                if (source == "sign_in" || source == "forgot_sign_in") {
                    val response = events.`object` as? SignInOtpResponse
                    if (response != null) {
                        viewModel.handleOtpResponse(response)
                    }
                } else {
                    ToastUtils.showShortToastRes(R.string.otp_verified)
                    progressBar.setGone()
                    activity?.finish()
                }

                AnalyticsLogger.INSTANCE.logEvent(
                    "login_success",
                    EventParams().putString("Source", "Phone_number"),
                    AnalyticsLogger.AnalyticsService.FIREBASE
                )
            }

            "otp_validation_failure" -> {
                // Hides the spinner shown by the text watcher so the user can retype; the failure
                // message is expected as a String.
                progressBar.setGone()
                ToastUtils.showShortToast(events.`object` as String)

                AnalyticsLogger.INSTANCE.logEvent(
                    "login_failed",
                    EventParams().putString("Source", "Phone_number"),
                    AnalyticsLogger.AnalyticsService.FIREBASE
                )
            }
        }
    }

    /* ---------------- Inject / Companion ---------------- */

    @Inject
    lateinit var provider: SharedPrefs

    @Inject
    lateinit var dataProvider: SharedPrefs

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    lateinit var etOtp: EditText
    lateinit var progressBar: ProgressBar
    lateinit var resendSms: TextView
    lateinit var time: TextView

    /**
     * Assigned in onViewReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var source: String

    companion object {
        /**
         * The bundle keys here must match those read by getLayoutResId, onViewReady and the click
         * handlers: number, phone_id and source.
         */
        fun newInstance(
            phoneNumber: String,
            phoneId: Long,
            source: String
        ): OtpFragment {
            val args = Bundle().apply {
                putString("number", phoneNumber)
                putLong("phone_id", phoneId)
                putString("source", source)
            }
            return OtpFragment().apply {
                arguments = args
            }
        }
    }

    init {
        // Injection runs at construction, so the injected fields are set before any lifecycle
        // callback uses activityNavigator.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }
}
