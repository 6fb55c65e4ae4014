/*
 * Static Dagger member-injection helpers, each writing one dependency into a public field of
 * AlertSubscriptionViewModel: the repository, a Lazy, and a coroutine dispatcher.
 */
package alerts.subscriptions;

import kotlinx.coroutines.CoroutineDispatcher;

import alerts.AlertsRepository;

import dagger.MembersInjector;

import dagger.Lazy;

public abstract class CallbackInjector implements MembersInjector {

    public static void injectRepository(AlertSubscriptionViewModel callback, AlertsRepository repository){
        callback.alertsAndSubsRepository = repository;
    }

    public static void injectFilter(AlertSubscriptionViewModel callback, Lazy filter){
        // The Lazy is stored as is, so whatever it wraps is not created here.
        callback.fcmHttpApiService = filter;
    }

    public static void injectCallback(AlertSubscriptionViewModel callback, CoroutineDispatcher ioDispatcher ){
        callback.ioDispatcher = ioDispatcher;
    }
}
