/*
 * Lists a vehicle's sensors in a grid with pull-to-refresh. The vehicle id comes from the
 * "vehicle_id" intent extra or from a matching deeplink. Loading progress is tracked by two
 * boolean LiveData flags, lastUpdatedLiveData and sensorDataLiveData, and the loader is hidden and
 * the list redrawn only when both read false. fetchSensorsDetails supplies a LiveData of results,
 * which are parsed into the view model's sensor list. A sensor icon click opens a dialog with that
 * sensor's name and description. Each observer is attached behind a hasObservers check, so
 * repeated setup does not stack duplicate observers.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity2
import app.binding.ActivitySensorInformationBinding
import app.config2.ResultHolder
import app.dialog2.MessageDialogFragment
import app.factory.SensorInformationViewModelFactory
import app.selbevia.SelbeViaHelper
import app.image.AppResourceIds
import app.image.LayoutIds
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setVisibilityOrHide
import app.util.ToastUtils
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel
import org.json.JSONObject

class SensorInformationActivity : BaseActivity2(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivitySensorInformationBinding

    companion object

    private val viewModel: SensorInformationViewModel by viewModels {
        // A missing extra yields 0, which onCreate treats as no vehicle.
        SensorInformationViewModelFactory(intent.getLongExtra("vehicle_id", 0L))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, LayoutIds.F)
        binding.lifecycleOwner = this@SensorInformationActivity
        // Runs before the zero-id check, so the deeplink's vehicle id reaches the view model
        // before vehicleId is tested.
        handleDeeplink()
        binding.viewModel = viewModel

        lifecycle.addObserver(viewModel)

        // The return stops the rest of setup, so no observers, list or load are started for a
        // finishing activity.
        if (viewModel.vehicleId == 0L) {
            ToastUtils.showGenericErrorToast()
            finish()
            return
        }

        binding.swipeRefresh.setOnRefreshListener(this)

        initializeChildActivityToolbar(getString(AppResourceIds.X8), true)

        observeLiveData()
        observeLoader()
        observeSensorIconClick()
        setupRecyclerView()

        // The first load shows the full loader, while a refresh passes false because the swipe
        // indicator already shows progress.
        loadSensors(isLoaderVisible = true)

        // Before any sensors are parsed, sensorDataList is null and only the title is set.
        updateVehicleTitle()
        viewModel.setSensorAdapterFragmentManager(supportFragmentManager)
    }

    override fun onRefresh() {
        // Setting both flags true marks a load in progress, and the loader stays until both flags
        // go back to false.
        viewModel.lastUpdatedLiveData.value = true
        viewModel.sensorDataLiveData.value = true
        binding.lastUpdatedTv.makeVisible()
        loadSensors(isLoaderVisible = false)
    }

    private fun handleDeeplink() {
        val deeplinkUrl = intent.data ?: return
        val host = deeplinkUrl.host ?: return
        // The deeplink is acted on only when the host contains one resource string and the path
        // contains another. A null path leaves the vehicle unchanged.
        if (host.contains(getString(AppResourceIds.g8)) &&
            deeplinkUrl.path?.contains(getString(AppResourceIds.p2)) == true
        ) {
            // A missing or non-numeric vehicle_id query parameter is passed on as 0.
            viewModel.updateVehicleOnDeeplink(deeplinkUrl.getQueryParameter("vehicle_id")?.toLongOrNull() ?: 0L)
        }
    }

    private fun loadSensors(isLoaderVisible: Boolean) {
        // The block runs once the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            binding.lastUpdatedTv.text = getString(AppResourceIds.qc)
            // When fetchSensorsDetails returns null, nothing is observed and sensorDataLiveData is
            // not reset by this call.
            viewModel.fetchSensorsDetails(isLoaderVisible)?.let {
                // Attach the observer only once, even when loading again on refresh
                if (!it.hasObservers()) {
                    it.observe(
                        this@SensorInformationActivity,
                        Observer { sensorResult: ResultHolder<JSONObject>? ->
                            binding.lastUpdatedTv.setGone()
                            handleSensorResponseCallback(sensorResult)
                            // Marks sensor data as done, once the list holds it. The loader hides
                            // once lastUpdatedLiveData is also false.
                            viewModel.sensorDataLiveData.value = false
                        }
                    )
                }
            }
        }
    }

    private fun handleSensorResponseCallback(sensorResult: ResultHolder<JSONObject>?) {

        // An error takes precedence, and any value that comes with it is ignored. A null result
        // leaves the current list untouched.
        if (sensorResult?.error != null) {
            ToastUtils.showErrorToast()
            return
        }
        sensorResult?.value?.let {
            viewModel.sensorDataList = SelbeViaHelper.parseSensors(it)
        }
    }

    private fun showSensorInfoDialog() {
        // The dialog appears only when the sensor, its name and its description are all non-null.
        // Otherwise the click does nothing.
        val sensor = viewModel.sensorData ?: return
        val title = sensor.sensorName ?: return
        val description = sensor.description ?: return

        val dialog =
            MessageDialogFragment.newInstance(title, description)
        dialog.show(
            supportFragmentManager,
            "sensor_info_dialog"
        )
    }

    private fun updateSensorList() {
        viewModel.sensorDataList?.let { sensors ->
            val layoutManager = viewModel.getGridLayoutManager(sensors.size)
            binding.sensorRecyclerView.layoutManager = layoutManager
            viewModel.vehicleSensorAdapter.apply {
                setVehicleNumber(viewModel.vehicle?.vehicleNumber)
                setSensors(sensors)
            }
        }
    }

    private fun updateVehicleTitle() {
        binding.vehicleTitle.text = viewModel.vehicle?.vehicleNumber
        updateSensorList()
    }

    private fun onLoadingFinished(isLastUpdatedLoading: Boolean?, isSensorDataLoading: Boolean?) {
        // Both flags must be exactly false, and null counts as still loading. For example, after a
        // refresh sets both flags true, a sensor result gives (true, false) and the loader stays.
        // A later false on lastUpdatedLiveData gives (false, false), which hides the loader and
        // redraws the title and list.
        if (isLastUpdatedLoading == false && isSensorDataLoading == false) {
            viewModel.showLoaderLiveData.value = false
            updateVehicleTitle()
        }
    }

    private fun observeLiveData() {

        val lastUpdatedLiveData = viewModel.lastUpdatedLiveData
        if (!lastUpdatedLiveData.hasObservers()) {
            // Each observer pairs its new value with the other flag's current value, so whichever
            // flag changes last triggers the finish.
            lastUpdatedLiveData.observe(this) { isUpdated ->
                onLoadingFinished(isUpdated, viewModel.sensorDataLiveData.value)
            }
        }

        val sensorDataLiveData = viewModel.sensorDataLiveData
        if (!sensorDataLiveData.hasObservers()) {
            sensorDataLiveData.observe(this) { isUpdated ->
                onLoadingFinished(viewModel.lastUpdatedLiveData.value, isUpdated)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.sensorRecyclerView.layoutManager =
            viewModel.getGridLayoutManager(0)
        binding.sensorRecyclerView.adapter = viewModel.vehicleSensorAdapter
        binding.sensorRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun observeLoader() {
        val showLoaderLiveData = viewModel.showLoaderLiveData
        if (!showLoaderLiveData.hasObservers()) {
            showLoaderLiveData.observe(this) { isVisible ->
                binding.llLoader.setVisibilityOrHide(
                    isVisible!!
                )
                // Hiding the loader also stops the swipe spinner, so a refresh ends when both
                // loads finish.
                if (!isVisible) {
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }
    }

    private fun observeSensorIconClick() {
        val sensorIconClickedLiveData = viewModel.sensorIconClickedLiveData
        if (!sensorIconClickedLiveData.hasObservers()) {
            sensorIconClickedLiveData.observe(this) { isSensorIconClicked ->
                if (isSensorIconClicked) {
                    showSensorInfoDialog()
                }
            }
        }
    }
}
