/*
 * Drives a billing-profile bottom sheet through three steps: an email is validated and sent, a
 * six-digit code is entered and verified, then the account's billing profiles are fetched and
 * either a setup sheet is opened or the first profile is offered for use. Each step starts a
 * RenewSubscriptionViewModel call from a click and shows the loading layout, and the matching
 * LiveData observer hides it and moves the UI on. The shared submit button changes its label and
 * listener as the steps advance. Choosing a profile posts a BillingProfileEvent and dismisses the
 * sheet, which also closes on such events from the default EventBus.
 */
package com.ixlevio.renewSubscription.fragments

import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import app.bottomsheet.FloatingBottomSheetFragment
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView
import com.ixlevio.renewSubscription.dataModels.BillingAddressModel
import databinding.BillingProfileBinding
import events.BillingProfileEvent
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import app.ui.extensions.setTextOrHide
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.PasswordValidator
import app.renewal.viewmodel.RenewSubscriptionViewModel

internal class BillingProfileFragment : FloatingBottomSheetFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var viewBinding: BillingProfileBinding? = null
    private val viewModelDelegate = viewModels<RenewSubscriptionViewModel>()
    /**
     * Built on first use with requireContext(), so submitButton must not be read before the
     * fragment is attached; the same instance serves every step.
     */
    private val submitButtonLazy = lazy { createSubmitButton() }

    companion object {
        fun newInstance(): BillingProfileFragment = BillingProfileFragment()

    }

    private val submitButton: LocoPrimaryStickyButtonView
        get() = submitButtonLazy.value


    private val viewModel: RenewSubscriptionViewModel
        get() = viewModelDelegate.value

    override fun getLayoutResId(): Int = R.layout.billing_profile

    val extraOffset: Int
        get() = 0

    override fun getContentContainer(): ViewGroup? = viewBinding?.root

    override fun createContentView(): View = submitButton

    /**
     * Registration here is paired with unregisterEventBus in onDestroyView, so bus events are only
     * handled while a view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = BillingProfileBinding.inflate(layoutInflater)
        setRootView(viewBinding?.root)
        registerEventBus(this)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOtpSent()
        observeVerificationResult()
        observeBillingProfiles()
        // Six characters matches the length check in the code text watcher below.
        viewBinding?.pinEntry?.pinEntryEditText?.setNumberOfCharacters(6)
        setPinViewsVisible(false)
        submitButton.setText(R.string.sendOtpLabel)
        updateSubmitButton(false)
        viewBinding?.continueButton?.setOnClickListener { onContinueClick(it) }
        // Editing the email discards any entered code, hides the code views and disables submit,
        // so a new code must be requested for the changed address.
        viewBinding?.accountInput?.setTextWatcher { onPinTextChangedReset(it) }
        viewBinding?.pinEntry?.pinEntryEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding?.pinEntry?.clearPin()
                // Submit is enabled once all six OTP digits are entered
                if (s != null) {
                    // More than five means six or more, e.g. typing the sixth digit moves the
                    // length from 5 to 6 and enables submit, and deleting one drops it back to 5
                    // and disables it.
                    if (s.length > 5) {
                        updateSubmitButton(true)
                    } else {
                        updateSubmitButton(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Runs only while updateSubmitButton(true) has installed it; the answer comes back through
     * isVerifiedOtp in observeVerificationResult, which hides the loading layout again. Nothing is
     * sent if either field is null.
     */
    private fun onVerifyClick(view: View) {
        viewBinding?.innerLayout?.loadingLayout?.let { it.makeVisible() }
        val email = viewBinding?.accountInput?.text
        val otp = viewBinding?.pinEntry?.pinEntryEditText?.text?.toString()
        if (email != null && otp != null) {
            viewModel.verifyOtp(email, otp)
        }
    }

    /**
     * An invalid email only shows an error; a valid one clears any previous code and starts the
     * request whose answer arrives through isDeletedAccount in observeOtpSent.
     */
    private fun onContinueClick(view: View) {
        val account = viewBinding?.accountInput?.text

        if (PasswordValidator.instance.isValidEmail(account)) {
            viewBinding?.accountInput?.clearError()

            viewBinding?.pinEntry?.pinEntryEditText?.setText(null)
            viewBinding?.innerLayout?.loadingLayout?.let { it.makeVisible() }

            viewModel.deleteAccount(account)
        } else {
            viewBinding?.accountInput?.setError(getString(R.string.emailInvalidError))
        }
    }

    private fun onPinTextChangedReset(account: String) {
        viewBinding?.pinEntry?.pinEntryEditText?.setText(null)
        setPinViewsVisible(false)
        updateSubmitButton(false)
    }

    /**
     * The hasObservers check keeps a repeated call from adding a second observer to the same
     * LiveData; the other observe helpers use the same guard.
     */
    private fun observeBillingProfiles() {
        val billingProfiles = viewModel.isAllBillingProfiles
        if (!billingProfiles.hasObservers()) {
            billingProfiles.observe(viewLifecycleOwner) {
                viewBinding?.innerLayout?.loadingLayout?.let { it.setGone() }
                if (it.success == true) {
                    // A null list makes this comparison false, so the else branch runs and get(0)
                    // through the safe call yields a null model for showBillingProfile.
                    if (it.data?.billingProfileList?.isEmpty() == true) {

                        val email: String? = viewBinding?.accountInput?.text
                        val billingDetailsFragment = BillingSetupFragment.newInstance(email)
                        billingDetailsFragment.show(
                                childFragmentManager, "ADD_BILLING_DETAILS_TAG"
                        )
                    } else {
                        val billingAddressModel: BillingAddressModel? = it.data?.billingProfileList?.get(0)
                        showBillingProfile(billingAddressModel = billingAddressModel)
                        // Disabling the email field keeps its text watcher from resetting the
                        // screen once a profile is shown.
                        viewBinding?.accountInput?.isEnabled = false
                        // Submit is relabeled but left disabled; the profile card's own button
                        // carries the next step.
                        submitButton.setText(R.string.continueLabel)

                        updateSubmitButton(false)
                    }
                }
            }
        }
    }

    /**
     * Called from onUseProfileClick before the fetch starts, so the observer is in place for the
     * answer. Because of the hasObservers guard, the model captured for the posted event is the
     * one passed on the first call.
     */
    private fun mapBillingProfile(billingAddressModel: BillingAddressModel?) {
        val mapBillingProfile = viewModel.isMapBillingProfileAccountResponse
        if (!mapBillingProfile.hasObservers()) {
            mapBillingProfile.observe(viewLifecycleOwner) {
                viewBinding?.innerLayout?.loadingLayout?.let { it.setGone() }
                if (it.success == true) {
                    // The event carries the chosen model to subscribers on the default bus.
                    EventBus.getDefault().post(BillingProfileEvent("ON_BILLING_PROFILE_CHANGED", billingAddressModel))
                    dismiss()
                }
            }
        }
    }

    /**
     * A true result shows an empty code entry and starts the resend countdown; a false result only
     * hides the loading layout.
     */
    private fun observeOtpSent() {
        val otpSentResult = viewModel.isDeletedAccount
        if (!otpSentResult.hasObservers()) {
            otpSentResult.observe(viewLifecycleOwner) { otpSent ->
                viewBinding?.innerLayout?.loadingLayout?.let { it.setGone() }
                if (otpSent) {
                    setPinViewsVisible(true)
                    viewBinding?.pinEntry?.clearPin()
                    startCountdown()
                }
            }
        }
    }

    private fun observeVerificationResult() {
        val verificationResult = viewModel.isVerifiedOtp
        if (!verificationResult.hasObservers()) {
            verificationResult.observe(viewLifecycleOwner) { verified ->
                viewBinding?.innerLayout?.loadingLayout?.let { it.setGone() }

                // Loading is hidden above and shown again here because fetchAllBillingProfiles
                // follows at once; its result is handled in observeBillingProfiles.
                if (verified) {
                    viewBinding?.innerLayout?.loadingLayout?.let { it.makeVisible() }
                    viewBinding?.accountInput?.text?.let { viewModel.fetchAllBillingProfiles(it) }
                } else {
                    viewBinding?.pinEntry?.pinErrorTextView?.setText(getString(R.string.invalidOtpError))
                    viewBinding?.pinEntry?.showError()
                }
            }
        }
    }

    /**
     * The ViewModel drives the animation: the listener shows the countdown and code entry at start
     * and hides the countdown at the end, while the update callback writes each animatedValue into
     * resendCountdownFormat. Work is launched in lifecycleScope so it stays tied to this
     * fragment's lifecycle.
     */
    private fun startCountdown() {
        viewModel.startAnimation(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                lifecycleScope.launch {
                    viewBinding?.countdownText?.let { it.makeVisible() }
                    viewBinding?.pinEntry?.let { it.makeVisible() }
                }

            }

            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch { viewBinding?.countdownText?.let { it.setGone() } }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        }
        ) { animator ->
            lifecycleScope.launch {
                // requireContext() throws when the fragment is not attached, so updates arriving
                // after detach are skipped.
                if (isAdded) {
                    val countdownFormat =
                            requireContext().getString(R.string.resendCountdownFormat)
                    viewBinding?.countdownText?.setText(
                            String.format(
                                    countdownFormat, animator.animatedValue
                            )
                    )
                }
            }
        }
    }

    private fun createSubmitButton(): LocoPrimaryStickyButtonView =
            LocoPrimaryStickyButtonView(requireContext(), null)

    /**
     * Switches the sheet from the code step to the profile step: the card is filled, its radio
     * button hidden and its use button wired, while the code views, continue button and countdown
     * are hidden.
     */
    private fun showBillingProfile(billingAddressModel: BillingAddressModel?) {
        viewBinding?.profileCard?.let { profileCard ->
            profileCard.root.makeVisible()
            profileCard.emailTv.setTextOrHide(billingAddressModel?.email)
            profileCard.nameTv.setTextOrHide(billingAddressModel?.name)
            profileCard.gstNoTv.setTextOrHide(billingAddressModel?.gstin)
            profileCard.addressTv.setTextOrHide(billingAddressModel?.address)
            profileCard.radioBtn.setGone()
            profileCard.useProfileBtn.makeVisible()

            profileCard.useProfileBtn.setOnClickListener { onUseProfileClick(billingAddressModel, it) }
        }
        setPinViewsVisible(false)
        viewBinding?.continueButton?.let { it.setGone() }
        viewBinding?.countdownText?.let { it.setGone() }

        viewBinding?.addProfileHint?.let { it.makeVisible() }
        viewBinding?.addProfileSubtitle?.let { it.makeVisible() }
    }

    private fun onUseProfileClick(billingAddressModel: BillingAddressModel?, it: View) {
        mapBillingProfile(billingAddressModel)
        viewBinding?.innerLayout?.loadingLayout?.let { it.makeVisible() }
        viewModel.fetchMapBillingProfileAccount(billingAddressModel?.clientCode)
    }

    private fun setPinViewsVisible(visible: Boolean) {
        viewBinding?.pinEntry?.setVisibilityOrHide(visible)
        viewBinding?.pinLabel?.setVisibilityOrHide(visible)
        viewBinding?.resendText?.setVisibilityOrHide(visible)
    }

    /**
     * Disabling also removes the listener, so a disabled button can never start onVerifyClick.
     */
    private fun updateSubmitButton(isEnabled: Boolean) {
        if (isEnabled) {
            submitButton.setEnabledAndListen(
                    enabled = true, listener = { onVerifyClick(it) })

        } else {
            submitButton.setEnabledAndListen(enabled = false, listener = null)
        }
    }

    /**
     * Delivered on the main thread; both listed messages close the sheet and any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingProfileEventReceived(events: BillingProfileEvent) {
        when (events.message) {
            "ON_BILLING_PROFILE_CHANGED", "ON_BILLING_PROFILE_CREATION_CANCELLED" -> {
                lifecycleScope.launch {

                    dismiss()
                }
            }
        }
    }
}
