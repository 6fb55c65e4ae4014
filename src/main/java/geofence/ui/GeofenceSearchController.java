/*
 * Debounces text typed into a SearchView and reloads the geofence list for the latest query. It
 * also turns the view's focus and attach changes into expand_bottomsheet and collapse_bottomsheet
 * messages on the EventBus. When hide_soft_keyboard arrives, it hides the keyboard using an
 * injected Context. The list manager is captured by the query listener rather than kept in a
 * field. unregister cancels any queued search and leaves the bus.
 */
package geofence.ui;

import app.injection2.AppComponentHolder;

import app.ui.extensions.ViewUtilsKt;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

import app.geofence.ui.GeofenceEvent;
import app.geofence.ui.GeofenceListManager;

/**
 * Debounces search queries by 400 ms and reloads the geofence list.
 */
public final class GeofenceSearchController {

    private final SearchView searchView;
    /**
     * Built with the no-argument constructor, so the handler posts to the looper of the thread
     * that constructs this controller.
     */
    private final Handler handler = new Handler();
    private final int debounceMillis = 400;
    private Runnable pendingSearch;
    @Inject
    public Context context;

    public GeofenceSearchController(SearchView searchView, GeofenceListManager geofencesDataFactory) {
        this.searchView = searchView;
        // The Context is supplied by the common component, not the app component used by the other
        // controllers in this package.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
        ViewUtilsKt.registerEventBus(this);
        setupSearchView(geofencesDataFactory);
    }

    private void setupSearchView(GeofenceListManager geofencesDataFactory) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing every queued callback first means only the last change within 400 ms
                // triggers a load. For example, typing "a" at 0 ms and "ab" at 150 ms cancels the
                // first search and searches "ab" at 550 ms.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The order matters: clear the old list, set the query, and only then
                        // start loading for the new query.
                        geofencesDataFactory.resetList();
                        geofencesDataFactory.setQueryString(s);
                        geofencesDataFactory.loadGeofences();
                        pendingSearch = this;
                    }
                }, debounceMillis);
                // Returns true here, while onQueryTextSubmit always returns false.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });

        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Attaching and gaining focus both expand the sheet; detaching and losing focus
                // both collapse it.
                EventBus.getDefault().post(new GeofenceEvent("expand_bottomsheet"));
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                EventBus.getDefault().post(new GeofenceEvent("collapse_bottomsheet"));
            }
        });

        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                EventBus.getDefault().post(new GeofenceEvent("expand_bottomsheet"));
            } else {
                EventBus.getDefault().post(new GeofenceEvent("collapse_bottomsheet"));
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /**
     * Removing callbacks with a null token drops every queued runnable, so no delayed load runs
     * after teardown.
     */
    public void unregister() {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
        handler.removeCallbacksAndMessages(null);
        ViewUtilsKt.unregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeofenceEvents(GeofenceEvent event) {
        // Every other message is ignored by this subscriber.
        if (Intrinsics.areEqual(event.getMessage(), "hide_soft_keyboard")) {
            KeyboardUtils.hideKeyboard(searchView, getContext());
        }
    }
}
