/*
 * Collects a new support ticket: a description, a vehicle that may be optional, required or fixed
 * by arguments, and attachments. It validates them and submits them through
 * SupportTicketViewModel. The selected vehicle lives in TicketFilterViewModel, which is scoped to
 * the navigation graph, so the issue-selection sheet and this screen share it, and its LiveData
 * drives the vehicle field and banner. Submission takes two steps: the primary button validates,
 * shows the contact row and fetches contact info, and the response either opens a phone sheet or
 * submits at once. A true submit status shows a success sheet that navigates back and posts a
 * sticky refresh event.
 */
package com.ixlevio.helpdesk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import app.base.BaseNavigationFragment
import app.binding.FragmentAddDetailsBinding
import app.binding.setters.SupportTicketViewModel
import app.binding.setters.TicketFilterViewModel
import app.bottomsheet.StickyButtonSheet
import app.image.AppResourceIds
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.stepper.StepListener
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.util.LogoutManager
import org.greenrobot.eventbus.EventBus
import app.base.ImagePickerActivity as BaseAttachmentActivity
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentFragment
import com.ixlevio.helpdesk.models.ContactInfoResponseModel
import com.ixlevio.helpdesk.models.PhoneNumberDetails
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import errors.AppException
import helpdesk.ui.ActionOptionsDialog
import helpdesk.listeners.ContactSheetListener
import helpdesk.listeners.IssueResolvedListener
import listener.DropDownClickListener
import helpdesk.ui.PhoneNumberDialog
import javax.inject.Inject

class AddDetailsSupportTicketFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every access goes through ?. so calls made
     * while no view exists do nothing.
     */
    private var binding: FragmentAddDetailsBinding? = null
    /**
     * Its attachments are read only at submit time; it stays null when the host activity is not a
     * BaseAttachmentActivity, and then null attachments are submitted.
     */
    private var attachmentFragment: UploadAttachmentFragment? = null

    // Set when the vehicle status screen is opened; on return the issue-resolved sheet is shown.
    private var shouldRefreshOnResume: Boolean = false

    // Shared with the other screens of the support ticket navigation graph.
    private val filterViewModel: TicketFilterViewModel by navGraphViewModels(ResourceIds.supportTicketGraph)

    /**
     * Scoped to this fragment, unlike filterViewModel, so contact info and submit status are not
     * shared with other screens.
     */
    private val supportTicketViewModel: SupportTicketViewModel by viewModels()

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        // Runs at construction, before any lifecycle callback, so activityNavigator is set before
        // any listener can use it.
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    override fun getScreenTitle(): String {
        return "Create Support Ticket Fragment"
    }


    /**
     * Runs on each vehicleDataLiveData emission. A null model clears the field text and hides the
     * banner; the banner shows only for a non-blank vehicle number and a logged-in user, so a
     * number of "" hides it. Clearing the error removes an earlier vehicle-required error once a
     * vehicle arrives.
     */
    private fun setVehicleFields(model: VehicleDataModel?) {
        binding?.vfvLocation?.let { cell ->
            cell.setText(model?.vehicleNumber)
            cell.clearError()
        }
        binding?.supportBannerView?.let { banner ->
            banner.setVisibilityOrHide(
                !model?.vehicleNumber.isNullOrBlank() && LogoutManager.isLoggedIn()
            )
        }
    }


    /**
     * Second submission step: an SMS-enabled contact must enter a phone number first, while any
     * other response, including null contactInfoData, submits without one.
     */
    private fun handleContactInfo(it: ContactInfoResponseModel) {
        if (it.contactInfoData?.smsEnabled == true) {
            showPhoneSheet(it.contactInfoData.phoneNumberDetails)
        } else {
            submitSupportTicket()
        }
    }

    /**
     * The contact row shown by showContactAndFetch is hidden whatever the result; only true shows
     * the success sheet.
     */
    private fun handleSubmitState(submitted: Boolean) {
        binding?.includeContact?.lnrActions?.setGone()
        if (submitted) {
            showSuccessBottomSheet()
        }
    }


    /**
     * Used when arguments carry a vehicle: loads it into the shared view model and makes the field
     * required and non-interactive so it cannot be changed.
     */
    private fun lockVehicleField(vehicleId: Long) {
        filterViewModel.fetchVehicleData(vehicleId)
        binding?.vfvLocation?.apply {
            setIsOptional(false)
            setIsOptional(false)
            setClickable(false)
            setEditable(false)
        }
    }

    private fun showSuccessBottomSheet() {
        val s = StickyButtonSheet.newInstance(
            getString(AppResourceIds.successTitle),
            getString(AppResourceIds.successMessage),
            AppResourceIds.successButtonText
        )
        s.setClickListener { onSuccessSheetClick() }
        s.show(childFragmentManager, "Loco Success Bottom Sheet Tag")
    }

    private fun onSuccessSheetClick() {
        // The block waits until the lifecycle is at least CREATED, then navigates back and posts
        // the refresh event, in that order (sticky: the list takes it when it starts again).
        lifecycleScope.launchWhenCreated {
            (parentFragment?.parentFragment as? SupportTicketFragment)?.handleVehicleBack()
            EventBus.getDefault()
                .postSticky(AppException("refresh_support_issue_list"))
        }
    }

    /**
     * Reads description, vehicle uniqueId and category at call time, and any of them can be null;
     * phone and country code come only from the phone sheet.
     */
    private fun submitSupportTicket(phoneNumber: String? = null, countryCode: String? = null) {
        val ticketDescription = binding?.tavSupportRaiseTicket?.text
        val vehicleId = filterViewModel.vehicleDataLiveData.value?.uniqueId
        val categoryId = filterViewModel.ticketListLiveData.value?.categoryId
        supportTicketViewModel.submitTicket(ticketDescription, vehicleId, categoryId, attachmentFragment?.getAttachments(), phoneNumber, countryCode)
    }

    private fun showPhoneSheet(phoneNumberDetails: PhoneNumberDetails?) {
        PhoneNumberDialog.newInstance(phoneNumberDetails).apply {
            setCallbackInterface(object : ContactSheetListener {
                override fun onPhoneNumberEntered(phoneNumber: String?, countryCode: String?) {
                    submitSupportTicket(phoneNumber, countryCode)
                }

                // Dismissing hides the contact row without submitting, so the primary button can
                // start over.
                override fun onSheetDismissed() {
                    binding?.includeContact?.lnrActions?.setGone()
                }
            })

            show(this@AddDetailsSupportTicketFragment.childFragmentManager, "CONTACT_BOTTOM_SHEET")
        }
    }

    /**
     * Steps the stepper back: this fragment's parent is expected to be a NavHostFragment whose
     * parent is a StepListener, and if either cast fails no step happens. requireParentFragment
     * throws when there is no parent.
     */
    override fun shouldInterceptBack(): Boolean {
        val parent = (requireParentFragment() as? NavHostFragment)?.requireParentFragment()
        (parent as? StepListener)?.onPreviousStep()
        return super.shouldInterceptBack()
    }

    override fun onViewReady2() {
        setupListeners()
        observeViewModels()
        initializeAttachmentFragment()
        // Runs last, so lockVehicleField's setIsOptional(false) comes after the argument flag and
        // a passed vehicle id always makes the field required.
        checkForArgs(requireArguments())
    }

    private fun openVehicleMovementScreen() {
        // The flag makes onResume show the issue-resolved sheet when this screen comes back into
        // view.
        shouldRefreshOnResume = true
        val vehicle = filterViewModel.vehicleDataLiveData.value ?: return
        activityNavigator.openTroubleshoot(
            requireContext(),
            vehicle.id,
            vehicle.vehicleMovementStatus?.movementStatus,
            vehicle.vehicleMovementStatus?.movementSince
        )
    }

    private fun setupListeners() {
        // Tapping the field and its dropdown both open the same selection sheet; the right icon
        // passes null to fetchVehicleData.
        binding?.vfvLocation?.setOnClickListener {
            handleSelectionBottomSheet("SELECT_ISSUE_VEHICLE_TAG")
        }

        binding?.vfvLocation?.setOnRightIconClickListener(object : DropDownClickListener {
            override fun onRightIconClicked() {
                filterViewModel.fetchVehicleData(null)
            }

            override fun onDropDownClicked() {
                handleSelectionBottomSheet("SELECT_ISSUE_VEHICLE_TAG")
            }
        })

        binding?.layoutDetailsButtons?.primaryButton?.setOnClickListener {
            // Only input that passes validation goes on to the contact fetch.
            if (validateInputs()) {
                showContactAndFetch()
            }
        }

        binding?.layoutDetailsButtons?.secondaryButton?.setOnClickListener {
            // Clears the shared vehicle, then steps back; the Boolean from shouldInterceptBack is
            // not used here.
            filterViewModel.clearVehicleData()
            shouldInterceptBack()
        }

        binding?.supportBannerView?.setBannerButtonClickListener{
            openVehicleMovementScreen()
        }
    }

    /**
     * Checks stop at the first failure, so only one error shows. The vehicle check fails only when
     * the field has no selection and the view model has no vehicle, so a vehicle loaded from
     * arguments passes.
     */
    private fun validateInputs(): Boolean {
        return when {
            binding?.tavSupportRaiseTicket?.text.isNullOrBlank() -> {
                binding?.tavSupportRaiseTicket?.setError(getString(AppResourceIds.descriptionRequiredError))
            false
            }
            binding?.vfvLocation?.hasSelection() == false && filterViewModel.vehicleDataLiveData.value == null -> {
                binding?.vfvLocation?.setError(getString(AppResourceIds.vehicleRequiredError))
                false
            }
            else -> true
        }
    }

    private fun showContactAndFetch() {
        binding?.includeContact?.lnrActions?.makeVisible()
        // The response comes back through the contactInfo observer into handleContactInfo.
        supportTicketViewModel.fetchContactInfo()
    }

    private fun initializeAttachmentFragment() {
        attachmentFragment = (requireActivity() as? BaseAttachmentActivity)?.attachFragment(
            childFragmentManager ,
            getString(AppResourceIds.attachmentTitle)
        )
    }

    private fun checkForArgs(arguments: Bundle) {
        // getBoolean defaults to false, so a missing flag leaves the field optional; getLong
        // defaults to 0, so 0 means no vehicle was passed.
        binding?.vfvLocation?.setIsOptional(!arguments.getBoolean("is_vehicle_field_mandatory"))
        val vehicleId = arguments.getLong("vehicle_id")
        if (vehicleId != 0L)  lockVehicleField(vehicleId)
    }

    /**
     * filterViewModel outlives this view, so the hasObservers guard stops a second observer being
     * added while another is still registered; observers end with viewLifecycleOwner.
     */
    private fun observeViewModels() {

        filterViewModel.vehicleDataLiveData.let {
            if (!it.hasObservers()) {
                it.observe(viewLifecycleOwner) { model ->
                    setVehicleFields(model)
                }
            }
        }
        supportTicketViewModel.contactInfo.let {
            if (!it.hasObservers()) {
                it.observe(viewLifecycleOwner) { response ->
                    handleContactInfo(response)
                }
            }
        }

        supportTicketViewModel.submitStatus.let {
            if (!it.hasObservers()) {
                it.observe(viewLifecycleOwner) { submitted ->
                    handleSubmitState(submitted)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddDetailsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        attachmentFragment = null
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshOnResume) {
            // Reset before showing, so the sheet appears once per return from the vehicle screen.
            shouldRefreshOnResume = false
            showIssueResolvedSheet()
        }
    }

    private fun handleSelectionBottomSheet(tag: String) {
        // The tag check stops repeated taps from stacking several selection sheets.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            IssueSelectionFragment.newInstance().apply {
                show(this@AddDetailsSupportTicketFragment.childFragmentManager , tag)
            }
        }
    }

    private fun showIssueResolvedSheet() {
        val sheet = ActionOptionsDialog.create(false)

        sheet.setListener(object : IssueResolvedListener {
            override fun onResolved() {
                // The sheet sits in this fragment's childFragmentManager, so its third parent is
                // the same SupportTicketFragment that onSuccessSheetClick reaches two parents
                // above this fragment.
                val supportFragment =
                    sheet.parentFragment?.parentFragment?.parentFragment as? SupportTicketFragment
                supportFragment?.handleVehicleBack()
            }
            override fun onNeedHelp(){
            }
        })
        sheet.show(childFragmentManager , "ISSUE_RESOLVED_BOTTOM_SHEET")
    }
}
