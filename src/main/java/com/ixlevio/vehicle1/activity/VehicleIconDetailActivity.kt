/*
 * Shows a vehicle's device details and a horizontal picker of vehicle icons, and lets the user
 * edit the display number and change the icon for this vehicle or for all vehicles. Screen setup
 * waits until the shared icon manager is initialised; if it is not, a loader is shown and an
 * event-bus message later re-runs the same setup. Picking an icon arrives as an event-bus message
 * that opens a checkbox dialog, and the dialog's callbacks send the change to the view model.
 * Results flow back through LiveData into `iconChangeData`, whose observer records the new icon
 * kind. Leaving the screen returns the icon kind and display number to the caller.
 */
package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accesscontrol.NavigationPermissionsManager
import accesscontrol.VehiclePermission
import app.base.BaseActivity2
import app.binding.ActivityBinding
import app.binding.VehicleDetailsBinding
import app.binding.VehicleIconsBinding
import app.common.DateFormats
import app.dialog2.CheckboxDialogFragment as CheckboxDialog
import app.dialog2.CheckboxDialogListener
import app.dialog2.ConfirmDialog
import app.dialog2.ConfirmDialogListener
import events.InitialisedEvent as IconEvent
import app.factory.VehicleIconDetailViewModelFactory
import app.vehicle.icon.VehicleIconAdapter
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.injection2.AppComponentHolder
import com.ixlevio.vehicle1.icon.event.SelectIconEvent
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.tintWithPrimary
import app.ui.extensions.toUpperCaseLocalized
import app.ui.extensions.unregisterEventBus
import app.util.KeyboardUtils
import app.util.ThemeColors
import app.util.ToastUtils
import vehicleicon.VehicleIconManager
import app.injection6.VehicleManager as FirebaseVehicleManager
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel
import java.util.Date
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements `CheckboxDialogListener` so the icon-change dialog's buttons call back into
 * `onPositiveClick` and `onNegativeClick` here.
 */
class VehicleIconDetailActivity : BaseActivity2(), CheckboxDialogListener {
    /**
     * Built lazily by the factory from the "vehicle_id" extra; when the extra is missing the id
     * falls back to 0.
     */
    private val viewModel: VehicleIconDetailsActivityViewModel by viewModels {
        VehicleIconDetailViewModelFactory(
            intent.getLongExtra("vehicle_id", 0)
        )
    }
    private lateinit var activityBinding: ActivityBinding
    /**
     * Set from each icon-selected event and read by `onPositiveClick`; stays null until the first
     * selection.
     */
    private var selectedIcon: VehicleIconDetail? = null
    private lateinit var vehicleDetailsBinding: VehicleDetailsBinding
    private lateinit var vehicleIconsBinding: VehicleIconsBinding
    /**
     * Icon whose change is in flight; it is copied into `currentCustomIconData` only when
     * `iconChangeData` later emits a non-null String value.
     */
    private var pendingCustomIcon: VehicleIconDetail? = null
    /**
     * Last confirmed picker position, starting at 0; it changes only on a positive dialog click,
     * so cancelling scrolls back to the last confirmed icon.
     */
    private var previousIconPosition: Int = 0
    /**
     * Updated only for selections that pass the service-URL checks in the select-event handler, so
     * it always matches the icon the dialog was opened for.
     */
    private var selectedIconPosition = 0

    override fun onContentViewReady(view: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the included layouts below can be read from it.
        activityBinding = DataBindingUtil.setContentView(
            this,
            LayoutIds.ACTIVITY_VEHICLE_ICON_DETAIL
        )
        // Setting the lifecycle owner lets LiveData used in the layout's bindings refresh the
        // views.
        activityBinding.lifecycleOwner = this
        activityBinding.viewModel = viewModel
        vehicleIconsBinding = activityBinding.vehicleIconsInclude
        vehicleDetailsBinding = activityBinding.vehicleDetailsInclude

        // Get the passed VehicleDetails
        val vehicleDetails =
            intent.getParcelableExtra<Parcelable>("vehicle_icon_details") as? VehicleDetails
        // The view model keeps its own value when the extra is missing or is not a
        // `VehicleDetails`.
        vehicleDetails?.let {
            viewModel.vehicleDetails = it
        }

        // Initialize the toolbar with vehicle display name
        vehicleDetails?.displayNumber?.let { displayName ->
            initializeChildActivityToolbar(getString(AppResourceIds.vehicle_title_format, displayName), true)
        }

        // Runs last because every setup step it triggers reads the bindings assigned above.
        initializeScreen()
    }

