/*
 * Shows a vehicle's movement report for a chosen time range: a list of movements in a bottom sheet
 * and the selected movement's route drawn on a Google map. onViewCreated runs setupData, which
 * gives the view model the vehicle id and initial range, sets up the sheet, requests the map and
 * wires the sheet buttons. The movement list is requested only from the DatePickerEvent handler,
 * via observeMovementList and then refreshMovementList, saveMovements and showMovementList, which
 * auto-selects the first row. Selecting a row, whether from MovementSelectedEvent or
 * automatically, goes through loadHistory into polylineList and then drawPolylines, which hands
 * the route to HistoryPlayerController. EventBus handlers fire only between onStart and onStop.
 */
package app.injection4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.TooltipCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLegacyFragment
import app.base.GoogleMapProvider
import app.binding.MovementReportBinding
import app.common.inject.MovementReportViewModel
import app.injection2.AppComponentHolder
import app.callback.AlertSourceFilter
import app.history.CoordinateDetailsFragment
import app.history.MarkerTag
import com.ixlevio.R
import app.injection6.VehicleManager
import app.reports.movement.MovementAdapter
import app.reports.movement.MovementSelectedEvent
import app.network.NetworkUtils
import landing.report.buildLatLngList
import app.cache.expiry.RatingRepository
import app.report.ReportUtil
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.setInvisible
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.unregisterEventBus
import app.util.DateTimeUtils
import app.util.DeviceUtils
import app.util.DimensionUtils
import app.util.MapMarkerHelper
import app.util.ToastUtils
import events.VehicleDetailEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.ImprovedBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.location.fragment.MapControlsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MovementReportFragment : BaseLegacyFragment(), GoogleMapProvider {

    /**
     * Inflated in onCreateView; getCustomView and every view update read it, so nothing may touch
     * it before then.
     */
    lateinit var binding: MovementReportBinding
    /**
     * Neither of these is assigned in this class; the inject call in onCreateView runs before
     * setupData reads reportUtil's start and end times.
     */
    lateinit var reportUtil: ReportUtil
    lateinit var mapUtils: MapMarkerHelper

    private val coordinateDialogTag = "coordinate_dialog_movement"
    /**
     * Kept as one instance so getMapAsync always routes the ready map into onMapReady.
     */
    private val mapReadyCallback = OnMapReadyCallback { googleMap -> onMapReady(googleMap) }

    /**
     * Assigned only inside the coroutine that showLoading launches once the fragment is started,
     * so the toggle and selection handlers that read its state must run after that.
     */
    private lateinit var bottomSheetBehavior: ImprovedBottomSheetBehavior
    /**
     * Shared state: loadHistory writes success and movements, drawPolylines reads movements, and
     * the same object is passed to historyPlayerController.setup.
     */
    private val polylineList = PolylineList()
    private var historyPlayerController: HistoryPlayerController? = null

    /**
     * Converted once at construction; reused as the collapsed sheet height in setupBottomSheet and
     * showMovementList.
     */
    private val peekHeight = DimensionUtils.dpToPx(230f)

    /**
     * Set in onStart and compared in onStop to measure how long the screen stayed visible.
     */
    private var startTime: Long = 0
    private var vehicleId: Long = 0
    /**
     * -1 means no row; selectMovement shifts the current value into previousPosition before
     * storing the new one, so adapter.updateSelection can redraw both rows.
     */
    private var selectedPosition = -1
    private var previousPosition = -1
    private var locationFragment: MapControlsFragment? = null

    private var mapFragment: TouchSupportMapFragment? = null
    private var vehicleNumber: String? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: MovementAdapter? = null
    private var googleMap: GoogleMap? = null
    private var viewModel: MovementReportViewModel? = null

    /**
     * True while selectMovement's extra bottom padding is on the list; the sheet callback clears
     * it on expand so the padding is added again next time.
     */
    private var paddingApplied = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment and built with the application-level factory, so the view model
        // and its LiveData outlive a recreated view.
        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
            ).get(MovementReportViewModel::class.java)
        AppComponentHolder.getInstance().appComponent.inject(this@MovementReportFragment)

        binding = MovementReportBinding.inflate(inflater)
        // Built around the seekbar layout of this binding, so it has to be created after the
        // inflate above.
        historyPlayerController = HistoryPlayerController(binding.seekbarLayout)
        return inflateContentView(inflater, container, R.layout.movement_report)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle so the controller follows the view's creation and
        // destruction.
        historyPlayerController?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
        setupData()
        // The safe type check leaves datePicker null if the container holds some other fragment,
        // in which case no host is set.
        val f = childFragmentManager.findFragmentById(R.id.date_picker)
        val datePicker = if (f is DatePickerFragment) f else null
        datePicker?.setHost(DatePickerFragment.Host.MOVEMENTS)

        // A tap forwards to a long click, which shows the tooltip that refreshMovementList sets to
        // the vehicle number.
        binding.sheetLayout.vehicleNumberTv.setOnClickListener {
            performLongClickOn(binding.sheetLayout.vehicleNumberTv, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        historyPlayerController?.let { lifecycle.addObserver(it) }
    }

    private fun setupData() {
        // Key written by newInstance; requireArguments throws if the fragment has no arguments at
        // all.
        vehicleId = requireArguments().getLong("vehicle_id")
        viewModel?.setVehicleId(vehicleId)
        // Starts with reportUtil's range; later ranges come only from DatePickerEvent.
        viewModel?.updateStartEndTime(reportUtil.startTime, reportUtil.endTime)
        showLoading()
        setupMapFragment()
        setupClickListeners()
        showTotalDistance()
    }

    private fun showTotalDistance() {
        // The hasObservers check keeps a second observer from being added when the view is
        // rebuilt, since the observer is bound to the fragment itself and the view model survives;
        // null values are skipped.
        viewModel?.getResultData()?.takeIf { !it.hasObservers() }?.observe(this) {
            it ?: return@observe
            binding.sheetLayout.totalMovementDistance.makeVisible()
            binding.sheetLayout.totalMovementDistance.text = it
        }
    }

    override fun getCustomView() = binding.root

    override fun getScreenName(): String = "Reports_Movements_report"

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
        startTime = System.currentTimeMillis()
        historyPlayerController?.registerForEvents()
    }

    override fun getMap(): GoogleMap? {
        return googleMap
    }

    private fun setGoogleMap(googleMap: GoogleMap?) {
        this.googleMap = googleMap
    }

    override fun onStop() {
        super.onStop()
        // Only a visit longer than one minute, for example 90000 ms against 60000 ms, records the
        // screen with RatingRepository.
        if ((System.currentTimeMillis() - startTime) > DateTimeUtils.MINUTE_MILLIS) {
            RatingRepository.companion.setScreen("VEHICLE_DETAIL")
        }
        unregisterEventBus(this)
        historyPlayerController?.unregisterForEvents()
        // Playback is reset when the screen stops, so it never resumes mid-route.
        historyPlayerController?.refreshPlayback()
    }

    /**
     * Handles a new date range: the event object must be an AlertSourceFilter, a null object ends
     * the handler and any other type throws on the cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {

        val alertSourceFilter: AlertSourceFilter =
            (datePickerBus.`object` ?: return) as AlertSourceFilter
        val startTime = alertSourceFilter.start
        val endTime = alertSourceFilter.end

        // Wipes everything from the previous range, meaning playback, marker, map shapes, counts
        // and distance, and shows both progress bars until the new list arrives.
        historyPlayerController?.refreshPlayback()
        historyPlayerController?.removeMarker()
        googleMap?.clear()
        binding.seekbarLayout.completeSeekbarCardView.setInvisible()
        binding.progressBarContent.makeVisible()
        binding.progressBarMap.makeVisible()
        binding.sheetLayout.totalMovementDistance.setInvisible()
        binding.sheetLayout.movementCountTv.setInvisible()
        // The !! operators throw if the filter lacks a start or end.
        viewModel?.updateStartEndTime(startTime!!, endTime!!)
        observeMovementList()
        // Empties the adapter so that showMovementList's appendPage adds only the new range's
        // rows.
        adapter?.setData(ArrayList<Any>())
        // Both reset so the next updateSelection has no earlier row to clear.
        selectedPosition = -1
        previousPosition = -1
    }

    override fun onSearchView(searchView: SearchView) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every child fragment, including the map and map controls, gets each result.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCoordinateDialogEventReceived(vehicleDetailEventBus: VehicleDetailEvent) {
        // Only this message opens the dialog; a payload that is not a CoordinateDetailsFragment
        // becomes null and nothing is shown.
        if (vehicleDetailEventBus.message == "show_coordinate_info_dialog") {
            showCoordinateDialog(vehicleDetailEventBus.`object` as? CoordinateDetailsFragment)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemSelectedListener(movementReportEventBus: MovementSelectedEvent) {
        if (movementReportEventBus.message == "individual_movement_selected") {
            binding.progressBarMap.makeVisible()
            // 4 is BottomSheetBehavior.STATE_COLLAPSED, which leaves the map and seekbar visible
            // while the route loads.
            bottomSheetBehavior.state = 4
            val movementRequestResponse =
                movementReportEventBus.`object` as MovementRequestResponse
            // selectMovement runs first so previousPosition already holds the old row when
            // updateSelection is called.
            selectMovement(movementRequestResponse.position)
            adapter?.updateSelection(previousPosition, selectedPosition)
            // The running playback and its marker are removed before the new movement's history
            // replaces the route.
            historyPlayerController?.refreshPlayback()
            historyPlayerController?.removeMarker()
            loadHistory(movementRequestResponse)
        }
    }

    private fun showLoading() {
        // Runs once the fragment reaches STARTED, so the sheet exists before the vehicle number is
        // fetched with a suspend call.
        lifecycleScope.launchWhenStarted {
            setupBottomSheet()
            binding.progressBarContent.makeVisible()
            binding.progressBarMap.makeVisible()
            loadVehicleNumber()
        }
    }

    private fun showNoData() {
        // The no-data state hides the sheet and drops the recenter button to the small 16dp
        // margin.
        binding.bottomSheetCardview.setGone()
        setMapPadding(false)
        binding.sheetLayout.scroll.makeVisible()
        binding.progressBarContent.setGone()
        binding.progressBarMap.setGone()
        Toast.makeText(
            requireContext(),
            requireContext().getString(R.string.no_movement_trigger_for_this_day),
            Toast.LENGTH_SHORT
        )
            .show()
        binding.seekbarLayout.completeSeekbarCardView.setGone()
    }

    private fun setupBottomSheet() {
        // Starts hidden and gone; showMovementList makes it visible once there are movements.
        bottomSheetBehavior =
            ImprovedBottomSheetBehavior.from(binding.bottomSheetCardview)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.peekHeight = peekHeight
        binding.bottomSheetCardview.setGone()
        setMapPadding(false)
        binding.sheetLayout.scroll.hide()
        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The seekbar card and recenter button show only while collapsed (4); expanded (3)
                // also removes selectMovement's list padding.
                binding.seekbarLayout.completeSeekbarCardView.setVisibilityOrHide(newState == 4)
                binding.recenter.setVisibilityOrHide(newState == 4)
                if (newState == 3) {
                    binding.sheetLayout.recyclerView.setPaddingRelative(0, 0, 0, 0)
                    paddingApplied = false
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        )
    }

    private fun loadHistory(movementRequestResponse: MovementRequestResponse) {
        // Without a network only a toast is shown, and any progress bar already visible stays up.
        if (NetworkUtils.isNetworkAvailable()) {
            // The observer is attached only if the returned LiveData has none yet, and it is bound
            // to the view lifecycle.
            viewModel?.requestReport(
                vehicleId, movementRequestResponse.tripStartTs,
                movementRequestResponse.tripEndTs
            )?.takeIf { !it.hasObservers() }?.observe(viewLifecycleOwner) { wrapper ->
                val resultData = wrapper.value
                if (resultData != null) {
                    // An empty or null location list shows a toast, but drawing still goes ahead,
                    // and drawPolylines then stops on an empty movements list.
                    if (resultData.locationList.isNullOrEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            R.string.no_history,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Polyline data is rebuilt only from a non-null location list; otherwise
                    // whatever polyLineDataList already holds is used.
                    resultData.locationList?.let { locationList ->
                        resultData.invalidateAndSetPolyLineDataList(
                            locationList
                        )
                    }
                    val polyLineList = resultData.polyLineDataList
                    // The fields are overwritten on the shared object, not replaced, because
                    // historyPlayerController holds this same instance.
                    polylineList.apply {
                        success = true
                        movements = polyLineList
                    }
                    drawPolylines()
                    binding.progressBarMap.setGone()
                } else {
                    binding.progressBarMap.setGone()
                    Toast.makeText(
                        requireContext(),
                        R.string.no_history,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            ToastUtils.showShortToastRes(R.string.please_check_connection)
        }
    }

    private fun performLongClickOn(
        view: TextView,
        anchorView: View
    ) {
        view.performLongClick()
    }

    private suspend fun loadVehicleNumber() {
        // A null vehicle leaves vehicleNumber unchanged, so the label and tooltip may stay null.
        VehicleManager.getInstance().getVehicleDataById(vehicleId)
            .await()?.let { vehicleNumber = it.vehicleNumber }
    }

    /**
     * Lets the Default-dispatcher coroutine in saveMovements switch back to the main thread before
     * showNoData changes views.
     */
    private suspend fun runSuspendingOnMain(
        dispatcher: MainCoroutineDispatcher
    ) {
        withContext(dispatcher) {
            showNoData()
        }
    }

    /**
     * Shows the sheet and list, moves the recenter button to the 280dp margin and auto-selects the
     * first row.
     */
    private fun showMovementList(movements: MutableList<MovementRequestResponse>) {
        binding.progressBarContent.setGone()
        binding.bottomSheetCardview.makeVisible()
        setMapPadding(true)
        binding.sheetLayout.scroll.show()
        val currentAdapter = adapter
        // The adapter is created on the first list only; later ranges append to it after it has
        // been emptied.
        if (currentAdapter != null) {
            currentAdapter.appendPage(movements)
        } else {
            setupAdapter(movements)
        }
        bottomSheetBehavior.peekHeight = peekHeight
        // An empty list selects nothing, though saveMovements already sends empty lists to
        // showNoData.
        if (movements.isNotEmpty()) showMovement(movements[0])
    }

    private fun showMovement(movementRequestResponse: MovementRequestResponse) {
        // Sets the selection directly without selectMovement, so the list neither scrolls nor gets
        // padding; after a range change previousPosition is -1.
        selectedPosition = 0
        adapter?.updateSelection(previousPosition, 0)
        loadHistory(movementRequestResponse)
        binding.progressBarMap.makeVisible()
    }

    private fun setMapPadding(isExpanded: Boolean) {
        // For example, 280dp at density 2.0 becomes a 560px bottom margin on the recenter button
        // while the sheet is shown.
        val bottomPadding = if (isExpanded) 280f else 16f
        setViewBottomMargin(DeviceUtils.dpToPx(bottomPadding, requireContext()), binding.recenter)
    }

    private fun refreshMovementList(movements: MutableList<MovementRequestResponse>) {
        adapter?.setData(ArrayList<Any>())
        // Uses whatever loadVehicleNumber has stored so far, which may still be null.
        binding.sheetLayout.vehicleNumberTv.text = vehicleNumber
        TooltipCompat.setTooltipText(
            binding.sheetLayout.vehicleNumberTv,
            vehicleNumber
        )
        saveMovements(movements)
    }

    private fun updateMovementCount(count: Int) {
        binding.sheetLayout.movementCountTv.makeVisible()
        // The count comes from the list size, which the later in-place reversal does not change.
        binding.sheetLayout.movementCountTv.text = String.format(
            requireContext().getString(R.string.total_movement_text),
            count,
            requireContext().getString(R.string.movements)
        )
    }

    private fun saveMovements(movements: MutableList<MovementRequestResponse>) {
            // Works off the main thread and waits until the fragment is started before touching
            // the list.
            lifecycleScope.launch(Dispatchers.Default) {
                whenStarted {
                    if (movements.isNotEmpty()) {
                        // Reverses the list in place, including the instance held by the LiveData;
                        // for example [A, B, C] becomes [C, B, A], so the former last movement is
                        // shown and selected first.
                        movements.reverse()
                        // formatTripTimes returns a deferred result whose formatted list is
                        // awaited on the main thread.
                        val result = viewModel?.formatTripTimes(movements)
                        if (result != null) {
                            withContext(Dispatchers.Main) {
                                showMovementList(result.await())
                                binding.seekbarLayout.completeSeekbarCardView.makeVisible()
                            }
                        } else {
                            runSuspendingOnMain(Dispatchers.Main)
                        }
                    } else {
                        runSuspendingOnMain(Dispatchers.Main)
                    }
                }
            }
    }

    private fun observeMovementList() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showShortToastRes(R.string.please_check_connection)
            return
        }

        // With no network it returns after a toast; otherwise the hasObservers check stops
        // repeated date changes from stacking observers on the same LiveData.
        viewModel?.getReport()?.takeIf { !it.hasObservers() }
            ?.observe(viewLifecycleOwner) {
                it.value?.let { movementList ->
                    refreshMovementList(movementList)
                    // publishDistance receives the same list; showTotalDistance displays whatever
                    // getResultData emits.
                    viewModel?.publishDistance(movementList)
                    updateMovementCount(movementList.size)
                }
            }
    }

    private fun setupClickListeners() {
        with(binding.sheetLayout) {
            scroll.setOnClickListener {
                scrollToTop()
            }
            toggleButton.setOnClickListener {
                toggleBottomSheet()
            }
        }
    }

    private fun scrollToTop() {
        binding.sheetLayout.recyclerView.scrollToPosition(0)
    }

    private fun toggleBottomSheet() {
        // Flips only between collapsed (4) and expanded (3); hidden, dragging or settling states
        // are left as they are.
        when (bottomSheetBehavior.state) {
            4 -> {
                bottomSheetBehavior.state = 3
            }

            3 -> {
                bottomSheetBehavior.state = 4
            }
        }
    }

    private fun selectMovement(position: Int) {
        // Padding added once per expansion cycle lets the last rows scroll up to the top; for
        // example a 600px list gets 500px of bottom padding.
        if (!paddingApplied) {
            val padding = (binding.sheetLayout.recyclerView.height / 1.2f).toInt()
            binding.sheetLayout.recyclerView.setPaddingRelative(0, 0, 0, padding)
            paddingApplied = true
        }
        previousPosition = selectedPosition
        selectedPosition = position

        // Snaps the chosen row to the top of the list instead of scrolling it just into view.
        val smoothScroller = TopSmoothScroller(requireContext())
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun setViewBottomMargin(
        bottomMargin: Float,
        view: View?
    ) {
        val params = view?.layoutParams
        // The margin is applied only to views inside a FrameLayout; with other layout params
        // nothing changes.
        if (params is FrameLayout.LayoutParams) {
            params.bottomMargin = bottomMargin.toInt()
            binding.recenter.requestLayout()
        }
    }

    private fun showCoordinateDialog(fragment: CoordinateDetailsFragment?) {
        // A null fragment shows nothing; the fixed tag names the dialog in the child manager.
        fragment?.show(childFragmentManager, coordinateDialogTag)
    }

    private fun setupAdapter(movements: MutableList<MovementRequestResponse>) {
        layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = MovementAdapter(movements)
        binding.sheetLayout.recyclerView.layoutManager = layoutManager
        // Lets the manager recycle rows when the list is detached.
        layoutManager?.recycleChildrenOnDetach = true
        binding.sheetLayout.recyclerView.adapter = adapter
        binding.sheetLayout.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun setupMapFragment() {
        // The hard cast throws if the container holds a different fragment type.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment)
                as TouchSupportMapFragment

        mapFragment?.apply {
            getMapAsync(
                mapReadyCallback
            )
        }
    }

    private fun onMapReady(googleMap: GoogleMap) {
        setGoogleMap(googleMap)

        mapFragment?.setTouchListener(object :
            TouchSupportMapFragment.TouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Any touch-down on the map dismisses the map controls' floating button; returning
                // true reports the touch as handled.
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    this@MovementReportFragment.locationFragment?.dismissFab()
                }
                return true
            }
        })

        // The map-controls fragment is added only once the map is ready.
        ensureLocationFragment()
    }

    private fun ensureLocationFragment() {
        lifecycleScope.launchWhenStarted {
            // Reuses the existing instance and adds it only if it is not already added;
            // commitAllowingStateLoss allows the commit even after state has been saved.
            locationFragment =
                locationFragment ?: MapControlsFragment.newInstance()

            locationFragment?.takeIf { !it.isAdded }?.let { fragment ->
                childFragmentManager.beginTransaction().add(
                    R.id.location_info_container,
                    fragment
                ).commitAllowingStateLoss()
                registerKeyListener()
            }
        }
    }

    private fun registerKeyListener() {
        val view: View? = view
        view?.also { vv ->
            vv.setFocusableInTouchMode(true)
            vv.requestFocus()
            vv.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        when (keyCode) {
                            KeyEvent.KEYCODE_BACK -> {
                                // Back is consumed only when dismissFab reports that it closed
                                // something; otherwise it passes on.
                                if (locationFragment?.dismissFab() == true) {
                                    return true
                                }
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    private fun drawPolylines() {
        googleMap?.apply {
            // Clearing the map removes the previous route and markers before the new one is drawn.
            uiSettings?.setMapToolbarEnabled(false)
            clear()

            lifecycleScope.launchWhenStarted {
                // Missing or empty movements end drawing, leaving the map blank.
                val movements =
                    polylineList.movements
                        ?: return@launchWhenStarted

                if (movements.isEmpty()) return@launchWhenStarted

                // The controller is set up before the polyline is drawn and registered as its
                // route.
                historyPlayerController?.setup(this@apply, polylineList, vehicleId)

                val latLngList = buildLatLngList(movements)

                if(latLngList.isNotEmpty()){
                    binding.seekbarLayout.completeSeekbarCardView.makeVisible()

                    val tripPolyLine =
                        historyPlayerController?.drawPolyline(latLngList, this@apply)

                    historyPlayerController?.setRoutePolyline(
                        tripPolyLine)

                    tripPolyLine?.let { polyline ->
                        binding.recenter.show()
                        // A 300px bottom padding keeps the fitted route clear of the collapsed
                        // sheet.
                        mapUtils.setPadding(
                            googleMap = this@apply,
                            left = 0,
                            top = 0,
                            right = 0,
                            bottom = 300
                        )
                        mapUtils.fitPolyline(
                            polyline = polyline,
                            googleMap = this@apply
                        )
                        // The recenter button re-fits the same polyline this draw produced.
                        binding.recenter.setOnClickListener {
                            mapUtils.fitPolyline(
                                polyline = polyline,
                                googleMap = this@apply
                            )
                        }
                    }

                    // Markers are placed at the last and first points of the flattened route.
                    val endPointMarker = mapUtils.addMarker(
                        source = latLngList.last(),
                        icon = R.drawable.ic_marker_last_point,
                        googleMap = this@apply
                    )

                    val startPointMarker = mapUtils.addMarker(
                        source = latLngList.first(),
                        icon = R.drawable.ic_marker_first_point,
                        googleMap = this@apply
                    )

                    endPointMarker?.tag = MarkerTag("start_tag", 1)
                    startPointMarker?.tag = MarkerTag("end_tag", 1)
                }

            }
        }
    }

    class TopSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        /**
         * SNAP_TO_START aligns the target row with the list's top edge.
         */
        override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
    }

    companion object {
        /**
         * Stores the id under the key that setupData reads.
         */
        fun newInstance(vehicleId: Long) = MovementReportFragment().apply {
            val args = Bundle()
            args.putLong("vehicle_id", vehicleId)
            arguments = args
        }
    }
}
