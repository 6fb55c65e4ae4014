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

    private var viewBinding: BillingProfileBinding? = null
    private val viewModelDelegate = viewModels<RenewSubscriptionViewModel>()
    /**
     * Lazy because the button needs requireContext(); it is built on first access, after the
     * fragment is attached.
     */
    private val submitButtonLazy = lazy { createSubmitButton() }

    companion object {
        fun newInstance(): BillingProfileFragment = BillingProfileFragment()

    }

    private val submitButton: LocoPrimaryStickyButtonView
        get() = submitButtonLazy.value


    private val viewModel: RenewSubscriptionViewModel
        get() = viewModelDelegate.value

    override val layoutResId: Int
        get() = R.style.layout

    override val extraOffset: Int
        get() = 0

    override val contentContainer: ViewGroup?
        get() = viewBinding?.root

    override val contentView: View
        get() = submitButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = BillingProfileBinding.inflate(layoutInflater)
        rootView = viewBinding?.root
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while it has a view.
        registerEventBus(this)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through viewBinding?., so callbacks arriving after this point do
        // nothing.
        viewBinding = null
        unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOtpSent()
        observeVerificationResult()
        observeBillingProfiles()
        viewBinding?.pinEntry?.pinEntryEditText?.setNumberOfCharacters(6)
        setPinViewsVisible(false)
        submitButton.setText(R.string.sendOtpLabel)
        updateSubmitButton(false)
        viewBinding?.continueButton?.setOnClickListener { onContinueClick(it) }
        // Editing the account clears the entered OTP, hides the pin views and disables submit, so
        // a code sent for one email can't be submitted with another.
        viewBinding?.accountInput?.setTextChangeListener { onPinTextChangedReset(it) }
        viewBinding?.pinEntry?.pinEntryEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding?.pinEntry?.clearPin()
                // Submit is enabled once all six OTP digits are entered
                if (s != null) {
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

    private fun onVerifyClick(view: View) {
        viewBinding?.innerLayout?.layout?.let { makeVisible(it) }
        val email = viewBinding?.accountInput?.text
        val otp = viewBinding?.pinEntry?.pinEntryEditText?.text?.toString()
        if (email != null && otp != null) {
            viewModel.verifyOtp(email, otp)
        }
    }

    private fun onContinueClick(view: View) {
        val account = viewBinding?.accountInput?.text

        if (PasswordValidator.instance.isValidEmail(account)) {
            viewBinding?.accountInput?.clearError()

            // Setting null text fires the TextWatcher with length 0, which disables submit before
            // the new OTP request.
            viewBinding?.pinEntry?.pinEntryEditText?.setText(null)
            viewBinding?.innerLayout?.layout?.let { makeVisible(it) }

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

    private fun observeBillingProfiles() {
        val billingProfiles = viewModel.getAllBillingProfiles()
        // The guard avoids stacking a second observer. Observers bound to viewLifecycleOwner are
        // removed when the view is destroyed, so a recreated view attaches again.
        if (!billingProfiles.hasObservers()) {
            billingProfiles.observe(viewLifecycleOwner) {
                viewBinding?.innerLayout?.layout?.let { setGone(it) }
                if (it.success == true) {
                    // An empty list opens the setup sheet prefilled with the entered email. A null
                    // list falls to the else branch.
                    if (it.data?.billingProfileList?.isEmpty() == true) {

                        val email: String? = viewBinding?.accountInput?.text
                        val billingDetailsFragment = BillingSetupFragment.newInstance(email)
                        billingDetailsFragment.show(
                                childFragmentManager, "ADD_BILLING_DETAILS_TAG"
                        )
                    } else {
                        // Only the first profile is shown. A null list gives a null model here.
                        val billingAddressModel: BillingAddressModel? = it.data?.billingProfileList?.get(0)
                        showBillingProfile(billingAddressModel = billingAddressModel)
                        viewBinding?.accountInput?.setEditable(false)
                        // The button is relabelled but left disabled; the card's use-profile
                        // button drives the next step.
                        submitButton.setText(R.string.continueLabel)

                        updateSubmitButton(false)
                    }
                }
            }
        }
    }

    private fun mapBillingProfile(billingAddressModel: BillingAddressModel?) {
        val mapBillingProfile = viewModel.getMapBillingProfile()
        // Because of this guard, only the first call registers. Later calls keep the model
        // captured by that first observer.
        if (!mapBillingProfile.hasObservers()) {
            mapBillingProfile.observe(viewLifecycleOwner) {
                viewBinding?.innerLayout?.layout?.let { setGone(it) }
                if (it.success == true) {
                    // This fragment is also subscribed, so its own handler receives this event as
                    // well.
                    EventBus.getDefault().post(BillingProfileEvent("ON_BILLING_PROFILE_CHANGED", billingAddressModel))
                    dismiss()
                }
            }
        }
    }

    private fun observeOtpSent() {
        val otpSentResult = viewModel.deleteResult
        if (!otpSentResult.hasObservers()) {
            otpSentResult.observe(viewLifecycleOwner) { otpSent ->
                viewBinding?.innerLayout?.layout?.let { setGone(it) }
                // A false result leaves the loader hidden and the pin views still hidden.
                if (otpSent) {
                    setPinViewsVisible(true)
                    viewBinding?.pinEntry?.clearPin()
                    startCountdown()
                }
            }
        }
    }

    private fun observeVerificationResult() {
        val verificationResult = viewModel.otpVerificationResult
        if (!verificationResult.hasObservers()) {
            verificationResult.observe(viewLifecycleOwner) { verified ->
                viewBinding?.innerLayout?.layout?.let { setGone(it) }

                if (verified) {
                    viewBinding?.innerLayout?.layout?.let { makeVisible(it) }
                    // The loader stays visible until the billing-profile observer hides it.
                    viewBinding?.accountInput?.text?.let { viewModel.fetchAllBillingProfiles(it) }
                } else {
                    viewBinding?.pinEntry?.pinErrorTextView?.setText(getString(R.string.invalidOtpError))
                    viewBinding?.pinEntry?.showError()
                }
            }
        }
    }

    private fun startCountdown() {
        viewModel.startAnimation(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Animator callbacks are moved into lifecycleScope, so this work is cancelled once
                // the fragment is destroyed.
                lifecycleScope.launch {
                    viewBinding?.countdownText?.let { makeVisible(it) }
                    viewBinding?.pinEntry?.let { makeVisible(it) }
                }

            }

            override fun onAnimationEnd(animation: Animator) {
                lifecycleScope.launch { viewBinding?.countdownText?.let { setGone(it) } }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        }
        ) { animator ->
            lifecycleScope.launch {
                // requireContext() throws when the fragment is detached, so the update is skipped
                // then.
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
            LocoPrimaryStickyButtonView(requireContext())

    private fun showBillingProfile(billingAddressModel: BillingAddressModel?) {
        viewBinding?.profileCard?.let { profileCard ->
            makeVisible(profileCard.root)
            setTextOrHide(profileCard.emailTv, billingAddressModel?.email)
            setTextOrHide(profileCard.nameTv, billingAddressModel?.name)
            setTextOrHide(profileCard.gstNoTv, billingAddressModel?.gstin)
            setTextOrHide(profileCard.addressTv, billingAddressModel?.address)
            setGone(profileCard.radioBtn)
            makeVisible(profileCard.useProfileBtn)

            profileCard.useProfileBtn.setOnClickListener { onUseProfileClick(billingAddressModel, it) }
        }
        // Once a profile is shown, the OTP entry, continue button and countdown are no longer
        // needed.
        setPinViewsVisible(false)
        viewBinding?.continueButton?.let { setGone(it) }
        viewBinding?.countdownText?.let { setGone(it) }

        viewBinding?.addProfileHint?.let { makeVisible(it) }
        viewBinding?.addProfileSubtitle?.let { makeVisible(it) }
    }

    private fun onUseProfileClick(billingAddressModel: BillingAddressModel?, it: View) {
        mapBillingProfile(billingAddressModel)
        viewBinding?.innerLayout?.layout?.let { makeVisible(it) }
        viewModel.fetchMapBillingProfileAccount(billingAddressModel?.clientCode)
    }

    private fun setPinViewsVisible(visible: Boolean) {
        viewBinding?.pinEntry?.setVisibilityOrHide(visible)
        viewBinding?.pinLabel?.setVisibilityOrHide(visible)
        viewBinding?.resendText?.setVisibilityOrHide(visible)
    }

    /**
     * A disabled button gets a null listener, so onVerifyClick can only run while six digits are
     * entered.
     */
    private fun updateSubmitButton(isEnabled: Boolean) {
        if (isEnabled) {
            submitButton.setEnabledAndListen(
                    isEnabled = true, listener = { onVerifyClick(it) })

        } else {
            submitButton.setEnabledAndListen(isEnabled = false, listener = null)
        }
    }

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
