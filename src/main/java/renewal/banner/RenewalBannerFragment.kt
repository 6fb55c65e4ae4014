/*
 * A bottom sheet that walks the user through renewing vehicles. It swaps child step fragments into
 * one container by tag through the view model, and the renew button moves proceedToNextRenewalStep
 * from one step to the next. A renewal request's LiveData result goes to handleRenewalResponse,
 * which on full or partial success observes the expired and expiring counts, stores them, shows
 * the confirmation step and posts EventBus events. Child fragments call back through
 * RenewalInterface to set the title and buttons and to read the selection and the result. All flow
 * state lives in the view model, and binding must be set in onViewCreated before onActivityCreated
 * wires the clicks.
 */
package renewal.banner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.RenewalBannerBinding
import app.image.AppResourceIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.toUpperCaseLocalized
import app.ui.widgets.BaseBottomSheetFragment
import app.util.ToastUtils
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import events.VehicleListEvent as BannerRefreshEvent
import org.greenrobot.eventbus.EventBus
import renewal.RenewalContactFragment
import renewal.RenewalListFragment
import renewal.RenewalVehicleFragment
import renewal2.RenewalViewModel
import renewal.event.VehicleRenewalEvent as VehicleRenewedEvent
import renewal.interfaces.RenewalInterface

class RenewalBannerFragment : BaseBottomSheetFragment(), RenewalInterface {

    /**
     * viewModels() scopes the view model to this fragment, so the step state outlives
     * configuration changes but not the fragment itself.
     */
    private val viewModel: RenewalViewModel by viewModels()
    /**
     * Stays null until onViewCreated, and every access uses ?., so UI calls made before then do
     * nothing.
     */
    private var binding: RenewalBannerBinding? = null

    companion object {
        /**
         * The arguments are read in onActivityCreated under the keys "SOURCE", "SCREEN",
         * "FRAGMENT" and "VEH_ID".
         */
        fun newInstance(arg: Bundle?): RenewalBannerFragment {
            return RenewalBannerFragment().apply {
                arguments = arg
            }
        }
    }

    // region - Callbacks ------------------------------------------------------------------------

    private fun onCloseButtonClicked(view: View) = dismiss()

    private fun onRenewClicked(view: View) = proceedToNextRenewalStep()

    private fun onDismissClicked(view: View) = dismiss()

    // endregion

    private fun showNoVehiclesError() {
        // Fills the format with selectedVehicleNumbers, which handleRenewalResponse rebuilds from
        // the failed vehicle_ids just before this is called.
        val formattedMessage =
            String.format(getString(AppResourceIds.vehiclesRenewalFailedFormat), viewModel.selectedVehicleNumbers)
        ToastUtils.showShortToast(formattedMessage)
    }

    private fun handleExpiredVehicles(result: ExpiredExpiringVehicleListModel) {
        // Hide loader
        binding?.footer?.container?.setGone()

        // Null id lists count as zero, so 3 expired ids and a null next-week list give Pair(3, 0).
        val expiredCount = result.expired_vehicles_ids?.size ?: 0
        val nextWeekCount = result.expiring_next_week_ids?.size ?: 0
        val totalVehicles = Pair(expiredCount, nextWeekCount)

        // Notify this result through callback then show confirmation slot.
        viewModel.callback = totalVehicles
        setCurrentStep("RENEWAL_CONFIRMATION")

        // Ask the banner to refresh its data
        EventBus.getDefault()
            .post(BannerRefreshEvent("refresh_banner_data", totalVehicles))

        // Notify Vehicle details that current vehicle is renewed
        if (viewModel.selectedVehicleNumber == "VEHICLE_DETAIL") {
            EventBus.getDefault().post(
                VehicleRenewedEvent(
                    "DETAIL_VEH_RENEWED",
                    viewModel.selectedVehicles?.get(0)?.toString()
                )
            )
        }
    }

