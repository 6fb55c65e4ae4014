/*
 * Lets a user set a new password on a screen with two masked fields, each with a visibility
 * toggle. On submit, both entries are checked by PasswordValidator. If they pass, the user id from
 * the arguments and the new password go to OtpViewModel.verifyOtp, and the returned result is
 * observed. A successful response shows a LogoutDialog carrying the launch source and stores the
 * returned user id in preferences, while an error shows a toast. Instances should come from
 * newInstance so that the "source" and "USER_ID" arguments exist.
 */
package com.ixlevio.user.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.BaseActivity
import app.base.BaseFragment
import app.binding.ResetPasswordBinding
import app.config2.ResultHolder
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.password.OtpViewModel
import app.storage.PrefsStore
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.togglePasswordVisibility
import app.util.PasswordValidator
import app.util.ToastUtils
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import dialogs.LogoutDialog
import javax.inject.Inject
import app.di.SharedPrefs

class ResetPasswordFragment2 : BaseFragment() {

    private lateinit var binding: ResetPasswordBinding

    private val viewModel: OtpViewModel by viewModels()

    init {
        // Injection runs at construction, so sharedPref is set before any lifecycle callback can
        // read it.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    @Inject
    lateinit var sharedPref: SharedPrefs

    override fun getLayoutResId(): Int {
        // No layout id is supplied here because the view is inflated through ResetPasswordBinding
        // in onCreateView.
        return 0
    }

    override fun getScreenName(): String = "Reset Password"

    companion object {
        /**
         * Either value may be null. A null source simply keeps the screen's own header, but
         * submitting expects USER_ID to hold a decimal integer string.
         */
        fun newInstance(source: String?, userId: String?): ResetPasswordFragment2 {
            val fragment = ResetPasswordFragment2()
            val args = Bundle().apply {
                putString("source", source)
                putString("USER_ID", userId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        initViews()

        // Opened from the profile: the activity toolbar shows the title, so hide the screen's own header
        if (arguments?.getString("source") == "profile") {
            val activity = requireActivity()
            if (activity is BaseActivity) {
                activity.setToolbarTitle(getString(AppResourceIds.resetPasswordTitle))
            }
            binding.backArrowIv.setGone()
            binding.resetPwdHeading.setGone()
        }
    }

    override fun initViews() {
    }

    private fun bindClickListeners() {
        binding.imgShowPass.setOnClickListener {
            togglePasswordVisibility(it)
        }

        binding.imgShowConfirmPass.setOnClickListener {
            toggleConfirmPasswordVisibility(it)
        }

        binding.submitButton.setOnClickListener {
            submitResetPassword(it)
        }

        binding.backArrowIv.setOnClickListener {
            onBackArrowClick(it)
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick(it)
        }
    }

    private fun togglePasswordVisibility(view: View) {
        binding.password.togglePasswordVisibility(binding.imgShowPass)
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        binding.confirmPassword.togglePasswordVisibility(binding.imgShowConfirmPass)
    }

    private fun submitResetPassword(view: View) {
        val newPassword = binding.password.text.toString()
        val confirmPassword = binding.confirmPassword.text.toString()

        // When validation fails, no request is sent and the progress bar and button are left
        // unchanged.
        if (PasswordValidator.instance.validateNewPassword(newPassword, confirmPassword)) {
            binding.progressBar.makeVisible()
            // Disabling submit blocks a second request while one is pending; handleResetResponse
            // enables it again.
            binding.submitButton.isEnabled = false
            // The id string is parsed here, so for example "42" becomes 42.
            val userID = arguments?.getString("USER_ID")?.toInt() as Int
            // Each submit adds a new observer tied to viewLifecycleOwner, so updates stop once the
            // view is destroyed.
            viewModel.verifyOtp(userID, binding.password.text.toString())
                .observe(viewLifecycleOwner) { resultHolder ->
                    handleResetResponse(resultHolder)
                }
        }
    }

    private fun handleResetResponse(result: ResultHolder<*>) {
        // Progress and button state are reset for every result. A non-null value is then treated
        // as success; otherwise the error branch runs, and if both value and error are null only
        // the reset happens.
        binding.progressBar.setGone()
        binding.submitButton.isEnabled = true

        (result.value as ResetPasswordResponse?)?.let { response ->
            val source = requireArguments().getString("source") ?: ""
            // The dialog receives the launch source, or an empty string if it is missing.
            LogoutDialog.newInstance(source).show(childFragmentManager, "success_change_password_dialog_tag")
            // A missing data block or userID stores 0 under "user_id".
            val userId = response.data?.userID?.toInt() ?: 0
            (sharedPref.get() as PrefsStore).putInt("user_id", userId)
        } ?: result.error?.let { error ->
            ToastUtils.showShortToast(error.message)
        }
    }

    private fun onBackArrowClick(view: View) {
        // The back arrow and cancel behave the same way, handing control to the activity's back
        // handling.
        requireActivity().onBackPressed()
    }

    private fun onCancelClick(view: View) {
        requireActivity().onBackPressed()
    }
}
