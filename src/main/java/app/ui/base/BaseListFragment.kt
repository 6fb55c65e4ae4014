/*
 * Base list fragment that connects an optional SwipeRefreshLayout to onRefresh and lets callers
 * show or clear its spinner. Each spinner and listener change is launched with launchWhenStarted,
 * so it waits until the fragment is at least started. With the default null layout, these calls do
 * nothing.
 */
package app.ui.base

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseLegacyFragment
import app.base2.Refreshable
import com.ixlevio.newNavigation.landing.LandingActivity

abstract class BaseListFragment : BaseLegacyFragment(), Refreshable {
    private var menu: Menu? = null

    val navigationActivity: LandingActivity?
        get() {
            // requireActivity throws if the fragment is not attached, so this getter must only be
            // read while attached.
            val activity = requireActivity()
            return if (activity is LandingActivity) {
                activity
            } else {
                null
            }
        }

    open fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    open fun shouldRefreshOnCreate(): Boolean {
        return true
    }

    open fun onRefresh() {
        // Override in subclasses
    }

    override fun refresh() {
        lifecycleScope.launchWhenStarted {
            // Ends a refresh by hiding the spinner, but only if it is showing.
            getSwipeRefreshLayout()?.takeIf { it.isRefreshing }?.isRefreshing = false
        }
    }

    open fun setupRefreshListener() {
        lifecycleScope.launchWhenStarted {
            getSwipeRefreshLayout()?.setOnRefreshListener {
                onRefresh()
            }
        }
    }

    open fun startRefreshing() {
        lifecycleScope.launchWhenStarted {
            getSwipeRefreshLayout()?.isRefreshing = true
        }
    }

    override fun onSearchView(searchView: SearchView) {
        // Override in subclasses
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        this.menu = menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses that return false get no swipe listener unless they call setupRefreshListener
        // themselves.
        if (shouldRefreshOnCreate()) {
            setupRefreshListener()
        }
    }
}
