/*
 * Static setters that write three collaborators into fields of a DashboardViewModel. Each method
 * assigns one field and does nothing else.
 */
package dashboard;

import dagger.Lazy;
import dagger.MembersInjector;


import subscription.renewal.SubscriptionRepository;

public abstract class DependencyInjector implements MembersInjector {

    public static void injectGateway(DashboardViewModel gateway,
                                     app.di.SharedPrefs theIntf) {
        gateway.sharedPrefDeleting = theIntf;
    }

    public static void injectDisplay(DashboardViewModel display,
                                     SubscriptionRepository theIntf) {
        display.renewSubscriptionRepository = theIntf;
    }

    public static void injectPresenter(DashboardViewModel presenter,
                                       app.dashboard.DashboardViewModel theIntf) {
        // The value typed app.dashboard.DashboardViewModel is stored in the dashboardHttpService
        // field.
        presenter.dashboardHttpService = theIntf;
    }

}
