package renewal

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ContactBinding
import app.callback.ResponseListener
import com.ixlevio.R
import app.injection2.AppComponentHolder
import app.util.ToastUtils
import com.ixlevio.common.controller.PhoneNumberController
import renewal.interfaces.RenewalInterface
import javax.inject.Inject
import app.di.SharedPrefs

/**
 * Renewal contact fragment.
 *
 * This is a renewal-specific contact form:
 * - Collects contact person name
 * - Collects phone (country code + number)
 * - Stores data in SharedPrefs
 * - Controls submit button state via RenewalInterface
 */
class RenewalContactFragment : Fragment() {

    // -------------------------------------------------------------------------
    // Companion
    // -------------------------------------------------------------------------

    /**
     * Creates a new instance of [RenewalContactFragment].
     */
    companion object {
        fun newInstance(): RenewalContactFragment = RenewalContactFragment()
    }

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    private var binding: ContactBinding? = null
    private var phoneNumberController: PhoneNumberController? = null
    private var nameFilled = false
    private var phoneValid = false

    /**
     * Resolved on first use, in onActivityCreated, when the fragment is attached and
     * parentFragment is set.
     */
    private val renewalInterface by lazy { resolveRenewalInterface() }

    // -------------------------------------------------------------------------
    // Injected Dependencies
    // -------------------------------------------------------------------------

    @Inject
    lateinit var sharedPref: SharedPrefs

    // -------------------------------------------------------------------------
    // Core Validation
    // -------------------------------------------------------------------------

    /**
     * Updates submit button enabled state based on
     * name and phone validation.
     */
    private fun updateSubmitState() {
        renewalInterface.setRenewButtonEnabled(nameFilled && phoneValid)
    }

    // -------------------------------------------------------------------------
    // Dependency Resolution
    // -------------------------------------------------------------------------

    /**
     * Resolves RenewalInterface from parent fragments.
     * Supports nested fragment hierarchy.
     */
    private fun resolveRenewalInterface(): RenewalInterface {
        // Tries the direct parent first. When hosted by RenewalVehicleFragment, which does not
        // implement RenewalInterface, the cast throws and the grandparent is used instead.
        return try {
            parentFragment as RenewalInterface
        } catch (_: Exception) {
            parentFragment?.parentFragment as RenewalInterface
        }
    }

    // -------------------------------------------------------------------------
    // Phone Input Setup
    // -------------------------------------------------------------------------

    /**
     * Prefills the cached name and initializes the phone input controller
     * with the cached phone values.
     */
    private fun setupPhoneInput() {

        val savedName = sharedPref.get().getString("RENEWAL_CONTACT_NAME", null)
        val countryCode = sharedPref.get().getString("RENEWAL_CONTACT_COUNTRY_CODE", null)
        val phoneNumber = sharedPref.get().getString("RENEWAL_CONTACT_PHONE_NUMBER", null)

        binding?.nameInput?.setText(savedName)
        // Puts the cursor after the prefilled name, or at 0 when nothing is cached.
        binding?.nameInput?.setSelection(savedName?.length ?: 0)

        // Registered as a lifecycle observer so the controller follows this fragment's view lifecycle.
        // Its listener reports validity as an untyped value that is cast to Boolean.
        phoneNumberController = PhoneNumberController(
            childFragmentManager,
            phoneNumber,
            countryCode,
            R.string.phone_number_hint,
            binding?.phoneInput,
            ResponseListener { isValid -> onPhoneValidated(isValid as Boolean) }
        ).also { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    /**
     * Callback for phone validation state.
     */
    private fun onPhoneValidated(valid: Boolean) {
        phoneValid = valid
        updateSubmitState()
    }

    // -------------------------------------------------------------------------
    // Name Observation
    // -------------------------------------------------------------------------

    /**
     * Adds TextWatcher to name input.
     * Tracks whether the name is filled and updates submit state.
     */
    private fun addNameWatcher() {

        binding?.nameInput?.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Any character counts, including spaces, so a whitespace-only name enables
                // submit. validateContact still rejects it with a toast.
                nameFilled = (s?.length ?: 0) > 0
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // -------------------------------------------------------------------------
    // Public API (Called by Parent Fragment)
    // -------------------------------------------------------------------------

    /**
     * Validates contact form.
     * Persists data in SharedPrefs.
     * Returns Triple(name, countryCode, phone), or null if invalid.
     */
    fun validateContact(): Triple<String, String, String>? {

        val name = binding?.nameInput?.text.toString()

        if (name.isBlank()) {
            ToastUtils.showShortToast(getString(R.string.contact_name_required))
            return null
        }

        val phoneResult = phoneNumberController?.getValidatedPhone(false)

        val countryCode: String?
        val phone: String?

        if (phoneResult != null) {
            // The first element is the validity flag. An invalid phone returns null before
            // anything is persisted.
            if (!phoneResult.first) return null
            countryCode = phoneResult.second?.country_code
            phone = phoneResult.third
        } else {
            // With no controller result, empty strings are stored and returned in place of a
            // country code and number.
            countryCode = ""
            phone = ""
        }

        // Persist contact details
        sharedPref.get().putString("RENEWAL_CONTACT_NAME", name)
        // A valid result must carry a non-null country code, or !! throws before the remaining
        // fields are saved.
        sharedPref.get().putString("RENEWAL_CONTACT_COUNTRY_CODE", countryCode!!)
        sharedPref.get().putString("RENEWAL_CONTACT_PHONE_NUMBER", phone!!)

        return Triple(name, countryCode, phone)
    }

    // -------------------------------------------------------------------------
    // Fragment Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onActivityCreated, where setupPhoneInput reads sharedPref.
        AppComponentHolder.getInstance().commonComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactBinding.inflate(inflater)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initial UI setup
        renewalInterface.setTitle(getString(R.string.renewal_title))
        // Submit starts disabled. Only the name watcher and the phone callback enable it again.
        renewalInterface.setRenewButtonEnabled(false)

        // The watcher must be added before setupPhoneInput sets the cached name, so that a
        // prefilled name sets nameFilled.
        addNameWatcher()
        setupPhoneInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach views only through null-safe binding calls, so they do nothing
        // once the view is gone.
        binding = null
    }
}
