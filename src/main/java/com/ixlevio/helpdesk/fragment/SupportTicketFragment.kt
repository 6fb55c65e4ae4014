package com.ixlevio.helpdesk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import databinding.SupportTicketBinding
import com.ixlevio.R
import app.stepper.StepKey
import app.stepper.StepListener

class SupportTicketFragment : BaseNavigationFragment(), StepListener {

//    An object of type SupportTicketBinding is declared as nullable.

    private var binding: SupportTicketBinding? = null

//    A lazily initialized variable of type NavController named navController.

    private val navController: NavController by lazy {
        // Resolved once on first use, so it must not be read before the view holding the nav host
        // exists.
        val navHostFragment =
//            Find the NavHostFragment by its resource ID in the child fragment manager.
            childFragmentManager.findFragmentById(R.id.support_ticket_nav_host) as NavHostFragment
//            Retrieve the NavController from the found NavHostFragment.
        navHostFragment.navController
    }

//    This function populates the stepper by creating a list of StepKey objects and assigning it to the stepper view.

    private fun populateStepper() {
        val list = arrayListOf(
//            Create a list with two StepKey objects, one for each step.

            StepKey(0, getString(R.string.support_ticket_step_one)),
            StepKey(1, getString(R.string.support_ticket_step_two))
        )
//        Assign the list of steps to the stepper view.
        binding?.stepper?.setList(list)
    }

//    This function sets the navigation graph of the NavController and passes the current arguments to its start destination.

    private fun navigateToDestination() {
//        Set the navigation graph with the given arguments.
        navController.setGraph(
            R.xml.support_ticket_graph,
            requireArguments()
        )
    }

//    This function returns the screen title, which is set to "Support Ticket Fragment".

    override fun getScreenTitle(): String {
        return "Support Ticket Fragment"
    }

//    This function determines whether the back button should be intercepted or not. If the nested NavHostFragment has
//    child fragments, it delegates the interception to the last child fragment when that is a BaseNavigationFragment.
//    If that child does not intercept it, or there are no children, it calls the super implementation.

    override fun shouldInterceptBack(): Boolean {
        val fragments = (childFragmentManager.findFragmentById(R.id.support_ticket_nav_host) as? NavHostFragment)
            ?.childFragmentManager?.fragments
        // An empty list must return here because last() throws on it; a null list reaches super
        // through the null lastFragment.
        if (fragments != null && fragments.isEmpty()) {
            return super.shouldInterceptBack()
        }
        val lastFragment = fragments?.last() as? BaseNavigationFragment
        // Only an explicit true from the child intercepts; false or a non-BaseNavigationFragment
        // child defers to super.
        return if (lastFragment?.shouldInterceptBack() == true) true else super.shouldInterceptBack()
    }

//    This function moves the stepper to the previous step.

    override fun onPreviousStep() {
        // After onDestroyView binding is null, so step changes are ignored.
        binding?.stepper?.previousStep()
    }

//    This function is called when the fragment's view is ready. It populates the stepper, sets the activity title, and sets up the navigation.

    override fun onViewReady2() {
        populateStepper()
        setActivityTitle(getString(R.string.support_ticket_title))
        // requireArguments() throws without an arguments bundle; that bundle becomes the start
        // destination's arguments.
        navigateToDestination()
    }

//    This function advances the stepper to the next step.

    override fun onNextStep() {
        binding?.stepper?.nextStep()
    }

//    This function handles the back button when a vehicle ID is available. If the vehicle ID is non-zero,
//    it finishes the current activity. Otherwise, it calls the super back handling.

    fun handleVehicleBack() {
        // A missing "vehicle_id" reads as 0L, so only a non-zero id finishes the activity.
        if (requireArguments().getLong("vehicle_id", 0L) != 0L)
            requireActivity().finish() else super.shouldInterceptBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SupportTicketBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so no view references are held after the view is destroyed, since the fragment
        // can outlive it.
        binding = null

    }
}
