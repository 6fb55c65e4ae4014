package com.ixlevio.syleTia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNavigationFragment
import app.compose.ComposableRunner
import app.injection2.AppComponentHolder
import app.onboard.InstallDeviceGuideViewModel
import app.provider.ActivityNavigator
import app.syletia.di.InstallDeviceGuideComposables
import com.ixlevio.R

/** How to install a device of the category that the screen was opened with: its steps, in order. */
class InstallDeviceGuideFragment : BaseNavigationFragment() {
    lateinit var viewModelFactory: ActivityNavigator
    lateinit var navigator: dagger.Lazy<ActivityNavigator>

    private val viewModel: InstallDeviceGuideViewModel by viewModels()

    override fun getScreenTitle(): String = "Install Device Guide Fragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppComponentHolder.getInstance().getCommonComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.install_device_guide, container, false)

    override fun onViewReady2() {
        val view = requireView()
        ComposableRunner.setContent(view.findViewById<ComposeView>(R.id.install_guide_header), InstallDeviceGuideComposables.INSTANCE.contentLambda)
        view.findViewById<RecyclerView>(R.id.install_guide_rv).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = viewModel.adapter
        }
        setActivityTitle(arguments?.getString("install device type") ?: getString(R.string.install_device_card_title))
        viewModel.result.observe(viewLifecycleOwner) {
            viewModel.adapter.setData(it.installDeviceGuideData?.deviceInstallationGuideInstructions.orEmpty())
        }
        viewModel.deviceCategory = arguments?.getString("device category")
        viewModel.deviceCategory?.let { viewModel.loadInstallGuide(it) }
    }
}
