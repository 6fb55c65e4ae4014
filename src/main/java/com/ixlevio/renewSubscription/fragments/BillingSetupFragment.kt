/*
 * A two-step bottom sheet that collects billing details and then KYC details, with a nested
 * navigation host for the steps and one sticky button shared by both. Each button click checks
 * which nested fragment is on top. On the billing step it validates and navigates to KYC; on the
 * KYC step it shows a loader, locks the button and submits. The result comes back later as a
 * BillingProfileEvent over EventBus, which hides the loader and either dismisses the sheet or
 * unlocks the button. The binding exists only between onCreateView and onDestroyView, so every
 * stepper and progress call goes through it as nullable.
 */
package com.ixlevio.renewSubscription.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.bottomsheet.FloatingBottomSheetFragment
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView
import app.binding.FragmentBillingBinding
import ui.dialog.StatusDialogFragment
import events.BillingProfileEvent
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.image.AppResourceIds
import app.image.LayoutIds
import app.image.NavigationResources
import app.image.ResourceIds
import app.stepper.StepKey
import app.stepper.StepListener

class BillingSetupFragment : FloatingBottomSheetFragment(), StepListener {

    private var binding: FragmentBillingBinding? = null

    /**
     * Lazy because the nested NavHostFragment can only be found after the layout is inflated. The
     * first real access is in navigateToBillingProfile during onViewCreated.
     */
    private val navControllerLazy: Lazy<NavController> =
            lazy { findNavController() }

    /**
     * A single instance is created on first use and reused, so createContentView and the later
     * text and enabled-state changes all act on the same view.
     */
    private val stickyButtonLazy = lazy { createStickyButton() }

