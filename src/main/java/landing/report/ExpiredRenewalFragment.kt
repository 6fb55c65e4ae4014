/*
 * Shows an expiry notice and renewal controls for a vehicle whose GPS unit is installed but
 * expired. Once the activity is created, and again on every selection change, it loads the vehicle
 * through detailViewModel. If the vehicle qualifies, it clears the views, sets the renewal button
 * and labels from the vehicle's renewal status and subscription flags, and observes the
 * repository's renewal status to write the expired message. While the fragment is started,
 * event-bus updates for the same vehicle re-run the renewal UI, and a renewal event shows the
 * requested label. The `vehicle` field is the state every step reads, so nothing acts until a load
 * or event fills it.
 */
package landing.report

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import app.base.BaseSearchFragment
import app.binding.ExpiredRenewalBinding
import app.injection2.AppComponentHolder
import app.injection6.VehicleManager
import prefs.PrefsManager
import app.ui.extensions.applyTextStyle
import app.ui.extensions.setGone
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.util.DeviceUtils
import app.util.LogoutManager
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.renewSubscription.fragments.RenewSubscriptionFragment
import com.ixlevio.user.data.model.UnitModel
import expiry.ExpiryDateUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import renewal.banner.RenewalBannerFragment
import renewal.banner.VehicleRenewalRepository
import renewal.event.VehicleRenewalEvent
import vehicle.history.repository.VehicleHistoryRepository

class ExpiredRenewalFragment : BaseSearchFragment() {

    // -------------------------------------------------------------
    // Dependencies
    // -------------------------------------------------------------
    @Inject
    lateinit var viewModelFactory: VehicleHistoryRepository

    @Inject
    lateinit var vehicleRenewalRepository: VehicleRenewalRepository

    /**
     * Latest vehicle, from a load or a bus event; null until the first load completes, and while
     * null the click handler does nothing.
     */
    private var vehicle: VehicleDataModel? = null
    /**
     * Assigned in onCreateView, so every view access and getCustomView must come after that call.
     */
    private lateinit var binding: ExpiredRenewalBinding

