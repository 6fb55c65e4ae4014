package com.ixlevio.syleTia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNavigationFragment
import app.compose.ComposableRunner
import app.injection2.AppComponentHolder
import app.onboard.DeviceCategoryListViewModel
import app.onboard.DeviceVerificationViewModel
import app.provider.ActivityNavigator
import app.syletia.di.AddDeviceFragmentComposables
import com.ixlevio.R
import scanner.ScanListener

/**
 * Adding a device: the device types (each row opens how to install it) and, in the add-device screens,
 * scanning the device's code; once the code is verified, the step to its vehicle.
 */
class AddDeviceFragment : BaseNavigationFragment() {
    lateinit var viewModelFactory: ActivityNavigator
    lateinit var navigator: dagger.Lazy<ActivityNavigator>

    private val verification: DeviceVerificationViewModel by activityViewModels()
    private val categories: DeviceCategoryListViewModel by viewModels()

    override fun getScreenTitle(): String = "Add Device Fragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.add_device, container, false)

    override fun onViewReady2() {
        val view = requireView()
        ComposableRunner.setContent(view.findViewById<ComposeView>(R.id.add_device_header), AddDeviceFragmentComposables.INSTANCE.contentLambda)
        ComposableRunner.setContent(view.findViewById<ComposeView>(R.id.add_device_footer), AddDeviceFragmentComposables.INSTANCE.secondLambda)
        view.findViewById<RecyclerView>(R.id.device_category_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categories.adapter
        }
        categories.result.observe(viewLifecycleOwner) { categories.adapter.setData(it.data?.deviceCategoryList.orEmpty()) }
        categories.loadDeviceCategories()

        // the scanner is a step of the add-device screens only; the installation guide's device choice has none
        val scanning = requireActivity() is ScanListener
        val verified = verification.message == "Verified Device View"
        // back from the scanner, whose title the screen still carries
        if (scanning) setActivityTitle(getString(R.string.add_device_title))
        view.findViewById<View>(R.id.scan_device_button).apply {
            isVisible = scanning
            setOnClickListener { navigateTo(R.id.openDeviceScanner, Bundle()) }
        }
        view.findViewById<View>(R.id.continue_button).apply {
            isVisible = scanning && verified
            setOnClickListener { navigateTo(R.id.openAddDeviceToVehicle, Bundle()) }
        }
        view.findViewById<TextView>(R.id.add_device_message).text = when {
            verified -> getString(R.string.device_verified, verification.serialNumber)
            scanning -> verification.result.value?.second?.message ?: getString(R.string.add_device_prompt)
            else -> getString(R.string.select_device_prompt)
        }
    }
}
