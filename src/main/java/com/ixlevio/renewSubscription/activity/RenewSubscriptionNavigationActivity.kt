/*
 * Hosts the renew-subscription navigation graph under a toolbar and picks its first screen from
 * the "entry_source" intent extra. onCreate inflates the layout, sets the toolbar and then builds
 * the graph, in that order. The nav controller is looked up lazily, so it is only resolved after
 * setContentView has added the host fragment. The same extras are handed to the start destination
 * as its arguments.
 */
package com.ixlevio.renewSubscription.activity

import O8.RenewSubscriptionNavigationBinding
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.ImagePickerActivity as BaseAttachmentActivity
import com.ixlevio.R

class RenewSubscriptionNavigationActivity : BaseAttachmentActivity() {
    /**
     * Lazy so the lookup waits until setupNavGraph; before the layout is inflated, the find
     * returns null and the cast would throw.
     */
    private val navController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RenewSubscriptionNavigationBinding.inflate(layoutInflater).root)
        val title = getString(R.string.renew_subscription_title)
        setupToolbar(title, true)
        setupNavGraph()
    }

    private fun setupNavGraph() {
        val navGraph = navController.navInflater.inflate(R.xml.renew_subscription_nav_graph)
        val bundle = intent.extras
        // The start destination depends on where this screen was opened from
        val startDestination: Int
        if (bundle != null) {
            val entrySource = bundle.getString("entry_source")
            // For example, "order_list" starts at orderListFragment, while a missing key (null) or
            // an unknown value falls to defaultStartFragment.
            when(entrySource) {
                "renew_subscription" -> {
                    startDestination = R.id.renewSubscriptionFragment
                }
                "order_list" -> {
                    startDestination = R.id.orderListFragment
                }
                "order_detail" -> {
                    startDestination = R.id.orderDetailFragment
                }
                else -> {
                    startDestination = R.id.defaultStartFragment
                }
            }
        } else {
            startDestination = R.id.defaultStartFragment
        }
        // This must be set before setGraph, since the graph starts at whatever destination it
        // holds when attached.
        navGraph.setStartDestination(startDestination)
        navController.setGraph(navGraph, intent.extras)
    }

    private fun findNavController(): NavController {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    companion object
}
