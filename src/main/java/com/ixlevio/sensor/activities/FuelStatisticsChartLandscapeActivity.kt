/*
 * Shows a landscape fuel chart built from the statistics passed in the launching intent under
 * "fuel_statistic". onCreate binds the layout to the view model, hides the status bar and makes
 * the chart title close the screen. It then hands the intent data to the view model, fills the
 * legend and starts the load, in that order, so responseData is set before refreshFromResponse
 * runs. The load runs refreshFromResponse on a background dispatcher. When it has finished, the
 * chart is drawn on the main thread from the view model's sensor, refuel and theft entries and
 * their timestamps.
 */
package com.ixlevio.sensor.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity2
import app.binding.FuelStatisticsChartLandscapeBinding
import app.binding.ItemChartLegendBinding
import app.image.AppResourceIds
import app.image.DrawableIds
import app.image.LayoutIds
import app.ui.extensions.hideStatusBar
import app.ui.extensions.setDrawableEnd
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FuelStatisticsChartLandscapeActivity : BaseActivity2() {

    private lateinit var binding: FuelStatisticsChartLandscapeBinding

    private val viewModel: FuelStatisticsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<FuelStatisticsChartLandscapeBinding>(
            this,
            LayoutIds.q
        )

        hideStatusBar(this)

        binding.lifecycleOwner = this@FuelStatisticsChartLandscapeActivity
        binding.viewModel = viewModel

        lifecycle.addObserver(viewModel)

        initializeChildActivityToolbar(getString(AppResourceIds.I5), true)

        binding.chartLayout.title.setDrawableEnd(DrawableIds.I0)
        // The title acts as the close control, so tapping it ends this activity.
        binding.chartLayout.title.setOnClickListener { finish() }

        loadStatisticsFromIntent()
        populateLegend()
        launchStatisticsLoad()
    }

    private fun loadStatisticsFromIntent() {
        // getParcelableExtra returns null when the extra is absent, and the view model then
        // receives null.
        val statistics = intent.getParcelableExtra<FuelStatisticResponseData>("fuel_statistic")
        viewModel.responseData = statistics
    }

    private fun populateLegend() {
        // Clearing first keeps the legend from holding duplicate items if it is ever filled again.
        binding.chartLayout.legendContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        // Each item is inflated with attachToRoot false, so the addView at the end of the loop is
        // the only place it joins the container.
        viewModel.chartBuilder.getFuelLegendItems(this).forEach { model ->
            val itemBinding = ItemChartLegendBinding.inflate(
                inflater,
                binding.chartLayout.legendContainer,
                false
            )
            itemBinding.legendText.text = model.chartName
            itemBinding.legendText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                model.legendDrawable,
                null,
                null,
                null
            )
            binding.chartLayout.legendContainer.addView(itemBinding.root)
        }
    }

    private fun launchStatisticsLoad() {
        // Prepare the chart data off the main thread, then draw it on the main thread
        lifecycleScope.launch {
            // The coroutine belongs to the activity's lifecycle, so if the activity is destroyed
            // before the refresh ends, the coroutine is cancelled and renderChart is skipped.
            async(Dispatchers.Default) {
                viewModel.refreshFromResponse()
            }.await()
            renderChart()
        }
    }

    /**
     * Called only after the background refresh has completed, so it reads the view model's entry
     * lists as they stand after that refresh.
     */
    private fun renderChart() {
        viewModel.chartBuilder.drawFuelChart(
            context = this,
            fuelEntries = viewModel.sensorEntries,
            refuelEntries = viewModel.refuelEntries,
            fuelTheftEntries = viewModel.theftEntries,
            allEventsMap = viewModel.entryTimestamps,
            combinedChart = binding.chartLayout.fuelChart
        )
    }
}