    init {
        // Fills the @Inject fields at construction, before any lifecycle callback can read them.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    // -------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's root is what getCustomView returns.
        binding = ExpiredRenewalBinding.inflate(inflater)
        return inflateContentView(inflater, container, R.layout.fragment_expired)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The click listener may be bound before loading finishes; openRenewalDialog copes with a
        // null vehicle by returning.
        loadVehicleData()
        bindRenewClick()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so bus events reach this fragment only while it is started.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    // -------------------------------------------------------------
    // Data Loading
    // -------------------------------------------------------------
    private fun loadVehicleData() {
        // Waits until the lifecycle is at least CREATED; the await means the setup below runs only
        // after details arrive.
        lifecycleScope.launchWhenCreated {
            vehicle = detailViewModel.fetchVehicleDetails().await()

            // Both flags must be exactly true, so a null flag counts as false and leaves the views
            // untouched.
            if (vehicle?.isGpsInstalled == true && vehicle?.isExpired == true) {
                // Order matters: resetViews shows the shimmer and hides every control,
                // updateRenewalUi re-shows what applies, and the observer hides the shimmer once
                // the unit data arrives.
                resetViews()
                updateRenewalUi()
                observeVehicle()

                vehicle
                    ?.uniqueId
                    ?.let { vehicleUniqueId ->
                        VehicleManager
                            .getInstance()
                            .fetchVehicleDetails(vehicleUniqueId)
                    }
            }
        }
    }
    /**
     * Any group or search selection change repeats the whole load and setup; both parameters are
     * ignored.
     */
    override fun onItemSelectionChanged(groupId: Long, isSearchSelected: Boolean) {
        loadVehicleData()
    }


    private fun observeVehicle() {
        // A null id returns without observing; a non-numeric id makes toLong throw
        // NumberFormatException.
        val vehicleLiveData = vehicleRenewalRepository.getVehicleRenewalStatus(
            vehicle?.uniqueId?.toLong() ?: return
        )
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // rebuilds the full message.
        vehicleLiveData.observe(viewLifecycleOwner) {
            bindExpiredSince(it)
        }
    }

    /**
     * Builds the message in four parts: the highlighted expired_on label, the formatted "since"
     * phrase, the unit model's value to one decimal with its unit (highlighted), and a closing
     * expired phrase.
     */
    private fun bindExpiredSince(unitModel: UnitModel) {
        binding.shimmerDetails.setGone()
        val textView = binding.tvExpiredMessage

        // Assigning rather than appending discards the previous emission's text, so repeated
        // emissions don't stack; highlight size is 16dp converted to pixels.
        textView.text =
            SpannableString(getString(R.string.expired_on))
                .applyTextStyle(
                    ContextCompat.getColor(requireContext(), R.color.expired_highlight),
                    1,
                    DeviceUtils.dpToPx(16f, requireContext()).toInt()
                )
        val string = getString(R.string.expired_since_veh_expired)
        // expired_since_veh is filled with the days word, and that result becomes the argument of
        // the expired_since_veh_expired template.
        val text = String.format(
            string,
            getString(R.string.expired_since_veh, getString(R.string.expired_since_days))
        )
        textView.append(text)
        textView.append(
            SpannableString(unitModel.getValueUptoOneDecimalWithUnit())
                .applyTextStyle(
                    ContextCompat.getColor(requireContext(), R.color.expired_highlight),
                    1,
                    DeviceUtils.dpToPx(16f, requireContext()).toInt()
                )
        )

        // The same expired_since_veh template, now around the expired word, ends the sentence.
        textView.append(getString(R.string.expired_since_veh, getString(R.string.expired)))
    }

    // -------------------------------------------------------------
    // UI Helpers
    // -------------------------------------------------------------
    private fun resetViews() {
        // Clears the previous vehicle's message so a reload never shows stale text under the
        // shimmer.
        binding.tvExpiredMessage.text = ""
        binding.shimmerDetails.makeVisible()
        binding.tvRenewalRequested.setGone()
        binding.tvExpiredSince.setGone()
        binding.renewalBtn.setGone()
    }

    private fun bindRenewClick() {
        // The listener reads `vehicle` at click time, so it follows later updates without
        // rebinding.
        binding.renewalBtn.setOnClickListener {
            openRenewalDialog()
        }
    }
    private fun openRenewalDialog() {
        val vehicleId = vehicle?.uniqueId?.toLong() ?: return

        // FMS-subscription accounts get the order-summary dialog keyed by an Int id (ids above
        // Int.MAX_VALUE wrap); others get the banner dialog with the bundle below.
        if (LogoutManager.hasFmsSubscriptions()) {
            val fragment =
                RenewSubscriptionFragment.newInstance(vehicleId.toInt())
            fragment.show(childFragmentManager, "ORDER_SUMMARY_TAG")
        } else {
            val bundle = Bundle().apply {
                putLong("VEH_ID", vehicleId)
                putString("SOURCE", "VEHICLE_DETAIL")
                // Carries the current tab title from detailViewModel.
                putString("SCREEN", detailViewModel.getTabTitle())
                putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
            }

            RenewalBannerFragment.newInstance(bundle)
                .show(childFragmentManager, "RENEWAL_DIALOG")
        }
    }



    /**
     * A null renewalStatus keeps the shimmer, hides both controls and returns before the
     * expired-since text. Otherwise status 0 shows the requested label, and any other status shows
     * the button when hasSubscription is true. Example: status 2, hasSubscription true, FMS with
     * billing enabled gives a visible button labelled renew_subscription.
     */
    private fun updateRenewalUi() {
        if (vehicle?.renewalStatus == null) {
            binding.shimmerDetails.makeVisible()
            binding.tvRenewalRequested.setGone()
            binding.renewalBtn.setGone()
            return
        }
        if (LogoutManager.hasVehicleRenewal()) {
            // The labelled run lets the expiry cutoff skip only the button setup; the
            // requested-label update below still runs.
            run renewalButton@{
                if (LogoutManager.hasFmsSubscriptions()) {
                    // A null expiresAt is normalized as 0L.
                    val normalizeExpiry = ExpiryDateUtils.normalizeExpiry(vehicle?.expiresAt ?: 0L)
                    // 2023-01-01 00:00 at UTC+05:30
                    if (normalizeExpiry < 1672511400000) {
                        binding.renewalBtn.setGone()
                        return@renewalButton
                    }
                }
                binding.renewalBtn.setVisibilityOrHide(
                    vehicle?.renewalStatus != 0 &&
                            vehicle?.hasSubscription == true,
                    true
                )
                // FMS with the billing preference true gives renew_subscription; FMS with it false
                // or missing gives pay_due; otherwise renew_vehicle.
                binding.renewalBtn.text =
                    getString(
                        when {
                            LogoutManager.hasFmsSubscriptions() && PrefsManager.getInstance()
                                .getBoolean("is_billing_enabled", false) -> R.string.renew_subscription
                            LogoutManager.hasFmsSubscriptions() && !PrefsManager.getInstance()
                                .getBoolean("is_billing_enabled", false) -> R.string.pay_due
                            else -> R.string.renew_vehicle
                        }
                    )
            }
            // The early return already ruled out null, so this reduces to renewalStatus == 0.
            binding.tvRenewalRequested.setVisibilityOrHide(
                vehicle?.renewalStatus != null && vehicle?.renewalStatus == 0,
                true
            )


        } else {
            // Without vehicle-renewal access both controls are hidden, but the expired-since text
            // below is still shown.
            binding.renewalBtn.setGone()
            binding.tvRenewalRequested.setGone()
        }

        binding.tvExpiredSince.makeVisible()
        binding.tvExpiredSince.text =
            ExpiryDateUtils.formatExpiredSince(vehicle, resources)
    }

    // -------------------------------------------------------------
    // EventBus
    // -------------------------------------------------------------
    @Subscribe
    fun onReceiveVehicleData(event: BaseEvent) {
        // Event filtering runs on the main thread; view updates are launched in MainScope below.
        CoroutineScope(Dispatchers.Main).launch {

            // Only this message with a VehicleDataModel payload for the current unique id passes;
            // every other event is dropped silently.
            if (event.message != "notify_single_vehicle_updated_success") return@launch

            val updatedVehicle = event.`object` as? VehicleDataModel ?: return@launch

            if (updatedVehicle.uniqueId != vehicle?.uniqueId) return@launch

            MainScope().launch {
                // The vehicle is stored even without a view, so the next UI pass uses the update.
                vehicle = updatedVehicle

                // With no view there is nothing to redraw.
                if (view == null) return@launch

                updateRenewalUi()
            }
        }
    }

    @Subscribe
    fun onReceiveRenewalData(vehicleRenewalEvent: VehicleRenewalEvent) {
        if (vehicleRenewalEvent.message != "DETAIL_VEH_RENEWED") return
        // The payload is cast to String without a safe cast, so a non-String object throws
        // ClassCastException.
        if (vehicleRenewalEvent.`object` as String != vehicle?.uniqueId) return

        MainScope().launch {
            // Same visible state updateRenewalUi produces for renewalStatus 0.
            binding.tvRenewalRequested.makeVisible()
            binding.renewalBtn.setGone()
        }
    }

    // -------------------------------------------------------------
    // Base Fragment overrides
    // -------------------------------------------------------------
    override fun getScreenName(): String = "expired_fragment"

    override val query: String = "expired_fragment"


    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView assigns binding.
     */
    override fun getCustomView(): View = binding.root


    companion object {
        fun newInstance(): ExpiredRenewalFragment = ExpiredRenewalFragment()
    }
}
