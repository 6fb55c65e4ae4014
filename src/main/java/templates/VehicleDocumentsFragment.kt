package templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseNavigationFragment
import app.base.BaseSearchFragment
import app.dashboard.feature.InAppNotificationManager
import app.image.LayoutIds
import app.image.NavigationResources
import app.image.ResourceIds
import com.ixlevio.documents.VehicleDocumentFragmentController
import com.ixlevio.documents.fragments.TemplateDocumentsListFragment as TemplateListFragment

class VehicleDocumentsFragment : BaseSearchFragment() {
    private var vehicleId: Long? = null
    private var documentController: VehicleDocumentFragmentController? = null
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navGraph: NavGraph


    /**
     * The id travels in arguments so it is still there when the fragment is recreated.
     */
    companion object {
        fun newInstance(vehicleId: Long): Fragment {
            val fragment: Fragment = VehicleDocumentsFragment()
            val args = Bundle()
            args.putLong("vehicle_id", vehicleId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs on every view creation and replaces any id set by onItemSelectionChanged with
        // the one from the arguments.
        vehicleId = requireArguments().getLong("vehicle_id")
        setHasOptionsMenu(true)
        return inflateContentView(inflater, container, LayoutIds.fragment_vehicle_documents)
    }

    override val query: String = "Documents"

    override fun onSearchView(searchView: SearchView) = Unit

    override fun onCustomViewInflated(rootView: View) {
        super.onCustomViewInflated(rootView)
        // Both the controller's reload callback and onResume re-run the selection with the current
        // vehicleId.
        val controller = VehicleDocumentFragmentController(rootView) {
            reloadVehicleDocuments()
        }
        lifecycle.addObserver(controller)
        documentController = controller
    }

    override fun onItemSelectionChanged(id: Long, isGroup: Boolean) {
        this.vehicleId = id
        // navHostFragment is only set in onViewCreated, so a call before that throws. Only the
        // first child is checked, and it is reconfigured only when it is a TemplateListFragment.
        if (!navHostFragment.childFragmentManager.fragments.isEmpty()) {
            val fragment = navHostFragment.childFragmentManager.fragments[0]
            if (fragment is TemplateListFragment) {
                configureTemplateList(fragment)
            }
        }
    }

    private fun configureTemplateList(fragment: BaseNavigationFragment) {
        // The entity type "vehicle" matches the graph arguments set in onViewCreated.
        fragment.onEntityRequested(vehicleId.toString(), "vehicle") {
            refreshDocuments()
        }
    }


    private fun refreshDocuments() {
        documentController?.showContent()
    }


    private fun reloadVehicleDocuments() {
        vehicleId?.let { onItemSelectionChanged(it, false) }
    }

    override fun getScreenName(): String = "Documents"

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed, refreshDocuments does nothing.
        documentController?.let { lifecycle.removeObserver(it) }
        documentController = null
    }

    override fun onPause() {
        super.onPause()
        // isPaused lets onResume reload only after a real pause, not on the first resume.
        isPaused = true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(ResourceIds.action_search)
        if (item != null) item.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            vehicleId?.let { onItemSelectionChanged(it, false) }
            isPaused = false
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain a NavHostFragment under nav_host_fragment, or this cast throws.
        navHostFragment = childFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment
        navGraph = navHostFragment.navController.navInflater
            .inflate(NavigationResources.documents_nav_graph)
        // vehicleId was already read in onCreateView, so entity_id holds the id from the
        // arguments.
        val args = Bundle().apply {
            putString("entity_type", "vehicle")
            putString("entity_id", vehicleId?.toString())
            putString("entry_source", "vehicle_details_to_per_template")
        }

        navHostFragment.navController.setGraph(
            navGraph,
            args
        )

    }

    private var isPaused: Boolean = false

    override fun startObserving() {
        super.startObserving()
        if (InAppNotificationManager.INSTANCE.shouldShowOnScreen(8)) {
            showInAppFragment("Documents")
        } else {
            dismissInAppIfAllowed()
        }
    }
}
