/*
 * Collects a phone number through a PhoneNumberController bound to the country-code spinner, and
 * on the verify button either requests an OTP for the stored phone id or submits the number as new
 * through httpService. Replies arrive later as LoginEvent on the event bus, which this fragment
 * listens to only between onStart and onStop. A success message opens the result screen and
 * finishes the activity, while a failure message shows a toast. The binding from onCreateView must
 * exist before onActivityCreated builds the controller and click listener, and httpService and
 * activityNavigator must be set before the first tap, or lateinit access throws.
 */
package login

import com.ixlevio.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.base.BaseLegacyFragment
import app.binding.FragmentPhoneVerifyBinding
import app.injection2.AppComponentHolder
import app.provider.ActivityNavigator
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.unregisterEventBus
import app.util.ToastUtils
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.data.model.AddNumberResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsManager

class PhoneVerifyFragment : BaseLegacyFragment() {

    /**
     * Nullable, and every read uses safe calls: with no instance, userPhoneId is null, which is
     * not 0L, and isNumberChanged returns true, so a tap always takes the addNumber branch.
     */
    private val preferences: PrefsManager? = PrefsManager.getInstance()
    private lateinit var binding: FragmentPhoneVerifyBinding
    private var phoneController: PhoneNumberController? = null

    init {
        AppComponentHolder.instance.commonComponent.inject(this)
    }

    companion object {

        /**
         * Keeps the source in the fragment arguments, so it survives the fragment being recreated.
         */
        fun newInstance(source: String): PhoneVerifyFragment {
            val bundle = Bundle()
            bundle.putString("source", source)
            val fragment = PhoneVerifyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onSearchView(searchView: SearchView) {

    }

    lateinit var httpService: LoginRepository
    lateinit var activityNavigator: ActivityNavigator
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupPhoneController()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.verifyButton.setOnClickListener {
            onVerifyClick(it)
        }
    }

    private fun onVerifyClick(view: View?) {
        // 0L is the default when no phone id has been stored, which forces the addNumber branch
        // below.
        val userPhoneId = preferences?.getLong("user_phone_id", 0L)
        phoneController?.let {
            // Triple of (is valid, selected country code, entered number)
            val validatedPhone =
                it.getValidatedPhone(false)
            // A null result or a false first element ends the tap silently, with no progress bar
            // and no request.
            if (validatedPhone != null && validatedPhone.first) {
                // Builds the full number to compare with the stored one, e.g. code "91" and number
                // "9876543210" give "+919876543210"; only a non-zero id plus an unchanged number
                // reuses the existing id for an OTP.
                if (userPhoneId != 0L && !isNumberChanged("+" + validatedPhone.second?.country_code + validatedPhone.third)) {
                    binding.progressBar.makeVisible()
                    httpService.requestOtp(userPhoneId)
                } else {
                    // Clears the verified flag before a different number is submitted.
                    preferences?.putBoolean("is_phone_no_verified", false)
                    binding.progressBar.makeVisible()
                    httpService.addNumber(
                        true,
                        validatedPhone.second?.country_code.orEmpty(),
                        validatedPhone.third
                    )
                }
            }
        }
    }


    /**
     * True when the stored "user_number" is absent (read as "") or differs, or when preferences is
     * null.
     */
    private fun isNumberChanged(phoneNumber: String?): Boolean {
        return preferences?.getString("user_number", "") != phoneNumber
    }

    private fun setupPhoneController() {
        val controller =
            PhoneNumberController(
                childFragmentManager,
                null,
                null,
                R.string.hint_phone,
                binding.countryCodeSpinner
            )
        // Lets the controller follow this fragment's view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(controller)
        // Kept so onVerifyClick can read the validated number later.
        phoneController = controller
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneVerifyBinding.inflate(inflater, container, false)
        return inflateContentView(inflater, container, R.layout.fragment_phone_verify)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun onStart() {
        super.onStart()
        // Registering only while started means results posted while stopped are not delivered
        // here.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    /**
     * MAIN thread mode lets the handler touch the progress bar and start navigation directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: LoginEvent) {
        // Hides the spinner for any LoginEvent, including unrelated messages.
        binding.progressBar.setGone()
        // Both success messages must carry an AddNumberResponse and both failures a String; any
        // other payload type throws ClassCastException on the cast.
        when (events.message) {
            "number_added_success" -> {
                onNumberAdded(events.`object` as AddNumberResponse)
                return
            }

            "otp_request_sent_success" -> {
                onNumberAdded(events.`object` as AddNumberResponse)
                return
            }

            "number_added_failure" -> {
                ToastUtils.showShortToast(events.`object` as String)
                return
            }
            "otp_request_sent_failure" -> {
                ToastUtils.showShortToast(events.`object` as String)
                return
            }
            else -> return
        }
    }

    private fun onNumberAdded(response: AddNumberResponse) {
        activityNavigator.navigateToResult(
            requireActivity(),
            response.number,
            response.id,
            "verify_phone_num"
        )
        // Finishing the host activity keeps Back from returning to this screen after navigation.
        requireActivity().finish()
    }

    /**
     * Supplies the view-binding root to the base class as the custom view.
     */
    override fun getCustomView(): View? {
        return binding.root
    }

}
