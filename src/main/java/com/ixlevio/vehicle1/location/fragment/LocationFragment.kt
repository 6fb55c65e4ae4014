/*
 * Shows one vehicle's live position on a map, with a draggable bottom sheet of cards (report,
 * actions, driver, vehicle control), mobilization and battery banners, reset-device controls and a
 * motion-status header. Data flows one way: LocationFragmentViewModel exposes LiveData, and each
 * observe* method registers one observer that pushes values into the map marker, route polyline or
 * a card. onViewCreated runs setupFragment, which needs the view model before initViews and
 * observeAllLiveData can run, while onItemSelectionChanged clears the marker, route and banners
 * and reloads for a new vehicle id. googleMap is only set once the asynchronous map callback
 * fires, so map calls use safe calls, and isCameraAnimating decides whether new positions may move
 * the camera.
 */
package com.ixlevio.vehicle1.location.fragment

import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import app.base.BaseSearchFragment
import app.base.GoogleMapProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.landing.vehiclefragment.model.ResetDeviceCommandResponseModel
import com.ixlevio.landing.vehiclefragment.model.TodayReport
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.notification.LocoNotificationManager
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.controllers.DriverConsignerController
import com.ixlevio.vehicle1.controllers.VehicleControlController
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.LocationCoordinateData
import com.ixlevio.vehicle1.passbook.PassbookController
import app.bms.BmsCommandStatus as CommandStatus
import app.dashboard.feature.FeatureGatingManager
import config.LandingTabs
import databinding.FragmentLocationBinding
import databinding.VehicleActionsBinding as LayoutVehicleActionsBinding
import di.Injector
import dialog.MotionStatusInfoDialog
import app.events.MessageEvent
import app.ui.extensions.hide
import app.ui.extensions.invisible
import app.ui.extensions.loadIcon
import app.ui.extensions.motionStatusInfoIcon
import app.ui.extensions.registerEventBus
import app.ui.extensions.setDisabledState
import app.ui.extensions.setVisible
import app.ui.extensions.show
import app.ui.extensions.toMillisLong
import app.ui.extensions.unregisterEventBus
import fastag.LastTollBinder
import issue.ReportIssueHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.provider.ActivityNavigator
import accesscontrol.NavigationPermissionsManager
import report.TodayReportViewBuilder
import app.injection6.VehicleManager
import app.devices2.ResetDeviceDialog
import app.util.LogoutManager
import app.util.LocationFinder
import app.util.MapMarkerHelper
import utils.PermissionUtils
import utils.TimeUtils
import app.base.BaseActivity
import app.util.ToastUtils
import app.util.DimensionUtils.dpToPx

/**
 * Serves as the GoogleMapProvider through getMap, which returns null until onMapReady has stored
 * the map.
 */
