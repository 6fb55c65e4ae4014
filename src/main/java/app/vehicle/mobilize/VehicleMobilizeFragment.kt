/*
 * Shows a bottom sheet through which one vehicle can be mobilized or unmobilized, and which
 * displays the vehicle's current state. newInstance puts the vehicle id into the arguments; once
 * the view is created, loadVehicle fetches that vehicle, stores it in the view model, wires the
 * click listeners and renders the texts and button state. A background event-bus subscription
 * reloads the vehicle whenever an update event for the same id arrives. Because every binding
 * access is null-safe, updates that arrive after onDestroyView clears the binding do nothing.
 */
package app.vehicle.mobilize

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.VehicleMobilizeBinding
import app.bottomsheet.BaseBottomSheetFragment
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.LayoutIds2
import app.injection6.VehicleManager
import app.ui.extensions.capitalizeWords
import app.ui.extensions.makeVisible
import app.ui.extensions.registerEventBus
import app.ui.extensions.setGone
import app.ui.extensions.toLowerCaseLocalized
import app.ui.extensions.unregisterEventBus
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.launch
import obbetix.logs.VehicleObbetixLogsFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleMobilizeFragment : BaseBottomSheetFragment() {

    private val viewModel by viewModels<ProgressDialog2>()
    private var binding: VehicleMobilizeBinding? = null
    /**
     * Set from outside through setOnDestroyCallback and run once when the view is destroyed.
     */
    private var onDestroyCallback: (() -> Unit)? = null

    override fun getThemeResId() = 0

    override fun getLayoutResId() = LayoutIds2.fragmentVehicleMobilize

    companion object VehicleMobilizeFragmentFactory {

        fun newInstance(id: Long) = VehicleMobilizeFragment().apply {
            // loadVehicle and showMobilizeLogs read this key with requireArguments(), so the
            // fragment has to be created through this factory.
            arguments = Bundle().apply { putLong("vehicle_id", id) }
        }
    }

    //Setting up the UI Elements
    @SuppressLint("StringFormatInvalid")
    private fun updateMobilizeUi() {
        // A vehicle that is null or has isMobilized null counts as not mobilized and gets the
        // mobilize texts and colours.
        if (viewModel.vehicle?.isMobilized == true) {

            binding?.titleText?.text = getString(AppResourceIds.mobilizedTitle)

            binding?.descriptionText?.text =
                getString(
                    AppResourceIds.actionDescriptionFormat,
                    getString(AppResourceIds.mobilizedAction).toLowerCaseLocalized()
                )

            binding?.actionButton?.setResourceIds(
                ColorRes.mobilizedPrimaryColor,
                ColorRes.mobilizedSecondaryColor,
                AppResourceIds.mobilizedAction,
                AppResourceIds.mobilizedActionAlt
            )
        } else {
            binding?.titleText?.text = getString(AppResourceIds.notMobilizedTitle)

            binding?.descriptionText?.text =
                getString(
                    AppResourceIds.actionDescriptionFormat,
                    getString(AppResourceIds.notMobilizedAction).toLowerCaseLocalized()
                )

            binding?.actionButton?.setResourceIds(
                ColorRes.notMobilizedPrimaryColor,
                ColorRes.notMobilizedSecondaryColor,
                AppResourceIds.notMobilizedAction,
                AppResourceIds.notMobilizedActionAlt
            )
        }
        // A status of 0 hides the progress view; any other value, including null when no vehicle
        // is loaded, shows the progress state.
        if (viewModel.vehicle?.mobilizationRequestStatus != 0) {
            binding?.actionButton?.setViewForState("Progress State")
            binding?.progressView?.makeVisible()

        } else {
            binding?.progressView?.setGone()
        }
        binding?.vehicleNumberText?.text =
            getString(
                AppResourceIds.vehicleNumberFormat,
                getString(AppResourceIds.vehicleLabel),
                viewModel.vehicle?.vehicleNumber
            )
        binding?.footerText?.text = getString(AppResourceIds.dismissLabel).capitalizeWords()
    }

    //Setting up the click listeners.
    private fun setupClickListeners() {
        binding?.logsView?.setOnClickListener { showMobilizeLogs() }
        binding?.actionButton?.setClickListener {
            // The action picked depends on the currently loaded state, and the progress state is
            // shown right away, before the request finishes.
            if (viewModel.vehicle?.isMobilized == true) viewModel.unmobilizeVehicle() else viewModel.mobilizeVehicle()
            binding?.actionButton?.setViewForState("Progress State")
            binding?.progressView?.makeVisible()
        }
        binding?.footerText?.setOnClickListener { navigateBack() }
    }

    //Loading the vehicle data from the args and rendering the UI.
    private fun loadVehicle() {
        // lifecycleScope launches on the main dispatcher, so the UI updates run on the main thread
        // even when the bus event that triggers a reload arrives on a background thread.
        lifecycleScope.launch {
            val vehicleId = requireArguments().getLong("vehicle_id")
            VehicleManager.getInstance().getVehicleDataById(vehicleId).await().let { result ->
                viewModel.vehicle = result
                // Listeners are wired only after the vehicle has loaded, so the action button
                // cannot act on a null vehicle.
                setupClickListeners()
                updateMobilizeUi()
            }
        }
    }

    fun showMobilizeLogs() {
        VehicleObbetixLogsFragment.FACTORY.newInstance(requireArguments().getLong("vehicle_id"))
            .show(childFragmentManager, "Mobilize Logs Dialog Tag")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VehicleMobilizeBinding.inflate(layoutInflater)
        binding?.composeView?.setContent(VehicleMobilizeComposables.content())
        setRootView(binding?.root)
        // Registered here and unregistered in onDestroyView, so update events are received only
        // while the view exists.
        registerEventBus(this)
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        onDestroyCallback?.invoke()
        // Cleared after use so that the callback runs at most once for each time it is set.
        onDestroyCallback = null
        // Clearing the binding turns the null-safe UI updates from later loads or events into
        // no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVehicle()
    }

    fun setOnDestroyCallback(onDestroyCallBack: () -> Unit) {
        onDestroyCallback = onDestroyCallBack
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun subscribeVehicleUpdateEvent(event: BaseEvent) {
        when (event.message) {
            "notify_single_vehicle_updated_success" -> {
                val vehicleData = event.`object` as? VehicleDataModel
                // Ids are compared as strings, so a vehicle id of 42 matches a uniqueId of "42";
                // if the cast fails while no vehicle is loaded, both sides are null and a reload
                // still happens.
                if (vehicleData?.uniqueId == viewModel.vehicle?.id?.toString()) {
                    loadVehicle()
                }
            }
        }
    }
}
