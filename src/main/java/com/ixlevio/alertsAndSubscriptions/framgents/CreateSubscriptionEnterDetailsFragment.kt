/*
 * Collects the field values for an alert subscription in one step of a multi-step create flow,
 * then hands off to the recipient selection step. Fields come either from state already held in
 * the navigation-graph view model or from an alert fetch, and populateFields turns each one into
 * an option group, drop-down, day-wise time range or text view. Every field view adds or removes
 * its key in mandatoryFieldKeys as it validates, and updatePrimaryButtonState enables the primary
 * button only while that set is empty. The enclosing CreateSubscriptionFragment is reached two
 * levels up through the NavHostFragment to drive the title, stepper and progress indicator.
 * Bottom-sheet selections go back through applySelection, which writes to the view model and
 * rebuilds the form.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.ixlevio.R
import app.base.BaseNavigationFragment
import app.binding.DayWiseTimeRangeBinding
import app.binding.EnterDetailsBinding
import app.binding.OptionGroupBinding
import app.bottomsheet.ItemSelectionListener
import app.bottomsheet.SearchableBottomSheet
import app.bottomsheet.SearchableListFragment
import app.bottomsheet.SelectableItem
import app.bottomsheet.SelectionCallback
import com.ixlevio.alertsAndSubscriptions.controller.DayWiseTimeRangeViewController
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionResponseDataModel
import com.ixlevio.common.newWidgets.LocoDropDown
import com.ixlevio.common.newWidgets.LocoEditTextView
import app.config2.ResultHolder
import app.common.DateFormats
import app.ui.extensions.setEnabledAndListen
import alerts.FormFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import alerts.subscriptions.AlertFiltersViewModel
import alerts.subscriptions.AlertSubscriptionViewModel
import alerts.subscriptions.AlertsViewModel
import alerts.subscriptions.SubscriptionFieldUtils
import app.util.LogoutManager
import app.util.ToastUtils

class CreateSubscriptionEnterDetailsFragment : BaseNavigationFragment() {

    /**
     * Cleared in onDestroyView; every use goes through a safe call, so callbacks arriving after
     * the view is gone do nothing.
     */
    private var binding: EnterDetailsBinding? = null
    /**
     * Keys of fields that currently block moving on. It is null before setUpListeners and after
     * onDestroyView, and while null, adds and removes are silently skipped.
     */
    private var mandatoryFieldKeys: HashSet<String?>? = null
    /**
     * Attached to the primary button only while it is enabled; a disabled button gets a null
     * listener.
     */
    private var primaryClickListener: View.OnClickListener? = null
    /**
     * Holds only the most recently created day-wise controller; a second such field would replace
     * it.
     */
    private var dayWiseController: DayWiseTimeRangeViewController? = null
    /**
     * Scoped to subscriptionsGraph, so the fields, selections and notification users survive
     * moving between the steps of that graph.
     */
    private val subscriptionViewModel by navGraphViewModels<AlertSubscriptionViewModel>(
        R.id.subscriptionsGraph
    )
    private val alertViewModel: AlertsViewModel by viewModels()
    private val recipientViewModel: AlertFiltersViewModel by activityViewModels()

    override fun getScreenTitle(): String {
        return "Create subscription enter details"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnterDetailsBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * When the parent chain is not NavHostFragment inside CreateSubscriptionFragment, the safe
     * casts yield null and a null subtitle is passed.
     */
    override fun onViewReady2() {
        setActivityTitle(
            ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment)
                ?.getSubtitle2()
        )
        observeSelectedRecipients()
        setUpListeners()
    }

    /**
     * Drops every reference tied to the view, so a rebuilt view starts from setUpListeners again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mandatoryFieldKeys = null
        primaryClickListener = null
        dayWiseController = null
    }

    /**
     * Also re-run after every selection. Each run replaces the key set with an empty one, so
     * blocking keys are rebuilt only as field views are created again.
     */
    private fun setUpListeners() {

        ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment)
            ?.setStepperVisible(
                true
            )
        mandatoryFieldKeys = hashSetOf()
        primaryClickListener = View.OnClickListener {
            checkNextMissingField()
        }
        binding?.layoutBottomButtons?.secondaryButton?.setOnClickListener {
            finishIfNoBackStack()
        }
        prefillFromAlert()
    }

    /**
     * launchWhenStarted waits until the fragment is started; the missing-field search runs on
     * Dispatchers.Default.
     */
    private fun checkNextMissingField() {
        lifecycleScope.launchWhenStarted {
            val firstMissing =
                subscriptionViewModel.findFirstMissingField(Dispatchers.Default)

            if (firstMissing != null) {
                // The required-field format string receives the missing field's display name.
                ToastUtils.showShortToast(
                    getString(R.string.field_required_format)
                        .format(firstMissing.displayName)
                )
            } else {
                navigateToSelectRecipients()
            }
        }
    }

    private fun navigateToSelectRecipients() {
        // Navigation is skipped entirely when the parent fragment manager holds no fragments.
        if (parentFragmentManager.fragments.isNotEmpty()) {
            ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment)
                ?.apply {
                    onNextStep()
                    setStepperVisible(true)
                }
            // The recipients step receives two flags read from the view model; the parent is
            // advanced a step before navigating.
            navigateTo(
                R.id.action_enter_details_to_select_recipients,
                Bundle().apply {
                    putBoolean(
                        "is_select_recipient_editable",
                        subscriptionViewModel.isFirstLoadDone
                    )
                    putBoolean(
                        "is_sms_enabled",
                        subscriptionViewModel.isWebNotificationEnabled
                    )
                }
            )
        }
    }

    /**
     * Picks one of three sources: fields already in memory are shown again, no alert id means
     * nothing to load, otherwise the alert is fetched.
     */
    private fun prefillFromAlert() {
        ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment)
            ?.showProgress(true)

        // The explicitly selected alert id wins over the one on the current alert filter.
        val alertId =
            subscriptionViewModel.selectedAlertId
                ?: subscriptionViewModel.alertFilter?.alertId

        // State counts as empty only when there are no fields and notification users are null;
        // coming back from the recipients step with fields loaded re-renders them without
        // fetching.
        val isStateEmpty =
            subscriptionViewModel.subscriptionFields.isEmpty() &&
                    subscriptionViewModel.notificationUsers == null

        when {
            !isStateEmpty -> populateFields(
                subscriptionViewModel.subscriptionFields
            )

            // With no alert id there is nothing to fetch, so the progress indicator is hidden
            // here.
            alertId == null -> ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment)
                ?.showProgress(false)

            else -> {
                alertViewModel.fetchAlerts(
                    alertId.toInt(),
                    subscriptionViewModel.isFirstLoadDone
                ).apply {
                    // The observer is attached only when none is active, so re-running this method
                    // after a selection does not stack duplicate handlers.
                    if (!hasActiveObservers()) {
                        observe(viewLifecycleOwner) { handleSubscriptionResponse(it as ResultHolder<*>) }
                    }
                }
                if (LogoutManager.hasAlertSound()) {
                    subscriptionViewModel.loadNotificationSound()
                }
            }
        }

        // Runs right after setUpListeners emptied the key set, so the button starts enabled until
        // created field views add their keys.
        updatePrimaryButtonState()
    }

    /**
     * A null result value does nothing. This method stores data in the view model but builds no
     * views; views come from populateFields.
     */
    private fun handleSubscriptionResponse(result: ResultHolder<*>) {
        (result.value as SubscriptionResponseDataModel?)?.apply {
            subscriptionData?.smsEnabled?.let {
                subscriptionViewModel.setWebNotificationEnabled(it)
            }

            // Loaded fields replace the previous ones: state is reset before addAll, and
            // auto-complete entities are prefetched in the background.
            subscriptionData?.alertConfig?.let {
                subscriptionViewModel.resetSubscriptionState()
                subscriptionViewModel.subscriptionFields.addAll(it)
                lifecycleScope.launch(Dispatchers.Default) {
                    subscriptionViewModel.prefetchAutoCompleteEntities(
                        subscriptionViewModel.subscriptionFields
                    )
                }
            }

            // Uses the returned notification list when present, otherwise falls back to the
            // default push notification options built by the view model.
            subscriptionData?.subscriptionNotification?.let {
                subscriptionViewModel.resetNotificationUsers(it)
            } ?: subscriptionViewModel.resetNotificationUsers(
                subscriptionViewModel.buildPushNotificationOptions()
            )
        }
    }

    /**
     * Rebuilds the field views whenever submitState emits true; false emissions are ignored.
     */
    private fun observeSelectedRecipients() {
        subscriptionViewModel.submitState.apply {
            if (!hasActiveObservers()) {
                observe(viewLifecycleOwner) { isNotificationSet ->
                    if (isNotificationSet) populateFields(
                        subscriptionViewModel.subscriptionFields
                    )
                }
            }
        }
    }

    /**
     * Clears the container first, so calling it again rebuilds the form rather than appending.
     */
    private fun populateFields(fields: List<SubscriptionFieldsModel>?) {
        binding?.llNotificationFields?.removeAllViews()

        fields?.forEach { field ->
            // Remember which fields depend on each key so they can be cleared together
            field.dependentOn?.forEach {
                subscriptionViewModel.dependentFieldMap.getOrPut(it) { hashSetOf() }
                    .add(field.fieldKey)
            }

            // Each field view is added in its own coroutine that waits for the started state.
            // Fields with notificationSettings true are skipped; null counts as not true, so those
            // are shown.
            lifecycleScope.launchWhenStarted {
                if (field.notificationSettings != true) {
                    addFieldView(field)
                }
            }
        }
        ((requireParentFragment() as? NavHostFragment)?.requireParentFragment() as? CreateSubscriptionFragment)
            ?.showProgress(false)
    }

    private fun onFieldSelected(field: SubscriptionFieldsModel?) {
        handleAutoCompleteField(field)
    }

    /**
     * Uses the cached filter list for the field's auto-complete id when present, otherwise loads
     * it and opens the sheet from the callback. A null multipleAllowed is treated as multi-select.
     */
    private fun handleAutoCompleteField(field: SubscriptionFieldsModel?) {
        subscriptionViewModel.filterListsByEntity[field?.autoCompleteId]
            ?.let { filters ->
                showSelectionSheet(
                    field?.multipleAllowed ?: true,
                    field?.displayName,
                    filters,
                    field?.fieldKey,
                    field?.autoCompleteId
                )
            }
            ?: subscriptionViewModel.loadFilterEntities(field?.autoCompleteId) { filters ->
                showSelectionSheet(
                    field?.multipleAllowed ?: true,
                    field?.displayName,
                    filters,
                    field?.fieldKey,
                    field?.autoCompleteId
                )
            }
    }

    private fun onFieldOptionsRequested(field: SubscriptionFieldsModel?) = onFieldSelected(field)

    private fun showSelectionSheet(
        multiSelect: Boolean,
        title: String?,
        list: List<FilterListDataModel>,
        fieldKey: String?,
        entityId: String?
    ) {
        if (multiSelect) {
            showMultiSelectSheet(title, list, fieldKey, entityId)
        } else {
            showSingleSelectSheet(title, list, fieldKey, entityId)
        }
    }

    private fun showMultiSelectSheet(
        title: String?,
        list: List<FilterListDataModel>,
        fieldKey: String?,
        entityId: String?
    ) {
        // The extra filter option with id -1 acts as the sheet's header, built from the
        // multi-select format and the title.
        SearchableListFragment(
            list,
            title,
            object : SelectionCallback {
                override fun onSelectionChanged(selectedValues: ArrayList<Long>) {
                    applySelection(selectedValues, fieldKey, true, entityId)
                }
            },
            filterOptions = FilterListDataModel(
                -1L,
                getString(R.string.multi_select_header_format).format(title)
            )
        ).show(childFragmentManager, "LOCO_MULTI_SELECT_BOTTOM_SHEET")

    }

    private fun showSingleSelectSheet(
        title: String?,
        list: List<FilterListDataModel>,
        fieldKey: String?,
        entityId: String?
    ) {
        SearchableBottomSheet(
            list,
            object : ItemSelectionListener {
                override fun onItemSelected(item: SelectableItem) {
                    // A single pick is wrapped in a one-element list, so both sheet types feed
                    // applySelection the same shape.
                    val selected = arrayListOf((item as FilterListDataModel).uniqueId.toLong())
                    applySelection(selected, fieldKey, false, entityId)
                }
            },
            title = title
        ).show(childFragmentManager, "LOCO_SINGLE_SELECT_BOTTOM_SHEET")
    }

    /**
     * Order matters: the value is stored, fields depending on this key are cleared, the alert
     * filter is marked, and finally setUpListeners rebuilds the form from the updated view model
     * state.
     */
    private fun applySelection(
        selectedValues: ArrayList<Long>,
        fieldKey: String?,
        isMultiSelect: Boolean,
        entityId: String?
    ) {
        subscriptionViewModel.applyFieldValue(selectedValues, fieldKey, isMultiSelect)
        subscriptionViewModel.clearDependentFields(fieldKey)
        subscriptionViewModel.alertFilter?.alertId?.let { alertId ->
            subscriptionViewModel.updateSelectedFilter(alertId.toInt(), entityId, true)
        }
        recipientViewModel.setFiltersApplied(true)
        setUpListeners()
    }

    private fun addFieldView(field: SubscriptionFieldsModel) {
        // Any field with options becomes an option group whatever its fieldType; unknown types
        // fall back to a text field.
        val view = if (!field.options.isNullOrEmpty()) createOptionGroupView(field) else {
            when (field.fieldType) {
                FormFieldType.CLICKABLE_SPINNER.value -> createDropDownView(field)
                FormFieldType.DAY_WISE_TIME_RANGE.value -> createDayWiseTimeRangeView(field)
                else -> createEditTextView(field, null)
            }
        }
        binding?.llNotificationFields?.apply {
            // Removing first keeps addView from failing when the same view is already a child.
            if (indexOfChild(view) != -1) {
                removeView(view)
            }
            addView(view)
        }
    }

    private fun createOptionGroupView(field: SubscriptionFieldsModel): View {
        val optionBinding = OptionGroupBinding.inflate(layoutInflater).apply {
            txtLabel.text = field.displayName

            // When the group has no value yet, it takes the first option's value; each option
            // becomes a text field inside the group.
            field.options?.forEach { option ->
                if (field.fieldValue == null) {
                    field.fieldValue = option.fieldValue
                }
                layoutOptionsContainer.addView(createEditTextView(option, field))
            }
        }
        return optionBinding.root
    }

    private fun createEditTextView(
        field: SubscriptionFieldsModel,
        groupingField: SubscriptionFieldsModel?
    ): View {

        return LocoEditTextView(requireContext()).apply {
            if (groupingField != null) {
                val margin = resources.getDimensionPixelSize(R.dimen.field_margin)
                // Grouped options get zero width with weight 1, so options in one row share its
                // width equally.
                layoutParams = LinearLayoutCompat.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(
                        margin,
                        margin,
                        margin,
                        margin
                    )
                }
            }

            setTitleText(field.displayName)
            setHintText(field.displayName)

            SubscriptionFieldUtils.INSTANCE.setInputTypeForView(this, field.fieldType)

            // Marked optional only when neither the field nor its group is mandatory.
            setIsOptional(
                field.isMandatory != true &&
                        (groupingField == null || groupingField.isMandatory != true)
            )

            // The key is added before prefill so that validateFieldInput below removes it again
            // when a prefilled value is present.
            if (field.isMandatory == true || groupingField?.isMandatory == true) {
                mandatoryFieldKeys?.add(field.fieldKey)
            }

            if (field.fieldValue != null) {
                setText(field.fieldValue.toString())
                validateFieldInput(this, field)
            }

            bindFieldTextWatcher(this, field, groupingField)
            // TIME fields open a picker with the 24-hour format; the inner edit text forwards taps
            // and cannot take focus, so no keyboard opens.
            if (field.fieldType == FormFieldType.TIME.value) {
                setOnClickListener {
                    SubscriptionFieldUtils.INSTANCE.showDatePicker(
                        editTextView,
                        childFragmentManager,
                        DateFormats.INSTANCE.get24HourTime(),
                        null
                    )
                }
                editTextView.setOnClickListener { performClick() }
                editTextView.isFocusableInTouchMode = false
            }

            updatePrimaryButtonState()
        }
    }

    private fun bindFieldTextWatcher(
        view: LocoEditTextView,
        field: SubscriptionFieldsModel,
        parentField: SubscriptionFieldsModel?
    ) {
        // Stores every text change on the field. A non-mandatory option in a mandatory group also
        // copies its value to the group.
        view.setTextWatcher { value ->
            field.fieldValue = value.toString()
            if ((field.isMandatory != true) && parentField?.isMandatory == true) {
                parentField.fieldValue = value.toString()
            }
            validateFieldInput(view, field)
            // Runs after validation, so an emptied option in a mandatory group blocks again even
            // though the option itself is not mandatory.
            if (parentField?.isMandatory == true && view.text.isEmpty()) {
                mandatoryFieldKeys?.add(field.fieldKey)
                updatePrimaryButtonState()
            }
        }
    }

    /**
     * The range check applies only when inputType equals TYPE_CLASS_NUMBER exactly; an
     * out-of-range number shows the field error, blocks the key and returns early.
     */
    private fun validateFieldInput(view: LocoEditTextView, field: SubscriptionFieldsModel) {
        if (view.inputType == InputType.TYPE_CLASS_NUMBER &&
            !SubscriptionFieldUtils.INSTANCE.isNumberInRange(
                view.text,
                field.minimumAllowedValue,
                field.maximumAllowedValue
            )
        ) {
            view.setError(field.fieldError)
            mandatoryFieldKeys?.add(field.fieldKey)
            updatePrimaryButtonState()
            return
        }

        view.clearError()

        // An empty mandatory field stays blocked; any other outcome, including empty optional
        // fields, unblocks the key.
        if (view.text.isEmpty() && field.isMandatory == true) {
            mandatoryFieldKeys?.add(field.fieldKey)
        } else {
            mandatoryFieldKeys?.remove(field.fieldKey)
        }
        updatePrimaryButtonState()
    }

    private fun createDropDownView(field: SubscriptionFieldsModel?): View {
        return LocoDropDown(requireContext(), null).apply {
            // The hint shows the field's current display value as resolved by
            // SubscriptionFieldUtils.
            setTitleText(getString(R.string.select_field_format).format(field?.displayName))
            setHintText(
                SubscriptionFieldUtils.INSTANCE.getDisplayValue(
                    field, subscriptionViewModel, requireContext()
                )
            )

            setOnClickListener {
                // The field's current option values are stored as the selected entities before the
                // sheet opens.
                subscriptionViewModel.setSelectedEntities(field?.optionValues)
                onFieldOptionsRequested(field)
            }
        }
    }

    private fun createDayWiseTimeRangeView(field: SubscriptionFieldsModel): View {
        val dayWiseTimeRangeBinding = DayWiseTimeRangeBinding.inflate(layoutInflater).apply {
            txtLabel.text = field.displayName
            descTxt.text = getString(R.string.day_wise_time_range_description)
        }
        // Declared first so the validity callback can read the controller that it is passed into.
        var controller: DayWiseTimeRangeViewController? = null
        controller = DayWiseTimeRangeViewController(
            dayWiseTimeRangeBinding,
            field.fieldValue,
            childFragmentManager,
            subscriptionViewModel
        ) { isTimeRangeValid ->
            if (isTimeRangeValid) {
                mandatoryFieldKeys?.remove(field.fieldKey)
                field.fieldValue = controller?.collectDayRanges()
                updatePrimaryButtonState()
            } else {
                mandatoryFieldKeys?.add(field.fieldKey)
                updatePrimaryButtonState()
            }
        }

        dayWiseController = controller

        return dayWiseTimeRangeBinding.root
    }

    private fun updatePrimaryButtonState() {
        // A null key set counts as empty, so the button is enabled with the click listener.
        if (mandatoryFieldKeys?.isNotEmpty() == true) {
            binding?.layoutBottomButtons?.primaryButton?.setEnabledAndListen(
                false,
                null
            )
        } else {
            binding?.layoutBottomButtons?.primaryButton?.setEnabledAndListen(
                true,
                primaryClickListener
            )
        }
    }

}
