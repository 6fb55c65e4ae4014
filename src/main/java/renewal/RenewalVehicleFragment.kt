package renewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.VehicleBinding
import com.ixlevio.R
import app.injection6.VehicleManager
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import com.ixlevio.user.data.model.UnitModel
import renewal.interfaces.RenewalInterface
import renewal2.RenewalViewModel

/**
 * Renewal vehicle fragment.
 *
 * This screen:
 * - Displays vehicle number
 * - Fetches and displays unit value
 * - Hosts the RenewalContactFragment
 * - Provides access to contact snapshot for the parent
 *
 * It acts as a bridge between vehicle data and contact input UI.
 */
class RenewalVehicleFragment : Fragment() {

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------

    companion object {

        /**
         * Creates a new instance of [RenewalVehicleFragment].
         */
        fun newInstance(): RenewalVehicleFragment {
            return RenewalVehicleFragment()
        }
    }

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    private var binding: VehicleBinding? = null

    /**
     * Renewal interface used to communicate with parent fragment.
     * Controls title and submit button state.
     */
    private val renewalInterface by lazy { resolveRenewalInterface() }

    /**
     * Embedded contact fragment.
     * Collects and validates the contact details.
     */
    private val contactFragment by lazy { createContactFragment() }

    /**
     * ViewModel responsible for fetching unit value.
     */
    private val vehicleViewModel: RenewalViewModel by viewModels()

    // -------------------------------------------------------------------------
    // Dependency Resolution
    // -------------------------------------------------------------------------

    /**
     * Resolves [RenewalInterface] from parent fragment.
     */
    private fun resolveRenewalInterface(): RenewalInterface {
        // Unlike the contact fragment, there is no fallback, so a parent that does not implement
        // RenewalInterface throws here.
        return parentFragment as RenewalInterface
    }

    /**
     * Creates the embedded contact fragment.
     */
    private fun createContactFragment(): RenewalContactFragment {
        // The lazy holder keeps one instance, so getContactSnapshot validates the same fragment
        // that addContactFragment attached.
        return RenewalContactFragment.newInstance()
    }

    // -------------------------------------------------------------------------
    // Data Handling
    // -------------------------------------------------------------------------

    /**
     * Observes unit value for the selected vehicle
     * and updates UI accordingly.
     */
    private fun observeUnitValue() {

        binding?.shimmerLayout?.makeVisible()

        // Only the first vehicle id is used, and a non-empty list is required. A null list skips
        // the fetch and leaves the shimmer visible.
        renewalInterface.getSelectedVehicleIds()?.let {
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
            vehicleViewModel.vehicleRenewalRepository.getVehicleRenewalStatus(it[0]).observe(viewLifecycleOwner) { unitModel ->
                showUnitValue(unitModel)
            }
        }
    }

    /**
     * Displays fetched unit value and hides shimmer.
     */
    private fun showUnitValue(unitModel: UnitModel) {

        binding?.shimmerLayout?.setGone()
        binding?.unitValueText?.text = unitModel.getValueUptoOneDecimalWithUnit()
    }

    // -------------------------------------------------------------------------
    // Setup
    // -------------------------------------------------------------------------

    /**
     * Adds [RenewalContactFragment] into child container.
     */
    private fun addContactFragment() {

        // Using replace rather than add keeps a recreated view from stacking a second copy in the
        // container.
        childFragmentManager.beginTransaction()
            .replace(R.id.contact_container, contactFragment)
            .commit()
    }

    /**
     * Initializes vehicle number & unit value coroutine data.
     */
    private fun loadVehicleNumber() {

        // The block suspends until the lifecycle reaches CREATED. The unit value is observed only
        // after the vehicle number lookup has completed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {

            // Set initial UI state
            renewalInterface.setTitle(getString(R.string.renewal_title))
            // The contact fragment also disables submit in its own setup, so either order leaves
            // it disabled.
            renewalInterface.setRenewButtonEnabled(false)

            // The TextView is captured before the await, so the result is written to the view that
            // existed when the lookup started.
            binding?.vehicleNumberText?.let { textView ->
                val vehicle = VehicleManager.getInstance()
                    .getVehicleDataById(renewalInterface.getSelectedVehicleIds()?.get(0))
                    .await()

                textView.text = vehicle?.vehicleNumber
            }

            observeUnitValue()
        }
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Returns contact details from embedded contact fragment.
     *
     * @return Triple (name, countryCode, phoneNumber), or null if invalid
     */
    fun getContactSnapshot(): Triple<String, String, String>? {
        // Besides returning the details, this persists them to SharedPrefs and may show a toast.
        // It returns null when the name or phone is invalid.
        return contactFragment.validateContact()
    }

    // -------------------------------------------------------------------------
    // Fragment Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = VehicleBinding
            .inflate(inflater)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The contact form is attached before vehicle data loads, so input can begin while the
        // lookup is pending.
        addContactFragment()
        loadVehicleNumber()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
