/*
 * Drives a phone-number field paired with a calling-code picker. On construction it injects
 * dependencies, loads cached codes from preferences, shows the progress bar and asks the
 * repository to refresh. Fresh lists arrive over EventBus in onReceiveCountryCodes, which caches
 * them, picks a country and enables the dropdown when there are at least two codes. Typing
 * triggers a debounced validity check against the selected country, and validatePhoneNumber does
 * the final check. The owner must add this object as a lifecycle observer, so that EventBus
 * registration happens on create and is removed on destroy, which also dismisses any open picker.
 */
package com.ixlevio.common.controller

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import binding.PhoneNumberLayoutBinding
import app.callback.ResponseListener
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.ListEvent
import com.ixlevio.common.model.CountryCodesModel
import dialog.ConfirmationBottomSheet
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibility
import app.ui.extensions.setVisibilityOrHide
import app.injection2.AppComponentHolder
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.di.SharedPrefs
import app.config2.CountryCodeRepository
import app.storage.PrefsStore
import app.util.DeviceUtils
import app.util.ToastUtils

class LocoPhoneNumberController(
    private val fragmentManager: FragmentManager,
    val phoneNumber: String? = null,
    val countryCodeFromMobile: String? = null,
    val binding: PhoneNumberLayoutBinding?
) : LifecycleObserver {

    @Inject
    lateinit var sharedPref: SharedPrefs

    @Inject
    lateinit var countryCodeApiService: CountryCodeRepository

    private var callback: ResponseListener<Boolean>? = null
    private var job: Job? = null
    private var countryCodes: List<CountryCodesModel>? = null
    private var selectedCountry: CountryCodesModel? = null
    /**
     * Lazy, so the phone-number metadata is loaded on the first parse rather than at construction.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy { createPhoneNumberUtil() }
    private var countryCodeDialog: ConfirmationBottomSheet? = null

    init {
        // Injection must come first because initialize reads sharedPref and countryCodeApiService;
        // touching a lateinit field before it is set throws.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        initialize()
        addPhoneTextWatcher()
    }

    /**
     * Single place where the selection changes. It keeps selectedCountry, which validation parses
     * against, in step with the calling-code text and flag shown in the layout.
     */
    private fun updateSelectedCountry(model: CountryCodesModel?) {
        selectedCountry = model
        binding?.callingCodeText?.text = model?.calling_code
        binding?.countryCodeText?.text = DeviceUtils.flagEmojiFromCode(model?.country_code)
    }

    private fun updateDropdownState() {
        val codeCount = countryCodes?.size ?: 0
        // With zero or one code there is nothing to choose. The tap does nothing, the arrow is
        // hidden and the capsule background is removed. From two codes on, a tap opens the
        // selector.
        if (codeCount < 2) {
            binding?.dropdownContainer?.setOnClickListener {}
            binding?.dropdownArrow?.setGone()
            binding?.dropdownContainer?.background = null
            return
        }
        binding?.dropdownContainer?.setOnClickListener { showCountryCodeSelector() }
        binding?.dropdownArrow?.makeVisible()
        binding?.dropdownContainer?.background = binding?.root?.context?.let {
            ContextCompat.getDrawable(it, R.drawable.capsule_line_bg)
        }
    }

    private fun resolveCountryFromNumber(phoneNumber: String?, countryCode: String?) {
        if (phoneNumber.isNullOrBlank()) return
        val matchedCountry: CountryCodesModel?
        try {
            // The country code acts as a region hint. A number with a leading "+" carries its own
            // country code, so "+44..." yields country code 44 and the national digits without the
            // prefix.
            val parsed = phoneNumberUtil.parse(phoneNumber, countryCode)
            binding?.phoneNumberEdit?.setText(parsed.nationalNumber.toString())
            val callingCode = parsed.countryCode.toString()
            // Matches 44 against either "44" or "+44". When nothing matches, find returns null and
            // the selection is cleared.
            matchedCountry =
                countryCodes?.find { it.calling_code == callingCode || it.calling_code == "+$callingCode" }
            updateSelectedCountry(matchedCountry)
        } catch (e: Exception) {
            // If parsing fails, the first code in the list becomes the selection.
            updateSelectedCountry(countryCodes?.get(0))
        }
    }

    private fun addPhoneTextWatcher() {
        binding?.phoneNumberEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(phoneText: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change cancels the pending check, so only the last edit followed by 1.5
                // seconds of quiet gets validated. Changes made while the field lacks focus, such
                // as setText in resolveCountryFromNumber, cancel the check but start no new one.
                job?.cancel()
                if (binding?.phoneNumberEdit?.isFocused != true) {
                    return
                }
                // Debounce validation while the user is typing
                job = CoroutineScope(Dispatchers.Main).launch {
                    delay(1500)
                    val isValidNumber = checkValidNumber(phoneText?.toString())
                    // The error label is shown only while the number is invalid.
                    binding?.invalidPhoneTv?.setVisibilityOrHide(isValidNumber.not(), true)
                    callback?.onResponse(isValidNumber)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun showCountryCodeSelector() {
        countryCodeDialog =
            ConfirmationBottomSheet.newInstance(
                selectedCountry,
                countryCodes,
                object : ConfirmationBottomSheet.CountrySelectionListener {
                    override fun onCountrySelected(model: CountryCodesModel?) {
                        updateSelectedCountry(model)
                    }
                }
            )
        // The dialog is kept in a field so unregisterEventBus can dismiss it on destroy.
        countryCodeDialog?.show(fragmentManager, "country code selector")
    }

    private fun showInvalidNumberError() {
        ToastUtils.showShortToast(binding?.root?.context?.getString(R.string.invalid_phone))
    }

    @Subscribe
    fun onReceiveCountryCodes(countryCodesEventBus: ListEvent) {
        // Runs on the main dispatcher because it touches views. The items are cast to the country
        // model list without a type check.
        CoroutineScope(Dispatchers.Main).launch {
            (countryCodesEventBus.items as List<CountryCodesModel>?)?.let {
                saveCountryCodes(it)
                countryCodes = it
                binding?.progressBar?.setGone()
                if (phoneNumber != null) {
                    resolveCountryFromNumber(phoneNumber, countryCodeFromMobile)
                } else {
                    updateSelectedCountry(it[0])
                }
            } ?: run {
                // When the event carries no list, the spinner stays visible only while no codes
                // are known, from the cache or an earlier event.
                binding?.progressBar?.setVisibility(
                    countryCodes == null || countryCodes?.isEmpty() != false
                )
            }
            // Runs on both paths so the dropdown reflects the current code count.
            updateDropdownState()
        }
    }

    private fun loadStoredCountryCodes(): List<CountryCodesModel>? {
        // Reads the same key that saveCountryCodes writes, parsed as a JSON array of models. A
        // missing or blank value returns null.
        val codesString = (sharedPref.get() as PrefsStore).getString("KEY_COUNTRY_CODES", "")
        if (codesString.isNullOrBlank() == false) {
            return Gson().fromJson(
                codesString,
                Array<CountryCodesModel>::class.java
            ).toList()
        }
        return null
    }

    private fun initialize() {
        countryCodes = loadStoredCountryCodes()
        binding?.progressBar?.makeVisible()
        // The refreshed list arrives later as a ListEvent handled by onReceiveCountryCodes.
        countryCodeApiService.refreshCountryCodes()
    }

    private fun createPhoneNumberUtil(): PhoneNumberUtil {
        return PhoneNumberUtil.createInstance(
            LocoApplication.getInstance()
        )
    }

    private fun saveCountryCodes(countryCodes: List<CountryCodesModel>?) {
        (sharedPref.get() as PrefsStore).putObject(countryCodes, "KEY_COUNTRY_CODES")
    }

    private fun checkValidNumber(phoneText: String?): Boolean {
        return try {
            // With no selected country the region is null. Only numbers starting with "+" then
            // parse; others throw, and this method returns false.
            val phoneNumberObject = phoneNumberUtil.parse(phoneText, selectedCountry?.country_code)
            phoneNumberUtil.isValidNumber(phoneNumberObject)
        } catch (e: Exception) {
            false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
        // Any exception from dismissing the dialog is swallowed, so teardown always completes.
        try {
            countryCodeDialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns (valid, country, number). Empty input with skipValidationOnEmpty set gives (true,
     * country, ""). A valid parse returns the typed text unchanged. Every other case, including no
     * selected country, shows a toast and gives (false, null, "").
     */
    fun validatePhoneNumber(skipValidationOnEmpty: Boolean): Triple<Boolean, CountryCodesModel?, String> {
        selectedCountry?.let {
            val phone = binding?.phoneNumberEdit?.text.toString()
            if (phone.isEmpty() && skipValidationOnEmpty) {
                return Triple(true, it, "")
            }
            try {
                val parsedNumber = phoneNumberUtil.parse(phone, it.country_code)
                if (phoneNumberUtil.isValidNumber(parsedNumber)) {
                    return Triple(true, it, phone)
                }
            } catch (e: Exception) {
            }
        }
        showInvalidNumberError()
        return Triple(false, null, "")
    }
}