    /**
     * Acts as a state machine on the current step tag: list or single vehicle, then contact
     * details when needed, then submit, then confirmation, which loops back to the list. An
     * unknown tag does nothing.
     */
    private fun proceedToNextRenewalStep() {
        when (viewModel.currentFragmentTag) {
            "RENEWAL_ALL_VEH" -> {
                (viewModel.findFragment(viewModel.currentFragmentTag) as RenewalListFragment).getRenewalList()
                    .let {
                        viewModel.selectedVehicles = it as List<Long>
                    }
                // A first renew-all goes to contact details; after a confirmation the tag is
                // "RENEW_AGAIN", so the list submits at once and reuses the stored contactDetails.
                if (viewModel.renewAllTag == "RENEW_ALL")
                    setCurrentStep("RENEWAL_CONTACT_DETAILS")
                else observeRenewalStatus()
            }
            "RENEWAL_CONTACT_DETAILS" -> {
                (viewModel.findFragment(viewModel.currentFragmentTag) as RenewalContactFragment).validateContact()
                    ?.let {
                        viewModel.contactDetails = it
                        observeRenewalStatus()
                    }
            }
            "RENEWAL_SINGLE_VEH" -> {
                (viewModel.findFragment(viewModel.currentFragmentTag) as RenewalVehicleFragment).getContactSnapshot()
                    ?.let {
                        viewModel.contactDetails = it
                        observeRenewalStatus()
                    }
            }
            "RENEWAL_CONFIRMATION" -> {
                // Resets the flow for another round, relabelling the buttons before the list step
                // is shown again.
                viewModel.renewAllTag = "RENEW_AGAIN"
                val cta = getString(AppResourceIds.closeButtonLabel).toUpperCaseLocalized()
                setPrimaryButtonText(cta)
                val cta2 = getString(AppResourceIds.renewAgainLabel)
                setSecondaryButtonText(cta2)
                setCurrentStep("RENEWAL_ALL_VEH")
            }
        }
    }

    private fun setCurrentStep(currentStep: String) {
        viewModel.showFragment(containerId = ResourceIds.renewalFragmentContainer, fragmentTag = currentStep)
    }

    /**
     * Shows the footer loader before the request starts. Each call observes a freshly created
     * LiveData.
     */
    private fun observeRenewalStatus() {
        binding?.footer?.let {
            it.container.makeVisible()
        }
        val renewalLiveData = viewModel.createRenewalRequest()
        renewalLiveData?.observe(this) { apiResult ->
            handleRenewalResponse(apiResult)
        }
    }

    private fun handleRenewalResponse(result: Pair<Boolean, MessageSuccessErrorModel?>) {
        // Clears the vehicle numbers first so that numbers from an earlier response cannot leak
        // into this one's error toast.
        viewModel.buildVehicleNumbers(null)

        if (result.first) {
            observeExpiredVehicles()
            // Returns early and leaves the loader up; handleExpiredVehicles hides it once the
            // counts arrive.
            viewModel.saveVehicles(result.second?.message?.success)
            return
        } else {
            val errorModel = result.second?.message?.error
            errorModel?.let { error ->
                when {
                    // A phone number error takes priority over vehicle id errors, and anything
                    // else falls back to the generic message.
                    !error.phone_number.isNullOrBlank() -> {
                        ToastUtils.showShortToast(error.phone_number)
                    }
                    !error.vehicle_ids.isNullOrEmpty() -> {
                        viewModel.buildVehicleNumbers(error.vehicle_ids)
                        // A partial success, where some ids failed but others renewed, still moves
                        // on to the counts and saves the successful ones.
                        if (!(result.second?.message?.success.isNullOrEmpty())) {
                            observeExpiredVehicles()
                            viewModel.saveVehicles(result.second?.message?.success)
                        } else {
                            showNoVehiclesError()
                        }
                    }
                    else -> {
                        ToastUtils.showShortToast(getString(AppResourceIds.genericError))
                    }
                }
            } ?: run {
                ToastUtils.showShortToast(getString(AppResourceIds.genericError))
            }
        }

        // Hides the loader on every path except the full success, which returned above.
        binding?.footer?.let {
            it.container.setGone()
        }
    }

