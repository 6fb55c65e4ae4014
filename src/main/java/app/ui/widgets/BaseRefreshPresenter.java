/*
 * Base presenter for a pull-to-refresh screen. It looks up a SwipeRefreshLayout, a ProgressBar and
 * an empty-state TextView in the given view, starts in the loading state and sends swipe gestures
 * to the subclass's onRefresh. showLoading and showContent switch between the progress bar and the
 * refreshing content. The EventBus register and unregister calls each check the current
 * registration first.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.image.AppResourceIds;
import app.image.ResourceIds;

import db.SnackbarWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.eventbus2.BaseEventBusSubscriber;

import org.greenrobot.eventbus.ThreadMode;

abstract public class BaseRefreshPresenter {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ProgressBar progressBar;
    protected TextView emptyText;
    protected SnackbarWrapper errorSnackbar;
    /**
     * Kept from the view so showErrorSnackbar can load its strings.
     */
    private final Context context;

    abstract public void onRefresh();

    /**
     * The view must contain all three ids, because showInitialLoading and bindRefreshListener use
     * these fields straight away.
     */
    public BaseRefreshPresenter(View view) {
        context = view.getContext();

        swipeRefreshLayout = view.findViewById(ResourceIds.swipe_refresh_layout);
        progressBar = view.findViewById(ResourceIds.progress_bar);
        emptyText = view.findViewById(ResourceIds.tv_empty);

        showInitialLoading();
        bindRefreshListener();
    }

    private void bindRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    protected void showErrorSnackbar(View rootView) {
        // Any exception while building the snackbar is dropped, which leaves errorSnackbar as it
        // was.
        try {
            errorSnackbar =
                    new SnackbarWrapper(
                            rootView,
                            this.context.getString(AppResourceIds.error),
                            this.context.getString(AppResourceIds.log),
                            this.context.getString(AppResourceIds.retry));
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeRefreshEvents(BaseEventBusSubscriber baseEventBusSubscriber) {
        throw new NullPointerException();
    }

    /**
     * Registers at most once however often it is called; unregisterEventBus2 is the matching call.
     */
    public void registerEventBus() {
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus2() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void showInitialLoading() {
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the refresh layout while setting its refreshing flag, so a later showContent reveals
     * it and clears the flag; the empty text is hidden in both states.
     */
    public void showLoading() {
        emptyText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
    }

    public void showContent() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
    }
}