class LocationFragment :
    BaseSearchFragment(),
    GoogleMapProvider {
    private var passbookController: PassbookController? = null
    private var driverConsignerView: View? = null
    private var driverConsignerController: DriverConsignerController? = null
    private var vehicleControlView: View? = null
    private var vehicleControlController: VehicleControlController? = null
    /**
     * Set only by onItemSelectionChanged; the live-stream and fault-code click handlers read it at
     * click time, so they see the latest selection.
     */
    internal var vehicleId: Long? = null
    internal var googleMap: GoogleMap? = null
    /**
     * Written by the bottom-sheet state callback; updateSheetOpenTime only refreshes sheetOpenedAt
     * while this is true.
     */
    private var isSheetExpanded = false
    /**
     * Wall-clock millis of the last expansion, handed to the passbook controller both as a
     * formatted date and as the raw value.
     */
    private var sheetOpenedAt: Long = 0
    /**
     * True while the user is steering the camera by gesture. While it is set, updateMarkerPosition
     * moves the marker without following it. It is cleared when a recenter finishes and whenever
     * the polyline-fetch or vehicle-detail progress flags change.
     */
    private var isCameraAnimating = false
    private var reportView: View? = null
    /**
     * Kept so the previous actions card can be removed from cardsContainer before a new one is
     * inserted.
     */
    private var passbookView: LayoutVehicleActionsBinding? = null
    /**
     * Toggled by the full-screen button: true after hideBottomSheetLayout, false after
     * showBottomSheet.
     */
    private var isSheetMinimized = false
    private var slidingSheetFragment: MapControlsFragment? = null
    /**
     * Both views come from the current passbookView. The slide callback fades the card, and the
     * expanded state swaps the animation for the card.
     */
    private var passbookAnimation: LottieAnimationView? = null
    private var passbookCard: CardView? = null
    private lateinit var locationFragmentBinding: FragmentLocationBinding
    internal var routePolyline: Polyline? = null
    internal var selectedMarker: Marker? = null
    /**
     * Device location from locationListener. Only onMapReady reads it, to place the first camera
     * view, so a fix that arrives later does not move the camera.
     */
    internal var currentLatLng: LatLng? = null
    private var locationClient: LocationFinder? = null

    @Inject
    lateinit var mapUtils: MapMarkerHelper

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private lateinit var supportMapFragment: TouchSupportMapFragment
    private lateinit var viewModel: LocationFragmentViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Both adapters are built on first need in getInfoWindowAdapterForMotion and reused after
     * that.
     */
    private var defaultInfoAdapter: GoogleMap.InfoWindowAdapter? = null
    private var speedInfoAdapter: GoogleMap.InfoWindowAdapter? = null
    /**
     * Only hideBottomSheetForTracking clears it. Once it is false, showBottomSheet still resets
     * the button icon and posts its events, but it leaves the sheet hidden.
     */
    private var isBottomSheetVisible = true
    /**
     * The same 16f also serves as a dp length in applyTopMargin and updateBottomMargins, not only
     * as a zoom level.
     */
    private val defaultZoom = 16f

    // Pairs of (mobilization type, notification/status value)
    private val mobilizationStates = ArrayList<Pair<Int, Int>>()
    /**
     * vehicleId is null until onItemSelectionChanged sets it.
     */
    private val navigateClickListener =
        View.OnClickListener {
            // vehicleId is read when the click happens, not when the listener is built, so the
            // listener follows later vehicle changes.
            activityNavigator.openVideoTelematics(it.context, vehicleId)
        }

    /**
     * Lazy because loading needs a context; the first use comes from the motion-status observer,
     * after the fragment is attached.
     */
    private val blinkAnimation by lazy { AnimationUtils.loadAnimation(context, R.anim.blink) }

    private var locationListener: LocationFinder.LocationCallback =
        object : LocationFinder.LocationCallback {
            override fun onLocationReceived(location: Location) {
                // The write runs through lifecycleScope, so it happens on the main thread together
                // with the other UI-side reads of currentLatLng.
                lifecycleScope.launch {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                }
            }
        }

    /**
     * Installed by updateCameraIdleListener for every motion status other than 3 and 6.
     */
    private val onCameraIdleListener = GoogleMap.OnCameraIdleListener { recenterIfNeeded() }

    /**
     * Installed for statuses 3 and 6. For non-asset vehicles it re-shows the marker's info window
     * after each camera stop, then runs the same recenter check as the plain listener.
     */
    private val onCameraIdleStoppedListener =
        GoogleMap.OnCameraIdleListener {
            if (!LogoutManager.isAssetVehicle()) {
                viewModel.vehicleMarker?.showInfoWindow()
            }
            recenterIfNeeded()
        }

    init {
        // Injection runs at construction, so mapUtils and activityNavigator are ready before any
        // lifecycle callback uses them.
        Injector.getInstance().appComponent.inject(this)
    }

    /**
     * Chooses the info-window adapter for the current motion status and, as side effects, sets or
     * clears the map's info-window click listener and the marker title. A null return leaves the
     * map with its default info window.
     */
    private fun getInfoWindowAdapterForMotion(): GoogleMap.InfoWindowAdapter? {
        when (viewModel.motionStatusLiveData.value) {
            6 -> {
                // Status 6 gets a clickable window only if the "vehicle_report_an_issue" feature
                // is on and the issue permissions allow manage. In every other case the method
                // returns null without changing the click listener.
                if (FeatureGatingManager.getInstance().isFeatureEnabled("vehicle_report_an_issue")) {
                    val permissions = NavigationPermissionsManager.getIssuePermissions()
                    if (permissions?.manage == true) {
                        // The click is forwarded only when the fragment's context implements
                        // ReportIssueHandler; otherwise the cast yields null and nothing happens.
                        googleMap?.setOnInfoWindowClickListener {
                            (requireContext() as? ReportIssueHandler)?.onReportIssueClick()
                        }
                        if (defaultInfoAdapter == null) {
                            defaultInfoAdapter = mapUtils.createDrawableInfoWindowAdapter(requireActivity())
                        }
                        return defaultInfoAdapter
                    }
                }
                return null
            }

            3 -> {
                // Status 3 needs both the speed unit and the value. For example, if value is
                // present but unit is null, the branch falls through and hides the window.
                if (viewModel.speedLiveData.value?.unit != null &&
                    viewModel.speedLiveData.value?.value != null
                ) {
                    // The plain adapter shows the marker title, so the rounded speed with its unit
                    // is written there on every call.
                    viewModel.vehicleMarker?.title = viewModel.speedLiveData.value?.getRoundedOffValueWithUnit()
                    if (speedInfoAdapter == null) {
                        speedInfoAdapter = mapUtils.createPlainInfoWindowAdapter(requireActivity())
                        // The anchor is set only when the adapter is first created, which puts the
                        // window at the centre of the icon (fractions 0.5, 0.5).
                        viewModel.vehicleMarker?.setInfoWindowAnchor(0.5f, 0.5f)
                    }
                    googleMap?.setOnInfoWindowClickListener(null)
                    return speedInfoAdapter
                }
                viewModel.vehicleMarker?.hideInfoWindow()
                return null
            }

            else -> {
                // Any other status removes a report-issue click listener left over from status 6.
                googleMap?.setOnInfoWindowClickListener(null)
                return null
            }
        }
    }

    private fun updateLiveStreamIcon(isLiveStreamUnavailable: Boolean) {
        // Passes the negation of its argument on to setDisabledState, together with the listener
        // that opens video telematics.
        locationFragmentBinding.vtLiveStreamIv.setDisabledState(!isLiveStreamUnavailable, navigateClickListener)
    }

    /**
     * Runs once per call rather than observing. It waits for the stored vehicle record and shows
     * the live-stream icon only when isVtSupported is true. It is called from initViews and again
     * from showTodayReport.
     */
    private fun observeVtSupport() {
        val liveStreamIv = locationFragmentBinding.vtLiveStreamIv
        lifecycleScope.launch {
            val vehicle = VehicleManager.getInstance().getVehicleDataById(viewModel.vehicleId).await()
            vehicle?.let {
                liveStreamIv.setVisible(it.isVtSupported == true)
                // enabled, with its listener, while the vehicle's location is live (as the live-stream observer sets it)
                updateLiveStreamIcon(viewModel.liveStreamLiveData.value != false)
            }
        }
    }

    private fun observeVehicleCta() {
        // Asset vehicles never register for the actions card, so they never get one.
        if (!LogoutManager.isAssetVehicle()) {
            viewModel.vehicleCTA.run {
                // The hasObservers guard used throughout keeps repeated calls from stacking
                // duplicate observers. LiveData drops the observer when viewLifecycleOwner is
                // destroyed, so a new view registers again.
                if (!hasObservers()) {
                    observe(viewLifecycleOwner) {
                        updatePassbookView(it)
                    }
                }
            }
        }
    }

    private fun hideBottomSheet() {
        // Scrolls the content back to the top first, so the next expansion does not open part-way
        // down.
        locationFragmentBinding.bottomSheetContent.scrollView.scrollTo(0, 0)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun updateMarkerPosition(lng: LatLng?) {
        lng?.let {
            viewModel.vehicleMarker?.position = it
            if (!isCameraAnimating) {
                val map = googleMap
                // Keeps the user's current zoom. If the map is not ready, it falls back to
                // mapUtils.cameraZoom and passes a null map.
                mapUtils.moveCameraWithZoom(
                    it,
                    map,
                    map?.cameraPosition?.zoom ?: mapUtils.cameraZoom,
                )
            }
        }
    }

    private fun updatePassbookView(model: VehicleDataModel?) {
        // The old card is removed first. With a null model or no activity, the method just removes
        // it and adds nothing.
        passbookView?.let { locationFragmentBinding.bottomSheetContent.cardsContainer.removeView(it.root) }
        val activity = activity
        if (activity != null && model != null) {
            passbookView = VehicleActionsBinder(model).inflateView(activity)
            setupPassbookAnimation()
            // Inserted at index 0 so the actions card always sits at the top of the card list.
            locationFragmentBinding.bottomSheetContent.cardsContainer.addView(passbookView?.root, 0)
        }
    }

    private fun hideObbetixInfo() {
        locationFragmentBinding.obbetixInfo.obbetixInfoLayout.hide()
    }

    private fun updateMarkerIcon(f: Float) {
        // Does nothing until the marker and the icon data both exist. Custom icons are redrawn
        // with orientation and motion status, and stock icons are only rotated.
        viewModel.vehicleMarker?.let { marker ->
            viewModel.vehicleIconLiveData.value?.let { iconData ->
                if (iconData.isCustom) {
                    mapUtils.updateMarkerIcon(marker, iconData, f, viewModel.motionStatusLiveData.value)
                } else {
                    mapUtils.setMarkerRotation(f, marker)
                }
            }
        }
    }

    private fun updateMobilizationBannerInfo(pair: Pair<Int, Int>) {
        // Handles the value of a key-0 entry. Values 1 and 2 show a spinner, 3 shows a fixed icon,
        // 0 hides the banner, and any other value leaves the banner as it was.
        when (pair.second) {
            0 -> hideObbetixInfo()
            1 ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_green,
                    R.color.green,
                    R.string.mobilization_in_progress,
                    R.string.mobilization_in_progress_message,
                    true,
                    null,
                )
            2 ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_red,
                    R.color.red,
                    R.string.immobilization_in_progress,
                    R.string.immobilization_in_progress_message,
                    true,
                    null,
                )
            3 ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_red,
                    R.color.red,
                    R.string.immobilized_title,
                    R.string.immobilized_message,
                    false,
                    R.drawable.ic_immobilized,
                )
        }
    }

    private fun observeMarkerPosition() {
        viewModel.markerPosLatLngLiveData.run {
            if (!hasObservers()) {
                // Every new position both moves the marker and extends the drawn route, so the two
                // stay in step.
                observe(viewLifecycleOwner) {
                    updateMarkerPosition(it)
                    appendToPolyline(it)
                }
            }
        }
    }

    private fun updateResetDeviceView() {
        // Both controls are hidden first, so each early return below leaves neither one visible.
        val resetDeviceBinding = locationFragmentBinding.resetDevice
        resetDeviceBinding.resetDeviceIv.hide()
        resetDeviceBinding.commandStatusTv.hide()
        if (!FeatureGatingManager.getInstance().isFeatureEnabled("reset_device_vehicle_details")) return
        val vehicle = viewModel.vehicle ?: return
        // No control for a vehicle without GPS installed, an expired vehicle, or one whose
        // movement status is 6.
        if (vehicle.isGpsInstalled == false || vehicle.isExpired == true) return
        if (vehicle.vehicleMovementStatus?.movementStatus == 6) return

        // The state lives in a map on ResetDeviceDialog keyed by vehicle id, so it outlives this
        // fragment and survives a switch between vehicles.
        val state = ResetDeviceDialog.stateMap[vehicle.id]
        if (state != null) {
            val context = resetDeviceBinding.root.context
            when (state) {
                ResetDeviceDialog.CommandState.COMMAND_SENT_STATE -> {
                    resetDeviceBinding.commandStatusTv.text = context.getString(R.string.reset_command_sent)
                    // Passing four nulls clears the error icon a failed state may have set before.
                    resetDeviceBinding.commandStatusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                ResetDeviceDialog.CommandState.COMMAND_FAILED_STATE -> {
                    resetDeviceBinding.commandStatusTv.text = context.getString(R.string.reset_command_failed)
                    resetDeviceBinding.commandStatusTv.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_error),
                        null,
                        null,
                        null,
                    )
                }
            }
            resetDeviceBinding.commandStatusTv.show()
        } else {
            // With no recorded state, the plain reset icon shows instead of a status text.
            resetDeviceBinding.resetDeviceIv.show()
        }
        // The icon and the status text open the same dialog, so a failed or sent command can be
        // sent again from the text.
        val listener = View.OnClickListener { showResetDeviceDialog(vehicle) }
        resetDeviceBinding.resetDeviceIv.setOnClickListener(listener)
        resetDeviceBinding.commandStatusTv.setOnClickListener(listener)
    }

    private fun showResetDeviceDialog(vehicle: VehicleDataModel) {
        vehicle.id?.let { id ->
            ResetDeviceDialog.INSTANCE.showResetDialog(id.toLong(), childFragmentManager, requireContext()) { resetVehicleId: Any? ->
                observeResetDeviceCommand()
                postResetDeviceCommand(resetVehicleId as Long)
            }
        }
    }

    private fun setupPassbookAnimation() {
        // The flag stays false until the sheet is first expanded (see onStateChanged). Until then
        // each new actions card starts with the looping animation and its card hidden.
        val isAnimationShown = viewModel.sharedPref.get().getBoolean("PASSBOOK_ANIMATION_SHOW", false)
        val animationView = passbookView?.passbookAnimationView
        passbookAnimation = animationView
        passbookCard = passbookView?.passbookCard
        if (!isAnimationShown && animationView != null) {
            animationView.show()
            animationView.setAnimation("open-passbook.json")
            // LottieDrawable.INFINITE makes the animation loop until the expanded state hides it.
            animationView.repeatCount = LottieDrawable.INFINITE
            passbookCard?.hide()
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.5, for
                    // example, the card and header both have alpha 0.5, and each rounded corner is
                    // half of dpToPx(25f).
                    passbookCard?.alpha = 1 - slideOffset
                    locationFragmentBinding.expandedHeader.alpha = slideOffset
                    val remaining = 1 - slideOffset

                    // Top corners flatten as the sheet expands
                    updateCornerRadii(
                        locationFragmentBinding.bottomSheetLl.background as? GradientDrawable,
                        dpToPx(25f) * remaining,
                        dpToPx(25f) * remaining,
                        0f,
                        0f,
                    )

                    // Bottom corners flatten as the sheet expands
                    updateCornerRadii(
                        locationFragmentBinding.constraintLayout.background as? GradientDrawable,
                        0f,
                        0f,
                        dpToPx(25f) * remaining,
                        dpToPx(25f) * remaining,
                    )
                }

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Only the settled expanded and collapsed states act. Dragging and settling
                    // leave the recurring fetch running or stopped as it was.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Vehicle details are polled on a timer only while the sheet is fully
                            // open. The collapsed branch cancels the timer.
                            viewModel.startFetchingVehicleDetailsRecurringJob()
                            passbookAnimation?.hide()
                            passbookCard?.show()
                            isSheetExpanded = true
                            sheetOpenedAt = System.currentTimeMillis()
                            passbookController?.setVisibleAndRefresh(
                                true,
                                TimeUtils.formatDate(sheetOpenedAt),
                                sheetOpenedAt,
                            )
                            // Records that the passbook animation has been seen, so later actions
                            // cards show the card directly.
                            viewModel.sharedPref.get().putBoolean("PASSBOOK_ANIMATION_SHOW", true)
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            viewModel.cancelFetchingVehicleDetailsRecurringJob()
                            isSheetExpanded = false
                            passbookController?.setVisible(false)
                        }
                    }
                }
            },
        )
        // Needs the fragment's root view, which exists here because setupBottomSheet runs from
        // onViewCreated.
        setupBackKeyListener()
    }

    private fun observeMobilizationBanner() {
        viewModel.mobilizationBannerLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // Zero is ignored. Any other value replaces the key-0 (mobilization banner)
                    // entry and refreshes the banner or list.
                    if (it != 0) {
                        updateMobilizationItem(0, it)
                        updateMobilizationList()
                    }
                }
            }
        }
    }

    private fun updateObbetixInfo(pair: Pair<Int, Int>) {
        // Dispatches on the entry key. Keys other than 0, 1 and 2 draw nothing.
        when (pair.first) {
            0 -> updateMobilizationBannerInfo(pair)
            1 -> updateChargingInfo(pair)
            2 -> updateDischargingInfo(pair)
        }
    }

    private fun setupContainerMargins() {
        // The cast assumes cardsContainer's parent is a RelativeLayout. It sets 16dp side margins
        // and no top or bottom margin.
        val layoutParams =
            locationFragmentBinding.bottomSheetContent.cardsContainer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(
            dpToPx(16f),
            0,
            dpToPx(16f),
            0,
        )
    }

    private fun updateMotionStatusDot(i: Int) {
        locationFragmentBinding.run {
            // The dot shows only when the status text is non-empty and the vehicle is mobilized.
            ivMotionStatusDot.setVisible(
                !tvMotionStatusLive.text.isNullOrEmpty() && viewModel.vehicle?.isMobilized == true,
            )
            // Tints the "circle_outline" path in the given colour: the fill at 20% alpha and the
            // stroke at full colour.
            ivMotionStatusDot.findRichPathByName("circle_outline")?.apply {
                setFillColor(i)
                setFillAlpha(0.2f)
                setStrokeColor(i)
            }
        }
    }

    private fun updateMobilizationItemUi(
        iconResId: Int,
        colorResId: Int,
        statusTextResId: Int,
        descTextResId: Int,
        showProgress: Boolean,
        drawableRes: Int?,
    ) {
        // Makes the banner visible before restyling it, since hideObbetixInfo may have hidden it.
        locationFragmentBinding.obbetixInfo.obbetixInfoLayout.show()

        locationFragmentBinding.obbetixInfo.run {
            loadingIndicator.setVisible(showProgress)
            // A null drawableRes leaves the previous image in place. The image is hidden anyway
            // whenever the spinner shows.
            drawableRes?.let { mobilizeIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), it)) }
            mobilizeIv.setVisible(!showProgress)
            loadingIndicator.indeterminateTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorResId))
            obbetixInfoLayout.background = ContextCompat.getDrawable(requireContext(), iconResId)
            tvObbetixStatus.setTextColor(ContextCompat.getColor(requireContext(), colorResId))
            tvObbetixStatus.text = getString(statusTextResId)
            tvObbetixDescription.text = getString(descTextResId)
        }
    }

    private fun setupBottomFragment() {
        lifecycleScope.launch {
            // The controls fragment is created once and reused. It is only added when not already
            // attached, so repeated map callbacks do not add it twice.
            if (slidingSheetFragment == null) {
                slidingSheetFragment = MapControlsFragment.newInstance("location_fragment")
            }
            slidingSheetFragment?.let { fragment ->
                if (!fragment.isAdded) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.replace(R.id.map_controls_container, fragment)
                    transaction.commit()
                }
            }
            // Tapping the sheet, the map overlay or the map itself closes an open floating menu in
            // the controls fragment.
            locationFragmentBinding.bottomSheetLl.setOnClickListener {
                slidingSheetFragment?.dismissFab()
            }
        }
    }

    private fun updateMotionStatusInfoIcon(status: Int) {
        val infoIv = locationFragmentBinding.motionStatusInfoIv
        // && binds tighter than ||, so the icon shows for status 10 only when idle states are
        // enabled, and for status 11 always.
        infoIv.setVisible(status == 10 && LogoutManager.hasIdleState() || status == 11)
        infoIv.loadIcon(motionStatusInfoIcon(status))
    }

    private fun showReportLoading(isLoading: Boolean) {
        locationFragmentBinding.bottomSheetContent.reportLayout.run {
            // Toggles the shimmer placeholder against the real values. onItemSelectionChanged
            // turns it on, and showLastOneHourReport turns it off.
            reportLoadingShimmer.setVisible(isLoading)
            reportDataValueGroup.setVisible(!isLoading)
        }
    }

    private fun initTouchMap() {
        // The map fragment in the layout must be a TouchSupportMapFragment for this cast to work.
        // The map is handed over asynchronously to onMapReady.
        supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map_fragment) as TouchSupportMapFragment
        supportMapFragment.getMapAsync { map ->
            onMapReady(map)
        }
        supportMapFragment.setTouchListener(
            object : TouchSupportMapFragment.TouchListener {
                // Every touch event returns true. Only ACTION_DOWN has an effect, closing the
                // controls fragment's floating menu.
                override fun onTouch(event: MotionEvent?): Boolean {
                    if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                        slidingSheetFragment?.dismissFab()
                    }
                    return true
                }
            },
        )
    }

    private fun updateMotionStatusText(i: Int) {
        var title: String? = null
        var message: String? = null

        // Only statuses 10 and 11 have dialog text. Other statuses leave any earlier click
        // listener in place, while updateMotionStatusInfoIcon hides the icon for them.
        when (i) {
            10 -> {
                title = getString(R.string.idling_title)
                message = getString(R.string.idling_info)
            }
            11 -> {
                title = getString(R.string.towing_title)
                message = getString(R.string.towing_info)
            }
        }

        if (title != null && message != null) {
            // Copied into vals because a lambda capturing the nullable vars could not rely on the
            // null check above.
            val updatedTitle = title
            val updatedMessage = message
            locationFragmentBinding.motionStatusInfoIv.setOnClickListener {
                MotionStatusInfoDialog
                    .newInstance(updatedTitle, updatedMessage)
                    .show(childFragmentManager, "motion_status_info_dialog")
            }
        }
    }

    private fun updateStreamIcon(visible: Boolean) {
        if (visible) {
            // Starts the blink only if no animation is attached yet, so repeated status updates do
            // not restart it.
            if (locationFragmentBinding.ivMotionStatusDot.animation == null) {
                locationFragmentBinding.ivMotionStatusDot.startAnimation(blinkAnimation)
            }
            return
        }
        locationFragmentBinding.ivMotionStatusDot.animation = null
    }

    private fun onMapReady(map: GoogleMap) {
        // Map settings and the marker can only be applied here, because getMapAsync delivers the
        // map later than onViewCreated.
        googleMap = map
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        // Moves to the device location if one is already known. currentLatLng may still be null at
        // this point.
        mapUtils.moveCamera(currentLatLng, googleMap)

        // If the view model already has a vehicle position, the marker is built now. Otherwise
        // observeCurrentLatLng builds it when the first position arrives.
        if (viewModel.currentLatLng.value != null) {
            createVehicleMarker()
            viewModel.orientationLiveData.value?.let {
                updateMarkerIcon(it)
            }
        }

        setupBottomFragment()
        map.uiSettings.isCompassEnabled = false
    }

    private fun updateMotionStatusViews(visible: Boolean) {
        locationFragmentBinding.tvMotionStatusLive.setVisible(visible)
        // The dot additionally needs the vehicle to be mobilized, matching updateMotionStatusDot.
        locationFragmentBinding.ivMotionStatusDot.setVisible(visible && viewModel.vehicle?.isMobilized == true)
        locationFragmentBinding.tvSinceTime.setVisible(visible)
    }

    private fun createVehicleMarker() {
        // Removing the idle listener keeps the zoom move below from triggering the recenter
        // prompt. updateCameraIdleListener installs it again later.
        googleMap?.setOnCameraIdleListener(null)
        viewModel.currentLatLng.value?.let { latLng ->
            viewModel.vehicleMarker = mapUtils.addMarker(latLng, 0, googleMap)
            // Returning false keeps the map's default marker-click behaviour of centring the
            // camera and opening the info window.
            googleMap?.setOnMarkerClickListener { false }
            updateVehicleIcon(viewModel.vehicleIconLiveData.value)
            mapUtils.moveCameraWithZoom(latLng, googleMap, mapUtils.cameraZoom)
            locationFragmentBinding.recenterView.hideInfo()
        }

        locationFragmentBinding.recenterView.setOnClickListener {
            onRecenterClicked()
        }
    }

    private fun observeMotionStatus() {
        viewModel.run {
            troubleShootingViewLiveData.run {
                if (!hasObservers()) {
                    observe(viewLifecycleOwner) {
                        // Inside viewModel.run, vehicleId resolves to the view model's property
                        // rather than the fragment's field, because the innermost receiver wins.
                        updateRemoteActionButton(it.first, vehicleId, it.second)
                    }
                }
            }
            motionStatusLiveData.run {
                if (!hasObservers()) {
                    observe(viewLifecycleOwner) { status ->
                        status?.let {
                            // Order matters: the info-window adapter and its visibility come
                            // first, then the idle listener chosen for the new status, then the
                            // icon, the blink for statuses 3, 1 and 10 on a mobilized vehicle, and
                            // finally the info icon and its dialog text.
                            updateInfoWindowVisibility()
                            updateCameraIdleListener()
                            updateVehicleIcon(vehicleIconLiveData.value)
                            updateStreamIcon(
                                (status == 3 || status == 1 || status == 10) &&
                                    vehicle?.isMobilized == true,
                            )
                            updateMotionStatusInfoIcon(status)
                            updateMotionStatusText(status)
                        }
                    }
                }
            }
        }
    }

    private fun startMapInteraction() {
        // Marks that the user is steering the map, which stops the camera from following the
        // marker. The recenter button only appears once a vehicle position exists.
        isCameraAnimating = true
        if (viewModel.currentLatLng.value != null) {
            locationFragmentBinding.recenterView.showInfo()
        }
        googleMap?.uiSettings?.isCompassEnabled = true
    }

    private fun updateMobilizationStatusTitle(status: Int) {
        // The title updates only when the host is VehicleDetailActivity. Statuses 1 and 3 also
        // show the immobilized icon and hide the motion dot, while 0 and 2 leave those views as
        // they are.
        when (status) {
            0 -> (requireActivity() as? VehicleDetailActivity)?.updateMobilizationStatus(R.string.vehicle_mobilized)
            1 -> {
                (requireActivity() as? VehicleDetailActivity)
                    ?.updateMobilizationStatus(R.string.mobilization_in_progress)
                locationFragmentBinding.immobilizedIv.show()
                locationFragmentBinding.ivMotionStatusDot.hide()
            }
            2 ->
                (requireActivity() as? VehicleDetailActivity)
                    ?.updateMobilizationStatus(R.string.immobilization_in_progress)
            3 -> {
                locationFragmentBinding.immobilizedIv.show()
                locationFragmentBinding.ivMotionStatusDot.hide()
                (requireActivity() as? VehicleDetailActivity)?.updateMobilizationStatus(R.string.vehicle_immobilized)
            }
        }
    }

    private fun onRecenterClicked() {
        // The idle listener is removed during the move, so the move's own end does not call
        // recenterIfNeeded. onRecenterFinished installs it again afterwards.
        googleMap?.setOnCameraIdleListener(null)
        val position = viewModel.vehicleMarker?.position
        val map = googleMap
        // Nothing happens until both the marker and the map exist.
        if (position != null && map != null) {
            mapUtils.moveCameraThenRun(position, mapUtils.cameraZoom, map) {
                onRecenterFinished()
            }
        }
    }

    private fun updateInfoWindowVisibility() {
        // The adapter is refreshed first, so a window shown below uses the content for the current
        // status.
        updateInfoWindowAdapter()
        if (!LogoutManager.isAssetVehicle()) {
            val status = viewModel.motionStatusLiveData.value
            // For non-asset vehicles, only statuses 3 and 6 keep the window open. Every other
            // case, including asset vehicles, falls through and hides it.
            if (status == 3 || status == 6) {
                val marker = viewModel.vehicleMarker
                // isInfoWindowShown is checked first, so repeated updates do not re-show or
                // re-hide an unchanged window.
                if (marker != null && !marker.isInfoWindowShown) {
                    viewModel.vehicleMarker?.showInfoWindow()
                }
                return
            }
        }
        val marker = viewModel.vehicleMarker
        if (marker != null && marker.isInfoWindowShown) {
            viewModel.vehicleMarker?.hideInfoWindow()
        }
    }

    private fun onRecenterFinished() {
        // Undoes startMapInteraction and installs the idle listener again, which onRecenterClicked
        // had removed.
        isCameraAnimating = false
        googleMap?.uiSettings?.isCompassEnabled = false
        locationFragmentBinding.recenterView.hideInfo()
        updateCameraIdleListener()
    }

    private fun observeMotionStatusTextColor() {
        viewModel.motionStatusTextColor.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // The same colour value tints both the status text and the dot outline.
                    locationFragmentBinding.tvMotionStatusLive.setTextColor(it)
                    updateMotionStatusDot(it)
                }
            }
        }
    }

    private fun showLastOneHourReport(report: TodayReport?) {
        val reportBinding = locationFragmentBinding.bottomSheetContent.reportLayout
        showReportLoading(false)
        // A null report shows the zero-distance string. Running and stoppage times are still
        // passed to formatDuration, possibly as null.
        reportBinding.tvDistance.text =
            report?.distance?.getValueUptoOneDecimalWithUnit() ?: getString(R.string.zero_distance)
        reportBinding.tvRunningTime.text = TimeUtils.formatDuration(report?.runningTime?.toMillisLong(), resources)
        reportBinding.tvStoppageTime.text = TimeUtils.formatDuration(report?.stoppageTime?.toMillisLong(), resources)
        // The idling row appears only when idle states are enabled. A missing idling time reads
        // "not available", shown through the label/value format together with the idling title.
        if (LogoutManager.hasIdleState()) {
            val idlingTv = reportBinding.tvIdlingTime
            val idlingTime =
                report?.idlingTime?.let { TimeUtils.formatDuration(it.toMillisLong(), idlingTv.resources) }
                    ?: idlingTv.context.getString(R.string.not_available)
            idlingTv.text =
                idlingTv.context.getString(
                    R.string.label_value_format,
                    idlingTv.context.getString(R.string.idling_title),
                    idlingTime,
                )
            idlingTv.show()
        }
    }

    private fun initViews() {
        // The map and the bottom sheet must be set up first, since later steps attach listeners to
        // them.
        initTouchMap()
        setupBottomSheet()
        setupFullScreenClick()
        locationFragmentBinding.mapOverlay.setOnClickListener {
            slidingSheetFragment?.dismissFab()
        }
        loadVehicleControls()
        setupFaultCountClick()
        observeVtSupport()
        updateLayoutMargins()
    }

    private fun applyTopMargin() {
        (locationFragmentBinding.mapContainer.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            dpToPx(defaultZoom) * 3
    }

    private fun observeMotionStatusText() {
        viewModel.motionStatusText.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    locationFragmentBinding.tvMotionStatusLive.text = it
                }
            }
        }
    }

    private fun updateLayoutMargins() {
        applyTopMargin()
        updateBottomMargins()
    }

    private fun setupSupportMapFields() {
        locationFragmentBinding.mobilizationRv.apply {
            // The adapter is owned by the view model, so the horizontal list and
            // updateMobilizationList share one instance.
            adapter = viewModel.mobilizationStateAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun updateBottomMargins() {
        // Puts the banner and the list 16dp above the bottom of the header. For example, a 300 px
        // header at density 2.0 gives 300 − 32 = 268 px. Before the first layout pass the height
        // is 0 and the margin comes out negative, but each location-text update recomputes it.
        val newMargin = locationFragmentBinding.constraintLayout.height - dpToPx(defaultZoom)

        (locationFragmentBinding.obbetixInfo.obbetixInfoLayout.layoutParams as? ConstraintLayout.LayoutParams)
            ?.topMargin = newMargin
        (locationFragmentBinding.mobilizationRv.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = newMargin
    }

    private fun initViewModel() {
        // Without a vehicle id in the detail view model, viewModel stays uninitialized, and
        // setupFragment stops before any view wiring.
        detailViewModel.vehicleIdLiveData.value?.let {
            // Scoped to this fragment, so the same view model comes back while the fragment lives,
            // and the factory only runs for the first creation.
            viewModel = ViewModelProvider(this, LocationViewModelFactory(it)).get(LocationFragmentViewModel::class.java)
        }
    }

    private fun showBottomSheet() {
        if (isBottomSheetVisible) {
            // The bottom margins leave room for the visible sheet: 142dp under the map, 41dp under
            // the full-screen and recenter buttons.
            locationFragmentBinding.bottomSheetLl.show()
            (locationFragmentBinding.mapContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                dpToPx(142f)
            (locationFragmentBinding.fullScreenIv.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                dpToPx(41f)
            (locationFragmentBinding.recenterView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                dpToPx(41f)
        }
        locationFragmentBinding.fullScreenIv.setImageResource(R.drawable.ic_expand_map)
        // These string events go through the default EventBus to whatever screen is subscribed,
        // asking it to show its navigation view and action bar again.
        EventBus.getDefault().post(MessageEvent("show_bottom_navigation_view", null))
        EventBus.getDefault().post(MessageEvent("show_action_bar", null))
        isSheetMinimized = false
    }

    /**
     * A non-empty failed list or success == false marks failure; a null success counts as sent.
     * The state is kept in ResetDeviceDialog.stateMap by vehicle id, outside this fragment.
     */
    private fun updateResetCommandStatus(model: ResetDeviceCommandResponseModel?) {
        val resetVehicleId = model?.resetDeviceCommandData?.vehicleId
        val data = model?.resetDeviceCommandData
        if (resetVehicleId != null && data != null) {
            // For example, success true with a non-empty failed list is recorded as failed, and
            // success null with an empty list is recorded as sent.
            ResetDeviceDialog.stateMap[resetVehicleId.toLong()] =
                if (data.failedCommandList?.isNotEmpty() == true || model.success == false) {
                    ResetDeviceDialog.CommandState.COMMAND_FAILED_STATE
                } else {
                    ResetDeviceDialog.CommandState.COMMAND_SENT_STATE
                }
            // Redraws at once, so the reset icon turns into the status text for this vehicle.
            updateResetDeviceView()
        }
    }

    private fun setupFragment() {
        setupContainerMargins()
        initViewModel()
        // Every later step reads viewModel, so setup stops here if initViewModel could not create
        // it.
        if (!::viewModel.isInitialized) return
        initViews()
        observeAllLiveData()
        setupSupportMapFields()
    }

    private fun observeBmsMobilizeUpdate() {
        viewModel.bmsMobilizeUpdateLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    it?.let {
                        // Charging codes go under key 1. Every other code, including the
                        // discharging codes, goes under key 2.
                        updateMobilizationItem(
                            when (it) {
                                LocoNotificationManager.NOTIF_TYPE_CHARGING_ON_REQUEST_SUCCESS,
                                LocoNotificationManager.NOTIF_TYPE_CHARGING_ON_REQUEST_FAILED,
                                LocoNotificationManager.NOTIF_TYPE_CHARGING_OFF_REQUEST_SUCCESS,
                                LocoNotificationManager.NOTIF_TYPE_CHARGING_OFF_REQUEST_FAILED,
                                LocoNotificationManager.CHARGING_OFF_REQUEST_IN_PROGRESS,
                                LocoNotificationManager.CHARGING_ON_REQUEST_IN_PROGRESS,
                                -> 1

                                else -> 2
                            },
                            it,
                        )
                        updateMobilizationList()
                    }
                }
            }
        }
    }

    internal fun updateVehicleIcon(vehicleIconData: VehicleIconDetail?) {
        // Does nothing until the marker exists. A null icon leaves the current icon in place.
        val marker = viewModel.vehicleMarker ?: return

        vehicleIconData?.let { iconData ->
            mapUtils.updateMarkerIcon(
                marker,
                iconData,
                viewModel.orientationLiveData.value,
                viewModel.motionStatusLiveData.value,
            )
        }
    }

    /**
     * Counts as in progress when the status matches the SENT, SUBMITTED or QUEUED value, or when
     * the status is null but a value exists. Every caller already checks the value, so a null
     * status always counts as in progress there.
     */
    private fun isMobilizeRequestInProgress(
        status: String?,
        vehicle: Boolean?,
    ) = (
        status == CommandStatus.SENT.value || status == CommandStatus.SUBMITTED.value ||
            status == CommandStatus.QUEUED.value || (status == null && vehicle != null)
        )

    private fun observeVehicleUpdates() {
        viewModel.vehicleMutableLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    it?.let {
                        // Null vehicle values are skipped. Each non-null update recomputes the
                        // battery entries and redraws the banner or list.
                        updateObbetixStatus(it)
                    }
                }
            }
        }
    }

    private fun observeVehiclePolyline() {
        // Called on each vehicle selection, so the old route goes even though the observer itself
        // is registered only once.
        clearRoute()
        viewModel.getVehiclePolylineData().run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) { dataWrapper ->
                    dataWrapper.data?.let {
                        // Data that is not a PolylineList is stored as null.
                        viewModel.polylineList = it as? PolylineList
                    }
                    dataWrapper.error?.let {
                        ToastUtils.showShortToast(it.message)
                    }
                    // The list is stored before this flag is posted, because the observer in
                    // observePolylineFetch draws from viewModel.polylineList once it sees false.
                    // postValue delivers on the main thread later.
                    viewModel.isPolylineFetchInProgress.postValue(false)
                }
            }
        }
    }

    private fun observeAllLiveData() {
        observeSpeed()
        observeCurrentLocationText()
        observeLastUpdatedAt()
        observeLiveStream()
        setupMotionStatusViews()
        loadLastOneHourReport()
        observeCurrentLatLng()
        observeLastToll()
        observeMarkerPosition()
        observeOrientation()
        observePolylineFetch()
        observeVehicleInProgress()
        observeVehicleIcon()
        // Registered after the icon and orientation observers, and only after they exist does a
        // status change redraw the icon through updateVehicleIcon.
        observeMotionStatus()
        observeTodayReport()
        observeVehicleCta()
        observeSingleVehicleError()
        observeDtcFaultCount()
        observeMobilizationBanner()
        observeVehicleUpdates()
        observeBmsMobilizeUpdate()
    }

    private fun updateCameraIdleListener() {
        googleMap?.let { map ->
            val status = viewModel.motionStatusLiveData.value
            val listener =
                if (status == 3 || status == 6) {
                    onCameraIdleStoppedListener
                } else {
                    onCameraIdleListener
                }
            map.setOnCameraIdleListener(listener)
        }
        googleMap?.setOnCameraMoveStartedListener {
            // Only user gestures count as interaction. Moves started by the app or by API
            // animation leave isCameraAnimating unchanged.
            if (it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                isCameraAnimating = true
                startMapInteraction()
            }
        }
    }

    private fun showLocationError() {
        ToastUtils.showShortToast(requireContext().getString(R.string.location_permission_denied))
    }

    private fun startLocationUpdates() {
        // Does nothing after onDestroyView, which sets locationClient to null.
        locationClient?.requestLocation(locationListener)
    }

    private fun observePolylineFetch() {
        viewModel.isPolylineFetchInProgress.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // Both edges of the fetch clear isCameraAnimating. When the fetch ends, the
                    // idle listener is installed again, the progress bar is hidden and the stored
                    // route is drawn.
                    isCameraAnimating = false
                    if (it) {
                        locationFragmentBinding.progressBar.show()
                    } else {
                        updateCameraIdleListener()
                        locationFragmentBinding.progressBar.hide()
                        drawPolyline(viewModel.polylineList)
                    }
                }
            }
        }
    }

    private fun hideBottomSheetForTracking() {
        // Used for asset vehicles. The map takes the full area, and the flag keeps showBottomSheet
        // from bringing the sheet back.
        isBottomSheetVisible = false
        locationFragmentBinding.bottomSheetLl.hide()
        (locationFragmentBinding.mapContainer.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
        (locationFragmentBinding.fullScreenIv.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            dpToPx(16f)
        (locationFragmentBinding.recenterView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            dpToPx(16f)
    }

    private fun observeResetDeviceCommand() {
        viewModel.resetDeviceCommandLiveData.run {
            // Registered only when the first reset is confirmed, not in observeAllLiveData.
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    updateResetCommandStatus(it)
                }
            }
        }
    }

    private fun postResetDeviceCommand(resetVehicleId: Long) {
        viewModel.postResetDeviceCommand(resetVehicleId)
    }

    private fun setupBackKeyListener() {
        view?.run {
            // Only a focused view receives key events, so the root takes focus to get back
            // presses.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(
                object : View.OnKeyListener {
                    override fun onKey(
                        v: View?,
                        keyCode: Int,
                        event: KeyEvent?,
                    ): Boolean {
                        // Back first collapses an expanded sheet, then closes an open floating
                        // menu. Returning false otherwise lets the activity handle back as usual.
                        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                                hideBottomSheet()
                                return true
                            }
                            if (slidingSheetFragment?.dismissFab() == true) {
                                return true
                            }
                        }
                        return false
                    }
                },
            )
        }
    }

    private fun observeSinceMotionTime() {
        viewModel.sinceMotionTimeLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    updateSinceTime(it)
                }
            }
        }
    }

    private fun updateSinceTime(time: String?) {
        // A null or empty time hides the label.
        locationFragmentBinding.tvSinceTime.setVisible(!time.isNullOrEmpty())
        locationFragmentBinding.tvSinceTime.text = time
    }

    /**
     * The first position of a vehicle creates its marker and records fromLocationData with the
     * current time. Later positions go to
     * updateMarkerOnMap.
     */
    private fun observeCurrentLatLng() {
        viewModel.currentLatLng.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    it?.let {
                        if (viewModel.vehicleMarker != null) {
                            viewModel.updateMarkerOnMap()
                        } else {
                            createVehicleMarker()
                            val fromLocationData = LocationCoordinateData(it.latitude, it.longitude, System.currentTimeMillis())
                            viewModel.fromLocationData = fromLocationData
                        }
                    }
                }
            }
        }
    }

    private fun observeSpeed() {
        viewModel.speedLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    val motionStatus = viewModel.motionStatusLiveData.value
                    // && binds tighter than ||. A full refresh runs unless the status is 3 and the
                    // value or unit is missing, in which case an open window is hidden.
                    if (motionStatus != 3 || it.value != null && it.unit != null) {
                        updateInfoWindowVisibility()
                    } else {
                        val marker = viewModel.vehicleMarker
                        if (marker != null && marker.isInfoWindowShown) {
                            viewModel.vehicleMarker?.hideInfoWindow()
                        }
                    }
                }
            }
        }
    }

    private fun appendToPolyline(latLng: LatLng?) {
        val polyline = routePolyline
        if (polyline != null && latLng != null) {
            // The points list is not live, so the position is added to a copy and the whole list
            // is set back on the polyline for it to redraw.
            val points = polyline.points
            points.add(latLng)
            polyline.points = points
        }
    }

    private fun observeCurrentLocationText() {
        viewModel.currentLocationText.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    updateLocationText(it)
                }
            }
        }
    }

    private fun observeTodayReport() {
        viewModel.todayReport.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    showTodayReport(it)
                }
            }
        }
    }

    private fun showDriverConsignerIfPermitted() {
        val driverPermissions = NavigationPermissionsManager.getDriverPermissions()
        // The card needs readable driver permissions or, failing that, readable consigner
        // permissions. With neither, the method returns before creating anything.
        if (driverPermissions?.isReadable != true) {
            val consignerPermissions = NavigationPermissionsManager.getConsignerPermissions()
            if (consignerPermissions?.isReadable != true) return
        }

        if (driverConsignerController == null) {
            val controller = DriverConsignerController(layoutInflater)
            // The controller is created once and follows the fragment's lifecycle as an observer.
            lifecycle.addObserver(controller)
            driverConsignerController = controller
        }

        // A vehicle id of 0 skips the driver fetch, but the card is still attached.
        viewModel.vehicleId.takeIf { it != 0L }?.let {
            driverConsignerController?.fetchVehicleDriver(it)
        }

        // Removing before adding keeps the card from being added twice and moves it to the end of
        // the container.
        driverConsignerView?.let { locationFragmentBinding.bottomSheetContent.cardsContainer.removeView(it) }
        driverConsignerView = driverConsignerController?.getRootView()
        locationFragmentBinding.bottomSheetContent.cardsContainer.addView(driverConsignerView)
    }

    private fun updateLocationText(it: String?) {
        locationFragmentBinding.tvLocation.text = it
        // New text can change the header's height, so the banner and list margins are recomputed.
        updateLayoutMargins()
    }

    private fun showTodayReport(report: TodayReport?) {
        // Asset vehicles and null reports leave the cards unchanged. Otherwise the report card is
        // rebuilt and the control cards are reloaded.
        if (!LogoutManager.isAssetVehicle() && report != null) {
            updateReportView(report)
            loadVehicleControls()
            // the stored details the report came with may be the first to say the vehicle has a camera
            observeVtSupport()
        }
    }

    private fun updateMobilizationList() {
        // The key-0 entry, if present, always drives the activity title, whether the banner or the
        // list is shown.
        mobilizationStates.find { it.first == 0 }?.let {
            updateMobilizationStatusTitle(it.second)
        }

        // One entry shows the single banner. Zero or several entries hide the banner and show the
        // horizontal list. For example, [(0,3)] gives the immobilized banner, and [(0,3),(1,x)]
        // gives a two-item list.
        if (mobilizationStates.size == 1) {
            locationFragmentBinding.mobilizationRv.hide()
            updateObbetixInfo(mobilizationStates.first())
            return
        }
        locationFragmentBinding.obbetixInfo.obbetixInfoLayout.hide()
        locationFragmentBinding.mobilizationRv.show()
        viewModel.mobilizationStateAdapter.setData(mobilizationStates)
        locationFragmentBinding.mobilizationRv.invalidate()
    }

    private fun setupFaultCountClick() {
        locationFragmentBinding.faultLayout.faultCountTv.setOnClickListener {
            // Uses the fragment's vehicleId at click time and calls ActivityNavigator's companion,
            // not the injected instance.
            ActivityNavigator.openFaultCodes(requireContext(), vehicleId)
        }
    }

    private fun updateRemoteActionButton(
        locoDeviceId: Int?,
        vehicelRegNo: Long?,
        command: Long?,
    ) {
        with(locationFragmentBinding.troubleshootBanner) {
            // The banner shows only when troubleshooting is enabled and the device id equals 6.
            // vehicelRegNo receives the view model's vehicle id.
            root.setVisible(LogoutManager.hasTroubleshootFms() && locoDeviceId == 6)
            root.setOnClickListener {
                activityNavigator.openTroubleshoot(it.context, vehicelRegNo, locoDeviceId, command)
            }
        }
    }

    /**
     * Keeps at most one entry per key (0 = mobilization banner, 1 = charging, 2 = discharging, as
     * dispatched in updateObbetixInfo). Replacing removes the old pair and appends the new one,
     * so the latest update moves to the end of the list.
     */
    private fun updateMobilizationItem(
        key: Int,
        value: Int,
    ) {
        // For example, [(0,1),(1,x)] updated with key 0 and value 3 becomes [(1,x),(0,3)].
        val existing = mobilizationStates.find { it.first == key }
        if (existing != null) {
            mobilizationStates.remove(existing)
        }
        mobilizationStates.add(key to value)
    }

    private fun updateReportView(report: TodayReport) {
        // The previous report card is removed, and the new one is appended at the end of the
        // container.
        reportView?.let { locationFragmentBinding.bottomSheetContent.cardsContainer.removeView(it) }
        reportView = TodayReportViewBuilder(report).build(layoutInflater, resources)
        locationFragmentBinding.bottomSheetContent.cardsContainer.addView(reportView)
    }

    private fun observeDtcFaultCount() {
        viewModel.dtcFaultCountLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // Null and 0 hide the count. The plural form and the formatted number both use
                    // the count.
                    if (it != null && it != 0) {
                        locationFragmentBinding.faultLayout.faultCountTv.show()
                        locationFragmentBinding.faultLayout.faultCountTv.text =
                            requireContext().resources.getQuantityString(R.plurals.fault_count, it, it)
                    } else {
                        locationFragmentBinding.faultLayout.faultCountTv.hide()
                    }
                }
            }
        }
    }

    private fun updateChargingInfo(pair: Pair<Int, Int>) {
        // ON success and OFF failure hide the banner. OFF success and ON failure show the
        // charging-off card. The two in-progress codes show a spinner, and any other code leaves
        // the banner as it was.
        when (pair.second) {
            LocoNotificationManager.NOTIF_TYPE_CHARGING_ON_REQUEST_SUCCESS,
            LocoNotificationManager.NOTIF_TYPE_CHARGING_OFF_REQUEST_FAILED,
            -> hideObbetixInfo()

            LocoNotificationManager.NOTIF_TYPE_CHARGING_OFF_REQUEST_SUCCESS,
            LocoNotificationManager.NOTIF_TYPE_CHARGING_ON_REQUEST_FAILED,
            ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_red,
                    R.color.red,
                    R.string.charging_off_title,
                    R.string.charging_off_message,
                    false,
                    R.drawable.ic_charging_off,
                )

            LocoNotificationManager.CHARGING_ON_REQUEST_IN_PROGRESS ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_green,
                    R.color.green,
                    R.string.charging_on_in_progress,
                    R.string.charging_on_in_progress_message,
                    true,
                    null,
                )

            LocoNotificationManager.CHARGING_OFF_REQUEST_IN_PROGRESS ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_red,
                    R.color.red,
                    R.string.charging_off_in_progress,
                    R.string.charging_off_in_progress_message,
                    true,
                    null,
                )
        }
    }

    private suspend fun showVehicleControlIfEvvelin() {
        // Any existing card is removed up front, so a vehicle that no longer matches the check
        // below loses it.
        vehicleControlView?.let { locationFragmentBinding.bottomSheetContent.cardsContainer.removeView(it) }
        val vehicle = VehicleManager.getInstance().getVehicleDataById(viewModel.vehicleId).await()
        // The card needs the stored vehicle record, evvelinType equal to "dhanuka_lock", and a
        // non-asset vehicle.
        if (vehicle != null && vehicle.evvelinType == "dhanuka_lock" && !LogoutManager.isAssetVehicle()) {
            if (vehicleControlController == null) {
                val controller = VehicleControlController(layoutInflater)
                lifecycle.addObserver(controller)
                vehicleControlController = controller
            }
            viewModel.vehicleId.takeIf { it != 0L }?.let {
                vehicleControlController?.setVehicleId(it)
            }
            vehicleControlView?.let { locationFragmentBinding.bottomSheetContent.cardsContainer.removeView(it) }
            vehicleControlView = vehicleControlController?.getRootView()
            locationFragmentBinding.bottomSheetContent.cardsContainer.addView(vehicleControlView)
        }
    }

    private fun updateDischargingInfo(pair: Pair<Int, Int>) {
        // Mirrors updateChargingInfo for key-2 (discharging) entries, with its own strings and
        // icon.
        when (pair.second) {
            LocoNotificationManager.NOTIF_TYPE_DISCHARGING_ON_REQUEST_SUCCESS,
            LocoNotificationManager.NOTIF_TYPE_DISCHARGING_OFF_REQUEST_FAILED,
            -> hideObbetixInfo()

            LocoNotificationManager.NOTIF_TYPE_DISCHARGING_OFF_REQUEST_SUCCESS,
            LocoNotificationManager.NOTIF_TYPE_DISCHARGING_ON_REQUEST_FAILED,
            ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_red,
                    R.color.red,
                    R.string.discharging_off_title,
                    R.string.discharging_off_message,
                    false,
                    R.drawable.ic_discharging_off,
                )

            LocoNotificationManager.DISCHARGING_ON_REQUEST_IN_PROGRESS ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_green,
                    R.color.green,
                    R.string.discharging_on_in_progress,
                    R.string.discharging_on_in_progress_message,
                    true,
                    null,
                )

            LocoNotificationManager.DISCHARGING_OFF_REQUEST_IN_PROGRESS ->
                updateMobilizationItemUi(
                    R.drawable.bg_obbetix_red,
                    R.color.red,
                    R.string.discharging_off_in_progress,
                    R.string.discharging_off_in_progress_message,
                    true,
                    null,
                )
        }
    }

    private fun loadVehicleControls() {
        // Both run in one coroutine, in order, so the driver card is added before the
        // vehicle-control card.
        lifecycleScope.launch {
            showDriverConsignerIfPermitted()
            showVehicleControlIfEvvelin()
        }
    }

    private fun setupFullScreenClick() {
        locationFragmentBinding.fullScreenIv.setOnClickListener {
            // Toggles between the full-screen map and the normal layout according to
            // isSheetMinimized.
            if (isSheetMinimized) {
                showBottomSheet()
            } else {
                hideBottomSheetLayout()
            }
        }
    }

    private fun updateObbetixStatus(it: VehicleDataModel) {
        it.run {
            // Battery entries are only recomputed for electric vehicles using BMS immobilization.
            // The list is redrawn in every case.
            if (isElectricVehicle == true && usesBmsImmobilization == true) {
                updateChargingStatus(this)
                updateDischargingStatus(this)
            }
        }
        updateMobilizationList()
    }

    private fun updateChargingStatus(vehicle: VehicleDataModel) {
        // Checks run in order. value false while in progress gives charging-off in progress, value
        // true while in progress gives charging-on in progress, and value false with SUCCESS gives
        // charging-off success. Anything else, such as true with SUCCESS or no data, leaves the
        // key-1 entry unchanged.
        if (vehicle.lastBmsChargingData?.value == false &&
            isMobilizeRequestInProgress(vehicle.lastBmsChargingData?.status, vehicle.lastBmsChargingData?.value)
        ) {
            updateMobilizationItem(1, LocoNotificationManager.CHARGING_OFF_REQUEST_IN_PROGRESS)
        } else if (vehicle.lastBmsChargingData?.value == true &&
            isMobilizeRequestInProgress(vehicle.lastBmsChargingData?.status, vehicle.lastBmsChargingData?.value)
        ) {
            updateMobilizationItem(1, LocoNotificationManager.CHARGING_ON_REQUEST_IN_PROGRESS)
        } else if (vehicle.lastBmsChargingData?.value == false &&
            vehicle.lastBmsChargingData?.status == CommandStatus.SUCCESS.value
        ) {
            updateMobilizationItem(1, LocoNotificationManager.NOTIF_TYPE_CHARGING_OFF_REQUEST_SUCCESS)
        }
    }

    private fun recenterIfNeeded() {
        // The zoom is compared for exact equality. Any other zoom, with no gesture in progress,
        // counts as user interaction and shows the recenter button.
        if (googleMap?.cameraPosition?.zoom != mapUtils.cameraZoom && !isCameraAnimating) {
            startMapInteraction()
        }
    }

    private fun hideBottomSheetLayout() {
        locationFragmentBinding.bottomSheetLl.hide()
        (locationFragmentBinding.mapContainer.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 0
        (locationFragmentBinding.fullScreenIv.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            dpToPx(16f)
        (locationFragmentBinding.recenterView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            dpToPx(16f)
        // Mirrors showBottomSheet, asking subscribers to hide their navigation view and action bar
        // for full-screen mode.
        EventBus.getDefault().post(MessageEvent("hide_bottom_navigation_view", null))
        EventBus.getDefault().post(MessageEvent("hide_action_bar", null))
        locationFragmentBinding.fullScreenIv.setImageResource(R.drawable.ic_collapse_map)
        isSheetMinimized = true
    }

    private fun updateDischargingStatus(vehicle: VehicleDataModel) {
        // Same rules as updateChargingStatus, applied to the discharging data under key 2.
        if (vehicle.lastBmsDischargingData?.value == false &&
            isMobilizeRequestInProgress(vehicle.lastBmsDischargingData?.status, vehicle.lastBmsDischargingData?.value)
        ) {
            updateMobilizationItem(2, LocoNotificationManager.DISCHARGING_OFF_REQUEST_IN_PROGRESS)
        } else if (vehicle.lastBmsDischargingData?.value == true &&
            isMobilizeRequestInProgress(vehicle.lastBmsDischargingData?.status, vehicle.lastBmsDischargingData?.value)
        ) {
            updateMobilizationItem(2, LocoNotificationManager.DISCHARGING_ON_REQUEST_IN_PROGRESS)
        } else if (vehicle.lastBmsDischargingData?.value == false &&
            vehicle.lastBmsDischargingData?.status == CommandStatus.SUCCESS.value
        ) {
            updateMobilizationItem(2, LocoNotificationManager.NOTIF_TYPE_DISCHARGING_OFF_REQUEST_SUCCESS)
        }
    }

    private fun requestLocationPermission() {
        // Runtime permissions only exist from API 23. Below that, location updates start directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = PermissionUtils.LOCATION_PERMISSIONS
            if (PermissionUtils.hasPermissions(requireContext(), permissions)) {
                startLocationUpdates()
                return
            }
            // The answer arrives in onRequestPermissionsResult, which does not check this request
            // code.
            requestPermissions(permissions, 1)
            return
        }
        startLocationUpdates()
    }

    private fun updateInfoWindowAdapter() {
        // Asset vehicles keep whatever adapter the map already has.
        if (!LogoutManager.isAssetVehicle()) {
            googleMap?.setInfoWindowAdapter(getInfoWindowAdapterForMotion())
        }
    }

    private fun observeSingleVehicleError() {
        viewModel.singleVehicleCallThrowable.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    ToastUtils.showShortToast(it)
                }
            }
        }
    }

    private fun clearRoute() {
        // Drops the stored route, removes the drawn polyline and the selected marker from the map,
        // and clears the polyline reference.
        viewModel.polylineList = null
        routePolyline?.remove()
        routePolyline = null
        selectedMarker?.remove()
    }

    private fun loadLastOneHourReport() {
        val reportBinding = locationFragmentBinding.bottomSheetContent.reportLayout
        if (!LogoutManager.isAssetVehicle()) {
            // Shows the card with its shimmer until the first value arrives. Asset vehicles get no
            // card and no observer.
            reportBinding.tvReportTitle.text = getString(R.string.last_one_hour)
            reportBinding.root.show()
            showReportLoading(true)
            reportBinding.viewDivider.hide()
            viewModel.lastOneHourReportLiveData.run {
                if (!hasObservers()) {
                    observe(viewLifecycleOwner) { reportData ->
                        showLastOneHourReport(reportData)
                    }
                }
            }
            return
        }
        reportBinding.root.hide()
    }

    private fun removeVehicleMarker() {
        viewModel.vehicleMarker?.hideInfoWindow()
        viewModel.vehicleMarker?.remove()
        viewModel.vehicleMarker = null
        // clear() also removes polylines and every other overlay. clearRoute runs right after, via
        // observeVehiclePolyline, and resets the stored references.
        googleMap?.clear()
    }

    private fun observeVehicleInProgress() {
        viewModel.isVehicleDetailInProgress.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    isCameraAnimating = false
                    // The header stays invisible (keeping its space) while details load. When
                    // loading ends, the reset-device controls are redrawn from the fresh vehicle
                    // data.
                    if (it) {
                        locationFragmentBinding.shimmerLoadingll.show()
                        locationFragmentBinding.constraintLayout.invisible()
                    } else {
                        locationFragmentBinding.shimmerLoadingll.hide()
                        locationFragmentBinding.constraintLayout.show()
                        updateResetDeviceView()
                    }
                }
            }
        }
    }

    private fun drawPolyline(polylineList: PolylineList?) {
        lifecycleScope.launch {
            // Drawing waits for the map; if it is not ready, nothing is drawn.
            val map = googleMap ?: return@launch
            polylineList?.let {
                drawPolylineRoutine(it)
            }
        }
    }

    private fun observeLastToll() {
        viewModel.lastTollInfo.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // The toll card shows only when the toll info has a fastagId.
                    if (it?.fastagId != null) {
                        locationFragmentBinding.lastTollLayout.root.show()
                        LastTollBinder.bind(locationFragmentBinding.lastTollLayout, it)
                    } else {
                        locationFragmentBinding.lastTollLayout.root.hide()
                    }
                }
            }
        }
    }

    private fun observeVehicleIcon() {
        viewModel.vehicleIconLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // The update runs through lifecycleScope on the main thread, after the
                    // observer callback returns.
                    lifecycleScope.launch {
                        updateVehicleIcon(it)
                    }
                }
            }
        }
    }

    private fun observeLastUpdatedAt() {
        viewModel.lastUpdatedAt.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    locationFragmentBinding.tvLastUpdated.text = it
                }
            }
        }
    }

    private fun setupMotionStatusViews() {
        // Asset vehicles hide the status views and register none of their observers.
        if (LogoutManager.isAssetVehicle()) {
            updateMotionStatusViews(false)
            return
        }
        updateMotionStatusViews(true)
        observeMotionStatusText()
        observeSinceMotionTime()
        observeMotionStatusTextColor()
    }

    private fun observeLiveStream() {
        viewModel.liveStreamLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    updateLiveStreamIcon(it)
                }
            }
        }
    }

    private fun observeOrientation() {
        viewModel.orientationLiveData.run {
            if (!hasObservers()) {
                observe(viewLifecycleOwner) {
                    // Null orientations are skipped, so the marker keeps its last rotation.
                    it?.let {
                        updateMarkerIcon(it)
                    }
                }
            }
        }
    }

    fun updateSheetOpenTime() {
        // Only while the sheet is open does the open time move forward. The collapsed state leaves
        // the stored value as it was.
        if (isSheetExpanded) {
            sheetOpenedAt = System.currentTimeMillis()
        }
    }

    override val query: String = "location_fragment"

    override fun getMap(): GoogleMap? = googleMap

    override fun onItemSelectionChanged(
        vehicleId: Long,
        isRefresh: Boolean,
    ) {
        // The selection may arrive before setupFragment has created the view model.
        if (!::viewModel.isInitialized) {
            initViewModel()
        }
        // Order matters: the view model switches first, then the old banner, marker and route go,
        // the report shows loading, the sheet collapses, and a details fetch starts.
        viewModel.changeVehicleId(vehicleId, resources)
        hideObbetixInfo()
        removeVehicleMarker()
        this.vehicleId = vehicleId
        showReportLoading(true)
        hideBottomSheet()
        viewModel.getVehicleDetails()
        observeVehiclePolyline()
        // Asset vehicles lose the bottom sheet and skip hiding the no-data layout.
        if (LogoutManager.isAssetVehicle()) {
            hideBottomSheetForTracking()
            return
        }
        locationFragmentBinding.bottomSheetContent.noDataLayout.root.hide()
    }

    fun onFragmentRestart() {
        // onStart can run before the view model exists, so the restart is skipped then.
        if (!::viewModel.isInitialized) return
        viewModel.onRestart()
    }

    fun updateCornerRadii(
        drawable: GradientDrawable?,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
    ) {
        // GradientDrawable takes eight values, an x and y radius per corner in the order top-left,
        // top-right, bottom-right, bottom-left. Each corner here gets equal x and y.
        drawable?.cornerRadii =
            floatArrayOf(
                topStart, topStart,
                topEnd, topEnd,
                bottomEnd, bottomEnd,
                bottomStart, bottomStart,
            )
    }

    override fun getScreenName(): String = "Live View"

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // A result with request code 1004 and RESULT_OK asks for the device location again.
        if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                locationClient?.requestLocation(locationListener)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created before inflateContentView, and the location client and permission
        // request start with view creation.
        locationFragmentBinding = FragmentLocationBinding.inflate(inflater)
        setHasOptionsMenu(true)
        locationClient = LocationFinder(context)
        requestLocationPermission()
        return inflateContentView(inflater, container, R.layout.fragment_location)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the controls fragment and removes the EventBus registration made in onStart.
        slidingSheetFragment = null
        unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the client gone, later permission results and location requests do nothing.
        locationClient = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in permissions.indices) {
            if (permissions[i] == "android.permission.ACCESS_FINE_LOCATION") {
                // 0 is PackageManager.PERMISSION_GRANTED. Only the fine-location entry is checked,
                // and the first match decides.
                if (grantResults[i] == 0) {
                    startLocationUpdates()
                    return
                }
                showLocationError()
                return
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The event bus is registered on each start.
        registerEventBus()
        // the live socket that onStop closed opens again
        onFragmentRestart()
    }

    override fun onStop() {
        super.onStop()
        if (!::viewModel.isInitialized) return
        // Skipped when the view model was never created.
        viewModel.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer shows until the first vehicle-detail load ends.
        locationFragmentBinding.shimmerLoadingll.show()
        locationFragmentBinding.constraintLayout.invisible()
        // Must be set before setupFragment, since setupBottomSheet and hideBottomSheet use it.
        bottomSheetBehavior = BottomSheetBehavior.from(locationFragmentBinding.bottomSheetLl)
        // With tab 4 enabled the toolbar gets the "Live View" title. Otherwise, any host other
        // than the vehicle screen hides its action bar.
        if (LandingTabs.isTabEnabled(4)) {
            (activity as? BaseActivity)?.setToolbarTitle("Live View")
        } else if (activity !is VehicleDetailActivity) {
            // the vehicle screen keeps its bar: the vehicle's name, its mobilization state and its actions
            (activity as? BaseActivity)?.supportActionBar?.hide()
        }
        setupFragment()
    }

    override fun getCustomView(): View = locationFragmentBinding.root

    fun expandBottomSheet() {
        // Callers may reach this before onViewCreated, so nothing happens until the behaviour
        // exists.
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        fun newInstance(): LocationFragment = LocationFragment()
    }
}