    /**
     * Copies the manager's icons into a new list, lets the view model reorder that copy, and
     * builds the adapter with position 0 selected.
     */
    private fun setupIconList() {
        viewModel.iconList = ArrayList(VehicleIconManager.getInstance().icons)
        viewModel.arrangeIconList()
        viewModel.selectIconAdapter = VehicleIconAdapter(
            viewModel.iconList,
            0,
            VehicleIconDetailsActivityViewModel.DetailsTab.VEHICLE_ICON
        )

        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        vehicleIconsBinding.iconsRecycler.apply {
            this.layoutManager = layoutManager
            adapter = viewModel.selectIconAdapter
        }
        // When the list can still scroll left, the dot before the last visible item is
        // highlighted, else dot 0; for example, last visible item 5 highlights dot 4.
        vehicleIconsBinding.iconsRecycler.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.canScrollHorizontally(-1)) {
                    updateIndicators(layoutManager.findLastVisibleItemPosition() - 1)
                } else {
                    updateIndicators(0)
                }
            }
        })
        // Dots are added after the adapter is attached so the first one can be highlighted right
        // away.
        addIconIndicators()
    }

    /**
     * The coroutine runs while the activity is at least started; if the vehicle lookup yields no
     * model or no permissions, the edit icon is neither shown nor wired.
     */
    private fun setupPermissionListeners() {
        lifecycleScope.launchWhenStarted {
            FirebaseVehicleManager.getInstance()
                .getVehicleDataById(viewModel.vehicleId)
                .await()?.let { model ->
                    model.vehiclePermissions?.let { permissions ->
                        vehicleDetailsBinding.editDisplayNumberIv.animateVisibility(
                            NavigationPermissionsManager.hasPermission(
                                VehiclePermission.UPDATE_PERMISSION,
                                permissions
                            )
                        )
                        // The permission is checked again at click time before entering edit mode.
                        vehicleDetailsBinding.editDisplayNumberIv.setOnClickListener {
                            if (NavigationPermissionsManager.hasPermission(
                                    VehiclePermission.UPDATE_PERMISSION,
                                    permissions
                                )
                            ) {
                                with(vehicleDetailsBinding.displayNumberEditText) {
                                    // The field is enabled before focusing so the keyboard can
                                    // attach to it.
                                    isEnabled = true
                                    KeyboardUtils.focusAndShowKeyboard(
                                        this@VehicleIconDetailActivity,
                                        this
                                    )
                                    requestFocus()
                                    // Places the cursor after the existing text.
                                    setSelection(length())
                                }
                                vehicleDetailsBinding.displayNumberContainer.setBackgroundColor(
                                    ThemeColors.loadAccentColor()
                                )
                                // Hiding edit and showing save is the state that
                                // `isEditingDisplayNumber` detects.
                                vehicleDetailsBinding.editDisplayNumberIv.setGone()
                                vehicleDetailsBinding.saveButton.makeVisible()
                            }
                        }
                    }
                }
            // This listener is set after the lookup finishes, whatever it returned; it restores
            // the read-only look and then sends the typed text.
            vehicleDetailsBinding.saveButton.setOnClickListener {
                KeyboardUtils.hideKeyboard(vehicleDetailsBinding.displayNumberEditText, this@VehicleIconDetailActivity)
                vehicleDetailsBinding.displayNumberEditText.isEnabled = false
                vehicleDetailsBinding.editDisplayNumberIv.makeVisible()
                vehicleDetailsBinding.displayNumberContainer
                    .background = ContextCompat.getDrawable(
                    this@VehicleIconDetailActivity,
                    ColorRes.display_number_background
                )
                vehicleDetailsBinding.saveButton.setGone()
                updateDisplayNumber(
                    vehicleDetailsBinding.displayNumberEditText.text.toString()
                )
            }
        }
    }

    /**
     * True only between an edit click and a save click, while the field is enabled and the save
     * button is visible.
     */
    private fun isEditingDisplayNumber(): Boolean {
        return vehicleDetailsBinding.displayNumberEditText.isEnabled &&
            vehicleDetailsBinding.saveButton.visibility == View.VISIBLE
    }

    // Apply the new icon kind once an icon change succeeds
    private fun observeIconChanges() {
        // A null result or a non-String value is ignored; otherwise the icon kind read by
        // `finishWithResult` is updated.
        viewModel.iconChangeData.observe(
            this
        ) { result ->
            val newKind = result?.value as String? ?: return@observe
            viewModel.vehicleDetails?.iconKind = newKind
            // Stored so that reselecting an icon with the same service URL does not reopen the
            // dialog.
            viewModel.currentCustomIconData = pendingCustomIcon
        }
    }

    // Observe loader state and toggle progress visibility
    private fun observeLoader() {
        viewModel.showLoader.observe(
            this
        ) { visible ->
            setProgressVisible(visible)
        }
    }

    // Show the display number in the toolbar title
    private fun showTitle(displayName: String) {
        val titleText = getString(AppResourceIds.vehicle_title_format, displayName)
        // Reuses the existing action bar when present; otherwise sets up the child toolbar with
        // this title.
        if (supportActionBar != null) {
            setToolbarTitle(titleText)
        } else {
            initializeChildActivityToolbar(titleText, true)
        }
    }

    // Show confirm dialog when leaving with unsaved display name edit
    private fun showDiscardDialog() {
        // Confirming discards the edit and finishes with the current values; cancelling leaves
        // edit mode as it is.
        ConfirmDialog(
            this,
            "",
            getString(AppResourceIds.discard_changes_message),
            getString(AppResourceIds.confirm_text),
            getString(AppResourceIds.cancel_text),
            object : ConfirmDialogListener {
                override fun onConfirm() = finishWithResult()
                override fun onCancel() = Unit
            }
        )
    }

    private fun setProgressVisible(visible: Boolean) {
        // The loader is an included layout whose root view is faded in or out.
        activityBinding.loaderLayout.root.animateVisibility(visible)
    }

    /**
     * Once the icon manager is initialised, wires permissions, the picker, and the observers in
     * that order; otherwise the `IconEvent` handler calls this again after the manager reports it
     * is ready.
     */
    private fun initializeScreen() {
        if (VehicleIconManager.getInstance().isInitialised) {
            setupPermissionListeners()
            setupIconList()
            observeLoader()
            observeIconChanges()
            observeDeviceDetails()
            observeVehicleDetails()
        } else {
            setProgressVisible(true)
            VehicleIconManager.getInstance().startIfNeeded()
        }
    }

    // Create indicator dots based on icon count

    private fun addIconIndicators() {
        // Starts at 1, so there is one dot fewer than there are icons; for example, 4 icons give 3
        // dots.
        for (index in 1 until VehicleIconManager.getInstance().icons
            .size) {
            // A throwaway `RelativeLayout` parent with `attachToRoot` false gives the dot layout
            // params without attaching it.
            val dot = layoutInflater.inflate(
                LayoutIds.ITEM_ICON_INDICATOR,
                RelativeLayout(this),
                false
            )
            val dotImage = dot.findViewById<ImageView>(ResourceIds.icon_indicator)
            dotImage.setImageResource(DrawableIds.dot_unselected)
            vehicleIconsBinding.indicatorsLayout.addView(dot)
        }
        // Highlights the first dot to match the unscrolled list.
        updateIndicators(0)
    }

    // Update dot selection for current page

    private fun updateIndicators(position: Int) {
        // Resets every dot before highlighting one; a position with no child makes `getChildAt`
        // return null, so nothing is highlighted.
        for (index in 0 until vehicleIconsBinding.indicatorsLayout.childCount) {
            val dot = vehicleIconsBinding.indicatorsLayout.getChildAt(index)
                .findViewById<ImageView>(ResourceIds.icon_indicator)
            dot.setImageResource(DrawableIds.dot_unselected)
        }
        vehicleIconsBinding.indicatorsLayout.getChildAt(position)
            ?.findViewById<ImageView>(ResourceIds.icon_indicator)
            ?.setImageResource(DrawableIds.dot_selected)

        // Tint the selected dot
        vehicleIconsBinding.indicatorsLayout.getChildAt(position)
            ?.findViewById<ImageView>(ResourceIds.icon_indicator)
            ?.drawable
            ?.tintWithPrimary()
    }

    // Trigger update for all vehicle icons
    private fun changeAllVehicleIcons(vehicleIconDetail: VehicleIconDetail) {
        // Each emission hides the loader and forwards the result to `iconChangeData`, where
        // `observeIconChanges` applies it; each call adds a new observer to the LiveData that is
        // returned.
        val changeAllVehicleIcon = viewModel.changeAllVehicleIcon(vehicleIconDetail)
        changeAllVehicleIcon.observe(this) { result ->
            viewModel.showLoader.postValue(false)
            viewModel.iconChangeData.postValue(result)
        }
    }

    // Save the edited display number
    private fun updateDisplayNumber(number: String) {
        // When the view model returns null nothing is observed; a String result updates the stored
        // device details, the field text, and the toolbar title.
        val changeNumber = viewModel.changeVehicleDisplayNumber(number)
        changeNumber?.observe(this) { result ->
            viewModel.showLoader.postValue(false)
            val displayName = result?.value as String? ?: return@observe
            viewModel.deviceDetails?.displayNumber = displayName
            vehicleDetailsBinding.displayNumberEditText.text = Editable.Factory.getInstance()
                .newEditable(displayName)
            showTitle(displayName)
        }
    }

    // Update only the current vehicle icon
    private fun changeSingleVehicleIcon(vehicleIconDetail: VehicleIconDetail) {

        // Same flow as the all-vehicles change, but it is skipped when the view model returns no
        // LiveData.
        val changeCurrentVehicleIcon = viewModel.changeVehicleIconById(vehicleIconDetail)
        changeCurrentVehicleIcon?.observe(this) { result ->
            viewModel.showLoader.postValue(false)
            viewModel.iconChangeData.postValue(result)
        }
    }

    /**
     * Either extra may be null when no vehicle or device details have been loaded.
     */
    private fun finishWithResult() {
        setResult(
            RESULT_OK,
            Intent()
                .putExtra(
                    VehicleDetailActivity.iconKindKey,
                    viewModel.vehicleDetails?.iconKind
                )
                .putExtra(
                    VehicleDetailActivity.displayNameKey,
                    viewModel.deviceDetails?.displayNumber
                )
        )
        finish()
    }

    /**
     * Reverts the picker's scroll position and selection to the last confirmed icon and reloads
     * the list into the adapter.
     */
    override fun onNegativeClick() {
        viewModel.selectIconAdapter?.let {
            vehicleIconsBinding.iconsRecycler.scrollToPosition(previousIconPosition)
            it.setSelectedPosition(previousIconPosition)
            it.setData(if (Objects.nonNull(viewModel.iconList)) viewModel.iconList else null)
        }
    }

    /**
     * Records the position as confirmed before dispatching, and keeps the icon pending so the
     * change observer can store it on success; it does nothing when no icon is selected.
     */
    override fun onPositiveClick(changeAllIcons: Boolean) {
        previousIconPosition = selectedIconPosition
        selectedIcon?.let {
            pendingCustomIcon = it
            if (changeAllIcons) {
                changeAllVehicleIcons(it)
            } else {
                changeSingleVehicleIcon(it)
            }
        }
    }


    /**
     * On each emission the loader is hidden; an error shows a toast, and only a `DeviceDetails`
     * value updates the title and fields.
     */
    private fun observeDeviceDetails() {
        val deviceData = viewModel.fetchDeviceDetailsData()
        deviceData?.observe(this) { result ->
            viewModel.showLoader.postValue(false)
            if (result.error != null) {
                ToastUtils.showErrorToast()
                return@observe
            }
            val device = result.value as DeviceDetails? ?: return@observe
            viewModel.deviceDetails = device
            device.displayNumber?.let { showTitle(it) }
            bindDeviceDetails(device)
        }
    }

    /**
     * Skips when there is no LiveData or it already has observers, so running setup again does not
     * add a duplicate observer.
     */
    private fun observeVehicleDetails() {
        val vehicleData = viewModel.fetchVehicleDetailsData()
        if ((vehicleData == null) || vehicleData.hasObservers()) return
        vehicleData.observe(this) { result ->
            viewModel.showLoader.postValue(false)
            if (result.error != null) {
                ToastUtils.showErrorToast()
                return@observe
            }
            val vehicle = result.value as VehicleDetails? ?: return@observe
            viewModel.vehicleDetails = vehicle

            // The list is rearranged with the freshly loaded vehicle and pushed into the adapter.
            viewModel.arrangeIconList()

            viewModel.selectIconAdapter
                ?.setData(if (Objects.nonNull(viewModel.iconList)) viewModel.iconList else null)
        }
    }

    /**
     * Hides the keyboard first; the discard dialog appears only while the display number is being
     * edited.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(activityBinding.rootLayout, this)
        if (isEditingDisplayNumber()) {
            showDiscardDialog()
        } else {
            finishWithResult()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the vehicle component held by the app component holder after the base class is
        // destroyed.
        AppComponentHolder.getInstance().clearVehicleComponent()
    }
    /**
     * Runs on the main thread; only the exact initialised message re-runs screen setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(iconEvent: IconEvent) {
        if (iconEvent.message == "vehicle_icon_manager_initialised") {
            initializeScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started, so events reach these handlers only
        // between `onStart` and `onStop`.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEvent) {
        // The event's object is cast to the picked position; the icon is stored and scrolled to
        // before any check is made.
        if (selectIconEventBus.message != "icon_selected_event") return

        val position = selectIconEventBus.`object` as Int
        selectedIcon = viewModel.iconList[position]
        vehicleIconsBinding.iconsRecycler.scrollToPosition(position)

        // The dialog opens only for an icon with a service URL that differs from the current one;
        // for example, when the current data is null and the URL is non-null, the dialog is shown.
        val icon = selectedIcon ?: return
        val serviceUrl = icon.serviceUrl ?: return
        selectedIconPosition = position
        val currentData = viewModel.currentCustomIconData
        val currentServiceUrl = currentData?.serviceUrl
        if (currentServiceUrl == serviceUrl) return

        showIconChangeDialog()
    }

    /**
     * The fragment manager shows it under a fixed tag, and the negative label is upper-cased with
     * the localized helper.
     */
    private fun showIconChangeDialog() {
        CheckboxDialog.newInstance(
            getString(AppResourceIds.icon_change_title),
            getString(AppResourceIds.icon_change_message),
            getString(AppResourceIds.confirm_text),
            getString(AppResourceIds.icon_change_negative_text).toUpperCaseLocalized()
        ).show(supportFragmentManager, "vehicle_icon_change_dialog")
    }

    /**
     * Returns an empty string for null, the empty-date text for 0, and otherwise the value
     * formatted with the date-time pattern.
     */
    private fun formatInstalledDate(timestamp: Long?): String {
        val value = timestamp ?: return ""
        if (value == 0L) return getString(AppResourceIds.empty_date_text)
        val formatter = DateFormats.INSTANCE.dateTime
        return formatter.format(Date(TimeUnit.MILLISECONDS.toMicros(value)))
    }

    /**
     * Same null and zero handling as the installed date, but uses the day-month-year pattern.
     */
    private fun formatSubscriptionExpiry(timestamp: Long?): String {
        val value = timestamp ?: return ""
        if (value == 0L) return getString(AppResourceIds.empty_date_text)
        val formatter = DateFormats.INSTANCE.dayMonthYear
        return formatter.format(Date(TimeUnit.MILLISECONDS.toMicros(value)))
    }

    /**
     * The display number falls back to an empty string; number, device type, and serial number
     * change only when non-null, so otherwise their earlier text remains.
     */
    private fun bindDeviceDetails(device: DeviceDetails) {
        vehicleDetailsBinding.displayNumberEditText.text =
            Editable.Factory.getInstance().newEditable(device.displayNumber.orEmpty())
        vehicleDetailsBinding.odometerTv.text = device.odometerReading.toString()
        device.number?.let { value -> vehicleDetailsBinding.numberTv.text = value }
        device.deviceType?.let { value -> vehicleDetailsBinding.deviceTypeTv.text = value }
        device.serialNumber?.let { value -> vehicleDetailsBinding.serialNumberTv.text = value }
        vehicleDetailsBinding.installedDateTv.text =
            formatInstalledDate(device.installatedTS)
        vehicleDetailsBinding.subscriptionExpiryTv.text =
            formatSubscriptionExpiry(device.subscriptionExpiresTs)
        // The subscription section is shown whenever an expiry exists, including 0, which shows
        // the empty-date text.
        vehicleDetailsBinding.subscriptionDetailView.animateVisibility(
            !(device.subscriptionExpiresTs == null)
        )
    }

    companion object
}
