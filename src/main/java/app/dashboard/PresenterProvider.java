/*
 * Supplies DashboardViewModel instances on demand. Each call to get builds a new view model from
 * the current values of the API and dispatcher providers. It then sets the view model's sharedPref
 * field to a lazy wrapper over the bus provider. No instance is cached here, so every get call
 * yields a separate view model.
 */
package app.dashboard;

import app.api.PartnerApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PresenterProvider implements Provider<DashboardViewModel> {

    private final Provider partnerApiServiceProvider;

    private final Provider defaultDispatcherProvider;

    private final Provider busProvider;

    /**
     * Arguments are stored by position: the first becomes the API provider and the second the
     * dispatcher provider, whatever the parameters are called.
     */
    public PresenterProvider(Provider presenterProvider, Provider reportProvider, Provider busProvider) {
        this.partnerApiServiceProvider = presenterProvider;
        this.defaultDispatcherProvider = reportProvider;
        this.busProvider = busProvider;
    }

    public static PresenterProvider create(
            Provider partnerApiServiceProvider,
            Provider defaultDispatcherProvider,
            Provider busProvider) {
        return new PresenterProvider(partnerApiServiceProvider, defaultDispatcherProvider, busProvider);
    }

    public static DashboardViewModel newPresenter(
            PartnerApi partnerApiService, CoroutineDispatcher defaultDispatcher) {
        return new DashboardViewModel(partnerApiService, defaultDispatcher);
    }

    @Override
    public DashboardViewModel get() {
        DashboardViewModel instance =
                newPresenter((PartnerApi) partnerApiServiceProvider.get(), (CoroutineDispatcher) defaultDispatcherProvider.get());
        // DoubleCheck.lazy defers the bus provider's get until the value is first asked for, then
        // reuses that value; the write needs the instance built just above.
        app.dashboard.PresenterInjector.injectDependency(instance, DoubleCheck.lazy(busProvider));
        return instance;
    }
}
