/*
 * Shows the fault list of one vehicle, whose id is read from the launching intent. onCreate
 * inflates the binding and sets the toolbar, then starts two independent paths. One is a coroutine
 * that fills in the vehicle number. The other observes LiveData from the view model, and its
 * results drive the loading, list and empty-state visibility. Each result that fills the list also
 * writes the fault count back into the vehicle record returned by VehicleManager. Binding and
 * adapter are nulled in onDestroy, so every view access goes through safe calls.
 */
package com.ixlevio.vehicle1.activity

import app.vehicle.adapters.DtcFaultsAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity2
import com.ixlevio.vehicle1.model.VehicleDtcFaultsResponse
import databinding.VehicleFaultsDetailBinding
import app.ui.extensions.animateVisibility
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.injection6.VehicleManager
import app.image.AppResourceIds
import app.config2.ResultHolder
import app.util.ToastUtils
import vehicle.viewmodel.VehicleFaultViewModel

class VehicleFaultsDetailActivity : BaseActivity2() {

    private var binding: VehicleFaultsDetailBinding? = null

    private val viewModel: VehicleFaultViewModel by viewModels()
    private var faultsAdapter: DtcFaultsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VehicleFaultsDetailBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val title = getString(AppResourceIds.faultsTitle)
        initializeChildActivityToolbar(title, true)

        loadVehicleNumber()
        observeFaults()
    }

    private fun observeFaults() {
        // With no usable vehicle id nothing is requested and the loading layout is never made
        // visible.
        getVehicleId()?.let {
            binding?.loadingLayout?.makeVisible()
            val faults = viewModel.getVehicleFault(it)
            // Skip attaching when the LiveData is already being observed
            if (!faults.hasObservers()) {
                faults.observe(this@VehicleFaultsDetailActivity) {
                    handleFaultsResponse(it)
                }
            }
        }
    }

    /**
     * Value and error are handled independently, so a holder carrying both would first fill the
     * list, then switch to the empty state and show the toast.
     */
    private fun handleFaultsResponse(it: ResultHolder<VehicleDtcFaultsResponse>) {
        binding?.loadingLayout?.setGone()
        it.value?.let { response ->
            // A null success flag still shows the list
            if (response.success == false) {
                showEmptyState(true)
            } else if (response.success == true && response.faultList.isNullOrEmpty()) {
                showEmptyState(true)
            } else {
                setupRecyclerView()
                showFaultCount(it.value?.faultList?.size)
                faultsAdapter?.setFaultList(it.value?.faultList)
                // Shown once the rows are in, as the list is sized from its content.
                showEmptyState(false)
            }
        }
        it.error?.let { error ->
            showEmptyState(true)
            ToastUtils.showShortToast(error.message)
        }
    }

    private fun getVehicleId(): Long? {
        // getLongExtra returns 0 when the extra is missing, so 0 is treated as no id and mapped to
        // null.
        return intent?.getLongExtra("vehicle_id", 0L)?.takeIf { it != 0L }
    }

    private fun setupRecyclerView() {
        binding?.faultsRecyclerView?.layoutManager = LinearLayoutManager(this)
        // The adapter is kept across results, so a repeated emission only replaces its list.
        if (faultsAdapter == null) {
            faultsAdapter = DtcFaultsAdapter()
        }
        binding?.faultsRecyclerView?.adapter = faultsAdapter
    }

    private fun loadVehicleNumber() {
        // Suspends on the VehicleManager lookup once started; a null vehicle record leaves the
        // text set to null.
        lifecycleScope.launchWhenStarted {
            getVehicleId()?.let { vehicleId ->
                binding?.vehicleNumberText?.text = VehicleManager.getInstance()
                    .getVehicleDataById(vehicleId).await()?.vehicleNumber
            }
        }
    }

    private fun showEmptyState(isEmpty: Boolean) {
        binding?.faultsRecyclerView?.animateVisibility(!isEmpty)
        binding?.emptyStateText?.animateVisibility(isEmpty)
    }

    private fun showFaultCount(faultCount: Int?) {
        // The count update runs asynchronously and may land after the list is shown; a null count
        // is stored as 0.
        lifecycleScope.launchWhenStarted {
            getVehicleId()?.let { vehicleId ->
                VehicleManager.getInstance()
                    .getVehicleDataById(vehicleId).await()?.dtcFaultCount = faultCount ?: 0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view and adapter references after destruction; any later access through the
        // safe calls does nothing.
        binding = null
        faultsAdapter = null
    }

}