    private fun observeExpiredVehicles() {
        // Observes with this fragment as the owner, so the observer goes away when the fragment is
        // destroyed.
        viewModel.getRenewalLiveData().observe(this) { result ->
            handleExpiredVehicles(result)
        }
    }

    private fun setupClickListeners() {
        binding?.dismissView?.setOnClickListener {
            onDismissClicked(it)
        }
        binding?.footer?.let {
            it.closeButton.setOnClickListener { view ->
                onCloseButtonClicked(view)
            }
            // The renew listener is set in its own method so setRenewButtonEnabled can attach it
            // again.
            setupRenewClickListener()
        }
    }

    private fun setupRenewClickListener() {
        binding?.footer?.let {
            it.renewButton.setOnClickListener { view ->
                onRenewClicked(view)
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.fragmentRenewalBanner

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupClickListeners()

        viewModel.setupFragments(childFragmentManager)
        // These come straight from the arguments and stay null if the keys are missing.
        viewModel.selectedVehicleNumber = arguments?.getString("SOURCE")
        viewModel.renewalContact = arguments?.getString("SCREEN")
        // Opens on the all-vehicles list unless a starting step was passed in.
        val fragmentTag = arguments?.getString("FRAGMENT")
            ?: "RENEWAL_ALL_VEH"
        val renewAllTag = if (fragmentTag == "RENEWAL_SINGLE_VEH") {
            arguments?.let {
                // Bundle.getLong returns 0 when "VEH_ID" is absent. If the arguments are null the
                // sheet is dismissed, yet setup still runs to the end.
                viewModel.selectedVehicles = listOf(it.getLong("VEH_ID"))
            } ?: run {
                dismiss()
            }
            "RENEW_SINGLE"
        } else
            "RENEW_ALL"
        viewModel.renewAllTag = renewAllTag
        val cta2 = getString(AppResourceIds.renewLabel)
        setSecondaryButtonText(cta2)
        val cta1 = getString(AppResourceIds.closeButtonLabel).toUpperCaseLocalized()
        setPrimaryButtonText(cta1)
        // The first step is shown only after the tag and the button labels are set.
        setCurrentStep(fragmentTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RenewalBannerBinding.bind(view)
    }

    // region: RenewalInterface

    override fun getVehicleNumberText() = viewModel.selectedVehicleNumbers

    override fun setTitle(title: String) {
        binding?.title?.text = title
    }

    override fun getRenewType(): String = viewModel.renewAllTag

    override fun getSelectedVehicleIds(): List<Long?>? = viewModel.selectedVehicles

    /**
     * Throws if called before handleExpiredVehicles has stored the counts.
     */
    override fun getRenewalResult(): Pair<Int, Int> = viewModel.callback!!

    override fun setSecondaryButtonText(btnText: String) {
        binding?.footer?.let {
            it.renewButton.text = btnText
        }
    }

    override fun setPrimaryButtonText(btnText: String) {
        binding?.footer?.let {
            it.closeButton.text = btnText
        }
    }

    override fun setGroupVisible(visible: Boolean) {
        // Passes the negation on, so true here gives false to setVisibilityOrHide.
        binding?.group?.setVisibilityOrHide(!visible)
    }

    override fun setRenewButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.footer?.let {
                it.renewButton.alpha = 1f
            }
            setupRenewClickListener()
        } else {
            binding?.footer?.let {
                // The dimmed alpha marks the button as disabled, and the empty listener replaces
                // the renew listener until it is enabled again.
                it.renewButton.alpha = .6f
                // Swallow clicks while renewing is disabled
                it.renewButton.setOnClickListener { }
            }
        }
    }

    // endregion
}
