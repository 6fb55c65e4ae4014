/*
 * Links a swipe-to-refresh view to a callback and ties its EventBus registration to lifecycle
 * events. The constructor shows content, and each refresh runs the callback and then shows
 * loading. Registration happens on resume and is dropped on pause and again on destroy.
 */
package com.ixlevio.documents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.widgets.BaseRefreshPresenter;

public final class VehicleDocumentFragmentController extends BaseRefreshPresenter implements LifecycleObserver {
    private final Function0<Unit> onSwipeRefreshListener;

    public VehicleDocumentFragmentController(View view, Function0<Unit> onSwipeRefreshListener) {
        super(view);

        this.onSwipeRefreshListener = onSwipeRefreshListener;
        this.showContent();
    }

    @Override
    public void onRefresh() {
        // The callback runs before the loading state is shown.
        this.onSwipeRefreshListener.invoke();
        this.showLoading();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // Calls the same unregister path as ON_PAUSE.
        unregisterEventBus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void registerEventbus() {
        super.registerEventBus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void unregisterEventBus() {
        super.unregisterEventBus2();
    }
}
