/*
 * Hosts the helpdesk navigation graph in a child NavHostFragment and picks its start screen from
 * the launch arguments. onViewCreated first fetches the nav controller, then inflates the graph,
 * sets the start destination and passes it the same arguments. Back handling goes to the top
 * fragment of the nav host.
 */
package app.helpdesk

import accesscontrol.NavigationPermissionsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import app.base2.TrackedFragment
import app.binding.RadiusPicker
import app.dashboard.feature.FeatureGatingManager
import app.image.NavigationResources
import app.image.ResourceIds
import app.landing.Toggleable

internal class HelpdeskHostFragment : TrackedFragment(), Toggleable {

    companion object {
        /**
         * Read from the gates and permissions loaded for the signed-in user each time it is asked.
         * A null event counts as no manage permission.
         */
        private val managePermissionEnabled: Boolean get() =
            FeatureGatingManager.getInstance().isFeatureEnabled("support_v3") &&
                    NavigationPermissionsManager.getSupportIssuePermissions()?.manage ?: false

        /**
         * Arguments must be non-null, because navigateToHelpdesk calls requireArguments, which
         * throws on a null bundle.
         */
        fun newInstance(arguments: Bundle?) = HelpdeskHostFragment().apply { setArguments(arguments) }

        fun isManagePermissionEnabled(): Boolean = managePermissionEnabled
    }

    private var binding: RadiusPicker? = null
    private var navController: NavController? = null

    override fun getAnalyticsEventName(): String = "App_SideDraw_HelpDesk_click"

    // Lets the currently shown fragment inside the nav host decide whether it consumes back
    fun canHandleBack(): Boolean {
        val childFragment =
            childFragmentManager.findFragmentById(ResourceIds.helpdesk_navigation_host) as? NavHostFragment

        val insideFragment =
            childFragment?.childFragmentManager?.fragments?.lastOrNull() as? BaseNavigationFragment

        // Any missing link (no host, no child fragments, or a last fragment that is not a
        // BaseNavigationFragment) gives false, so back is not consumed.
        return insideFragment?.shouldInterceptBack() ?: return false
    }

    /**
     * This is recomputed on every call, so the toggle follows whichever fragment is currently on
     * top.
     */
    override fun isEnabled() = canHandleBack()

    override fun getScreenName(): String = "Helpdesk host screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RadiusPicker.inflate(layoutInflater)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are tied to the view; clearing them here lets onCreateView and
        // onViewCreated rebuild them for the next view.
        binding = null
        navController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first: navigateToHelpdesk reads navController, and while it is null that
        // whole chain does nothing.
        initNavController()
        navigateToHelpdesk()
    }

    private fun initNavController() {
        // Unlike the safe cast in canHandleBack, this cast throws if the layout has no
        // NavHostFragment under that id.
        val navHostFragment =
            childFragmentManager.findFragmentById(ResourceIds.helpdesk_navigation_host) as NavHostFragment

        navController = navHostFragment.navController
    }

    private fun navigateToHelpdesk() {
        navController?.navInflater
            ?.inflate(NavigationResources.helpdeskNavGraph)
            ?.apply {
                val isFromVehicle =
                    requireArguments().get("entry_source") == "source_vehicle_detail_screen"
                // the sign-in screen's FAQ (support_fragment "faq") starts on the FAQ sheet
                val isFaq = requireArguments().getString("support_fragment") == "faq"
                // The vehicle entry wins over the FAQ: entry_source "source_vehicle_detail_screen"
                // with support_fragment "faq" still starts at ticketFragment, and with neither the
                // start is ticketCategoryFragment.
                setStartDestination(
                    if (isFromVehicle) ResourceIds.ticketFragment
                    else if (isFaq) ResourceIds.faqFragment
                    else ResourceIds.ticketCategoryFragment
                )
            }
            ?.let {
                // The whole launch bundle becomes the arguments of the start destination.
                navController?.setGraph(it, requireArguments())
            }
        // the FAQ sheet is the sign-in screen's whole help screen: once it is closed, the screen goes back to the sign-in
        if (requireArguments().getString("support_fragment") == "faq") {
            (childFragmentManager.findFragmentById(ResourceIds.helpdesk_navigation_host) as NavHostFragment).childFragmentManager
                .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                        // This runs each time a direct child of the nav host stops; a null current
                        // destination means the nav controller has no screen left to show.
                        if (navController?.currentDestination == null) activity?.finish()
                    }
                }, false)
        }
    }
}
