/*
 * Embeds its own nav host for a two-step add-device flow: a stepper with two labelled steps sits
 * above a nested graph that receives this fragment's arguments. Child screens drive the stepper
 * through StepListener by calling onNextStep and onPreviousStep. A back press that the activity
 * forwards to finishIfNoBackStack is passed further down to the nested host's top fragment. The
 * binding lives from onCreateView to onDestroyView.
 */
package com.ixlevio.syleTia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import binding.AddDeviceToVehicleBinding
import app.image.AppResourceIds
import app.image.NavigationResources
import app.image.ResourceIds
import app.stepper.StepKey
import app.stepper.StepListener

class AddDeviceToVehicleFragment : BaseNavigationFragment(), StepListener {

    private var binding: AddDeviceToVehicleBinding? = null
    private val navController: NavController by lazy {
        findNavController()
    }

    override fun getScreenTitle(): String {
        return "Add Device To Vehicle Fragment"
    }

    /**
     * Uses childFragmentManager because this nav host is nested in the fragment's own layout, so
     * it can be found only after onCreateView.
     */
    private fun findNavController(): NavController {
        val navHostFragment = (
                childFragmentManager.findFragmentById(ResourceIds.addDeviceNavHost)
                        as NavHostFragment
                )
        return navHostFragment.navController
    }

    private fun setupStepper() {
        // Step ids 0 and 1 follow display order, and nextStep and previousStep move between them.
        val list =
            arrayListOf(
                StepKey(0, getString(AppResourceIds.stepOneTitle)),
                StepKey(1, getString(AppResourceIds.stepTwoTitle))
            )
        binding?.stepper?.setList(list)
    }

    override fun finishIfNoBackStack() {
        val fragmentManager = childFragmentManager
        val navHostFragment = fragmentManager.findFragmentById(ResourceIds.addDeviceNavHost) as NavHostFragment
        val fragments = navHostFragment.childFragmentManager.fragments
        // With no nested child fragments, the base class's back handling applies.
        if (fragments.isEmpty()) {
            super.finishIfNoBackStack()
            return
        }

        // The visible child fragment handles the back press
        val activeFragment = fragments.last()
        // Other fragment types leave the back press unhandled.
        if (activeFragment is BaseNavigationFragment) {
            activeFragment.finishIfNoBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddDeviceToVehicleBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * The stepper list and title are set before the nested graph is attached at the end.
     */
    override fun onViewReady2() {
        setupStepper()
        setActivityTitle(getString(AppResourceIds.addDeviceTitle))
        navigateToNextStep()
    }

    private fun navigateToNextStep() {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments; the bundle becomes the nested start destination's arguments.
        navController.setGraph(NavigationResources.addDeviceToVehicleGraph, requireArguments())
    }

    override fun onNextStep() {
        binding?.stepper?.nextStep()
    }

    override fun onPreviousStep() {
        binding?.stepper?.previousStep()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Forwards this fragment's own arguments to the device list destination and, like
     * navigateToNextStep, throws if none were supplied.
     */
    fun openDeviceList() = navigateTo(ResourceIds.deviceListDestination, requireArguments())
}
