/*
 * ViewModel that keeps the AlertDataManager chosen by applyRange and a loading flag for observers.
 * applyRange must run first: until then activeSearch is null, and reloadForRange only raises the
 * flag. The pending subscription is plain storage that callers set and read.
 */
package alerts.subscriptions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import alerts.AlertDataManager;
import alerts.AlertsRepository;

import app.callback.AlertSourceFilter;
import app.injection2.AppComponentHolder;

/**
 * Holds a reference to the currently-active [AlertDataManager] and exposes a loading [LiveData].
 */
public final class SubscriptionViewModel extends ViewModel {

    public AlertsRepository repository;
    /**
     * Starts as true, so observers see loading before any data arrives.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(true);
    /**
     * A read-only view of the same object, so outside code cannot set the flag.
     */
    private final LiveData<Boolean> loading = loadingState;

    private AlertDataManager activeSearch;

    private AlertSourceFilter pendingSubscription;

    public SubscriptionViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public final LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final void applyRange(Long startTime, Long endTime) {
        AlertDataManager.Companion manager = AlertDataManager.Companion;
        // The manager is obtained from the companion for the given start and end times.
        AlertDataManager alertDataManager = manager.getOrCreate(startTime, endTime);
        if (alertDataManager.isInitialised()) {
            // An initialised manager is refreshed with the companion's saved times, not with the
            // arguments passed in.
            alertDataManager.refreshAlerts(manager.getSavedStartTime(), manager.getSavedEndTime());
        } else {
            alertDataManager.startIfNeeded();
        }
        this.activeSearch = alertDataManager;
    }

    /**
     * Marks the data as loading and refreshes the active manager for a new calendar range.
     */
    public final void reloadForRange(Long startTime, Long endTime) {
        this.loadingState.setValue(true);
        AlertDataManager alertDataManager = this.activeSearch;
        if (alertDataManager != null) {
            alertDataManager.refreshAlerts(startTime, endTime);
        }
    }

    public final AlertDataManager getActiveSearch() {
        return this.activeSearch;
    }

    public final void setPendingSubscription(AlertSourceFilter subData) {
        this.pendingSubscription = subData;
    }

    public final AlertSourceFilter getPendingSubscription() {
        return this.pendingSubscription;
    }
}
