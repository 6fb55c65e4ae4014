package app.ui.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A home tab with pull-to-refresh: the home calls onTabSelected when the tab is chosen.
 */
public interface SwipeRefreshHost {
    SwipeRefreshLayout getSwipeRefreshLayout();

    void onRefresh();

    void onTabSelected();
}