    private fun findNavController(): NavController {
        // Precondition: the layout must hold a NavHostFragment under this id, because the non-null
        // cast fails otherwise.
        val navHostFragment =
                childFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    private fun createStickyButton(): LocoPrimaryStickyButtonView {
        return LocoPrimaryStickyButtonView(requireContext(), null)
    }

    override fun getLayoutResId3(): Int = LayoutIds.billing_setup

    private val navController by navControllerLazy

    private val stickyButton by stickyButtonLazy

    override fun onPreviousStep() {
        binding?.stepper?.previousStep()
    }

    override fun getLayoutResId(): Int = 0

    /**
     * Disabling passes a null listener, so clicks do nothing while a KYC submission is pending.
     */
    private fun updateStickyButton(isEnabled: Boolean) {
        if (isEnabled) {
            stickyButton.setEnabledAndListen(true, ::onStickyButtonClicked)
        } else {
            stickyButton.setEnabledAndListen(false, listener = null)
        }
    }

    private fun onStickyButtonClicked(view: View) {
        val navHost =
                childFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment

        // The last fragment in the nested manager is treated as the current step. Anything else,
        // including an empty list, falls to the KYC branch.
        if (navHost.childFragmentManager.fragments
                        .lastOrNull() is AddBillingDetailsFragment
        ) {
            // Billing details step: validate, then move on to the KYC step
            val currentFragment =
                    (childFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as? NavHostFragment)
                            ?.childFragmentManager?.fragments?.lastOrNull()

            // If the cast yields null, the result defaults to true and the flow moves on.
            val isBillingDetailsValid =
                    (currentFragment as? AddBillingDetailsFragment)?.submitBillingDetails() ?: true

            // A failed validation keeps the user on the billing step, and the button stays
            // enabled.
            if (!isBillingDetailsValid) return

            // The stepper indicator advances from key 0 to key 1 before the nested navigation
            // happens.
            onNextStep()

            navController.navigate(
                ResourceIds.add_kyc_details_fragment,
                null
            )
            // Once KYC is on top with the label "submit", the next click takes the else branch.
            stickyButton.setText(AppResourceIds.submit)
        } else {
            // KYC step: show the loader, lock the button and submit
            binding?.progressLayout?.progressContainer?.makeVisible()

            // Locking the button stops a second submit until a failure event turns it back on.
            updateStickyButton(false)

            val kycFragment =
                    (childFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as? NavHostFragment)
                            ?.childFragmentManager?.fragments
                            ?.lastOrNull() as? AddKycDetailsFragment

            // If the top fragment is not AddKycDetailsFragment, nothing is submitted, and the
            // loader stays up until an event arrives.
            kycFragment?.submit()
        }
    }

    override fun onNextStep() {
        binding?.stepper?.nextStep()
    }

    override fun provideBackDispatcherOwner(): OnBackPressedCallback {
        // Created enabled, so while the callback is attached every back press asks for
        // confirmation instead of closing the sheet.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val statusDialogFragment = StatusDialogFragment.newInstance(
                    "failure",
                    getString(AppResourceIds.back_dialog_message),
                    getString(AppResourceIds.back_dialog_title),
                    true,
                    getString(AppResourceIds.back_dialog_positive),
                    getString(AppResourceIds.back_dialog_secondary)
                )

                statusDialogFragment.setButtonClickListener(object : StatusDialogFragment.ButtonClickListener{
                    override fun onPrimaryClick() {
                        // Primary closes the whole sheet and the confirmation, then broadcasts the
                        // cancellation to other subscribers.
                        this@BillingSetupFragment.dialog?.dismiss()
                        statusDialogFragment.dismiss()
                        EventBus.getDefault().post(BillingProfileEvent("ON_BILLING_PROFILE_CREATION_CANCELLED"))
                    }

                    override fun onSecondaryClick() {
                        statusDialogFragment.dismiss()
                    }

                    override fun onPositiveClick() {

                    }
                })

                statusDialogFragment.show(
                    childFragmentManager,
                    "dialog_state",
                )
            }
        }
    }

    override fun getContentContainer(): ViewGroup? {
        return binding?.root
    }

    override fun createContentView(): View {
        return stickyButton
    }

    /**
     * Delivered on the main thread. Only the two listed messages are handled, and all others are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillingProfileEventReceived(events: BillingProfileEvent) {
        if(events.message == "ON_BILLING_PROFILE_CHANGED") {
            lifecycleScope.launch {
                binding?.progressLayout?.progressContainer?.setGone()
                // Success hides the loader and closes the sheet.
                dismiss()
            }
        }else if(events.message == "ON_BILLING_PROFILE_CREATION_FAILURE"){
            lifecycleScope.launch {
                binding?.progressLayout?.progressContainer?.setGone()
                // Failure hides the loader and unlocks the button, so the user can resubmit.
                updateStickyButton(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentBillingBinding.inflate(layoutInflater)
        setRootView(binding?.root)
        // Registration is tied to the view, matching the unregister in onDestroyView, so events
        // never reach a cleared binding.
        registerEventBus(this)
        initViews()

        return getView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        unregisterEventBus(this)
    }

    private fun navigateToBillingProfile() {
        // The fragment's arguments, including "billing_email", are passed as the start
        // destination's arguments.
        navController.setGraph(
            navController.navInflater.inflate(NavigationResources.billing_setup_nav_graph),
            requireArguments()
        )
    }

    private fun setupViews() {
        binding?.emailText?.text = getString(
            AppResourceIds.billing_email_message,
            requireArguments().getString("billing_email")
        )
        stickyButton.setText(AppResourceIds.next)

        // Initial state is "next" with the button enabled, matching the billing step.
        updateStickyButton(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupStepper()
        // The graph is set last, after the button and stepper are ready, and this is where
        // navController is first resolved.
        navigateToBillingProfile()
    }

    private fun setupStepper() {
        // Keys 0 and 1 are the two positions that nextStep and previousStep move between.
        val stepKeys = arrayListOf(
            StepKey(
                0,
                getString(AppResourceIds.billing_details)
            ),
            StepKey(
                1,
                getString(AppResourceIds.kyc_details)
            )
        )

        binding?.stepper?.setList(stepKeys)
    }

    companion object Companion {
        /**
         * The email may be null. It is stored under the key that setupViews reads back.
         */
        fun newInstance(email: String?): BillingSetupFragment {
            return BillingSetupFragment().apply {
                arguments = Bundle().apply {
                    putString("billing_email", email)
                }
            }
        }
    }
}
