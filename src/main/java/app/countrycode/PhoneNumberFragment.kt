package app.countrycode

import android.Manifest
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.binding.NumberItemBinding
import app.binding.PhoneNumberBinding
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SearchableBottomSheet
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import androidx.core.content.ContextCompat
import app.image.ColorRes
import app.image.DimenRes
import app.image.DrawableIds
import app.notifications2.Notification2
import app.provider.ActivityNavigator
import app.ui.extensions.getAppString
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisible
import com.ixlevio.common.model.CountryCodesModel
import app.util.DeviceUtils
import app.util.PermissionHelper
import app.util.ToastUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class PhoneNumberFragment : Fragment() {

    private val viewModel: CountryCodeViewModel by viewModels()

    /**
     * Lazy because requireContext() only works once the fragment is attached; the instance is then
     * reused for every validation.
     */
    private val phoneUtil by lazy { PhoneNumberUtil.createInstance(requireContext()) }

    /**
     * Both launchers are registered as property initialisers, so they exist before the fragment is
     * created, which the activity result API requires.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onContactPicked(it)
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    /**
     * Keyed by each row's remove button; maps it to the row's root view so the whole row can be
     * taken out of the container.
     */
    private val viewsByNumber = HashMap<View, View>()
    /**
     * Keyed by the same remove button; holds the number string that row contributes to the
     * selection.
     */
    private val numbersByView = HashMap<View, String>()

    private var countryPicker: SearchableBottomSheet? = null
    private var binding: PhoneNumberBinding? = null
    private var callingCode: String? = null

    private var cancelClickListener: ((String) -> Unit)? = null

    fun setCancelClickListener(cancelClickListener: (String) -> Unit) {
        this.cancelClickListener = cancelClickListener
    }

    companion object {

        /**
         * The list is stored under the key that loadNotificationNumbers reads back once the
         * country codes have loaded.
         */
        fun newInstance(phoneNotificationList: ArrayList<Notification2>) = PhoneNumberFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(
                    "phone_number_notification_list",
                    phoneNotificationList,
                )
            }
        }
    }

    /**
     * Returns every stored number plus the pending input, or null when the pending input fails
     * validation, so the caller can tell that nothing should be saved.
     */
    fun collectNumbers(): ArrayList<String>? {
        val inputText = binding?.numberInput?.text.toString()
        // Resets the error text and stroke first, so a stale error never remains after a valid
        // collect.
        showInvalidState()

        return if (inputText.isNotEmpty()) {
            val isAdded = isValidNumber(inputText, callingCode)
            if (isAdded) {
                getSelectedNumbers().apply {
                    add(if (inputText.startsWith("+")) inputText else formatNumberLabel(inputText))
                }
            } else {
                showErrorState()
                null
            }
        } else {
            getSelectedNumbers()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhoneNumberBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * callingCode and the rows are cleared with the view; the observer sets the code again from the
     * default country, and enters the preloaded numbers again, when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        countryPicker = null
        callingCode = null
        viewsByNumber.clear()
        numbersByView.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeCountries()
        // Fetch runs after the observer is attached so the loaded result reaches it.
        viewModel.fetchCountryCodes()
    }

    /**
     * Returns a fresh copy, so collectNumbers can append to it without touching the stored map.
     */
    private fun getSelectedNumbers(): ArrayList<String> {
        return if (numbersByView.isNotEmpty()) ArrayList<String>().apply {
            addAll(numbersByView.values)
        } else ArrayList()
    }

    private fun formatNumberLabel(num: String): String {
        return getString(
            AppResourceIds.PHONE_NUMBER_LABEL,
            callingCode,
            num,
        )
    }

    private fun addNumberView(number: String, name: String?) {
        val numberView = createNumberView(number, name)
        binding?.numbersContainer?.addView(numberView.root)

        viewsByNumber[numberView.removeButton] = numberView.root
        // Contact entries and numbers with a leading "+" are stored unchanged; a typed local
        // number is stored as a label built from the current calling code.
        numbersByView[numberView.removeButton] = if (name == null && !number.startsWith("+")) {
            formatNumberLabel(number)
        } else {
            number
        }
    }

    private fun createNumberView(number: String, name: String?): NumberItemBinding {
        val itemBinding = NumberItemBinding.inflate(layoutInflater)
        itemBinding.countryRow.root.setVisible(name == null)
        if (name != null) {
            itemBinding.numberText.setText(name)
        } else if (number.startsWith("+")) {
            // With a null region, parsing only succeeds for numbers in international "+" form,
            // which this branch guarantees.
            val phoneNumber = PhoneNumberUtil.createInstance(context).parse(number, null)
            if (phoneNumber != null) {
                // For "+919876543210" with country code 91 the row shows "9876543210".
                itemBinding.numberText.setText(number.removePrefix("+${phoneNumber.countryCode}"))
                // The row shows its own number's code; the selected calling code stays.
                val rowCode = "+${phoneNumber.countryCode}"
                itemBinding.countryRow.countryCodeText.setText(rowCode)
                itemBinding.countryRow
                    .countryName
                    .setText(
                        DeviceUtils.flagEmojiFromCode(
                            viewModel.countryCodes[rowCode]?.country_code,
                        ),
                    )
            }
        } else {
            itemBinding.numberText.setText(number)
            itemBinding.countryRow.countryCodeText.setText(callingCode)
            itemBinding.countryRow
                .countryName
                .setText(
                    DeviceUtils.flagEmojiFromCode(
                        viewModel.countryCodes[callingCode]?.country_code,
                    ),
                )
        }

        itemBinding.removeButton.setOnClickListener {
            removeNumberView(it)
        }

        return itemBinding
    }

    /**
     * The stored string is read before its entry is removed, so the cancel listener receives the
     * number of the removed row.
     */
    private fun removeNumberView(view: View) {
        binding?.numbersContainer?.removeView(viewsByNumber[view])
        viewsByNumber.remove(view)
        numbersByView[view]?.let { cancelClickListener?.invoke(it) }
        numbersByView.remove(view)
    }

    private fun setupListeners() {

        binding?.numberInput?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    onInputChanged()
                    // A trailing comma submits the number typed before it
                    if (!s.isNullOrEmpty() && s.last().toString() == ",") {
                        onNumberEntered(s.subSequence(0, s.length - 1).toString())
                    }
                }
            },
        )

        binding?.numberInput?.setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v?.text?.toString()?.let { onNumberEntered(it) }
                        // Returning true consumes the Done action, so the default editor behaviour
                        // is skipped.
                        return true
                    }

                    return false
                }
            },
        )

        binding?.contactsButton?.setOnClickListener {
            onContactsButtonClick(it)
        }

        binding
            ?.countryCodeLayout
            ?.root
            ?.setOnClickListener {
                onCountryButtonClick(it)
            }
    }

    private fun onContactsButtonClick(view: View) {
        // Without READ_CONTACTS the permission is requested first, and onPermissionResult opens
        // the picker only if it is granted.
        if (PermissionHelper.instance.isPermissionGranted(requireContext(), Manifest.permission.READ_CONTACTS)) {
            ActivityNavigator.openContactPicker(contactPickerLauncher)
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun onCountryButtonClick(view: View?) {
        showCountryPicker(childFragmentManager)
    }

    private fun setupViews() {
        binding
            ?.inputContainer
            ?.background = ContextCompat.getDrawable(
            requireContext(),
            DrawableIds.ROUNDED_BACKGROUND,
        )
        binding
            ?.numberInput
            ?.textDirection = View.TEXT_DIRECTION_LOCALE

        val padding = resources.getDimensionPixelSize(DimenRes.PADDING)
        binding
            ?.inputContainer
            ?.setPaddingRelative(padding, padding, padding, padding)

        binding
            ?.numberInput
            ?.hint = resources.getString(AppResourceIds.PHONE_NUMBER_HINT)
        // The layout also holds the single-number sheet's field and button, which a list of numbers does not use.
        binding?.submitButton?.setGone()
        binding?.phoneNumberLayout?.root?.setGone()
    }

    private fun isNumberAdded(number: String): Boolean {
        val selectedNumbers = getSelectedNumbers()
        return selectedNumbers.contains(number) || selectedNumbers.contains(formatNumberLabel(number))
    }

    /**
     * The selected country's region is the default for numbers without "+"; an unknown calling
     * code gives a null region, so only "+" numbers can pass. Parse failures count as invalid.
     */
    private fun isValidNumber(number: String, callingCode: String?): Boolean =
        try {
            val phoneNumber = getPhoneUtil().parse(
                number,
                viewModel.countryCodes[callingCode]?.country_code,
            )
            getPhoneUtil().isValidNumber(phoneNumber)
        } catch (e: Exception) {
            false
        }

    @JvmName("requirePhoneUtil") private fun getPhoneUtil() = phoneUtil

    private fun observeCountries() {
        binding?.countryCodeLayout?.progress?.makeVisible()
        val countryCodesLiveData = getViewModel().countryCodesLiveData
        // Registers the observer only while nothing observes the country codes yet
        if (!countryCodesLiveData.hasObservers()) {
            countryCodesLiveData.observe(getViewLifecycleOwner()) { isSuccess ->
                if (isSuccess) {
                    // first() throws on an empty map, so a success result must come with at least
                    // one country.
                    val default = getViewModel()
                        .countryCodes
                        .values
                        .first()
                    applyCountry(default)

                    binding?.countryCodeLayout?.progress?.setGone()
                    // Preloaded numbers are entered only after the codes exist, because validation
                    // needs the region lookup.
                    loadNotificationNumbers()
                }
            }
        }
    }

    @JvmName("requireViewModel") private fun getViewModel(): CountryCodeViewModel = viewModel

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // the phone's contacts have just been opened to the app: they are uploaded, then one is picked
            AppComponentHolder.getInstance().commonComponent.contactRepository().uploadContacts(requireContext().contentResolver)
            ActivityNavigator.openContactPicker(contactPickerLauncher)
        }
    }

    @Suppress("DEPRECATION")
    private fun loadNotificationNumbers() {
        // From API 33 the typed overload is used; older versions need the deprecated untyped call.
        val numbers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(
                "phone_number_notification_list",
                Notification2::class.java,
            )
        } else {
            requireArguments().getParcelableArrayList<Notification2>(
                "phone_number_notification_list",
            )
        }
        numbers
            ?.takeIf { notifications ->
                notifications.isNotEmpty()
            }
            ?.forEach {
                // Each preloaded value goes through onNumberEntered, so duplicates and invalid
                // values are filtered the same way as typed input.
                it
                    ?.value
                    ?.let { value ->
                        onNumberEntered(value)
                    }
            }
    }

    private fun applyCountry(country: CountryCodesModel) {
        callingCode = country.calling_code
        binding
            ?.countryCodeLayout
            ?.apply {
                countryCode.setText(callingCode)

                countryName
                    .setText(
                        DeviceUtils.flagEmojiFromCode(
                            getViewModel()
                                .countryCodes[callingCode]
                                ?.country_code,
                        ),
                    )
            }
    }

    /**
     * This is the resting state after every edit: hint text and a neutral stroke. showErrorState
     * switches both to the error colour.
     */
    private fun showInvalidState() {
        binding
            ?.errorText
            ?.apply {
                text = resources.getString(AppResourceIds.INVALID_NUMBER_ERROR)
                setTextColor(ContextCompat.getColor(requireContext(), ColorRes.COLOR_INVALID))
            }

        setStrokeColor(ContextCompat.getColor(requireContext(), ColorRes.COLOR_NEUTRAL))
    }

    private fun setStrokeColor(@ColorInt color: Int) {
        (binding?.inputContainer?.background as GradientDrawable)
            .setStroke(
                resources
                    .getDimension(DimenRes.STROKE)
                    .toInt(),
                color,
            )
    }

    private fun onInputChanged() {
        showInvalidState()
    }

    private fun onContactPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result
                .data
                ?.data
                ?.let {
                    val projection = arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    )
                    val cursor = requireContext()
                        .contentResolver
                        .query(it, projection, null, null, null)
                    // Only the first row of the picked contact is read. The display name is
                    // optional, because its column index is -1 when it is absent.
                    if (cursor != null && cursor.moveToFirst()) {
                        val number = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ),
                        )
                        val name = if (cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) >= 0) {
                            cursor.getString(
                                cursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ),
                            )
                        } else {
                            null
                        }
                        addNumberView(number, name)
                    }
                    // Closed on every path, including when moveToFirst finds no row.
                    cursor?.close()
                }
        }
    }

    private fun onCountrySelected(country: CountryCodesModel) {
        applyCountry(country)
    }

    private fun showCountryPicker(fragmentManager: FragmentManager) {
        // Stops a second sheet from being shown while one is still added, for example after a
        // double tap.
        if (countryPicker?.isAdded == true) {
            return
        }
        val data = getViewModel()
            .countryCodes
            .values
            .toList()
        countryPicker = SearchableBottomSheet(
            items = data,
            bottomSheetListener = object : ItemSelectionListener {
                override fun onItemSelected(selectedItem: app.bottomsheet.SelectableItem) {
                    onCountrySelected(selectedItem as CountryCodesModel)
                }
            },
            selectedItem = viewModel.countryCodes[callingCode],
            title = getString(AppResourceIds.SELECT_COUNTRY_TITLE),
        )

        countryPicker?.show(fragmentManager, "country code selector")
    }

    private fun showErrorState() {
        binding
            ?.errorText
            ?.apply {
                text = resources.getString(AppResourceIds.COUNTRY_CODE_ERROR)
                setTextColor(ContextCompat.getColor(requireContext(), ColorRes.COLOR_ERROR))
            }

        setStrokeColor(ContextCompat.getColor(requireContext(), ColorRes.COLOR_ERROR))
    }

    private fun onNumberEntered(inputText: String) {
        // A duplicate clears the input and shows a toast without showing the error state.
        if (isNumberAdded(inputText)) {
            ToastUtils.showShortToast(getAppString(AppResourceIds.NUMBER_ALREADY_ADDED))
            binding
                ?.numberInput
                ?.setText("")
            return
        }

        val isAdded = isValidNumber(inputText, callingCode)
        if (isAdded) {
            addNumberView(inputText, null)
            binding
                ?.numberInput
                ?.setText("")
        } else {
            showErrorState()
        }
    }
}
