/*
 * Connects a country-code picker and a phone input field to libphonenumber parsing and validation.
 * On construction it injects dependencies, loads the cached country list from preferences, shows a
 * loading view and asks the repository to refresh. The refreshed list arrives as a ListEvent on
 * the EventBus; it is cached and the initial country is chosen, either by parsing the given phone
 * number or by taking the first entry. Edits in the phone field start a debounced check that
 * toggles the error label and notifies an optional listener. Events arrive only after ON_CREATE
 * registers the controller, so the owner must add it as a lifecycle observer.
 */
package com.ixlevio.common.controller

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.config2.CountryCodeRepository
import app.callback.ResponseListener
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.eventbus.ListEvent
import com.ixlevio.common.model.CountryCodesModel
import app.binding.CountryCodeSpinner
import dialog.ConfirmationBottomSheet
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.injection2.AppComponentHolder
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.storage.PrefsStore as PreferenceStore
import app.image.AppResourceIds
import app.image.DrawableIds
import app.util.DeviceUtils
import app.util.ToastUtils

class PhoneNumberController(
    private val fragmentManager: FragmentManager,
    val phoneNumber: String?,
    val countryCode: String?,
    @StringRes hintRes: Int,
    val binding: CountryCodeSpinner?,
) : LifecycleObserver {

    /**
     * Set by the inject call in init, which must run before initCountryCodes uses it.
     */
    lateinit var countryCodeApiService: CountryCodeRepository

    /**
     * Lazy, so the utility is only built when the first parse happens.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy { createPhoneNumberUtil() }
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>
    private var countryCodeListener: ((cc: String?) -> Unit)? = null
    /**
     * Holds the pending debounced validation. Each edit and clearPhoneInput cancel it.
     */
    private var currentJob: Job? = null
    private var phoneValidationListener: ResponseListener<Boolean>? = null

    /**
     * The listener is assigned after the primary constructor and init have already run. Only
     * callbacks made after construction see it.
     */
    constructor(
        fragmentManager: FragmentManager,
        phoneNumber: String?,
        countryCode: String?,
        @StringRes hintRes: Int,
        binding: CountryCodeSpinner?,
        phoneValidationListener: ResponseListener<Boolean>
    ) : this(fragmentManager, phoneNumber, countryCode, hintRes, binding) {
        this.phoneValidationListener = phoneValidationListener
    }


    constructor(
        fragmentManager: FragmentManager,
        phoneNumber: String?,
        countryCode: String?,
        @StringRes hintRes: Int,
        binding: CountryCodeSpinner?,
        countryCodeListener: ((cc: String?) -> Unit)?
    ) : this(fragmentManager, phoneNumber, countryCode, hintRes, binding) {
        this.countryCodeListener = countryCodeListener
    }

    /**
     * These fields sit above init, so their null initializers run before init assigns
     * countryCodes. Declared below init, they would reset the loaded list to null.
     */
    private var countryCodeDialog: ConfirmationBottomSheet? = null
    private var countryCodes: List<CountryCodesModel>? = null
    private var selectedCountry: CountryCodesModel? = null

    init {

        // Must come first, because the steps below read sharedPref and countryCodeApiService.
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
        binding?.tilPhoneNumber?.hint = binding?.root?.context?.getString(hintRes)
        initCountryCodes()
        addPhoneTextWatcher()
    }

    /**
     * Passes country_code to the listener, and that same value is the region hint for later
     * parsing. A null country clears the selection and the labels.
     */
    private fun selectCountry(country: CountryCodesModel?) {
        selectedCountry = country
        countryCodeListener?.invoke(country?.country_code)

        binding?.tvCallingCode?.text = country?.calling_code
        binding?.tvCountryFlag?.text = DeviceUtils.flagEmojiFromCode(country?.country_code)
    }

    /**
     * A null list counts as size 0. With fewer than two codes, the picker is disabled by an empty
     * click listener and the arrow and background are removed.
     */
    private fun updateArrowVisibility() {
        val size = countryCodes?.size ?: 0
        if (size < 2) {
            binding?.arrowContainer?.setOnClickListener { }
            binding?.ivArrow?.setGone()
            binding?.arrowContainer?.background = null
        } else {
            binding?.arrowContainer?.setOnClickListener {
                showCountryCodeSelector()
            }
            binding?.ivArrow?.makeVisible()
            binding?.arrowContainer?.background =
                binding?.root?.context?.let { ContextCompat.getDrawable(it, DrawableIds.countryCodeSelectorBackground) }
        }
    }

    /**
     * Rewrites the field with the national number and picks the country whose calling code
     * matches. A parsed code of 44 matches either "44" or "+44". With no match, the selection
     * becomes null.
     */
    private fun validatePhoneNumber(phone: String?, region: String?) {
        if (phone.isNullOrBlank()) return
        try {
            val parsedNumber = phoneNumberUtil.parse(phone, region)
            binding?.etPhoneNumber?.setText(parsedNumber.nationalNumber.toString())
            val countryCodeNumeric = parsedNumber.countryCode.toString()
            val matchingCountry = countryCodes?.firstOrNull {
                it.calling_code == countryCodeNumeric || it.calling_code == "+$countryCodeNumeric"
            }
            selectCountry(matchingCountry)
        } catch (e: Exception) {
            // fall back to the first country code
            selectCountry(countryCodes?.get(0))
        }
    }

    /**
     * Stored under the key that loadCachedCountryCodes reads back and parses as a Gson array.
     */
    private fun saveCountryCodes(list: List<CountryCodesModel>) {
        sharedPref.get().putObject(list, "KEY_COUNTRY_CODES")
    }

    private fun addPhoneTextWatcher() {
        binding?.etPhoneNumber?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: cancel the pending validation before scheduling a new one
                currentJob?.cancel()
                // Only focused edits schedule a check, so setText calls made while unfocused just
                // cancel any pending job.
                if (binding?.etPhoneNumber?.isFocused == true) {
                    currentJob = CoroutineScope(Dispatchers.Main).launch {
                        // Waits 1500 ms. A keystroke inside that window cancels this job and
                        // starts a new one.
                        delay(1500)
                        val isValid = isValidPhone(s?.toString())
                        binding.tvInvalidPhone.setVisibilityOrHide(!isValid, skipInvisible = true)
                        phoneValidationListener?.onResponse(isValid)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The sheet receives the current selection and list. It is kept in a field so that ON_DESTROY
     * can dismiss it.
     */
    private fun showCountryCodeSelector() {
        countryCodeDialog =
            ConfirmationBottomSheet.newInstance(
                selectedCountry,
                countryCodes,
                object : ConfirmationBottomSheet.CountrySelectionListener {
                    override fun onCountrySelected(country: CountryCodesModel) {
                        selectCountry(country)
                    }
                }
            )
        countryCodeDialog?.show(fragmentManager, "country code selector")
    }

    private fun showInvalidPhoneError() {
        ToastUtils.showShortToast(binding?.root?.context?.getString(AppResourceIds.invalidPhoneNumber))
    }

    /**
     * The loading view stays visible until onReceiveCountryCodes hides it or decides what to show.
     */
    private fun initCountryCodes() {
        countryCodes = loadCachedCountryCodes()
        binding?.llPhoneInput?.makeVisible()
        countryCodeApiService.refreshCountryCodes()
    }

    private fun loadCachedCountryCodes(): List<CountryCodesModel>? {
        // A missing or blank value yields null, which leaves the picker arrow hidden until the
        // refresh arrives.
        val rawValue = sharedPref.get().getString("KEY_COUNTRY_CODES", "")
        if (rawValue.isNullOrBlank()) return null
        val codes = Gson().fromJson<Array<CountryCodesModel>>(rawValue, Array<CountryCodesModel>::class.java)
        return codes.toList()
    }

    private fun createPhoneNumberUtil(): PhoneNumberUtil {
        return PhoneNumberUtil.createInstance(LocoApplication.getInstance())
    }

    /**
     * Any parse exception counts as invalid. Without a selected country there is no region hint,
     * so libphonenumber only accepts numbers written with a leading +.
     */
    private fun isValidPhone(phone: String?) = try {
        val parsedNumber = phoneNumberUtil.parse(phone, selectedCountry?.country_code)
        phoneNumberUtil.isValidNumber(parsedNumber)
    } catch (e: Exception) {
        false
    }

    @Subscribe
    fun onReceiveCountryCodes(countryCodesEventBus: ListEvent) {
        // Switches to the main thread before touching views, since the event may be posted from
        // any thread.
        CoroutineScope(Dispatchers.Main).launch {
            val countryCodes = countryCodesEventBus.items as List<CountryCodesModel>?
            if (countryCodes != null) {
                saveCountryCodes(countryCodes)
                this@PhoneNumberController.countryCodes = countryCodes
                binding?.llPhoneInput?.setGone()
                // A preset number is parsed with the supplied countryCode as its region. Otherwise
                // the first entry becomes the default.
                if (phoneNumber != null) {
                    validatePhoneNumber(phoneNumber, countryCode)
                } else {
                    selectCountry(countryCodes[0])
                }
            } else {
                // When no list is delivered, the loading view stays visible only if no cached list
                // exists.
                binding?.llPhoneInput?.setVisibilityOrHide(this@PhoneNumberController.countryCodes.isNullOrEmpty())
            }
            // Runs in both branches, so the picker matches whichever list is now held.
            updateArrowVisibility()
        }
    }

    fun clearPhoneInput() {
        // Clearing the text fires the watcher, which may schedule a check if the field is focused.
        // The cancel after this line removes that check.
        binding?.etPhoneNumber?.setText(null)
        currentJob?.cancel()
        binding?.tvInvalidPhone?.setGone()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * Returns a triple of valid flag, selected country and phone text. An empty field with
     * canBeEmpty yields true and "". The phone is the raw field text, not a normalized form. With
     * no selection, a parse failure or an invalid number, it shows a toast and returns false, null
     * and "".
     */
    fun getValidatedPhone(canBeEmpty: Boolean): Triple<Boolean, CountryCodesModel?, String> {
        selectedCountry?.let { country ->
            val countryCode = country.country_code
            val phone = binding?.etPhoneNumber?.text.toString()
            if (phone.isEmpty() && canBeEmpty)
                return Triple(true, country, "")
            try {
                val parsedNumber = phoneNumberUtil.parse(phone, countryCode)
                if (phoneNumberUtil.isValidNumber(parsedNumber)) {
                    return Triple(true, country, phone)
                }
            } catch (e: Exception) {
            }
        }
        showInvalidPhoneError()
        return Triple(false, null, "")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
        // Any exception from dismissing the sheet is ignored, so unregistering still completes.
        try {
            countryCodeDialog?.dismiss()
        } catch (e: Exception) {
        }
    }
}
