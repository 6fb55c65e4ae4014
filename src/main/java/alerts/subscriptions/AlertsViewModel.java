/*
 * ViewModel that pulls its repository from the app-wide common component when constructed and
 * passes alert fetches straight through to it.
 */
package alerts.subscriptions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import alerts.AlertsRepository;

import app.injection2.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AlertsViewModel extends ViewModel {

    public AlertsRepository repository;

    public AlertsViewModel() {
        // Injection runs in the constructor, so the field is filled before any caller can fetch.
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public final AlertsRepository getRepository() {
        AlertsRepository alertsRepository = this.repository;
        if (alertsRepository != null) {
            return alertsRepository;
        }
        // This call always throws when the field is unset, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("alertsAndSubscriptionRepository");
        return null;
    }

    public final LiveData fetchAlerts(int screenId, boolean refresh) {
        return getRepository().fetchSubscriptions(screenId, refresh);
    }
}
