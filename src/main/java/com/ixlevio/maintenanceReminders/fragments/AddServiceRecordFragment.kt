/*
 * Drives one screen for adding, viewing, editing or completing a maintenance service record. The
 * record lives in the activity-scoped ServiceRecordActivityViewModel, so it survives trips to the
 * task, vendor and vehicle pickers. onViewReady2 reads the entry arguments to choose a
 * ServiceRecordScreenMode and may fetch a record or reminder; populateFields then copies
 * viewModel.serviceRecord into the inputs, and applyScreenMode enables or hides controls for the
 * mode. Edits flow back into the record when a field loses focus and again in saveRecord, which
 * validates, saves, posts reminder-list events on EventBus and finishes the activity. Attachments
 * sit in a child FileSelectorFragment, and removals are recorded in viewModel.dropAttachments.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.ReadWritePermissions
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.maintenanceReminders.ChipGroupController
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ServiceRecordAttachment
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.maintenanceReminders.models.ServiceRecordScreenMode
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import app.base.BaseNavigationFragment
import app.base.ImagePickerActivity
import app.binding.AddServiceRecordBinding
import app.common.DateFormats
import app.injection.MaintenanceDataManager
import app.injection2.AppComponentHolder
import app.attachments.Attachment2 as Attachment
import app.attachments.PdfUtils
import app.ui.extensions.animateVisibility
import app.ui.extensions.capitalizeFirst
import app.ui.extensions.setGone as hideView
import app.ui.extensions.makeVisible
import app.ui.extensions.millisToSeconds
import app.ui.extensions.registerEventBus
import app.ui.extensions.secondsToMillis
import app.ui.extensions.setEnabledAndListen
import app.ui.extensions.unregisterEventBus
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import app.documents.DocumentMessageEvent
import app.util.DatePickerHelper
import app.util.ToastUtils
import app.injection6.VehicleManager
import accesscontrol.NavigationPermissionsManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddServiceRecordFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView; any access before the view is created throws for an uninitialised
     * lateinit.
     */
    lateinit var binding: AddServiceRecordBinding
    /**
     * Null until setupViews creates it, so collectTaskNames only draws chips after setupViews has
     * run.
     */
    private var chipGroupController: ChipGroupController? = null
    /**
     * Shared with the host activity, so the record, mode and attachments outlive this fragment's
     * view while the user is in a picker screen.
     */
    private val viewModel: ServiceRecordActivityViewModel by activityViewModels()
    /**
     * Snapshot of the selector's files, refreshed each time onAttachmentsSelected runs and handed
     * to the activity.
     */
    private var attachments = ArrayList<Attachment>()

    /**
     * Injection happens at construction, before any lifecycle callback can touch injected members.
     */
    init {
        AppComponentHolder.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the returned root is attached by the fragment machinery.
        binding = AddServiceRecordBinding.inflate(layoutInflater)
        // Registered per view and paired with the unregister in onDestroyView, so
        // onReceivedDocumentEvent only fires while the view exists.
        registerEventBus(this@AddServiceRecordFragment)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this@AddServiceRecordFragment)
    }

    /**
     * Order matters: setupViews sets the mode from the arguments and creates the chip controller
     * before populateFields needs both, and the mode observer is attached after the mode is set.
     */
    override fun onViewReady2() {
        setHasOptionsMenu(true)
        setupViews()
        populateFields()
        observeLoader()
        observeScreenMode()
        setupBackPressHandler()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so a repeated call does not stack a second copy of the menu items.
        menu.clear()
        val navPermissions: ReadWritePermissions? =
            NavigationPermissionsManager.getMaintenancePermissions()
        // Without write permission no items are inflated, and the removeItem calls in
        // onPrepareOptionsMenu then have nothing to remove.
        if (navPermissions?.isWritable == true) {
            inflater.inflate(R.menu.menu_addservice_edit_delete, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Edit is kept only in RECORD_DETAILS, and even then only while attachmentsAllowed() is
        // false; delete is kept only for a record that has a server id.
        when (viewModel.modeLiveData.value) {
            ServiceRecordScreenMode.RECORD_EDIT,
            ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE -> {
                menu.removeItem(R.id.menu_edit)
            }

            ServiceRecordScreenMode.ADD_NEW_RECORD -> {
                menu.removeItem(R.id.menu_edit)
            }

            ServiceRecordScreenMode.RECORD_DETAILS -> {
                //do nothing
            }

            else -> {}
        }
        if (viewModel.attachmentsAllowed()) {
            menu.removeItem(R.id.menu_edit)
        }
        // A new record, or one prefilled from a reminder, has a null id and so cannot be deleted.
        if (viewModel.serviceRecord?.id == null) {
            menu.removeItem(R.id.menu_delete)
        }
    }

    override fun onPause() {
        super.onPause()
        // Resolved once here; the property looks the fragment up again on every read.
        val fileSelectorFragment = fileSelectorFragment
        // Stored so refreshTasksAndAttachments can give the selector back its files when the view
        // is rebuilt, for example after returning from a picker.
        viewModel.attachments = fileSelectorFragment?.getSelectedFiles()
    }

    override fun getScreenTitle(): String {
        return "Maintenance Fragment"
    }

    // -------------------- Lifecycle & UI Setup --------------------
    fun setupViews() {
        // Must run before observers are attached, because it may set the screen mode and start a
        // fetch.
        handleEntryArguments()
        val controller = ChipGroupController(binding.layoutTasksChips)
        chipGroupController = controller
        controller.initialize()

        // The selector's callback values arrive as uri, attachment and operation, and are passed
        // on in that order.
        fileSelectorFragment?.setFileListener { it, i, skipped ->
            onAttachmentsSelected(this@AddServiceRecordFragment, it, i, skipped)
        }
        fileSelectorFragment?.setAttachmentRemovedListener {
            onAttachmentUploaded(it)
        }
        fileSelectorFragment?.setAttachmentAddedListener {
            onAttachmentRemoved(it)
        }

        with(binding) {
            attachmentViewMoreTv.setOnClickListener {
                onAttachmentLimitClick(it)
            }
            selectTypeTv.setOnClickListener {
                openTaskSelector(it)
            }
            selectVendorTv.setOnClickListener {
                openVendorSelector(it)
            }
            servicedOnet.setOnClickListener {
                onServicedOnClick(it)
            }
            // The unit is stored as JSON; a missing key yields an empty string, which Gson reads
            // as null, so the hint argument is also null then.
            val distancePrefs = viewModel.sharedPref.get()
            val distanceUnitJson = distancePrefs.getString("distance_unit", "")
            var distanceUnit: Any? = null
            try {
                distanceUnit = distancePrefs.gson.fromJson(distanceUnitJson, Any::class.java)
            } catch (e: Exception) {
                // an unparsable value leaves the hint argument null
            }
            odometerValueTil.hint = getString(R.string.odometer_value_til_hint, distanceUnit)
            // Same pattern as the distance unit, for the currency shown in the amount hint.
            val currencyPrefs = viewModel.sharedPref.get()
            val currencyJson = currencyPrefs.getString("user_currency", "")
            var currency: Any? = null
            try {
                currency = currencyPrefs.gson.fromJson(currencyJson, Any::class.java)
            } catch (e: Exception) {
                // an unparsable value leaves the hint argument null
            }
            textInputLayout.hint = getString(R.string.amount_spent, currency)
            submitButton.setOnClickListener {
                onSubmitClick(it)
            }
        }
        // Attached last so vehicle changes made in the vehicle picker reach both vehicle text
        // views.
        observeVehicle()
    }

    private fun openTaskSelector(view: View) {
        // Passes the current task ids so the picker opens with them already selected; a null list
        // is passed when there is no record.
        val bundle = Bundle().apply {
            putString("category", getString(R.string.frag_catergories))
            putString("entry_source", "SOURCE_SELECT_SERVICE_TASK")
            putIntegerArrayList(
                "MULTIPLE_SELECTED_ITEM_LIST",
                viewModel.serviceRecord?.taskIds
            )
        }
        // The task, vendor and vehicle pickers all go to this one destination and differ only in
        // entry_source and entity_type.
        navigateTo(
            R.id.nav_ignition_frequency,
            bundle
        )
    }

    private fun onSubmitClick(it: View?) {
        saveRecord()
    }

    private fun onServicedOnClick(it: View) {
        showDatePicker()
    }

    private fun showDatePicker() {
        // The picker opens on today and DateValidatorPointBackward only allows dates up to
        // today.
        val today = Calendar.getInstance()
        // The view's context must be an ImagePickerActivity; any other host makes this cast throw.
        val activity = binding.root.context as ImagePickerActivity
        DatePickerHelper.INSTANCE.showDatePicker(
            activity.supportFragmentManager,
            today.timeInMillis,
            arrayListOf<CalendarConstraints.DateValidator>(DateValidatorPointBackward.before(today.timeInMillis)),
        ) { date ->
            setServicedOnDate(date)
            // The picker yields milliseconds and the record keeps seconds; populateFields converts
            // back with secondsToMillis before display.
            viewModel.serviceRecord?.servicedOn = millisToSeconds(date)
        }
    }

    // -------------------- Menu & Navigation --------------------

    private fun openVendorSelector(view: View) {
        val bundle = Bundle().apply {
            putString(
                "category",
                requireContext().getString(R.string.vendor)
            )
            putString("entity_type", "SELECT_VENDOR")
            putString("entry_source", "SOURCE_SELECT_SERVICE_VENDOR")
        }
        navigateTo(
            R.id.nav_ignition_frequency,
            bundle
        )
    }

    /**
     * Only wired up in ADD_NEW_RECORD mode, by applyScreenMode; other modes show the vehicle as a
     * disabled field.
     */
    private fun openVehicleSelector(view: View) {
        val bundle = Bundle().apply {
            putString(
                "category",
                requireContext().getString(R.string.vehicle)
            )
            putString("entity_type", "vehicle")
            putString("entry_source", "SOURCE_SERVICE_RECORD_VEHICLE")
        }
        navigateTo(
            R.id.nav_ignition_frequency,
            bundle
        )
    }

    /**
     * Nothing is changed or saved unless every check in validateInputs passes.
     */
    private fun saveRecord() {
        if (!validateInputs()) return
        // Runs on the main thread; the block has no suspension point and only copies fields and
        // attaches an observer.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.serviceRecord?.apply {
                title = binding.titleValueEt.text.toString()
                // Empty fields leave the record's existing value; text that does not parse, such
                // as "12a" for the odometer, stores null instead.
                if (!binding.odometerValueEt.text.isNullOrEmpty()) {
                    odometerReading = binding.odometerValueEt.text.toString().toIntOrNull()
                }
                if (!binding.daysValueEt.text.isNullOrEmpty()) {
                    daysTaken = binding.daysValueEt.text.toString().toIntOrNull()
                }
                if (!binding.amountValueEt.text.isNullOrEmpty()) {
                    totalCost = binding.amountValueEt.text.toString().toFloatOrNull()
                }
                if (!binding.remarkValueEt.text.isNullOrEmpty()) {
                    remarks = binding.remarkValueEt.text.toString()
                }
            }
            // If saveServiceRecord returns null, nothing is observed and the screen stays open.
            viewModel.saveServiceRecord()?.observe(this@AddServiceRecordFragment) { result ->
                viewModel.showLoaderLiveData.value = false
                // On error the user sees the message and stays on the screen with the inputs
                // intact.
                result.error?.let {
                    ToastUtils.showLongToast(it.message)
                    return@observe
                }
                // The toast wording depends on the mode: ADD_NEW_RECORD gets the added message,
                // every other mode gets the update message.
                if (viewModel.modeLiveData.value == ServiceRecordScreenMode.ADD_NEW_RECORD) {
                    val maintenanceModel = result.value
                    ToastUtils.showLongToast(
                        getString(
                            R.string.maintenance_group_service_record_activity_added_message,
                            maintenanceModel?.title
                        )
                    )
                } else {
                    //here 'update' case would get handled
                    val maintenanceModel = result.value
                    ToastUtils.showLongToast(
                        getString(
                            R.string.update_sr_add_new_record_screen,
                            maintenanceModel?.title
                        )
                    )
                }
                // Listeners are notified before the activity finishes, so they refresh while this
                // screen closes.
                notifyReminderListUpdated()
                requireActivity().finish()
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast is shown at a time.
     */
    private fun validateInputs(): Boolean {
        if (binding.titleValueEt.text.isNullOrEmpty()) {
            ToastUtils.showLongToast(getString(R.string.maintenance_group_enter_title_toast))
            return false
        }
        // The vehicle counts as unset while the field still shows the placeholder that
        // populateFields writes when no vehicle is found.
        if (binding.addVehicleLayout.vehicleTv.text == getString(R.string.vehicle)) {
            ToastUtils.showLongToast(getString(R.string.maintenance_group_select_vehicle_toast))
            return false
        }
        if (binding.servicedOnet.text?.isEmpty() == true) {
            ToastUtils.showLongToast(getString(R.string.maintenance_group_select_serviced_on_date_toast))
            return false
        }
        // Counts the chips actually drawn; task ids with no known name make no chip, as
        // collectTaskNames shows.
        if (binding.layoutTasksChips.chipGroupContainer.childCount == 0) {
            ToastUtils.showLongToast(getString(R.string.maintenance_group_select_service_type_toast))
            return false
        }
        return true
    }

    /**
     * Called from onViewReady2 and again after a record or reminder is fetched, so several fills
     * can be pending at once; each reads viewModel.serviceRecord afresh.
     */
    private fun populateFields() {
        // The coroutine waits until the fragment is started and suspends across the vehicle lookup
        // and any vendor or task loading.
        lifecycleScope.launchWhenStarted {
            val serviceRecord: ServiceRecordModel? = viewModel.serviceRecord
            // Reads the record's id, so the title here reflects the record in the view model at
            // the moment this fill starts.
            updateToolbarTitle()

            //updating the vehicle data
            val vehicleNumber =
                VehicleManager.getInstance().getVehicleDataById(serviceRecord?.truckId).await()?.vehicleNumber
                    ?: getString(R.string.vehicle)
            // A fill begun before the record was fetched (an empty one, no vehicle) stops here,
            // so that it doesn't write its placeholder over the fetched record's vehicle.
            if (serviceRecord !== viewModel.serviceRecord) return@launchWhenStarted
            //for add new record
            binding.addVehicleLayout.vehicleTv.setText(vehicleNumber)
            //for edit case details, details case
            binding.selectedVehicleLayout.etSelectedVehicle.setText(vehicleNumber)
            // The selected-vehicle field is display-only; the vehicle can only be picked through
            // the add-vehicle layout.
            binding.selectedVehicleLayout.etSelectedVehicle.setEnabledAndListen(false, null)

            //updating task names
            collectTaskNames()

            //updating serviced on date
            serviceRecord?.servicedOn?.let {
                // The record keeps seconds; setServicedOnDate expects milliseconds.
                setServicedOnDate(secondsToMillis(it))
            }

            //updating vendor name
            serviceRecord?.vendorId?.let { vendorId ->
                // The vendors are loaded here when the vendor search has not loaded them yet.
                if (MaintenanceDataManager.getInstance().getVendor() == null) {
                    // Bridges the callback-based refresh into this coroutine; the boolean result
                    // is not checked, and the name is read from the manager either way.
                    val loaded = CompletableDeferred<Boolean>()
                    MaintenanceDataManager.getInstance().refreshVendors { loaded.complete(it) }
                    loaded.await()
                }
                // The name is looked up by id in whatever vendor data the manager holds after the
                // optional refresh.
                binding.selectVendorTv.setText(
                    MaintenanceDataManager.getInstance().getVendorName(vendorId)
                )
            }

            //title, odometer value, days value, amount, remarks
            serviceRecord?.title?.let {
                binding.titleValueEt.setText(it)
            }
            serviceRecord?.odometerReading?.let {
                binding.odometerValueEt.setText(it.toString())
            }
            serviceRecord?.daysTaken?.let {
                binding.daysValueEt.setText(it.toString())
            }
            serviceRecord?.totalCost?.let {
                binding.amountValueEt.setText(it.toString())
            }
            serviceRecord?.remarks?.let {
                binding.remarkValueEt.setText(it)
            }

            // Runs last, after the text fields, so the attachment heading and limit reflect the
            // record just filled.
            refreshTasksAndAttachments()
        }

        //add focus change listeners
        binding.titleValueEt.setOnFocusChangeListener { view, b -> onTitleFocusChanged(view, b) }
        binding.odometerValueEt.setOnFocusChangeListener { view, b ->
            onOdometerFocusChanged(view, b)
        }
        binding.daysValueEt.setOnFocusChangeListener { view, b -> onDaysFocusChanged(view, b) }
        binding.amountValueEt.setOnFocusChangeListener { view, b -> onCostFocusChanged(view, b) }
        binding.remarkValueEt.setOnFocusChangeListener { view, b -> onRemarksFocusChanged(view, b) }
    }

    /**
     * Like the other focus handlers: when the field loses focus with non-empty text, that text is
     * copied into the record, so edits persist in the view model if the view is rebuilt. Clearing
     * a field never clears the record's value.
     */
    private fun onRemarksFocusChanged(view: View, b: Boolean) {
        if (!b) {
            if (!binding.remarkValueEt.text.isNullOrEmpty()) {
                viewModel.serviceRecord?.remarks = binding.remarkValueEt.text.toString()
            }
        }
    }

    /**
     * Unparsable text stores null, as in saveRecord.
     */
    private fun onCostFocusChanged(view: View, b: Boolean) {
        if (!b) {
            if (!binding.amountValueEt.text.isNullOrEmpty()) {
                viewModel.serviceRecord?.totalCost =
                    binding.amountValueEt.text.toString().toFloatOrNull()
            }
        }
    }

    private fun onDaysFocusChanged(view: View, b: Boolean) {
        if (!b) {
            if (!binding.daysValueEt.text.isNullOrEmpty()) {
                viewModel.serviceRecord?.daysTaken =
                    binding.daysValueEt.text.toString().toIntOrNull()
            }
        }
    }

    private fun onOdometerFocusChanged(view: View, b: Boolean) {
        if (!b) {
            if (!binding.odometerValueEt.text.isNullOrEmpty()) {
                viewModel.serviceRecord?.odometerReading =
                    binding.odometerValueEt.text.toString().toIntOrNull()
            }
        }
    }

    private fun onTitleFocusChanged(view: View, b: Boolean) {
        if (!b) {
            if (!binding.titleValueEt.text.isNullOrEmpty()) {
                viewModel.serviceRecord?.title = binding.titleValueEt.text.toString()
            }
        }
    }

    private fun updateLoader(showLoader: Boolean?) {
        // Drives the loading overlay from showLoaderLiveData, which the fetch, save and delete
        // observers set back to false.
        binding.loadingLayout.llLoader.animateVisibility(showLoader!!)
    }

    private fun observeLoader() {
        // Bound to the view's lifecycle, so a rebuilt view gets a fresh observer and the current
        // value.
        viewModel.showLoaderLiveData.observe(viewLifecycleOwner) {
            updateLoader(it)
        }
    }

    private suspend fun collectTaskNames() {
        // A record without task ids leaves the chips as they are.
        val taskIds = viewModel.serviceRecord?.taskIds ?: return
        // The names come from the service tasks the manager holds; they are loaded here when the
        // task search has not loaded them yet.
        if (MaintenanceDataManager.getInstance().getAllServiceTasks() == null) {
            // Same callback-to-suspend bridge as for vendors; it waits for the refresh whatever it
            // reports.
            val loaded = CompletableDeferred<Boolean>()
            MaintenanceDataManager.getInstance().refreshServiceTasks { loaded.complete(it) }
            loaded.await()
        }
        val names = ArrayList<String>()

        // Ids the manager has no name for are skipped. For example, ids [3, 7] with only 3 known
        // produce one chip.
        taskIds.forEach { id ->
            val task = MaintenanceDataManager.getInstance().getServiceTaskName(id)
            task?.let { names.add(it) }
        }

        // Replaces the chips with the resolved names.
        chipGroupController?.setChips(names)
    }

    private fun observeVehicle() {
        viewModel.vehicleLiveData.observe(viewLifecycleOwner) { vehicleModel ->
            showVehicleNumber(vehicleModel)
        }
    }

    private fun showVehicleNumber(vehicleModel: VehicleDataModel) {
        // Writes both layouts, since the mode decides which one is visible; a real vehicle number
        // replaces the placeholder that validateInputs rejects.
        binding.addVehicleLayout.vehicleTv.setText(vehicleModel.vehicleNumber)
        binding.selectedVehicleLayout.etSelectedVehicle.setText(vehicleModel.vehicleNumber)
    }

    private fun observeScreenMode() {
        viewModel.modeLiveData.observe(viewLifecycleOwner) { mode ->
            applyScreenMode(mode)
        }
    }

    /**
     * Runs each time modeLiveData changes, including right after observeScreenMode attaches if a
     * mode is already set.
     */
    private fun applyScreenMode(mode: ServiceRecordScreenMode?) {
        when (mode) {
            // Read-only view: no submit button, no vehicle picker, and every input disabled.
            ServiceRecordScreenMode.RECORD_DETAILS -> {
                binding.submitButton.hideView()
                binding.addVehicleLayout.root.hideView()
                setFieldsEnabled(false)
            }

            ServiceRecordScreenMode.RECORD_EDIT -> {
                binding.addVehicleLayout.root.hideView()
                binding.selectedVehicleLayout.root.makeVisible()
                // Edit mode relabels the submit button as save, with the first letter capitalised.
                binding.submitButton.apply {
                    text =
                        this@AddServiceRecordFragment.getString(R.string.alert_preferences_round_save_button)
                            .capitalizeFirst()
                    makeVisible()
                }
                setFieldsEnabled(true)
            }

            // The submit button is relabelled for completion, and back presses in this mode ask
            // for confirmation (see setupBackPressHandler).
            ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE -> {
                binding.submitButton.makeVisible()
                binding.addVehicleLayout.root.hideView()
                binding.submitButton.apply {
                    text =
                        this@AddServiceRecordFragment.getString(R.string.mark_as_completed)
                            .capitalizeFirst()
                }
                setFieldsEnabled(true)
            }

            ServiceRecordScreenMode.ADD_NEW_RECORD -> {
                // Only in this mode does tapping the vehicle row open the vehicle picker.
                binding.addVehicleLayout.vehicleLl.setOnClickListener {
                    openVehicleSelector(it)
                }
                binding.addVehicleLayout.root.makeVisible()
                binding.selectedVehicleLayout.root.hideView()
                binding.submitButton.makeVisible()
                setFieldsEnabled(true)
            }

            // A null mode throws rather than leaving the controls in their previous state.
            null -> throw NoWhenBranchMatchedException()
        }
    }

    private fun updateToolbarTitle() {
        // Any record with a server id is titled as an edit, including in RECORD_DETAILS mode; a
        // record prefilled from a reminder has no id and gets the add title.
        val isEdit = viewModel.serviceRecord?.id != null
        val titleRes = when {
            isEdit -> R.string.edit_service_record
            else -> R.string.add_service_record
        }

        setToolbarTitleDescriptionAndBackButton(getString(titleRes), null, true)
    }

    private fun setFieldsEnabled(enable: Boolean) {
        // Makes onPrepareOptionsMenu run again so the edit and delete items match the new state.
        requireActivity().invalidateOptionsMenu()
        // Enabling the fields marks the record as changed; disabling marks it as unchanged.
        viewModel.hasChanges = enable
        binding.titleValueEt.isEnabled = enable
        binding.servicedOnet.isEnabled = enable
        // The calendar icon is shown only while the date can be picked, and its end slot is
        // cleared otherwise.
        binding.servicedOnet.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (enable) R.drawable.ic_calendar else 0,
            0//empty bottom
        )
        binding.odometerValueEt.isEnabled = enable
        binding.selectTypeTv.isEnabled = enable
        binding.selectVendorTv.isEnabled = enable
        binding.daysValueEt.isEnabled = enable
        binding.amountValueEt.isEnabled = enable
        binding.remarkValueEt.isEnabled = enable
        // refreshTasksAndAttachments may later set this again from attachmentsAllowed().
        fileSelectorFragment?.setAllowMultiple(enable)
        binding.attachmentHeadingTv.animateVisibility(enable)
    }

    private fun setServicedOnDate(date: Long) {
        // The date is formatted with the shared long-date format for display only; the record
        // keeps its own seconds value.
        val formattedDate = DateFormats.INSTANCE.longDate.format(Date(date))
        binding.servicedOnet.setText(formattedDate)
    }

    // -------------------- Attachments Logic --------------------

    private fun refreshTasksAndAttachments() {
        // The view model's list is pushed into the selector only when the selector is empty, so
        // files already in the selector are never replaced.
        viewModel.attachments?.let { attachments ->
            if (fileSelectorFragment?.getSelectedFiles().isNullOrEmpty()) {
                fileSelectorFragment?.setAttachments(attachments)
                binding.attachmentHeadingTv.animateVisibility(
                    viewModel.attachmentsAllowed() || attachments.isNotEmpty()
                )
                fileSelectorFragment?.setAllowMultiple(viewModel.attachmentsAllowed())
                // The limit and link text follow the current isEnabled flag without toggling it;
                // only onAttachmentLimitClick flips the flag.
                if (viewModel.isEnabled) {
                    setAttachmentLimit(5, getString(R.string.set_limit_text))
                } else {
                    setAttachmentLimit(50, getString(R.string.reset_limit_text))
                }
            }
        }
        updateAttachmentCount()
    }

    private fun updateAttachmentCount() {
        // The view-more link appears only above five files; for example, seven files show it and
        // the heading reads as the attachment label plus the count 7.
        fileSelectorFragment?.getSelectedFiles()?.let { files ->
            binding.attachmentViewMoreTv.apply {
                if (files.isEmpty()) {
                    hideView()
                } else {
                    animateVisibility(files.size > 5)
                }
            }
            binding.attachmentHeadingTv.text = if (files.isEmpty()) {
                getString(R.string.attachment_button_text)
            } else {
                String.format(
                    getString(R.string.attachment_with_count_available_fmt),
                    getString(R.string.attachment_button_text),
                    files.size
                )
            }
        }
    }

    /**
     * Keeps this fragment's copy of the selected files in step with the selector and passes it,
     * together with attachmentsAllowed() and the operation code, to the host activity.
     */
    private fun onAttachmentsSelected(
        fragment: AddServiceRecordFragment,
        uri: Uri,
        attachment: Attachment,
        operation: Int
    ) {
        fragment.attachments = fragment.fileSelectorFragment?.getSelectedFiles() as ArrayList<Attachment>
        (fragment.requireActivity() as ImagePickerActivity).showAttachments(
            fragment.attachments,
            viewModel.attachmentsAllowed(),
            operation
        )
    }

    /**
     * Looked up on every read through the host activity in the child fragment manager by its tag
     * string, so it needs an attached ImagePickerActivity host and may be null.
     */
    private val fileSelectorFragment: FileSelectorFragment?
        get() = (requireActivity() as ImagePickerActivity).findFileSelectorFragment(
            childFragmentManager,
            getString(R.string.attachment_fragment)
        )

    private fun setAttachmentLimit(limit: Int, text: String) {
        fileSelectorFragment?.setMaxCount(limit)
        binding.attachmentViewMoreTv.text = text
    }

    /**
     * Each tap applies the limit for the current flag, then flips it. Starting from false, the
     * first tap sets 50 and the flag becomes true; the next sets 5 and the flag becomes false.
     */
    private fun onAttachmentLimitClick(view: View) {
        if (viewModel.isEnabled) {
            setAttachmentLimit(5, getString(R.string.set_limit_text))
        } else {
            setAttachmentLimit(50, getString(R.string.reset_limit_text))
        }
        viewModel.isEnabled = !viewModel.isEnabled
    }

    /**
     * Wired to the selector's removal listener: it finds the record's attachments whose url equals
     * the removed file's local path and records each one's id and url in dropAttachments. Entries
     * missing either value are skipped.
     */
    private fun onAttachmentUploaded(attachment: Attachment) {
        viewModel.serviceRecord?.attachments?.forEach {
            if (attachment.localPath.equals(it.url)) {
                val id = it.id
                val url = it.url
                if (id != null && url != null) {
                    viewModel.dropAttachments?.put(
                        id.toString(), url
                    )
                }
            }
        }
        updateAttachmentCount()
    }

    private fun onAttachmentRemoved(attachment: Attachment) {
        updateAttachmentCount()
    }

    /**
     * Delivered on the main thread while registered, that is between onCreateView and
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedDocumentEvent(documentEvent: DocumentMessageEvent) {
        if (documentEvent.message == "document_delete_position") {
            // Events with other payload types are ignored apart from the attachment count refresh.
            val data = documentEvent.`object` as? DeleteDocumentEventModel
            data?.let { delete ->
                delete.attachment?.type?.let {
                    // type holds the server id that loadServiceRecord copied into the Attachment,
                    // so here the drop entry is keyed by id and given no url.
                    viewModel.dropAttachments?.put(it.toString(), null)
                }
                delete.position?.let {
                    // Removes the file at the reported position from the selector's list.
                    fileSelectorFragment?.removeAt(it)
                }
            }
            updateAttachmentCount()
        }
    }

    // -------------------- Actions & Options --------------------

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_edit -> {
                // Enables the fields right away; the mode change below then triggers
                // applyScreenMode for RECORD_EDIT, which enables them again and sets the save
                // label.
                setFieldsEnabled(true)
                viewModel.modeLiveData.value = ServiceRecordScreenMode.RECORD_EDIT
            }

            R.id.menu_delete -> {
                showConfirmDialog("delete dialog")
            }
        }
        return true
    }

    private fun showConfirmDialog(type: String) {
        val bodyRes: String
        val positiveBtnTxt: String
        val negativeBtnTxt: String
        val listener: ConfirmDialogListener
        // Any type other than the mark-as-complete one gets the delete dialog, as the menu's
        // delete item does.
        when (type) {
            "mark as complete dialog" -> {
                bodyRes = getString(R.string.sure_cancel_update)
                positiveBtnTxt = getString(R.string.downtime_woking_hours_btn_yes)
                negativeBtnTxt = getString(R.string.rate_review_onboarding_response_no)
                listener = object : ConfirmDialogListener {
                    override fun onConfirm() {
                        // Confirming leaves the screen without saving, discarding the completion
                        // in progress.
                        requireActivity().finish()
                    }

                    override fun onCancel() {

                    }
                }
            }

            else -> {
                bodyRes = getString(R.string.delete_service_record_dialog)
                positiveBtnTxt = getString(R.string.groupmanagement_screen_delete_dialog_option_1)
                negativeBtnTxt = getString(R.string.rate_review_onboarding_response_no)
                listener = object : ConfirmDialogListener {
                    override fun onConfirm() {
                        // Confirming runs reloadRecord, which deletes the record on the server.
                        reloadRecord()
                    }

                    override fun onCancel() {
                    }
                }
            }
        }
        // Built with an empty title and the body, button texts and listener chosen above.
        ConfirmDialog(
            requireContext(),
            "",
            bodyRes,
            positiveBtnTxt,
            negativeBtnTxt,
            listener
        )
    }

    /**
     * Deletes the current record by id; a record without an id makes this do nothing.
     */
    private fun reloadRecord() {
        viewModel.serviceRecord?.id?.let { id ->
            val liveData = viewModel.deleteServiceRecord(id)
            // Skips attaching when the returned LiveData already has observers, which avoids a
            // second handler on the same LiveData after a repeated confirm.
            if (!liveData.hasObservers()) {
                liveData.observe(this) { result ->
                    viewModel.showLoaderLiveData.value = false
                    // On success listeners are told to refresh and the screen closes; an error
                    // only shows its message.
                    result.value?.let {
                        this@AddServiceRecordFragment.notifyReminderListUpdated()
                        requireActivity().finish()
                    }
                    result.error?.let {
                        ToastUtils.showLongToast(it.message)
                    }
                }
            }
        }
    }

    /**
     * Posts the same update once per source, so subscribers that filter by source (the maintenance
     * list and the schedule details) each get one event.
     */
    private fun notifyReminderListUpdated() {
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "update_reminder_list",
                null,
                MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
            )
        )
        EventBus.getDefault().post(
            MaintenanceReminderEvent(
                "update_reminder_list",
                null,
                MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS
            )
        )
    }

    private fun loadServiceRecord(id: Int) {
        // Observed with the view lifecycle, so a result that arrives after the view is destroyed
        // is not delivered.
        viewModel.fetchServiceRecord(id).observe(viewLifecycleOwner) { result ->
            viewModel.showLoaderLiveData.value = false
            result.value?.let { fetchedRecord ->
                requireActivity().invalidateOptionsMenu()
                // Replacing the record here is what makes fills begun earlier stop at their
                // identity check in populateFields.
                viewModel.serviceRecord = fetchedRecord
                val pickerAttachmentModel: List<ServiceRecordAttachment>? =
                    fetchedRecord.attachments
                pickerAttachmentModel?.let { attachmentsItem ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Each server attachment becomes a selector Attachment whose local path is
                        // the remote url.
                        val attachments: List<Attachment> = attachmentsItem.map { attachment ->
                            Attachment(
                                localPath = attachment.url,
                                name = when {
                                    // Anything PdfUtils does not recognise as a PDF is typed jpg.
                                    // type keeps the server id so a later delete event can
                                    // key dropAttachments.
                                    PdfUtils.INSTANCE.isPdfFile(attachment.url) -> "pdf"
                                    else -> "jpg"
                                },
                                type = attachment.id
                            )
                        }
                        viewModel.attachments = attachments
                    }
                }
                populateFields()
            }

            result.error?.let {
                ToastUtils.showLongToast(it.message)
            }
        }
    }

    private fun handleEntryArguments() {
        // Arguments without entry_source leave the mode and the record untouched.
        if (requireArguments().getString("entry_source") != null) {
            // Loaded once: a view made again (back from a picker) keeps the record being edited.
            if (requireArguments().getString("entry_source") == "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM" && viewModel.modeLiveData.value == null) {
                if (requireArguments().containsKey("key_service_reminder_id")) {
                    loadServiceReminder(requireArguments().getInt("key_service_reminder_id"))
                } else {
                    // getInt returns 0 when the key is absent, so the fetch then asks for record
                    // 0.
                    loadServiceRecord(requireArguments().getInt("KEY_SERVICE_RECORD"))
                }
            }

            // the mode is only taken from the arguments when none is set yet
            if (viewModel.modeLiveData.value == null) {
                val action = requireArguments().getString("KEY_ACTION")
                // An unknown or missing action leaves the mode null, so applyScreenMode is never
                // called and the layout keeps its inflated state.
                action?.let {
                    when (action) {
                        "ACTION_VIEW_DETAILS" -> {
                            viewModel.modeLiveData.value =
                                ServiceRecordScreenMode.RECORD_DETAILS
                        }

                        "ACTION_EDIT" -> {
                            viewModel.modeLiveData.value =
                                ServiceRecordScreenMode.RECORD_EDIT
                        }

                        "ACTION_SERVICE_REMINDER_DETAILS" -> {
                            viewModel.modeLiveData.value =
                                ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE
                        }

                        "ACTION_ADD_RECORD" -> {
                            viewModel.modeLiveData.value =
                                ServiceRecordScreenMode.ADD_NEW_RECORD
                        }
                    }
                }
            }
        }
    }

    private fun loadServiceReminder(id: Int) {
        // Fetches the reminder by id and turns it into a prefilled new record.
        viewModel.fetchServiceTasks(id).observe(viewLifecycleOwner) { result ->
            viewModel.showLoaderLiveData.value = false
            result.value?.also { reminderModel ->
                requireActivity().invalidateOptionsMenu()
                // Builds a fresh record from the reminder; nothing from an earlier record carries
                // over.
                prefillFromReminder(reminderModel)
            }
            result.error?.let {
                ToastUtils.showLongToast(it.message)
            }
        }
    }

    private fun setupBackPressHandler() {

        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed and added again on the next view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only mark-as-complete asks before leaving; every other mode closes the activity
                // at once.
                if (viewModel.modeLiveData.value == ServiceRecordScreenMode.RECORD_MARK_AS_COMPLETE) {
                    showConfirmDialog("mark as complete dialog")
                } else {
                    requireActivity().finish()
                }
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }

    private fun prefillFromReminder(reminderModel: ServiceReminder) {
        // Copied into a new list; a reminder without task ids yields an empty list, so
        // collectTaskNames draws no chips.
        val taskIds = ArrayList<Int>().apply {
            reminderModel.serviceTaskIds?.let { addAll(it) }
        }
        // The record has a null id, so it has no delete item, gets the add title, and is treated
        // as new when saved. It takes the reminder's title, truck id, own id, original service
        // date and task ids.
        val record = ServiceRecordModel(
            null,
            reminderModel.title,
            reminderModel.truckId?.toLong(),
            reminderModel.id?.toLong(),
            null,
            null,
            reminderModel.originalServiceDate,
            taskIds,
        )
        viewModel.serviceRecord = record
        // Refills the inputs from the new record; fills begun earlier stop at their identity
        // check.
        populateFields()
    }

    companion object

}
