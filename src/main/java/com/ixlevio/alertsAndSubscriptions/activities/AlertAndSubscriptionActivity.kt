/*
 * Hosts the alerts and subscriptions navigation graph. onCreate inflates the layout, turns an
 * alert deep link into intent extras, sets the toolbar title, and then picks the start
 * destination. The deep-link step runs before the graph is set, so its extras reach the start
 * fragment as arguments. Back presses go to the topmost fragment in the nav host.
 */
package com.ixlevio.alertsAndSubscriptions.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity2
import app.base.BaseNavigationFragment
import databinding.ActivityAlertAndSubscriptionBinding
import app.ui.extensions.millisToSeconds
import app.ui.extensions.toMillisLong
import app.image.AppResourceIds
import app.image.NavigationResources
import app.image.ResourceIds
import app.util.DateTimeUtils
import alerts.subscriptions.AlertFiltersViewModel

class AlertAndSubscriptionActivity : BaseActivity2() {
    lateinit var binding: ActivityAlertAndSubscriptionBinding
    private val viewModel: AlertFiltersViewModel by viewModels()
    /**
     * Lazy because the NavHostFragment exists only after setContentView has inflated the layout.
     * The cast is unchecked, so another fragment type in that container throws.
     */
    private val navController by lazy {
        with(this.supportFragmentManager){
            (findFragmentById(ResourceIds.navHostFragment) as NavHostFragment).navController
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlertAndSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleDeepLinkIntent()
        initialiseToolbarValues()
        selectStartDestination()
    }

    private fun handleDeepLinkIntent() {
        // A launch without URI data, or whose host lacks the alert deep-link host string, stores
        // no extras, because a null comparison is not true.
        if (intent.data?.host?.contains(getString(AppResourceIds.alertDeepLinkHost)) == true) {
            storeAlertDeepLinkExtras(intent.data)
        }
    }

    private fun storeAlertDeepLinkExtras(data: Uri?) {
        if (data?.path?.contains(getString(AppResourceIds.alertDeepLinkPath)) == true) {
            // A missing or non-numeric timestamp or alert_id gives null.
            val timestamp = data.getQueryParameter("timestamp")?.toLongOrNull()
            intent.putExtra("key_alert_id", data.getQueryParameter("alert_id")?.toLongOrNull())
            intent.putExtra("key_event_id", data.getQueryParameter("event_id"))
            intent.putExtra("key_alert_title", data.getQueryParameter("alert_name"))
            intent.putExtra("key_selected_start_time", timestamp)
            // The end time converts the seconds timestamp to millis, passes it through
            // DateTimeUtils.getNextDayMillis and converts the result back to seconds. With no
            // timestamp it is 0L.
            intent.putExtra(
                "key_selected_end_time",
                timestamp?.toMillisLong()?.let { DateTimeUtils.getNextDayMillis(it).millisToSeconds() } ?: 0L
            )
        }
    }

    private fun selectStartDestination() {
        with(navController) {
            val navGraph = navInflater.inflate(NavigationResources.alertAndSubscriptionNavGraph)
            val entrySource = intent.extras?.getString("entry_source")
            // Missing extras, or an entry_source other than the two listed values, start at the
            // alerts list.
            val startDestinationId = when(entrySource){
                "create_subscription" -> ResourceIds.createSubscriptionFragment
                "alert_settings" -> ResourceIds.alertSettingsFragment
                else -> ResourceIds.alertsFragment
            }
            navGraph.setStartDestination(startDestinationId)
            // The intent's extras, including any deep-link extras stored above, become the start
            // destination's arguments.
            setGraph(navGraph, this@AlertAndSubscriptionActivity.intent.extras)
        }
    }

    override fun onBackPressed() {
        val fragmentContainerView = supportFragmentManager.findFragmentById(ResourceIds.navHostFragment)
        val navFragment = fragmentContainerView as? NavHostFragment
        // If the nav host has any child fragments, only the last one handles back, and only when
        // it is a BaseNavigationFragment. Otherwise the press does nothing.
        navFragment?.childFragmentManager?.fragments?.let {
            if (it.isNotEmpty()){
                (it.last() as? BaseNavigationFragment)?.finishIfNoBackStack()
                return
            }
        }
        // The default back behaviour runs only when there is no nav host or it has no child
        // fragments.
        super.onBackPressed()
    }

    private fun initialiseToolbarValues() {
        val title = getString(AppResourceIds.alertsAndSubscriptionsTitle)
        initializeChildActivityToolbar(title, true)
    }

    companion object
}
