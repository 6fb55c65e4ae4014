package swiperefresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A list screen with pull-to-refresh: onRefresh reloads, stopRefreshing ends the spinner once the data is in. */
interface SwipeRefreshFragment {
    fun getSwipeRefreshLayout(): SwipeRefreshLayout?

    fun onRefresh()

    fun stopRefreshing() {
        getSwipeRefreshLayout()?.isRefreshing = false
    }
}
