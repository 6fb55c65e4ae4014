/*
 * Hosts the two report lists behind a two-tab bar and a swipe-refresh layout, swapping one child
 * at a time into a shared container through a fragment controller. onViewCreated wires things in a
 * fixed order: tab listener, child fragments, controller, then a click on the first tab, so that
 * onValueChanged can place a list using objects that already exist. A swipe refresh goes to
 * whichever child matches the selected tab. The result launcher registered here is lent to the
 * report list for the generation screen; an OK result, like the sticky deep link event, clicks the
 * second tab and refreshes the generated list.
 */
package com.ixlevio.newReports.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.common.controller.LocoFragmentController
import databinding.ReportsTabBinding
import deeplink.DeeplinkEvent
import app.ui.extensions.registerEventBus
import app.ui.extensions.unregisterEventBus
import listener.ValueChangeListener
import app.dashboard.feature.InAppNotificationManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import accesscontrol.NavigationPermissionsManager
import app.image.ResourceIds
import app.base2.TrackedFragment

class ReportsTabFragment :
    TrackedFragment(),
    ValueChangeListener {

    private var binding: ReportsTabBinding? = null
    private var controller: LocoFragmentController? = null
    /**
     * Cleared in onDestroy, whereas generatedReportsFragment is cleared in onDestroyView;
     * initFragments creates both again for each new view.
     */
    private var reportListFragment: ReportListFragment? = null
    private var generatedReportsFragment: RecentGeneratedReportFragment? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    companion object ReportsTabFragmentFactory {
        fun newInstance() = ReportsTabFragment()
        /**
         * Permissions that are null, or isReadable being null or false, both give false.
         */
        fun isReadPermitted(): Boolean {
            val readAccess = NavigationPermissionsManager.getReportPermissions()
            return readAccess?.isReadable == true
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun onRefresh() {
        // Any other value, including null once the binding is gone, sends the refresh to the
        // generated reports list.
        if (binding?.tabLayout?.selectedTabIndex == 0) {
            reportListFragment?.refreshReports()
        } else {
            generatedReportsFragment?.refreshReports()
        }
    }

    override fun getAnalyticsEventName(): String = ""

    fun getResultLauncher() = resultLauncher

    private fun setupController() {
        // Taking the previous controller off the lifecycle first means a recreated view does not
        // leave an older controller still observing.
        controller?.let { lifecycle.removeObserver(it) }
        controller = LocoFragmentController(childFragmentManager).also {
            lifecycle.addObserver(it)
        }
    }

    private fun initFragments() {
        reportListFragment = ReportListFragment.newInstance()
        generatedReportsFragment = RecentGeneratedReportFragment.newInstance()
    }

    private fun registerResultLauncher() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // A canceled result, or any other code, changes nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            refreshTabLayout()
            generatedReportsFragment?.refreshReports()
        }
    }

    private fun resetTabs() {
        binding?.tabLayout?.clickTabOne()
    }

    private fun attachTabListener() {
        binding?.tabLayout?.setTabClickListener(this)
    }

    private fun openInitialTab() {
        if (InAppNotificationManager.INSTANCE.shouldShowOnScreen(3)) {
            showInAppFragment("Reports Tab")
        } else {
            dismissInAppIfAllowed()
        }
    }

    fun refreshTabLayout() {
        // Held until STARTED, so a result or deep link that arrives while the fragment is stopped
        // switches the tab on return.
        lifecycleScope.launchWhenStarted {
            binding?.tabLayout?.clickTabTwo()
        }
    }

    /**
     * The other child is removed and the tab's list put in its place, so the container holds one
     * list at a time, tagged by its index; a tap on the shown tab keeps it. Indexes other than 0
     * and 1 are ignored.
     */
    override fun onValueChanged(index: Int) {
        when (index) {
            0 -> {
                refresh()
                controller?.removeFragment(generatedReportsFragment)
                // A removed list comes back as a new one: the old one's view model was cleared with it.
                if (reportListFragment?.isAdded != true) reportListFragment = ReportListFragment.newInstance()
                controller?.replaceFragment(
                    reportListFragment,
                    ResourceIds.fragment_container,
                    index.toString(),
                    false
                )
            }

            1 -> {
                refresh()
                controller?.removeFragment(reportListFragment)
                if (generatedReportsFragment?.isAdded != true) generatedReportsFragment = RecentGeneratedReportFragment.newInstance()
                controller?.replaceFragment(
                    generatedReportsFragment,
                    ResourceIds.fragment_container,
                    index.toString(),
                    false
                )
            }
        }
    }

    override fun getScreenName(): String = "App_REPORTS_Mainpage"

    override fun getScreenClass(): String = "Home"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReportsTabBinding.inflate(inflater, container, false)
        // Registered for the life of the view and unregistered in onDestroyView; EventBus delivers
        // sticky events posted earlier as soon as registration happens.
        registerEventBus(this)
        return binding?.root
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeeplinkStickEventReceived(deepLinkingEventBus: DeeplinkEvent) {
        // Only this message is acted on; any other DeeplinkEvent stays sticky.
        if (deepLinkingEventBus.message == "open_recent_generated_tab") {
            refreshTabLayout()
            // Removing it stops the next registration, such as a recreated view, from switching
            // the tab a second time.
            EventBus.getDefault().removeStickyEvent(deepLinkingEventBus)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller = null
        reportListFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        binding = null
        generatedReportsFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openInitialTab()
        attachTabListener()
        initFragments()
        setupController()
        // Must come after the listener, fragments and controller are in place, since tab selection
        // goes through onValueChanged.
        resetTabs()
        // getResultLauncher returns null until this has run.
        registerResultLauncher()
    }
}
